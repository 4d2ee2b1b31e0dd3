/*
 * Lets callers suspend, through invoke, until the remote config is initialized.
 */
package com.draviria.android.feature.splash.api.initialization

interface IAwaitRemoteConfigUseCase {
    suspend operator fun invoke()
}
