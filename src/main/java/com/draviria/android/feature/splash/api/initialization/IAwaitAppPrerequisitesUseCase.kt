/*
 * Lets callers wait, by suspending in invoke, for the app prerequisites.
 */
package com.draviria.android.feature.splash.api.initialization

interface IAwaitAppPrerequisitesUseCase {
    suspend operator fun invoke()
}
