package com.draviria.android.feature.account.api.domain

/**
 * Saves the signed-in user's phone number on the device and sends it to the server.
 */
interface ISaveContactPhoneNumberUseCase {

    suspend operator fun invoke(phoneNumber: Account.User.PhoneNumber?)
}
