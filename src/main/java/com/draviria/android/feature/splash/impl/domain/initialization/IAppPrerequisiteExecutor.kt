package com.draviria.android.feature.splash.impl.domain.initialization

/**
 * Prepares the app prerequisites (App) and lets others wait for them.
 */
interface IAppPrerequisiteExecutor {
    suspend fun awaitAppPrerequisites()
}
