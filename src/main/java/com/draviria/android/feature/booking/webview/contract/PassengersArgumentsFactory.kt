/*
 * Builds passenger arguments with one entry for each person counted, grouped by age category.
 */
package com.draviria.android.feature.booking.webview.contract

import com.draviria.android.feature.booking.api.IPassengersArgumentsFactory
import com.draviria.android.feature.booking.api.model.AgeCategory
import com.draviria.android.feature.booking.api.model.PassengersArguments

class PassengersArgumentsFactory : IPassengersArgumentsFactory {

    override fun from(adultsCount: Int, childrenCount: Int, infantsCount: Int): PassengersArguments {
        // The order is fixed: adults first, then children, then infants. For example, counts 2, 1,
        // 0 give Adult, Adult, Child.
        val passengers = buildList {
            // A count of zero or below makes repeat add nothing, so that category simply does not
            // appear.
            repeat(adultsCount) { add(PassengersArguments.Passenger(category = AgeCategory.Adult)) }
            repeat(childrenCount) { add(PassengersArguments.Passenger(category = AgeCategory.Child)) }
            repeat(infantsCount) { add(PassengersArguments.Passenger(category = AgeCategory.Infant)) }
        }

        return PassengersArguments(passengers, "")
    }
}
