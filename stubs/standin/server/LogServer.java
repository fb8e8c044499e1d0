/*
 * Answers the log SDK's requests on one loopback port: it issues keys at /sts, checks each log
 * upload's signature, token, MD5 and raw size against those keys before keeping its logs, and
 * decodes collector bodies into a second list.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the log SDK's servers, all on one loopback port:
 * POST /sts (form project, appSecret) issues temporary keys and a security token;
 * POST /logstores/{logstore}/shards/lb (SLS PostLogs) checks the "LOG ak:signature" HMAC-SHA1
 * with the issued secret and the token, the body's MD5 and raw size, inflates the zlib body and
 * keeps its logs (401 for unknown keys or a wrong signature, 400 for a bad body);
 * POST /collect (the collector) decodes data = base64(gzip(JSON)), keeps it and answers {"ok":1}.
 */
public class LogServer extends HttpStandIn {
    /** Issued keys: access key id to {secret, security token}. */
    private final Map<String, String[]> keys = new ConcurrentHashMap<>();
    /** Every log kept, with "project" and "logstore" added. */
    public final List<JSONObject> logs = Collections.synchronizedList(new ArrayList<JSONObject>());
    /** Every body the collector took. */
    public final List<JSONObject> collected = Collections.synchronizedList(new ArrayList<JSONObject>());

    /** Forgets every issued key, as when they expire. */
    public void revokeKeys() {
        keys.clear();
    }

    @Override
    protected void handle(HttpExchange exchange, String path) throws Exception {
        if (path.equals("/sts")) {
            Map<String, String> form = form(exchange);
            if (form.get("project") == null || form.get("appSecret") == null) {
                json(exchange, 400, new JSONObject().put("errorCode", "MissingParameter"));
                return;
            }
            String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String[] issued = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};
            // Keys stay valid until revokeKeys clears them, whereas temporary credentials from a
            // real token service expire on their own after a set time.
            keys.put(id, issued);
            json(exchange, 200, new JSONObject().put("AccessKeyId", id).put("AccessKeySecret", issued[0])
                    .put("SecurityToken", issued[1]));
        } else if (path.startsWith("/logstores/") && path.endsWith("/shards/lb")) {
            postLogs(exchange, path);
        } else if (path.equals("/collect")) {
            byte[] zipped = Base64.getMimeDecoder().decode(form(exchange).get("data"));
            collected.add(new JSONObject(read(new GZIPInputStream(new ByteArrayInputStream(zipped)))));
            json(exchange, 200, new JSONObject().put("ok", 1));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private void postLogs(HttpExchange exchange, String path) throws Exception {
        byte[] body = body(exchange);
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        int colon = authorization.indexOf(':');
        String[] issued = authorization.startsWith("LOG ") && colon > 0 ? keys.get(authorization.substring(4, colon)) : null;
        Map<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            String name = header.getKey().toLowerCase();
            if (name.startsWith("x-log-") || name.startsWith("x-acs-")) {
                signed.put(name, header.getValue().get(0));
            }
        }
        StringBuilder content = new StringBuilder("POST\n");
        for (String name : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            content.append(exchange.getRequestHeaders().getFirst(name)).append('\n');
        }
        for (Map.Entry<String, String> header : signed.entrySet()) {
            content.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        content.append(path);
        // The Date header is only part of the signed text and is never compared with the server
        // clock, whereas the real log service rejects requests whose time is too far off.
        if (issued == null || !issued[1].equals(signed.get("x-acs-security-token"))
                || !authorization.substring(colon + 1).equals(hmacSha1(issued[0], content.toString()))) {
            error(exchange, 401, "Unauthorized", "signature or keys not accepted");
            return;
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
            md5.append(String.format("%02X", b & 0xff));
        }
        byte[] raw = inflate(body, Integer.parseInt(String.valueOf(signed.get("x-log-bodyrawsize"))));
        if (!md5.toString().equals(exchange.getRequestHeaders().getFirst("Content-MD5")) || raw == null) {
            error(exchange, 400, "InvalidContent", "body does not match its MD5 or raw size");
            return;
        }
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
        String logstore = path.substring("/logstores/".length(), path.length() - "/shards/lb".length());
        JSONArray group = new JSONObject(new String(raw, StandardCharsets.UTF_8)).getJSONArray("__logs__");
        for (int i = 0; i < group.length(); i++) {
            logs.add(group.getJSONObject(i).put("project", host.substring(0, host.indexOf('.')))
                    .put("logstore", logstore));
        }
        exchange.getResponseHeaders().set("x-log-requestid", UUID.randomUUID().toString());
        send(exchange, 200, "application/json", new byte[0]);
    }

    private static void error(HttpExchange exchange, int code, String errorCode, String message) throws Exception {
        json(exchange, code, new JSONObject().put("errorCode", errorCode).put("errorMessage", message));
    }

    private static String hmacSha1(String secret, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }

    /** The zlib-inflated body, or null when it is not zlib data of exactly rawSize bytes. */
    private static byte[] inflate(byte[] body, int rawSize) {
        Inflater inflater = new Inflater();
        inflater.setInput(body);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return null;
                }
                out.write(buffer, 0, count);
            }
        } catch (java.util.zip.DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
        return out.size() == rawSize ? out.toByteArray() : null;
    }
}
