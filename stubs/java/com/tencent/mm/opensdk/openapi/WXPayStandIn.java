// Switch of the WeChat pay stand-in: false (the default) answers every PayReq "user cancelled"
// (errCode -2), true answers it paid (errCode 0). Only test code sets it.
package com.tencent.mm.opensdk.openapi;

public final class WXPayStandIn {
    public static volatile boolean paid = false;

    private WXPayStandIn() {
    }
}
