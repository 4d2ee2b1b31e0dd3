/*
 * Fetches the current Firebase messaging token and keeps the stored push token in step with it,
 * doing nothing when Play Services is unavailable. A failed fetch clears the stored token. A new
 * token, or any token when forceUpdate is set, is saved and reported as a tracking event.
 */
package com.draviria.android.feature.pushnotification.impl.domain.usecase

import com.google.firebase.messaging.FirebaseMessaging
import com.draviria.android.feature.pushnotification.impl.domain.PushToken
import com.draviria.android.feature.pushnotification.impl.domain.PushTokenRepository
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await
import com.draviria.android.feature.tracking.event.model.PushToken as PushTokenEvent

internal class RefreshPushTokenUseCase(
    private val firebaseMessaging: FirebaseMessaging,
    private val pushTokenRepository: PushTokenRepository,
    private val playServicesChecker: PlayServicesChecker,
    private val eventSender: EventSender
) {

    suspend operator fun invoke(forceUpdate: Boolean) {
        if (!playServicesChecker.isPlayServicesAvailable) return

        val newToken = runCatching {
            firebaseMessaging.token.await()
        }.getOrNullWithLog()

        val storedToken = pushTokenRepository.getPushToken().firstOrNull()

        // Clearing the token on a failed fetch means RegisterPushTokenUseCase later finds no
        // stored token and returns early.
        if (newToken == null) {
            pushTokenRepository.setPushToken(null)
            return
        }

        // An unchanged token is left alone unless forced, so no repeat event is sent for it.
        if (forceUpdate || newToken != storedToken?.token) {
            pushTokenRepository.setPushToken(PushToken(token = newToken))
            eventSender.sendEvent(PushTokenEvent(newToken))
        }
    }
}
