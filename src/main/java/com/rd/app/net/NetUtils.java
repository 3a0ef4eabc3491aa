/*
 * Builds requests from a bean. Gson turns the bean's fields into ordered string params, and url
 * resolves the path. send hands both to EasyRequset.start, whose background task calls post.
 * setWebUrl puts the same params in a query string instead. post writes them as a url-encoded body
 * or a multipart form, then returns the reply body as UTF-8 text, whatever the status.
 */
package com.rd.app.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rd.app.cfg.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网络请求. A path is relative to AppConfig.URL; a full URL passes as it is. A bean's non-null
 * fields, its superclasses' included, are the request's params.
 */
public class NetUtils {

	/**
	 * Gson leaves out null fields by default, which is why only non-null bean fields become
	 * params.
	 */
	private static final Gson gson = new Gson();

	public static void send(String path, Object bean, EasyRequset req) {
		send(path, bean, req, false);
	}

	public static <T> void send(String path, Object bean, Class<T> type, QuickRequest<T> req) {
		// The type is set before the request starts, so QuickRequest.onData knows what class to
		// parse into.
		req.setType(type);
		send(path, bean, req, false);
	}

	/**
	 * upload: a multipart form, where a param that names an existing file is sent as that file.
	 */
	public static void send(String url, Object bean, EasyRequset req, boolean upload) {
		req.start(url(url), params(bean), upload);
	}

	/** The URL of a backend page with the bean's params, for WebViewMarkAct. */
	public static String setWebUrl(String path, Object bean) {
		StringBuilder sb = new StringBuilder(url(path));
		String sep = "?";
		for (Map.Entry<String, String> e : params(bean).entrySet()) {
			// Keys and values are URL-encoded, so a param a with value "x y" becomes ?a=x+y. Later
			// params are joined with &.
			sb.append(sep).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
			sep = "&";
		}
		return sb.toString();
	}

	private static String url(String path) {
		// A relative path is appended to AppConfig.URL as it is, with no slash added between them.
		return path.startsWith("http://") || path.startsWith("https://") ? path : AppConfig.URL + path;
	}

	private static Map<String, String> params(Object bean) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		// A null bean gives JsonNull, which is not an object, so the params are empty.
		JsonElement tree = gson.toJsonTree(bean);
		if (tree.isJsonObject()) {
			for (Map.Entry<String, JsonElement> e : ((JsonObject) tree).entrySet()) {
				JsonElement v = e.getValue();
				// Primitives keep their string form, so 5 becomes "5" and true becomes "true".
				// Arrays and nested objects are sent as JSON text.
				params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
			}
		}
		return params;
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs off the main thread: the reply's body. */
	static String post(String url, Map<String, String> params, boolean upload) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// A connect over 15 s or a read over 30 s throws an IOException, which EasyRequset treats
		// as a network error.
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		OutputStream out;
		if (upload) {
			// The boundary is taken from the current time, so each request uses a different one.
			String boundary = "----yangjs" + System.currentTimeMillis();
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			out = conn.getOutputStream();
			for (Map.Entry<String, String> e : params.entrySet()) {
				// A value that names an existing file is sent as that file's bytes. Any other
				// value, including a path that does not exist, is sent as text.
				File file = new File(e.getValue());
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"").getBytes("UTF-8"));
				if (file.isFile()) {
					out.write(("; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
					InputStream in = new FileInputStream(file);
					copy(in, out);
					in.close();
				} else {
					// The blank line ends the part's headers, and the value follows as its body.
					out.write(("\r\n\r\n" + e.getValue()).getBytes("UTF-8"));
				}
				out.write("\r\n".getBytes("UTF-8"));
			}
			// The closing boundary ends in "--" after the last part.
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		} else {
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				// & is put only between pairs, so no params give an empty body.
				if (body.length() > 0) body.append('&');
				body.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
			}
			out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
		}
		out.close();
		// At 400 or above the error stream is read, so the server's body is still returned. When
		// it is null the reply is "", which EasyRequset fails to parse as JSON and sends to
		// onFail.
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		if (in != null) {
			copy(in, reply);
			in.close();
		}
		conn.disconnect();
		return reply.toString("UTF-8");
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		// read returns -1 at the end of the stream, which stops the loop.
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
	}
}
