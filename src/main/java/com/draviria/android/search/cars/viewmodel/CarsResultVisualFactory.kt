/*
 * Produces the rows for the car results list: one row per car offer, a single error or no-results
 * item, or a run of empty placeholders while loading. Every public method returns a list of
 * IResultVisual, so the caller can swap the whole list content in one step. Labels are localized
 * through the resources helper and prices through the currency helper, and the factory holds no
 * state of its own.
 */
package com.draviria.android.search.cars.viewmodel

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.network.CarResponse
import com.draviria.android.search.cars.network.Vehicle.CarCategory
import com.draviria.android.search.cars.network.Vehicle.CarCategory.ALL
import com.skypicker.main.R

internal class CarsResultVisualFactory(
        private val resources: ResourcesHelper,
        private val currencyHelper: ICurrencyHelper
) {

    /**
     * The list order and resultIndex follow the input list. A row is marked selected when its
     * vehicle id, as a string, equals selectedId, so a null selectedId marks no row. If ids
     * repeat, every matching row is marked.
     */
    fun convertCarsResponseToVisual(data: List<CarResponse>, selectedId: String?): List<IResultVisual> {
        return data.mapIndexed { index, car ->
            CarVisual(
                    uniqueId = car.vehicle.id.toString(),
                    imageUrl = car.vehicle.imageUrl,
                    providerImageUrl = car.provider?.logo,
                    label = car.vehicle.name,
                    price = currencyHelper.formatInSelected(car.price.basePrice) ?: "",
                    seats = resources.getString(R.string.mobile_car_rent_search_results_seat_count, car.vehicle.seats),
                    transmission = resources.getString(car.vehicle.transmission.stringResource),
                    smallBaggage = resources.getString(R.string.mobile_car_rent_search_results_small_bags_count, car.vehicle.suitcases),
                    largeBaggage = resources.getString(R.string.mobile_car_rent_search_results_big_bags_count, car.vehicle.bigSuitcasesString),
                    rating = car.rating,
                    isRatingVisible = car.isRatingVisible(),
                    categories = car.vehicle.carCategories.getConvertCarCategories(),
                    resultIndex = index,
                    isSelected = selectedId == car.vehicle.id.toString()
            )
        }
    }

    /**
     * Always a one-item list; the offline flag only changes the title and text, while both
     * variants use the same images.
     */
    fun createErrorVisualList(isOffline: Boolean): List<IResultVisual> {
        return listOf(if (isOffline) {
            createOfflineErrorVisual()
        } else {
            createErrorVisual()
        })
    }

    private fun createErrorVisual(): ErrorVisual {
        return ErrorVisual(
                title = resources.getString(R.string.mobile_search_results_errors_header),
                description = resources.getString(R.string.mobile_search_results_error_text),
                image = R.drawable.offline,
                imageLow = R.drawable.offline_low
        )
    }

    private fun createOfflineErrorVisual(): ErrorVisual {
        return ErrorVisual(
                title = resources.getString(R.string.mobile_search_results_offline_heading),
                description = resources.getString(R.string.mobile_search_results_offline_text),
                image = R.drawable.offline,
                imageLow = R.drawable.offline_low
        )
    }

    /**
     * Reuses the error item type and the offline images, with the no-results strings.
     */
    fun createEmptyVisualList(): List<IResultVisual> {
        return listOf(ErrorVisual(
                title = resources.getString(R.string.mobile_search_results_no_results_header),
                description = resources.getString(R.string.mobile_search_results_no_results_text),
                image = R.drawable.offline,
                imageLow = R.drawable.offline_low
        ))
    }

    /**
     * Fills the list with empty car rows; count 3 gives three placeholders, and a count of zero or
     * below gives an empty list because the range is empty.
     */
    fun createLoadingVisualList(count: Int): List<IResultVisual> {
        return ArrayList<IResultVisual>().apply {
            (1..count).forEach {
                add(CarVisual.getEmptyInstance())
            }
        }
    }

    private fun CarResponse.isRatingVisible(): Boolean {
        return rating.isNotBlank() && rating != "N/A"
    }

    /**
     * The ALL category is removed before lookup, so it never appears as a label; the other
     * categories keep their order from the response.
     */
    private fun List<CarCategory>.getConvertCarCategories(): List<String> {
        return this.filter { it != ALL }.map { resources.getString(it.stringResource) }
    }

}
