/*
 * Turns a geofence-transition intent into at most one booking notification. onHandleIntent builds
 * a single Rx chain that runs in order: make sure place data is initialized, parse the JSON list
 * of ids from the "geofence_ids" extra, split the ids into ready and expired ones, and stop
 * monitoring both sets. It then loads the route for the first ready id and shows a notification
 * for it. Each id is a colon-separated string read by position: place id, trigger time in epoch
 * seconds, GeofenceType name and route id. placesCache is read by the filtering, lookup and
 * message steps, so places must be loaded before any id is judged.
 */
package com.evtevia.skypicker.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.feature.notification.api.domain.Channel
import com.draviria.android.feature.notification.api.domain.Notification
import com.draviria.android.feature.notification.api.domain.usecase.IShowNotificationUseCase
import com.draviria.android.notification.helper.GeofenceHelper
import com.skypicker.main.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.model.GeofenceType
import com.evtevia.skypicker.model.notification.logic.IMessage
import com.evtevia.skypicker.model.notification.network.Message
import com.evtevia.skypicker.realm.RRoute
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.rx2.rxCompletable
import kotlin.LazyThreadSafetyMode.NONE
import org.joda.time.DateTime
import org.koin.android.ext.android.get
import timber.log.Timber
import java.util.UUID

class GeofenceService :
        IntentService(GeofenceService::class.java.name) {
    /**
     * Each dependency is resolved from Koin on first access, and NONE means the lazy initializer
     * takes no lock.
     */
    private val moshi: Moshi
            by lazy(NONE) { get<Moshi>() }
    private val placesCache: PlacesCache
            by lazy(NONE) { get<PlacesCache>() }
    private val initEngine: InitEngine
            by lazy(NONE) { get<InitEngine>() }
    private val geofenceHelper: GeofenceHelper
            by lazy(NONE) { get<GeofenceHelper>() }
    private val realmHelper: RealmHelper
            by lazy(NONE) { get<RealmHelper>() }
    private val context: Context
            by lazy(NONE) { get<Context>() }
    private val resourcesHelper: ResourcesHelper
            by lazy(NONE) { get<ResourcesHelper>() }
    private val showNotificationUseCase: IShowNotificationUseCase
            by lazy(NONE) { get<IShowNotificationUseCase>() }

    /**
     * Holds the chain started by the latest intent, so that a newer intent or onDestroy can cancel
     * it.
     */
    private var handleIntentDisposable: Disposable? = null

    override fun onHandleIntent(intent: Intent?) {
        Timber.d("onHandleIntent()")

        if (intent == null) {
            Timber.e("onHandleIntent(): intent is null")
            return
        }

        // Any chain still running from an earlier intent is cancelled before the new one replaces
        // the reference.
        disposeHandleIntent()
        handleIntentDisposable =
                Single.fromCallable { initEngine.isInitialized }
                        .flatMap {
                            // When the engine is not yet initialized, initializePlaces is awaited
                            // first, because processGeofences and createMessage look places up in
                            // placesCache. The Boolean it emits is ignored by the next step.
                            when {
                                it -> Single.just(true)
                                else -> initEngine.initializePlaces()
                            }
                        }
                        .map { getGeofenceIds(intent) }
                        .map { processGeofences(it) }
                        .map { getGeofenceInfo(it) }
                        .flatMapCompletable { showGeofence(it) }
                        .subscribe(
                                { Timber.d("onPrepareNotificationSuccess()") },
                                { Timber.e(it, "onPrepareNotificationError()") }
                        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
        // Stops any chain that has not finished when the service is torn down.
        disposeHandleIntent()
    }

    private fun disposeHandleIntent() {
        handleIntentDisposable?.dispose()
        handleIntentDisposable = null
    }

    private fun getGeofenceIds(intent: Intent): List<String> {
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter = moshi.adapter<List<String>>(type)
        // A JSON array of strings is expected, and a JSON null becomes an empty list, which ends
        // the chain with the empty-info error. Malformed JSON throws inside map and ends the chain
        // in the error callback.
        return adapter.fromJson(intent.getStringExtra("geofence_ids")) ?: emptyList()
    }

    /**
     * Returns the pair (ready, dead). An id is ready when its place is cached and now falls inside
     * the window before its trigger time, and dead once the trigger time has passed. An id whose
     * place is missing but still in the window lands in neither list. For example, with trigger
     * 18:00 and a 3-hour filter for its type, the id is ready at 16:00, in neither list at 14:00,
     * and dead at 18:30.
     */
    private fun processGeofences(geofenceIds: List<String>): Pair<ArrayList<String>, ArrayList<String>> {
        Timber.d("processGeofences(): geofenceIds: %s", geofenceIds)

        val ready = ArrayList<String>()
        val dead = ArrayList<String>()

        geofenceIds.forEach {
            val currentTime = DateTime.now()
            val parts = it.split(":")
            // Seconds are scaled to milliseconds before conversion. A non-numeric parts[1], a
            // short id or an unknown type name throws and fails the whole chain.
            val time = (parts[1].toLong() * 1000L).toDateTime()
            val type = GeofenceType.valueOf(parts[2])
            val place = placesCache.getPlaceById(parts[0])
            Timber.d("processGeofences(): place: %s, time: %s", place, time)
            val expired = currentTime.isAfter(time)
            val relevantTimeFrame = time.minusHours(GeofenceHelper.getTimeFilter(type))
            val relevant = currentTime.isAfter(relevantTimeFrame) && !expired
            Timber.d("processGeofences() currentTime: %s, relevantTimeFrame: %s", currentTime, relevantTimeFrame)

            if (place != null && relevant) {
                ready.add(it)
            }

            if (expired) {
                dead.add(it)
            }
        }

        return ready to dead
    }

    /**
     * Every expired id and every ready id is passed to stopGeofencing, but only the first ready id
     * is returned for display. An empty string means there is nothing to show.
     */
    private fun getGeofenceInfo(readyAndDead: Pair<ArrayList<String>, ArrayList<String>>): String {
        val (ready, dead) = readyAndDead
        Timber.d("getGeofenceInfo() readySize: %d, deadSize: %d", ready.size, dead.size)

        geofenceHelper.stopGeofencing(dead)

        if (ready.isEmpty()) {
            return ""
        }

        geofenceHelper.stopGeofencing(ready)
        return ready[0]
    }

    private fun showGeofence(geofenceInfo: String): Completable {
        Timber.d("processGeofenceInfo(): geofenceInfo: %s", geofenceInfo)

        // The empty string from getGeofenceInfo ends here as an error, so it reaches the error
        // callback in onHandleIntent rather than the success log.
        if (geofenceInfo.isBlank()) {
            return Completable.error(InvalidGeofenceInfoException("Geofence info is empty"))
        }

        val parts = geofenceInfo.split(":")

        // parts[3] is the route id. The place is checked again once the route loads, and an
        // exception thrown inside the mapper reaches the subscriber as an error.
        return realmHelper.getRouteByIdUnmanaged(parts[3])
                .flatMapCompletable { route ->
                    val iata = parts[0]
                    when (placesCache.getPlaceById(iata)) {
                        null -> throw PlaceNotFoundException(iata)
                        else -> showGeofence(parts, route, iata)
                    }
                }
    }

    private fun showGeofence(geofenceInfo: List<String>, route: RRoute, iata: String): Completable {
        // rxCompletable runs the block as a coroutine, so the use case call completes or fails the
        // returned Completable. The type is parsed from parts[2], as in processGeofences.
        return rxCompletable {
            Timber.d("showGeofence(): geofenceInfo: %s, route: %s, iata: %s", geofenceInfo, route, iata)
            val type = GeofenceType.valueOf(geofenceInfo[2])
            // The old push worker is a second copy: the message is shown through the running notifications.
            val message = createMessage(type, route, iata)
            showNotificationUseCase(
                    Notification(message.id.toString(), Channel.BOOKING_INFORMATION, message.title.orEmpty(), message.message.orEmpty())
            )
        }
    }

    /**
     * Builds a GEOFENCE message whose title uses the place name and whose text uses the place name
     * and type. Its data links the booking, place, city and route. The id is the hash of a random
     * UUID, so it differs on each call.
     */
    private fun createMessage(type: GeofenceType, route: RRoute, iata: String): Message {
        Timber.d("createMessage(): type: %s, route: %s, iata: %s", type, route, iata)
        val place = placesCache.getPlaceById(iata)
        when (place) {
            null -> throw PlaceNotFoundException(iata)
            else -> return Message(
                    IMessage.Type.GEOFENCE,
                    UUID.randomUUID().hashCode(),
                    resourcesHelper.getString(R.string.mobile_notification_geofence_title, place.name),
                    resourcesHelper.getString(R.string.mobile_notification_geofence_text, place.name, place.type),
                    0,
                    System.currentTimeMillis(),
                    "",
                    data = Message.Data(
                            bid = route.bookingId,
                            iata = place.id,
                            city = place.cityId,
                            geofenceType = type,
                            routeId = route.routeId
                    )
            )
        }
    }

    /**
     * Both exceptions only travel through the Rx chain to the error log in onHandleIntent.
     */
    private class InvalidGeofenceInfoException(message: String): Exception(message)
    private class PlaceNotFoundException(iata: String): Exception("Place $iata not found")
}
