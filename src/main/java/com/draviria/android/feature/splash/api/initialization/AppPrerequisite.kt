package com.draviria.android.feature.splash.api.initialization

/**
 * Prepared once per process by App, before awaitAppPrerequisites() returns.
 */
interface AppPrerequisite {
    suspend fun prepare()
}
