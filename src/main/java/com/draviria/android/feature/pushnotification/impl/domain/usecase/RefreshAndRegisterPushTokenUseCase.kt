package com.draviria.android.feature.pushnotification.impl.domain.usecase

import com.draviria.android.feature.pushnotification.api.domain.IRefreshAndRegisterPushTokenUseCase

/**
 * Refreshes the stored push token, then registers it for the signed-in account.
 */
internal class RefreshAndRegisterPushTokenUseCase(
    private val refreshPushTokenUseCase: RefreshPushTokenUseCase,
    private val registerPushTokenUseCase: RegisterPushTokenUseCase,
) : IRefreshAndRegisterPushTokenUseCase {

    override suspend operator fun invoke(forceFetch: Boolean) {
        refreshPushTokenUseCase(forceUpdate = forceFetch)
        registerPushTokenUseCase()
    }
}
