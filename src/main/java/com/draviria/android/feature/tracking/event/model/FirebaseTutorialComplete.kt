/*
 * Gives Firebase the fixed name tutorial_complete, and other senders get the inherited name.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

/**
 * The user finishes the onboarding (Firebase's standard tutorial-complete event).
 */
class FirebaseTutorialComplete : BaseLogEvent() {
    /**
     * Like FirebaseTutorialBegin, this class overrides only the name and declares no properties of
     * its own.
     */
    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FIREBASE -> "tutorial_complete"
            else -> super.getCustomName(senderType)
        }
    }
}
