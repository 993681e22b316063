// Stand-in for RxHttp (rxhttp.wrapper.param.RxHttp): only the members the app calls, handing on to OkHttp.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class RxHttp {
    static final OkHttpClient client = new OkHttpClient();
    static String baseUrl = "";

    final String path;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String path) {
        this.path = path;
    }

    /** Sets the URL that request paths are appended to; it ends with a slash. */
    public static void init(String baseUrl) {
        RxHttp.baseUrl = baseUrl;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
