/*
 * Extension functions on Context that report whether runtime permissions are currently granted;
 * each named check delegates to isPermissionGranted, which asks ContextCompat for the permission's
 * status.
 */
package com.draviria.android.shared.permission.extension

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

public fun Context.isCameraPermissionGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.CAMERA)
}

/**
 * On Android 10 and later only the background permission is checked, so having fine location alone
 * returns false there.
 */
public fun Context.isBackgroundLocationPermissionGranted(): Boolean {
    return when {
        // Before Android 10 there is no separate background permission; fine location covers it.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        else -> isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
}

public fun Context.isCoarseLocationPermissionGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
}

/**
 * Any status other than PERMISSION_GRANTED, such as denied, gives false.
 */
public fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
