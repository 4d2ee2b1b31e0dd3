// Stands in for the Exponea Android SDK's com.exponea.sdk.models.NotificationData.
package com.exponea.sdk.models

data class NotificationData(
    val attributes: HashMap<String, Any> = HashMap(),
    val campaignData: CampaignData = CampaignData(),
)
