/*
 * Builds Retrofit instances for two back ends. The base URLs are read from system properties, all
 * instances share one OkHttp client, and callbacks are delivered on the Android main thread.
 */
package zenrania.fastgroup.biz.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    // The back end's addresses are settings (system properties); by default they point at this machine.
    public static final String ITSEK_URL = "itsek.api.url";
    public static final String ADDED_URL = "itsek.added.url";

    /**
     * One client is shared by every Retrofit built here, so both back ends use its connection
     * pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static Retrofit getItsekApi() {
        // Retrofit requires a base URL that ends in "/", as both defaults do. A property value
        // without it makes the builder throw.
        return build(System.getProperty(ITSEK_URL, "http://127.0.0.1:8080/itsek-api/"));
    }

    public static Retrofit getAddedApi() {
        return build(System.getProperty(ADDED_URL, "http://127.0.0.1:8080/added-api/"));
    }

    private static Retrofit build(String baseUrl) {
        // Each call builds a new Retrofit, so calling a getter twice yields two instances that
        // share the client.
        final Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting each callback to the main looper lets response handlers touch
                        // views directly.
                        main.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
