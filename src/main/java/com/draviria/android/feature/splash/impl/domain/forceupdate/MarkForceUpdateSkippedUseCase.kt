package com.draviria.android.feature.splash.impl.domain.forceupdate

/**
 * Remembers the offered version as skipped, so it is not offered again unless required.
 */
class MarkForceUpdateSkippedUseCase(
    private val appVersionRepository: AppVersionRepository,
) {
    operator fun invoke(forceUpdateInfo: ForceUpdateInfo?) {
        forceUpdateInfo ?: return
        appVersionRepository.skippedVersionCode = forceUpdateInfo.versionCode
    }
}
