/*
 * Stand-in for the app's backend servers: the router. Every path the app calls on its *.example
 * hosts (the /api/ endpoints, upload.php, pca.json, the static and article pages, images, the
 * payment barcode and the update package app.apk) and WeChat's sns endpoints, routed by path
 * whatever the host. Replies are {code, msg, data}: code 0 is success, 404 empty data, 94 not
 * logged in, anything else a refusal.
 */
package backend;

import backend.State.Address;
import backend.State.Charge;
import backend.State.Line;
import backend.State.Order;
import backend.State.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import javax.imageio.ImageIO;

import static backend.State.*;

final class Api {
    /** API paths open to guests; every other /api/ path and upload.php need a user's token. */
    private static final Set<String> OPEN = Set.of("index/get_token", "sms/code", "user/login", "user/reg",
            "user/findupwd", "wx/login_code", "wx/login", "index/sys", "index/ads", "cat/recycle", "index/news",
            "index/art", "product/recycle", "cat/products", "product/lists", "sys/levels", "coin/types", "addr/apartments");
    private static final Path UPLOADS = Paths.get("target", "backend-uploads");

    /** A reply that is not JSON: a page, an image or a stored file. */
    private static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static void handle(HttpExchange x) throws IOException {
        Object out;
        try {
            Req r = new Req(x);
            synchronized (State.class) {
                out = route(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = fail(500, "服务器错误");
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        x.getResponseHeaders().set("Content-Type", raw.type);
        x.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(raw.body);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = map("code", code, "msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return reply(0, msg, data);
    }

    static Map<String, Object> ok(Object data) {
        return reply(0, "操作成功", data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return reply(code, msg, null);
    }

    static Object route(Req r) throws IOException {
        String api = r.path.startsWith("/api/") ? r.path.substring(5) : null;
        if (api != null && !r.signed()) return fail(1, "签名错误");
        User u = user(r.token);
        if (u == null && (api != null && !OPEN.contains(api) || r.path.equals("/upload.php"))) return fail(94, "请先登录");
        if (api == null) return page(r, u);
        switch (api) {
            case "index/get_token": return ok(map("token", newToken(0), "vid", hex(8)));
            case "sms/code": return smsCode(r);
            case "user/reg": return register(r);
            case "user/login": return login(r);
            case "wx/login_code": {
                String openid = wxOpenid(r.s("code"));
                return openid == null ? fail(1, "微信授权失败") : wxLogin(openid);
            }
            case "wx/login": return r.s("openid").isEmpty() ? fail(1, "微信授权失败") : wxLogin(r.s("openid"));
            case "user/info": return ok(info(u, r.d("order_money")));
            case "user/edit": return edit(r, u);
            case "user/phone_change": return phoneChange(r, u);
            case "user/upwd": return password(r, u);
            case "user/findupwd": return findPassword(r);
            case "user/unreg": return unregister(r, u);
            case "user/logout":
                tokens.remove(r.token);
                return ok("退出成功", null);
            case "index/sys": {
                List<Object> data = new ArrayList<>();
                cat.getAsJsonObject("settings").entrySet().forEach(e -> data.add(map("field", e.getKey(), "value", e.getValue().getAsString())));
                return ok(data);
            }
            case "addr/lists": return u.addrs.isEmpty() ? reply(404, "暂无地址数据", List.of()) : ok(u.addrs);
            case "addr/apartments": {
                JsonElement list = cat.getAsJsonObject("apartments").get(String.valueOf(r.i("aid")));
                return ok(list == null ? new JsonArray() : list);
            }
            case "addr/add": return saveAddress(r, u, null);
            case "addr/edit": {
                Address a = address(u, r.i("id"));
                return a == null ? fail(1, "地址不存在") : saveAddress(r, u, a);
            }
            case "addr/del": {
                Address a = address(u, r.i("id"));
                if (a == null) return fail(1, "地址不存在");
                u.addrs.remove(a);
                if (u.defAddrId == a.id) u.defAddrId = 0;
                return ok("删除成功", null);
            }
            case "index/ads": {
                JsonElement list = cat.getAsJsonObject("banners").get(String.valueOf(r.i("id")));
                return ok(list == null ? new JsonArray() : list);
            }
            case "cat/recycle": return ok(list("kinds"));
            case "cat/products": return ok(list("shopKinds"));
            case "index/news": {
                JsonArray news = new JsonArray();
                for (JsonElement e : list("news")) {
                    JsonObject n = e.getAsJsonObject().deepCopy();
                    n.remove("content");
                    news.add(n);
                }
                return ok(news);
            }
            case "index/art": return byId(list("news"), r.i("id")) == null ? fail(1, "文章不存在")
                    : ok(map("url", "https://api.newsapp.example/art.html?id=" + r.i("id")));
            case "product/recycle": return recycleItems(r);
            case "product/lists": return goods(r);
            case "sys/levels": return ok(list("levels"));
            case "coin/types": return ok(list("coinTypes"));
            case "orders/add": return addRecycleOrder(r, u);
            case "orders/sadd": return addShopOrder(r, u);
            case "express/sadd": return addCourierOrder(r, u);
            case "orders/recycle": return orderList(r, u);
            case "orders/cancel_recycle": return cancel(order(u, r.i("id"), 0, 1));
            case "express/cancel": return cancel(order(u, r.i("id"), 2));
            case "orders/user_confirm": return confirm(order(u, r.i("id"), 0, 1), 4);
            case "express/done": return confirm(order(u, r.i("id"), 2), 3);
            case "orders/appraise": return appraise(r, order(u, r.i("id"), 0, 1, 2));
            case "orders/get_appraise": {
                Order o = order(u, r.i("id"), 0, 1, 2);
                if (o == null) return fail(1, "订单不存在");
                return o.appraise == null ? fail(404, "暂无评价") : ok(o.appraise);
            }
            case "orders/pay": return pay(r, u);
            case "orders/paydone": return payDone(r, u);
            case "orders/charge_sadd": {
                BigDecimal amount = r.d("coin_charge");
                if (amount == null || amount.signum() <= 0 || amount.scale() > 2) return fail(1, "请输入正确的充值金额");
                Charge c = new Charge();
                c.id = ++seq;
                c.userId = u.id;
                c.coin_charge = money(amount);
                charges.put(c.id, c);
                return ok(c);
            }
            case "alipay/alipay_recharge": {
                Charge c = charges.get(r.i("id"));
                if (c == null || c.userId != u.id) return fail(1, "订单不存在");
                if (c.paid) return fail(1, "订单已支付");
                return ok(map("query", alipayOrder(c.id, new BigDecimal(c.coin_charge), "账户充值"), "url", ""));
            }
            case "wx/mpay": return wechatPrepay(r, u);
            case "coin/lists": return ledger(r, u);
            case "coin/withdraw": return withdraw(r, u);
            case "user/banks": return ok(map("wxUserId", u.wxUserId, "aliUserId", u.aliUserId, "bank", u.bank, "bankcard", u.bankcard));
            case "user/certification": {
                if (r.s("fullname").trim().isEmpty()) return fail(1, "请输入真实姓名");
                if (!r.s("idcard").matches("\\d{17}[\\dXx]")) return fail(1, "请输入正确的身份证号");
                u.fullname = r.s("fullname").trim();
                u.idcard = r.s("idcard");
                u.isReal = 1;
                return ok("认证成功", null);
            }
            case "user/setbank": {
                if (u.isReal != 1) return fail(1, "请先完成实名认证");
                if (!r.s("fullname").equals(u.fullname)) return fail(1, "持卡人姓名与实名信息不一致");
                if (r.s("bank").trim().isEmpty()) return fail(1, "请输入开户行名称");
                if (!r.s("bankcard").matches("\\d{12,19}")) return fail(1, "请输入正确的银行卡号");
                u.bank = r.s("bank").trim();
                u.bankcard = r.s("bankcard");
                return ok("绑定成功", null);
            }
            case "user/delbank":
                if (r.s("type").equals("wxpay")) u.wxUserId = "";
                else if (r.s("type").equals("bank")) u.bank = u.bankcard = "";
                else return fail(1, "参数错误");
                return ok("解绑成功", null);
            case "alipay/unbind":
                u.aliUserId = "";
                return ok("解绑成功", null);
            case "alipay/authstr": return ok(map("query", "apiname=com.alipay.account.auth&app_id=ALIPAY_APP_ID&app_name=mc"
                    + "&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=ALIPAY_PID"
                    + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + u.id + "&sign=" + hex(16)));
            case "alipay/bind": return alipayBind(r, u);
            case "wx/bind": {
                String openid = r.s("openid");
                if (openid.isEmpty()) return fail(1, "绑定失败");
                for (User v : users.values()) if (v != u && openid.equals(v.wxUserId)) return fail(1, "该微信已绑定其他账号");
                u.wxUserId = openid;
                return ok("绑定成功", null);
            }
            case "user/upgrade": return upgrade(r, u);
            case "user/payment_code":
                u.payCode = "28" + String.format("%08d%08d", RANDOM.nextInt(100000000), RANDOM.nextInt(100000000));
                return ok(map("code", u.payCode));
            default: return fail(1, "接口不存在");
        }
    }

    // ---- session and user ----

    private static Object smsCode(Req r) {
        String mobile = r.s("mobile"), purpose = r.s("type");
        if (!mobile.matches(PHONE)) return fail(1, "请输入正确的手机号");
        if (!purpose.equals("reg") && !purpose.equals("other")) return fail(1, "参数错误");
        if (purpose.equals("reg") && byPhone(mobile) != null) return fail(1, "该手机号已注册");
        if (purpose.equals("other") && byPhone(mobile) == null) return fail(1, "该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(mobile + "|" + purpose, code);
        outbox.put(mobile, code);
        return ok("验证码已发送", null);
    }

    private static Object register(Req r) {
        String phone = r.s("uname"), pwd = r.s("upwd1");
        if (r.s("nick").trim().isEmpty()) return fail(1, "请输入昵称");
        if (!phone.matches(PHONE)) return fail(1, "请输入正确的手机号");
        if (pwd.isEmpty()) return fail(1, "请输入密码");
        if (!pwd.equals(r.s("upwd2"))) return fail(1, "两次输入的密码不一致");
        if (byPhone(phone) != null) return fail(1, "该手机号已注册");
        if (!useCode(phone, "reg", r.s("code"))) return fail(1, "验证码错误");
        return ok("注册成功", map("token", newToken(newUser(phone, pwd, r.s("nick").trim()).id)));
    }

    private static Object login(Req r) {
        User u = byPhone(r.s("uname"));
        if (u == null || !is(u.upwd1, r.s("upwd1"))) return fail(1, "账号或密码错误");
        return ok("登录成功", map("token", newToken(u.id)));
    }

    /** Logs in the user bound to this WeChat openid, creating one if there is none. */
    private static Object wxLogin(String openid) {
        User u = null;
        for (User v : users.values()) if (openid.equals(v.wxUserId)) u = v;
        if (u == null) {
            u = newUser("", "", "微信用户");
            u.wxUserId = openid;
        }
        return ok("登录成功", map("token", newToken(u.id)));
    }

    private static Object edit(Req r, User u) {
        if (r.s("nick").trim().isEmpty()) return fail(1, "请输入昵称");
        if (!r.s("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) return fail(1, "请选择出生日期");
        if (!r.s("face").isEmpty()) u.face = r.s("face");
        u.nick = r.s("nick").trim();
        u.sexy = r.i("sexy") == 1 ? 1 : 0;
        u.birthday = r.s("birthday");
        return ok("保存成功", info(u, null));
    }

    private static Object phoneChange(Req r, User u) {
        String mobile = r.s("mobile");
        if (!is(u.upwd1, r.s("upwd"))) return fail(1, "登录密码错误");
        if (!mobile.matches(PHONE)) return fail(1, "请输入正确的手机号");
        if (byPhone(mobile) != null) return fail(1, "该手机号已注册");
        if (!useCode(mobile, "reg", r.s("code"))) return fail(1, "验证码错误");
        u.uname = mobile;
        return ok("修改成功", null);
    }

    private static Object password(Req r, User u) {
        String fresh = r.s("upwd_new"), old = r.s("upwd_old");
        if (fresh.isEmpty()) return fail(1, "请输入新密码");
        if (r.i("type") == 1) {
            if (!fresh.matches("\\d{6}")) return fail(1, "资金密码须为6位数字");
            if (!u.upwd2.isEmpty() && !u.upwd2.equals(old)) return fail(1, "原资金密码错误");
            u.upwd2 = fresh;
            return ok("设置成功", null);
        }
        if (!is(u.upwd1, old)) return fail(1, "原密码错误");
        u.upwd1 = fresh;
        return ok("修改成功", null);
    }

    private static Object findPassword(Req r) {
        User u = byPhone(r.s("uname"));
        String fresh = r.s("upwd");
        if (u == null) return fail(1, "该手机号未注册");
        if (fresh.isEmpty()) return fail(1, "请输入新密码");
        if (r.i("type") == 1 && !fresh.matches("\\d{6}")) return fail(1, "资金密码须为6位数字");
        if (!useCode(u.uname, "other", r.s("code"))) return fail(1, "验证码错误");
        if (r.i("type") == 1) u.upwd2 = fresh;
        else u.upwd1 = fresh;
        return ok("修改成功", null);
    }

    private static Object unregister(Req r, User u) {
        if (!is(u.upwd1, r.s("upwd"))) return fail(1, "登录密码错误");
        if (total(u).signum() > 0) return fail(1, "账户余额不为零，无法注销");
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        return ok("注销成功", null);
    }

    // ---- addresses and catalogue ----

    private static Address address(User u, int id) {
        for (Address a : u.addrs) if (a.id == id) return a;
        return null;
    }

    /** The district code (pid+yid+aid, as the picker joins them) that holds this apartment, or -1. */
    static int areaOf(int apid) {
        for (Map.Entry<String, JsonElement> e : cat.getAsJsonObject("apartments").entrySet()) {
            if (byId(e.getValue().getAsJsonArray(), apid) != null) return Integer.parseInt(e.getKey());
        }
        return -1;
    }

    /** Adds an address (a == null) or edits one; status 1 makes it the only default. */
    private static Object saveAddress(Req r, User u, Address a) {
        int area = areaOf(r.i("apid"));
        if (area < 0) return fail(1, "请选择小区");
        if (r.s("addr").trim().isEmpty()) return fail(1, "请填写门牌号");
        if (r.s("receiver").trim().isEmpty()) return fail(1, "请填写姓名");
        if (!r.s("phone").matches(PHONE)) return fail(1, "请输入正确的手机号码");
        boolean added = a == null;
        if (added) {
            a = new Address();
            a.id = ++seq;
            u.addrs.add(a);
        }
        a.apid = r.i("apid");
        a.aid = area;
        a.cid = area / 100;
        a.pid = area / 10000;
        a.addr = r.s("addr").trim();
        a.receiver = r.s("receiver").trim();
        a.phone = r.s("phone");
        a.sexy = r.i("sexy") == 1 ? 1 : 0;
        a.remark = r.s("remark");
        a.status = r.i("status") == 1 ? 1 : 0;
        if (a.status == 1) {
            for (Address b : u.addrs) if (b != a) b.status = 0;
            u.defAddrId = a.id;
        } else if (u.defAddrId == a.id) {
            u.defAddrId = 0;
        }
        return ok(added ? "添加成功" : "修改成功", null);
    }

    private static Object recycleItems(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.get("fid").getAsInt() != r.i("fid")) continue;
            BigDecimal min = null, max = null;
            for (JsonElement band : item.getAsJsonArray("sku")) {
                BigDecimal unit = band.getAsJsonArray().get(2).getAsBigDecimal();
                min = min == null ? unit : min.min(unit);
                max = max == null ? unit : max.max(unit);
            }
            item.addProperty("priceMin", money(min == null ? BigDecimal.ZERO : min));
            item.addProperty("priceMax", money(max == null ? BigDecimal.ZERO : max));
            out.add(item);
        }
        return ok(out);
    }

    private static Object goods(Req r) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("fid").getAsInt() == r.i("fid") && g.get("type").getAsInt() == r.i("type")) all.add(g);
        }
        Map<String, Object> page = paged(all, r.i("page"));
        return ((List<?>) page.get("data")).isEmpty() ? reply(404, "暂无数据", page) : ok(page);
    }

    /** One page of ten: {page: {recordcount, pagesize, page, pagecount, limit}, data}. */
    private static Map<String, Object> paged(List<?> all, int page) {
        int size = 10, p = Math.max(page, 1), from = Math.min((p - 1) * size, all.size());
        return map("page", map("recordcount", all.size(), "pagesize", size, "page", p,
                "pagecount", (all.size() + size - 1) / size, "limit", List.of(from, size)),
                "data", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
    }

    // ---- orders ----

    private static Order newOrder(Req r, User u, int type, List<Line> lines) {
        Order o = new Order();
        o.id = ++seq;
        o.userId = u.id;
        o.type = type;
        o.time = now();
        o.timeVisit = r.s("time_visit").replace('|', ' ');
        o.timeVisitEnd = r.s("time_visit_end").replace('|', ' ');
        o.addrId = r.i("addr_id");
        o.isNow = r.i("is_now");
        o.mark = r.s("mark");
        o.products = lines;
        orders.put(o.id, o);
        return o;
    }

    private static JsonArray rows(Req r) {
        try {
            return JsonParser.parseString(r.s("data")).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static String text(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** An order line for a catalogue entry (a recycle item or shop goods): its id, picture, title and unit. */
    private static Line catalogueLine(JsonObject entry) {
        Line l = new Line();
        l.goodsId = entry.get("id").getAsInt();
        l.img = entry.get("img").getAsString();
        l.title = entry.get("title").getAsString();
        l.wei = entry.get("wei").getAsString();
        return l;
    }

    private static Object addRecycleOrder(Req r, User u) {
        if (address(u, r.i("addr_id")) == null) return fail(1, "请选择下单地址");
        if (r.s("time_visit").isEmpty()) return fail(1, "请选择上门时间");
        JsonArray rows = rows(r);
        if (rows.size() == 0) return fail(1, "请选择回收物品");
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject item = row.has("id") ? byId(list("items"), row.get("id").getAsInt()) : null;
            if (item == null) return fail(1, "回收物品不存在");
            JsonElement band = row.get("sku");
            if (band == null || !item.getAsJsonArray("sku").contains(band)) return fail(1, "回收价格已变动，请重新选择");
            Line l = catalogueLine(item);
            for (JsonElement v : band.getAsJsonArray()) l.sku.add(v.getAsDouble());
            l.price = money(BigDecimal.valueOf(l.sku.get(2)));
            lines.add(l);
        }
        newOrder(r, u, 0, lines);
        return ok("下单成功", null);
    }

    private static Object addShopOrder(Req r, User u) {
        if (address(u, r.i("addr_id")) == null) return fail(1, "请选择收货地址");
        if (r.s("time_visit").isEmpty()) return fail(1, "请选择配送时间");
        JsonArray rows = rows(r);
        if (rows.size() == 0) return fail(1, "请选择商品");
        List<Line> lines = new ArrayList<>();
        Map<Integer, Integer> taken = new LinkedHashMap<>();
        BigDecimal price = BigDecimal.ZERO;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject g = row.has("id") ? byId(list("goods"), row.get("id").getAsInt()) : null;
            if (g == null) return fail(1, "商品不存在");
            int amount = row.has("amount") ? row.get("amount").getAsInt() : 0, back = row.has("back") ? row.get("back").getAsInt() : 0;
            BigDecimal unit = g.get("price_min").getAsBigDecimal(), unitBack = g.get("price_back").getAsBigDecimal();
            if (amount <= 0) return fail(1, "商品数量错误");
            if (amount + taken.getOrDefault(g.get("id").getAsInt(), 0) > g.get("num").getAsInt()) return fail(1, g.get("title").getAsString() + "库存不足");
            if (back < 0 || back > amount) return fail(1, "抵扣数量错误");
            if (back > 0 && unitBack.signum() == 0) return fail(1, "该商品不支持抵扣");
            taken.merge(g.get("id").getAsInt(), amount, Integer::sum);
            Line l = catalogueLine(g);
            l.price = money(unit);
            l.quantity = String.valueOf(amount);
            l.priceBack = money(unitBack);
            l.quantityBack = back;
            lines.add(l);
            price = price.add(unit.multiply(BigDecimal.valueOf(amount))).subtract(unitBack.multiply(BigDecimal.valueOf(back)));
        }
        taken.forEach((id, n) -> {
            JsonObject g = byId(list("goods"), id);
            g.addProperty("num", String.valueOf(g.get("num").getAsInt() - n));
        });
        Order o = newOrder(r, u, 1, lines);
        o.price = money(price);
        o.fee = price.compareTo(new BigDecimal(setting("fee_shop_price"))) < 0 ? setting("fee_shop") : "0.00";
        return ok("下单成功", submitted(o, u));
    }

    private static Object addCourierOrder(Req r, User u) {
        if (address(u, r.i("addr_id")) == null) return fail(1, "请选择收货地址");
        if (r.s("time_visit").isEmpty()) return fail(1, "请选择取件时间");
        JsonArray rows = rows(r);
        if (rows.size() == 0) return fail(1, "请填写快递信息");
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            Line l = new Line();
            l.img = text(row, "img");
            l.express = l.title = text(row, "express");
            l.code = text(row, "code");
            if (l.img.isEmpty() && List.of(l.express, l.code, text(row, "addr"), text(row, "nick"), text(row, "tel")).contains("")) {
                return fail(1, "请填写完整快递信息");
            }
            if (l.img.isEmpty() && !text(row, "tel").matches(PHONE)) return fail(1, "请填写正确的手机号码");
            l.quantity = "1";
            l.price = setting("fee_express");
            l.wei = "件";
            lines.add(l);
        }
        Order o = newOrder(r, u, 2, lines);
        o.fee = money(new BigDecimal(setting("fee_express")).multiply(BigDecimal.valueOf(lines.size())));
        return ok("下单成功", submitted(o, u));
    }

    /** data of orders/sadd and express/sadd: the order id, the payer's balance and the pay types on. */
    private static Map<String, Object> submitted(Order o, User u) {
        return map("order_id", String.valueOf(o.id), "type", String.valueOf(o.type),
                "user", map("id", u.id, "coin", money(total(u)), "bank", u.bank, "bankcard", u.bankcard, "fullname", u.fullname),
                "sys", map("paytype_bank", setting("paytype_bank"), "paytype_wxpay", setting("paytype_wxpay"),
                        "paytype_alipay", setting("paytype_alipay")));
    }

    /** The user's order of one of these types, or null. */
    private static Order order(User u, int id, int... types) {
        Order o = orders.get(id);
        return o != null && o.userId == u.id && Arrays.stream(types).anyMatch(t -> t == o.type) ? o : null;
    }

    private static Object orderList(Req r, User u) {
        Set<Integer> statuses = new HashSet<>();
        for (String s : r.s("status").split(",")) if (s.trim().matches("\\d+")) statuses.add(Integer.parseInt(s.trim()));
        int type = r.params.containsKey("type") ? r.i("type") : 0;
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId == u.id && o.type == type && statuses.contains(o.status)) mine.add(0, o);
        Map<String, Object> page = paged(mine, r.i("page"));
        return ((List<?>) page.get("data")).isEmpty() ? reply(404, "暂无订单", page) : ok(page);
    }

    /** A recycle order can be cancelled until it is weighed; a shop or courier order while unpaid and waiting. */
    private static Object cancel(Order o) {
        if (o == null) return fail(1, "订单不存在");
        if (o.type != 0 && o.ispay == 1) return fail(1, "订单已支付，无法取消");
        if (o.status > (o.type == 0 ? 2 : 0)) return fail(1, "当前订单状态无法取消");
        if (o.type == 1) {
            for (Line l : o.products) {
                JsonObject g = byId(list("goods"), l.goodsId);
                if (g != null) g.addProperty("num", String.valueOf(g.get("num").getAsInt() + Integer.parseInt(l.quantity)));
            }
        }
        o.status = o.itemType = 9;
        return ok("取消成功", null);
    }

    private static Object confirm(Order o, int delivered) {
        if (o == null) return fail(1, "订单不存在");
        if (o.status != delivered) return fail(1, "当前订单状态无法确认");
        finish(o);
        return ok("确认成功", null);
    }

    private static Object appraise(Req r, Order o) {
        if (o == null) return fail(1, "订单不存在");
        if (o.status != 5) return fail(1, "订单未完成，无法评价");
        if (o.isAppraise == 1) return fail(1, "该订单已评价");
        int score = r.i("score");
        if (score < 1 || score > 3) return fail(1, "请选择评价");
        int[] stars = {r.i("score_time"), r.i("score_num"), r.i("score_face")};
        for (int s : stars) if (s < 0 || s > 5) return fail(1, "评分错误");
        o.appraise = map("score", score, "scoreTime", stars[0], "scoreNum", stars[1], "scoreFace", stars[2],
                "message", r.s("message"), "imgs", r.s("imgs"));
        o.isAppraise = 1;
        return ok("评价成功", null);
    }

    // ---- payment, ledger, bindings, VIP ----

    private static Object pay(Req r, User u) {
        Order o = order(u, r.i("id"), 1, 2);
        if (o == null) return fail(1, "订单不存在");
        if (o.ispay == 1) return fail(1, "订单已支付");
        if (o.status != 0) return fail(1, "当前订单状态无法支付");
        BigDecimal due = new BigDecimal(o.price).add(new BigDecimal(o.fee));
        if (r.s("paytype").equals("alipay")) return ok(map("query", alipayOrder(o.id, due, "订单支付"), "url", ""));
        if (!r.s("paytype").equals("balance")) return fail(1, "暂不支持该支付方式");
        if (u.upwd2.isEmpty()) return fail(1, "请先设置资金密码");
        if (!u.upwd2.equals(r.s("upwd2"))) return fail(1, "资金密码错误");
        if (!spend(u, due, "pay")) return fail(1, "余额不足");
        o.ispay = 1;
        o.paytype = "balance";
        return ok("支付成功", map("query", "", "url", ""));
    }

    /** Marks an order or recharge paid on an Alipay result {"alipay_trade_app_pay_response": {code 10000, ...}}. */
    private static Object payDone(Req r, User u) {
        JsonObject res;
        try {
            res = JsonParser.parseString(r.s("data")).getAsJsonObject().getAsJsonObject("alipay_trade_app_pay_response");
        } catch (RuntimeException e) {
            res = null;
        }
        if (!r.s("type").equals("ali") || res == null || !res.has("code") || !"10000".equals(res.get("code").getAsString())) {
            return fail(1, "支付未完成");
        }
        int id;
        BigDecimal paid;
        try {
            id = Integer.parseInt(res.get("out_trade_no").getAsString());
            paid = new BigDecimal(res.get("total_amount").getAsString());
        } catch (RuntimeException e) {
            return fail(1, "支付未完成");
        }
        if (r.i("is_coin_charge") == 1) {
            Charge c = charges.get(id);
            if (c == null || c.userId != u.id) return fail(1, "订单不存在");
            if (c.paid) return fail(1, "订单已支付");
            if (paid.compareTo(new BigDecimal(c.coin_charge)) != 0) return fail(1, "支付金额不符");
            c.paid = true;
            u.coinCharge = u.coinCharge.add(paid);
            book(u, "charge", paid);
            return ok("充值成功", null);
        }
        Order o = order(u, id, 1, 2);
        if (o == null) return fail(1, "订单不存在");
        if (o.ispay == 1) return fail(1, "订单已支付");
        if (paid.compareTo(new BigDecimal(o.price).add(new BigDecimal(o.fee))) != 0) return fail(1, "支付金额不符");
        o.ispay = 1;
        o.paytype = "alipay";
        return ok("支付成功", null);
    }

    /** The PayReq fields for an unpaid order or recharge; the stand-in never confirms a WeChat payment. */
    private static Object wechatPrepay(Req r, User u) {
        int id = r.i("id");
        if (r.i("is_coin_charge") == 1) {
            Charge c = charges.get(id);
            if (c == null || c.userId != u.id) return fail(1, "订单不存在");
            if (c.paid) return fail(1, "订单已支付");
        } else {
            Order o = order(u, id, 1, 2);
            if (o == null) return fail(1, "订单不存在");
            if (o.ispay == 1) return fail(1, "订单已支付");
        }
        Map<String, Object> req = new TreeMap<>(map("appid", "WECHAT_APP_ID", "partnerid", "1900000109",
                "prepayid", "wx" + hex(14), "package", "Sign=WXPay", "noncestr", hex(16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        StringBuilder b = new StringBuilder();
        req.forEach((k, v) -> b.append(k).append('=').append(v).append('&'));
        req.put("sign", Req.md5((b + "key=WECHAT_API_KEY").getBytes(StandardCharsets.UTF_8)).toUpperCase());
        return ok(req);
    }

    private static Object ledger(Req r, User u) {
        String type = r.s("type"), month = r.s("month");
        if (month.matches("\\d{4}-\\d{1,2}")) month = month.substring(0, 5) + String.format("%02d", Integer.parseInt(month.substring(5)));
        List<State.Entry> list = new ArrayList<>();
        for (State.Entry e : u.ledger) {
            if ((type.isEmpty() || e.type.equals(type)) && (month.isEmpty() || e.date.startsWith(month + "-"))) list.add(e);
        }
        Map<String, Object> page = paged(list, r.i("page"));
        page.put("sum", page.remove("page"));
        return ok(list.isEmpty() ? "暂无数据" : "操作成功", page);
    }

    private static Object withdraw(Req r, User u) {
        String type = r.s("type");
        String account = type.equals("wxpay") ? u.wxUserId : type.equals("bank") ? u.bankcard : type.equals("alipay") ? u.aliUserId : null;
        if (account == null) return fail(1, "暂不支持该提现方式");
        if (account.isEmpty()) return fail(1, "请先绑定提现账户");
        BigDecimal coin = r.d("coin");
        if (coin == null || coin.signum() <= 0) return fail(1, "请输入提现金额");
        coin = new BigDecimal(money(coin));
        if (coin.compareTo(u.coin) > 0) return fail(1, "提现金额大于可提现余额");
        u.coin = u.coin.subtract(coin);
        book(u, "withdraw", coin.negate());
        return ok("提现申请已提交", null);
    }

    /** Binds the Alipay account of an auth code "<user id>.<nonce>", as PayUtil.aliLogin hands it on. */
    private static Object alipayBind(Req r, User u) {
        String code = r.s("auth_code");
        int dot = code.indexOf('.');
        if (dot <= 0 || !spent.add("alipay:" + code)) return fail(1, "支付宝授权失败");
        String aliUser = code.substring(0, dot);
        for (User v : users.values()) if (v != u && aliUser.equals(v.aliUserId)) return fail(1, "该支付宝已绑定其他账号");
        u.aliUserId = aliUser;
        return ok("绑定成功", null);
    }

    private static Object upgrade(Req r, User u) {
        int months = r.i("month");
        String fee = months == 1 ? "feeMonth" : months == 3 ? "feeSeason" : months == 12 ? "feeYear" : null;
        if (fee == null) return fail(1, "请选择开通时长");
        if (!r.s("paytype").equals("balance")) return fail(1, "暂未开通该支付");
        if (u.upwd2.isEmpty()) return fail(1, "请先设置资金密码");
        if (!u.upwd2.equals(r.s("upwd"))) return fail(1, "资金密码错误");
        if (!spend(u, byId(list("levels"), 2).get(fee).getAsBigDecimal(), "vip")) return fail(1, "余额不足");
        boolean running = u.level > 1 && u.timeVipEnd.compareTo(now()) > 0;
        LocalDateTime from = running ? LocalDateTime.parse(u.timeVipEnd, TIME) : LocalDateTime.now();
        u.level = 2;
        u.timeVipEnd = from.plusMonths(months).format(TIME);
        return ok("开通成功，会员有效期至" + u.timeVipEnd.substring(0, 10), null);
    }

    // ---- pages, files, images, WeChat ----

    private static Object page(Req r, User u) throws IOException {
        if (r.path.equals("/pca.json")) return cat.getAsJsonObject("pca");
        if (r.path.equals("/upload.php")) return upload(r, u);
        if (r.path.equals("/app.apk")) { // the update package: the app's package as the build made it
            return new Raw(200, "application/vnd.android.package-archive", Files.readAllBytes(Paths.get("target/resources.ap_")));
        }
        // WeChat's own access_token endpoint also checks the appid, secret and grant_type it is
        // sent and answers an error for a wrong one; here only code is read, so any appid or
        // secret passes.
        if (r.path.equals("/sns/oauth2/access_token")) {
            String openid = wxOpenid(r.s("code"));
            if (openid == null) return map("errcode", 40029, "errmsg", "invalid code");
            String token = hex(16);
            wxTokens.put(token, openid);
            return map("access_token", token, "expires_in", 7200, "refresh_token", hex(16), "openid", openid,
                    "scope", "snsapi_userinfo", "unionid", "u" + openid);
        }
        if (r.path.equals("/sns/userinfo")) {
            // The token is looked up with no check against the 7200 seconds claimed above, whereas
            // a WeChat access_token stops working after expires_in.
            String openid = wxTokens.get(r.s("access_token"));
            if (openid == null) return map("errcode", 40001, "errmsg", "invalid access_token");
            return map("openid", openid, "nickname", "微信用户", "sex", 1, "province", "", "city", "", "country", "CN",
                    "headimgurl", "", "privilege", List.of(), "unionid", "u" + openid);
        }
        if (r.path.equals("/group/common/txm_img") && r.s("code").matches("\\d+")) return barcode(r.s("code"));
        if (r.path.startsWith("/img/")) return image(r.path.hashCode());
        JsonElement html = cat.getAsJsonObject("pages").get(r.path);
        if (html != null) return new Raw(200, "text/html; charset=utf-8", html.getAsString().getBytes(StandardCharsets.UTF_8));
        JsonObject art = r.path.equals("/art.html") ? byId(list("news"), r.i("id")) : null;
        if (art != null) {
            String text = "<html><head><meta charset=\"utf-8\"><title>" + art.get("title").getAsString() + "</title></head><body><h3>"
                    + art.get("title").getAsString() + "</h3><p>" + art.get("date").getAsString() + "</p>" + art.get("content").getAsString() + "</body></html>";
            return new Raw(200, "text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
        Path file = r.path.startsWith("/uploads/") ? UPLOADS.resolve(r.path.substring(9)).normalize() : null;
        if (file != null && file.startsWith(UPLOADS) && Files.isRegularFile(file)) {
            String type = Files.probeContentType(file);
            return new Raw(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
        }
        return new Raw(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    /** Stores the "file" part under target/backend-uploads/<dir>/ and answers its URL on the same host. */
    private static Object upload(Req r, User u) throws IOException {
        byte[] bytes = r.files.get("file");
        if (bytes == null) return fail(1, "请选择上传文件");
        String dir = r.s("dir").replaceAll("[^A-Za-z0-9_]", ""), original = r.fileNames.get("file");
        String name = r.s("new_name").replaceAll("[^A-Za-z0-9_.-]", "").replaceAll("^\\.+", "");
        String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
        if (dir.isEmpty()) dir = "files";
        if (name.isEmpty()) name = hex(8);
        Path file = UPLOADS.resolve(dir).resolve(name + ext);
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
        String url = "https://" + (r.host.isEmpty() ? "upload.app.example" : r.host) + "/uploads/" + dir + "/" + name + ext;
        uploads.add(map("url", url, "file", file.toAbsolutePath().toString(), "dir", dir, "userId", u.id, "size", bytes.length));
        return ok("上传成功", map("url", url));
    }

    /** A solid placeholder picture whose colour follows the path. */
    private static Raw image(int seed) throws IOException {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((seed & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 160; x++) for (int y = 0; y < 160; y++) img.setRGB(x, y, c.getRGB());
        return png(img);
    }

    /** The payment code as an Interleaved 2 of 5 barcode (a leading 0 evens an odd length). */
    private static Raw barcode(String digits) throws IOException {
        String[] widths = {"nnwwn", "wnnnw", "nwnnw", "wwnnn", "nnwnw", "wnwnn", "nwwnn", "nnnww", "wnnwn", "nwnwn"};
        if (digits.length() % 2 == 1) digits = "0" + digits;
        StringBuilder runs = new StringBuilder("nnnn");
        for (int i = 0; i < digits.length(); i += 2) {
            String bars = widths[digits.charAt(i) - '0'], spaces = widths[digits.charAt(i + 1) - '0'];
            for (int k = 0; k < 5; k++) runs.append(bars.charAt(k)).append(spaces.charAt(k));
        }
        runs.append("wnn");
        int module = 2, quiet = 20, width = quiet * 2;
        for (char c : runs.toString().toCharArray()) width += (c == 'w' ? 3 : 1) * module;
        BufferedImage img = new BufferedImage(width, 100, BufferedImage.TYPE_INT_RGB);
        int x = 0;
        for (int i = -1; i <= runs.length(); i++) {
            int w = i < 0 || i == runs.length() ? quiet : (runs.charAt(i) == 'w' ? 3 : 1) * module;
            int rgb = i >= 0 && i < runs.length() && i % 2 == 0 ? 0x000000 : 0xffffff;
            for (int dx = 0; dx < w; dx++, x++) for (int y = 0; y < 100; y++) img.setRGB(x, y, rgb);
        }
        return png(img);
    }

    private static Raw png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }
}
