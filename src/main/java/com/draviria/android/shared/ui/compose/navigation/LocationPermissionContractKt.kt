/*
 * Supplies a LocationPermissionContract to composables, taking LocationProvider from the current
 * Koin scope and the activity from LocalContext.
 */
package com.draviria.android.shared.ui.compose.navigation

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.utils.extension.requireActivity
import org.koin.compose.currentKoinScope

@Composable
fun rememberLocationPermissionContract(): ActivityResultContract<Unit, PermissionResult> {
  val koinScope = currentKoinScope()
  val locationProvider = remember(koinScope) {
    koinScope.get<LocationProvider>()
  }
  val context = LocalContext.current
  // Keyed on provider and context, so the same contract survives recomposition and is rebuilt only
  // when either changes.
  return remember(locationProvider, context) {
    LocationPermissionContract(context.requireActivity(), locationProvider)
  }
}
