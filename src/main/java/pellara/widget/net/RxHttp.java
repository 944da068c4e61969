/*
 * Wraps OkHttp calls in RxJava Observables: access turns a fetch-policy byte into cache-control
 * settings on the request builder, then requestApi runs the request synchronously on the client
 * from RemoteHelper.INSTANCE and passes the response or error to the emitter. The schedulers come
 * from RX.applySchedulers.
 */
package pellara.widget.net;

import pellara.widget.app.App;
import pellara.widget.utils.RX;

import com.v6.data.RemoteHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttp {

    /**
     * Fetch policies for access; a value outside 1–4 matches no switch case, so no request is made
     * and the Observable emits nothing.
     */
    public static final byte ONLY_NETWORK = 1;
    public static final byte ONLY_CACHED = 2;
    public static final byte CACHED_ELSE_NETWORK = 3;
    public static final byte NETWORK_ELSE_CACHED = 4;

    private static RxHttp ourInstance = new RxHttp();
    protected final static Object monitor = new Object();

    /**
     * ourInstance is created eagerly, so the null check only matters if it is ever cleared.
     */
    public static RxHttp getInstance() {
        synchronized (monitor) {
            if (ourInstance == null) {
                ourInstance = new RxHttp();
            }
            return ourInstance;
        }
    }

    protected RxHttp() {
    }

    public Observable<Response> access(final Request.Builder builder, final byte fetchPolicy) {

        return Observable.create((ObservableEmitter<Response> emitter) -> {
            switch (fetchPolicy) {
                case ONLY_NETWORK:
                    builder.cacheControl(CacheControl.FORCE_NETWORK);
                    requestApi(emitter, builder);
                    break;

                case ONLY_CACHED:
                    builder.cacheControl(CacheControl.FORCE_CACHE);
                    requestApi(emitter, builder);
                    break;

                case CACHED_ELSE_NETWORK:
                    // Lets OkHttp serve a cached response up to two days old plus two days stale,
                    // and otherwise go to the network.
                    builder.cacheControl(new CacheControl.Builder().maxAge(2, TimeUnit.DAYS).maxStale(2, TimeUnit.DAYS).build());
                    requestApi(emitter, builder);
                    break;

                case NETWORK_ELSE_CACHED:
                    // When online, the builder's existing cache control is kept; when offline,
                    // cached responses up to thirty days old or stale are accepted.
                    if (App.isNetworkAvailable()) {
                        requestApi(emitter, builder);
                    } else {
                        builder.cacheControl(new CacheControl.Builder().maxAge(30, TimeUnit.DAYS).maxStale(30, TimeUnit.DAYS).build());
                        requestApi(emitter, builder);
                    }
                    break;
            }

        }).compose(RX.applySchedulers());
    }

    /**
     * Defaults to CACHED_ELSE_NETWORK.
     */
    public Observable<Response> access(final Request.Builder builder) {

        return access(builder,CACHED_ELSE_NETWORK);
    }


    public void requestApi(ObservableEmitter<Response> emitter, Request.Builder builder) {

        Response response;

        try {
            response = RemoteHelper.INSTANCE.getMGlobalHttpClient().newCall(builder.build()).execute();
            // The response is emitted before the success check, so subscribers also receive
            // non-2xx responses, followed by onError.
            emitter.onNext(response);

            if (!response.isSuccessful()) {
                emitter.onError(new Throwable("It appears you are experiencing network connectivity issues. " + " Please check your internet connection and try again."));
                response.body().close();
                response.close();
            }

            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            // Signals nothing once the subscriber has disposed.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
                emitter.onComplete();
            }
        }
    }
}
