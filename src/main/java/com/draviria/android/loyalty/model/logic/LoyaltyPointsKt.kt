/*
 * Splits a passenger list by age category; the factory uses these to count adults, children and
 * infants. JvmName fixes the JVM class name for these top-level functions.
 */
@file:JvmName("LoyaltyPointsKt")

package com.draviria.android.loyalty.model.logic

import com.draviria.android.loyalty.model.network.CheckPoints
import com.draviria.android.loyalty.model.network.LoyaltyQueryArguments

internal typealias LoyaltyPointsInputPassengerAgeCategory = LoyaltyQueryArguments.LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PassengerInput.AgeCategory

internal fun List<CheckPoints.Passenger>.getAdults() =
    filter { it.category == LoyaltyPointsInputPassengerAgeCategory.ADULT }

internal fun List<CheckPoints.Passenger>.getChildren() =
    filter { it.category == LoyaltyPointsInputPassengerAgeCategory.CHILD }

internal fun List<CheckPoints.Passenger>.getInfants() =
    filter { it.category == LoyaltyPointsInputPassengerAgeCategory.INFANT }
