package com.draviria.android.feature.tracking.sender.base

import com.draviria.android.feature.tracking.databaseclassic.events.IEventEntity
import com.draviria.android.feature.tracking.databaseclassic.events.IEventsDao
import com.draviria.android.feature.tracking.event.base.ISenderEvent
import com.draviria.android.shared.utils.coroutines.Dispatchers
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Stores events of one sender and uploads the stored ones: the stored events are deleted once the
 * server took them.
 */
abstract class UploadService<TEvent : ISenderEvent, TEntity : IEventEntity>(
    protected val dispatchers: Dispatchers,
    protected val eventsDao: IEventsDao<TEntity>,
) {

    protected abstract fun createLog(event: TEvent): TEntity

    protected abstract fun sendLogsToServer(logs: List<TEntity>): Completable

    fun addEvent(event: TEvent) {
        eventsDao.insert(createLog(event))
    }

    /**
     * Uploads what is stored now, oldest first, UPLOAD_LIMIT events at a time.
     */
    fun uploadNow(): Completable {
        return Completable.defer {
            val logs = eventsDao.getOldest(UPLOAD_LIMIT)
            if (logs.isEmpty()) {
                Completable.complete()
            } else {
                sendLogsToServer(logs)
                    .doOnComplete { eventsDao.delete(logs) }
                    .andThen(if (logs.size < UPLOAD_LIMIT) Completable.complete() else uploadNow())
            }
        }
    }

    /**
     * Uploads every UPLOAD_PERIOD_SECONDS until disposed; a failed upload waits for the next one.
     */
    fun uploadPeriodically(): Observable<Long> {
        return Observable.interval(UPLOAD_PERIOD_SECONDS, TimeUnit.SECONDS)
            .concatMap { tick ->
                uploadNow()
                    .doOnError { Timber.w(it, "uploadPeriodically()") }
                    .onErrorComplete()
                    .andThen(Observable.just(tick))
            }
    }

    companion object {
        private const val UPLOAD_LIMIT = 100
        private const val UPLOAD_PERIOD_SECONDS = 60L
    }
}
