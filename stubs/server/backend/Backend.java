/* Stand-in for the game's two back ends, not the real ones: the merged back end (/rh/...) and the
 * own platform's back end (/sj/...), in one small HTTP server that keeps its data in memory.
 * Run: java stubs/server/backend/Backend.java [port] [appid:appkey,...] [agent:channel,...] */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Backend {
	private final HttpServer server;
	/** Own platform apps: app id to key. */
	final Map<String, String> apps;
	/** Merged back end: agent to channel ("1", "2" or "3"). */
	final Map<String, String> channels;
	final Map<String, String> passwords = new HashMap<>();
	final Map<String, String> ownUids = new HashMap<>();
	/** "channel:channel uid" to merged uid. */
	final Map<String, String> mergedUids = new HashMap<>();
	/** Merged orders and own-platform orders: order id to the form that made it. */
	public final Map<String, Map<String, String>> orders = new HashMap<>();
	public final Map<String, Map<String, String>> ownOrders = new HashMap<>();

	public Backend(int port, Map<String, String> apps, Map<String, String> channels) throws IOException {
		this.apps = apps;
		this.channels = channels;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] answer = answer(exchange.getRequestURI().getPath(), form(body)).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	synchronized String answer(String path, Map<String, String> f) {
		String channel = channels.get(f.getOrDefault("agent", ""));
		String uid = f.getOrDefault("uid", "");
		switch (path) {
		case "/rh/init":
			return channel == null ? fail(1, "unknown agent") : json("ifOpenSelf", channel);
		case "/rh/login": {
			if (channel == null || uid.isEmpty() || f.getOrDefault("token", "").isEmpty()) {
				return fail(2, "login refused");
			}
			String merged = mergedUids.computeIfAbsent(channel + ":" + uid, k -> "" + (10001 + mergedUids.size()));
			return signed(merged, f.get("userName"));
		}
		case "/rh/pay": {
			if (channel == null || !mergedUids.containsValue(uid)) {
				return fail(3, "unknown uid");
			}
			String order = UUID.randomUUID().toString().replace("-", "");
			orders.put(order, f);
			return json("orderid", order, "uid", uid, "ifOpenSelf", channel);
		}
		case "/sj/init":
			boolean known = apps.containsKey(f.get("appid")) && apps.get(f.get("appid")).equals(f.get("appkey"));
			return known ? json("message", "init success") : fail(4, "unknown app or wrong key");
		case "/sj/login": {
			String account = f.getOrDefault("account", ""), password = f.getOrDefault("password", "");
			if (account.isEmpty() || password.isEmpty()) {
				return fail(5, "account and password needed");
			}
			if (passwords.putIfAbsent(account, password) == null) {
				ownUids.put(account, "" + (1 + ownUids.size()));
			} else if (!passwords.get(account).equals(password)) {
				return fail(6, "wrong password");
			}
			return signed(ownUids.get(account), account);
		}
		case "/sj/pay":
			ownOrders.put(f.get("billNo"), f);
			return json("status", "unpaid");
		default:
			return fail(404, "no such call");
		}
	}

	/** A login answer with a new token, its timestamp and their sign. */
	private static String signed(String uid, String userName) {
		String token = UUID.randomUUID().toString(), timestamp = "" + System.currentTimeMillis() / 1000;
		try {
			StringBuilder sign = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest((uid + token + timestamp).getBytes(StandardCharsets.UTF_8))) {
				sign.append(String.format("%02x", b));
			}
			return json("uid", uid, "userName", userName, "token", token, "timestamp", timestamp, "sign", sign.toString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String fail(int code, String message) {
		return "{\"code\":" + code + ",\"message\":" + quote(message) + "}";
	}

	private static String json(String... kv) {
		StringBuilder out = new StringBuilder("{\"code\":0");
		for (int i = 0; i < kv.length; i += 2) {
			out.append(',').append(quote(kv[i])).append(':').append(quote(kv[i + 1]));
		}
		return out.append('}').toString();
	}

	private static String quote(String s) {
		return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static Map<String, String> form(String body) {
		Map<String, String> f = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				f.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return f;
	}

	/** "a:b,c:d" as a map. */
	public static Map<String, String> pairs(String list) {
		Map<String, String> m = new HashMap<>();
		for (String pair : list.split(",")) {
			String[] kv = pair.split(":", 2);
			m.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		return m;
	}

	public static void main(String[] args) throws IOException {
		Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				pairs(args.length > 1 ? args[1] : "48:123456"), pairs(args.length > 2 ? args[2] : "demo:1"));
		System.out.println("back end stand-in on http://localhost:" + b.port());
	}
}
