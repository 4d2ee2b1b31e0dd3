/*
 * Defines the five states a fare lock can be in, which the repositories' exclusion lists refer to.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model

enum class FareLockStatus {
    Active,
    Confirmed,
    Expired,
    Processing,
    Refunded,
}
