/*
 * Holds a fare lock price as a plain Double amount.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

data class FareLockPriceInfo(val price: Double)
