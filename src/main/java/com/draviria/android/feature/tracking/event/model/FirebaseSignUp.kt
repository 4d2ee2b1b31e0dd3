/*
 * Sends Firebase the fixed name sign_up, and every other sender keeps the default name.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

/**
 * The user signs up (Firebase's standard sign-up event).
 */
class FirebaseSignUp : BaseLogEvent() {
    /**
     * Senders other than Firebase fall through to BaseLogEvent's naming.
     */
    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FIREBASE -> "sign_up"
            else -> super.getCustomName(senderType)
        }
    }
}
