/*
 * Builds the display model of a travel tip banner from its type and data. create chooses the
 * title, picture and button label by whether the banner is a cheaper, faster or some variant, and
 * chooses the body text by its concrete origin or date class. It then packs all four into a
 * TravelTipBannerVisual. The private extension helpers format place names, prices, radii,
 * durations and date ranges through the injected cache, currency and units helpers. A banner
 * outside the handled types makes create throw an IllegalStateException via error.
 */
package com.draviria.android.search.travelresults.banner.viewmodel

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelresults.banner.model.CenterAndRadius
import com.draviria.android.search.travelresults.banner.model.DeparturePlace
import com.draviria.android.search.travelresults.banner.model.ITravelTipBanner
import com.draviria.android.search.travelresults.banner.model.ITravelTipBannerCheaper
import com.draviria.android.search.travelresults.banner.model.ITravelTipBannerFaster
import com.draviria.android.search.travelresults.banner.model.ITravelTipBannerSome
import com.draviria.android.search.travelresults.banner.model.TravelTipBannerCheaperDate
import com.draviria.android.search.travelresults.banner.model.TravelTipBannerCheaperOrigin
import com.draviria.android.search.travelresults.banner.model.TravelTipBannerFasterDate
import com.draviria.android.search.travelresults.banner.model.TravelTipBannerFasterOrigin
import com.draviria.android.search.travelresults.banner.model.TravelTipBannerSomeDate
import com.draviria.android.search.travelresults.banner.model.TravelTipBannerSomeOrigin
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.applySubstringBoldStyle
import com.evtevia.skypicker.extension.toLocalDateTimeAtStartOfDay

import java.math.RoundingMode
import java.util.concurrent.TimeUnit

import org.joda.time.Duration
import org.joda.time.LocalDate

class TravelTipBannerVisualFactory(
    private val resources: ResourcesHelper,
    private val placesCache: PlacesCache,
    private val currencyHelper: ICurrencyHelper,
    private val deviceHelper: DeviceHelper,
    private val unitsHelper: UnitsHelper
) {

    /**
     * Four independent when blocks derive the parts. The title, picture and label blocks test the
     * cheaper and faster flags before the some interface, so a banner matching several of them
     * takes the first match.
     */
    fun create(travelTipBanner: ITravelTipBanner): TravelTipBannerVisual {
        // These flags are computed once and reused by the title, picture and label blocks.
        val isTravelTipBannerCheaper = travelTipBanner is ITravelTipBannerCheaper
        val isTravelTipBannerFaster = travelTipBanner is ITravelTipBannerFaster
        val title = when {
            isTravelTipBannerCheaper -> resources.getString(
                R.string.mobile_search_results_travel_tip_save_money_banner_header_save_money
            )
            isTravelTipBannerFaster -> resources.getString(
                R.string.mobile_search_results_travel_tip_save_time_banner_header_save_time
            )
            travelTipBanner is ITravelTipBannerSome -> resources.getString(
                R.string.mobile_search_results_travel_tip_empty_results_banner_header_lets_try_this
            )
            else -> error("Unsupported case.")
        }

        // Each text puts one substring in bold: the price or duration for cheaper and faster tips,
        // and the place name or radius for some-origin tips; the some-date text has no bold part.
        // For origin tips, flyFrom selects between a departure place and a radius around a centre
        // place, and any other flyFrom type throws.
        val content = when (travelTipBanner) {
            is TravelTipBannerCheaperOrigin -> {
                val flyFrom = travelTipBanner.flyFrom
                val formattedDiffPrice = travelTipBanner.differenceEuros.formattedDiffPrice
                when (flyFrom) {
                    is DeparturePlace -> resources.getString(
                        R.string.mobile_search_results_travel_tip_save_money_banner_text_multiplace_depart_from,
                        flyFrom.code.formattedPlaceName,
                        formattedDiffPrice
                    ).applySubstringBoldStyle(resources, formattedDiffPrice)
                    is CenterAndRadius -> resources.getString(
                        R.string.mobile_search_results_travel_tip_save_money_banner_text_single_place_depart_from,
                        flyFrom.radiusKm.formattedRadius,
                        flyFrom.radiusCenter.formattedPlaceName,
                        travelTipBanner.differenceEuros.formattedDiffPrice
                    ).applySubstringBoldStyle(resources, formattedDiffPrice)
                    else -> error("Unsupported case.")
                }
            }
            is TravelTipBannerFasterOrigin -> {
                val flyFrom = travelTipBanner.flyFrom
                // Faster tips carry the time saved in seconds, which is shown as whole hours.
                val formattedDuration = travelTipBanner.differenceSeconds.formattedDuration
                when (flyFrom) {
                    is DeparturePlace -> resources.getString(
                        R.string.mobile_search_results_travel_tip_save_time_banner_text_multiplace_shorter_flight_city_hours,
                        flyFrom.code.formattedPlaceName,
                        formattedDuration
                    ).applySubstringBoldStyle(resources, formattedDuration)
                    is CenterAndRadius -> resources.getString(
                        R.string.mobile_search_results_travel_tip_save_time_banner_text_single_place_depart_from_hours,
                        flyFrom.radiusKm.formattedRadius,
                        flyFrom.radiusCenter.formattedPlaceName,
                        formattedDuration
                    ).applySubstringBoldStyle(resources, formattedDuration)
                    else -> error("Unsupported case.")
                }
            }
            is TravelTipBannerSomeOrigin -> {
                val flyFrom = travelTipBanner.flyFrom
                when (flyFrom) {
                    is DeparturePlace -> {
                        // flyFrom.code is looked up as a place id, and an unknown id gives an
                        // empty name.
                        val formattedPlaceName = flyFrom.code.formattedPlaceName
                        resources.getString(
                            R.string.mobile_search_results_travel_tip_empty_results_banner_text_multiplace_depart_from,
                            formattedPlaceName
                        ).applySubstringBoldStyle(resources, formattedPlaceName)
                    }
                    is CenterAndRadius -> {
                        val formattedRadius = flyFrom.radiusKm.formattedRadius
                        resources.getString(
                            R.string.mobile_search_results_travel_tip_empty_results_banner_text_single_place_depart_from,
                            formattedRadius,
                            flyFrom.radiusCenter.formattedPlaceName
                        ).applySubstringBoldStyle(resources, formattedRadius)
                    }
                    else -> error("Unsupported case.")
                }
            }
            is TravelTipBannerCheaperDate -> {
                // The range runs from dateFrom to dateTo as given, and only the price is bolded in
                // the final text.
                val formattedDiffPrice = travelTipBanner.differenceEuros.formattedDiffPrice
                resources.getString(
                    R.string.mobile_search_results_travel_tip_save_money_banner_text_depart_between,
                    travelTipBanner.dateFrom.formattedDateRange(travelTipBanner.dateTo),
                    formattedDiffPrice
                )
                    .applySubstringBoldStyle(resources, formattedDiffPrice)
            }
            is TravelTipBannerFasterDate -> {
                val formattedDuration = travelTipBanner.differenceSeconds.formattedDuration
                resources.getString(
                    R.string.mobile_search_results_travel_tip_save_time_banner_text_depart_between_hours,
                    travelTipBanner.dateFrom.formattedDateRange(travelTipBanner.dateTo),
                    formattedDuration
                ).applySubstringBoldStyle(resources, formattedDuration)
            }
            is TravelTipBannerSomeDate -> resources.getString(
                R.string.mobile_search_results_travel_tip_empty_results_banner_text_depart_between,
                travelTipBanner.dateFrom.formattedDateRange(travelTipBanner.dateTo)
            )
            else -> error("Unsupported case.")
        }

        // Low-RAM devices get the _low variant of each picture. isLowRamDevice is queried only
        // inside the branch that matches.
        val picResId = when {
            isTravelTipBannerCheaper -> if (deviceHelper.isLowRamDevice()) R.drawable.save_money_low else R.drawable.save_money
            isTravelTipBannerFaster -> if (deviceHelper.isLowRamDevice()) R.drawable.save_time_low else R.drawable.save_time
            travelTipBanner is ITravelTipBannerSome -> if (deviceHelper.isLowRamDevice()) R.drawable.plane_and_money_low else R.drawable.plane_and_money
            else -> error("Unsupported case.")
        }

        val actionButtonLabel = when {
            isTravelTipBannerCheaper -> resources.getString(
                R.string.mobile_search_results_travel_tip_save_money_banner_button_show_me
            )
            isTravelTipBannerFaster -> resources.getString(
                R.string.mobile_search_results_travel_tip_save_time_banner_button_adjust_search
            )
            travelTipBanner is ITravelTipBannerSome -> resources.getString(
                R.string.mobile_search_results_travel_tip_empty_results_banner_button_adjust_search
            )
            else -> error("Unsupported case.")
        }

        return TravelTipBannerVisual(title, content, picResId, actionButtonLabel)
    }

    /**
     * Treats the receiver as a place id in the cache and returns its name, or an empty string when
     * the cache has no such place or the name is null.
     */
    private val String.formattedPlaceName: String
        get() = placesCache.getPlaceById(this)?.name.orEmpty()

    /**
     * The receiver is a price difference in euros. It is formatted in the selected currency with
     * no fraction digits and rounded away from zero, so an amount of 12.01 shows as 13.
     */
    private val Float.formattedDiffPrice: String
        get() = currencyHelper.formatInSelected(
            priceInEur = this.toDouble(),
            maximumFractionDigits = 0,
            roundingMode = RoundingMode.UP
        )

    /**
     * The radius arrives in kilometres and is converted to metres before formatting on the km/mi
     * scale, so the units helper chooses the unit shown.
     */
    private val Double.formattedRadius: String
        get() = unitsHelper.formatLength(
            value = unitsHelper.convertKilometersToMeters(this),
            lengthScale = UnitsHelper.LengthScale.KM_MI
        )

    private val Int.formattedDuration: String
        get() {
            // toHours truncates, so 5400 seconds shows as 1 hour and anything under 3600 seconds
            // shows as 0 hours.
            val hours = TimeUnit.SECONDS.toHours(this.toLong())
            return unitsHelper.formatDuration(Duration.standardHours(hours))
        }

    private fun LocalDate.formattedDateRange(
        dateTo: LocalDate
    ): String {
        // The skeleton asks for the abbreviated weekday, the day of month and the abbreviated
        // month, with the order left to the locale.
        val dateFormatSkeleton = "EEE dMMM"
        // Both dates are taken at the start of day and formatted with the same skeleton, then
        // joined with " - ", so the range reads as the start day followed by the end day.
        return "${
        unitsHelper.formatTimeWithSkeleton(
            localDateTime = toLocalDateTimeAtStartOfDay(),
            skeleton = dateFormatSkeleton
        )}" +
            " - " +
            "${
            unitsHelper.formatTimeWithSkeleton(
                localDateTime = dateTo.toLocalDateTimeAtStartOfDay(),
                skeleton = dateFormatSkeleton
            )}"
    }
}
