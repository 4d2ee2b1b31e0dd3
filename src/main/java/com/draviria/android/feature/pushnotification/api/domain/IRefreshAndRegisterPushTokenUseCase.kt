package com.draviria.android.feature.pushnotification.api.domain

/**
 * Fetches the device's push token and registers it for the signed-in account.
 */
interface IRefreshAndRegisterPushTokenUseCase {

    suspend operator fun invoke(forceFetch: Boolean)
}
