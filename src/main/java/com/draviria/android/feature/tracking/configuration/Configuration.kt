/*
 * Holds per-event settings read from a JSON asset, keyed by an id derived from each event class's
 * simple name, along with the senders switched on for the app. loadConfiguration builds the
 * instance: it parses the asset, copies each map key into its entry's eventId and passes the rest
 * to the private constructor. Lookups turn an event class into its snake_case id, fetch the entry,
 * and combine the app-level sender switch with the entry's own flag.
 */
package com.draviria.android.feature.tracking.configuration

import android.content.Context
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.exception.ConfigurationException
import com.draviria.android.feature.tracking.sender.base.SenderType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okio.buffer
import okio.source
import timber.log.Timber
import java.io.IOException

/**
 * Loads json configuration file to be later able to configure each event. Enable or disable it in each destination.
 */
class Configuration private constructor(
        private val configuration: Map<String, EventConfiguration>,
        private val enabledSenders: List<SenderType>,
        val isSandboxExponea: Boolean,
        val isDebug: Boolean
) {

    val isExponeaEnabled get() = enabledSenders.contains(SenderType.EXPONEA)
    val isFacebookEnabled get() = enabledSenders.contains(SenderType.FACEBOOK)
    val isFirebaseEnabled get() = enabledSenders.contains(SenderType.FIREBASE)
    val isLogmoleEnabled get() = enabledSenders.contains(SenderType.LOGMOLE)
    val isLogladyEnabled get() = enabledSenders.contains(SenderType.LOGLADY)

    /**
     * Caches the derived id for each event class so the name conversion runs only once per class;
     * getEventIdFromClass fills it lazily.
     */
    private val eventIds: MutableMap<Class<out ILogEvent>, String> = mutableMapOf()
    /**
     * An event with no configuration entry is disabled for every sender. Otherwise the app-level
     * switch and the event's flag must both be true.
     */
    fun isEventEnabled(senderType: SenderType, eventClass: Class<out ILogEvent>): Boolean {
        val event = getEvent(eventClass) ?: return false
        return when (senderType) {
            SenderType.FACEBOOK -> isFacebookEnabled && event.isFacebookEnabled
            SenderType.FIREBASE -> isFirebaseEnabled && event.isFirebaseEnabled
            SenderType.LOGMOLE -> isLogmoleEnabled && event.isLogmoleEnabled
            // This branch checks the event's exponeaSdk flag, not the exponea flag that feeds the
            // logladyDestinations map.
            SenderType.EXPONEA -> isExponeaEnabled && event.isExponeaSdkEnabled
            // Only the app-level switch counts here. Per-destination flags for this sender are
            // exposed through getEventLogladyDestinations instead.
            SenderType.LOGLADY -> isLogladyEnabled
        }
    }

    fun getEvent(eventClass: Class<out ILogEvent>): EventConfiguration? {
        val eventId = getEventIdFromClass(eventClass)
        val event = configuration[eventId]
        // A missing entry is logged as an error on every lookup rather than thrown, and null is
        // returned.
        if (event == null) {
            Timber.e(ConfigurationException("Missing configuration for event ${eventClass.simpleName} - ${eventId}"), "getEvent()" +
                    ": failed to get configuration for event ${eventClass.simpleName}")
        }
        return event
    }

    fun getEventName(eventClass: Class<out ILogEvent>): String {
        return getEvent(eventClass)?.eventName ?: ""
    }

    fun getEventCategory(eventClass: Class<out ILogEvent>): String {
        return getEvent(eventClass)?.eventCategory ?: ""
    }

    fun getEventLogladyDestinations(eventClass: Class<out ILogEvent>): Map<String, Boolean> {
        return getEvent(eventClass)?.logladyDestinations ?: emptyMap()
    }

    /* Transforms class name SampleEvent -> sample_event */
    private fun getEventIdFromClass(eventClass: Class<out ILogEvent>): String {
        // Example: SampleEvent gives sample_event. Each capital after the first character becomes
        // an underscore plus its lowercase form, so ABTest gives a_b_test.
        return eventIds.getOrElse(eventClass) {
            val className = eventClass.simpleName
            val builder = StringBuilder()
            builder.append(className[0].lowercaseChar())
            for (i in 1 until className.length) {
                if (className[i].isUpperCase()) {
                    val c = className[i].lowercaseChar()
                    builder.append("_").append(c)
                    continue
                }
                builder.append(className[i])
            }
            return builder.toString().also { eventIds[eventClass] = it }
        }
    }

    companion object {
        /**
         * Load configuration of all event classes.
         */
        fun loadConfiguration(context: Context, moshi: Moshi, enabledSenders: List<SenderType>, isSandboxExponea: Boolean, isDebug: Boolean): Configuration {
            Timber.d("loadConfiguration()")
            val clients = loadConfigurationFile(context, moshi)
            // The map key becomes the entry's id and replaces any id given inside the JSON, so
            // eventClass later resolves from the key.
            for (entry in clients.entries) {
                entry.value.eventId = entry.key
            }
            return Configuration(clients, enabledSenders, isSandboxExponea, isDebug)
        }

        /**
         * Load source asset.
         *
         * @param context application context
         * @return event configuration map
         */
        private fun loadConfigurationFile(context: Context, moshi: Moshi): Map<String, EventConfiguration> {
            return try {
                val input = context.assets.open("log_configuration.json")
                val source = input.source()
                val bufferedSource = source.buffer()
                val jsonAdapter = moshi.adapter<Map<String, EventConfiguration>>(
                        Types.newParameterizedType(Map::class.java, String::class.java, EventConfiguration::class.java)
                ).failOnUnknown()
                // use closes the asset stream once parsing ends. A top-level JSON null yields an
                // empty map.
                source.use { jsonAdapter.fromJson(bufferedSource) } ?: mapOf()
            } catch (e: IOException) {
                Timber.e(ConfigurationException("Could not load configuration file: \"log_configuration.json\"", e),
                        "loadConfiguration(): failed to load configuration file: %s", "log_configuration.json")
                mapOf()
            }
        }
    }
}
