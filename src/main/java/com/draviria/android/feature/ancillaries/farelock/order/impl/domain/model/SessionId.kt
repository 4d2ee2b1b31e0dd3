package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

/**
 * Stops session strings being mixed up with other Strings; the value stays private.
 */
@JvmInline
value class SessionId(private val value: String)
