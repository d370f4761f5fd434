/*
 * Static helpers that share no state: RecyclerView layout managers, clipboard copy, raw-resource
 * reading, system bar sizes, Glide request options, date formatting, equal-width tabs through
 * reflection, request signing, list deep copy, string masking, dialing and phone-number checks.
 * The only chain is signing, where sortParams builds a sorted query string with customEncode and
 * hashes it with getMDSign. Every other method stands alone and acts only on its arguments or on
 * the current time.
 */
package uni.hyRecovery.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.HttpParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MethodUtils {
    /**
     * Truncates toward zero to two decimals instead of rounding: 12.349 gives 12.34 and -1.239
     * gives -1.23. The double is taken by its decimal form, so 1 × 1.2 gives 1.20.
     */
    public static BigDecimal getdoubleString(double price) {
        BigDecimal b = BigDecimal.valueOf(price);
        return b.setScale(2, BigDecimal.ROUND_DOWN);
    }


    /**
     * RecyclerView 横向布局设置
     */
    public static LinearLayoutManager setRvHorizontal(RecyclerView rv, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // setHasFixedSize tells RecyclerView that adapter changes never change its own size, so
        // item updates skip re-measuring the whole view.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(linearLayoutManager);

        return linearLayoutManager;
    }

    /**
     * RecyclerView 横向布局设置
     */
    public static LinearLayoutManager setRvHorizontalNoScroll(RecyclerView rv, Context context) {
        // Horizontal scrolling, the only direction of this manager, is switched off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(linearLayoutManager);


        return linearLayoutManager;
    }

    /**
     * RecyclerView 纵向布局设置
     */
    public static LinearLayoutManager setRvVertical(RecyclerView rv, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(linearLayoutManager);
        // A zero change duration makes notifyItemChanged redraw at once instead of cross-fading.
        // This needs the default item animator, because getItemAnimator() is null if a caller has
        // removed it.
        rv.getItemAnimator().setChangeDuration(0);

        return linearLayoutManager;
    }

    /**
     * RecyclerView 网格布局
     */
    public static GridLayoutManager setRvGridLayout(RecyclerView recyclerView, Context context, int s) {
        // s is the span count, so each row holds s cells.
        GridLayoutManager manager = new GridLayoutManager(context, s);
        recyclerView.setLayoutManager(manager);
        recyclerView.getItemAnimator().setChangeDuration(0);
        return manager;
    }

    /**
     * RecyclerView 网格布局
     */
    public static GridLayoutManager setRvGridLayout(RecyclerView recyclerView, Context context, int s, int top) {
        // Unlike the three-argument overload, this one leaves the item animator's change duration
        // as it is.
        GridLayoutManager manager = new GridLayoutManager(context, s);
        recyclerView.setLayoutManager(manager);
        return manager;
    }


    /**
     * 复制链接
     */
    public static boolean copy(Context context, String Url) {
        // Any exception is caught and reported through the failure toast, so callers get false
        // instead of a throw. Both toasts need a thread with a Looper, normally the main thread.
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", Url);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            return true;
        } catch (Exception e) {
            Toast.makeText(context, "复制失败", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 读取raw 中的文件流信息
     */
    public static String getRaw(Context context, int id) {
        // The buffer is sized from available() and filled by a single read, and the bytes are
        // decoded with the platform default charset. An IOException leaves rawInfo null, so the
        // method then returns null.
        String rawInfo = null;
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(id);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            rawInfo = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (rawInfo != null) {
            return rawInfo;
        }
        return null;
    }

    //处理价格 转String
    public static String doubleTrans1(double d) {
        // Whole values drop the ".0", so 12.0 gives "12" while 12.5 gives "12.5".
        if (d % 1.0 == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    /**
     * 获取 状态栏 高度
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Resources.getSystem() reads the framework's own dimen by name, so the result is in
        // pixels for the device density.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 导航栏高度
     */
    public static int getNavBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        if (resourceId != 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 判断Activity是否Destroy
     */
    public static boolean isActivityAlive(Activity activity) {
        // isDestroyed() exists only from API 17 (JELLY_BEAN_MR1). The short-circuit never calls it
        // on older versions, where isFinishing alone decides.
        return activity != null &&
                !activity.isFinishing() &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed());
    }

    /**
     * 隐藏虚拟按键
     */
    public static void setHideVirtualKey(Window window) {
        //保持布局状态
        int uiOptions =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN;
        // API 19 adds IMMERSIVE_STICKY: bars revealed by a swipe show translucent and hide again
        // by themselves. Below 19, LOW_PROFILE only dims the navigation buttons.
        if (Build.VERSION.SDK_INT >= 19) {

            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        // setSystemUiVisibility replaces the whole flag set rather than merging it with flags set
        // earlier.
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * 通过资源id 获取 字符串
     */
    public static String getStringByID(Context context, int id) {
        return context.getResources().getString(id);
    }

    /**
     * 获取应用名称
     */
    public synchronized static String getAppName(Context context) {
        // synchronized locks MethodUtils.class. If the label is not a string resource, labelRes is
        // 0 and getString throws; that exception, like a missing package, is caught, and null is
        // returned.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 加载图片前 资源id
     */
    public static RequestOptions getGlideOpptions(int loadingResId) {
        // The same resource serves as both the loading placeholder and the failure image.
        RequestOptions options = new RequestOptions();
        options.placeholder(loadingResId)
                .error(loadingResId);
        return options;
    }

    //圆角
    public static RequestOptions getRouderOptions(int dis) {
        // dis is the corner radius in pixels, which RoundedCorners expects.
        RoundedCorners roundedCorners = new RoundedCorners(dis);
        RequestOptions options = new RequestOptions().transforms(roundedCorners);
        return options;
    }

    //Circle
    public static RequestOptions getCircleOptions() {

        return new RequestOptions().circleCrop();
    }

    //毫秒值 转 Date 转成 String
    public static String milSecondToString(long milSecond, String sdfString) {
        Date date = new Date(milSecond);

        // A new SimpleDateFormat is built on each call, using the default locale and time zone, so
        // no formatter is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(sdfString);

        return sdf.format(date);
    }

    //Date 转成 String
    public static String getDateToString(Date date, String sdfString) {

        SimpleDateFormat sdf = new SimpleDateFormat(sdfString);

        return sdf.format(date);
    }

    /**
     * 获取 若干天后 的格式化时间
     */
    public static String getmoutianMD(int hour, String stringType) {
        // Despite its name, hour is added as a number of days through Calendar.DATE, so 2 formats
        // the moment two days from now and -1 the moment one day back. An empty string is returned
        // only if adding or formatting throws.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(stringType);//MM月dd日 HH:mm  HH:mm:ss",

        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        String time = "";
        try {
            gc.add(Calendar.DATE, hour);
            time = sdf.format(gc.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }


    //动态设置 TablayOut 宽度
    public static void setTabLayoutWidth(TabLayout tabLayout) {
        // post() defers the work until after the next layout pass, when the tab views exist.
        // Reflection reads TabLayout's private slidingTabIndicator from the exact runtime class.
        // If that field or a tab's textView field is missing, the exception is caught and printed,
        // and tabs processed up to that point keep their changes.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field field = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    field.setAccessible(true);
                    LinearLayout ll_tab = (LinearLayout) field.get(tabLayout);

                    for (int i = 0; i < ll_tab.getChildCount(); i++) {
                        View child = ll_tab.getChildAt(i);

                        Field textView = child.getClass().getDeclaredField("textView");
                        textView.setAccessible(true);

                        TextView mTextView = (TextView) textView.get(child);

                        child.setPadding(0, 0, 0, 0);

                        // alter child layout params
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        // A width of 0 with weight 1 splits the strip equally, so four tabs in a
                        // 1080 px strip get 270 px each.
                        params.width = 0;
                        params.weight = 1;
                        child.setLayoutParams(params);
                        child.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 参数 拼接 转成MD5加密
     */
    public static String sortParams(HttpParams paramsMap) {
        List<String> urlKeyList = new ArrayList<>();
        // Only URL parameters take part in the signature, and for each key only its first value is
        // used.
        for (Map.Entry<String, List<String>> stringListEntry : paramsMap.urlParamsMap.entrySet()) {
            String key = stringListEntry.getKey();

            urlKeyList.add(key);
        }
        String[] keyArray = urlKeyList.toArray(new String[urlKeyList.size()]);
        // String sorting compares UTF-16 code units, so uppercase keys come first: "Zeta" sorts
        // before "alpha". For keys b=2 and a="x y", the string built is "a=x+y&b=2".
        Arrays.sort(keyArray);//顺序排列KEY  按照字母顺序 小写以及值

        StringBuilder params = new StringBuilder();
        for (int i = 0; i < keyArray.length; i++) {
            String key = keyArray[i];
            String value = customEncode(paramsMap.urlParamsMap.get(keyArray[i]).get(0));

            params.append(key).append("=").append(value).append("&");
        }

        String param = params.toString();
        // The trailing '&' is removed. With no parameters the string stays empty, and getMDSign
        // then returns "".
        String mdString = param.isEmpty() ? param : param.substring(0, param.length() - 1);//删除最后一个&
        Log.e("mdstring", mdString);
        return getMDSign(mdString);
    }

    /**
     * Null or empty input gives "", and an encoding exception also gives "". URLEncoder uses form
     * encoding, so "a b&c" becomes "a+b%26c".
     */
    private static String customEncode(String value) {
        if (null == value || value.equals("")) {
            return "";
        }
        String result = "";
        try {
            String format = new String(value.getBytes(), "UTF-8");
            result = URLEncoder.encode(format, "UTF-8");
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    //MD5 加密
    public static String getMDSign(String s) {
        // Empty input returns "" without hashing, so an empty string is never hashed to its MD5
        // value.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] b = md.digest(s.getBytes());
            // Create Hex String
            String szMD5 = "";
            for (byte aB : b) {
                // Masking with 0xff keeps negative bytes from being sign-extended. Single digits
                // are padded, so 0x0a becomes "0a" and the result is always 32 lowercase hex
                // characters.
                int i = aB & 0xff;
                String s1 = Integer.toHexString(i);
                if (s1.length() == 1) {
                    s1 = "0" + s1;
                }
                szMD5 += s1;
            }
            return szMD5;

        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        // This is reached only when the MD5 algorithm is unavailable.
        return "";
    }

    /**
     * 深拷贝列表
     */
    public static <T> ArrayList<T> depCopy(List<T> lists) {
        // 序列化
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // The copy is made by serializing and deserializing, so the list and every element must be
        // Serializable. A NotSerializableException is an IOException and yields null. The copy is
        // always an ArrayList, whatever the input list type.
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bao);
            oos.writeObject(lists);
            // 反序列化
            ByteArrayInputStream bis = new ByteArrayInputStream(bao.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            //noinspection unchecked
            return new ArrayList<>((List<T>) ois.readObject());

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 获取 时间段集合
     */
    public static ArrayList<String> getFormatHour(int startHourTime, int endHourTime) {
        ArrayList<String> hours = new ArrayList<>();
        // i is advanced inside the label expression, so start 8 and end 10 give "8:00 - 9:00" and
        // "9:00 - 10:00". Hours are not zero-padded, and a start at or after the end gives an
        // empty list.
        for (int i = startHourTime; i < endHourTime; ) {
            String temp = i + ":00 - " + (i=i+1) + ":00";
            hours.add(temp);
        }
        return hours;
    }

    /**
     * 长姓名
     */
    public static String getFormatName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Only the first UTF-16 character is kept, so "abc" gives "a**".
        String temp = name.substring(0, 1) + "**";
        return temp;
    }
    /**
     * 手机号格式
     */
    public static String getFormatPhone(String temp) {
        if (TextUtils.isEmpty(temp)) {
            return "";
        }
        // The first three and last four characters are kept, so "12345678901" gives "123 ****
        // 8901". Input needs at least four characters, or substring throws.
        String tempNew = temp.substring(0, 3) + " **** " + temp.substring(temp.length() - 4, temp.length());
        return tempNew;
    }
    /**
     * 打电话
     */
    public static void callPhone(Context context, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent1 = new Intent(Intent.ACTION_DIAL);
        intent1.setData(Uri.parse("tel:" + phoneNumber));
        //开启系统拨号器
        context.startActivity(intent1);
    }


    /**
     * 大陆号码或无线上网卡号码
     */
    public static boolean isMobileNO(String mobiles) {
        // The whole string must be 11 digits: a listed three-digit prefix followed by eight
        // digits. "15412345678" fails because 154 is excluded, and 192 is not listed among the 19x
        // prefixes. A null argument throws.
        String telRegex = "^((13[0-9])|(14[5-9])|(15([0-3]|[5-9]))|(16[6-7])|(17[1-8])|(18[0-9])|(19[13])|(19[56])|(19[89]))\\d{8}$";
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }
    /**
     * 当前 格式化时间
     */
    public static String getCurrentTime(String type) {
            // The current time is formatted in the default time zone and locale.
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat(type);
            String dateString = formatter.format(currentTime);
        return dateString;
    }

}
