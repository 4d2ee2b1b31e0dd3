/*
 * Turns stored Logmole event rows into network requests. createLog serializes an event's
 * properties into a JSON string on the entity, and sendLogsToServer parses them back, stamps an
 * upload time and the visitor id, and groups the events into requests of up to ten. Those requests
 * are uploaded one after another. A failed request is retried twice; a 413 response drops that
 * batch and moves on, while any other error ends the chain and fails the returned Completable.
 */
package com.draviria.android.feature.tracking.sender.logmole

import com.draviria.android.feature.tracking.databaseclassic.events.IEventEntity
import com.draviria.android.feature.tracking.databaseclassic.events.IEventsDao
import com.draviria.android.feature.tracking.databaseclassic.events.logmole.LogmoleEventEntity
import com.draviria.android.feature.tracking.event.base.ISenderEvent
import com.draviria.android.feature.tracking.event.sender.LogmoleEvent
import com.draviria.android.feature.tracking.network.LogmoleRequest
import com.draviria.android.feature.tracking.network.LogmoleRequestService
import com.draviria.android.feature.tracking.sender.base.UploadService
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Observable
import org.joda.time.Instant
import org.joda.time.format.DateTimeFormat
import retrofit2.HttpException
import retrofit2.Retrofit
import timber.log.Timber
import java.net.HttpURLConnection

internal class LogmoleUploadService(
    dispatchers: Dispatchers,
    logmoleEventsDao: IEventsDao<LogmoleEventEntity>,
    moshi: Moshi,
    retrofit: Retrofit,
    private val visitorId: String,
) : UploadService<LogmoleEvent, LogmoleEventEntity>(dispatchers, logmoleEventsDao) {

    private val requestService: LogmoleRequestService = retrofit.create(LogmoleRequestService::class.java)
    private val timestampFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    /**
     * serializeNulls keeps keys whose value is null, so a signed-out user's "email" is stored as
     * "email":null instead of disappearing from the stored JSON.
     */
    private val propertiesAdapter: JsonAdapter<Map<String, Any?>> = moshi
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        .serializeNulls()

    override fun createLog(event: LogmoleEvent): LogmoleEventEntity = LogmoleEventEntity(
        name = event.name,
        properties = propertiesAdapter.toJson(event.properties),
    )

    /**
     * Batches are uploaded in order by concatMapCompletable. For example, 25 rows give requests of
     * 10, 10 and 5, and a failure in the second request means the third is never sent. An empty
     * list completes at once without any request.
     */
    override fun sendLogsToServer(logs: List<LogmoleEventEntity>): Completable {
        Timber.d("sendLogsToServer(), logsSize: %d", logs.size)
        return Observable
            .fromIterable(logs)
            .map { entity -> entity.toLogmoleEvent() }
            .buffer(logsBatchSize)
            .map { events -> events.toLogmoleRequest() }
            .concatMapCompletable(::uploadEvents)
            .doOnComplete { Timber.d("onSendLogsToServerComplete()") }
            .doOnError { e -> Timber.e(e, "onSendLogsToServerError()") }
    }

    @Suppress("UNCHECKED_CAST")
    private fun LogmoleEventEntity.toLogmoleEvent(): LogmoleRequest.Event {
        // A null parse result falls back to an empty map, so the event is still sent, carrying
        // only the upload timestamp.
        val eventProperties = (propertiesAdapter.fromJson(properties) as? MutableMap<String, Any?>)
            ?: mutableMapOf()
        // This upload-time stamp is separate from the capture-time @created_timestamp. It is set
        // when the request is built, so the retries inside uploadEvents resend the same value.
        eventProperties["@timestamp"] = Instant.now().toString(timestampFormatter)
        return LogmoleRequest.Event(
            event = name,
            userId = visitorId,
            properties = eventProperties as Map<String, Any>,
        )
    }

    private fun List<LogmoleRequest.Event>.toLogmoleRequest(): LogmoleRequest = LogmoleRequest(this)

    /**
     * retry(2) allows up to three attempts for any error, including 413, before the error handler
     * decides whether to drop the batch or fail.
     */
    private fun uploadEvents(request: LogmoleRequest): Completable =
        requestService.uploadEvents(request)
            .retry(2)
            .doOnComplete { Timber.d("onUploadEventsComplete()") }
            .doOnError { e -> Timber.w(e, "onUploadEventsError()") }
            .onErrorResumeNext {
                // JUST DROP THE PAYLOADS
                if (it is HttpException && it.code() == HttpURLConnection.HTTP_ENTITY_TOO_LARGE) {
                    // Completing here skips only this batch, so the following batches in
                    // sendLogsToServer are still uploaded.
                    Timber.e(it, "onUploadEventsError(): request was too large")
                    Completable.complete()
                } else {
                    // Propagating the error stops concatMapCompletable, so this batch and all
                    // later ones are not uploaded in this call.
                    Completable.error(it)
                }
            }

    /**
     * Caps each request at ten events via buffer in sendLogsToServer; the last request holds the
     * remainder.
     */
    companion object {
        /**
         * Number of events sent in one request.
         */
        private const val logsBatchSize = 10
    }
}
