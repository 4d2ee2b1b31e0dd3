package com.draviria.android.appinstance.api.domain

import com.draviria.android.feature.splash.api.initialization.AppPrerequisite

/**
 * This installation of the app: its visitor id and whether it runs for the first time.
 */
interface IAppInstanceRepository : AppPrerequisite {

    fun getVisitorId(): String

    /**
     * Called once the first launch has been routed; later launches are no longer the first run.
     */
    suspend fun notifyFirstRun()
}
