/*
 * Wraps a String fare lock id in a typed class that @JvmInline inlines where it can.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model

@JvmInline
value class InternalFareLockId(val value: String)
