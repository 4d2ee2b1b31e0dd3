package com.draviria.android.feature.pushnotification.impl.domain.usecase

import com.google.firebase.messaging.FirebaseMessaging
import com.draviria.android.feature.pushnotification.impl.domain.PushTokenRepository
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.tasks.await

/**
 * Drops the device's push token, at Firebase and in the store, so no push reaches the signed-out account.
 */
internal class DeletePushTokenUseCase(
    private val firebaseMessaging: FirebaseMessaging,
    private val pushTokenRepository: PushTokenRepository,
) {

    suspend operator fun invoke() {
        runCatching { firebaseMessaging.deleteToken().await() }.getOrNullWithLog()
        pushTokenRepository.setPushToken(null)
    }
}
