// Stands in for Firebase Performance Monitoring's com.google.firebase.perf.metrics.Trace: measures
// the time from start to stop and writes it, with the metrics put on the trace, to the log.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {

    private static final String TAG = "FirebasePerformance";

    private final String name;
    private final Map<String, Long> metrics = new LinkedHashMap<>();
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt < 0) {
            Log.w(TAG, "Trace '" + name + "' has not been started so unable to stop!");
            return;
        }
        Log.d(TAG, "Trace '" + name + "' took " + (SystemClock.elapsedRealtime() - startedAt) + " ms, metrics " + metrics);
        startedAt = -1;
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }
}
