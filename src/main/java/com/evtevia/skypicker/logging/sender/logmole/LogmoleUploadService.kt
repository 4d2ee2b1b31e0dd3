/*
 * Stores logmole events as records with their property maps serialized to JSON, and later uploads
 * stored records in batches. On send, each record's JSON is parsed back into a map and stamped
 * with the current UTC time. Records are grouped ten to a request, and the requests are posted one
 * after another. A 413 response for one batch counts as success, so the following batches still go
 * out.
 */
package com.evtevia.skypicker.logging.sender.logmole

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evtevia.skypicker.logging.event.sender.LogmoleEvent
import com.evtevia.skypicker.logging.helper.RealmHelper
import com.evtevia.skypicker.logging.network.LogmoleRequest
import com.evtevia.skypicker.logging.network.LogmoleRequestService
import com.evtevia.skypicker.logging.realm.RLogmoleLog
import com.evtevia.skypicker.logging.sender.base.UploadService
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.LinkedHashMap
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import retrofit2.HttpException
import retrofit2.Retrofit
import timber.log.Timber

class LogmoleUploadService(realm: RealmHelper, moshi: Moshi, retrofit: Retrofit, private val visitorId: String) :
        UploadService<LogmoleEvent, RLogmoleLog>(realm, RLogmoleLog::class.java) {

    private val requestService = retrofit.create(LogmoleRequestService::class.java)

    /**
     * The trailing Z is a literal, so the output is only correct for UTC times, which is how it is
     * used below.
     */
    private val timestampFormatter = DateTimeFormat.forPattern("yyyy-MM-dd\'T\'HH:mm:ss.SSS'Z'")
    /**
     * Serializing nulls keeps keys with null values in the stored JSON instead of dropping them.
     */
    private val propertiesAdapter: JsonAdapter<Map<String, Any?>> = moshi
            .adapter<Map<String, Any?>>(Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java))
            .serializeNulls()

    override fun createLog(event: LogmoleEvent) =
            RLogmoleLog(name = event.name, properties = propertiesAdapter.toJson(event.properties))

    override fun sendLogsToServer(logs: List<RLogmoleLog>): Completable {
        Timber.d("sendLogsToServer(), logsSize: %d", logs.size)

        // For example, 25 logs give requests of 10, 10 and 5 events, each started only after the
        // previous one completes; an empty list completes without a request.
        return Observable.fromIterable(logs)
                .map { log -> log.toLogmoleEvent() }
                .buffer(10)
                .map { events -> events.toLogmoleRequest() }
                .concatMapCompletable { request -> uploadEvents(request) }
                .doOnComplete { Timber.d("onSendLogsToServerComplete()") }
                .doOnError { Timber.e(it, "onSendLogsToServerError()") }
    }

    @Suppress("UNCHECKED_CAST")
    private fun RLogmoleLog.toLogmoleEvent() = LogmoleRequest.Event(
            name,
            visitorId,
            properties = ((propertiesAdapter.fromJson(properties) as? MutableMap<String, Any?>)
                    ?: LinkedHashMap())
                    .apply { put("@timestamp", DateTime.now(DateTimeZone.UTC).toString(timestampFormatter)) })

    private fun List<LogmoleRequest.Event>.toLogmoleRequest() = LogmoleRequest(this)

    /**
     * retry(2) resubscribes up to twice, so a batch gets three attempts before its error reaches
     * the 413 check.
     */
    private fun uploadEvents(request: LogmoleRequest): Completable = requestService.uploadEvents(request)
            .retry(2)
            .doOnComplete { Timber.d("onUploadEventsComplete()") }
            .doOnError { Timber.w(it, "onUploadEventsError()") }
            .onErrorResumeNext {
                if (it is HttpException && it.code() == 413) {
                    Timber.e(it, "onUploadEventsError(): request was too large")
                    Completable.complete()
                } else {
                    Completable.error(it)
                }
            }
}
