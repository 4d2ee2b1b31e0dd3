/*
 * Converts Loglady events to database rows and rows back into network requests.
 * LogladyUploadService stores destinations and properties as JSON strings through two Moshi
 * adapters and decodes them again when it uploads. Stored rows are grouped into batches of ten,
 * each batch is wrapped with the Exponea customer cookie, and the batches are uploaded strictly
 * one after another. Failed uploads are retried. A 413 response counts as success, and any other
 * error ends the whole run.
 */
package com.draviria.android.feature.tracking.sender.loglady

import com.exponea.sdk.Exponea
import com.draviria.android.feature.tracking.databaseclassic.events.IEventsDao
import com.draviria.android.feature.tracking.databaseclassic.events.loglady.LogladyEventEntity
import com.draviria.android.feature.tracking.event.sender.LogladyEvent
import com.evtevia.skypicker.logging.network.LogladyRequest
import com.evtevia.skypicker.logging.network.LogladyRequestService
import com.draviria.android.feature.tracking.sender.base.UploadService
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.Observable
import org.joda.time.Instant
import org.joda.time.format.DateTimeFormat
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.create
import timber.log.Timber
import java.net.HttpURLConnection

class LogladyUploadService(
    dispatchers: Dispatchers,
    logladyEventsDao: IEventsDao<LogladyEventEntity>,
    moshi: Moshi,
    retrofit: Retrofit
) : UploadService<LogladyEvent, LogladyEventEntity>(dispatchers, logladyEventsDao) {

    /**
     * RETRY_REQUEST_COUNT of 2 means up to three attempts per batch in total.
     */
    companion object {
        // Limit for 1 request with logs
        private const val EVENTS_BUNDLE_SIZE = 10
        // Allow retry requests 2 times
        private const val RETRY_REQUEST_COUNT = 2L
    }

    /**
     * The cookie is read once, on the first request, and then kept for the life of this service; a
     * null cookie is sent as an empty string.
     */
    private val exponeaCustomerCookie: String by lazy {
        Exponea.customerCookie ?: ""
    }

    private val requestService = retrofit.create<LogladyRequestService>()

    /**
     * The 'Z' is quoted, so the formatter writes it as a literal character and does not derive it
     * from a zone.
     */
    private val timestampFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    /**
     * serializeNulls keeps null-valued properties, such as a missing email, as JSON null instead
     * of dropping their keys.
     */
    private val propertiesAdapter = moshi.adapter<Map<String, @JvmSuppressWildcards Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    ).serializeNulls()

    /**
     * The boxed Boolean type is used so the adapter matches the map's value type.
     */
    private val destinationsAdapter = moshi.adapter<Map<String, Boolean>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType)
    )

    override fun createLog(event: LogladyEvent): LogladyEventEntity {
        return LogladyEventEntity(
            createdAt = event.timestamp,
            destinations = destinationsAdapter.toJson(event.destinations),
            category = event.category,
            action = event.name,
            properties = propertiesAdapter.toJson(event.properties)
        )
    }

    /**
     * For 25 rows, buffer yields batches of 10, 10 and 5, so three requests are sent in order. An
     * empty list completes without any request. A failing batch stops the rest from being sent.
     */
    override fun sendLogsToServer(logs: List<LogladyEventEntity>): Completable {
        Timber.d("sendLogsToServer(), logsSize: %d", logs.size)
        return Observable.fromIterable(logs)
            .map { it.toLogladyEvent() }
            .buffer(EVENTS_BUNDLE_SIZE)
            .map { it.toLogladyRequest() }
            .concatMapCompletable(::uploadEvents)
            .doOnComplete { Timber.v("onSendLogsToServerComplete()") }
            .doOnError { Timber.e(it, "onSendLogsToServerError()") }
    }

    @Suppress("UNCHECKED_CAST")
    private fun LogladyEventEntity.toLogladyEvent(): LogladyRequest.Event {
        // sentTimestamp is taken when the row is converted, just before upload, while timestamp
        // keeps the creation time. A property blob that decodes to null becomes an empty map.
        return LogladyRequest.Event(
            category = category,
            action = action,
            timestamp = createdAt.toString(timestampFormatter),
            sentTimestamp = Instant.now().toString(timestampFormatter),
            props = propertiesAdapter.fromJson(properties).orEmpty() as Map<String, Any>,
            destinations = destinationsAdapter.fromJson(destinations).orEmpty()
        )
    }

    /**
     * Every batch in a run carries the same global cookie value.
     */
    private fun List<LogladyRequest.Event>.toLogladyRequest(): LogladyRequest {
        return LogladyRequest(LogladyRequest.Global(exponeaCustomerCookie), this)
    }

    /**
     * retry resubscribes on any error, and only the error left after the last attempt reaches
     * onErrorResumeNext.
     */
    internal fun uploadEvents(request: LogladyRequest): Completable {
        return requestService.uploadEvents(request)
            .retry(RETRY_REQUEST_COUNT)
            .doOnComplete  { Timber.v("onUploadEventsComplete()") }
            .onErrorResumeNext { throwable ->
                if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_ENTITY_TOO_LARGE) {
                    // This code is returned when the POST request is too large; log it and indicate successful completion.
                    Timber.e(throwable,"onUploadEventsError(): request was too large")
                    Completable.complete()
                } else {
                    // Any other failure, including HTTP errors other than 413 and network errors,
                    // is passed on, so sendLogsToServer completes with an error.
                    Completable.error(throwable)
                }
            }
    }
}
