/*
 * Turns the baggage part of a flight check response into a three-row baggage banner. The from
 * method first drops responses without a plane or without baggage. It then builds an
 * ImportantBaggage whose bags each get an availability from the baggage's bag categories. Finally
 * it maps each availability to an icon, a text and a text color through resources. Whenever a step
 * yields nothing, the hidden default visual is returned.
 */
package com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo

import android.graphics.drawable.Drawable
import com.draviria.android.baggage.model.network.Baggage
import com.draviria.android.booking.model.bookflight.logic.importantbaggageinfo.CabinBag
import com.draviria.android.booking.model.bookflight.logic.importantbaggageinfo.CheckedBag
import com.draviria.android.booking.model.bookflight.logic.importantbaggageinfo.ImportantBag
import com.draviria.android.booking.model.bookflight.logic.importantbaggageinfo.ImportantBaggage
import com.draviria.android.booking.model.bookflight.logic.importantbaggageinfo.PersonalBag
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class ImportantBaggageBannerVisualFactory(private val resources: ResourcesHelper) {

    fun from(checkFlights: CheckFlightsResponse): ImportantBaggageBannerVisual {
        // If the response has no plane, there is no baggage banner at all, whatever baggage data
        // is present.
        if (!checkFlights.hasPlane()) {
            return ImportantBaggageBannerVisual()
        }
        // This is null both when the response has no baggage and when createImportantBaggage
        // declines to build one. Either case ends in the hidden default below.
        val importantBaggage = checkFlights.baggage?.createImportantBaggage()

        return if (importantBaggage == null) {
            ImportantBaggageBannerVisual()
        } else {
            ImportantBaggageBannerVisual(
                personalBag = importantBaggage.personalBag.getVisual(),
                cabinBag = importantBaggage.cabinBag.getVisual(),
                checkedBag = importantBaggage.checkedBag.getVisual(),
                isVisible = true
            )
        }
    }

    private fun ImportantBag.getVisual(): ImportantBaggageItemVisual =
        ImportantBaggageItemVisual(
            availabilityIcon = getIcon(availability),
            availabilityText = getText(availability),
            textColor = getColor(availability)
        )

    private fun getText(availability: ImportantBag.Availability): String =
        when (availability) {
            ImportantBag.Availability.NOT_AVAILABLE -> resources.getString(R.string.mobile_booking_important_baggage_info_not_available)
            ImportantBag.Availability.FREE -> resources.getString(R.string.mobile_booking_important_baggage_info_free)
            ImportantBag.Availability.PAID_FOR_OPTION -> resources.getString(R.string.mobile_booking_important_baggage_info_paid_for_option)
        }

    /**
     * FREE and PAID_FOR_OPTION share the check icon here and the primary color in getColor, so
     * only the text tells them apart. NOT_AVAILABLE gets the close icon and the secondary color.
     */
    private fun getIcon(availability: ImportantBag.Availability): Drawable? =
        when (availability) {
            ImportantBag.Availability.NOT_AVAILABLE -> resources.getDrawable(R.drawable.orbit_icon_close_small_primary)
            ImportantBag.Availability.FREE -> resources.getDrawable(R.drawable.orbit_icon_check_small_primary)
            ImportantBag.Availability.PAID_FOR_OPTION -> resources.getDrawable(R.drawable.orbit_icon_check_small_primary)
        }

    /**
     * The when picks a color resource id, and run passes that id to resources.getColor. The
     * returned Int is whatever that call gives for the id, not the id itself.
     */
    private fun getColor(availability: ImportantBag.Availability): Int =
        (when (availability) {
            ImportantBag.Availability.NOT_AVAILABLE -> R.color.text_color_secondary
            ImportantBag.Availability.FREE -> R.color.text_color_primary
            ImportantBag.Availability.PAID_FOR_OPTION -> R.color.text_color_primary
        }).run { resources.getColor(this) }

    // No banner when a checked bag is included without priority boarding
    private fun Baggage.createImportantBaggage(): ImportantBaggage? =
        if (hasCheckedBag && !hasPriorityBoarding) {
            // Returning null here makes from fall back to the hidden default banner.
            null
        } else {
            ImportantBaggage(
                personalBag = preparePersonalBag(),
                cabinBag = prepareCabinBag(),
                checkedBag = prepareCheckedBag()
            )
        }

    private fun Baggage.prepareCabinBag(): CabinBag =
        CabinBag(
            availability = availabilityByCategory("cabin_bag")
        )

    private fun Baggage.preparePersonalBag(): PersonalBag =
        PersonalBag(
            availability = availabilityByCategory("personal_item")
        )

    /**
     * The checked bag row reads the hold_bag category. The personal and cabin rows read
     * personal_item and cabin_bag.
     */
    private fun Baggage.prepareCheckedBag(): CheckedBag =
        CheckedBag(
            availability = availabilityByCategory("hold_bag")
        )

    /**
     * Order matters here: the free check runs first, so a category that has both free and paid
     * bags counts as FREE. Example: one free cabin_bag plus one paid cabin_bag gives FREE for the
     * cabin row. NOT_AVAILABLE results only when neither check matches.
     */
    private fun Baggage.availabilityByCategory(category: String): ImportantBag.Availability =
        when {
            containFreeBagsByCategory(category) -> ImportantBag.Availability.FREE
            containsBagsByCategory(category) -> ImportantBag.Availability.PAID_FOR_OPTION
            else -> ImportantBag.Availability.NOT_AVAILABLE
        }
}
