/*
 * Four cabin classes, where every class except ECONOMY counts as a higher class.
 */
package com.draviria.android.feature.travelitinerary.domain

enum class CabinClass {
    ECONOMY, PREMIUM_ECONOMY, BUSINESS, FIRST_CLASS;

    val isHigherClass: Boolean by lazy { this != ECONOMY }
}
