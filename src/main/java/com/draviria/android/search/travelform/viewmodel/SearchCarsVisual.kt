/*
 * Turns car search parameters into observable display strings for a car search form. The private
 * constructor is called only from newInstance, which reads the location names, formats the dates
 * and times with UnitsHelper and picks the age text. Each value then seeds its own
 * ObservableField, so bound views see later set calls.
 */
package com.draviria.android.search.travelform.viewmodel

import androidx.databinding.ObservableField

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.mobile.util.model.JsonObject

/**
 * Every parameter defaults to an empty string, though newInstance passes all seven.
 */
class SearchCarsVisual private constructor(pickUpLocation: String = "",
                                           dropOffLocation: String = "",
                                           pickUpDate: String = "",
                                           dropOffDate: String = "",
                                           fromTime: String = "",
                                           toTime: String = "",
                                           driversAge: String = "") : JsonObject() {

    /**
     * The properties are val, so each field is created once from its constructor value and later
     * changes go through set on the field.
     */
    val pickUpLocation: ObservableField<String> = ObservableField(pickUpLocation)
    val dropOffLocation: ObservableField<String> = ObservableField(dropOffLocation)
    val pickUpDate: ObservableField<String> = ObservableField(pickUpDate)
    val dropOffDate: ObservableField<String> = ObservableField(dropOffDate)
    val fromTime: ObservableField<String> = ObservableField(fromTime)
    val toTime: ObservableField<String> = ObservableField(toTime)
    val driversAge: ObservableField<String> = ObservableField(driversAge)

    companion object {

        // Shown instead of a number when the parameters use the default age.
        private const val DEFAULT_AGE_VISUAL = "30 - 65"

        fun newInstance(
                unitsHelper: UnitsHelper,
                carsSearchParams: CarsSearchParams): SearchCarsVisual {
            val pickUpLocation = carsSearchParams.pickUpLocationParams.name
            val dropOffLocation = carsSearchParams.dropOffLocationParams.name
            // Both dates use the short date style without a time of day; hours and minutes are
            // formatted separately below.
            val pickUpDate = unitsHelper.formatTime(carsSearchParams.pickUpDateTime,
                                                    UnitsHelper.TimeOutput.DATE,
                                                    UnitsHelper.TimeStyle.SHORT)
            val dropOffDate = unitsHelper.formatTime(carsSearchParams.dropOffDateTime,
                                                     UnitsHelper.TimeOutput.DATE,
                                                     UnitsHelper.TimeStyle.SHORT)
            val fromTime = unitsHelper.formatTimeOfDay(carsSearchParams.pickUpHours,
                                                       carsSearchParams.pickUpMinutes)
            val toTime = unitsHelper.formatTimeOfDay(carsSearchParams.dropOffHours,
                                                     carsSearchParams.dropOffMinutes)
            // Example: a non-default driver age of 25 shows as "25"; when isDefaultAge is set, the
            // age value is ignored and the range text is shown.
            val driversAge = if (carsSearchParams.isDefaultAge) {
                DEFAULT_AGE_VISUAL
            } else {
                carsSearchParams.driverAge.toString()
            }
            return SearchCarsVisual(pickUpLocation,
                                    dropOffLocation,
                                    pickUpDate,
                                    dropOffDate,
                                    fromTime,
                                    toTime,
                                    driversAge)
        }
    }
}
