package com.draviria.android.feature.sensor.api

/**
 * Collects motion and orientation sensor data in the background and sends it for bot detection.
 */
interface ITrackSensorDataUseCase {
    operator fun invoke()
}
