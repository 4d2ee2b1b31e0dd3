/*
 * Starts the Riskified beacon in the background and forwards logging calls to it. initialize()
 * returns a Completable that finishes once a coroutine is launched. That coroutine waits for
 * remote config activation, checks the build type and the feature flag, and only then creates and
 * starts the beacon. The forwarding methods read the same riskifiedBeacon field and do nothing
 * while it is null.
 */
package com.draviria.android.booking.helper

import android.app.Application
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.core.Initializable
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RemoteConfig
import com.riskified.android_sdk.RiskifiedBeaconMain
import com.riskified.android_sdk.RiskifiedBeaconMainInterface
import com.evtevia.skypicker.constant.Config
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable

class RiskifiedHelper(
		private val application: Application,
		private val preferencesHelper: PreferencesHelper,
		private val remoteConfig: RemoteConfig,
		private val featureConfig: FeatureConfig
) : Helper(), Initializable {

	companion object {

		private const val DOMAIN = "travel-shop.example"
	}

	/**
	 * Stays null until the background start finishes, and stays null if activation fails or either
	 * check turns it off, so every forwarding call before then is silently dropped.
	 */
	private var riskifiedBeacon: RiskifiedBeaconMainInterface? = null

	override fun initialize(): Completable {
		// The Completable completes once the coroutine is launched, not when the beacon has
		// started, so code chained after initialize() cannot assume the beacon exists.
		return rxCompletable {
			launchInScope {
				// If activation reports false, nothing is started and the feature flag below is
				// never read.
				if (!remoteConfig.waitForActivation().await()) {
					return@launchInScope
				}

				val buildType = Config.BUILD_TYPE
				// The build type and the feature flag must both allow the beacon.
				if (!buildType.isRiskifiedEnabled() || !featureConfig.isRiskifiedEnabled) {
					return@launchInScope
				}

				riskifiedBeacon = RiskifiedBeaconMain().also {
					// Passes the stored visitor id and the build type's debug-logging setting when
					// the beacon starts.
					it.startBeacon(DOMAIN, preferencesHelper.visitorId, buildType.isDebugLoggingEnabled(), application)
				}
			}
		}
	}

	fun logRequest(request: String) {
		riskifiedBeacon?.logRequest(request)
	}

	fun logSensitiveDeviceInfo() {
		riskifiedBeacon?.logSensitiveDeviceInfo()
	}

	fun removeLocationUpdates() {
		riskifiedBeacon?.removeLocationUpdates()
	}

	// Runs the block in its own coroutine so the initialization completes without waiting for it
	private fun launchInScope(scope: CoroutineScope = GlobalScope, block: suspend () -> Unit) {
		scope.launch { block() }
	}
}
