package com.draviria.android.feature.profile.api.domain.usecase

interface ISignOutUserUseCase {
    /**
     * Signs out whoever is signed in.
     */
    suspend operator fun invoke()
}
