/*
 * Picks the update to offer at start by combining the database's version list from
 * AppVersionRepository with Play's in-app update info. A failure of either source is logged and
 * treated as no data: an empty list, or no update info.
 */
package com.draviria.android.feature.splash.impl.domain.forceupdate

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * The update to offer at start, or null when none: a version newer than the installed one that
 * the user has not skipped, or any newer required one.
 */
class LoadForceUpdateInfoUseCase(
    private val appVersionRepository: AppVersionRepository,
    private val appUpdateManager: AppUpdateManager,
) {
    suspend operator fun invoke(): ForceUpdateInfo? {
        val current = appVersionRepository.currentVersionCode
        val skipped = appVersionRepository.skippedVersionCode
        // For example, with current 10 and skipped 12, trivial 11 and 12 are dropped and trivial
        // 13 is kept. An insistent 12 is also kept, because required versions ignore the skip.
        val versions = runCatching { appVersionRepository.getVersions() }
            .onFailure { Timber.e(it, "Failed to load the released versions") }
            .getOrDefault(emptyList())
            .filter { it.version > current && (it.version > skipped || it.isRequired) }
        if (versions.isEmpty()) return null

        // The highest kept version is offered, even when only a lower one is required.
        val versionCode = versions.maxOf { it.version }
        val isRequired = versions.any { it.isRequired }
        val updateInfo = runCatching { appUpdateManager.appUpdateInfo.await() }
            .onFailure { Timber.e(it, "Failed to load the store's update info") }
            .getOrNull()
            ?.takeIf {
                it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            }
        // A required version without Play info is still returned as RequiredWithoutUpdate. An
        // optional one without Play info isn't offered at all.
        return when {
            isRequired && updateInfo == null -> ForceUpdateInfo.RequiredWithoutUpdate(versionCode)
            isRequired -> ForceUpdateInfo.Required(versionCode, updateInfo)
            updateInfo == null -> null
            else -> ForceUpdateInfo.Optional(versionCode, updateInfo)
        }
    }
}
