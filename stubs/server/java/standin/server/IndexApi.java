package standin.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * index/* and the product lists: banners, the home page's products, product lists by line,
 * product detail, a product's tenders, notices.
 */
class IndexApi {

    private static final Color[] BANNER_COLORS = {new Color(0xE8541E), new Color(0x3F7FBF), new Color(0x3FA46A)};

    private final Store store;

    IndexApi(StandInServer server) {
        this.store = server.store;
        infoPages(server);
        server.route("index/banner.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) {
                List<Object> list = new ArrayList<Object>();
                for (int i = 0; i < BANNER_COLORS.length; i++) {
                    Map<String, Object> b = new LinkedHashMap<String, Object>();
                    b.put("id", i + 1);
                    b.put("name", "活动 " + (i + 1));
                    b.put("picPath", "themes/banner/" + (i + 1) + ".png");
                    b.put("url", "wx/open/app_banner_" + (i + 1) + ".html");
                    list.add(b);
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("banner_list", list);
                return data;
            }
        });
        for (int i = 0; i < BANNER_COLORS.length; i++) {
            final Color color = BANNER_COLORS[i];
            server.route("themes/banner/" + (i + 1) + ".png", new StandInServer.Handler() {
                public Object handle(StandInServer.Request req) {
                    return new StandInServer.Binary("image/png", png(color));
                }
            });
        }
        server.route("index/newestBorrow.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) {
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                String[] notice = store.notices.get(store.notices.size() - 1);
                data.put("notice_id", Integer.parseInt(notice[0]));
                data.put("notice_title", notice[1]);
                List<Object> newList = new ArrayList<Object>();
                List<Object> indexList = new ArrayList<Object>();
                for (Store.Borrow b : store.borrows.values()) {
                    if (b.type == Store.FLOW) continue;   // flow products have a list of their own
                    if (b.type >= 4) {
                        newList.add(homeProduct(b));
                    } else if (b.status == 1 && indexList.size() < 5) {
                        indexList.add(homeProduct(b));
                    }
                }
                data.put("new_list", newList);
                data.put("index_list", indexList);
                return data;
            }
        });
        server.route("invest/investList.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) {
                String line = req.param("mortGageType");
                String category = req.param("category");
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Store.Borrow b : store.borrows.values()) {
                    boolean match = "0".equals(line) || line.isEmpty()
                            ? b.type <= 3 && (category.isEmpty() || category.equals(String.valueOf(b.category)))
                            : line.equals(String.valueOf(b.type));
                    if (match) rows.add(row(b));
                }
                return page(req, rows, "invest_list");
            }
        });
        server.route("invest/flowList.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) {
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Store.Borrow b : store.borrows.values()) {
                    if (b.type == Store.FLOW) rows.add(row(b));
                }
                return page(req, rows, "flow_list");
            }
        });
        server.route("index/detail.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.Borrow b = store.borrow(req.param("id"), req.param("uuid"));
                Map<String, Object> d = row(b);
                d.put("apr", String.valueOf(b.apr));
                d.put("part_account", b.award);
                d.put("time_limit", String.valueOf(b.time_limit));
                d.put("account", b.account);
                d.put("account_wait", b.account_wait);
                d.put("style", b.style);
                d.put("type", b.type);
                d.put("tender_times", b.tenders.size());
                d.put("most_account", b.most_account);
                d.put("lawsize", 0);
                d.put("is_directional", "0");
                d.put("content", b.content);
                Store.User u = store.byToken(req.param("token"));
                d.put("can_tender", b.category == 1 && u != null && !u.tenders.isEmpty() ? 0 : 1);
                return d;
            }
        });
        server.route("extra/noticeList.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) {
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (int i = store.notices.size() - 1; i >= 0; i--) rows.add(notice(store.notices.get(i)));
                return page(req, rows, "notice_list");
            }
        });
        server.route("extra/noticeDetail.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                for (String[] n : store.notices) {
                    if (n[0].equals(req.param("id"))) return notice(n);
                }
                throw new StandInServer.Fail("公告不存在");
            }
        });
        server.route("index/tenderList.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.Borrow b = store.borrow(req.param("id"), req.param("uuid"));
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (int i = b.tenders.size() - 1; i >= 0; i--) {
                    Store.Tender t = b.tenders.get(i);
                    Map<String, Object> r = new LinkedHashMap<String, Object>();
                    r.put("username", Store.hide(t.user.phone));
                    r.put("addtime", String.valueOf(t.addtime));
                    r.put("money", t.money);
                    r.put("use_red_money", t.red);
                    r.put("use_exper_money", 0);
                    r.put("use_up_apr", t.upApr);
                    rows.add(r);
                }
                return page(req, rows, "tender_list");
            }
        });
    }

    /** The site's information pages that the app opens, the banners' among them: path, title, text. */
    private static final String[][] INFO_PAGES = {
            {"app_aboutYjs", "关于我们", "我们是一家为个人提供小额投资服务的平台，资金由银行存管。"},
            {"app_activity", "活动中心", "新用户注册即送红包、加息券和体验金。"},
            {"app_questions", "常见问题", "充值、投资、提现均在绑定本人银行卡后进行；提现手续费每笔 2 元。"},
            {"app_risk", "风险提示", "投资有风险，出借需谨慎。过往收益不代表未来表现。"},
            {"app_zyqy_finance", "供应链金融", "供应链金融产品以核心企业应收账款为还款来源。"},
            {"app_exercise", "第三方行权", "借款逾期时由第三方担保机构代偿。"},
            {"app_risk_material", "风控材料", "借款人资料已经平台审核。"},
            {"app_product_introductions", "产品介绍", "按月付息，到期还本。"},
            {"app_banner_1", "活动 1", "新用户注册即送红包。"},
            {"app_banner_2", "活动 2", "投资时使用加息券，收益更高。"},
            {"app_banner_3", "活动 3", "邀请好友注册，双方都有奖励。"}};

    private void infoPages(StandInServer server) {
        for (final String[] info : INFO_PAGES) {
            server.route("wx/open/" + info[0] + ".html", new StandInServer.Handler() {
                public Object handle(StandInServer.Request req) {
                    Store.Borrow b = store.borrows.get(req.param("uuid"));
                    return StandInServer.page(info[1], "<p>" + info[2] + "</p>" + (b == null ? "" : b.content));
                }
            });
        }
    }

    private static Map<String, Object> notice(String[] n) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", Integer.parseInt(n[0]));
        m.put("title", n[1]);
        m.put("content", "<p>" + n[2] + "</p>");
        m.put("addtime", Long.parseLong(n[3]));
        return m;
    }

    static Map<String, Object> homeProduct(Store.Borrow b) {
        Map<String, Object> p = new LinkedHashMap<String, Object>();
        p.put("id", b.id);
        p.put("uuid", b.uuid);
        p.put("type", b.type);
        p.put("name", b.name);
        p.put("apr", b.apr);
        p.put("borrow_time_type", b.borrow_time_type);
        p.put("time_limit", b.time_limit);
        p.put("lowest_account", String.valueOf(b.lowest_account));
        return p;
    }

    /** A product as the lists show it. */
    private static Map<String, Object> row(Store.Borrow b) {
        Map<String, Object> r = homeProduct(b);
        r.put("category", b.category);
        r.put("scales", b.scales());
        r.put("status", b.status);
        r.put("put_start_time", String.valueOf(b.put_start_time));
        r.put("server_now_time", Store.now());
        return r;
    }

    /** One page of rows: page (from 1) and pagesize (or page_size) from the request. */
    static Map<String, Object> page(StandInServer.Request req, List<?> rows, String key) {
        int page = Math.max(1, parse(req.param("page"), 1));
        int size = Math.max(1, parse(req.param("pagesize"), parse(req.param("page_size"), 10)));
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("page", page);
        data.put("page_total", Math.max(1, (rows.size() + size - 1) / size));
        data.put("total", rows.size());
        data.put("server_now_time", Store.now());
        data.put(key, new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size))));
        return data;
    }

    static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
