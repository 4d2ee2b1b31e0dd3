package com.draviria.android.feature.profile.impl.domain.usecase

import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.profile.api.domain.usecase.ISignOutUserUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Signs the user out in [appScope], telling the server the token is no longer used.
 */
class SignOutUserUseCase(
    private val loginFacade: ILoginFacade,
    private val appScope: CoroutineScope,
) : ISignOutUserUseCase {

    override fun invoke() {
        appScope.launch { loginFacade.signOut(invalidateServerToken = true) }
    }
}
