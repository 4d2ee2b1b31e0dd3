package com.draviria.android.feature.notification.api.domain

/**
 * Each notification channel's id with 1 when it is on, 0 when it is off.
 */
data class ChannelsTrackingData(val map: Map<String, Int>)
