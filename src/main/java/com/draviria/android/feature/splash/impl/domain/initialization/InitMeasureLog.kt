/*
 * Shared through the lazy instance. logStart opens a named Firebase Performance trace for a
 * subject, and logFinish stops that trace and removes it from the map.
 */
package com.draviria.android.feature.splash.impl.domain.initialization

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentHashMap

/**
 * Performance traces of the app start, from App.onCreate to the splash hand-off.
 */
class InitMeasureLog private constructor() {
    private val traceMap = ConcurrentHashMap<Subject, Trace>()

    enum class Subject(val traceName: String) {
        DEPENDENCY_INJECTION_CREATE_TREE("init_dependency_injection_create_tree"),
        DEPENDENCY_INJECTION_INITIALIZATION("init_dependency_injection_initialization"),
        INIT_ENGINE("init_engine"),
        SPLASH_OVERALL("init_splash_overall"),
        SPLASH_FORCE_UPDATE("init_splash_force_update"),
        SPLASH_NAVIGABLE_RESOLUTION("init_splash_navigable_resolution"),
    }

    fun logStart(subject: Subject) {
        val trace = FirebasePerformance.getInstance().newTrace(subject.traceName)
        trace.start()
        // A second logStart before logFinish replaces the map entry, so logFinish stops only the
        // newer trace.
        traceMap[subject] = trace
    }

    fun logFinish(subject: Subject) {
        // A finish without a matching start, or a second finish, does nothing.
        val trace = traceMap.remove(subject) ?: return
        trace.stop()
    }

    companion object {
        val instance: InitMeasureLog by lazy { InitMeasureLog() }
    }
}
