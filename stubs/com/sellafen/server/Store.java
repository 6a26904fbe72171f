// Stand-in of the app's backend server, written for this project: the in-memory data (loaded from
// seed.json), sessions, captchas, SMS codes and the RSA key pair.
package com.sellafen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * Everything the server knows. The data is one JSON tree ("db") shaped like seed.json; the route
 * classes read and change it. Sessions and codes live beside it and are dropped by load().
 * Handlers run holding this object's lock (BackendServer takes it); load() and issueToken(),
 * which tests also call, take it themselves.
 */
public class Store {
    /** seed.json in the source tree, relative to the working directory (the project directory). */
    static final String SEED_PATH = "stubs/com/sellafen/server/seed.json";

    private final SecureRandom random = new SecureRandom();
    private final KeyPair keys;

    JsonObject db;
    private final Map<String, Integer> tokens = new HashMap<>();
    /** captchaId -> text of an image captcha. */
    private final Map<String, String> captchas = new HashMap<>();
    /** SMS captchaId -> {mobile, type, code, sid}. */
    private final Map<String, JsonObject> smsCodes = new HashMap<>();
    /** flowId (token of a checked SMS code) -> {mobile, type, sid}. */
    private final Map<String, JsonObject> flows = new HashMap<>();
    /** Real-name ticketId -> organ sid. */
    final Map<String, Integer> authTickets = new HashMap<>();
    /** Consecutive failed logins per mobile; from 3 on, login asks for the image captcha. */
    final Map<String, Integer> failedLogins = new HashMap<>();
    /** Consecutive wrong pay passwords on a withdrawal per agent sid; the third answers 20010. */
    final Map<Integer, Integer> failedPayPwds = new HashMap<>();

    volatile String lastSmsCode;
    volatile String lastCaptchaCode;
    private int serial;

    Store() throws IOException {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024, random);
            keys = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        load();
    }

    /** (Re)reads seed.json and forgets sessions, captchas, SMS codes and flows. */
    synchronized void load() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED_PATH)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        tokens.clear();
        captchas.clear();
        smsCodes.clear();
        flows.clear();
        authTickets.clear();
        failedLogins.clear();
        failedPayPwds.clear();
        lastSmsCode = null;
        lastCaptchaCode = null;
        serial = 0;
    }

    // ---- tables ----

    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String name) {
        return Json.list(table(name));
    }

    /** Rows of a table whose "owner" is this organ. */
    List<JsonObject> mine(String name, JsonObject agent) {
        List<JsonObject> out = new ArrayList<>();
        int sid = Json.num(agent, "sid", -1);
        for (JsonObject r : rows(name)) {
            if (Json.num(r, "owner", -2) == sid) {
                out.add(r);
            }
        }
        return out;
    }

    /** The first row of a table whose member `key` has this text value, or null. */
    JsonObject find(String name, String key, String value) {
        for (JsonObject r : rows(name)) {
            if (Json.str(r, key).equals(value)) {
                return r;
            }
        }
        return null;
    }

    /** One more than the largest numeric `key` in the table. */
    int nextId(String name, String key) {
        int max = 0;
        for (JsonObject r : rows(name)) {
            max = Math.max(max, Json.num(r, key, 0));
        }
        return max + 1;
    }

    /** A fresh number like PREFIX + yyyyMMdd + 4 digits. */
    String newNo(String prefix) {
        serial++;
        return prefix + Json.today().replace("-", "") + String.format("%04d", 9000 + serial);
    }

    JsonObject settings() {
        return db.getAsJsonObject("settings");
    }

    // ---- organs (agents and partners) ----

    JsonObject organ(int sid) {
        return find("organs", "sid", String.valueOf(sid));
    }

    JsonObject organByMobile(String mobile) {
        return mobile.isEmpty() ? null : find("organs", "mobile", mobile);
    }

    /** The organs below this one (children, grandchildren, ...), not itself. */
    List<JsonObject> team(JsonObject agent) {
        List<JsonObject> out = new ArrayList<>();
        List<Integer> frontier = new ArrayList<>();
        frontier.add(Json.num(agent, "sid", -1));
        while (!frontier.isEmpty()) {
            List<Integer> next = new ArrayList<>();
            for (JsonObject o : rows("organs")) {
                if (frontier.contains(Json.num(o, "parentSid", -1))) {
                    out.add(o);
                    next.add(Json.num(o, "sid", -1));
                }
            }
            frontier = next;
        }
        return out;
    }

    /** The organs directly below this one. */
    List<JsonObject> children(JsonObject agent) {
        List<JsonObject> out = new ArrayList<>();
        int sid = Json.num(agent, "sid", -1);
        for (JsonObject o : rows("organs")) {
            if (Json.num(o, "parentSid", -1) == sid) {
                out.add(o);
            }
        }
        return out;
    }

    /** The sids of the organ and every organ below it. */
    List<Integer> subtree(JsonObject agent) {
        List<Integer> out = new ArrayList<>();
        out.add(Json.num(agent, "sid", -1));
        for (JsonObject o : team(agent)) {
            out.add(Json.num(o, "sid", -1));
        }
        return out;
    }

    /** The names along the area chain of a code, e.g. "广东省 深圳市 南山区". */
    String areaText(String code) {
        List<String> names = new ArrayList<>();
        JsonObject a = find("areas", "code", code);
        while (a != null) {
            names.add(0, Json.str(a, "name"));
            a = find("areas", "code", Json.str(a, "parent"));
        }
        return String.join(" ", names);
    }

    // ---- sessions ----

    synchronized String issueToken(String mobile) {
        JsonObject o = organByMobile(mobile);
        if (o == null) {
            throw new IllegalArgumentException("no account with mobile " + mobile);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Json.num(o, "sid", -1));
        return token;
    }

    JsonObject accountForToken(String token) {
        Integer sid = token == null ? null : tokens.get(token.trim());
        return sid == null ? null : organ(sid);
    }

    // ---- captchas, SMS codes, flows ----

    String newCaptcha(String[] textOut) {
        String text = digits(4);
        String id = UUID.randomUUID().toString().replace("-", "");
        captchas.put(id, text);
        lastCaptchaCode = text;
        textOut[0] = text;
        return id;
    }

    /** Checks and uses up an image captcha: true when the text matches (case-insensitive). */
    boolean takeCaptcha(String captchaId, String text) {
        String want = captchas.get(captchaId);
        if (want == null || !want.equalsIgnoreCase(text.trim())) {
            return false;
        }
        captchas.remove(captchaId);
        return true;
    }

    String newSms(String mobile, String type, int sid) {
        String code = digits(6);
        String id = UUID.randomUUID().toString().replace("-", "");
        smsCodes.put(id, Json.obj("mobile", mobile, "type", type, "code", code, "sid", sid));
        lastSmsCode = code;
        return id;
    }

    JsonObject sms(String captchaId) {
        return smsCodes.get(captchaId);
    }

    /** Turns a checked SMS code into a flow token that the next step presents as flowId. */
    String newFlow(String captchaId) {
        JsonObject s = smsCodes.remove(captchaId);
        String flowId = UUID.randomUUID().toString().replace("-", "");
        flows.put(flowId, s);
        return flowId;
    }

    /** The {mobile, type, sid} behind a flow token, or null when unknown. */
    JsonObject flow(String flowId) {
        return flows.get(flowId);
    }

    /** Uses up a flow token once its step has succeeded. */
    void dropFlow(String flowId) {
        flows.remove(flowId);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    // ---- RSA ----

    String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** The plain text of a base64 RSA/ECB/PKCS1Padding cipher text made with publicKey(). */
    String decrypt(String base64) throws BackendServer.Fail {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] plain = c.doFinal(Base64.getMimeDecoder().decode(base64.trim()));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new BackendServer.Fail("20001", "非法参数：密文无法解密");
        }
    }

    // ---- captcha image ----

    private static final String[] GLYPHS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** A PNG (base64) showing the digits, drawn from a 3x5 pixel font so no fonts are needed. */
    static String captchaPng(String text) {
        int scale = 6;
        int w = (text.length() * 4 + 1) * scale;
        int h = 7 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, 0xF2F2F2);
            }
        }
        for (int i = 0; i < text.length(); i++) {
            String g = GLYPHS[text.charAt(i) - '0'];
            for (int p = 0; p < 15; p++) {
                if (g.charAt(p) == '1') {
                    int x0 = (1 + i * 4 + p % 3) * scale;
                    int y0 = (1 + p / 3) * scale;
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) {
                            img.setRGB(x0 + dx, y0 + dy, 0x3366CC);
                        }
                    }
                }
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
