package com.draviria.android.feature.tracking.sender.base

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.draviria.android.feature.tracking.configuration.Configuration
import com.draviria.android.feature.tracking.databaseclassic.events.IEventEntity
import com.draviria.android.feature.tracking.databaseclassic.events.IEventsDao
import com.draviria.android.feature.tracking.event.base.ISenderEvent
import com.draviria.android.shared.serialization.moshi.adapter.SerializeNulls
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.util.concurrent.Executors

/**
 * Sender that stores events locally and uploads them in batches: periodically while the app is in
 * the foreground, and at once when the app stops or is flushed.
 */
abstract class BatchEventSender<TEvent : ISenderEvent, TEntity : IEventEntity>(
    context: Context,
    configuration: Configuration,
    protected val moshi: Moshi,
    protected val dispatchers: Dispatchers,
    protected val eventsDao: IEventsDao<TEntity>,
    private val httpClient: OkHttpClient,
    private val baseUrl: String,
    private val applicationLifecycle: Lifecycle,
) : BaseEventSender<TEvent>(context, configuration), IBatchEventSender, DefaultLifecycleObserver {

    /**
     * Set in initialize(); storing an event before that throws.
     */
    private lateinit var uploadService: UploadService<TEvent, TEntity>

    /**
     * Storing and uploading run one at a time, in order, so a flush sees every event stored before it.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    private var uploadPeriodicallyDisposable: Disposable? = null

    protected abstract fun createUploadService(retrofit: Retrofit): UploadService<TEvent, TEntity>

    override fun initialize() {
        Timber.d("initialize()")
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // The upload bodies mark their property maps SerializeNulls, which needs its factory.
            .addConverterFactory(MoshiConverterFactory.create(moshi.newBuilder().add(SerializeNulls.ADAPTER_FACTORY).build()))
            .build()
        uploadService = createUploadService(retrofit)
        // The observer is brought up to the current state, so attaching in the foreground starts
        // the periodic upload at once.
        applicationLifecycle.addObserver(this)
    }

    override fun flush() {
        Timber.d("flush()")
        uploadNow()
    }

    override suspend fun flushBatch() {
        runCatching { uploadService.uploadNow().subscribeOn(scheduler).await() }
            .onFailure { Timber.w(it, "flushBatch()") }
    }

    override fun onStart(owner: LifecycleOwner) {
        disposeUploadPeriodically()
        uploadPeriodicallyDisposable = uploadService.uploadPeriodically()
            .subscribeOn(scheduler)
            .subscribe({ }, { error -> Timber.w(error, "onUploadPeriodicallyError()") })
    }

    override fun onStop(owner: LifecycleOwner) {
        // In the background, periodic uploads stop and whatever is stored is sent once.
        disposeUploadPeriodically()
        uploadNow()
    }

    /**
     * Stored off the caller's thread, as the database may not be used from the main thread.
     */
    protected fun storeEvent(event: TEvent) {
        Completable.fromAction { uploadService.addEvent(event) }
            .subscribeOn(scheduler)
            .subscribe({ }, { error -> Timber.e(error, "storeEvent()") })
    }

    private fun disposeUploadPeriodically() {
        uploadPeriodicallyDisposable?.dispose()
        uploadPeriodicallyDisposable = null
    }

    private fun uploadNow() {
        // Uploads run one at a time on the scheduler: a call made while one is pending uploads, after it, what was
        // stored since (a delivered push flushed right after the service's start event).
        uploadService.uploadNow()
            .subscribeOn(scheduler)
            .subscribe({ Timber.d("onUploadNowComplete()") }, { error -> Timber.w(error, "onUploadNowError()") })
    }
}
