package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

/**
 * The user signs in from the onboarding (Firebase's standard login event).
 */
class FirebaseLoginInOnboarding : BaseLogEvent() {
    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FIREBASE -> "login"
            else -> super.getCustomName(senderType)
        }
    }
}
