/*
 * Counts passengers per age category and joins the three counts with '-'. Each count scans the
 * whole list, so input order does not matter.
 */
package com.draviria.android.feature.booking.webview.usecase

import com.draviria.android.feature.booking.api.model.AgeCategory
import com.draviria.android.feature.booking.api.model.PassengersArguments

/**
 * Two adults and one infant give "2-0-1", and an empty list gives "0-0-0".
 */
class GetPassengersQueryParamsUseCase {

    // Formats as "adults-children-infants".
    internal operator fun invoke(passengers: List<PassengersArguments.Passenger>) = StringBuilder()
        .append(passengers.count { it.category == AgeCategory.Adult }).append("-")
        .append(passengers.count { it.category == AgeCategory.Child }).append("-")
        .append(passengers.count { it.category == AgeCategory.Infant }).toString()
}
