package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * account/*: the account's figures and security summary, real name, bank cards, recharge and
 * withdraw (their steps are web pages), and the money logs.
 */
class AccountApi {

    /** 提现手续费 per withdrawal, 元 */
    static final double CASH_FEE = 2;

    /** Banks a card can be of: id (the app's bank_ic_<id> icon), name, code. */
    static final String[][] BANKS = {{"1", "工商银行", "ICBC"}, {"2", "农业银行", "ABC"}, {"3", "中国银行", "BOC"},
            {"4", "建设银行", "CCB"}, {"5", "交通银行", "BCM"}, {"7", "招商银行", "CMB"}};

    /**
     * Shared Store taken from the server; every route reads and changes users, sessions and
     * uploads through it.
     */
    private final Store store;

    /**
     * All routes are registered here at construction: the two read-only summaries directly, the
     * rest through the three helpers called below.
     */
    AccountApi(StandInServer server) {
        this.store = server.store;
        server.route("account/basic.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                double capital = 0, interest = 0;
                for (Store.Tender t : u.tenders) {
                    // Experience tenders add their interest but not their money: a 1000 experience
                    // tender earning 5 adds 0 to capital and 5 to interest.
                    capital += t.experience ? 0 : t.money;
                    interest += t.interest;
                }
                Map<String, Object> d = data();
                d.put("avatar", u.avatar);
                d.put("bank_num", u.cards.size());
                d.put("capital", money(capital));
                d.put("interest", money(interest));
                d.put("collection", money(capital + interest));
                // Earnings are always reported as 0.00.
                d.put("earn_amount", money(0));
                d.put("today_earn_amount", money(0));
                d.put("use_money", money(u.use_money));
                d.put("no_use_money", money(u.no_use_money));
                // For example use_money 100, no_use_money 20, capital 1000 and interest 15 give a
                // total of 1135.00, while collection above is 1015.00.
                d.put("total", money(u.use_money + u.no_use_money + capital + interest));
                d.put("tender_totals", money(capital));
                d.put("realname_status", u.realname == null ? 0 : 1);
                d.put("isauthorize", u.isauthorize);
                d.put("has_set_paypwd", u.paypwd == null ? 0 : 1);
                d.put("is_paypwd_lock", 0);
                d.put("hideMobilePhone", Store.hide(u.phone));
                int unread = 0;
                // Only status 0 counts as unread.
                for (Store.Message m : u.messages) unread += m.status == 0 ? 1 : 0;
                d.put("unread_count", unread);
                return d;
            }
        });
        server.route("account/securityInfo.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                Map<String, Object> d = data();
                d.put("avatar", u.avatar);
                d.put("username", u.phone);
                d.put("hide_phone", Store.hide(u.phone));
                d.put("realname_status", u.realname == null ? 0 : 1);
                // Only the first character of the real name is shown, followed by two asterisks.
                d.put("hide_realname", u.realname == null ? "" : u.realname.charAt(0) + "**");
                d.put("hide_card_id", u.card_id == null ? "" : Store.hide(u.card_id));
                // The flag is the string "0" or "1" here, while basic.html sends the same fact as
                // an int.
                d.put("has_set_paypwd", u.paypwd == null ? "0" : "1");
                d.put("email_status", 0);
                d.put("hide_email", "");
                return d;
            }
        });
        moneyRoutes(server);
        securityRoutes(server);
        recordRoutes(server);
    }

    private void securityRoutes(StandInServer server) {
        server.route("account/modifyPwd.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                // The old password is compared in decoded form and the new one is stored decoded
                // too, so u.pwd holds decoded text.
                if (!Store.decode(req.need("old_pwd", "请输入原密码")).equals(u.pwd)) throw new StandInServer.Fail("原密码错误");
                u.pwd = Store.decode(req.need("new_pwd", "请输入新密码"));
                return data();
            }
        });
        server.route("account/modifyPaypwd.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                // new_paypwd is read before the type check, so a request without it fails first,
                // even when setting.
                String newPaypwd = Store.decode(req.need("new_paypwd", "请输入新交易密码"));
                // With type setPayPwd only a first setting is allowed; any other type must give
                // the current pay password as old_paypwd.
                if ("setPayPwd".equals(req.param("type"))) {
                    if (u.paypwd != null) throw new StandInServer.Fail("交易密码已设置");
                } else if (u.paypwd == null || !u.paypwd.equals(Store.decode(req.param("old_paypwd")))) {
                    throw new StandInServer.Fail("原交易密码错误");
                }
                u.paypwd = newPaypwd;
                return data();
            }
        });
        server.route("upload/avatar.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                req.user();
                byte[] file = req.files.get("file");
                // A missing or empty file part is refused; otherwise the bytes are kept in
                // store.uploads under a fresh id.
                if (file == null || file.length == 0) throw new StandInServer.Fail("请选择图片");
                String id = String.valueOf(store.newId());
                store.uploads.put(id, file);
                Map<String, Object> d = data();
                // The URL points back at upload/img.html under this server's root, which serves
                // the bytes by that id.
                d.put("imgUrl", req.root + "upload/img.html?id=" + id);
                return d;
            }
        });
        server.route("upload/img.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                // No user is looked up here, and the bytes are always labelled image/jpeg.
                byte[] img = store.uploads.get(req.param("id"));
                if (img == null) throw new StandInServer.Fail("图片不存在");
                return new StandInServer.Binary("image/jpeg", img);
            }
        });
        server.route("account/uploadAvatar.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                // The given imgUrl text becomes the avatar as it is; nothing checks that it came
                // from upload/avatar.html.
                req.user().avatar = req.need("imgUrl", "请先上传头像");
                return data();
            }
        });
    }

    /** The user's tenders and their repay plans. */
    private void recordRoutes(StandInServer server) {
        server.route("account/investRecordList.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                List<Object> rows = list();
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Tenders are walked from the end of the list back, so the last added comes first.
                for (int i = req.user().tenders.size() - 1; i >= 0; i--) {
                    Store.Tender t = req.user().tenders.get(i);
                    // Nothing is repaid yet: every tender is repaying (1).
                    if (!req.param("status").isEmpty() && !"1".equals(req.param("status"))) continue;
                    Map<String, Object> m = data();
                    m.put("uuid", t.borrow.uuid);
                    m.put("borrow_name", t.borrow.name);
                    m.put("money", t.money);
                    m.put("apr", String.valueOf(t.borrow.apr));
                    m.put("up_apr", String.valueOf(t.upApr));
                    m.put("up_award", String.valueOf(t.borrow.award));
                    m.put("interest", t.interest);
                    m.put("wait_interest", t.interest);
                    m.put("repayment_yes_interest", 0);
                    m.put("status", 1);
                    m.put("status_str", "回款中");
                    // addtime is in seconds, so it is multiplied by 1000 for Date; add_time is
                    // sent in milliseconds, unformatted.
                    m.put("start_date", f.format(new java.util.Date(t.addtime * 1000)));
                    // The end date is the due time of the last instalment, which end makes exactly
                    // addtime plus the whole term.
                    m.put("end_date", f.format(new java.util.Date(end(t, periods(t)) * 1000)));
                    m.put("add_time", t.addtime * 1000);
                    rows.add(m);
                }
                return IndexApi.page(req, rows, "invest_record_list");
            }
        });
        server.route("account/investRepayPlan.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                List<Object> rows = list();
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
                // A status of 1 gives an empty page; any other value lists every instalment of
                // every tender.
                if (!"1".equals(req.param("status"))) {
                    for (Store.Tender t : req.user().tenders) {
                        int n = periods(t);
                        for (int k = 1; k <= n; k++) {
                            Map<String, Object> m = data();
                            m.put("borrow_name", t.borrow.name);
                            m.put("period1", k);
                            m.put("period2", n);
                            boolean last = k == n;
                            // Capital per instalment: none for experience tenders, an equal share
                            // for style 1, else the whole sum on the last one; 3000 over 3 gives
                            // 1000 each for style 1 and 0, 0, 3000 for style 3.
                            double capital = t.experience ? 0 : t.borrow.style == 1 ? t.money / n : last ? t.money : 0;
                            m.put("capital", Store.round2(capital));
                            // Interest is split evenly across the instalments.
                            m.put("interest", Store.round2(t.interest / n));
                            m.put("repayment_time", f.format(new java.util.Date(end(t, k) * 1000)));
                            rows.add(m);
                        }
                    }
                }
                return IndexApi.page(req, rows, "invest_repay_plan");
            }
        });
    }

    /** Instalments: monthly for styles 1 and 3 over months, else one at the end. */
    static int periods(Store.Tender t) {
        // A 6-month style 1 borrow gives 6; a day-based borrow, or a month-based one of another
        // style, gives 1.
        return t.borrow.borrow_time_type == 0 && (t.borrow.style == 1 || t.borrow.style == 3) ? t.borrow.time_limit : 1;
    }

    /** When instalment k of n falls due, in seconds. */
    static long end(Store.Tender t, int k) {
        // The term in seconds is time_limit days when borrow_time_type is 1, else time_limit
        // months of 30 days.
        long term = t.borrow.borrow_time_type == 1 ? t.borrow.time_limit * 86400L : t.borrow.time_limit * 30 * 86400L;
        // Instalment k is due term·k/periods after addtime: a 3-month, 3-instalment borrow has a
        // term of 7776000, so instalment 1 falls 2592000 seconds (30 days) after addtime.
        return t.addtime + term * k / periods(t);
    }

    private void moneyRoutes(StandInServer server) {
        server.route("account/realnameIdentify.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                // Real-name data can be set once only; a second request fails.
                if (u.realname != null) throw new StandInServer.Fail("已实名认证");
                String name = req.need("realname", "请输入真实姓名");
                // Upper-casing first lets a lower-case x pass the pattern of 17 digits plus a
                // digit or X, or 15 digits.
                String card = req.need("card_id", "请输入身份证号").toUpperCase();
                if (!card.matches("\\d{17}[\\dX]|\\d{15}")) throw new StandInServer.Fail("身份证号格式不正确");
                u.realname = name;
                u.card_id = card;
                return data();
            }
        });
        server.route("account/banklist.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                Map<String, Object> d = data();
                d.put("banklist", cards(u));
                d.put("bank_num", u.cards.size());
                return d;
            }
        });
        server.route("account/toAddBank.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = realname(req);
                List<Object> banks = list();
                for (String[] b : BANKS) {
                    Map<String, Object> m = data();
                    m.put("id", Integer.parseInt(b[0]));
                    m.put("name", b[1]);
                    m.put("nid", b[2]);
                    banks.add(m);
                }
                Map<String, Object> d = data();
                d.put("supports_bank_list", banks);
                d.put("realname", u.realname);
                // Opens a bank session for this phone; addBank's run closes it by this session_id,
                // so this route must come first.
                d.put("session_id", store.openSession("bank", u.phone));
                return d;
            }
        });
        server.route("account/addBank.html", new StandInServer.Handler() {
            final StandInServer.Step page = new StandInServer.Step("添加银行卡") {
                String form(StandInServer.Request req) throws StandInServer.Fail {
                    realname(req);
                    StringBuilder sb = new StringBuilder("<p>银行 <select name=\"id\">");
                    for (String[] b : BANKS) sb.append("<option value=\"").append(b[0]).append("\">").append(b[1]).append("</option>");
                    return sb.append("</select></p><p>卡号 <input name=\"bank_no\"></p>").toString();
                }

                String run(StandInServer.Request req) throws StandInServer.Fail {
                    Store.User u = realname(req);
                    // closeSession is called before addCard, so it runs even when the card then
                    // fails its checks.
                    store.closeSession(req.param("session_id"), "bank", u.phone);
                    addCard(u, req);
                    return "绑卡成功";
                }
            };

            /** The page, or with the card's fields and no confirm, the API call of the app's own form. */
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                // A request with confirm always takes the Step path, even when it also carries
                // bank_no.
                if (!req.params.containsKey("confirm") && req.params.containsKey("bank_no")) {
                    page.run(req);
                    return data();
                }
                return page.handle(req);
            }
        });
        server.route("account/disableBank.html", new StandInServer.Step("解绑银行卡") {
            String form(StandInServer.Request req) throws StandInServer.Fail {
                // An unknown bankNo makes card fail before anything is shown or removed.
                return "<p>解绑尾号 " + tail(card(req.user(), req.param("bankNo")).bank_no) + " 的银行卡</p>";
            }

            String run(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                // Removes the Card object card found, the first with that number; addCard keeps
                // numbers unique per user.
                u.cards.remove(card(u, req.param("bankNo")));
                return "解绑成功";
            }
        });
        server.route("account/toRecharge.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = realname(req);
                Map<String, Object> d = data();
                // Session kind recharge; doRecharge's run closes it by session_id.
                d.put("session_id", store.openSession("recharge", u.phone));
                d.put("isauthorize", u.isauthorize);
                d.put("use_money", money(u.use_money));
                return d;
            }
        });
        server.route("account/authorization.html", new StandInServer.Step("授权") {
            String form(StandInServer.Request req) throws StandInServer.Fail {
                // The form adds the authorized line once isauthorize is set; run needs a real name
                // and sets the flag, which nothing in this file clears.
                return "<p>授权本平台在您投资、充值、提现时代您办理资金划转。</p>" + (req.user().isauthorize ? "<p>已授权</p>" : "");
            }

            String run(StandInServer.Request req) throws StandInServer.Fail {
                realname(req).isauthorize = true;
                return "授权成功";
            }
        });
        server.route("account/doRecharge.html", new StandInServer.Step("充值") {
            String form(StandInServer.Request req) throws StandInServer.Fail {
                return "<p>充值金额 " + money(amount(req, 1)) + " 元</p>";
            }

            String run(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = realname(req);
                // Order: authorization, then the amount, then the session is closed, and only then
                // is the balance credited, logged and messaged.
                if (!u.isauthorize) throw new StandInServer.Fail("请先授权");
                double m = amount(req, 1);
                store.closeSession(req.param("session_id"), "recharge", u.phone);
                // The new balance goes through Store.round2 after the sum.
                u.use_money = Store.round2(u.use_money + m);
                store.log(u, "recharge", "充值", m);
                store.message(u, "充值成功", "您已成功充值 " + money(m) + " 元。");
                return "充值成功";
            }
        });
        server.route("account/toCash.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = realname(req);
                Map<String, Object> d = data();
                d.put("banklist", cards(u));
                // use_money goes out as a raw number here, not through money().
                d.put("use_money", u.use_money);
                d.put("cashfee", CASH_FEE);
                d.put("session_id", store.openSession("cash", u.phone));
                return d;
            }
        });
        server.route("account/doCash.html", new StandInServer.Step("提现") {
            String form(StandInServer.Request req) throws StandInServer.Fail {
                // The confirm form needs the card and a valid amount but, unlike run, no real
                // name.
                Store.Card c = card(req.user(), req.param("bank_no"));
                return "<p>提现 " + money(amount(req, 1)) + " 元到" + c.bank_name + "尾号 " + tail(c.bank_no)
                        + "，手续费 " + money(CASH_FEE) + " 元</p>";
            }

            String run(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = realname(req);
                Store.Card c = card(u, req.param("bank_no"));
                double m = amount(req, 1);
                // The fee must fit too: with 100 available, 98 passes and leaves 0, while 98.01
                // fails.
                if (m + CASH_FEE > u.use_money) throw new StandInServer.Fail("可用余额不足");
                store.closeSession(req.param("session_id"), "cash", u.phone);
                // The balance loses both amount and fee, while the log's money is the amount alone
                // with the fee stored beside it.
                u.use_money = Store.round2(u.use_money - m - CASH_FEE);
                Store.Log l = store.log(u, "cash", "提现", m);
                l.fee = CASH_FEE;
                l.bank_name = c.bank_name;
                l.hide_bank_no = Store.hide(c.bank_no);
                store.message(u, "提现申请成功", "您申请提现 " + money(m) + " 元，手续费 " + money(CASH_FEE) + " 元。");
                return "提现申请成功";
            }
        });
        server.route("account/rechargeLogList.html", logs("recharge", "recharge_log_list"));
        server.route("account/cashLogList.html", logs("cash", "cash_log_list"));
        server.route("account/logList.html", logs(null, "log_list"));
    }

    /** The user, who must have a real name. */
    private Store.User realname(StandInServer.Request req) throws StandInServer.Fail {
        Store.User u = req.user();
        if (u.realname == null) throw new StandInServer.Fail("请先实名认证");
        return u;
    }

    /** The money param: a positive amount of at most two decimals, at least min. */
    private static double amount(StandInServer.Request req, double min) throws StandInServer.Fail {
        double m;
        try {
            m = Double.parseDouble(req.param("money"));
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail("请输入金额");
        }
        // With min 1, an amount of 0.5 fails here.
        if (m < min) throw new StandInServer.Fail("金额不能小于" + money(min) + "元");
        // Two decimals at most: 12.5 gives 1250, a whole number, and passes; 12.345 gives a
        // product that is not whole and fails.
        if (Math.round(m * 100) != m * 100) throw new StandInServer.Fail("金额最多两位小数");
        return m;
    }

    private void addCard(Store.User u, StandInServer.Request req) throws StandInServer.Fail {
        // Spaces are removed before the 15 to 19 digit check, so a number typed in groups is
        // accepted.
        String no = req.need("bank_no", "请输入银行卡号").replace(" ", "");
        if (!no.matches("\\d{15,19}")) throw new StandInServer.Fail("银行卡号格式不正确");
        // Only this user's own cards are checked for the same number.
        for (Store.Card c : u.cards) {
            if (c.bank_no.equals(no)) throw new StandInServer.Fail("该银行卡已绑定");
        }
        String[] bank = null;
        // A bank matches by id param or by name in the bank param; the loop never stops early, so
        // if both match different banks the later one in BANKS wins.
        for (String[] b : BANKS) {
            if (b[0].equals(req.param("id")) || b[1].equals(req.param("bank"))) bank = b;
        }
        if (bank == null) throw new StandInServer.Fail("请选择银行");
        Store.Card c = new Store.Card();
        // The card's id is its bank's id, so two cards of one bank share an id.
        c.id = Integer.parseInt(bank[0]);
        c.bank_no = no;
        c.bank_name = bank[1];
        c.bank = bank[2];
        // Province and city are copied as given, unchecked.
        c.province = req.param("province");
        c.city = req.param("city");
        u.cards.add(c);
    }

    private static Store.Card card(Store.User u, String bankNo) throws StandInServer.Fail {
        for (Store.Card c : u.cards) {
            if (c.bank_no.equals(bankNo)) return c;
        }
        throw new StandInServer.Fail("银行卡不存在");
    }

    private static List<Object> cards(Store.User u) {
        List<Object> list = list();
        for (Store.Card c : u.cards) {
            Map<String, Object> m = data();
            m.put("id", c.id);
            m.put("bank_name", c.bank_name);
            m.put("bank_no", c.bank_no);
            m.put("hide_bank_no", Store.hide(c.bank_no));
            // Every card is marked as removable.
            m.put("can_disable", "1");
            list.add(m);
        }
        return list;
    }

    private static String tail(String no) {
        // The last four characters of the number, as shown in the confirm forms.
        return no.substring(no.length() - 4);
    }

    /** A log list, one kind or all, newest first. */
    private StandInServer.Handler logs(final String kind, final String key) {
        return new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                List<Object> rows = list();
                for (Store.Log l : req.user().logs) {
                    // A null kind keeps every log; otherwise only logs of that kind are listed.
                    if (kind != null && !kind.equals(l.kind)) continue;
                    Map<String, Object> m = data();
                    m.put("name", l.name);
                    // name and type carry the same text.
                    m.put("type", l.name);
                    m.put("money", l.money);
                    m.put("fee", l.fee);
                    // Every log gets the same fixed success status.
                    m.put("status", "成功");
                    // The all-logs list sends addtime as raw seconds; the per-kind lists send a
                    // formatted date.
                    m.put("addtime", kind == null ? String.valueOf(l.addtime)
                            : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(l.addtime * 1000)));
                    m.put("bank_name", l.bank_name);
                    m.put("hide_bank_no", l.hide_bank_no);
                    rows.add(m);
                }
                return IndexApi.page(req, rows, key);
            }
        };
    }

    static Map<String, Object> data() {
        // LinkedHashMap keeps keys in the order they are put.
        return new LinkedHashMap<String, Object>();
    }

    /** Money as the app parses it: a plain numeral with two decimals. */
    static String money(double d) {
        // Rounded to two decimals: money(2) gives "2.00" and money(1234.5) gives "1234.50".
        return String.format("%.2f", d);
    }

    static List<Object> list() {
        return new ArrayList<Object>();
    }
}
