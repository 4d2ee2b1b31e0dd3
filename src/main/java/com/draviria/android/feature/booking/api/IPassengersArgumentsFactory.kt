/*
 * Declares how a booking's passenger list is built from separate head counts per age category.
 */
package com.draviria.android.feature.booking.api

import com.draviria.android.feature.booking.api.model.PassengersArguments

interface IPassengersArgumentsFactory {

    fun from(adultsCount: Int, childrenCount: Int, infantsCount: Int): PassengersArguments
}
