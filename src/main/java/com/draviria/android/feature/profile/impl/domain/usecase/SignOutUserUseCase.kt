package com.draviria.android.feature.profile.impl.domain.usecase

import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.profile.api.domain.usecase.ISignOutUserUseCase

/**
 * Signs out whoever is signed in, ending the session on the server too.
 */
class SignOutUserUseCase(
    private val loginFacade: ILoginFacade,
) : ISignOutUserUseCase {

    override suspend fun invoke() {
        loginFacade.signOut(invalidateServerToken = true)
    }
}
