/*
 * Reports a login together with its method. The FIREBASE sender gets the fixed name "login", and
 * other senders get the BaseLogEvent name.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

class FirebaseLogin(val method: String?) : BaseLogEvent() {

    override fun getCustomName(senderType: SenderType) = when (senderType) {
        SenderType.FIREBASE -> "login"
        else -> super.getCustomName(senderType)
    }

    override fun getProperties(senderType: SenderType): Map<String, Any?> {
        val properties = super.getProperties(senderType)
        val propertiesFirebase = mutableMapOf<String, Any?>()
        for (entry in properties) {
            // Because "method" keeps its own name, the returned map has the same keys and values
            // as the base map, copied into a new mutable map.
            when (entry.key) {
                "method" -> propertiesFirebase["method"] = entry.value
                else -> propertiesFirebase[entry.key] = entry.value
            }
        }
        return propertiesFirebase
    }
}
