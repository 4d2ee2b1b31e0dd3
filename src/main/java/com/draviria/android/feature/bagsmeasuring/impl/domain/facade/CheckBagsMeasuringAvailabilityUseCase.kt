/*
 * Decides whether bag measuring can run by requiring two things: an installed ARCore service and
 * support for OpenGL ES 2.0 or newer. The ARCore state comes from
 * ResolveArCoreAvailabilityUseCase, and the GL version is then read from the device configuration,
 * all on the default dispatcher.
 */
package com.draviria.android.feature.bagsmeasuring.impl.domain.facade

import android.app.ActivityManager
import android.content.Context
import com.draviria.android.feature.bagsmeasuring.api.domain.ArCoreAvailability
import com.draviria.android.feature.bagsmeasuring.api.domain.ICheckBagsMeasuringAvailabilityUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckBagsMeasuringAvailabilityUseCase(
    private val context: Context,
    private val dispatchers: Dispatchers,
    private val resolveArCoreAvailabilityUseCase: ResolveArCoreAvailabilityUseCase,
) : ICheckBagsMeasuringAvailabilityUseCase {

    override suspend operator fun invoke(): Boolean = withContext(dispatchers.default) {
        val arCoreAvailability = resolveArCoreAvailabilityUseCase()

        // ApkTooOld and NotInstalled both give false, and the && skips the GL check in those
        // cases.
        arCoreAvailability == ArCoreAvailability.Installed && isOpenGlEs2Present()
    }

    private fun isOpenGlEs2Present(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        return activityManager
            ?.deviceConfigurationInfo
            ?.reqGlEsVersion
            ?.let { reqGlEsVersion -> reqGlEsVersion >= 0x20000 }
            ?: false
    }
}
