/*
 * Stand-in for the app's server, which cannot be had. It serves POST /nc-xcxkf/<path> on 127.0.0.1 from an
 * in-memory store seeded from seed.json beside this file, and GET /nc-xcxkf/download from its files/ folder.
 * The contract is the one the app's callers need.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server. Tests: {@code StubServer s = StubServer.start(0)}, set the system property
 * {@code server.url} to {@link #url()}, assert on {@link #table(String)}, and {@link #stop()} at the end.
 */
public final class StubServer {
    /** Path prefix the app puts before every request path. */
    private static final String ROOT = "/nc-xcxkf/";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Tables "admins", "employees", "orders", "versions"; rows are column name → value. */
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** Folder of seed.json; downloads come from its files/ folder. */
    private final Path dir;
    private HttpServer http;

    private StubServer(Path dir) throws IOException {
        this.dir = dir;
        for (String name : new String[]{"admins", "employees", "orders", "versions"}) {
            tables.put(name, new ArrayList<>());
        }
        JsonObject seed = JsonParser.parseString(Files.readString(dir.resolve("seed.json"))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                tables.get(table.getKey()).add(row(row.getAsJsonObject()));
            }
        }
    }

    /**
     * Starts a server on 127.0.0.1:port (0 = a free port). The data folder is the system property
     * {@code stub.server.dir}, else stubs/server/stub/server under the working directory.
     */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(new File(System.getProperty("stub.server.dir",
                "stubs/server/stub/server")).toPath().toAbsolutePath().normalize());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    /** The base address, {@code http://127.0.0.1:PORT/}, for the system property {@code server.url}. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The live rows of "admins", "employees", "orders" or "versions". Employees have an int {@code id} and the
     * columns of employee/registerformj; orders a String {@code id}, {@code serviceTime} and the columns of
     * employee/serviceCheckAdd. Tests may add rows; lock on this server while requests may run.
     */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.get(name);
    }

    /** Runs the server alone on the port given as argument (default 8080) until killed. */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url() + " (data " + server.dir + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.equals(ROOT + "download")) {
                download(ex);
                return;
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> reply;
            try {
                JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                synchronized (this) {
                    reply = path.startsWith(ROOT) ? answer(path.substring(ROOT.length()), body)
                            : reply("404", "no such path", null);
                }
            } catch (RuntimeException e) {
                reply = fail("bad request: " + e);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> answer(String path, JsonObject body) {
        JsonObject p = body.has("parameter") && body.get("parameter").isJsonObject()
                ? body.getAsJsonObject("parameter") : body;
        List<Map<String, Object>> employees = tables.get("employees");
        switch (path) {
            case "employee/login": {
                Map<String, Object> row = find(employees, "phone", cond(p, "phone"), "passwd", cond(p, "passwd"));
                return row == null ? fail("手机号或密码错误") : rows(Collections.singletonList(row), true, 1, 1, 1);
            }
            case "entertainment/loginforMj": {
                Map<String, Object> row = find(tables.get("admins"), "username", cond(p, "username"),
                        "password", cond(p, "password"));
                return row == null ? fail("账号或密码错误") : rows(Collections.singletonList(row), false, 1, 1, 1);
            }
            case "entertainment/findnewversion": {
                Object sent = cond(p, "version");
                int local = sent == null ? 0 : new BigDecimal(text(sent)).intValue();
                Map<String, Object> newest = null;
                for (Map<String, Object> v : tables.get("versions")) {
                    int code = Integer.parseInt(text(v.get("versioncode")));
                    if (code > local && (newest == null || code > Integer.parseInt(text(newest.get("versioncode"))))) {
                        newest = v;
                    }
                }
                return newest == null ? reply("200", "已是最新版本", null)
                        : rows(Collections.singletonList(newest), false, 1, 1, 1);
            }
            case "employee/lostPasswd": {
                List<Map<String, Object>> found = select(employees, p);
                if (found.size() != 1 || cond(p, "phone") == null || cond(p, "personId") == null
                        || cond(p, "name") == null) {
                    return fail("手机号、身份证号与姓名不匹配");
                }
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("status", "success");
                return rows(Collections.singletonList(status), false, 1, 1, 1);
            }
            case "employee/alterPasswd": {
                Map<String, Object> row = find(employees, "phone", cond(p, "phone"), null, null);
                if (row == null || cond(p, "passwd") == null) {
                    return fail("该手机号未注册");
                }
                row.put("passwd", text(cond(p, "passwd")));
                return reply("200", "修改成功", null);
            }
            case "employee/serviceCheckList": {
                List<Map<String, Object>> found = select(tables.get("orders"), p);
                Collections.reverse(found);
                found.sort((a, b) -> text(b.get("serviceTime")).compareTo(text(a.get("serviceTime"))));
                return page(found, p, false);
            }
            case "employee/serviceCheckAdd": {
                List<Map<String, Object>> added = inserts(p);
                if (added.isEmpty()) {
                    return fail("没有要新增的数据");
                }
                List<Map<String, Object>> orders = tables.get("orders");
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                for (Map<String, Object> row : added) {
                    Map<String, Object> order = new LinkedHashMap<>();
                    order.put("id", String.valueOf(nextId(orders)));
                    order.put("serviceTime", now);
                    order.putAll(row);
                    Map<String, Object> employee = find(employees, "phone", row.get("employeePhone"), null, null);
                    if (employee != null) {
                        order.putIfAbsent("employeeName", employee.get("name"));
                        order.putIfAbsent("employeeCompany", employee.get("entertainmentName"));
                    }
                    orders.add(order);
                }
                return reply("200", "新增成功", null);
            }
            case "employee/ocr": {
                Map<String, Object> found;
                try {
                    found = TesseractOcr.read(str(body, "type"), str(body, "base64"));
                } catch (IOException e) {
                    return fail("识别失败: " + e.getMessage());
                }
                return found == null ? fail("未识别到文字") : rows(Collections.singletonList(found), false, 1, 1, 1);
            }
            case "employee/registerformj": {
                List<Map<String, Object>> added = inserts(p);
                List<Map<String, Object>> all = new ArrayList<>(employees);
                for (Map<String, Object> row : added) {
                    if (row.get("phone") == null || row.get("personId") == null
                            || find(all, "phone", row.get("phone"), null, null) != null
                            || find(all, "personId", row.get("personId"), null, null) != null) {
                        return fail("手机号或身份证号已注册");
                    }
                    all.add(row);
                }
                if (added.isEmpty()) {
                    return fail("没有要新增的数据");
                }
                for (Map<String, Object> row : added) {
                    row.put("id", nextId(employees));
                    employees.add(row);
                }
                return reply("200", "新增成功", null);
            }
            case "entertainment/ygxxformj":
                return page(select(employees, p), p, false);
            case "entertainment/employeeDeleteformj": {
                List<Map<String, Object>> found = conditions(p).size() == 0
                        ? Collections.emptyList() : select(employees, p);
                employees.removeAll(found);
                return found.isEmpty() ? fail("没有匹配的员工") : reply("200", "删除成功", null);
            }
            case "employee/infoEdit":
                return edit(employees, p);
            case "entertainment/infoEdit":
            case "entertainment/entertainmentInfoEdit":
                return edit(tables.get("admins"), p);
            default:
                return reply("404", "no such path: " + path, null);
        }
    }

    /** Sets the one non-id condition entry as a field of the row whose id is the "id" entry. */
    private Map<String, Object> edit(List<Map<String, Object>> table, JsonObject p) {
        Map<String, Object> row = find(table, "id", cond(p, "id"), null, null);
        for (JsonElement e : conditions(p)) {
            JsonObject entry = e.getAsJsonObject();
            if (row != null && !"id".equals(str(entry, "key"))) {
                row.put(str(entry, "key"), value(entry.get("value")));
                return reply("200", "修改成功", null);
            }
        }
        return fail("修改失败");
    }

    /** Streams files/&lt;fileUrl&gt; as an attachment named fileName. */
    private void download(HttpExchange ex) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Path files = dir.resolve("files");
        String name = query.get("fileUrl");
        Path file = name == null || name.contains("..") ? null : files.resolve(name).normalize();
        if (file == null || !file.startsWith(files) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String fileName = query.getOrDefault("fileName", file.getFileName().toString());
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        send(ex, 200, "application/octet-stream", Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> reply(String code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> fail(String message) {
        return reply("500", message, null);
    }

    /** Pages the matches with page.pageNo/pageSize (default: all on page 1). */
    private static Map<String, Object> page(List<Map<String, Object>> found, JsonObject p, boolean numericId) {
        JsonObject page = p.has("page") && p.get("page").isJsonObject() ? p.getAsJsonObject("page") : new JsonObject();
        int no = page.has("pageNo") ? Math.max(1, page.get("pageNo").getAsInt()) : 1;
        int size = page.has("pageSize") ? page.get("pageSize").getAsInt() : found.size();
        int from = size <= 0 ? 0 : (int) Math.min(found.size(), (long) (no - 1) * size);
        int to = size <= 0 ? found.size() : Math.min(found.size(), from + size);
        return rows(found.subList(from, to), numericId, no, size, found.size());
    }

    /**
     * Reply with data.dataList = one [{field,value},…] per row (no passwords, no nulls) and data.page;
     * an "id" is sent as a JSON number when numericId, else as a string.
     */
    private static Map<String, Object> rows(List<Map<String, Object>> rows, boolean numericId,
                                            int pageNo, int pageSize, int total) {
        List<List<Map<String, Object>>> dataList = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            List<Map<String, Object>> fields = new ArrayList<>();
            for (Map.Entry<String, Object> column : row.entrySet()) {
                Object value = column.getValue();
                if (value == null || column.getKey().equals("passwd") || column.getKey().equals("password")) {
                    continue;
                }
                if (column.getKey().equals("id")) {
                    value = numericId ? new BigDecimal(text(value)) : text(value);
                }
                Map<String, Object> field = new LinkedHashMap<>();
                field.put("field", column.getKey());
                field.put("value", value);
                fields.add(field);
            }
            dataList.add(fields);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("total", total);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataList", dataList);
        data.put("page", page);
        return reply("200", "成功", data);
    }

    private static JsonArray conditions(JsonObject p) {
        JsonElement condition = p.get("condition");
        if (condition != null && condition.isJsonObject() && condition.getAsJsonObject().has("keyValueList")) {
            return condition.getAsJsonObject().getAsJsonArray("keyValueList");
        }
        return new JsonArray();
    }

    /** The value of the first condition entry with this key, or null. */
    private static Object cond(JsonObject p, String key) {
        for (JsonElement e : conditions(p)) {
            if (key.equals(str(e.getAsJsonObject(), "key"))) {
                return value(e.getAsJsonObject().get("value"));
            }
        }
        return null;
    }

    /** The rows matching every condition entry: equality, or "&gt;=" / "&lt;=" as text. */
    private static List<Map<String, Object>> select(List<Map<String, Object>> table, JsonObject p) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table) {
            boolean match = true;
            for (Iterator<JsonElement> it = conditions(p).iterator(); match && it.hasNext(); ) {
                JsonObject entry = it.next().getAsJsonObject();
                Object have = row.get(str(entry, "key"));
                Object want = value(entry.get("value"));
                String op = str(entry, "operator");
                if (">=".equals(op) || "<=".equals(op)) {
                    int c = have == null || want == null ? 0 : text(have).compareTo(text(want));
                    match = have != null && want != null && (">=".equals(op) ? c >= 0 : c <= 0);
                } else {
                    match = same(have, want);
                }
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /** First row whose k1 (and k2 unless null) equal the values; null values never match. */
    private static Map<String, Object> find(List<Map<String, Object>> table, String k1, Object v1, String k2, Object v2) {
        if (v1 == null || (k2 != null && v2 == null)) {
            return null;
        }
        for (Map<String, Object> row : table) {
            if (same(row.get(k1), v1) && (k2 == null || same(row.get(k2), v2))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of every operation's data[].fieldValues. */
    private static List<Map<String, Object>> inserts(JsonObject p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        JsonArray operations = p.has("operations") ? p.getAsJsonArray("operations") : new JsonArray();
        for (JsonElement operation : operations) {
            JsonObject op = operation.getAsJsonObject();
            for (JsonElement data : op.has("data") ? op.getAsJsonArray("data") : new JsonArray()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (JsonElement fv : data.getAsJsonObject().getAsJsonArray("fieldValues")) {
                    row.put(str(fv.getAsJsonObject(), "field"), value(fv.getAsJsonObject().get("value")));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private static int nextId(List<Map<String, Object>> table) {
        int max = 0;
        for (Map<String, Object> row : table) {
            try {
                max = Math.max(max, new BigDecimal(text(row.get("id"))).intValue());
            } catch (RuntimeException e) {
                // ids that are not numbers do not count
            }
        }
        return max + 1;
    }

    /** Equal text, or equal numbers when one side is a number ("5" = 5 = 5.0). */
    private static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (text(a).equals(text(b))) {
            return true;
        }
        try {
            return (a instanceof Number || b instanceof Number)
                    && new BigDecimal(text(a)).compareTo(new BigDecimal(text(b))) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The text of a value; numbers without trailing zeros. */
    private static String text(Object value) {
        return value instanceof Number ? new BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
                : String.valueOf(value);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A JSON value as String, BigDecimal, Boolean, or null. */
    private static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            if (e.getAsJsonPrimitive().isNumber()) {
                return e.getAsBigDecimal();
            }
            return e.getAsJsonPrimitive().isBoolean() ? (Object) e.getAsBoolean() : e.getAsString();
        }
        return e.toString();
    }

    private static Map<String, Object> row(JsonObject o) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            row.put(e.getKey(), value(e.getValue()));
        }
        return row;
    }
}
