package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * user/*: register, log in, reset the login password; the trade password's reset; the
 * registration agreement.
 */
class UserApi {

    private final Store store;

    UserApi(StandInServer server) {
        this.store = server.store;
        server.route("user/checkPhoneAvailable.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                free(req.need("phone", "请输入手机号"));
                return data();
            }
        });
        server.route("user/getRegisterCode.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                String phone = free(req.need("phone", "请输入手机号"));
                store.sendCode("register", phone);
                return data();
            }
        });
        server.route("user/doRegister.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                String phone = free(req.need("phone", "请输入手机号"));
                String pwd = Store.decode(req.need("pwd", "请输入密码"));
                String inviter = req.param("inviter");
                if (!inviter.isEmpty() && !store.users.containsKey(inviter)) throw new StandInServer.Fail("邀请人不存在");
                store.checkCode("register", phone, req.need("code", "请输入验证码"));
                Store.User u = new Store.User();
                u.phone = phone;
                u.pwd = pwd;
                u.inviter = inviter.isEmpty() ? null : inviter;
                store.users.put(phone, u);
                store.welcome(u);
                return data();
            }
        });
        server.route("user/doLogin.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = checkPwd(req);
                Map<String, Object> data = data();
                data.put("username", u.phone);
                data.put("token", store.newToken(u));
                return data;
            }
        });
        server.route("user/checkPwdAvailable.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                checkPwd(req);
                return data();
            }
        });
        server.route("user/getResetPwdCode.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                store.sendCode("reset", known(req.need("phone_or_email", "请输入手机号")).phone);
                return data();
            }
        });
        server.route("user/checkResetPwdCode.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                String phone = known(req.need("phone_or_email", "请输入手机号")).phone;
                store.checkCode("reset", phone, req.need("code", "请输入验证码"));
                Map<String, Object> data = data();
                data.put("session_id", store.openSession("reset", phone));
                return data;
            }
        });
        server.route("user/resetPwd.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = known(req.need("phone_or_email", "请输入手机号"));
                String pwd = Store.decode(req.need("pwd", "请输入新密码"));
                store.closeSession(req.param("session_id"), "reset", u.phone);
                u.pwd = pwd;
                u.token = null;
                return data();
            }
        });
        server.route("account/getResetPaypwdCode.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                store.sendCode("paypwd", req.user().phone);
                return data();
            }
        });
        server.route("account/checkResetPaypwdCode.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                store.checkCode("paypwd", u.phone, req.need("code", "请输入验证码"));
                Map<String, Object> data = data();
                data.put("session_id", store.openSession("paypwd", u.phone));
                return data;
            }
        });
        server.route("account/resetPaypwd.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) throws StandInServer.Fail {
                Store.User u = req.user();
                String paypwd = Store.decode(req.need("new_paypwd", "请输入新交易密码"));
                store.closeSession(req.param("session_id"), "paypwd", u.phone);
                u.paypwd = paypwd;
                return data();
            }
        });
        server.route("extra/legal.html", new StandInServer.Handler() {
            public Object handle(StandInServer.Request req) {
                return StandInServer.page("注册协议", "<p>注册即表示您同意本平台的服务条款与隐私政策。"
                        + "您应妥善保管账户与密码，投资有风险，请谨慎决策。</p>");
            }
        });
    }

    private static Map<String, Object> data() {
        return new LinkedHashMap<String, Object>();
    }

    /** A well-formed phone no one has registered. */
    private String free(String phone) throws StandInServer.Fail {
        if (!phone.matches("1\\d{10}")) throw new StandInServer.Fail("手机号格式不正确");
        if (store.users.containsKey(phone)) throw new StandInServer.Fail("该手机号已注册");
        return phone;
    }

    private Store.User known(String phone) throws StandInServer.Fail {
        Store.User u = store.users.get(phone);
        if (u == null) throw new StandInServer.Fail("该手机号未注册");
        return u;
    }

    /** The user of the id and pwd params, when the password is right. */
    private Store.User checkPwd(StandInServer.Request req) throws StandInServer.Fail {
        Store.User u = store.users.get(req.need("id", "请输入用户名"));
        String pwd = Store.decode(req.need("pwd", "请输入密码"));
        if (u == null || !pwd.equals(u.pwd)) throw new StandInServer.Fail("用户名或密码错误");
        return u;
    }
}
