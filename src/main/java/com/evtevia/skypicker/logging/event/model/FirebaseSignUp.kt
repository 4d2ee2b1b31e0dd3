/*
 * Marks a sign-up and has no fields of its own. FIREBASE reports it as "sign_up", and its
 * properties come from BaseLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.sender.base.SenderType

class FirebaseSignUp : BaseLogEvent() {

    override fun getCustomName(senderType: SenderType) = when (senderType) {
        SenderType.FIREBASE -> "sign_up"
        else -> super.getCustomName(senderType)
    }
}
