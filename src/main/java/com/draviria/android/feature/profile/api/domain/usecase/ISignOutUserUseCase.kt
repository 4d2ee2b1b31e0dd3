package com.draviria.android.feature.profile.api.domain.usecase

interface ISignOutUserUseCase {
    /**
     * Signs out whoever is signed in; the sign-out goes on after the caller is gone.
     */
    operator fun invoke()
}
