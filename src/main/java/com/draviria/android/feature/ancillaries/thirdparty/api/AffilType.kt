/*
 * Affiliate categories, each with a tracking name; the tracking provider defaults to null.
 */
package com.draviria.android.feature.ancillaries.thirdparty.api

enum class AffilType(
    val trackingName: String,
    val trackingProvider: String? = null,
) {
    Hotel("hotels"),
    CarRental("carRental"),
}
