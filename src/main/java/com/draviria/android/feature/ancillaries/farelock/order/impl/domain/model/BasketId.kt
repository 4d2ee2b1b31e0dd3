/*
 * Wraps a basket id string in its own type, apart from other strings.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

import kotlin.jvm.JvmInline

@JvmInline
value class BasketId(
    val value: String
)
