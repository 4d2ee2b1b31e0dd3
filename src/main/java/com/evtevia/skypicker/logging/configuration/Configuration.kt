/*
 * Loads per-event logging settings from a JSON asset, keyed by event id, and answers whether and
 * how an event class should be sent to each sender type. Instances come only from
 * loadConfiguration, which parses the file and writes each map key into its entry's eventId. Event
 * classes are matched to ids by turning the class's simple name from camel case into snake case,
 * cached per class. Read failures and missing events are logged through Timber, reported to
 * Crashlytics when one is given, and end up as an empty map, empty strings or a disabled event.
 */
package com.evtevia.skypicker.logging.configuration

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evtevia.skypicker.logging.event.base.ILogEvent
import com.evtevia.skypicker.logging.exception.ConfigurationException
import com.evtevia.skypicker.logging.sender.base.Destination
import com.evtevia.skypicker.logging.sender.base.SenderType
import java.io.IOException
import okio.buffer
import okio.source
import timber.log.Timber

/**
 * isSandboxExponea and isDebug are only exposed to callers, while isDebugLogsSendingEnabled
 * changes the result of getEventLogladyDestinations.
 */
class Configuration private constructor(private val firebaseCrashlytics: FirebaseCrashlytics?,
                                        private val configuration: Map<String, EventConfiguration>,
                                        private val enabledSenders: List<SenderType>,
                                        val isSandboxExponea: Boolean,
                                        val isDebug: Boolean,
                                        private val isDebugLogsSendingEnabled: Boolean) {
    companion object {

        fun loadConfiguration(context: Context,
                              crashlytics: FirebaseCrashlytics?,
                              enabledSenders: List<SenderType>,
                              isSandboxExponea: Boolean,
                              isDebug: Boolean,
                              isDebugLogsSendingEnabled: Boolean): Configuration {
            Timber.d("loadConfiguration()")

            val configuration = loadConfigurationFile(context, crashlytics)
            // assign map key (ie. event id) to configuration
            configuration.forEach { (key, value) -> value.eventId = key }

            return Configuration(
                    crashlytics,
                    configuration,
                    enabledSenders,
                    isSandboxExponea,
                    isDebug,
                    isDebugLogsSendingEnabled
            )
        }

        @Suppress("UNCHECKED_CAST")
        private fun loadConfigurationFile(context: Context,
                                          crashlytics: FirebaseCrashlytics?): Map<String, EventConfiguration> {
            return try {
                // Reads from the app's assets folder, so a missing file throws IOException and
                // lands in the catch below.
                val inputStream = context.assets.open(CONFIGURATION_FILENAME)
                val source = inputStream.source()
                val bufferedSource = source.buffer()

                val listMyData = Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        EventConfiguration::class.java
                )
                // failOnUnknown makes Moshi throw JsonDataException for any JSON name that
                // EventConfiguration does not declare; that exception is not an IOException, so
                // the catch below does not handle it.
                val jsonAdapter: JsonAdapter<Map<String, EventConfiguration>> = Moshi.Builder().build()
                        .adapter<Map<*, *>>(listMyData).failOnUnknown() as JsonAdapter<Map<String, EventConfiguration>>

                // The finally closes the okio source, and with it the asset stream, even when
                // parsing throws.
                val config = try {
                    jsonAdapter.fromJson(bufferedSource)
                } finally {
                    source.close()
                }

                // fromJson returns null for a JSON null literal, which becomes an empty map so
                // every event lookup misses.
                return config ?: emptyMap()
            } catch (e: IOException) {
                val ex = ConfigurationException("Could not load configuration file: \"$CONFIGURATION_FILENAME\"", e)
                Timber.e(ex, "loadConfiguration(): failed to load configuration file: %s", CONFIGURATION_FILENAME)
                crashlytics?.recordException(ex)
                emptyMap()
            }
        }

        private const val CONFIGURATION_FILENAME = "log_configuration.json"
    }

    /**
     * Memoizes the converted id per event class so the name conversion runs once per class.
     */
    private val eventIds: MutableMap<Class<*>, String> = mutableMapOf()

    fun isExponeaEnabled() = enabledSenders.contains(SenderType.EXPONEA)

    fun isFacebookEnabled() = enabledSenders.contains(SenderType.FACEBOOK)

    fun isFirebaseEnabled() = enabledSenders.contains(SenderType.FIREBASE)

    fun isLogladyEnabled() = enabledSenders.contains(SenderType.LOGLADY)

    fun isLogmoleEnabled() = enabledSenders.contains(SenderType.LOGMOLE)

    /**
     * A missing configuration disables the event for every sender, and LOGLADY depends only on the
     * sender being enabled, with no per-event flag.
     */
    fun isEventEnabled(senderType: SenderType, eventClass: Class<out ILogEvent>): Boolean {
        val configuration = getEvent(eventClass)
        return if (configuration == null) false else when (senderType) {
            SenderType.EXPONEA
            -> isExponeaEnabled() && configuration.isExponeaSdkEnabled
            SenderType.FACEBOOK
            -> isFacebookEnabled() && configuration.isFacebookEnabled
            SenderType.FIREBASE
            -> isFirebaseEnabled() && configuration.isFirebaseEnabled
            SenderType.LOGLADY
            -> isLogladyEnabled()
            SenderType.LOGMOLE
            -> isLogmoleEnabled() && configuration.isLogmoleEnabled
        }
    }

    fun getEvent(eventClass: Class<out ILogEvent>): EventConfiguration? {
        val eventId = getEventIdFromClass(eventClass)

        // Each lookup miss is logged and reported again on every call, and the name, category and
        // destination getters call this too.
        return configuration[eventId].also {
            if (it == null) {
                val ex = ConfigurationException("Missing configuration for event ${eventClass.simpleName} - $eventId")
                Timber.e(ex, "getEvent(): failed to get configuration for event ${eventClass.simpleName}")
                firebaseCrashlytics?.recordException(ex)
            }
        }
    }

    /**
     * Yields an empty string when the event has no configuration.
     */
    fun getEventName(eventClass: Class<out ILogEvent>) = getEvent(eventClass)?.eventName.orEmpty()

    fun getEventCategory(eventClass: Class<out ILogEvent>) = getEvent(eventClass)?.eventCategory.orEmpty()

    fun getEventLogladyDestinations(eventClass: Class<out ILogEvent>): Map<String, Boolean> {
        // When debug sending is on, the destinations are only LOGZ set to true, even for
        // unconfigured events, and getEvent is not called, so no miss is reported.
        return if (isDebugLogsSendingEnabled) {
            mapOf(Destination.LOGZ.destinationName to true)
        } else {
            getEvent(eventClass)?.logladyDestinations.orEmpty()
        }
    }

    private fun getEventIdFromClass(eventClass: Class<out ILogEvent>): String {
        val id = eventIds[eventClass]
        if (id != null) {
            return id
        }

        val className = eventClass.simpleName

        val idBuilder = StringBuilder()
        // The first character is lowercased without an underscore, e.g. "FlightSearchOpened"
        // becomes "flight_search_opened".
        idBuilder.append(Character.toLowerCase(className[0]))

        // camel case class name is turned into snake case id
        className.forEachIndexed { index, char ->
            if (index == 0) {
                return@forEachIndexed
            }

            // Each uppercase letter gets its own underscore, so consecutive capitals split apart,
            // e.g. "ABTest" becomes "a_b_test", while digits and lowercase letters are appended
            // unchanged.
            if (Character.isUpperCase(char)) {
                val charLowerCase = Character.toLowerCase(char)
                idBuilder.append("_").append(charLowerCase)
            } else {
                idBuilder.append(char)
            }
        }

        val idResult = idBuilder.toString()
        eventIds[eventClass] = idResult
        return idResult
    }
}
