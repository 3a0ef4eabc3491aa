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

    private final Store store;

    AccountApi(StandInServer server) {
        this.store = server.store;
        server.route("account/basic.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                double capital = 0, interest = 0;
                for (Store.Tender t : u.tenders) {
                    capital += t.money;
                    interest += t.interest;
                }
                Map<String, Object> d = data();
                d.put("avatar", u.avatar);
                d.put("bank_num", u.cards.size());
                d.put("capital", money(capital));
                d.put("interest", money(interest));
                d.put("collection", money(capital + interest));
                d.put("earn_amount", money(0));
                d.put("today_earn_amount", money(0));
                d.put("use_money", money(u.use_money));
                d.put("no_use_money", money(u.no_use_money));
                d.put("total", money(u.use_money + u.no_use_money + capital + interest));
                d.put("tender_totals", money(capital));
                d.put("realname_status", u.realname == null ? 0 : 1);
                d.put("isauthorize", u.isauthorize);
                d.put("has_set_paypwd", u.paypwd == null ? 0 : 1);
                d.put("is_paypwd_lock", 0);
                d.put("hideMobilePhone", Store.hide(u.phone));
                d.put("unread_count", 0);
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
                d.put("hide_realname", u.realname == null ? "" : u.realname.charAt(0) + "**");
                d.put("hide_card_id", u.card_id == null ? "" : Store.hide(u.card_id));
                d.put("has_set_paypwd", u.paypwd == null ? "0" : "1");
                d.put("email_status", 0);
                d.put("hide_email", "");
                return d;
            }
        });
        moneyRoutes(server);
    }

    private void moneyRoutes(StandInServer server) {
        server.route("account/realnameIdentify.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                if (u.realname != null) throw new StandInServer.Fail("已实名认证");
                String name = req.need("realname", "请输入真实姓名");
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
                    addCard(realname(req), req);
                    return "绑卡成功";
                }
            };

            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                if (req.params.containsKey("session_id")) {
                    Store.User u = realname(req);
                    store.closeSession(req.param("session_id"), "bank", u.phone);
                    addCard(u, req);
                    return data();
                }
                return page.handle(req);
            }
        });
        server.route("account/disableBank.html", new StandInServer.Step("解绑银行卡") {
            String form(StandInServer.Request req) throws StandInServer.Fail {
                return "<p>解绑尾号 " + tail(card(req.user(), req.param("bankNo")).bank_no) + " 的银行卡</p>";
            }

            String run(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                u.cards.remove(card(u, req.param("bankNo")));
                return "解绑成功";
            }
        });
        server.route("account/toRecharge.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = realname(req);
                Map<String, Object> d = data();
                d.put("session_id", store.openSession("recharge", u.phone));
                d.put("isauthorize", u.isauthorize);
                d.put("use_money", money(u.use_money));
                return d;
            }
        });
        server.route("account/authorization.html", new StandInServer.Step("授权") {
            String form(StandInServer.Request req) throws StandInServer.Fail {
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
                if (!u.isauthorize) throw new StandInServer.Fail("请先授权");
                double m = amount(req, 1);
                store.closeSession(req.param("session_id"), "recharge", u.phone);
                u.use_money = Store.round2(u.use_money + m);
                store.log(u, "recharge", "充值", m);
                return "充值成功";
            }
        });
        server.route("account/toCash.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = realname(req);
                Map<String, Object> d = data();
                d.put("banklist", cards(u));
                d.put("use_money", u.use_money);
                d.put("cashfee", CASH_FEE);
                d.put("session_id", store.openSession("cash", u.phone));
                return d;
            }
        });
        server.route("account/doCash.html", new StandInServer.Step("提现") {
            String form(StandInServer.Request req) throws StandInServer.Fail {
                Store.Card c = card(req.user(), req.param("bank_no"));
                return "<p>提现 " + money(amount(req, 1)) + " 元到" + c.bank_name + "尾号 " + tail(c.bank_no)
                        + "，手续费 " + money(CASH_FEE) + " 元</p>";
            }

            String run(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = realname(req);
                Store.Card c = card(u, req.param("bank_no"));
                double m = amount(req, 1);
                if (m + CASH_FEE > u.use_money) throw new StandInServer.Fail("可用余额不足");
                store.closeSession(req.param("session_id"), "cash", u.phone);
                u.use_money = Store.round2(u.use_money - m - CASH_FEE);
                Store.Log l = store.log(u, "cash", "提现", m);
                l.fee = CASH_FEE;
                l.bank_name = c.bank_name;
                l.hide_bank_no = Store.hide(c.bank_no);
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
        if (m < min) throw new StandInServer.Fail("金额不能小于" + money(min) + "元");
        if (Math.round(m * 100) != m * 100) throw new StandInServer.Fail("金额最多两位小数");
        return m;
    }

    private void addCard(Store.User u, StandInServer.Request req) throws StandInServer.Fail {
        String no = req.need("bank_no", "请输入银行卡号").replace(" ", "");
        if (!no.matches("\\d{15,19}")) throw new StandInServer.Fail("银行卡号格式不正确");
        for (Store.Card c : u.cards) {
            if (c.bank_no.equals(no)) throw new StandInServer.Fail("该银行卡已绑定");
        }
        String[] bank = null;
        for (String[] b : BANKS) {
            if (b[0].equals(req.param("id")) || b[1].equals(req.param("bank"))) bank = b;
        }
        if (bank == null) throw new StandInServer.Fail("请选择银行");
        Store.Card c = new Store.Card();
        c.id = Integer.parseInt(bank[0]);
        c.bank_no = no;
        c.bank_name = bank[1];
        c.bank = bank[2];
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
            m.put("can_disable", "1");
            list.add(m);
        }
        return list;
    }

    private static String tail(String no) {
        return no.substring(no.length() - 4);
    }

    /** A log list, one kind or all, newest first. */
    private StandInServer.Handler logs(final String kind, final String key) {
        return new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                List<Object> rows = list();
                for (Store.Log l : req.user().logs) {
                    if (kind != null && !kind.equals(l.kind)) continue;
                    Map<String, Object> m = data();
                    m.put("name", l.name);
                    m.put("type", l.name);
                    m.put("money", l.money);
                    m.put("fee", l.fee);
                    m.put("status", "成功");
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
        return new LinkedHashMap<String, Object>();
    }

    /** Money as the app parses it: a plain numeral with two decimals. */
    static String money(double d) {
        return String.format("%.2f", d);
    }

    static List<Object> list() {
        return new ArrayList<Object>();
    }
}
