package com.draviria.android.feature.sensor.api

/**
 * Sends the device's attributes in the background for bot detection.
 */
interface ITrackDeviceAttributesUseCase {
    operator fun invoke()
}
