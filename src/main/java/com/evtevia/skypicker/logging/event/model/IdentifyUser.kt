/*
 * Identifies the current user to analytics senders rather than logging an ordinary named event.
 * Facebook and Firebase each receive one identify event built from the visitor id alone, and the
 * category and name arguments are ignored. Exponea receives an identify event that pairs visitor
 * id and email as customer ids with the full user property map.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.base.EventNameFormat
import com.evtevia.skypicker.logging.event.sender.ExponeaEvent
import com.evtevia.skypicker.logging.event.sender.FacebookEvent
import com.evtevia.skypicker.logging.event.sender.FirebaseEvent
import com.evtevia.skypicker.logging.sender.base.SenderType

class IdentifyUser(private val userProperties: UserProperties) : BaseLogEvent() {

    override fun toFacebookEvent(eventCategory: String, eventName: String) =
        listOf(FacebookEvent.getIdentifyEvent(userProperties.visitorId))

    override fun toFirebaseEvent(eventCategory: String, eventName: String) =
        listOf(FirebaseEvent.createIdentifyEvent(userProperties.visitorId))

    override fun toExponeaEvent(
        eventNameFormat: EventNameFormat,
        eventCategory: String,
        eventName: String
    ): List<ExponeaEvent> {
        // Email appears both among these customer ids and in the properties map, so Exponea
        // receives it twice.
        val customerIds = mapOf("visitorId" to userProperties.visitorId, "email" to userProperties.email)
        val properties = getProperties(SenderType.EXPONEA)

        return listOf(ExponeaEvent.createIdentifyEvent(customerIds, properties))
    }

    /**
     * LogMole, LogLady and Exponea get the user property map, and every other sender gets the base
     * class properties.
     */
    override fun getProperties(senderType: SenderType) = when(senderType) {
        SenderType.LOGMOLE,
        SenderType.LOGLADY,
        SenderType.EXPONEA -> getUserProperties()
        else -> super.getProperties(senderType)
    }

    /**
     * The map keeps camelCase keys, and each value is read from the user properties when this
     * method is called.
     */
    private fun getUserProperties() = mapOf(
        "visitorId" to userProperties.visitorId,
        "email" to userProperties.email,
        "pushNotificationsEnabled" to userProperties.pushNotificationsEnabled,
        "locationAccessEnabled" to userProperties.locationAccessEnabled,
        "numberOfBookings" to userProperties.numberOfBookings,
        "numberOfWatchdogs" to userProperties.numberOfWatchdogs,
        "googleAdvertisingId" to userProperties.googleAdvertisingId
    )
}
