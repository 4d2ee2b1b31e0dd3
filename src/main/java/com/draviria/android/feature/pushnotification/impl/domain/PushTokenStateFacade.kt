package com.draviria.android.feature.pushnotification.impl.domain

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.pushnotification.impl.domain.usecase.DeletePushTokenUseCase
import com.draviria.android.feature.pushnotification.impl.domain.usecase.PlanRefreshAndRegisterPushTokenUseCase
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite

/**
 * Keeps the push token registered: on each start to the foreground and for each new account; a sign-out drops
 * the token, and a fresh one is planned for the signed-out device.
 */
internal class PushTokenStateFacade(
    private val planRefreshAndRegisterPushTokenUseCase: PlanRefreshAndRegisterPushTokenUseCase,
    private val deletePushTokenUseCase: DeletePushTokenUseCase,
) : ForegroundPrerequisite, IAccountStateListener {

    override fun prepareForForeground() {
        planRefreshAndRegisterPushTokenUseCase()
    }

    override suspend fun onAccountChanged(account: Account?) {
        if (account == null) deletePushTokenUseCase()
        planRefreshAndRegisterPushTokenUseCase()
    }
}
