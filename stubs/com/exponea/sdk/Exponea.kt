// Stands in for the Exponea (Bloomreach) Android SDK's com.exponea.sdk.Exponea (not served here).
// Nothing is sent: tracked events and customer data wait in a local queue that flushData empties,
// and the customer cookie is a local id that anonymize replaces.
package com.exponea.sdk

import android.content.Context
import android.util.Log
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.NotificationAction
import com.exponea.sdk.models.NotificationData
import com.exponea.sdk.models.PropertiesList
import java.util.UUID

object Exponea {
    private const val TAG = "Exponea"

    private val queue = mutableListOf<String>()
    private var configuration: ExponeaConfiguration? = null

    var customerCookie: String? = null
        private set

    @Synchronized
    fun init(context: Context, configuration: ExponeaConfiguration) {
        this.configuration = configuration
        if (customerCookie == null) customerCookie = UUID.randomUUID().toString()
    }

    /** Forgets the customer: queued data is dropped and a new cookie starts a new customer. */
    @Synchronized
    fun anonymize() {
        queue.clear()
        customerCookie = UUID.randomUUID().toString()
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) =
        enqueue("identify ${customerIds.ids} ${properties.properties}")

    fun trackEvent(properties: PropertiesList, timestamp: Double?, eventType: String?) =
        enqueue("event $eventType at $timestamp ${properties.properties}")

    fun trackPushToken(token: String) = enqueue("push token $token")

    fun trackDeliveredPush(data: NotificationData?, timestamp: Double?) =
        enqueue("push delivered at $timestamp $data")

    fun trackClickedPush(data: NotificationData?, actionData: NotificationAction?, timestamp: Double?) =
        enqueue("push clicked at $timestamp $data $actionData")

    @Synchronized
    fun flushData() {
        queue.forEach { Log.d(TAG, "Flushed (not sent, no Exponea API here): $it") }
        queue.clear()
    }

    @Synchronized
    private fun enqueue(item: String) {
        checkNotNull(configuration) { "Exponea SDK was not initialized properly!" }
        queue += "$customerCookie: $item"
    }
}
