/*
 * Marks an app deactivation: the Facebook sender gets the fixed name fb_mobile_deactivate_app, and
 * every other sender falls back to the name inherited from BaseLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

class FacebookDeactivatedApp : BaseLogEvent() {
    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FACEBOOK -> "fb_mobile_deactivate_app"
            else -> super.getCustomName(senderType)
        }
    }
}
