package com.draviria.android.feature.pushnotification.impl.domain

import org.joda.time.Instant

/**
 * The device's push token; language and registeredAt are set once it is registered for an account.
 */
data class PushToken(
    val token: String,
    val language: String? = null,
    val registeredAt: Instant? = null,
)
