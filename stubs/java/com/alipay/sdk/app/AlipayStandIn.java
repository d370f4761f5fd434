// Stand-in for the Alipay SDK (com.alipay.sdk.app), which no registry serves and which needs the
// Alipay app: the switch of PayTask and the Alipay account of this device. payV2 answers "user
// cancelled" (resultStatus 6001) unless paid is true, which only test code sets. The account's
// user id is made once and kept in the SharedPreferences file "alipay_standin".
package com.alipay.sdk.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.UUID;

public final class AlipayStandIn {
    public static volatile boolean paid = false;

    private AlipayStandIn() {
    }

    static String userId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("alipay_standin", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder id = new StringBuilder("2088");
            while (id.length() < 16) id.append(random.nextInt(10));
            userId = id.toString();
            prefs.edit().putString("user_id", userId).apply();
        }
        return userId;
    }

    static String nonce() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
