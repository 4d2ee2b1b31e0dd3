/*
 * Turns hotel search response data into list display models. The list overload skips edges whose
 * hotel is null and maps the rest through the single-hotel overload. That overload turns each
 * missing field into an empty string, zero stars or "N/A", and passes the review score, even when
 * it is null, to the injected colour factory. Two private helpers build the distance and price
 * strings.
 */
package com.draviria.android.hotels.ui.list.model.factory

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.hotels.domain.factory.HotelsReviewColorsFactory
import com.draviria.android.hotels.domain.model.network.HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData
import com.draviria.android.hotels.domain.model.network.HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData
import com.draviria.android.hotels.ui.list.model.HotelVisual
import com.skypicker.main.R
import java.math.BigDecimal
import java.math.RoundingMode

class HotelsVisualFactory(
    private val resources: ResourcesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val hotelsReviewColorsFactory: HotelsReviewColorsFactory
) {

    fun from(data: HotelsSearchData): List<HotelVisual> = data.hotels.mapNotNull { edge -> edge.hotel?.let(::from) }

    /**
     * The image URL prefers the low-resolution photo and falls back to the high-resolution one. It
     * stays null when there is no main photo or neither URL is set.
     */
    fun from(hotel: HotelData): HotelVisual = HotelVisual(
        id = hotel.id.orEmpty(),
        name = hotel.name.orEmpty(),
        stars = hotel.rating?.stars ?: 0,
        location = hotel.distanceFromCenter?.let { value -> toDistanceFromCenterString(value) }.orEmpty(),
        price = hotel.price?.let { value -> toPriceString(value) }.orEmpty(),
        score = hotel.review?.score?.toString() ?: "N/A",
        scoreTextColor = hotelsReviewColorsFactory.getTextColor(hotel.review?.score),
        scoreBackgroundDrawable = hotelsReviewColorsFactory.getBackground(hotel.review?.score),
        imageUrl = hotel.mainPhoto?.lowResUrl ?: hotel.mainPhoto?.highResUrl
    )

    private fun toDistanceFromCenterString(value: Float): String {
        // Rounds to one decimal with half-even rounding, so 2.25 gives 2.2 and 2.75 gives 2.8
        // before the value is put into the localized string.
        val scaled = BigDecimal.valueOf(value.toDouble()).setScale(1, RoundingMode.HALF_EVEN)
        return resources.getString(R.string.mobile_hotels_search_hotel_distance_kilo_meters_from_center, scaled)
    }

    private fun toPriceString(data: HotelData.Price): String {
        val amount = data.amount
        val currency = data.currency
        // With no amount the price is empty. With an amount but no currency it is the raw amount
        // text, with no formatting. Only when both are present does the currency helper format it.
        return when {
            amount == null -> ""
            currency == null -> amount.toString()
            else -> currencyHelper.formatInSelected(amount.toDouble(), currency)
        }
    }
}
