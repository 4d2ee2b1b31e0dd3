/*
 * Builds the detail-screen model for one car offer by combining the car response with the search
 * parameters the user entered. The price goes through the currency helper, and every count or
 * option label is a localized string resource filled in with the vehicle's values. The pick-up and
 * drop-off names come from the search parameters, not from the response. Small private extensions
 * decide rating visibility, count the rental days and pick the mileage label; the factory keeps no
 * state besides the injected helpers.
 */
package com.draviria.android.search.cars.viewmodel

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.android.search.cars.network.CarResponse
import com.skypicker.main.R
import org.joda.time.Days

internal class CarVisualFactory(private val resources: ResourcesHelper,
        localesHelper: LocalesHelper,
        private val currencyHelper: ICurrencyHelper) {

    /**
     * Each call builds a new object from the given car and parameters, so the same inputs give the
     * same result as long as the locale and selected currency stay the same; a price the currency
     * helper cannot format shows as an empty string.
     */
    fun createFromCarResponse(car: CarResponse, carsSearchParams: CarsSearchParams): CarDetailVisual {
        return CarDetailVisual(
                uniqueId = car.vehicle.id.toString(),
                imageUrl = car.vehicle.largeImageUrl,
                providerImageUrl = car.provider?.logo,
                label = car.vehicle.name,
                price = currencyHelper.formatInSelected(car.price.basePrice) ?: "",
                seats = resources.getString(R.string.mobile_car_rent_search_results_seat_count, car.vehicle.seats),
                doors = resources.getString(R.string.mobile_car_rent_search_results_doors_count, car.vehicle.doors),
                transmission = resources.getString(car.vehicle.transmission.stringResource),
                smallBaggage = resources.getString(R.string.mobile_car_rent_search_results_small_bags_count, car.vehicle.suitcases),
                largeBaggage = resources.getString(R.string.mobile_car_rent_search_results_big_bags_count, car.vehicle.bigSuitcasesString),
                rating = car.rating,
                isRatingVisible = car.isRatingVisible(),
                isRatingCountVisible = car.isRatingCountVisible(),
                isAirConditionVisible = car.vehicle.hasAirCondition,
                forDays = resources.getString(R.string.mobile_car_rent_search_for_days, carsSearchParams.getDaysCount()),
                mileage = car.getMileage(),
                fuelPolicy = resources.getString(car.vehicle.fuelPolicy.stringResource),
                pickUpLocationName = carsSearchParams.pickUpLocationParams.city,
                pickUpLocationDescription = carsSearchParams.pickUpLocationParams.name,
                dropOffLocationName = carsSearchParams.dropOffLocationParams.city,
                dropOffLocationDescription = carsSearchParams.dropOffLocationParams.name,
                hasFreeCancellation = car.vehicle.hasFreeCancellation)
    }

    /**
     * Only calendar dates are compared and times of day are dropped: pick-up on the 3rd at 18:00
     * and drop-off on the 6th at 09:00 gives 3, a same-day rental gives 0, and a drop-off before
     * the pick-up gives a negative count.
     */
    private fun CarsSearchParams.getDaysCount() = Days.daysBetween(pickUpDateTime.toLocalDate(),
            dropOffDateTime.toLocalDate()).days

    /**
     * A blank rating or the literal "N/A" hides the rating; any other text, including "0", is
     * shown.
     */
    private fun CarResponse.isRatingVisible(): Boolean = rating.isNotBlank() && rating != "N/A"

    /**
     * Only the unlimited-mileage flag is read, so any car without it gets the generic limited
     * label and no distance figure.
     */
    private fun CarResponse.getMileage(): String {
        val mileageText = if (vehicle.hasUnlimitedMileage) {
            R.string.mobile_car_rent_search_filter_mileage_unlimited
        } else {
            R.string.mobile_car_rent_search_filter_mileage_limited
        }
        return resources.getString(mileageText)
    }

    private fun CarResponse.isRatingCountVisible(): Boolean {
        // the rating count is never shown
        return false
    }

}
