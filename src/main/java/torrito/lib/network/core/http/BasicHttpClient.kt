/*
 * Builds one OkHttpClient at construction from a Config of timeouts, disk cache and interceptors,
 * and runs requests as RxJava Flowables that emit the response body string or a Gson-parsed
 * object. The base init calls setupDefaultConfig before the builder is created and
 * setupHttpClientBderConfig after the defaults are applied; overrides therefore run before a
 * subclass's own properties are initialized. The asynExecute variants subscribe on the io
 * scheduler and deliver on the Android main thread, and rollExecute resubscribes after failures.
 */
package torrito.lib.network.core.http

import android.accounts.NetworkErrorException
import torrito.lib.i
import torrito.lib.network.NetworkUtils
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

open class BasicHttpClient {
    private lateinit var okHttpClientBder: OkHttpClient.Builder
    /**
     * Declared above the init block, so it is already initialized when setupClientBder reads it.
     */
    protected var config:Config= Config()

    private val okHttpClient: OkHttpClient

    val httpClient: OkHttpClient
        get() = okHttpClient

    init {
        setupClientBder()
        // The client is built only here, so changes to config after construction have no effect on
        // it.
        this.okHttpClient = okHttpClientBder.build()
    }

    private fun setupClientBder() {
        setupDefaultConfig(config)

        okHttpClientBder = OkHttpClient.Builder()
        okHttpClientBder.connectTimeout(config.timeout, config.timeUnit)
                .readTimeout(config.timeout, config.timeUnit)
                .writeTimeout(config.timeout, config.timeUnit)

        val cacheDir = config.getCacheDir()
        if (cacheDir != null) {
            okHttpClientBder.cache(Cache(cacheDir, config.cacheVolume))
        }
        for (interceptor in config.interceptors) {
            okHttpClientBder.addInterceptor(interceptor)
        }
        for (interceptor in config.networkInterceptors) {
            okHttpClientBder.addNetworkInterceptor(interceptor)
        }

        setupHttpClientBderConfig(okHttpClientBder)
    }

    /**同步*/
    fun <T> execute(request: Request, tClass: Class<T>): Flowable<T> {
        // Gson parse errors thrown inside map reach the subscriber as onError.
        return execute(request).map { s -> Gson().fromJson(s, tClass) }
    }

    /**异步*/
    fun <T> asynExecute(request: Request, tClass: Class<T>): Flowable<T> {
        return execute(request, tClass)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**同步*/
    fun execute(request: Request): Flowable<String> {
        i("begin to connect to url:\"${request.url().url().path}\"")
        return Flowable.create({ e ->
            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val s = response.code().toString()
                if (s.startsWith("2")) {
                    val body=response.body()
                    // A response without a body is emitted as an empty string.
                    val s=body?.string()?:""
                    e.onNext(s)
                } else {
                    e.onError(NetworkErrorException("request to " + request.url().url().path + " error, http status code was " + s))
                }
                response.close()
                e.onComplete()
            } else {
                response.close()
                // A non-successful status is reported as a NetworkErrorException naming only the
                // URL path.
                e.onError(NetworkErrorException("request to " + request.url().url().path + " error"))
                e.onComplete()
            }

        }, BackpressureStrategy.BUFFER)
    }

    /**异步*/
    fun asynExecute(request: Request): Flowable<String> {
        return execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**循环访问，直到count为1*/
    @JvmOverloads
    fun rollExecute(request: Request, delay: Long = config.rollDelay, count: Long = config.rollCount): Flowable<String> {
        val flowable=execute(request)
        // A count of 1 or less makes a single attempt with no retry; otherwise a failed attempt is
        // retried after delay until count attempts have been made, and the last error is passed on.
        if ((count-1) <= 0) {
            return flowable
        }

        // retryWhen resubscribes to the Flowable.create source, so each retry makes a fresh HTTP
        // call, and the attempts counter is created anew for every subscription. With count 5 and
        // delay 300: failures one to four raise attempts to 2 through 5 and each waits 300 ms; the
        // fifth failure makes attempts 6, so the error is passed on after five calls and 1200 ms
        // of waiting.
        return flowable.retryWhen { errors ->
            var attempts = 1L
            errors.flatMap { err ->
                err.printStackTrace()
                attempts++
                if (attempts > count) Flowable.error<Long>(err)
                else Flowable.timer(delay, TimeUnit.MILLISECONDS)
            }
        }
    }

    /**
     * Unlike the String overload, delay and count have no defaults here; the next overload fills
     * them from config.
     */
    fun <T> rollExecute(request: Request, tClass: Class<T>,delay: Long, count: Long): Flowable<T>{
        return rollExecute(request,delay,count).map { strJson->
            Gson().fromJson(strJson,tClass)
        }
    }

    fun <T> rollExecute(request: Request, tClass: Class<T>):Flowable<T>{
        return rollExecute(request, tClass,config.rollDelay, config.rollCount)
    }

    /**子类可在此修改默认配置*/
    protected open fun setupDefaultConfig(config:Config){

    }

    /**子类可在此进一步配置OkHttpClient.Builder*/
    protected open fun setupHttpClientBderConfig(builder:OkHttpClient.Builder){

    }

    /**
     * Default values of a single BasicHttpClient instance; subclasses change them in
     * setupDefaultConfig.
     */
    protected class Config{
        var timeout:Long=5000
        /**
         * 5000 in MILLISECONDS sets 5 seconds for each of the connect, read and write timeouts.
         */
        var timeUnit=TimeUnit.MILLISECONDS

        /**
         * 10 * 1024 * 1024 bytes, so the disk cache holds up to 10 MiB.
         */
        var cacheVolume:Long=10*1024*1024
        var cachePath:String

        val interceptors:LinkedList<Interceptor>

        val networkInterceptors:LinkedList<Interceptor>

        var rollDelay:Long =300
        var rollCount:Long=5

        init {
            var cacheDir= NetworkUtils.instance().application().externalCacheDir
            if(cacheDir==null){
                cacheDir= NetworkUtils.instance().application().cacheDir
            }
            // The app's internal cache directory is used when external storage gives none, and the
            // cache then lives under "network/cache" inside it.
            cachePath=cacheDir!!.absolutePath+File.separator+"network"+File.separator+"cache"

            interceptors = LinkedList<Interceptor>()

            networkInterceptors = LinkedList<Interceptor>()

        }

        /**创建缓存目录，不可用时返回null*/
        fun getCacheDir(): File? {
            val dir = File(cachePath)
            var success = dir.exists()
            if (!success) {
                success = dir.mkdirs()
            }
            if (success && !dir.isDirectory()) {
                success = false
                if (dir.delete()) {
                    success = dir.mkdirs()
                }
            }
            return if (success && dir.canRead() && dir.canWrite()) dir else null
        }


    }
}
