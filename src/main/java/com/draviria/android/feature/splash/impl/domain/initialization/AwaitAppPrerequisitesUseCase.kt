/*
 * Exposes the executor's wait for the app prerequisites through the public
 * IAwaitAppPrerequisitesUseCase interface, which InitEngine calls first.
 */
package com.draviria.android.feature.splash.impl.domain.initialization

import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase

class AwaitAppPrerequisitesUseCase(
    private val appPrerequisiteExecutor: IAppPrerequisiteExecutor,
) : IAwaitAppPrerequisitesUseCase {
    override suspend fun invoke() = appPrerequisiteExecutor.awaitAppPrerequisites()
}
