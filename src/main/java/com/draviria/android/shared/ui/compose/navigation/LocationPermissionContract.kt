/*
 * Location permission contract that counts held coarse location as success, even when fine
 * location was requested, and records the grant on the LocationProvider. Every other outcome goes
 * to PermissionContract's own parsing.
 */
package com.draviria.android.shared.ui.compose.navigation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.permission.contract.PermissionContract
import com.draviria.android.shared.permission.contract.PermissionResult

class LocationPermissionContract(
  private val activity: AppCompatActivity,
  private val locationProvider: LocationProvider,
  vararg permissions: String = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
) : PermissionContract(activity, *permissions) {
  override fun parseResult(resultCode: Int, intent: Intent?): PermissionResult {
    // Approximate (coarse) location is enough to treat the request as granted.
    if (isCoarsePermissionGranted()) {
      // Only this path updates the provider: when super returns Granted,
      // setLocationPermissionGranted is not called here.
      locationProvider.setLocationPermissionGranted(true)
      return PermissionResult.Granted
    }
    return super.parseResult(resultCode, intent)
  }

  private fun isCoarsePermissionGranted(): Boolean {
    return activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
  }
}
