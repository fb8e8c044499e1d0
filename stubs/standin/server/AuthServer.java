package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Stand-in for the personal-setting auth server, answering from a small user file
 * (auth-users.json: its users, with their passwords and any token already issued, and the
 * apps allowed to read profiles, with their secrets).
 * POST /member/login (form sn, username, md5 password) checks the password and issues a token;
 * POST /profile/get (form sn = uid padded to 8 + seconds + md5(seconds + app secret + token) +
 * app name) answers the profile, or errno 7009 when the token or signature is unknown.
 */
public class AuthServer extends HttpStandIn {
    private final JSONObject users;
    private final JSONObject apps;
    /** Issued tokens and the uid each belongs to. */
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();

    public AuthServer() throws Exception {
        this(AuthServer.class.getResourceAsStream("auth-users.json"));
    }

    public AuthServer(InputStream userFile) throws Exception {
        JSONObject data = new JSONObject(read(userFile));
        users = data.getJSONObject("users");
        apps = data.getJSONObject("apps");
        for (Iterator<String> names = users.keys(); names.hasNext(); ) {
            JSONObject user = users.getJSONObject(names.next());
            if (user.has("token")) {
                tokens.put(user.getString("token"), user.getInt("uid"));
            }
        }
    }

    @Override
    protected void handle(HttpExchange exchange, String path) throws Exception {
        Map<String, String> form = form(exchange);
        if (path.equals("/member/login")) {
            login(exchange, form);
        } else if (path.equals("/profile/get")) {
            profile(exchange, form.get("sn"));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private void login(HttpExchange exchange, Map<String, String> form) throws Exception {
        JSONObject user = users.optJSONObject(String.valueOf(form.get("username")));
        if (user == null || !md5Hex(user.getString("password")).equals(form.get("password"))) {
            json(exchange, 200, new JSONObject().put("errno", 7001).put("errmsg", "wrong username or password"));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getInt("uid"));
        json(exchange, 200, new JSONObject()
                .put("uid", String.valueOf(user.getInt("uid")))
                .put("username", form.get("username"))
                .put("email", user.optString("email"))
                .put("mobile", user.optString("mobile"))
                .put("forbidden", "0")
                .put("access_token", token)
                .put("access_expire", 7200)
                .put("avatar", user.optString("avatar")));
    }

    private void profile(HttpExchange exchange, String sn) throws Exception {
        if (sn != null && sn.length() > 50) {
            int uid = Integer.parseInt(sn.substring(0, 8));
            String seconds = sn.substring(8, 18);
            String signature = sn.substring(18, 50);
            String secret = apps.optString(sn.substring(50), null);
            for (Map.Entry<String, Integer> token : tokens.entrySet()) {
                if (secret != null && token.getValue() == uid
                        && md5Hex(seconds + secret + token.getKey()).equals(signature)) {
                    json(exchange, 200, profileOf(uid));
                    return;
                }
            }
        }
        json(exchange, 200, new JSONObject().put("errno", 7009).put("errmsg", "token invalid"));
    }

    private JSONObject profileOf(int uid) throws Exception {
        for (Iterator<String> names = users.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONObject user = users.getJSONObject(name);
            if (user.getInt("uid") == uid) {
                return new JSONObject().put("uid", String.valueOf(uid)).put("username", name)
                        .put("realname", user.optString("realname")).put("gender", user.optString("gender"))
                        .put("avatar", user.optString("avatar"));
            }
        }
        return new JSONObject();
    }
}
