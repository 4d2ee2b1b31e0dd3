/*
 * Gives Firebase the fixed name tutorial_begin, and other senders get the inherited name.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

/**
 * The user starts the onboarding (Firebase's standard tutorial-begin event).
 */
class FirebaseTutorialBegin : BaseLogEvent() {
    /**
     * A new SenderType needs no change here, because it falls into else and keeps the inherited
     * name.
     */
    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FIREBASE -> "tutorial_begin"
            else -> super.getCustomName(senderType)
        }
    }
}
