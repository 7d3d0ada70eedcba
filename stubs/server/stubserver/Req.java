// Stand-in for the app's servers: one request, with query, form or JSON body fields merged by name.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String path;
    final String host;
    final String method;
    final byte[] body;
    final Map<String, String> params = new HashMap<>();
    private final HttpExchange ex;
    JsonObject user;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        // a request through a proxy names its host too: "http://files.example/head/1.jpg"
        String raw = ex.getRequestURI().toString().replaceFirst("^\\w+://[^/]*", "");
        int q = raw.indexOf('?');
        // "//api/user/get4stoken" arrives with its double slash; paths are matched with single ones
        path = (q < 0 ? raw : raw.substring(0, q)).replaceAll("/{2,}", "/");
        if (q >= 0) form(raw.substring(q + 1));
        host = ex.getRequestHeaders().getFirst("Host");
        method = ex.getRequestMethod();
        this.body = ex.getRequestBody().readAllBytes();
        String body = new String(this.body, StandardCharsets.UTF_8);
        String type = header("Content-Type");
        if (type != null && type.contains("json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (!body.isEmpty() && !method.equals("PUT")) { // a PUT carries a file
            form(body);
        }
    }

    private void form(String s) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    String s(String k) { return params.get(k); }

    boolean has(String k) { return !StubServer.empty(params.get(k)); }

    long l(String k) { return has(k) ? (long) Double.parseDouble(params.get(k)) : 0; }

    int i(String k, int dflt) { return has(k) ? Integer.parseInt(params.get(k)) : dflt; }

    Integer in(String k) { return has(k) ? Integer.valueOf(params.get(k)) : null; }

    double d(String k) { return has(k) ? Double.parseDouble(params.get(k)) : 0; }

    long uid() { return StubServer.L(user, "id"); }

    boolean own(JsonObject o) { return StubServer.L(o, "userId") == uid(); }

    /** Page of pageNo/pageSize (1-based); without pageSize the whole list. */
    <T> List<T> page(List<T> l) { return StubServer.page(l, i("pageNo", 1), i("pageSize", 0)); }
}
