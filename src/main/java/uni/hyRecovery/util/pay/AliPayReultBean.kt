package uni.hyRecovery.util.pay

/**
 * The Alipay payment result text parsed as JSON; the screens only check that it parses.
 */
class AliPayReultBean
