package stubserver;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** In-memory state of the stub backend: what users have done since the server started. */
public final class StubState {

    public static final class User {
        public int id;
        public String mobile, salt, passHash;
        public String nickname = "", avatar = "", realName = "", idCard = "";
        public String aliName = "", aliAccount = "", aliPhone = "";
        public BigDecimal balance = BigDecimal.ZERO, income = BigDecimal.ZERO;
        public BigDecimal totalIncome = BigDecimal.ZERO, totalWithdraw = BigDecimal.ZERO;
        public int inviterId;
        public boolean firstVipReceived, hasDevice;
        public long createdAt;
        public final Set<Integer> follows = new LinkedHashSet<>(), unlocked = new HashSet<>(), levelPacks = new HashSet<>();
        public final Set<Integer> readMessages = new HashSet<>(), readNotices = new HashSet<>();
    }

    /** A coupon a user holds; amounts are copied from the template or level pack. */
    public static final class UserCoupon {
        public int id, userId, templateId, gameAppId, type, status = 1;
        public String name;
        public BigDecimal deduction, threshold;
        public long start, end;
    }

    /** kind "recharge" (game account top-up) or "wallet" (balance top-up); status 1 unpaid, 2 paid. */
    public static final class Order {
        public String orderNo, kind, payType, account = "", remark = "", password = "", service = "", role = "", images = "";
        public int id, userId, platformGameId, userCouponId, status = 1;
        public BigDecimal money, payMoney, couponMoney = BigDecimal.ZERO, discount = BigDecimal.TEN;
        public long createdAt, payTime;
    }

    /** Wallet balance movement: scene 1 top-up (in), 2 purchase (out). */
    public static final class Record {
        public int id, userId, scene;
        public String inOut, orderNo, remark;
        public BigDecimal amount, after;
        public long createdAt;
    }

    public static final class Withdrawal {
        public int id, userId, status = 1;
        public String orderNo, aliName, aliAccount, aliPhone;
        public BigDecimal amount, fee;
        public long createdAt;
    }

    public static final class UserGame {
        public int id, userId, platformGameId;
    }

    public static final class Income {
        public int userId;
        public String fromMobile;
        public BigDecimal money;
        public long createdAt;
    }

    public static final class RequestedGame {
        public int userId;
        public String gameName, platformName;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final List<UserCoupon> userCoupons = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Record> records = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<UserGame> userGames = new ArrayList<>();
    final List<Income> incomes = new ArrayList<>();
    final List<RequestedGame> requestedGames = new ArrayList<>();
    final List<Map<String, String>> devices = new ArrayList<>();
    final List<String> netChanges = new ArrayList<>();
    final List<Integer> downloadFailures = new ArrayList<>();
    final Map<String, List<String>> smsOutbox = new HashMap<>();
    /** key mobile + "|" + scene -> code waiting to be used. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** _token of a change-mobile step 1 -> user id. */
    final Map<String, Integer> changeMobileTokens = new HashMap<>();
    final Map<Integer, Integer> couponStock = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    int nextId() {
        return ++seq;
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return hex(b);
    }

    User addUser(String mobile, String password) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.nickname = "玩家" + mobile.substring(mobile.length() - 4);
        u.createdAt = System.currentTimeMillis() / 1000;
        setPassword(u, password);
        users.put(u.id, u);
        return u;
    }

    void setPassword(User u, String password) {
        u.salt = newToken();
        u.passHash = hash(u.salt, password);
    }

    boolean checkPassword(User u, String password) {
        return u.passHash.equals(hash(u.salt, password));
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    String newSession(User u) {
        String token = newToken();
        sessions.put(token, u.id);
        return token;
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return hex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
