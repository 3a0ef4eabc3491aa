package standin.server;

import java.util.List;
import java.util.Map;

/**
 * invest/*: buying a product or copies of a flow product (their last step is a web page) and the
 * user's coupons.
 */
class InvestApi {

    private final Store store;

    InvestApi(StandInServer server) {
        this.store = server.store;
        server.route("invest/toInvest.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                Store.Borrow b = store.borrow(req.param("id"), req.param("uuid"));
                Map<String, Object> d = AccountApi.data();
                d.put("account_wait", String.valueOf(b.account_wait));
                d.put("lowest_account", String.valueOf(b.lowest_account));
                d.put("most_account", b.most_account);
                d.put("use_money", u.use_money);
                d.put("bank_num", u.cards.size());
                d.put("is_directional", "0");
                d.put("timelimit", days(b));
                d.put("session_id", store.openSession("invest", u.phone));
                d.put("yjs_rate", b.apr);
                d.put("national_rate", 1.5);
                d.put("bb_rate", 2.5);
                List<Object> red = coupons(u, "red", true);
                List<Object> rate = coupons(u, "rate", true);
                List<Object> exp = coupons(u, "exp", true);
                d.put("red_envelope_count", red.size());
                d.put("up_rate_count", rate.size());
                d.put("experience_count", exp.size());
                d.put("red_package_list", red);
                d.put("up_rate_list", rate);
                d.put("experiences", exp);
                return d;
            }
        });
        server.route("invest/doInvest.html", new StandInServer.Step("投资") {
            String form(StandInServer.Request req) throws StandInServer.Fail {
                Store.Borrow b = store.borrow(req.param("id"), req.param("uuid"));
                return "<p>投资 " + b.name + " " + AccountApi.money(money(req)) + " 元</p>";
            }

            String run(StandInServer.Request req) throws StandInServer.Fail {
                invest(req);
                return "投资成功";
            }
        });
        server.route("index/experience.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.Borrow b = store.borrow(req.param("id"), req.param("uuid"));
                Map<String, Object> d = AccountApi.data();
                d.put("id", b.id);
                d.put("uuid", b.uuid);
                d.put("name", b.name);
                d.put("apr", String.valueOf(b.apr));
                d.put("time_limit", b.time_limit);
                d.put("borrow_time_type", b.borrow_time_type);
                d.put("status", b.status);
                d.put("content", b.content);
                Store.User u = store.byToken(req.param("token"));
                double avail = 0;
                StringBuilder ids = new StringBuilder();
                if (u != null) {
                    for (Store.Coupon c : usable(u, "exp")) {
                        avail += c.amount;
                        ids.append(ids.length() == 0 ? "" : ",").append(c.id);
                    }
                    d.put("session_id", store.openSession("experience", u.phone));
                }
                d.put("availAmount", AccountApi.money(avail));
                d.put("experienceStr", ids.toString());
                return d;
            }
        });
        server.route("invest/experienceTender.html", new StandInServer.Step("体验标投资") {
            String form(StandInServer.Request req) throws StandInServer.Fail {
                return "<p>使用体验金 " + req.param("money") + " 元投资体验标</p>";
            }

            String run(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                Store.Borrow b = store.borrow("", req.param("uuid"));
                List<Store.Coupon> coupons = new java.util.ArrayList<Store.Coupon>();
                double money = 0;
                for (String id : req.need("experienceStr", "没有可用的体验金").split(",")) {
                    Store.Coupon c = coupon(u, "exp", id.trim());
                    coupons.add(c);
                    money += c.amount;
                }
                store.closeSession(req.param("session_id"), "experience", u.phone);
                for (Store.Coupon c : coupons) c.status = 1;
                tender(u, b, money, b.apr).experience = true;
                return "体验标投标成功";
            }
        });
        flowRoutes(server);
        autoRoutes(server);
        server.route("invest/redEnvelopeList.html", list("red", "red_envelope_list"));
        server.route("invest/upRateList.html", list("rate", "up_rate_list"));
        server.route("invest/experienceList.html", list("exp", "experience_list"));
    }

    private static double money(StandInServer.Request req) throws StandInServer.Fail {
        try {
            return Double.parseDouble(req.param("money"));
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail("请输入投资金额");
        }
    }

    /** The term in days. */
    private static int days(Store.Borrow b) {
        return b.borrow_time_type == 1 ? b.time_limit : b.time_limit * 30;
    }

    private void invest(StandInServer.Request req) throws StandInServer.Fail {
        Store.User u = req.user();
        Store.Borrow b = store.borrow(req.param("id"), req.param("uuid"));
        double money = money(req);
        if (b.status != 1 || b.account_wait <= 0) throw new StandInServer.Fail("该项目已满标");
        if (b.put_start_time > Store.now()) throw new StandInServer.Fail("该项目尚未开始");
        if (b.category == 1 && !u.tenders.isEmpty()) throw new StandInServer.Fail("该项目仅限新手投资");
        if (money > b.account_wait) throw new StandInServer.Fail("投资金额不能大于剩余可投金额");
        if (money < b.lowest_account && money < b.account_wait) {
            throw new StandInServer.Fail("投资金额不能小于起投金额" + b.lowest_account + "元");
        }
        if (b.most_account > 0 && money > b.most_account) throw new StandInServer.Fail("投资金额超过单笔上限");
        Store.Coupon red = coupon(u, "red", req.param("red_envelope_ids"));
        if (red != null && (money < red.limitTenderAmount || days(b) < red.limitBorrowTime)) {
            throw new StandInServer.Fail("该红包不满足使用条件");
        }
        Store.Coupon rate = coupon(u, "rate", req.param("up_rate_id"));
        double paid = Store.round2(money - (red == null ? 0 : red.amount));
        if (paid > u.use_money) throw new StandInServer.Fail("可用余额不足，请先充值");
        store.closeSession(req.param("session_id"), "invest", u.phone);

        u.use_money = Store.round2(u.use_money - paid);
        if (red != null) red.status = 1;
        if (rate != null) rate.status = 1;
        double upApr = rate == null ? 0 : rate.amount;
        Store.Tender t = tender(u, b, money, b.apr + b.award + upApr);
        t.red = red == null ? 0 : red.amount;
        t.upApr = upApr;
        raise(b, money);
        store.log(u, "invest", "投资 " + b.name, paid);
        store.message(u, "投资成功", "您已成功投资" + b.name + " " + AccountApi.money(money) + " 元。");
    }

    /** Records a tender of the user's in the product, earning apr % a year. */
    private Store.Tender tender(Store.User u, Store.Borrow b, double money, double apr) {
        Store.Tender t = new Store.Tender();
        t.id = store.newId();
        t.borrow = b;
        t.user = u;
        t.money = money;
        t.interest = interest(b, money, apr);
        t.addtime = Store.now();
        b.tenders.add(t);
        u.tenders.add(t);
        return t;
    }

    /** Takes the money off what the product has left; a product with nothing left is full. */
    private static void raise(Store.Borrow b, double money) {
        b.account_wait = Store.round2(b.account_wait - money);
        if (b.account_wait <= 0) b.status = 3;
    }

    /** The interest a tender earns: equal monthly instalments for style 1, else simple interest. */
    static double interest(Store.Borrow b, double money, double apr) {
        double rate = apr / 100;
        if (b.borrow_time_type == 1) return Store.round2(money * rate * b.time_limit / 365);
        if (b.style == 1) {
            double r = rate / 12, pow = Math.pow(1 + r, b.time_limit);
            return Store.round2(money * r * pow / (pow - 1) * b.time_limit - money);
        }
        return Store.round2(money * rate * b.time_limit / 12);
    }

    /** The user's unused coupon of the given id, or null when the id is empty or 0. */
    private static Store.Coupon coupon(Store.User u, String kind, String id) throws StandInServer.Fail {
        if (id.isEmpty() || "0".equals(id)) return null;
        for (Store.Coupon c : u.coupons) {
            if (kind.equals(c.kind) && String.valueOf(c.id).equals(id)) {
                if (c.status != 0 || c.expired_time < Store.now()) throw new StandInServer.Fail("该券已使用或已过期");
                return c;
            }
        }
        throw new StandInServer.Fail("券不存在");
    }

    /** The user's unused, unexpired coupons of a kind. */
    private static List<Store.Coupon> usable(Store.User u, String kind) {
        List<Store.Coupon> list = new java.util.ArrayList<Store.Coupon>();
        for (Store.Coupon c : u.coupons) {
            if (kind.equals(c.kind) && c.status == 0 && c.expired_time >= Store.now()) list.add(c);
        }
        return list;
    }

    /** 流转标: bought by copies of each_money. */
    private void flowRoutes(StandInServer server) {
        server.route("invest/flowDetail.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.Borrow f = flow(req);
                Map<String, Object> d = IndexApi.homeProduct(f);
                d.put("style", f.style);
                d.put("each_money", f.each_money);
                d.put("total_copies", (int) Math.round(f.account / f.each_money));
                d.put("remain_copies", remainCopies(f));
                d.put("lowest_copies", 1);
                return d;
            }
        });
        server.route("invest/toFlowInvest.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                flow(req);
                Map<String, Object> d = AccountApi.data();
                d.put("use_money", u.use_money);
                d.put("isauthorize", u.isauthorize);
                d.put("session_id", store.openSession("flow", u.phone));
                return d;
            }
        });
        server.route("invest/doFlowInvest.html", new StandInServer.Step("购买流转标") {
            String form(StandInServer.Request req) throws StandInServer.Fail {
                Store.Borrow f = flow(req);
                int copies = copies(req, f);
                return "<p>购买 " + f.name + " " + copies + " 份，共 " + AccountApi.money(copies * f.each_money) + " 元</p>";
            }

            String run(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                if (!u.isauthorize) throw new StandInServer.Fail("请先授权");
                Store.Borrow f = flow(req);
                double money = Store.round2(copies(req, f) * f.each_money);
                if (money > u.use_money) throw new StandInServer.Fail("可用余额不足，请先充值");
                store.closeSession(req.param("session_id"), "flow", u.phone);
                u.use_money = Store.round2(u.use_money - money);
                tender(u, f, money, f.apr);
                raise(f, money);
                store.log(u, "invest", "投资 " + f.name, money);
                store.message(u, "投资成功", "您已成功购买" + f.name + " " + AccountApi.money(money) + " 元。");
                return "购买成功";
            }
        });
    }

    private Store.Borrow flow(StandInServer.Request req) throws StandInServer.Fail {
        Store.Borrow f = store.borrow("", req.param("uuid"));
        if (f.type != Store.FLOW) throw new StandInServer.Fail("项目不存在");
        return f;
    }

    private static int remainCopies(Store.Borrow f) {
        return (int) Math.round(f.account_wait / f.each_money);
    }

    /** The copies param: at least one, at most what is left. */
    private static int copies(StandInServer.Request req, Store.Borrow f) throws StandInServer.Fail {
        int copies = IndexApi.parse(req.param("copies"), 0);
        if (copies < 1) throw new StandInServer.Fail("请输入购买份数");
        if (copies > remainCopies(f)) throw new StandInServer.Fail("剩余份数不足");
        return copies;
    }

    private void autoRoutes(StandInServer server) {
        server.route("invest/autoTenderDetail.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                Store.AutoRule r = u.auto == null ? new Store.AutoRule() : u.auto;
                Map<String, Object> d = AccountApi.data();
                d.put("isauthorize", u.isauthorize);
                d.put("enable", r.enable);
                d.put("tenderStyle", r.tenderStyle);
                d.put("money", r.money);
                d.put("min", r.min);
                d.put("max", r.max);
                d.put("aprDown", r.aprDown);
                d.put("timelimitDown", r.timelimitDown);
                d.put("timelimitUp", r.timelimitUp);
                d.put("timelimitDayDown", r.timelimitDayDown);
                d.put("timelimitDayUp", r.timelimitDayUp);
                d.put("style", r.style);
                return d;
            }
        });
        server.route("invest/autoTender.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                if (!u.isauthorize) throw new StandInServer.Fail("请先授权");
                Store.AutoRule r = new Store.AutoRule();
                r.enable = true;
                r.tenderStyle = IndexApi.parse(req.param("tenderStyle"), 1);
                r.money = IndexApi.parse(req.param("money"), 0);
                r.min = IndexApi.parse(req.param("min"), 0);
                r.max = IndexApi.parse(req.param("max"), 0);
                r.aprDown = req.param("aprDown").isEmpty() ? 0 : Double.parseDouble(req.param("aprDown"));
                r.timelimitDown = IndexApi.parse(req.param("timelimitDown"), 0);
                r.timelimitUp = IndexApi.parse(req.param("timelimitUp"), 0);
                r.timelimitDayDown = IndexApi.parse(req.param("timelimitDayDown"), 0);
                r.timelimitDayUp = IndexApi.parse(req.param("timelimitDayUp"), 0);
                r.style = req.param("style");
                u.auto = r;
                autoTender(u);
                return AccountApi.data();
            }
        });
        server.route("invest/autoStatus.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                if (u.auto == null) u.auto = new Store.AutoRule();
                u.auto.enable = "true".equals(req.param("enable"));
                if (u.auto.enable) autoTender(u);
                return AccountApi.data();
            }
        });
        server.route("invest/autoTenderList.html", autoRecords());
        server.route("invest/myAutoLog.html", autoRecords());
    }

    private StandInServer.Handler autoRecords() {
        return new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                List<Object> rows = AccountApi.list();
                for (Store.AutoRecord a : req.user().autoRecords) {
                    Map<String, Object> m = AccountApi.data();
                    m.put("borrowName", a.borrowName);
                    m.put("tenderMoney", a.tenderMoney);
                    m.put("addtime", a.addtime);
                    m.put("status", a.status);
                    m.put("remark", a.remark);
                    rows.add(m);
                }
                return IndexApi.page(req, rows, "list");
            }
        };
    }

    /**
     * Runs an enabled rule over the open products it matches, once per product: the amount is
     * the whole balance (tenderStyle 1), the fixed money (2) or the balance capped at max and at
     * least min (3), never over what the product has left. Each try is recorded, with why it failed.
     */
    private void autoTender(Store.User u) {
        Store.AutoRule r = u.auto;
        for (Store.Borrow b : store.borrows.values()) {
            if (!r.enable || b.type > 3 || b.status != 1 || b.put_start_time > Store.now() || !matches(r, b)) continue;
            boolean done = false;
            for (Store.AutoRecord a : u.autoRecords) done |= a.borrowName.equals(b.name);
            if (done) continue;
            double money = r.tenderStyle == 2 ? r.money : r.tenderStyle == 3 ? Math.min(u.use_money, r.max) : u.use_money;
            money = Math.floor(Math.min(money, b.account_wait));
            Store.AutoRecord a = new Store.AutoRecord();
            a.borrowName = b.name;
            a.addtime = Store.now();
            a.tenderMoney = money;
            if (money < b.lowest_account || money > u.use_money || (r.tenderStyle == 3 && money < r.min)) {
                a.remark = "可用余额不足或低于起投金额";
            } else {
                a.status = 1;
                u.use_money = Store.round2(u.use_money - money);
                tender(u, b, money, b.apr + b.award);
                raise(b, money);
                store.log(u, "invest", "自动投标 " + b.name, money);
            }
            u.autoRecords.add(0, a);
        }
    }

    /** The product's rate, term and repay style are within the rule. */
    private static boolean matches(Store.AutoRule r, Store.Borrow b) {
        if (b.apr + b.award < r.aprDown) return false;
        if (!r.style.isEmpty() && !("," + r.style + ",").contains("," + b.style + ",")) return false;
        if (b.borrow_time_type == 1) {
            return (r.timelimitDayDown == 0 || b.time_limit >= r.timelimitDayDown)
                    && (r.timelimitDayUp == 0 || b.time_limit <= r.timelimitDayUp);
        }
        return (r.timelimitDown == 0 || b.time_limit >= r.timelimitDown) && (r.timelimitUp == 0 || b.time_limit <= r.timelimitUp);
    }

    private static List<Object> coupons(Store.User u, String kind, boolean usableOnly) {
        List<Object> rows = AccountApi.list();
        for (int i = u.coupons.size() - 1; i >= 0; i--) {
            Store.Coupon c = u.coupons.get(i);
            if (!kind.equals(c.kind)) continue;
            int status = c.status == 0 && c.expired_time < Store.now() ? -1 : c.status;
            if (usableOnly && status != 0) continue;
            Map<String, Object> m = AccountApi.data();
            m.put("id", c.id);
            m.put("name", c.name);
            m.put("rule_name", c.name);
            m.put("amount", "rate".equals(kind) ? 0 : (int) c.amount);
            m.put("up_apr", "rate".equals(kind) ? c.amount : 0);
            m.put("limitTenderAmount", c.limitTenderAmount);
            m.put("limitBorrowTime", c.limitBorrowTime);
            m.put("expired_time", c.expired_time);
            m.put("end_time", c.expired_time);
            m.put("status", status);
            rows.add(m);
        }
        return rows;
    }

    private StandInServer.Handler list(final String kind, final String key) {
        return new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                return IndexApi.page(req, coupons(req.user(), kind, false), key);
            }
        };
    }
}
