package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

class FirebaseAddToCart : BaseLogEvent() {
    /**
     * Only the Firebase sender gets the fixed add_to_cart name, and others keep the default.
     */
    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FIREBASE -> "add_to_cart"
            else -> super.getCustomName(senderType)
        }
    }
}
