/*
 * Each create call builds a new Retrofit that reads Config.serverUrl() at that moment, so a
 * changed server setting applies to later calls. Bodies are parsed by Gson, and calls can return
 * RxJava 2 types.
 */
package basic.common.util.net;

import com.caltavan.school.config.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app server's APIs, at the server the setting names (Config.serverUrl()).
 */
public class RetrofitHelper {
    public static <T> T create(Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(Config.serverUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
