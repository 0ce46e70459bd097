package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.nemodigm.JSONArray;
import org.json.nemodigm.JSONObject;

import unnamed.AppConfig;
import unnamed.RsaSignatureVerifier;
import unnamed.ServerClient;

/**
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1:18080, the address that the
 * string resources give the backend client. It takes the POST form field CS (a JSON array) or ES
 * (the same, AES-encoded as upper-case hex), and answers [code, 100, data] or [code, 400, error]:
 * 100 signs up (user id), 101 logs in ([user id, token, secret]), 91 logs the app in, 190 and 192
 * register and drop a push id, 411 sends the user's counts, 500 and 501 report a purchase, taken
 * only when its signature verifies against the app's key. A login sets a session cookie that later
 * requests are known by. Tests start it, stop it, read the requests it got and queue a command for
 * the next reply.
 */
public final class BackendServer {
    public static final int PORT = 18080;

    private final HttpServer server;
    private final List<JSONArray> requests = new ArrayList<JSONArray>();
    private final Queue<JSONArray> commands = new LinkedList<JSONArray>();
    /** user id → [name, token, secret] */
    private final Map<String, String[]> users = new HashMap<String, String[]>();
    private final Map<String, String> sessions = new HashMap<String, String>();
    private final Map<String, List<String>> owned = new HashMap<String, List<String>>();
    private final Set<String> devices = new HashSet<String>();
    private int nextUserId = 1000;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1:18080, waiting up to 30 s for the port to be free. */
    public static BackendServer start() throws IOException, InterruptedException {
        for (int tries = 0; ; tries++) {
            try {
                final BackendServer backend = new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0));
                backend.server.createContext("/", exchange -> backend.handle(exchange));
                backend.server.start();
                return backend;
            } catch (BindException e) {
                if (tries == 300) throw e;
                Thread.sleep(100);
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received so far, decoded, oldest first. */
    public synchronized List<JSONArray> requests() {
        return new ArrayList<JSONArray>(requests);
    }

    /** The request codes received so far, oldest first. */
    public synchronized List<Integer> requestCodes() {
        List<Integer> codes = new ArrayList<Integer>();
        for (JSONArray request : requests) codes.add(request.optInt(0));
        return codes;
    }

    /** The push ids registered and not dropped. */
    public synchronized Set<String> devices() {
        return new HashSet<String>(devices);
    }

    /** The next reply carries this command: [code, 900, command]. */
    public synchronized void queueCommand(JSONArray command) {
        commands.add(command);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String session = null;
        JSONArray reply;
        try {
            JSONArray request = decode(read(exchange.getRequestBody()));
            requests.add(request);
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            String userId = cookie != null && cookie.startsWith("sid=") ? sessions.get(cookie.substring(4).split(";")[0]) : null;
            int code = request.getInt(0);
            if (!commands.isEmpty()) {
                reply = new JSONArray().put(code).put(900).put(commands.poll());
            } else {
                reply = answer(code, request, userId);
                if ((code == 100 || code == 101) && reply.getInt(1) == 100) {
                    session = UUID.randomUUID().toString();
                    sessions.put(session, reply.getJSONArray(2).getString(0));
                }
            }
        } catch (Exception e) {
            reply = new JSONArray().put(0).put(400).put(400);
        }
        byte[] body = reply.toString().getBytes("UTF-8");
        if (session != null) exchange.getResponseHeaders().add("Set-Cookie", "sid=" + session + "; Path=/");
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONArray answer(int code, JSONArray request, String userId) throws Exception {
        switch (code) {
            case 100: {
                String newId = String.valueOf(nextUserId++);
                users.put(newId, new String[] { request.optString(1), "", "" });
                return ok(code, new JSONArray().put(newId));
            }
            case 101: {
                String[] user = users.get(request.optString(1));
                if (user == null || !user[0].equals(request.optString(2))) return error(code, 404);
                user[1] = UUID.randomUUID().toString();
                user[2] = UUID.randomUUID().toString();
                return ok(code, new JSONArray().put(request.optString(1)).put(user[1]).put(user[2]));
            }
            case 91: {
                JSONArray login = request.getJSONArray(1);
                boolean known = AppConfig.APP_CODE.equals(login.optString(0)) && AppConfig.APP_KEY.equals(login.optString(1));
                return known ? ok(code, new JSONArray()) : error(code, 403);
            }
            case 190:
                devices.add(request.getJSONArray(1).getString(1));
                return ok(code, new JSONArray());
            case 192:
                devices.remove(request.getJSONArray(1).getString(1));
                return ok(code, new JSONArray());
            case 411: {
                // [code, 100, units, [rank], [product id of each purchase]]
                JSONArray ids = new JSONArray();
                for (String id : ownedBy(userId)) ids.put(Integer.parseInt(id));
                return new JSONArray().put(code).put(100).put(0).put(new JSONArray().put(0)).put(ids);
            }
            case 500:
            case 501: {
                JSONArray purchase = request.getJSONArray(2);
                String signedData = purchase.optString(0, null);
                if (!RsaSignatureVerifier.verifySignature(AppConfig.altPublicKey, signedData, purchase.optString(1, null))) {
                    return error(code, 403);
                }
                ownedBy(userId).add(new JSONObject(signedData).getString("productId"));
                return ok(code, new JSONArray());
            }
            default:
                return error(code, 404);
        }
    }

    private List<String> ownedBy(String userId) {
        List<String> list = owned.get(String.valueOf(userId));
        if (list == null) owned.put(String.valueOf(userId), list = new ArrayList<String>());
        return list;
    }

    private static JSONArray ok(int code, JSONArray data) {
        return new JSONArray().put(code).put(100).put(data);
    }

    private static JSONArray error(int code, int error) {
        return new JSONArray().put(code).put(400).put(error);
    }

    private static JSONArray decode(String form) throws Exception {
        int eq = form.indexOf('=');
        String name = form.substring(0, eq);
        String value = URLDecoder.decode(form.substring(eq + 1), "UTF-8");
        if (name.equals("ES")) {
            // The client's ES key is the one the backend shares with it; it is read from the client.
            Field field = ServerClient.class.getDeclaredField("cipherKey");
            field.setAccessible(true);
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(((String) field.get(null)).getBytes(), "AES"));
            byte[] bytes = new byte[value.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
            }
            value = new String(cipher.doFinal(bytes), "UTF-8");
        }
        return new JSONArray(value);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
