/*
 * Holds origin and subOrigin strings, defaulting to mobile and android, kept private and read
 * nowhere in this class.
 */
package com.draviria.android.feature.tracking.event.model.common

class MessagesHistoryProperties(
    @Suppress("UnusedPrivateProperty")
    private val origin: String = "mobile",
    @Suppress("UnusedPrivateProperty")
    private val subOrigin: String = "android"
)
