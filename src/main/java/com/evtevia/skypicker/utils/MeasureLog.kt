/*
 * Wraps Firebase Performance traces keyed by Subject: logStart creates a trace under the subject's
 * traceName, starts it and stores it, and logFinish takes it out of the map and stops it. Each
 * call pair must be start then finish for the same subject. A second logStart before logFinish
 * overwrites the map entry, so logFinish then stops only the newest trace.
 */
package com.evtevia.skypicker.utils

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentHashMap

/**
 * Performance traces of the old start and of the places cache: one trace a subject, from logStart
 * to logFinish.
 */
object MeasureLog {
    /**
     * A concurrent map lets start and finish come from different threads. It holds at most one
     * live trace per subject.
     */
    private val traceMap = ConcurrentHashMap<Subject, Trace>()

    /**
     * traceName is the name the trace is reported under.
     */
    enum class Subject(val traceName: String) {
        APP_START_OVERALL("app_start_overall"),
        INIT_ENGINE_AIRLINES("init_engine_airlines"),
        INIT_ENGINE_BAGDALF("init_engine_bagdalf"),
        INIT_ENGINE_LOCATION_FROM_IP("init_engine_location_from_ip"),
        INIT_ENGINE_LOYALTY_WALLET("init_engine_loyalty_wallet"),
        INIT_ENGINE_MESSAGING("init_engine_messaging"),
        INIT_ENGINE_OVERALL("init_engine_overall"),
        INIT_ENGINE_PLACES("init_engine_places"),
        INIT_ENGINE_POSITION("init_engine_position"),
        INIT_ENGINE_REMOTE_CONFIG("init_engine_remote_config"),
        INIT_ENGINE_TOP_DESTINATION("init_engine_top_destination"),
        INIT_ENGINE_WATCHDOG("init_engine_watchdog"),
        PLACES_CACHE("places_cache"),
        PLACES_DOWNLOAD("places_download"),
        PLACES_FETCH("places_fetch"),
        PLACES_GET_LATEST_VERSION("places_get_latest_version"),
        PLACES_STORE("places_store"),
    }

    fun logStart(subject: Subject) {
        val trace = FirebasePerformance.getInstance().newTrace(subject.traceName)
        trace.start()
        // The trace is stored only after it has started, so a trace in the map is always running.
        traceMap[subject] = trace
    }

    fun logFinish(subject: Subject) {
        // Removing before stopping means a repeated logFinish, or one with no matching logStart,
        // finds nothing and returns, so a trace is stopped at most once.
        val trace = traceMap.remove(subject) ?: return
        trace.stop()
    }
}
