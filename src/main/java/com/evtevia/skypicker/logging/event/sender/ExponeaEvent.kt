/*
 * Builds serializable customer and push events tagged by Type. Companion factories set the fields
 * for each kind: identify copies the customer and property maps, push-token puts only the token
 * under customer, and delivered and clicked put campaign and action details in properties and are
 * the only kinds given a timestamp.
 */
package com.evtevia.skypicker.logging.event.sender

import com.evtevia.skypicker.logging.event.base.ISenderEvent
import java.io.Serializable
import org.joda.time.DateTime

data class ExponeaEvent(
    val type: Type,
    val customer: Map<String, String>,
    val properties: Map<String, Any>,
    val timestamp: DateTime?
) : Serializable, ISenderEvent {

    enum class Type {
        IDENTIFY,
        PUSH_TOKEN,
        DELIVERED_PUSH,
        CLICKED_PUSH
    }

    companion object {

        fun createIdentifyEvent(customer: Map<String, String>, properties: Map<String, Any>): ExponeaEvent {
            // Copies both maps so later edits to the caller's maps don't reach the event.
            return ExponeaEvent(Type.IDENTIFY, HashMap(customer), HashMap(properties), null)
        }

        @Suppress("UNCHECKED_CAST")
        fun createPushTokenEvent(token: String?): ExponeaEvent {
            // The cast is unchecked, so a null token is stored as a null value under fcmToken.
            return ExponeaEvent(Type.PUSH_TOKEN, mapOf("fcmToken" to token) as Map<String, String>, emptyMap(), null)
        }

        fun createDeliveredPushEvent(campaignId: String?, campaignName: String?, actionId: Long?, timestamp: DateTime): ExponeaEvent {
            // Null arguments are dropped before the !!, so it cannot fail; for example, campaignId
            // c1, campaignName null and actionId 5 give {campaignId=c1, actionId=5}.
            return ExponeaEvent(Type.DELIVERED_PUSH, emptyMap(),
                mapOf("campaignId" to campaignId, "campaignName" to campaignName,
                    "actionId" to actionId).filterValues { it != null }.mapValues { it.value!! },
                timestamp)
        }

        fun createClickedPushEvent(campaignId: String?, campaignName: String?, actionId: Long?,
                                   actionType: String?, actionName: String?, actionUrl: String?, timestamp: DateTime): ExponeaEvent {
            return ExponeaEvent(Type.CLICKED_PUSH, emptyMap(),
                mapOf("campaignId" to campaignId, "campaignName" to campaignName, "actionId" to actionId,
                    "actionType" to actionType, "actionName" to actionName,
                    "actionUrl" to actionUrl).filterValues { it != null }.mapValues { it.value!! },
                timestamp)
        }
    }
}
