// Stand-in for the Alipay SDK's AuthTask (see AlipayStandIn): authV2 authorises at once for the
// device's Alipay account, with the auth code "<user id>.<nonce>".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String userId = AlipayStandIn.userId(activity);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&auth_code=" + userId + "." + AlipayStandIn.nonce()
                + "&user_id=" + userId);
        return result;
    }
}
