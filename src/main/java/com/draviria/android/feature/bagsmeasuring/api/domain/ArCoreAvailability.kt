package com.draviria.android.feature.bagsmeasuring.api.domain

/**
 * Whether ARCore, which bags measuring needs, can run on this device.
 */
enum class ArCoreAvailability {
    Installed,
    ApkTooOld,
    NotInstalled,
}
