// Stands in for the Exponea Android SDK's com.exponea.sdk.models.CampaignData.
package com.exponea.sdk.models

data class CampaignData(
    val source: String? = null,
    val campaign: String? = null,
    val content: String? = null,
    val medium: String? = null,
    val term: String? = null,
    val payload: String? = null,
)
