// Stand-in for RxHttp's form request (rxhttp.wrapper.param.RxHttpFormParam): a form POST through
// OkHttp whose JSON answer Gson turns into the asked class.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttpFormParam extends RxHttp {
    private static final Gson gson = new Gson();

    RxHttpFormParam(String path) {
        super(path);
    }

    /** Sends the request on an IO thread; a non-2xx answer, an IO failure or an empty body is an error. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                body.add(e.getKey(), String.valueOf(e.getValue()));
            }
            Request request = new Request.Builder().url(baseUrl + path).post(body.build()).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + request.url());
                }
                T result = gson.fromJson(response.body().string(), type);
                if (result == null) {
                    throw new IOException("empty answer from " + request.url());
                }
                return result;
            }
        }).subscribeOn(Schedulers.io());
    }
}
