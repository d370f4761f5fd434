/*
 * Stand-in for the app's backend servers (every https://*.example host the app calls, and WeChat's
 * api.weixin.qq.com sns endpoints): an HTTPS server on 127.0.0.1:443 run by Api over State.
 * stubs/hosts routes the app's host names here and the build's target/backend.p12 is both this
 * server's key store and the JVM's trust store (surefire's argLine names both).
 *
 * Tests and the start command call ensureStarted(); the static hooks below let tests read and move
 * the state. Each call runs in the copy of these classes that the system class loader holds, so a
 * Robolectric sandbox, which loads its own copy, still reaches the one running server and state.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    private Backend() {
    }

    /** Starts the server once per JVM; when another process already serves the port, that one is used. */
    public static synchronized void ensureStarted() {
        call("start");
    }

    /** The latest SMS code sent to this phone, or null. */
    public static String smsCode(String phone) {
        return (String) call("smsCode", phone);
    }

    /** Registers a user with this phone and login password and returns a token logged in as it. */
    public static String createUser(String phone, String password) {
        return (String) call("createUser", phone, password);
    }

    /**
     * The user with this phone as user/info shows it (coin, coinTotal, level, timeVipEnd, isReal,
     * defAddrId, ...) plus fundPasswordSet, wxUserId, aliUserId, bank, bankcard, addresses (maps)
     * and orders (ids, oldest first); null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> user(String phone) {
        return (Map<String, Object>) call("user", phone);
    }

    /** A collector, the shop or a courier takes the order: status 0 to 1 (shop and courier orders once paid). */
    public static void accept(int orderId) {
        call("accept", orderId);
    }

    /**
     * The order is brought: status 1 or 2 to 4 (3 for a courier order). A recycle order is weighed
     * here, one quantity per product in order; products without one get their band's minimum.
     */
    public static void deliver(int orderId, double... quantities) {
        call("deliver", orderId, quantities);
    }

    /** Completes a delivered order as the user's confirm does: status 5, a recycle order credits its coins. */
    public static void finish(int orderId) {
        call("finish", orderId);
    }

    public static int orderStatus(int orderId) {
        return (Integer) call("orderStatus", orderId);
    }

    /** The order's rating (score, scoreTime, scoreNum, scoreFace, message, imgs), or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> rating(int orderId) {
        return (Map<String, Object>) call("rating", orderId);
    }

    /** Every stored upload: url, file (its path), dir, userId, size. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> uploads() {
        return (List<Map<String, Object>>) call("uploads");
    }

    /** Forgets every user, token, code, order and upload and reloads the catalogue. */
    public static void reset() {
        call("reset");
    }

    /**
     * Adds an address to the user with this phone as NewAddressActivity saves it: in apartment apid of
     * the catalogue, remark "province-city-district|apartment"; a default one clears the others.
     * Returns its id.
     */
    public static int addAddress(String phone, int apid, String addr, String receiver, String receiverPhone, boolean isDefault) {
        return (Integer) call("addAddress", phone, apid, addr, receiver, receiverPhone, isDefault);
    }

    /** What a submitted order holds beyond its status: timeVisit, timeVisitEnd, isNow, addrId, mark, products (ids). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> order(int orderId) {
        return (Map<String, Object>) call("orderDetails", orderId);
    }

    /** The user's login password. */
    public static String loginPassword(String phone) {
        return (String) call("loginPassword", phone);
    }

    /** The payment code user/payment_code issued to the user last, "" when none. */
    public static String payCode(String phone) {
        return (String) call("payCode", phone);
    }

    /**
     * Books a change of the user's balance of this ledger type (recycle, pay, charge, withdraw,
     * vip) on this date ("yyyy-MM-dd HH:mm:ss", or null for now): a credit goes to the recharged
     * coins for "charge", else to the withdrawable coins; a debit is spent as a payment is.
     */
    public static void book(String phone, String type, String amount, String date) {
        call("book", phone, type, amount, date);
    }

    /** Sets the user's fund password unless password is null; returns the one now set ("" for none). */
    public static String fundPassword(String phone, String password) {
        return (String) call("fundPassword", phone, password);
    }

    /** Changes a setting that index/sys serves (apk_ver, kf_url, paytype_*...). */
    public static void setting(String key, String value) {
        call("setting", key, value);
    }

    /** Verifies the user's real name, as user/certification does. */
    public static void certify(String phone, String fullname, String idcard) {
        call("certify", phone, fullname, idcard);
    }

    private static Object call(String name, Object... args) {
        Class<?> home;
        try {
            home = Class.forName(Home.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            home = Home.class;
        }
        try {
            for (Method m : home.getDeclaredMethods()) {
                if (m.getName().equals(name)) {
                    m.setAccessible(true);
                    return m.invoke(null, args);
                }
            }
            throw new IllegalArgumentException(name);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bodies of the calls above, run in the system class loader's copy. */
    static final class Home {
        private static HttpsServer server;
        private static boolean elsewhere;

        static synchronized void start() throws Exception {
            if (server != null || elsewhere) return;
            State.reset();
            String store = System.getProperty("javax.net.ssl.trustStore", "target/backend.p12");
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "backend").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer s;
            try {
                s = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getByName("api.app.example"), 443), 0);
            } catch (BindException e) {
                elsewhere = true;
                return;
            }
            s.setHttpsConfigurator(new HttpsConfigurator(tls));
            s.createContext("/", Api::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            Thread starter = new Thread(s::start); // the dispatcher thread inherits its daemon flag
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        }

        static String smsCode(String phone) throws Exception {
            start();
            synchronized (State.class) {
                return State.outbox.get(phone);
            }
        }

        static String createUser(String phone, String password) throws Exception {
            start();
            synchronized (State.class) {
                if (State.byPhone(phone) != null) throw new IllegalStateException("phone taken: " + phone);
                return State.newToken(State.newUser(phone, password, "用户" + phone.substring(phone.length() - 4)).id);
            }
        }

        static Map<String, Object> user(String phone) throws Exception {
            start();
            synchronized (State.class) {
                State.User u = State.byPhone(phone);
                if (u == null) return null;
                Map<String, Object> m = new LinkedHashMap<>(State.info(u, null));
                m.put("fundPasswordSet", !u.upwd2.isEmpty());
                m.put("wxUserId", u.wxUserId);
                m.put("aliUserId", u.aliUserId);
                m.put("bank", u.bank);
                m.put("bankcard", u.bankcard);
                List<Object> addresses = new ArrayList<>();
                for (State.Address a : u.addrs) {
                    addresses.add(Api.map("id", a.id, "addr", a.addr, "receiver", a.receiver, "phone", a.phone,
                            "sexy", a.sexy, "status", a.status, "remark", a.remark, "apid", a.apid));
                }
                m.put("addresses", addresses);
                List<Object> ids = new ArrayList<>();
                for (State.Order o : State.orders.values()) if (o.userId == u.id) ids.add(o.id);
                m.put("orders", ids);
                return m;
            }
        }

        private static State.Order order(int id, int... statuses) {
            State.Order o = State.orders.get(id);
            if (o == null) throw new IllegalArgumentException("no order " + id);
            for (int s : statuses) if (o.status == s) return o;
            throw new IllegalStateException("order " + id + " has status " + o.status);
        }

        static void accept(int id) throws Exception {
            start();
            synchronized (State.class) {
                State.Order o = order(id, 0);
                if (o.type != 0 && o.ispay != 1) throw new IllegalStateException("order " + id + " is unpaid");
                o.status = o.itemType = 1;
                o.reNick = State.cat.getAsJsonObject("staff").get("nick").getAsString();
                o.reUname = State.cat.getAsJsonObject("staff").get("phone").getAsString();
            }
        }

        static void deliver(int id, double[] quantities) throws Exception {
            start();
            synchronized (State.class) {
                State.Order o = order(id, 1, 2);
                if (o.type == 0) {
                    BigDecimal price = BigDecimal.ZERO;
                    for (int i = 0; i < o.products.size(); i++) {
                        State.Line l = o.products.get(i);
                        BigDecimal q = BigDecimal.valueOf(i < quantities.length ? quantities[i] : l.sku.get(0));
                        l.quantity = q.stripTrailingZeros().toPlainString();
                        price = price.add(q.multiply(new BigDecimal(l.price)));
                    }
                    o.price = State.money(price);
                    o.fee = State.money(price.min(new BigDecimal(State.setting("fee_recycle"))));
                }
                o.status = o.itemType = o.type == 2 ? 3 : 4;
            }
        }

        static void finish(int id) throws Exception {
            start();
            synchronized (State.class) {
                State.Order o = order(id, 3, 4);
                if (o.status != (o.type == 2 ? 3 : 4)) throw new IllegalStateException("order " + id + " is not delivered");
                State.finish(o);
            }
        }

        static Integer orderStatus(int id) throws Exception {
            start();
            synchronized (State.class) {
                State.Order o = State.orders.get(id);
                if (o == null) throw new IllegalArgumentException("no order " + id);
                return o.status;
            }
        }

        static Map<String, Object> rating(int id) throws Exception {
            start();
            synchronized (State.class) {
                State.Order o = State.orders.get(id);
                return o == null || o.appraise == null ? null : new LinkedHashMap<>(o.appraise);
            }
        }

        static List<Map<String, Object>> uploads() throws Exception {
            start();
            synchronized (State.class) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> m : State.uploads) list.add(new LinkedHashMap<>(m));
                return list;
            }
        }

        static Integer addAddress(String phone, int apid, String addr, String receiver, String receiverPhone,
                                  boolean isDefault) throws Exception {
            start();
            synchronized (State.class) {
                State.User u = State.byPhone(phone);
                int area = Api.areaOf(apid);
                if (u == null || area < 0) throw new IllegalArgumentException("no user " + phone + " or apartment " + apid);
                String remark = "";
                for (JsonElement p : State.cat.getAsJsonObject("pca").getAsJsonArray("data")) {
                    for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                        for (JsonElement d : c.getAsJsonObject().getAsJsonArray("areas")) {
                            JsonObject o = d.getAsJsonObject();
                            if ((o.get("pid").getAsString() + o.get("yid").getAsString() + o.get("aid").getAsString()).equals(String.valueOf(area))) {
                                remark = p.getAsJsonObject().get("name").getAsString() + "-" + c.getAsJsonObject().get("name").getAsString()
                                        + "-" + o.get("name").getAsString();
                            }
                        }
                    }
                }
                State.Address a = new State.Address();
                a.id = ++State.seq;
                a.apid = apid;
                a.aid = area;
                a.cid = area / 100;
                a.pid = area / 10000;
                a.addr = addr;
                a.receiver = receiver;
                a.phone = receiverPhone;
                a.sexy = 1;
                a.remark = remark + "|" + State.byId(State.cat.getAsJsonObject("apartments").getAsJsonArray(String.valueOf(area)), apid)
                        .get("name").getAsString();
                a.status = isDefault ? 1 : 0;
                if (isDefault) {
                    for (State.Address b : u.addrs) b.status = 0;
                    u.defAddrId = a.id;
                }
                u.addrs.add(a);
                return a.id;
            }
        }

        static void reset() throws Exception {
            start();
            State.reset();
        }

        static Map<String, Object> orderDetails(int id) throws Exception {
            start();
            synchronized (State.class) {
                State.Order o = order(id, 0, 1, 2, 3, 4, 5, 9);
                List<Object> products = new ArrayList<>();
                for (State.Line l : o.products) products.add(l.goodsId);
                return Api.map("timeVisit", o.timeVisit, "timeVisitEnd", o.timeVisitEnd, "isNow", o.isNow,
                        "addrId", o.addrId, "mark", o.mark, "products", products);
            }
        }

        private static State.User known(String phone) {
            State.User u = State.byPhone(phone);
            if (u == null) throw new IllegalArgumentException("no user " + phone);
            return u;
        }

        static String loginPassword(String phone) throws Exception {
            start();
            synchronized (State.class) {
                return known(phone).upwd1;
            }
        }

        static String payCode(String phone) throws Exception {
            start();
            synchronized (State.class) {
                return known(phone).payCode;
            }
        }

        static void book(String phone, String type, String amount, String date) throws Exception {
            start();
            synchronized (State.class) {
                State.User u = State.byPhone(phone);
                BigDecimal value = new BigDecimal(amount);
                if (value.signum() < 0) {
                    if (!State.spend(u, value.negate(), type)) throw new IllegalStateException("balance too low");
                } else {
                    if (type.equals("charge")) u.coinCharge = u.coinCharge.add(value);
                    else u.coin = u.coin.add(value);
                    State.book(u, type, value);
                }
                if (date != null) u.ledger.get(0).date = date;
            }
        }

        static String fundPassword(String phone, String password) throws Exception {
            start();
            synchronized (State.class) {
                State.User u = State.byPhone(phone);
                if (password != null) u.upwd2 = password;
                return u.upwd2;
            }
        }

        static void setting(String key, String value) throws Exception {
            start();
            synchronized (State.class) {
                State.cat.getAsJsonObject("settings").addProperty(key, value);
            }
        }

        static void certify(String phone, String fullname, String idcard) throws Exception {
            start();
            synchronized (State.class) {
                State.User u = State.byPhone(phone);
                u.fullname = fullname;
                u.idcard = idcard;
                u.isReal = 1;
            }
        }
    }
}
