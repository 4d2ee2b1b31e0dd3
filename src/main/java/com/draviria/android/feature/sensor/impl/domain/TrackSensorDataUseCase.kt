/*
 * Uploads a batch of recorded motion and orientation events when the sensor-data feature flag is
 * on. invoke launches in appScope, checks featureConfig, times the sensorDataRepository fetch with
 * a Firebase Performance trace, then turns the returned pair into network parameter objects
 * through createNetworkRequest and hands them to service.trackSensorData. Failures while building
 * or sending are logged through getOrNullWithLog and dropped.
 */
package com.draviria.android.feature.sensor.impl.domain

import com.google.firebase.perf.FirebasePerformance
import com.draviria.android.feature.sensor.api.ITrackSensorDataUseCase
import com.draviria.android.feature.sensor.impl.network.AntibotService
import com.draviria.android.feature.sensor.impl.network.model.MotionEventParameter
import com.draviria.android.feature.sensor.impl.network.model.OrientationEventParameter
import com.draviria.android.feature.sensor.impl.network.model.SensorData
import com.draviria.android.feature.sensor.impl.remoteconfig.SensorDataCollectionFeature
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TrackSensorDataUseCase(
    private val appScope: CoroutineScope,
    private val sensorDataRepository: SensorDataRepository,
    private val featureConfig: FeatureConfig,
    private val service: AntibotService
) : ITrackSensorDataUseCase {
    override fun invoke() {
        appScope.launch {
            // The flag is checked inside the coroutine on every call; when it is off, nothing is
            // fetched, timed or sent.
            if (!featureConfig.isEnabled(SensorDataCollectionFeature)) return@launch
            // The trace brackets only getSensorData, so its duration excludes mapping and the
            // network call.
            val myTrace = FirebasePerformance.getInstance().newTrace(TRACE_NAME)
            myTrace.start()
            val sensorData = sensorDataRepository.getSensorData()
            myTrace.stop()
            // Only mapping and the upload are wrapped here; the result value is discarded either
            // way.
            runCatching {
                val networkRequest = createNetworkRequest(sensorData)
                service.trackSensorData(networkRequest)
            }.getOrNullWithLog()
        }
    }

    /**
     * Pair.first holds motion events and Pair.second orientation events, and map keeps their
     * order. Durations are truncated to whole milliseconds, so 1.9 ms becomes 1, and
     * expectedAccelerationValues is sent under the probabilisticAccelerationValues name.
     */
    private fun createNetworkRequest(
        sensorData: Pair<List<MotionEvent>, List<OrientationEvent>>
    ): SensorData {
        val motionEvent = sensorData.first.map { motionEvent ->
            MotionEventParameter(
                accelerationValues = motionEvent.accelerationValues,
                probabilisticAccelerationValues = motionEvent.expectedAccelerationValues,
                gyroscopeValues = motionEvent.gyroscopeValues,
                uptimeMillis = motionEvent.uptimeDuration.inWholeMilliseconds,
                durationSinceLastEventMillis = motionEvent.durationSinceLastEvent.inWholeMilliseconds
            )
        }
        val orientationEvents = sensorData.second.map { rotationEvent ->
            OrientationEventParameter(
                accelerationValues = rotationEvent.accelerationValues,
                magneticValues = rotationEvent.magneticValues,
                uptimeMillis = rotationEvent.uptimeDuration.inWholeMilliseconds,
                durationSinceLastEventMillis = rotationEvent.durationSinceLastEvent.inWholeMilliseconds
            )
        }
        return SensorData(
            motionEvents = motionEvent,
            orientationEvents = orientationEvents
        )
    }

    private companion object {
        /**
         * Name under which the fetch duration is recorded in Firebase Performance.
         */
        const val TRACE_NAME = "sensor_data_collection"
    }
}
