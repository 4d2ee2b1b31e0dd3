/*
 * Marks a finished tutorial and has no fields of its own. FIREBASE reports it as
 * "tutorial_complete", and other senders use the BaseLogEvent name.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.sender.base.SenderType

class FirebaseTutorialComplete : BaseLogEvent() {

    override fun getCustomName(senderType: SenderType) = when (senderType) {
        SenderType.FIREBASE -> "tutorial_complete"
        else -> super.getCustomName(senderType)
    }
}
