package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * The web API stand-in's in-memory record store (part of {@link WebApiStandIn}, not the real
 * service). A request's fields (query, form, multipart text parts, JSON body) are stored as a
 * record of the table that the path names, and read, changed or removed again by the path's verb:
 * DFHandler.ashx?action=...Interfaces.X.&lt;Verb&gt;&lt;TABLE&gt; and /api/&lt;Area&gt;/&lt;Op&gt;.
 * webapi-data.json (next to this class) says, for paths whose name doesn't tell, which table and
 * verb they use and whether the reply holds one record, and seeds the records screens need first.
 * Replies use the app's envelope: DFHandler {hasError, error, rows, data[]}, REST {code, Message,
 * totalNum, data}. A refused login also answers HTTP 401; a register with a password of a known
 * phone (and the right SMS code) sets that account's password. A register that needs the SMS
 * code ("sms") is refused without the code last sent to that phone, a reset (reset=1) without an
 * account. Records with place codes come back with the places' names (see named).
 */
public final class RecordStore {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String PAGE = "|page|pageindex|pagenum|pageno|currentpage|";
    private static final String SIZE = "|pagesize|rows|size|limit|number|";
    private static final String IDS = "|id|pk_guid|pkid|guid|";
    private static final String SECRET = "|key|apikey|appkey|sign|secret|verification|";
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mNwnPSJJMQwqmFUw/DVAAAiq8UQ8rrYrgAAAABJRU5ErkJggg==");

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject paths;
    private final JsonObject seed;
    private int lastId = 1000;
    private boolean paid;

    RecordStore() {
        try (Reader in = new InputStreamReader(
                RecordStore.class.getResourceAsStream("webapi-data.json"), StandardCharsets.UTF_8)) {
            JsonObject file = JsonParser.parseReader(in).getAsJsonObject();
            paths = file.getAsJsonObject("paths");
            seed = file.getAsJsonObject("seed");
        } catch (Exception e) {
            throw new IllegalStateException("standin/webapi-data.json missing from the class path", e);
        }
        reset();
    }

    /** Empties every table, forgets uploads and payments, and loads the seed records again. */
    public synchronized void reset() {
        tables.clear();
        files.clear();
        paid = false;
        for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
            for (JsonElement r : t.getValue().getAsJsonArray()) {
                insert(t.getKey(), map(r.getAsJsonObject().deepCopy()));
            }
        }
    }

    /** A copy of the records of a table (DFHandler: "KPCY_PROJECTNEED"; REST: "Orders/Orders"). */
    public synchronized List<Map<String, Object>> records(String table) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            copy.add(new LinkedHashMap<>(r));
        }
        return copy;
    }

    /** Stores a record with a new id (PK_GUID, ID and id, unless given) and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, ?> fields) {
        Map<String, Object> r = new LinkedHashMap<>(fields);
        String id = String.valueOf(++lastId);
        for (String k : new String[] {"PK_GUID", "ID", "id"}) {
            if (isEmpty(r.get(k))) {
                r.put(k, id);
            }
        }
        table(table).add(r);
        return r;
    }

    /** Payments answer unpaid unless a test sets them paid. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized MockResponse answer(RecordedRequest request, String url) {
        HttpUrl u = HttpUrl.parse(url);
        String path = u.encodedPath();
        Map<String, Object> fields = fields(request, u);
        boolean df = path.endsWith("/DFHandler.ashx");
        String op = null;
        if (df && u.queryParameter("action") != null) {
            String action = u.queryParameter("action");
            op = action.substring(action.lastIndexOf('.') + 1);
        } else if (path.startsWith("/api/") && path.split("/").length == 4) {
            op = path.substring(5);
        }
        if (op == null) {
            return other(request, path);
        }
        fields.remove("action");
        Map<String, Object> posted = new LinkedHashMap<>(fields); // "by" may tell callers apart by a key they send
        fields.keySet().removeIf(k -> SECRET.contains("|" + k.toLowerCase(Locale.ROOT) + "|"));
        for (Map.Entry<String, Object> f : fields.entrySet()) { // a stored upload's address ("served"), sent back, is kept as its name
            if (f.getValue() instanceof String) {
                f.setValue(ADDRESSES.matcher((String) f.getValue()).replaceAll(n -> java.util.regex.Matcher.quoteReplacement(
                        files.containsKey(n.group(1)) ? n.group(1) : n.group())));
            }
        }
        JsonObject spec = paths.has(op) ? paths.getAsJsonObject(op) : new JsonObject();
        if (spec.has("by")) { // options that apply instead when a sent field has a value
            spec = spec.deepCopy();
            for (Map.Entry<String, JsonElement> b : spec.remove("by").getAsJsonObject().entrySet()) {
                JsonElement alt = b.getValue().getAsJsonObject().get(text(posted.get(b.getKey())));
                for (Map.Entry<String, JsonElement> o : alt == null ? new JsonObject().entrySet() : alt.getAsJsonObject().entrySet()) {
                    spec.add(o.getKey(), o.getValue());
                }
            }
        }
        if (spec.has("rename")) {
            for (Map.Entry<String, JsonElement> n : spec.getAsJsonObject("rename").entrySet()) {
                if (fields.containsKey(n.getKey())) {
                    fields.put(n.getValue().getAsString(), fields.remove(n.getKey()));
                }
            }
        }
        if (spec.has("copy")) {
            for (Map.Entry<String, JsonElement> c : spec.getAsJsonObject("copy").entrySet()) {
                if (fields.containsKey(c.getKey())) {
                    fields.put(c.getValue().getAsString(), fields.get(c.getKey()));
                }
            }
        }
        if (spec.has("ignore")) {
            for (JsonElement f : spec.getAsJsonArray("ignore")) {
                fields.remove(f.getAsString());
            }
        }
        if (spec.has("clear")) {
            for (Map.Entry<String, JsonElement> c : spec.getAsJsonObject("clear").entrySet()) {
                JsonObject to = c.getValue().getAsJsonObject();
                String v = text(fields.remove(c.getKey()));
                if (to.has(v)) {
                    fields.put(to.get(v).getAsString(), "");
                }
            }
        }
        if (spec.has("state")) {
            for (Map.Entry<String, JsonElement> c : spec.getAsJsonObject("state").entrySet()) {
                JsonObject to = c.getValue().getAsJsonObject();
                String v = text(fields.remove(c.getKey()));
                if (to.has(v)) {
                    to.getAsJsonObject(v).entrySet().forEach(e -> fields.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
        String verb = spec.has("verb") ? spec.get("verb").getAsString() : verb(op, df);
        String table = spec.has("table") ? spec.get("table").getAsString() : table(op, df, verb);
        boolean one = spec.has("one") ? spec.get("one").getAsBoolean()
                : !df && op.matches(".*(Detail|ById).*");
        String idField = spec.has("id") ? spec.get("id").getAsString() : null;
        String keyField = spec.has("key") ? spec.get("key").getAsString() : null;
        List<Map<String, Object>> found = new ArrayList<>();
        String error = null;
        String message = "成功";
        Object data = null;
        int total = 0;
        switch (verb) {
            case "add": {
                if (spec.has("fresh")) {
                    String value = fresh();
                    for (JsonElement f : spec.getAsJsonArray("fresh")) {
                        fields.put(f.getAsString(), value);
                    }
                }
                defaults(spec, fields, true);
                if (spec.has("date")) {
                    String now = java.time.LocalDateTime.now().format(TIME);
                    for (JsonElement f : spec.getAsJsonArray("date")) {
                        fields.putIfAbsent(f.getAsString(), now);
                    }
                }
                for (Map.Entry<String, JsonElement> m : spec.has("months") ? spec.getAsJsonObject("months").entrySet() : new JsonObject().entrySet()) {
                    JsonObject per = m.getValue().getAsJsonArray().get(1).getAsJsonObject();
                    String sent = text(fields.get(m.getValue().getAsJsonArray().get(0).getAsString()));
                    if (per.has(sent)) {
                        fields.putIfAbsent(m.getKey(), java.time.LocalDateTime.now().plusMonths(per.get(sent).getAsInt()).format(TIME));
                    }
                }
                for (JsonElement f : spec.has("whole") ? spec.getAsJsonArray("whole") : new com.google.gson.JsonArray()) {
                    String sent = text(fields.get(f.getAsString()));
                    fields.put(f.getAsString(), sent.matches("\\d+") ? sent : "0");
                }
                if (spec.has("unique")) {
                    String[] ks = spec.get("unique").getAsString().split(",");
                    table(table).removeIf(r -> {
                        for (String k : ks) {
                            if (!String.valueOf(r.get(k)).equals(String.valueOf(fields.get(k)))) {
                                return false;
                            }
                        }
                        return true;
                    });
                }
                if (spec.has("parent")) { // sent field holding the id of another record of the table (or of "table")
                    for (Map.Entry<String, JsonElement> p : spec.getAsJsonObject("parent").entrySet()) {
                        JsonObject o = p.getValue().getAsJsonObject();
                        Map<String, Object> of = latest(o.has("table") ? o.get("table").getAsString() : table, "PK_GUID", isEmpty(fields.get(p.getKey())) ? null : text(fields.get(p.getKey())));
                        for (Map.Entry<String, JsonElement> f : of != null && o.has("fill") ? o.getAsJsonObject("fill").entrySet() : new JsonObject().entrySet()) {
                            if (isEmpty(fields.get(f.getKey())) && of.get(key(of, f.getValue().getAsString())) != null) {
                                fields.put(f.getKey(), of.get(key(of, f.getValue().getAsString())));
                            }
                        }
                        if (of != null && o.has("set")) {
                            assign(o.getAsJsonObject("set"), of);
                        }
                        for (String by : new String[] {"less", "more"}) {
                            for (Map.Entry<String, JsonElement> l : of != null && o.has(by) ? o.getAsJsonObject(by).entrySet() : new JsonObject().entrySet()) {
                                of.put(key(of, l.getKey()), String.format(Locale.ROOT, "%.2f", // that record's field lowered (more: raised) by the sent number
                                        number(of, "|" + l.getKey().toLowerCase(Locale.ROOT) + "|") + ("less".equals(by) ? -1 : 1) * number(fields, "|" + l.getValue().getAsString() + "|")));
                            }
                        }
                    }
                }
                if (spec.has("streak")) { // a sign-in: count, streak (on from yesterday's, else 1) and the sum with the day's bonus
                    Map<String, Object> last = latest(table, spec.get("streak").getAsString(), text(fields.get(spec.get("streak").getAsString())));
                    boolean on = last != null && java.time.LocalDate.now().minusDays(1).equals(java.time.Instant.ofEpochMilli(
                            Long.parseLong(text(last.get("addTime")).replaceAll("\\D", ""))).atZone(java.time.ZoneId.systemDefault()).toLocalDate());
                    int streak = on ? Integer.parseInt(text(last.get("continuouAccount"))) + 1 : 1;
                    fields.put("signAccount", String.valueOf(last == null ? 1 : Integer.parseInt(text(last.get("signAccount"))) + 1));
                    fields.put("continuouAccount", String.valueOf(streak));
                    fields.put("signMoney", String.format(Locale.ROOT, "%.1f", (last == null ? 0 : Double.parseDouble(text(last.get("signMoney"))))
                            + 0.2 * Math.min(4, (streak - 1) / 7 + 1))); // 0.2 a day in the first week of a streak, 0.2 more each week, 0.8 at most
                }
                if (spec.has("daily")) { // sent field: how many adds holding its value a day lets through (each answers "0"); one more isn't stored ("1")
                    Map.Entry<String, JsonElement> d = spec.getAsJsonObject("daily").entrySet().iterator().next();
                    String day = java.time.LocalDate.now().toString();
                    String at = spec.getAsJsonArray("date").get(0).getAsString();
                    boolean full = holding(table, d.getKey(), text(fields.get(d.getKey()))).stream()
                            .filter(r -> text(r.get(at)).startsWith(day)).count() >= d.getValue().getAsInt();
                    data = full ? "1" : "0";
                    if (full) {
                        break;
                    }
                }
                found.add(insert(table, fields));
                break;
            }
            case "update":
            case "delete": {
                defaults(spec, fields, false);
                for (Map<String, Object> r : match(table, fields, idField, keyField, true)) {
                    if ("delete".equals(verb)) {
                        table(table).remove(r);
                    } else {
                        for (JsonElement f : spec.has("fresh") ? spec.getAsJsonArray("fresh") : new com.google.gson.JsonArray()) {
                            if (isEmpty(r.get(key(r, f.getAsString())))) { // given once: a new value where the record holds none
                                r.put(key(r, f.getAsString()), fresh());
                            }
                        }
                        for (Map.Entry<String, Object> f : fields.entrySet()) {
                            String k = f.getKey();
                            if (!isId(k) && !k.equals(idField) && !k.equals(keyField) && !isPaging(k)) {
                                r.put(key(r, f.getKey()), f.getValue());
                            }
                        }
                    }
                    found.add(r);
                }
                if (found.isEmpty()) {
                    error = "记录不存在";
                }
                break;
            }
            case "register": {
                String phone = find(fields, "phone|account|mobile|tel");
                Map<String, Object> code = latest("sms", "phone", phone);
                String sent = find(fields, "code|checkcode|vercode|yzm");
                boolean reset = "1".equals(fields.remove("reset")); // a password reset: the account must exist
                if (code != null && sent != null && !sent.equals(code.get("code"))
                        || spec.has("sms") && (code == null || sent == null)) {
                    error = "验证码错误";
                    break;
                }
                Map<String, Object> user = latest(table, "phone", phone);
                if (user == null && reset) {
                    error = "用户不存在";
                    break;
                }
                if (user != null && spec.has("taken")) {
                    error = spec.get("taken").getAsString();
                    break;
                }
                if (user == null) {
                    Map<String, Object> newUser = new LinkedHashMap<>();
                    for (Map.Entry<String, Object> f : fields.entrySet()) {
                        if (!f.getKey().toLowerCase(Locale.ROOT).matches("code|checkcode|vercode|yzm|cid")) {
                            newUser.put(f.getKey(), f.getValue());
                        }
                    }
                    newUser.put("phone", phone);
                    newUser.putIfAbsent("account", phone);
                    defaults(spec, newUser, true);
                    user = insert(table, newUser);
                    user.putIfAbsent("userId", user.get("id"));
                    message = "注册成功";
                } else if (find(fields, "password|pwd|pass|passwd|userpwd") != null) {
                    user.put("password", find(fields, "password|pwd|pass|passwd|userpwd"));
                }
                found.add(user);
                break;
            }
            case "login": {
                Map<String, Object> user = latest(table, "phone", find(fields, "phone|account|mobile|tel"));
                String password = find(fields, "password|pwd|pass|passwd|userpwd");
                if (user == null || password == null || !password.equals(user.get("password"))) {
                    error = user == null ? "用户不存在" : "密码错误";
                } else {
                    found.add(user);
                }
                break;
            }
            case "code": {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("phone", find(fields, "phone|account|mobile|tel"));
                r.put("code", String.valueOf(100000 + (++lastId * 7919) % 900000));
                r.put("cid", String.valueOf(lastId));
                found.add(insert("sms", r));
                data = spec.has("status") ? r.get("code") : null;
                break;
            }
            case "upload": {
                List<String> names = new ArrayList<>();
                for (Map.Entry<String, Object> f : fields.entrySet()) {
                    String v = String.valueOf(f.getValue());
                    if (v.startsWith("upload-")) {
                        names.add(v);
                    } else if (v.length() > 64 && v.matches("[A-Za-z0-9+/=\\r\\n,]+")) {
                        for (String part : v.split(",")) {
                            names.add(file(Base64.getMimeDecoder().decode(part), ".jpg"));
                        }
                    }
                }
                data = String.join(df ? "," : "&", names); // as the app splits them: a DFHandler upload's names by ',', a REST one's by '&'
                break;
            }
            case "pay": {
                error = paid ? null : "未支付";
                Map<String, Object> bought = error == null && idField != null ? latest(table, "PK_GUID", text(fields.get(idField))) : null;
                if (bought != null && spec.has("set")) {
                    assign(spec.getAsJsonObject("set"), bought);
                }
                break;
            }
            default: {
                Map<String, Object> plain = new LinkedHashMap<>(fields); // the need/like fields are matched below
                for (String rule : new String[] {"through", "of", "bands"}) {
                    plain.keySet().removeAll(spec.has(rule) ? spec.getAsJsonObject(rule).keySet() : java.util.Collections.emptySet());
                }
                for (String rule : new String[] {"need", "like"}) {
                    for (JsonElement n : spec.has(rule) ? spec.getAsJsonArray(rule) : new com.google.gson.JsonArray()) {
                        plain.remove(n.getAsString().split("=")[0]);
                    }
                }
                found.addAll(match(table, plain, idField, keyField, false));
                for (String rule : new String[] {"need", "like"}) {
                    for (JsonElement n : spec.has(rule) ? spec.getAsJsonArray(rule) : new com.google.gson.JsonArray()) {
                        String[] f = n.getAsString().split("="); // sent field[=record field|record field]
                        String[] in = (f.length > 1 ? f[1] : f[0]).split("\\|");
                        String all = spec.has("all") && "need".equals(rule) ? spec.get("all").getAsString() : null; // the sent values (a|b) that mean any (need only: a like keyword is matched as typed)
                        found.removeIf(r -> !isEmpty(fields.get(f[0])) && !(all != null && text(fields.get(f[0])).matches(all)) && java.util.Arrays.stream(in).noneMatch(k -> "like".equals(rule)
                                ? text(r.get(key(r, k))).contains(text(fields.get(f[0]))) : text(fields.get(f[0])).equals(text(r.get(key(r, k))))));
                    }
                }
                for (Map.Entry<String, JsonElement> t : spec.has("through") ? spec.getAsJsonObject("through").entrySet()
                        : new JsonObject().entrySet()) { // sent field: [table, field holding that table's record id]
                    String sent = text(fields.get(t.getKey()));
                    List<Map<String, Object>> in = table(t.getValue().getAsJsonArray().get(0).getAsString());
                    String via = t.getValue().getAsJsonArray().get(1).getAsString();
                    found.removeIf(r -> !sent.isEmpty() && in.stream().noneMatch(o -> text(o.get("PK_GUID")).equals(text(r.get(key(r, via))))
                            && sent.equals(text(o.get(key(o, t.getKey()))))));
                }
                for (Map.Entry<String, JsonElement> t : spec.has("of") ? spec.getAsJsonObject("of").entrySet()
                        : new JsonObject().entrySet()) { // sent field: [table, field of the record whose id is sent, found record's field holding the same]
                    com.google.gson.JsonArray a = t.getValue().getAsJsonArray();
                    Map<String, Object> o = latest(a.get(0).getAsString(), "id", text(fields.get(t.getKey())));
                    String v = o == null ? "" : text(o.get(key(o, a.get(1).getAsString())));
                    found.removeIf(r -> v.isEmpty() || !v.equals(text(r.get(key(r, a.get(2).getAsString())))));
                }
                for (Map.Entry<String, JsonElement> b : spec.has("bands") ? spec.getAsJsonObject("bands").entrySet()
                        : new JsonObject().entrySet()) { // sent field: [record field, edges]: code 0 keeps a number below the first edge, code n one from the nth edge up to below the next
                    com.google.gson.JsonArray a = b.getValue().getAsJsonArray();
                    String sent = text(fields.get(b.getKey()));
                    if (!sent.matches("\\d{1,2}") || Integer.parseInt(sent) >= a.size()) {
                        continue; // another value (-1, "") asks for any
                    }
                    int n = Integer.parseInt(sent);
                    double lo = n == 0 ? Double.NEGATIVE_INFINITY : a.get(n).getAsDouble();
                    double hi = n + 1 < a.size() ? a.get(n + 1).getAsDouble() : Double.POSITIVE_INFINITY;
                    found.removeIf(r -> {
                        String v = text(r.get(key(r, a.get(0).getAsString())));
                        return !v.matches("\\d+(\\.\\d+)?") || Double.parseDouble(v) < lo || Double.parseDouble(v) >= hi;
                    });
                }
                keepHolding(found, spec.has("only") ? spec.getAsJsonObject("only") : new JsonObject()); // record field: the value a listed record holds
                if (spec.has("newest")) {
                    java.util.Collections.reverse(found);
                }
                for (JsonElement f : spec.has("filled") ? spec.getAsJsonArray("filled") : new com.google.gson.JsonArray()) { // join key whose list must hold a record: others are left out before paging
                    JsonObject s = spec; // (spec itself isn't effectively final)
                    found.removeIf(r -> ((List<?>) joined(s, java.util.Collections.singletonList(r), fields).get(0).get(f.getAsString())).isEmpty());
                }
                total = found.size();
                int size = (int) number(fields, SIZE);
                int page = (int) number(fields, PAGE);
                size = size == 0 && page > 0 && spec.has("per") ? spec.get("per").getAsInt() : size; // a page index sent without a size: pages of per rows
                if (size > 0) {
                    int from = Math.min(total, Math.max(0, page - 1) * size);
                    found = new ArrayList<>(found.subList(from, Math.min(total, from + size)));
                }
                if (found.isEmpty()) {
                    message = "暂无数据";
                    error = spec.has("none") ? spec.get("none").getAsString() : null;
                } else if (spec.has("found")) { // the Message when a record is found
                    message = spec.get("found").getAsString();
                }
                break;
            }
        }
        total = Math.max(total, found.size());
        if (spec.has("count") && spec.get("count").getAsBoolean() && error == null) {
            data = String.valueOf(total);
        }
        if (spec.has("wrap") && "read".equals(verb)) {
            found = joined(spec, found, fields);
        }
        for (JsonElement f : spec.has("lone") && "read".equals(verb) ? spec.getAsJsonArray("lone") : new com.google.gson.JsonArray()) {
            for (Map<String, Object> m : found) { // a join key answered as its first record, not a list (null: none)
                List<?> with = (List<?>) m.get(f.getAsString());
                m.put(f.getAsString(), with == null || with.isEmpty() ? null : with.get(0));
            }
        }
        if (spec.has("to") && "read".equals(verb)) {
            found = pointed(spec, found);
        }
        if (spec.has("merge") && "read".equals(verb)) {
            found = merged(spec, found);
        }
        if (spec.has("from") && "read".equals(verb)) {
            found = drawn(spec.getAsJsonObject("from"), found);
        }
        for (int i = 0; spec.has("served") && "read".equals(verb) && i < found.size(); i++) {
            Map<String, Object> m = served(spec, found.get(i), u);
            String w = spec.has("wrap") ? spec.get("wrap").getAsString() : "";
            if (m.get(w) instanceof Map) { // the record wrapped as itself ("single") too
                m.put(w, served(spec, (Map<String, Object>) m.get(w), u));
            }
            found.set(i, m);
        }
        if (spec.has("counts")) { // one row: reply field: the number of records of [table, field(, {record field: value})] whose field holds the sent value of that name (and that hold those values)
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> c : spec.getAsJsonObject("counts").entrySet()) {
                String field = c.getValue().getAsJsonArray().get(1).getAsString();
                String sent = text(find(fields, field.toLowerCase(Locale.ROOT)));
                row.put(c.getKey(), String.valueOf(holding(c.getValue().getAsJsonArray(), sent).size()));
            }
            data = one ? row : java.util.Collections.singletonList(row); // one: the row itself
        }
        if (data == null && error == null && !"upload".equals(verb) && !"pay".equals(verb)) {
            data = one ? (found.isEmpty() ? null : found.get(0)) : found;
        }
        if (spec.has("pick") && error == null) {
            data = found.isEmpty() ? spec.get("else").getAsString()
                    : text(found.get(0).get(key(found.get(0), spec.get("pick").getAsString())));
        }
        Object types = null;
        if (spec.has("types") && data != null) {
            if (one) {
                types = types(found.get(0));
            } else {
                for (Map<String, Object> row : found) {
                    Object r = row.get(spec.get("wrap").getAsString());
                    r = r instanceof List ? ((List<?>) r).get(0) : r;
                    row.put(spec.get("types").getAsString(), types((Map<String, Object>) r));
                }
            }
        }
        if (spec.has("field") && data instanceof Map) {
            data = text(((Map<?, ?>) data).get(spec.get("field").getAsString()));
            if (spec.has("values") && spec.getAsJsonObject("values").has((String) data)) {
                data = spec.getAsJsonObject("values").get((String) data).getAsString();
            }
        }
        if (spec.has("as") && error == null) {
            Map<String, Object> held = new LinkedHashMap<>();
            held.put(spec.get("as").getAsString(), data);
            if (spec.has("tally")) {
                held.put(spec.get("tally").getAsString(), String.valueOf(total));
            }
            data = held;
        }
        data = named(data);
        Map<String, Object> body = new LinkedHashMap<>();
        if (df) {
            body.put("hasError", error != null);
            body.put("error", error == null ? "" : error);
            body.put("rows", found.size());
            body.put("data", data != null || one && error == null ? data : new ArrayList<>());
        } else if (spec.has("status")) {
            body.put("status", error == null ? 1 : 0);
            body.put("Message", error == null ? message : error);
            body.put("data", data == null ? "" : data);
        } else {
            body.put("code", error == null ? 200 : "密码错误".equals(error) || "用户不存在".equals(error) ? 401 : 500);
            body.put("Message", error == null ? message : error);
            body.put(spec.has("rowsKey") ? "total" : "totalNum", total);
            body.put(spec.has("rowsKey") ? "rows" : "data", data);
            if (types != null) {
                body.put(spec.get("types").getAsString(), types);
            }
            if (spec.has("msg")) {
                body.put("code", error == null ? "0" : "-1");
                body.put("msg", body.get("Message"));
            }
        }
        return new MockResponse().setResponseCode("login".equals(verb) && error != null ? 401 : 200)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    /** A copy of the record: each stored upload named in a served field as its address here (join key.field: that field of copies of the records the key lists). */
    private Map<String, Object> served(JsonObject spec, Map<String, Object> r, HttpUrl u) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        java.util.function.BiConsumer<Map<String, Object>, String> serve = (of, field) -> {
            String k = key(of, field);
            of.put(k, NAMES.matcher(text(of.get(k))).replaceAll(n -> files.containsKey(n.group()) ? u.resolve("/" + n.group()).toString() : n.group()));
        };
        for (JsonElement f : spec.getAsJsonArray("served")) {
            String[] p = f.getAsString().split("\\.", 2);
            if (p.length == 1) {
                serve.accept(m, p[0]);
            } else if (m.get(p[0]) instanceof List) {
                List<Map<String, Object>> with = new ArrayList<>();
                for (Object o : (List<?>) m.get(p[0])) {
                    with.add(new LinkedHashMap<>((Map<String, Object>) o));
                    serve.accept(with.get(with.size() - 1), p[1]);
                }
                m.put(p[0], with);
            }
        }
        return m;
    }

    /** Unified order of WeChat pay (XML), uploaded files, placeholder images; other paths: 404. */
    private MockResponse other(RecordedRequest request, String path) {
        if (path.endsWith("/pay/unifiedorder")) {
            String xml = paid
                    ? "<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code><prepay_id>wx"
                    + (++lastId) + "</prepay_id></xml>"
                    : "<xml><return_code>FAIL</return_code><return_msg>未支付</return_msg></xml>";
            return new MockResponse().setHeader("Content-Type", "text/xml; charset=utf-8").setBody(xml);
        }
        byte[] bytes = files.get(path.substring(path.lastIndexOf('/') + 1));
        if (bytes == null && path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif|bmp|webp)")) {
            bytes = PLACEHOLDER;
        }
        if (bytes == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(bytes));
    }

    /**
     * Reply records (and the records inside them) that hold place codes, under any of the names
     * the app sends them by, also carry the place's name under each name its readers read,
     * from the House/Area seed; copies, names of their own kept.
     */
    private Object named(Object data) {
        if (data instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) data) {
                out.add(named(o));
            }
            return out;
        }
        if (!(data instanceof Map)) {
            return data;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        ((Map<?, ?>) data).forEach((k, v) -> m.put(String.valueOf(k), named(v)));
        for (String[] p : PLACES) { // level of the seed, its name field, codes, names read
            for (String code : p[2].split("\\|")) {
                String name = place(p[0], p[1], text(m.get(key(m, code))));
                for (String n : name == null ? new String[0] : p[3].split("\\|")) {
                    m.putIfAbsent(n, name);
                }
            }
        }
        return m;
    }

    /** The names in a field of stored uploads, separated by & or ,. */
    private static final java.util.regex.Pattern NAMES = java.util.regex.Pattern.compile("[^&,]+");
    /** An address on a host's root (of a stored upload, as "served" answers it); group 1: the name. */
    private static final java.util.regex.Pattern ADDRESSES = java.util.regex.Pattern.compile("https?://[^/&,]+/([^/&,]+)");
    private static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final String[][] PLACES = {
            {"Province", "ProvinceName", "PROVINCE|PID|shengId", "ProvinceName|provinceName|proName|shen"},
            {"City", "CityName", "CITY|SID|sheId", "CityName|cityName|shi"},
            {"District", "DistrictName", "DISTRICT|REGION|CID|quId", "DistrictName|districtName|qu"}};

    /** The name of the seeded place of this level with this id, or null. */
    private String place(String level, String nameField, String id) {
        for (Map<String, Object> area : table("House/Area")) {
            for (JsonElement e : area.get(level) instanceof com.google.gson.JsonArray ? (com.google.gson.JsonArray) area.get(level) : new com.google.gson.JsonArray()) {
                if (!id.isEmpty() && id.equals(e.getAsJsonObject().get("ID").getAsString())) {
                    return e.getAsJsonObject().get(nameField).getAsString();
                }
            }
        }
        return null;
    }

    /**
     * An order's type entries, one for each of its levels oneType to fourType (as the order spells
     * them) that isn't "0", named from the Orders/ProjectType and Orders/OrdersTType records; of two
     * types with the same id, the one whose parentId is the level above.
     */
    private List<Map<String, Object>> types(Map<String, Object> order) {
        List<Map<String, Object>> out = new ArrayList<>();
        String up = "";
        for (String k : new String[] {"oneType", "twoType", "threeType", "fourType"}) {
            String id = text(order.get(key(order, k)));
            if (isEmpty(id) || "0".equals(id)) {
                continue;
            }
            Map<String, Object> type = null;
            for (String table : new String[] {"Orders/ProjectType", "Orders/OrdersTType"}) {
                for (Map<String, Object> r : holding(table, "id", id)) {
                    type = type == null || up.equals(text(r.get("parentId"))) ? r : type;
                }
            }
            up = id;
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("name", type == null ? "" : type.get("name"));
            t.put("orderTypeId", id);
            t.put("orderId", order.get("id"));
            out.add(t);
        }
        return out;
    }

    /** The records of a table whose field holds this value (none for an empty one). */
    private List<Map<String, Object>> holding(String table, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : table(table)) {
            if (!isEmpty(value) && value.equals(text(o.get(key(o, field))))) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The records of [table, field, ...] ("join"/"counts" in webapi-data.json) whose field holds value
     * and, when the last element is an object, that hold each of its {record field: value}.
     */
    private List<Map<String, Object>> holding(com.google.gson.JsonArray a, String value) {
        List<Map<String, Object>> out = holding(a.get(0).getAsString(), a.get(1).getAsString(), value);
        keepHolding(out, a.get(a.size() - 1).isJsonObject() ? a.get(a.size() - 1).getAsJsonObject() : new JsonObject());
        return out;
    }

    /** Drops the records that don't hold each {record field: value} of values ("only", and the object ending a join/counts array). */
    private void keepHolding(List<Map<String, Object>> records, JsonObject values) {
        for (Map.Entry<String, JsonElement> o : values.entrySet()) {
            records.removeIf(r -> !o.getValue().getAsString().equals(text(r.get(key(r, o.getKey())))));
        }
    }

    /** A value given once (codes, tokens). */
    private String fresh() {
        return String.valueOf(++lastId) + Long.toHexString(System.nanoTime());
    }

    private String file(byte[] bytes, String suffix) {
        String name = "upload-" + (++lastId) + suffix;
        files.put(name, bytes);
        return name;
    }

    /** Query, form, multipart text parts (file parts are stored as uploads) and JSON body fields. */
    private Map<String, Object> fields(RecordedRequest request, HttpUrl u) {
        Map<String, Object> f = new LinkedHashMap<>();
        for (String n : u.queryParameterNames()) {
            f.put(n, u.queryParameter(n));
        }
        String type = String.valueOf(request.getHeader("Content-Type"));
        byte[] body = request.getBody().readByteArray();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            ByteString all = ByteString.of(body);
            ByteString sep = ByteString.encodeUtf8("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            for (int at = all.indexOf(sep); at >= 0; ) {
                int next = all.indexOf(sep, at + sep.size());
                if (next < 0) {
                    break;
                }
                ByteString part = all.substring(at + sep.size() + 2, next - 2);
                int split = part.indexOf(ByteString.encodeUtf8("\r\n\r\n"));
                String head = part.substring(0, split).utf8();
                ByteString content = part.substring(split + 4);
                String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                boolean upload = head.contains("filename=");
                f.merge(name, upload
                        ? file(content.toByteArray(), head.replaceAll("(?s).*filename=\"[^\"]*?(\\.\\w+)?\".*", "$1"))
                        : content.utf8(), (was, now) -> upload ? was + "&" + now : now); // each file of a repeated part, &-joined as the app splits them
                at = next;
            }
        } else if (text.startsWith("{")) {
            f.putAll(map(JsonParser.parseString(text).getAsJsonObject()));
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    f.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return f;
    }

    /**
     * Records whose fields equal the non-empty filter fields sent (names compared without case;
     * an id-named field matches the record's id; fields the record lacks, paging and the clients'
     * unnamed p0, p1, ... are ignored).
     */
    private List<Map<String, Object>> match(String table, Map<String, Object> fields, String idField,
                                            String keyField, boolean byIdOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        boolean hasId = keyField != null && !isEmpty(fields.get(keyField));
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            hasId |= (f.getKey().equals(idField) || isId(f.getKey())) && !isEmpty(f.getValue());
        }
        for (Map<String, Object> r : table(table)) {
            boolean ok = true;
            for (Map.Entry<String, Object> f : fields.entrySet()) {
                String k = f.getKey();
                String v = text(f.getValue());
                if (isEmpty(v) || isPaging(k) || k.matches("[pP]\\d+")) {
                    continue;
                }
                if (k.equals(idField) || isId(k)) {
                    ok &= v.equals(text(r.get("PK_GUID"))) || v.equals(text(r.get("ID")))
                            || v.equals(text(r.get("id")));
                } else if ((!byIdOnly || !hasId || k.equals(keyField)) && r.containsKey(key(r, k))) {
                    ok &= v.equals(text(r.get(key(r, k))));
                }
            }
            if (ok) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Replies that join tables ("wrap"/"join" in webapi-data.json): each found record, with its own
     * fields, also goes in a one-record list under wrap, beside, per join key, the records of [table, field] whose field
     * equals the record's (or the record's field named third), less those not holding a sent
     * value that "within" names, or not holding each {record field: value} of an object last in the array.
     */
    private List<Map<String, Object>> joined(JsonObject spec, List<Map<String, Object>> found, Map<String, Object> fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : found) {
            Map<String, Object> j = new LinkedHashMap<>(r);
            j.put(spec.get("wrap").getAsString(), spec.has("single") ? r : java.util.Collections.singletonList(r));
            if (spec.has("join")) {
                for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("join").entrySet()) {
                    String field = e.getValue().getAsJsonArray().get(1).getAsString();
                    String own = e.getValue().getAsJsonArray().size() > 2 && e.getValue().getAsJsonArray().get(2).isJsonPrimitive() ? e.getValue().getAsJsonArray().get(2).getAsString() : field;
                    List<Map<String, Object>> with = holding(e.getValue().getAsJsonArray(), text(r.get(key(r, own))));
                    for (JsonElement n : spec.has("within") ? spec.getAsJsonArray("within") : new com.google.gson.JsonArray()) {
                        String[] f = n.getAsString().split("="); // sent field=joined record field a|b
                        with.removeIf(o -> !isEmpty(fields.get(f[0])) && java.util.Arrays.stream(f[1].split("\\|")).noneMatch(k -> text(fields.get(f[0])).equals(text(o.get(key(o, k))))));
                    }
                    j.put(e.getKey(), with);
                }
            }
            out.add(j);
        }
        return out;
    }

    /**
     * Replies that carry the fields of the record a found record points at ("merge" in
     * webapi-data.json, table: field holding that record's id): copies, fields of its own kept
     * but those named in "theirs", which the pointed record's values replace.
     */
    private List<Map<String, Object>> merged(JsonObject spec, List<Map<String, Object>> found) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : found) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("merge").entrySet()) {
                String id = text(r.get(key(r, e.getValue().getAsString())));
                for (Map<String, Object> o : table(e.getKey())) {
                    if (!id.isEmpty() && id.equals(text(o.get("PK_GUID")))) {
                        o.forEach(m::putIfAbsent);
                        for (JsonElement f : spec.has("theirs") ? spec.getAsJsonArray("theirs") : new com.google.gson.JsonArray()) {
                            if (o.containsKey(key(o, f.getAsString()))) {
                                m.put(key(m, f.getAsString()), o.get(key(o, f.getAsString())));
                            }
                        }
                    }
                }
            }
            out.add(m);
        }
        return out;
    }

    /**
     * Replies whose records also carry, under the names their readers read ("from" in
     * webapi-data.json), a field of their own or one drawn from other records: reply field: own
     * field, [own field, separator its ','-separated values are joined by instead], [own field,
     * {its value: value answered ("": for any other)}], {field: own
     * field} (a list of one record of these), or [table, its field, the found record's field it
     * equals, the field of the first such record (none: how many there are)]; copies, "" when
     * there is none (in the one record: null).
     */
    private List<Map<String, Object>> drawn(JsonObject from, List<Map<String, Object>> found) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : found) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    m.put(e.getKey(), text(r.get(key(r, e.getValue().getAsString()))));
                    continue;
                }
                if (e.getValue().isJsonObject()) {
                    Map<String, Object> one = new LinkedHashMap<>();
                    e.getValue().getAsJsonObject().entrySet().forEach(f -> one.put(f.getKey(), r.get(key(r, f.getValue().getAsString()))));
                    m.put(e.getKey(), java.util.Collections.singletonList(one));
                    continue;
                }
                com.google.gson.JsonArray a = e.getValue().getAsJsonArray();
                if (a.size() == 2 && a.get(1).isJsonObject()) { // [own field, {its value: value answered ("": for any other)}]
                    JsonObject to = a.get(1).getAsJsonObject();
                    String v = text(r.get(key(r, a.get(0).getAsString())));
                    m.put(e.getKey(), (to.has(v) ? to.get(v) : to.get("")).getAsString());
                    continue;
                }
                if (a.size() == 2) {
                    m.put(e.getKey(), text(r.get(key(r, a.get(0).getAsString()))).replace(",", a.get(1).getAsString()));
                    continue;
                }
                List<Map<String, Object>> with = holding(a.get(0).getAsString(), a.get(1).getAsString(), text(r.get(key(r, a.get(2).getAsString()))));
                m.put(e.getKey(), a.size() < 4 ? String.valueOf(with.size())
                        : with.isEmpty() ? "" : text(with.get(0).get(key(with.get(0), a.get(3).getAsString()))));
            }
            out.add(m);
        }
        return out;
    }

    /**
     * Replies that answer the records the found ones point at ("to": [table, field holding that
     * record's id]; none: an empty record), with fields taken from the found record ("with": reply
     * field: its field).
     */
    private List<Map<String, Object>> pointed(JsonObject spec, List<Map<String, Object>> found) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : found) {
            Map<String, Object> o = latest(spec.getAsJsonArray("to").get(0).getAsString(), "id",
                    text(r.get(key(r, spec.getAsJsonArray("to").get(1).getAsString()))));
            Map<String, Object> m = new LinkedHashMap<>(o == null ? new LinkedHashMap<>() : o);
            for (Map.Entry<String, JsonElement> w : spec.has("with") ? spec.getAsJsonObject("with").entrySet() : new JsonObject().entrySet()) {
                m.put(w.getKey(), r.get(key(r, w.getValue().getAsString())));
            }
            out.add(m);
        }
        return out;
    }

    /** Fills what the server gives a new record unless sent: "set" (first value) and, on add, "stamp" (the time); "decimal" fields (on update: those sent) get two decimals. */
    private static void defaults(JsonObject spec, Map<String, Object> into, boolean stamped) {
        for (JsonElement f : spec.has("decimal") ? spec.getAsJsonArray("decimal") : new com.google.gson.JsonArray()) {
            if (stamped || into.containsKey(f.getAsString())) {
                try {
                    into.put(f.getAsString(), String.format(Locale.ROOT, "%.2f", Double.parseDouble(text(into.get(f.getAsString())))));
                } catch (NumberFormatException e) {
                    into.put(f.getAsString(), "0.00");
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : spec.has("set") ? spec.getAsJsonObject("set").entrySet() : new JsonObject().entrySet()) {
            into.putIfAbsent(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement f : stamped && spec.has("stamp") ? spec.getAsJsonArray("stamp") : new com.google.gson.JsonArray()) {
            into.putIfAbsent(f.getAsString(), "/Date(" + System.currentTimeMillis() + ")/");
        }
    }

    /** Sets these fields of a stored record, under the names it holds them by. */
    private static void assign(JsonObject values, Map<String, Object> record) {
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            record.put(key(record, e.getKey()), e.getValue().getAsString());
        }
    }

    private Map<String, Object> latest(String table, String field, String value) {
        List<Map<String, Object>> rows = table(table);
        for (int i = rows.size() - 1; i >= 0 && value != null; i--) {
            if (value.equals(text(rows.get(i).get(field)))) {
                return rows.get(i);
            }
        }
        return null;
    }

    /** The first sent value whose field name, without case, is one of names. */
    private static String find(Map<String, Object> fields, String names) {
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            if (f.getKey().toLowerCase(Locale.ROOT).matches(names) && !isEmpty(f.getValue())) {
                return text(f.getValue());
            }
        }
        return null;
    }

    private static double number(Map<String, Object> fields, String names) {
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            if (names.contains("|" + f.getKey().toLowerCase(Locale.ROOT) + "|")) {
                try {
                    return Double.parseDouble(text(f.getValue()));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /** The record's own spelling of a field name (the app sends userId where a record holds USERID). */
    private static String key(Map<String, Object> r, String name) {
        for (Iterator<String> it = r.keySet().iterator(); it.hasNext(); ) {
            String k = it.next();
            if (k.equalsIgnoreCase(name)) {
                return k;
            }
        }
        return name;
    }

    private static boolean isId(String k) {
        return IDS.contains("|" + k.toLowerCase(Locale.ROOT) + "|");
    }

    private static boolean isPaging(String k) {
        String l = "|" + k.toLowerCase(Locale.ROOT) + "|";
        return PAGE.contains(l) || SIZE.contains(l);
    }

    private static boolean isEmpty(Object v) {
        return v == null || text(v).trim().isEmpty();
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    /** A JSON object as fields: strings as text, other values kept as JSON (written back as they came). */
    private static Map<String, Object> map(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            m.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v.getAsString() : v);
        }
        return m;
    }

    private static String verb(String op, boolean df) {
        String l = op.toLowerCase(Locale.ROOT);
        if (df) {
            return l.startsWith("insert") || l.startsWith("add") ? "add"
                    : l.startsWith("update") || l.startsWith("change") ? "update"
                    : l.startsWith("delete") || l.startsWith("del") ? "delete"
                    : l.startsWith("upload") ? "upload" : "read";
        }
        String o = l.substring(l.indexOf('/') + 1);
        return o.matches(".*(add|insert).*") ? "add"
                : o.matches(".*(change|chage|update).*") ? "update"
                : o.matches(".*del(?!ay).*") && !o.contains("detail") ? "delete" : "read";
    }

    private static String table(String op, boolean df, String verb) {
        if (df) {
            return op.replaceFirst("^(Insert|Add|Query|Update|Change|Delete|Del|Upload)", "");
        }
        return op.replaceAll("AddNew|Add|Insert|ChangeNew|Change|Chage|Update|Dele|Del|List|Query|Find"
                + "|Get|Detail|Select|New", "");
    }
}
