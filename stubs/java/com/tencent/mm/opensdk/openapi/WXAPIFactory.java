// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), whose real build needs the WeChat app:
// it plays an installed WeChat signed in to one account per device. A SendAuth.Req is answered,
// as WeChat does, by starting the app's wxapi.WXEntryActivity with a SendAuth.Resp (errCode 0,
// code "<openid>.<nonce>"); a PayReq by starting wxapi.WXPayEntryActivity with a PayResp that is
// "user cancelled" (errCode -2) unless WXPayStandIn.paid. handleIntent reads the answer back.
// The account's openid is made once and kept in the SharedPreferences file "wx_standin".
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored in this stub; the real SDK uses it to decide whether to check
        // the signing certificate of the WeChat app.
        return new StandInApi(context, appId);
    }

    private static final class StandInApi implements IWXAPI {
        private static final String COMMAND = "wx_standin_command";
        private static final String ERR_CODE = "wx_standin_err_code";
        private static final String TRANSACTION = "wx_standin_transaction";
        private static final String CODE = "wx_standin_code";
        private static final String STATE = "wx_standin_state";
        private static final String PREPAY_ID = "wx_standin_prepay_id";
        private static final String EXT_DATA = "wx_standin_ext_data";

        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true in this stub, while the real SDK checks whether the WeChat app is
            // installed on the device.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // There is no req.checkArgs() call here, so an invalid request is still answered; the
            // real SDK returns false for such a request.
            Intent answer;
            if (req instanceof SendAuth.Req) {
                answer = answer("WXEntryActivity", req, BaseResp.ErrCode.ERR_OK);
                answer.putExtra(CODE, openId() + "." + nonce());
                answer.putExtra(STATE, ((SendAuth.Req) req).state);
            } else if (req instanceof PayReq) {
                answer = answer("WXPayEntryActivity", req,
                        WXPayStandIn.paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
                answer.putExtra(PREPAY_ID, ((PayReq) req).prepayId);
                answer.putExtra(EXT_DATA, ((PayReq) req).extData);
            } else {
                return false;
            }
            context.startActivity(answer);
            return true;
        }

        private Intent answer(String activity, BaseReq req, int errCode) {
            String pkg = context.getPackageName();
            Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi." + activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(COMMAND, req.getType());
            intent.putExtra(ERR_CODE, errCode);
            intent.putExtra(TRANSACTION, req.transaction);
            return intent;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(COMMAND)) return false;
            BaseResp resp;
            switch (intent.getIntExtra(COMMAND, 0)) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(CODE);
                    auth.state = intent.getStringExtra(STATE);
                    resp = auth;
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    PayResp pay = new PayResp();
                    pay.prepayId = intent.getStringExtra(PREPAY_ID);
                    pay.extData = intent.getStringExtra(EXT_DATA);
                    resp = pay;
                    break;
                default:
                    return false;
            }
            resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.transaction = intent.getStringExtra(TRANSACTION);
            // Only responses reach the handler in this stub; the real SDK also passes requests
            // that come from WeChat to onReq.
            handler.onResp(resp);
            return true;
        }

        /** The WeChat account signed in on this device. */
        private String openId() {
            SharedPreferences prefs = context.getSharedPreferences("wx_standin", Context.MODE_PRIVATE);
            String openId = prefs.getString("openid", null);
            if (openId == null) {
                openId = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
                prefs.edit().putString("openid", openId).apply();
            }
            return openId;
        }

        private static String nonce() {
            return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
    }
}
