/*
 * Gathers one batch of motion and one batch of orientation sensor events at the same time, with
 * the batch size taken from remote config. Each stream is cut to that size. An error is logged and
 * ends its stream early, so either returned list can be shorter.
 */
package com.draviria.android.feature.sensor.impl.domain

import com.draviria.android.feature.sensor.impl.data.MotionSensorDataSource
import com.draviria.android.feature.sensor.impl.data.OrientationSensorDataSource
import com.draviria.android.feature.sensor.impl.remoteconfig.SensorDataCollectionCountRemoteValue
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import kotlin.reflect.typeOf
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import timber.log.Timber

class SensorDataRepository(
    private val motionSensorDataSource: MotionSensorDataSource,
    private val orientationSensorDataSource: OrientationSensorDataSource,
    remoteConfig: RemoteConfig,
) {
    /**
     * Read once at construction, so later remote config changes do not affect this instance.
     */
    private val totalSensorEventCount: Int =
        remoteConfig.getValue(SensorDataCollectionCountRemoteValue, typeOf<Int>())

    internal suspend fun getSensorData(): Pair<List<MotionEvent>, List<OrientationEvent>> =
        coroutineScope {
            // Collect motion events and orientation events in parallel
            val motionsJob = async { collectMotionEvents() }
            val orientationsJob = async { collectOrientationEvents() }

            // Waits for both jobs; if either one fails, the scope cancels the other and rethrows.
            Pair(motionsJob.await(), orientationsJob.await())
        }

    private suspend fun collectMotionEvents(): List<MotionEvent> {
        return motionSensorDataSource.getEvents()
            .take(totalSensorEventCount)
            .catch { Timber.e(it) }
            .toList()
    }

    private suspend fun collectOrientationEvents(): List<OrientationEvent> {
        return orientationSensorDataSource.getEvents()
            .take(totalSensorEventCount)
            .catch { Timber.e(it) }
            .toList()
    }
}
