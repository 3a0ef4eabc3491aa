package standin.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stand-in server's state, in memory.
 */
class Store {

    static class User {
        String phone;
        String pwd;
        String paypwd;
        String token;
        String inviter;
        String realname;
        String card_id;
        String avatar;
        boolean isauthorize;
        double use_money;
        double no_use_money;
        final List<Card> cards = new ArrayList<Card>();
        final List<Coupon> coupons = new ArrayList<Coupon>();
        final List<Tender> tenders = new ArrayList<Tender>();
        final List<Log> logs = new ArrayList<Log>();
        final List<Message> messages = new ArrayList<Message>();
        /** 自动投标: the rule, null until saved, and its results */
        AutoRule auto;
        final List<AutoRecord> autoRecords = new ArrayList<AutoRecord>();
    }

    static class Message {
        int id;
        String title;
        String content;
        /** seconds */
        long addtime;
        /** 0 unread, 1 read */
        int status;
    }

    /** The auto-invest rule, as the app sends it. */
    static class AutoRule {
        boolean enable;
        /** 1 all of the balance, 2 a fixed amount, 3 an amount in a range */
        int tenderStyle = 1;
        int money;
        int min;
        int max;
        double aprDown;
        int timelimitDown;
        int timelimitUp;
        int timelimitDayDown;
        int timelimitDayUp;
        /** repay styles, comma separated; empty for any */
        String style = "";
    }

    static class AutoRecord {
        String borrowName;
        double tenderMoney;
        long addtime;
        /** 1 invested, 0 not, with the remark why */
        int status;
        String remark;
    }

    /** A loan product. */
    static class Borrow {
        int id;
        String uuid;
        String name;
        /** 1 财猫, 2 麒麟, 3 貔貅 (the product lines), 4 新手标, 5 体验标, 6 流转标 (FLOW) */
        int type;
        /** 1 only for newcomers, 2 a new product, 0 none */
        int category;
        double apr;
        /** 奖励利率 */
        double award;
        int time_limit;
        /** 1 days, 0 months */
        int borrow_time_type;
        /** 还款方式: 1 等额本息, 2 一次性还款, 3 每月还息到期还本, 8 一次性还本付息 */
        int style;
        int lowest_account;
        int most_account;
        double account;
        double account_wait;
        /** 1 open for tenders, 3 full and repaying */
        int status = 1;
        long put_start_time;
        String content;
        /** 流转标: 每份金额, bought by copies */
        double each_money;
        final List<Tender> tenders = new ArrayList<Tender>();

        double scales() {
            return Math.round((account - account_wait) * 10000 / account) / 100.0;
        }
    }

    static class Tender {
        int id;
        Borrow borrow;
        User user;
        double money;
        double red;
        double upApr;
        double interest;
        long addtime;
        /** paid with experience money: only its interest is the user's */
        boolean experience;
    }

    /** A tender put on sale (债权转让): money of its principal, at a discount of apr %. */
    static class Bond {
        int id;
        Tender tender;
        String name;
        double money;
        double apr;
        /** principal not yet bought */
        double remain;
        long addtime;
        /** 1 on sale, 2 sold out, 3 taken off sale */
        int status = 1;
        final List<Sale> sales = new ArrayList<Sale>();
    }

    /** A purchase of part of a bond: the principal, the price paid and the interest that went with it. */
    static class Sale {
        User buyer;
        double money;
        double price;
        double interest;
        long addtime;
    }

    static class Card {
        int id;
        String bank_no;
        String bank_name;
        String bank;
        String province;
        String city;
    }

    /** A red packet ("red"), up-rate coupon ("rate") or experience money ("exp"). */
    static class Coupon {
        int id;
        String kind;
        String name;
        /** 元, or the added rate in % for "rate" */
        double amount;
        double limitTenderAmount;
        int limitBorrowTime;
        long expired_time;
        /** 0 unused, 1 used */
        int status;
    }

    /** A money log: kind "recharge", "cash", "invest" or "bond". */
    static class Log {
        String kind;
        String name;
        double money;
        double fee;
        long addtime;
        String bank_name;
        String hide_bank_no;
    }

    static final int FLOW = 6;

    final Map<String, Borrow> borrows = new LinkedHashMap<String, Borrow>();

    final List<Bond> bonds = new ArrayList<Bond>();

    /** Uploaded images by id. */
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

    /** Notices: {id, title, content, addtime}. */
    final List<String[]> notices = new ArrayList<String[]>();

    private int nextId = 1;

    Store() {
        long now = now();
        for (int month = 1; month <= 12; month++) {
            borrow("财猫 " + month + " 月期", 1, month == 6 ? 2 : 0, 8 + month * 0.25, month == 6 ? 0.5 : 0, month, 0,
                    month % 3 == 0 ? 1 : 3, 100, 100000 * month, now);
        }
        borrow("麒麟稳盈 1 号", 2, 0, 9.5, 0, 6, 0, 3, 100, 200000, now);
        borrow("麒麟安享 2 号", 2, 2, 10.5, 0, 12, 0, 1, 500, 400000, now);
        borrow("貔貅聚财 1 号", 3, 0, 11.0, 1.0, 9, 0, 3, 1000, 300000, now);
        borrow("貔貅尊享 2 号", 3, 0, 12.0, 0, 12, 0, 8, 1000, 600000, now + 3 * 3600);
        borrow("新手专享标", 4, 1, 12.0, 0, 30, 1, 8, 100, 50000, now);
        borrow("体验标", 5, 0, 10.0, 0, 7, 1, 8, 0, 10000000, now);
        borrow("流转宝 3 月期", FLOW, 0, 8.5, 0, 3, 0, 3, 100, 50000, now).each_money = 100;
        borrow("流转宝 30 天", FLOW, 0, 7.0, 0, 30, 1, 8, 100, 100000, now).each_money = 100;
        notices.add(new String[]{"1", "平台上线公告", "平台今日正式上线，欢迎投资。", String.valueOf(now - 86400)});
        notices.add(new String[]{"2", "春节期间提现安排", "春节期间提现将顺延至节后第一个工作日到账。", String.valueOf(now)});
    }

    private Borrow borrow(String name, int type, int category, double apr, double award, int limit, int days,
                        int style, int lowest, double account, long start) {
        Borrow b = new Borrow();
        b.id = nextId++;
        b.uuid = String.valueOf(20170000 + b.id);
        b.name = name;
        b.type = type;
        b.category = category;
        b.apr = apr;
        b.award = award;
        b.time_limit = limit;
        b.borrow_time_type = days;
        b.style = style;
        b.lowest_account = lowest;
        b.account = account;
        b.account_wait = account;
        b.put_start_time = start;
        b.content = "<p>" + name + "：借款用于企业经营周转，第三方担保，到期还本付息。</p>";
        borrows.put(b.uuid, b);
        return b;
    }

    Borrow borrow(String id, String uuid) throws StandInServer.Fail {
        Borrow b = borrows.get(uuid);
        if (b == null) {
            for (Borrow x : borrows.values()) {
                if (String.valueOf(x.id).equals(id)) b = x;
            }
        }
        if (b == null) throw new StandInServer.Fail("项目不存在");
        return b;
    }

    /** A new user's welcome gifts: two red packets, an up-rate coupon and experience money. */
    void welcome(User u) {
        long month = now() + 30 * 86400;
        coupon(u, "red", "注册红包", 10, 1000, 0, month);
        coupon(u, "red", "注册红包", 50, 5000, 90, month);
        coupon(u, "rate", "加息券", 0.5, 0, 0, month);
        coupon(u, "exp", "体验金", 5000, 0, 0, month);
        message(u, "注册成功", "欢迎注册！已为您发放注册红包、加息券和 5000 元体验金。");
    }

    Coupon coupon(User u, String kind, String name, double amount, double limitTender, int limitDays, long expired) {
        Coupon c = new Coupon();
        c.id = nextId++;
        c.kind = kind;
        c.name = name;
        c.amount = amount;
        c.limitTenderAmount = limitTender;
        c.limitBorrowTime = limitDays;
        c.expired_time = expired;
        u.coupons.add(c);
        return c;
    }

    void message(User u, String title, String content) {
        Message m = new Message();
        m.id = nextId++;
        m.title = title;
        m.content = "<p>" + content + "</p>";
        m.addtime = now();
        u.messages.add(0, m);
    }

    Log log(User u, String kind, String name, double money) {
        Log l = new Log();
        l.kind = kind;
        l.name = name;
        l.money = money;
        l.addtime = now();
        u.logs.add(0, l);
        return l;
    }

    int newId() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Shows the first 3 and the last 4 characters. */
    static String hide(String s) {
        if (s == null || s.length() < 8) return s;
        StringBuilder sb = new StringBuilder(s.substring(0, 3));
        for (int i = 3; i < s.length() - 4; i++) sb.append('*');
        return sb.append(s.substring(s.length() - 4)).toString();
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** By phone, which is also the user name. */
    final Map<String, User> users = new LinkedHashMap<String, User>();

    /** SMS codes by purpose and phone, e.g. "register:13800000000". */
    final Map<String, String> codes = new HashMap<String, String>();

    /** The last code sent to each phone. */
    final Map<String, String> smsLog = new HashMap<String, String>();

    /** One-time sessions of a checked code: session_id to purpose and phone. */
    final Map<String, String> sessions = new HashMap<String, String>();

    private final Random random = new Random();

    User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) {
            if (token.equals(u.token)) return u;
        }
        return null;
    }

    /** Makes a code and "sends" it: the console stands in for the SMS gateway. */
    void sendCode(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        smsLog.put(phone, code);
        System.out.println("[SMS to " + phone + "] " + purpose + " code " + code);
    }

    /** A right code is used up. */
    void checkCode(String purpose, String phone, String code) throws StandInServer.Fail {
        String key = purpose + ":" + phone;
        if (!code.equals(codes.get(key))) throw new StandInServer.Fail("验证码错误");
        codes.remove(key);
    }

    String openSession(String purpose, String phone) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, purpose + ":" + phone);
        return id;
    }

    /** A session is used once. */
    void closeSession(String id, String purpose, String phone) throws StandInServer.Fail {
        if (!(purpose + ":" + phone).equals(sessions.remove(id))) {
            throw new StandInServer.Fail("验证已失效，请重新获取验证码");
        }
    }

    String newToken(User u) {
        u.token = UUID.randomUUID().toString();
        return u.token;
    }

    /** Passwords come Base64-encoded, with the line break the client's encoder adds. */
    static String decode(String base64) throws StandInServer.Fail {
        try {
            return new String(Base64.getMimeDecoder().decode(base64.trim()), "UTF-8");
        } catch (Exception e) {
            throw new StandInServer.Fail("密码格式错误");
        }
    }
}
