/*
 * Times operations with Firebase Performance traces: logStart starts a trace per Subject and
 * stores it in a concurrent map; logFinish retrieves it, attaches an optional metric, stops it and
 * removes it.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.perf

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentHashMap

class BookingListMeasureLog {
    private val traceMap = ConcurrentHashMap<Subject, Trace>()

    enum class Subject(val traceName: String) {
        LoadBookings("booking_list_load_bookings"),
    }

    fun logStart(subject: Subject) {
        val trace = FirebasePerformance.getInstance().newTrace(subject.traceName)
        trace.start()
        traceMap[subject] = trace
    }

    fun logFinish(subject: Subject, metric: Metric?) {
        // Without a prior logStart, or once finished, this returns and records nothing.
        val trace = traceMap[subject] ?: return

        metric?.let { trace.putMetric(it.name, it.value) }
        trace.stop()
        traceMap.remove(subject)
    }

    sealed class Metric(val name: String, val value: Long) {
        class BookingCount(count: Int) : Metric("booking_count", count.toLong())
    }
}
