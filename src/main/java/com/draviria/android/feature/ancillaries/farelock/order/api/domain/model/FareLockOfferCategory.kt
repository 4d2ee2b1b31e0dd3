/*
 * Gives category strings their own type, usually passed unboxed at runtime.
 */
package com.draviria.android.feature.ancillaries.farelock.order.api.domain.model

@JvmInline
value class FareLockOfferCategory(val value: String)
