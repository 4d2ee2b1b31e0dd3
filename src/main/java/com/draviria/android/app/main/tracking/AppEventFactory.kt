package com.draviria.android.app.main.tracking

import android.content.Context
import com.draviria.android.shared.permission.extension.isBackgroundLocationPermissionGranted
import com.draviria.android.shared.permission.extension.isCoarseLocationPermissionGranted
import com.draviria.mobile.events.common.GlobalProperties.LocationPermission

/**
 * Builds the values of the app events.
 */
class AppEventFactory(private val context: Context) {

    /**
     * Read anew on each access: background access is "always", foreground access only is "while
     * using the app".
     */
    val currentLocationPermission: LocationPermission
        get() = when {
            context.isBackgroundLocationPermissionGranted() -> LocationPermission.Always
            context.isCoarseLocationPermissionGranted() -> LocationPermission.WhileUsingTheApp
            else -> LocationPermission.NotGranted
        }
}
