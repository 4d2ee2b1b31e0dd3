/*
 * Emits the SharingApp entries whose package is installed on the device, once, as an immutable
 * list in enum order. Each package is checked through the PackageManager, and the checks run on
 * the default dispatcher.
 */
package com.draviria.android.feature.screenshotsharing.impl.usecase

import android.content.Context
import android.content.pm.PackageManager.GET_ACTIVITIES
import com.draviria.android.feature.screenshotsharing.impl.SharingApp
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetAvailableSharingAppsUseCase(
    private val context: Context,
    private val dispatchers: Dispatchers
) {

    operator fun invoke(): Flow<ImmutableList<SharingApp>> =
        flowOf(SharingApp.entries)
            .map { entries -> entries.filter { isAppInstalled(it.packageName) }.toImmutableList() }
            .flowOn(dispatchers.default)

    /**
     * Any exception from getPackageInfo counts as not installed, including the not-found error for
     * a missing package.
     */
    internal fun isAppInstalled(packageName: String) =
        runCatching { context.packageManager.getPackageInfo(packageName, GET_ACTIVITIES) }.isSuccess
}
