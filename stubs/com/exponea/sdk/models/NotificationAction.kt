// Stands in for the Exponea Android SDK's com.exponea.sdk.models.NotificationAction.
package com.exponea.sdk.models

data class NotificationAction(
    val actionType: String,
    val actionName: String? = null,
    val url: String? = null,
)
