package standin.server;

import java.util.List;
import java.util.Map;

/**
 * bond/* (债权转让): a user puts part of a tender on sale at a discount; another user buys it (the
 * last step is a web page), paying the discounted price to the seller and taking over that part of
 * the tender's remaining repayments.
 */
class BondApi {

    /** 折让率 bounds, % */
    static final int APR_L = 0, APR_H = 5;

    /** 起购金额, 元; less only to buy what is left */
    static final double MIN_BOND = 100;

    private final Store store;

    BondApi(StandInServer server) {
        this.store = server.store;
        server.route("bond/saleableBondList.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                List<Object> rows = AccountApi.list();
                Store.User u = req.user();
                for (int i = u.tenders.size() - 1; i >= 0; i--) {
                    Store.Tender t = u.tenders.get(i);
                    if (t.experience || t.money <= 0 || selling(t) != null) continue;
                    Map<String, Object> m = AccountApi.data();
                    m.put("borrow_tender_id", t.id);
                    m.put("borrow_id", t.borrow.id);
                    m.put("uuid", t.borrow.uuid);
                    m.put("type", t.borrow.type);
                    m.put("borrow_name", t.borrow.name);
                    m.put("tender_money", t.money);
                    m.put("remain_money", t.money);
                    m.put("apr", t.borrow.apr);
                    m.put("time_limit", t.borrow.time_limit);
                    m.put("review_time", t.addtime);
                    m.put("hold_days", (Store.now() - t.addtime) / 86400);
                    m.put("next_repayment_time", next(t));
                    m.put("last_repayment_time", AccountApi.end(t, AccountApi.periods(t)));
                    rows.add(m);
                }
                Map<String, Object> d = IndexApi.page(req, rows, "saleable_bond_list");
                d.put("bond_apr_h", APR_H);
                d.put("bond_apr_l", APR_L);
                return d;
            }
        });
        server.route("bond/bondSellProtocolPreview.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                Store.Tender t = tender(u, req.param("borrow_tender_id"));
                double money = number(req, "bond_money"), apr = number(req, "bond_apr");
                return StandInServer.page("债权转让协议", "<p>转让人 " + Store.hide(u.phone) + " 将其持有的" + t.borrow.name
                        + "债权本金 " + AccountApi.money(money) + " 元，以折让率 " + apr + "% 转让，转让价格 "
                        + AccountApi.money(price(money, apr)) + " 元。</p><p>受让人支付转让价格后，该部分本金及其以后各期收益归受让人所有。</p>");
            }
        });
        server.route("bond/addBond.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                Store.Tender t = tender(u, req.param("borrow_tender_id"));
                if (t.experience) throw new StandInServer.Fail("体验金投资不能转让");
                if (selling(t) != null) throw new StandInServer.Fail("该债权正在转让中");
                String name = req.need("bond_name", "请输入债权名称");
                double money = number(req, "bond_money"), apr = number(req, "bond_apr");
                if (money <= 0) throw new StandInServer.Fail("请输入转让本金");
                if (money > t.money) throw new StandInServer.Fail("转让本金不能超过剩余本金");
                if (apr < APR_L || apr > APR_H) throw new StandInServer.Fail("折让率须在" + APR_L + "%~" + APR_H + "%之间");
                Store.Bond b = new Store.Bond();
                b.id = store.newId();
                b.tender = t;
                b.name = name;
                b.money = money;
                b.remain = money;
                b.apr = apr;
                b.addtime = Store.now();
                store.bonds.add(b);
                return AccountApi.data();
            }
        });
        server.route("bond/sellingBondList.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                List<Object> rows = AccountApi.list();
                Store.User u = req.user();
                for (int i = store.bonds.size() - 1; i >= 0; i--) {
                    Store.Bond b = store.bonds.get(i);
                    if (b.tender.user != u || b.status != 1) continue;
                    Map<String, Object> m = AccountApi.data();
                    m.put("id", b.id);
                    m.put("bond_name", b.name);
                    m.put("bond_money", b.money);
                    m.put("transfer", price(b.money, b.apr));
                    m.put("apr", b.tender.borrow.apr);
                    m.put("addtime", b.addtime);
                    m.put("progress", progress(b));
                    m.put("next_repayment_time", next(b.tender));
                    rows.add(m);
                }
                return IndexApi.page(req, rows, "selling_bond_list");
            }
        });
        server.route("bond/stopBond.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.Bond b = bond(req.param("id"));
                if (b.tender.user != req.user()) throw new StandInServer.Fail("债权不存在");
                if (b.status != 1) throw new StandInServer.Fail("该债权已不在转让中");
                b.status = 3;
                return AccountApi.data();
            }
        });
        server.route("bond/soldBondList.html", sales(true, "sold_bond_list"));
        server.route("bond/boughtBondList.html", sales(false, "bought_bond_list"));
        server.route("bond/detail.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.Bond b = bond(req.param("id"));
                Map<String, Object> d = AccountApi.data();
                d.put("id", b.id);
                d.put("bond_name", b.name);
                d.put("borrow_name", b.tender.borrow.name);
                d.put("progress", progress(b));
                d.put("apr", b.tender.borrow.apr);
                d.put("next_repayment_time", next(b.tender));
                d.put("remain_money", b.remain);
                d.put("status", b.status);
                d.put("bond_money", b.money);
                d.put("bond_apr", b.apr);
                d.put("transfer", price(b.money, b.apr));
                d.put("addtime", b.addtime);
                return d;
            }
        });
        server.route("bond/tenderList.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.Bond b = bond(req.param("id"));
                List<Object> rows = AccountApi.list();
                for (int i = b.sales.size() - 1; i >= 0; i--) {
                    Store.Sale s = b.sales.get(i);
                    Map<String, Object> r = AccountApi.data();
                    r.put("username", Store.hide(s.buyer.phone));
                    r.put("addtime", String.valueOf(s.addtime));
                    r.put("money", s.money);
                    rows.add(r);
                }
                return IndexApi.page(req, rows, "tender_list");
            }
        });
        server.route("bond/toBond.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                bond(req.param("id"));
                Map<String, Object> d = AccountApi.data();
                d.put("use_money", u.use_money);
                d.put("isauthorize", u.isauthorize);
                d.put("min_bond_money", (int) MIN_BOND);
                d.put("session_id", store.openSession("bond", u.phone));
                return d;
            }
        });
        server.route("bond/doBond.html", new StandInServer.Step("购买债权") {
            String form(StandInServer.Request req) throws StandInServer.Fail {
                Store.Bond b = bond(req.param("id"));
                double money = number(req, "money");
                return "<p>购买" + b.name + "本金 " + AccountApi.money(money) + " 元，折让率 " + b.apr + "%，支付 "
                        + AccountApi.money(price(money, b.apr)) + " 元</p>";
            }

            String run(StandInServer.Request req) throws StandInServer.Fail {
                buy(req);
                return "购买成功";
            }
        });
    }

    /**
     * The buyer pays the discounted price to the seller; the bought principal, with its share of
     * the interest, leaves the seller's tender for a tender of the buyer's on the same product
     * and dates.
     */
    private void buy(StandInServer.Request req) throws StandInServer.Fail {
        Store.User buyer = req.user();
        if (!buyer.isauthorize) throw new StandInServer.Fail("请先授权");
        Store.Bond b = bond(req.param("id"));
        Store.Tender t = b.tender;
        if (b.status != 1) throw new StandInServer.Fail("该债权已不在转让中");
        if (t.user == buyer) throw new StandInServer.Fail("不能购买自己转让的债权");
        double money = number(req, "money");
        if (money <= 0) throw new StandInServer.Fail("请输入购买本金");
        if (money > b.remain) throw new StandInServer.Fail("购买本金不能超过剩余可购本金");
        if (money < MIN_BOND && money < b.remain) throw new StandInServer.Fail("最低购买" + (int) MIN_BOND + "元");
        double price = price(money, b.apr);
        if (price > buyer.use_money) throw new StandInServer.Fail("可用余额不足，请先充值");
        store.closeSession(req.param("session_id"), "bond", buyer.phone);

        Store.Sale s = new Store.Sale();
        s.buyer = buyer;
        s.money = money;
        s.price = price;
        s.interest = Store.round2(t.interest * money / t.money);
        s.addtime = Store.now();
        b.sales.add(s);
        b.remain = Store.round2(b.remain - money);
        if (b.remain <= 0) b.status = 2;

        Store.Tender n = new Store.Tender();
        n.id = store.newId();
        n.borrow = t.borrow;
        n.user = buyer;
        n.money = money;
        n.interest = s.interest;
        n.addtime = t.addtime;
        buyer.tenders.add(n);
        t.borrow.tenders.add(n);
        t.money = Store.round2(t.money - money);
        t.interest = Store.round2(t.interest - s.interest);
        if (t.money <= 0) {
            t.user.tenders.remove(t);
            t.borrow.tenders.remove(t);
        }

        buyer.use_money = Store.round2(buyer.use_money - price);
        t.user.use_money = Store.round2(t.user.use_money + price);
        store.log(buyer, "invest", "购买债权 " + b.name, price);
        store.log(t.user, "bond", "债权转让 " + b.name, price);
    }

    /** The seller's sales (sold) or the buyer's purchases, newest first. */
    private StandInServer.Handler sales(final boolean sold, final String key) {
        return new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                List<Object> rows = AccountApi.list();
                for (int i = store.bonds.size() - 1; i >= 0; i--) {
                    Store.Bond b = store.bonds.get(i);
                    for (int j = b.sales.size() - 1; j >= 0; j--) {
                        Store.Sale s = b.sales.get(j);
                        if ((sold ? b.tender.user : s.buyer) != u) continue;
                        Map<String, Object> m = AccountApi.data();
                        m.put("id", b.id);
                        m.put("bond_name", b.name);
                        m.put(sold ? "bond_money" : "tender_money", s.money);
                        m.put("bond_apr", b.apr);
                        m.put("transfer", s.price);
                        m.put("pay_interest", s.interest);
                        if (sold) {
                            m.put("manage_fee", 0);
                            m.put("redemption", s.price);
                        }
                        m.put("addtime", s.addtime);
                        rows.add(m);
                    }
                }
                return IndexApi.page(req, rows, key);
            }
        };
    }

    /** The price of principal at a discount of apr %, as the buy screen works it out. */
    private static double price(double money, double apr) {
        return Store.round2(money - Store.round2(money * apr / 100));
    }

    private static int progress(Store.Bond b) {
        return (int) Math.round((b.money - b.remain) * 100 / b.money);
    }

    /** The next instalment's date, in seconds: the first still to come, else the last. */
    private static long next(Store.Tender t) {
        int n = AccountApi.periods(t);
        for (int k = 1; k < n; k++) {
            if (AccountApi.end(t, k) > Store.now()) return AccountApi.end(t, k);
        }
        return AccountApi.end(t, n);
    }

    private static double number(StandInServer.Request req, String name) throws StandInServer.Fail {
        try {
            return Double.parseDouble(req.param(name));
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail("请输入金额");
        }
    }

    /** The bond on sale under a tender, or null. */
    private Store.Bond selling(Store.Tender t) {
        for (Store.Bond b : store.bonds) {
            if (b.tender == t && b.status == 1) return b;
        }
        return null;
    }

    private Store.Bond bond(String id) throws StandInServer.Fail {
        for (Store.Bond b : store.bonds) {
            if (String.valueOf(b.id).equals(id)) return b;
        }
        throw new StandInServer.Fail("债权不存在");
    }

    private static Store.Tender tender(Store.User u, String id) throws StandInServer.Fail {
        for (Store.Tender t : u.tenders) {
            if (String.valueOf(t.id).equals(id)) return t;
        }
        throw new StandInServer.Fail("债权不存在");
    }
}
