/*
 * Marks an app activation: the Facebook sender gets the fixed name fb_mobile_activate_app, and
 * every other sender gets the name inherited from BaseLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

class FacebookActivatedApp : BaseLogEvent() {
    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FACEBOOK -> "fb_mobile_activate_app"
            else -> super.getCustomName(senderType)
        }
    }
}
