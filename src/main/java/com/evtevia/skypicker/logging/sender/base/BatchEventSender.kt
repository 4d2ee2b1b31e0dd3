/*
 * Base for senders that store events through an upload service and upload them in batches over
 * Retrofit. initialize builds the HTTP client and the upload service, then subscribes to the
 * process lifecycle. Because uploadService is lateinit, storeEvent, flush and the lifecycle
 * callbacks need initialize to have run first. While the app is in the foreground a periodic
 * upload runs; when it goes to the background that upload is cancelled and replaced by a single
 * immediate one. Subclasses only supply createUploadService and the event and log types.
 */
package com.evtevia.skypicker.logging.sender.base

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.evtevia.skypicker.logging.configuration.Configuration
import com.evtevia.skypicker.logging.configuration.DeviceInfo
import com.evtevia.skypicker.logging.configuration.UserInfo
import com.evtevia.skypicker.logging.event.base.ISenderEvent
import com.evtevia.skypicker.logging.helper.RealmHelper
import com.evtevia.skypicker.logging.network.adapter.TypedNumberAdapter
import com.evtevia.skypicker.logging.realm.ILog

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import timber.log.Timber

import java.util.Date

abstract class BatchEventSender<TEvent : ISenderEvent, TLog : ILog>(
    context: Context,
    protected val realm: RealmHelper,
    private val httpClient: OkHttpClient?,
    private val baseUrl: String,
    sessionId: String,
    configuration: Configuration,
    deviceInfo: DeviceInfo,
    userInfo: UserInfo,
) : BaseEventSender<TEvent>(context, sessionId, configuration, deviceInfo, userInfo), DefaultLifecycleObserver {

    private lateinit var uploadService: UploadService<TEvent, TLog>

    private var uploadNowDisposable: Disposable? = null
    private var uploadPeriodicallyDisposable: Disposable? = null

    companion object {
        /**
         * Shared by all instances: SerializeNulls keeps null fields in the JSON, and Dates are
         * written as RFC 3339 strings.
         */
        val moshi: Moshi = Moshi.Builder()
            .add(SerializeNulls.ADAPTER_FACTORY)
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(TypedNumberAdapter.newFactory())
            .build()
    }

    /**
     * Called once per initialize with a Retrofit already bound to baseUrl, the chosen client and
     * the shared Moshi.
     */
    protected abstract fun createUploadService(retrofit: Retrofit): UploadService<TEvent, TLog>

    override fun flush() {
        Timber.d("flush()")
        uploadNow()
    }

    override fun initialize() {
        Timber.d("initialize()")
        initializeUploadService()
        attachLifecycle()
    }

    /**
     * Cancels both uploads and stops lifecycle callbacks; EventSender.clearEventSenders calls
     * flush before this so pending events get one upload attempt.
     */
    override fun dispose() {
        Timber.d("dispose()")
        disposeUploadPeriodically()
        disposeUploadNow()
        detachLifecycle()
    }

    /**
     * Disposing first keeps at most one periodic subscription alive. If the observer is added
     * while the app is already started, the lifecycle delivers onStart at once.
     */
    override fun onStart(owner: LifecycleOwner) {
        Timber.d("onStart()")
        disposeUploadPeriodically()
        uploadPeriodically()
    }

    /**
     * Going to the background ends the periodic upload and sends what is stored right away.
     */
    override fun onStop(owner: LifecycleOwner) {
        Timber.d("onStop()")
        disposeUploadPeriodically()
        uploadNow()
    }

    protected fun storeEvent(event: TEvent) {
        uploadService.addEvent(event)
    }

    /**
     * The call adapter factory subscribes service calls on the IO scheduler, so Retrofit requests
     * run there.
     */
    private fun createRetrofitInstance(httpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /**
     * Built only when no client was injected; every request gets the user agent, client and
     * visitor headers plus a JSON content type.
     */
    private fun createDefaultOkHttpClient(visitorId: String): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
        okHttpClient.addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .addHeader("User-Agent", deviceInfo.userAgent)
                .addHeader("X-Client", "mobile/android")
                .addHeader("X-WHOIAM", visitorId)
                .addHeader("Content-Type", "application/json")
                .build()
            chain.proceed(request)
        }

        // At BODY level the full request and response bodies reach this logger, which writes them
        // only in debug configuration.
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            if (configuration.isDebug) {
                Timber.v("intercept(): %s ", message)
            }
        }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        okHttpClient.addInterceptor(loggingInterceptor)
        return okHttpClient.build()
    }

    private fun initializeUploadService() {
        Timber.d("initializeUploadService()")
        // An injected client is used as it is, without the headers or logging added by
        // createDefaultOkHttpClient.
        val httpClient = httpClient ?: createDefaultOkHttpClient(userInfo.visitorId)
        val retrofit = createRetrofitInstance(httpClient)
        uploadService = createUploadService(retrofit)
    }

    private fun attachLifecycle() {
        Timber.d("attachLifecycle()")
        val lifecycleOwner = ProcessLifecycleOwner.get()
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(this)
    }

    private fun detachLifecycle() {
        Timber.d("detachLifecycle()")
        val lifecycleOwner = ProcessLifecycleOwner.get()
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.removeObserver(this)
    }

    /**
     * ignoreElements keeps only completion and errors; after an error nothing restarts the
     * periodic upload until the next onStart.
     */
    private fun uploadPeriodically() {
        Timber.d("uploadPeriodically()")
        uploadPeriodicallyDisposable = uploadService.uploadPeriodically()
            .ignoreElements()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Timber.d("onUploadPeriodicallyComplete()") },
                { error ->
                    Timber.d("onUploadPeriodicallyError()")
                }
            )
    }

    private fun disposeUploadPeriodically() {
        uploadPeriodicallyDisposable?.dispose()
        uploadPeriodicallyDisposable = null
    }

    /**
     * Skips while an upload is in flight, so repeated flush or onStop calls do not start
     * overlapping uploads. doFinally clears the field on success, error or disposal so the next
     * call can start.
     */
    private fun uploadNow() {
        Timber.d("uploadNow()")
        if (uploadNowDisposable != null) {
            Timber.w("uploadNow(): upload pending, skipping")
            return
        }

        uploadNowDisposable = uploadService.uploadNow()
            .subscribeOn(Schedulers.io())
            .doFinally {
                uploadNowDisposable = null
            }
            .subscribe(
                {
                    Timber.d("onUploadNowComplete()")
                },
                { error ->
                    Timber.d("onUploadNowError()")
                }
            )
        // An upload that finished before subscribe returned has already run doFinally.
        if (uploadNowDisposable?.isDisposed == true) {
            uploadNowDisposable = null
        }
    }

    private fun disposeUploadNow() {
        uploadNowDisposable?.dispose()
        uploadNowDisposable = null
    }
}
