package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

/**
 * Stops session strings being mixed up with other Strings.
 */
@JvmInline
value class SessionId(val value: String)
