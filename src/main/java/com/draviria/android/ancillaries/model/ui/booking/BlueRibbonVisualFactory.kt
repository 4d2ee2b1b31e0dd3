/*
 * Builds a BlueRibbonVisual from live booking state. isSelected checks for the BLUE_RIBBON type in
 * the selected bundle, and the two text helpers branch on it to pick remove or add wording and an
 * added or will-be-added description. Values are read when from runs, so a change in selection
 * needs a new visual.
 */
package com.draviria.android.ancillaries.model.ui.booking

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.BookingAncillary
import com.draviria.android.ancillaries.model.logic.booking.blueRibbon
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.treasury.model.extension.formatInSelected
import com.skypicker.main.R

class BlueRibbonVisualFactory(
        private val resources: ResourcesHelper,
        private val currencyHelper: ICurrencyHelper,
        private val bookingAncillariesEngine: BookingAncillariesEngine,
        private val ancillariesEngine: AncillariesEngine
) {

    fun isSelected(): Boolean = bookingAncillariesEngine.selectedAncBundle.thirdPartyAnc.contains(BookingAncillary.Type.BLUE_RIBBON)

    fun from(
            currentScreen: Int,
            onLearnMoreClick: (String, String) -> Unit
    ) = BlueRibbonVisual(
            getAddButtonText(), getAddButtonDescriptionText(), onLearnMoreClick, currentScreen > 1
    )

    private fun getAddButtonText(): String {
        return if (isSelected()) {
            resources.getString(
                    R.string.mobile_booking_ancillaries_blueribbon_button_remove
            )
        } else {
            // The add wording embeds the offered blueRibbon price in the selected currency; the
            // entry must be present while the item is unselected, or !! throws.
            resources.getString(
                    R.string.mobile_booking_ancillaries_blueribbon_button_add,
                    currencyHelper.formatInSelected(ancillariesEngine.ancInfoBundle.thirdPartyAnc.blueRibbon!!.price)
            )
        }
    }

    private fun getAddButtonDescriptionText(): String {
        return resources.getString(
                if (isSelected()) R.string.mobile_booking_ancillaries_blueribbon_was_added
                else R.string.mobile_booking_ancillaries_blueribbon_will_be_added
        )
    }
}
