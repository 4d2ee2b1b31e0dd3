package com.draviria.android.feature.notification.api.domain

import android.content.Intent

/**
 * A notification to show: [id] tells it apart (showing another with the same id replaces it), [contentIntent]
 * is the activity a tap opens.
 */
data class Notification(
    val id: String,
    val channel: Channel,
    val title: String,
    val text: String,
    val contentIntent: Intent? = null,
    val postedAt: Long? = null,
)
