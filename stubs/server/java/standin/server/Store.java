package standin.server;

import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
