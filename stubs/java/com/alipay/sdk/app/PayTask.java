// Stand-in for the Alipay SDK's PayTask (see AlipayStandIn): payV2 answers at once. Unpaid:
// resultStatus "6001". Paid: "9000" with the out_trade_no and total_amount read from the order
// string's biz_content; an order string without them answers "4000" (payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (!AlipayStandIn.paid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
            return result;
        }
        try {
            String bizContent = parse(orderInfo).get("biz_content");
            if (bizContent == null) throw new JSONException("no biz_content");
            JSONObject biz = new JSONObject(bizContent);
            JSONObject response = new JSONObject()
                    .put("code", "10000")
                    .put("out_trade_no", biz.getString("out_trade_no"))
                    .put("total_amount", biz.getString("total_amount"));
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", new JSONObject().put("alipay_trade_app_pay_response", response).toString());
        } catch (JSONException | UnsupportedEncodingException e) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
            result.put("result", "");
        }
        return result;
    }

    /** The URL-encoded key=value pairs of an order string. */
    private static Map<String, String> parse(String orderInfo) throws UnsupportedEncodingException {
        Map<String, String> pairs = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            pairs.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return pairs;
    }
}
