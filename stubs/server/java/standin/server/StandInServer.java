package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had: a small working replacement on the JDK's
 * HTTP server, loopback only, state in memory. Every reply to an API path is the envelope the
 * app's net layer reads, {"status": "1" | "0", "message": ..., "data": {...}}; pages are HTML.
 * Run: main [port], or the port of the setting yangjs.url.
 */
public class StandInServer {

    /** One path's work: returns the reply's data (a Map) or a Page. */
    interface Handler {
        Object handle(Request req) throws Fail;
    }

    /** A refusal, with the message the app shows. */
    static class Fail extends Exception {
        Fail(String message) {
            super(message);
        }
    }

    /** An HTML page. */
    static class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    /** Bytes of a file, e.g. an image. */
    static class Binary {
        final String type;
        final byte[] bytes;

        Binary(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /**
     * A money step's web page: a GET shows what will happen and a confirm button; the form posts
     * back with confirm=1, the step runs, and the reply page calls the app's bridge,
     * window.android.webReturn(status, message): "1" when done, "0" with the refusal.
     */
    abstract static class Step implements Handler {
        final String title;

        Step(String title) {
            this.title = title;
        }

        /** What the page shows before the confirm button; may refuse at once. */
        abstract String form(Request req) throws Fail;

        /** Does the step; returns the message for the app. */
        abstract String run(Request req) throws Fail;

        public Object handle(Request req) {
            try {
                if ("1".equals(req.param("confirm"))) {
                    return result("1", run(req));
                }
                return page(title, "<form method=\"post\">" + form(req)
                        + "<input type=\"hidden\" name=\"confirm\" value=\"1\">"
                        + "<button type=\"submit\">确认</button></form>");
            } catch (Fail f) {
                return result("0", f.getMessage());
            }
        }

        private Page result(String status, String message) {
            String js = message.replace("\\", "\\\\").replace("'", "\\'");
            return page(title, "<p>" + message + "</p><script>window.android.webReturn('" + status + "', '"
                    + js + "');</script>");
        }
    }

    /** A request's params, from the query string and the form. */
    class Request {
        final Map<String, String> params;

        /** The files of a multipart form, by field name. */
        final Map<String, byte[]> files = new HashMap<String, byte[]>();

        /** This server's root as the client reached it, ending in "/". */
        String root;

        Request(Map<String, String> params) {
            this.params = params;
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** A required param. */
        String need(String name, String message) throws Fail {
            String v = param(name);
            if (v.isEmpty()) throw new Fail(message);
            return v;
        }

        /** The logged-in user, by the token param. */
        Store.User user() throws Fail {
            Store.User user = store.byToken(param("token"));
            if (user == null) throw new Fail("请先登录");
            return user;
        }
    }

    final Store store = new Store();

    private final Map<String, Handler> routes = new HashMap<String, Handler>();

    private final Gson gson = new Gson();

    private HttpServer http;

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer();
        new UserApi(server);
        new IndexApi(server);
        new AccountApi(server);
        new InvestApi(server);
        new BondApi(server);
        new ExtraApi(server);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                server.serve(ex);
            }
        });
        server.http.start();
        System.out.println("stand-in server on http://localhost:" + port + "/");
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a phone: the server stands in for the SMS gateway too. */
    public String smsSentTo(String phone) {
        return store.smsLog.get(phone);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Handler handler = routes.get(path);
        byte[] body;
        String type;
        int code = 200;
        if (handler == null) {
            code = 404;
            type = "text/plain; charset=UTF-8";
            body = ("no such path: " + path).getBytes("UTF-8");
        } else {
            Map<String, Object> envelope = new LinkedHashMap<String, Object>();
            Object result;
            try {
                Request req = new Request(new LinkedHashMap<String, String>());
                req.root = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                params(ex, req);
                synchronized (store) {
                    result = handler.handle(req);
                }
                envelope.put("status", "1");
                envelope.put("message", "成功");
                envelope.put("data", result);
            } catch (Fail f) {
                result = null;
                envelope.put("status", "0");
                envelope.put("message", f.getMessage());
            }
            if (result instanceof Binary) {
                type = ((Binary) result).type;
                body = ((Binary) result).bytes;
            } else if (result instanceof Page) {
                type = "text/html; charset=UTF-8";
                body = ((Page) result).html.getBytes("UTF-8");
            } else {
                type = "application/json; charset=UTF-8";
                body = gson.toJson(envelope).getBytes("UTF-8");
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A page with a title and a body. */
    static Page page(String title, String body) {
        return new Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title><meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>" + title
                + "</h3>" + body + "</body></html>");
    }

    private static void params(HttpExchange ex, Request req) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            parseForm(new String(body, "UTF-8"), req.params);
        }
    }

    /** Each part is a param, or a file when it has a filename. */
    private static void parseMultipart(byte[] body, String boundary, Request req) throws IOException {
        String text = new String(body, "ISO-8859-1");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                req.files.put(name.group(1), content.getBytes("ISO-8859-1"));
            } else {
                req.params.put(name.group(1), new String(content.getBytes("ISO-8859-1"), "UTF-8"));
            }
        }
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("yangjs.url", "http://localhost:8089/")).getPort();
        start(port);
    }
}
