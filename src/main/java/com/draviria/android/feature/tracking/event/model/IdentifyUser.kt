package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.sender.ExponeaEvent
import com.draviria.android.feature.tracking.event.sender.FacebookEvent
import com.draviria.android.feature.tracking.event.sender.FirebaseEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

/**
 * Each sender gets an identify event instead of a regular one; category and name are ignored.
 * The properties are the public ones of userProperties (not the consent flags).
 */
class IdentifyUser(
    @ExtractProperties
    val userProperties: UserProperties,
) : BaseLogEvent() {

    override fun toFacebookEvent(category: String, action: String): List<FacebookEvent> =
        listOf(FacebookEvent.createIdentifyEvent(userProperties.visitorId))

    override fun toFirebaseEvent(category: String, action: String): List<FirebaseEvent> =
        listOf(FirebaseEvent.createIdentifyEvent(userProperties.visitorId))

    override fun toExponeaEvent(category: String, action: String): List<ExponeaEvent> {
        val customerIds = mapOf("visitorId" to userProperties.visitorId)
        val properties = getProperties(SenderType.EXPONEA).mapNotNull { (name, value) -> value?.let { name to it } }.toMap()
        return listOf(ExponeaEvent.createIdentifyEvent(customerIds, properties))
    }
}
