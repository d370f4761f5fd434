/*
 * Shared constants for the app: server result codes, keys for the user_data preferences file, SMS
 * purpose tags, payment channel names, gender and timing flags, and two sets of order-status
 * codes. Interface fields are implicitly public static final compile-time constants and are
 * inlined into callers, so changing a value requires recompiling every user.
 */
package uni.hyRecovery.util;

public interface MyConstants {

    int REQUEST_SUCCESS = 0;                  //接口访问成功
    int TOKEN_DISABLE = 94;                 //token失效
    int EMPTY_DATA = 404;                 //空数据
    //SpreadPrefernces
    String FILE_NAME = "user_data"; //存储token的文件
    String TOKEN = "TOKEN"; //存储token的key

    String HEAD = "ufaces";

    String COMMENTS = "comments";

    String RUN_TAG = "run_tag";
    /**
     * "|" is a regex metacharacter, so passing it to String.split without escaping does not split
     * on the bar.
     */
    String SPLIT_FUHAO = "|";
    String VID = "vid";
    String UNLOGIN_FORGET_PASSWORD = "unlogin_forget";
    String SMS_REG = "reg";
    String MODIFY_MONEY_PWD = "money";
    String SMS_OTHER = "other";
    int WOMAN = 0;
    int MAN = 1;

    int startYear = 2015;
    int startMonth = 0;

    int NOT_NOW = 0;
    int NOW = 1;
    //取件模式类型区分
    int KD_WAIT = 0;       //快递  代接件
    int KD_TAKE = 1;       //快递  代取件
    int KD_COMFIR = 3;     //等待确认
    int KD_DONE = 5;       //已完成
    int KD_CANCEL = 9;

    String BANK = "bank";
    String ALIPAY = "alipay";
    String WECHATPAY = "wxpay";
    String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    String WX_SECRET = "WX_SECRET_PLACEHOLDER";

    int HOME_BANNER = 1;

    //商品商户类型
    int SHOP_GOODS_TYPE = 1;


        int ORDER_HISTORY            = 10;      //历史订单

    /**
     * The list runs 0, 1, 2, 4, 5, 9, and no constant here uses 3.
     */
    int WAIT_GET               = 0;       //待领取
    int ALREADY_GET            = 1;       //已领取
    int DOING                  = 2;       //进行中
    int WAIT_CONFIRM           = 4;       //待确认
    int ALREADY_FINISH         = 5;       //已完成
    int ALREADY_CANCEL         = 9;       //已取消


}
