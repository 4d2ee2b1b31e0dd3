/*
 * Handles a geofence broadcast by pulling out the request ids of the geofences that fired. It
 * encodes those ids as a JSON list with Moshi and starts GeofenceService with that JSON in the
 * "geofence_ids" extra. Moshi, an application Context and Crashlytics come from Koin. The service
 * is started through the injected context rather than the one passed to onReceive.
 */
package com.evtevia.skypicker.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.GeofencingEvent
import com.draviria.android.core.helper.Crashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evtevia.skypicker.service.GeofenceService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.lang.reflect.Type

class GeofenceReceiver : BroadcastReceiver(), KoinComponent {

    private val moshi by inject<Moshi>()
    private val context by inject<Context>()
    private val crashlytics by inject<Crashlytics>()

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive()")
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        val geofenceList = geofencingEvent.triggeringGeofences
        // An event with no triggering geofences starts no service.
        if (geofenceList == null) {
            Timber.e("onReceive(): triggers are null")
            return
        }

        val geofenceIds = geofenceList.map { it.requestId }
        val service = Intent(context, GeofenceService::class.java)
        // A parameterized type is needed because List<String> loses its element type at runtime,
        // and Moshi needs it to pick the adapter.
        val type: Type = Types.newParameterizedType(List::class.java, String::class.java)
        val geofenceIdsJson = moshi.adapter<List<String>>(type).toJson(geofenceIds)
        service.putExtra("geofence_ids", geofenceIdsJson)

        startService(service)
    }

    private fun startService(intent: Intent) {
        try {
            context.startService(intent)
        } catch (exception: IllegalStateException) {
            Timber.e(exception, "startService()")
            crashlytics.log(exception)
        }
    }
}
