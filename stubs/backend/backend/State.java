/*
 * Stand-in for the app's backend servers: their in-memory state (users and tokens, SMS codes,
 * addresses, orders, recharges, the coin ledger, uploads, spent auth codes) and the catalogue read
 * from stubs/backend/catalogue.json. Field names of the classes are the JSON keys the app reads;
 * transient fields stay on the server.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

final class State {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RANDOM = new SecureRandom();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String PHONE = "1\\d{10}";

    static JsonObject cat;
    static int seq;
    /** token -> user id; 0 is a guest. */
    static final Map<String, Integer> tokens = new HashMap<>();
    static final Map<Integer, User> users = new LinkedHashMap<>();
    /** "phone|purpose" -> SMS code not yet used. */
    static final Map<String, String> codes = new HashMap<>();
    /** phone -> the latest SMS code sent to it. */
    static final Map<String, String> outbox = new HashMap<>();
    static final Map<Integer, Order> orders = new LinkedHashMap<>();
    static final Map<Integer, Charge> charges = new HashMap<>();
    static final List<Map<String, Object>> uploads = new ArrayList<>();
    /** WeChat and Alipay auth codes already exchanged. */
    static final Set<String> spent = new HashSet<>();
    /** WeChat access_token -> openid. */
    static final Map<String, String> wxTokens = new HashMap<>();

    static final class User {
        int id;
        String uname, nick, upwd1, upwd2 = "", face = "", birthday = "", fullname = "", idcard = "";
        int sexy = 1, level = 1, isReal, defAddrId;
        BigDecimal coin = BigDecimal.ZERO, coinCharge = BigDecimal.ZERO, coinChargeGive = BigDecimal.ZERO;
        String timeVipEnd = "", wxUserId = "", aliUserId = "", bank = "", bankcard = "", payCode = "";
        final List<Address> addrs = new ArrayList<>();
        final List<Entry> ledger = new ArrayList<>();
    }

    static final class Address {
        int id, sexy, status, pid, cid, aid, apid;
        String addr, receiver, phone, remark;
    }

    /** A recycle (type 0), shop (type 1) or courier (type 2) order. */
    static final class Order {
        int id, status, itemType, isAppraise, ispay;
        String time, timeVisit, price = "0.00", fee = "0.00", reNick = "", reUname = "";
        List<Line> products;
        transient int userId, type, addrId, isNow;
        transient String timeVisitEnd, mark, paytype = "";
        transient Map<String, Object> appraise;
    }

    static final class Line {
        String img = "", title = "", price = "0.00", quantity = "0", wei = "", priceBack = "0.00", express = "", code = "";
        List<Double> sku = new ArrayList<>();
        int quantityBack;
        transient int goodsId;
    }

    static final class Charge {
        int id;
        String coin_charge;
        transient int userId;
        transient boolean paid;
    }

    static final class Entry {
        String typeName, date, coin, balance;
        transient String type;
        transient BigDecimal amount;
    }

    static synchronized void reset() {
        try {
            cat = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/catalogue.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/backend/catalogue.json is read from the project root", e);
        }
        seq = 0;
        for (Map<?, ?> m : List.of(tokens, users, codes, outbox, orders, charges, wxTokens)) m.clear();
        uploads.clear();
        spent.clear();
    }

    static JsonArray list(String key) {
        return cat.getAsJsonArray(key);
    }

    static String setting(String key) {
        JsonElement e = cat.getAsJsonObject("settings").get(key);
        return e == null ? "" : e.getAsString();
    }

    static JsonObject byId(JsonArray items, int id) {
        for (JsonElement e : items) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", RANDOM.nextInt(256)));
        return b.toString();
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String newToken(int userId) {
        String token = hex(16);
        tokens.put(token, userId);
        return token;
    }

    static User user(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    static User byPhone(String phone) {
        for (User u : users.values()) if (!phone.isEmpty() && phone.equals(u.uname)) return u;
        return null;
    }

    static User newUser(String phone, String password, String nick) {
        User u = new User();
        u.id = ++seq;
        u.uname = phone;
        u.upwd1 = password;
        u.nick = nick;
        users.put(u.id, u);
        return u;
    }

    /** True when the secret is set and given; an unset password matches nothing. */
    static boolean is(String secret, String given) {
        return !secret.isEmpty() && secret.equals(given);
    }

    /** Spends the SMS code sent to the phone for this purpose ("reg" or "other"). */
    static boolean useCode(String phone, String purpose, String code) {
        return !code.isEmpty() && codes.remove(phone + "|" + purpose, code);
    }

    /** The openid of a WeChat auth code "openid.nonce", or null when malformed or already spent. */
    static String wxOpenid(String code) {
        int dot = code.indexOf('.');
        return dot <= 0 || !spent.add(code) ? null : code.substring(0, dot);
    }

    static BigDecimal total(User u) {
        return u.coin.add(u.coinCharge).add(u.coinChargeGive);
    }

    /** Writes a signed change of the user's balance into the ledger. */
    static void book(User u, String type, BigDecimal amount) {
        Entry e = new Entry();
        e.type = type;
        e.amount = amount;
        e.date = now();
        e.coin = (amount.signum() > 0 ? "+" : "") + money(amount);
        e.balance = money(total(u));
        e.typeName = type;
        for (JsonElement t : list("coinTypes")) {
            if (t.getAsJsonObject().get("type").getAsString().equals(type)) e.typeName = t.getAsJsonObject().get("name").getAsString();
        }
        u.ledger.add(0, e);
    }

    /** Pays from the balance (gift, then recharge, then withdrawable coins); false when it is short. */
    static boolean spend(User u, BigDecimal amount, String type) {
        if (total(u).compareTo(amount) < 0) return false;
        BigDecimal fromGive = u.coinChargeGive.min(amount);
        BigDecimal fromCharge = u.coinCharge.min(amount.subtract(fromGive));
        u.coinChargeGive = u.coinChargeGive.subtract(fromGive);
        u.coinCharge = u.coinCharge.subtract(fromCharge);
        u.coin = u.coin.subtract(amount.subtract(fromGive).subtract(fromCharge));
        book(u, type, amount.negate());
        return true;
    }

    /** The user as user/info returns it; with an order amount, coinCanUseTotal is what pays it. */
    static Map<String, Object> info(User u, BigDecimal orderMoney) {
        if (u.level > 1 && u.timeVipEnd.compareTo(now()) < 0) u.level = 1;
        BigDecimal dayIn = BigDecimal.ZERO, sumIn = BigDecimal.ZERO;
        for (Entry e : u.ledger) {
            if (!e.type.equals("recycle")) continue;
            sumIn = sumIn.add(e.amount);
            if (e.date.startsWith(now().substring(0, 10))) dayIn = dayIn.add(e.amount);
        }
        int count = 0;
        for (Order o : orders.values()) if (o.userId == u.id && o.type == 0 && o.status == 5) count++;
        BigDecimal total = total(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("uname", u.uname);
        m.put("nick", u.nick);
        m.put("face", u.face);
        m.put("sexy", u.sexy);
        m.put("birthday", u.birthday);
        m.put("fullname", u.fullname);
        m.put("idcard", u.idcard);
        m.put("isReal", u.isReal);
        m.put("defAddrId", u.defAddrId);
        m.put("shopIsoN", u.defAddrId != 0 ? 1 : 0);
        m.put("coin", money(u.coin));
        m.put("coinCharge", money(u.coinCharge));
        m.put("coinChargeGive", money(u.coinChargeGive));
        m.put("coinTotal", money(total));
        m.put("coinCanUseTotal", money(orderMoney == null ? total : total.min(orderMoney)));
        m.put("dayIn", money(dayIn));
        m.put("sumIn", money(sumIn));
        m.put("countReceive", count);
        m.put("upwd2", u.upwd2.isEmpty() ? "" : "******");
        m.put("level", u.level);
        m.put("timeVipEnd", u.timeVipEnd);
        return m;
    }

    /** Completes a delivered order; a recycle order pays its value less the fee into the user's coins. */
    static void finish(Order o) {
        o.status = o.itemType = 5;
        User u = users.get(o.userId);
        BigDecimal net = new BigDecimal(o.price).subtract(new BigDecimal(o.fee));
        if (o.type == 0 && u != null && net.signum() > 0) {
            u.coin = u.coin.add(net);
            book(u, "recycle", net);
        }
    }

    /** An Alipay-style order string: urlencoded pairs with biz_content carrying out_trade_no and total_amount. */
    static String alipayOrder(int id, BigDecimal amount, String subject) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", String.valueOf(id));
        biz.addProperty("total_amount", money(amount));
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> kv = new TreeMap<>(Map.of("app_id", "ALIPAY_APP_ID", "biz_content", GSON.toJson(biz),
                "charset", "utf-8", "method", "alipay.trade.app.pay", "sign_type", "RSA2", "timestamp", now(), "version", "1.0"));
        StringBuilder b = new StringBuilder();
        kv.forEach((k, v) -> b.append(b.length() == 0 ? "" : "&").append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
        return b + "&sign=" + Req.md5(b.toString().getBytes(StandardCharsets.UTF_8));
    }
}
