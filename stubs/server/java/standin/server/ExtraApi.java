package standin.server;

import java.awt.Color;
import java.util.List;
import java.util.Map;

/**
 * extra/*: the user's messages and the invitation link, with its pictures.
 */
class ExtraApi {

    ExtraApi(StandInServer server) {
        final Store store = server.store;
        server.route("extra/messageList.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                List<Object> rows = AccountApi.list();
                for (Store.Message m : req.user().messages) {
                    Map<String, Object> row = AccountApi.data();
                    row.put("id", m.id);
                    row.put("title", m.title);
                    row.put("content", m.content);
                    row.put("addtime", m.addtime);
                    row.put("status", m.status);
                    rows.add(row);
                }
                return IndexApi.page(req, rows, "message_list");
            }
        });
        server.route("extra/messageSetting.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                String type = req.param("type");
                if (!"read".equals(type) && !"delete".equals(type)) throw new StandInServer.Fail("操作类型错误");
                for (String id : req.need("ids", "请选择消息").split(",")) {
                    for (int i = u.messages.size() - 1; i >= 0; i--) {
                        if (String.valueOf(u.messages.get(i).id).equals(id.trim())) {
                            if ("read".equals(type)) u.messages.get(i).status = 1;
                            else u.messages.remove(i);
                        }
                    }
                }
                return AccountApi.data();
            }
        });
        server.route("extra/userInvite.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Map<String, Object> d = AccountApi.data();
                d.put("web_register_url", req.root + "wx/open/register.html?inviter=" + req.user().phone);
                return d;
            }
        });
        server.route("wx/open/register.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) {
                return StandInServer.page("注册", "<p>您的好友 " + Store.hide(req.param("inviter"))
                        + " 邀请您注册，注册时填写邀请人手机号即可。</p>");
            }
        });
        Color[] colors = {new Color(0xFF6633), new Color(0x3F7FBF), new Color(0x3FA46A)};
        for (int i = 0; i < colors.length; i++) {
            final byte[] png = IndexApi.png(colors[i]);
            server.route("themes/theme_default/wx/images/huodong_hyyq0" + (i + 1) + ".png", new StandInServer.Handler() {
                public Object handle(StandInServer.Request req) {
                    return new StandInServer.Binary("image/png", png);
                }
            });
        }
    }
}
