package com.draviria.android.feature.splash.impl.domain.forceupdate

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * A newer version the user is asked to install, and how insistently.
 *
 * @param versionCode the newest version code offered.
 * @param loggingMode the update mode as tracking names it.
 */
abstract class ForceUpdateInfo(val versionCode: Long, val loggingMode: String) {

    /**
     * The store can install the update in the app (Play in-app update).
     */
    sealed interface WithUpdateInfo {
        val updateInfo: AppUpdateInfo?
    }

    /**
     * The user may skip the update.
     */
    class Optional(versionCode: Long, override val updateInfo: AppUpdateInfo?) :
        ForceUpdateInfo(versionCode, Version.MODE_TRIVIAL), WithUpdateInfo

    /**
     * The user can't go on without the update.
     */
    class Required(versionCode: Long, override val updateInfo: AppUpdateInfo?) :
        ForceUpdateInfo(versionCode, Version.MODE_INSISTENT), WithUpdateInfo

    /**
     * The update is required but the store offers none to install here.
     */
    class RequiredWithoutUpdate(versionCode: Long) : ForceUpdateInfo(versionCode, Version.MODE_INSISTENT)
}
