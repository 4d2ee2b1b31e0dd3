package com.draviria.android.feature.account.api.domain

/**
 * Saves the signed-in user's name on the device and sends it to the server.
 */
interface ISaveUserNameUseCase {

    suspend operator fun invoke(firstName: String?, lastName: String?)
}
