/*
 * Builds an AirHelpVisual from the current booking state. Whether the item is selected is read
 * from the selected ancillary bundle on every call, and its price comes from the fetched ancillary
 * info bundle. from calls both text helpers, so each visual reflects the state at the moment it is
 * built and must be rebuilt after the selection changes.
 */
package com.draviria.android.ancillaries.model.ui.booking

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.BookingAncillary
import com.draviria.android.ancillaries.model.logic.booking.airHelpPlus
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.treasury.model.extension.formatInSelected
import com.skypicker.main.R

class AirHelpVisualFactory(
        private val resources: ResourcesHelper,
        private val currencyHelper: ICurrencyHelper,
        private val bookingAncillariesEngine: BookingAncillariesEngine,
        private val ancillariesEngine: AncillariesEngine
) {

    /**
     * True when the AIR_HELP_PLUS type is among the selected third-party ancillaries; both text
     * helpers branch on this.
     */
    fun isSelected(): Boolean = bookingAncillariesEngine.selectedAncBundle.thirdPartyAnc.contains(BookingAncillary.Type.AIR_HELP_PLUS)

    /**
     * The description shows only after the first screen: currentScreen 2 gives true, while 1 or 0
     * gives false.
     */
    fun from(
            currentScreen: Int,
            onLearnMoreClick: (deployType: String, deployScreen: String) -> Unit
    ) = AirHelpVisual(
            getAddButtonText(),
            getAddButtonDescriptionText(),
            currentScreen > 1,
            onLearnMoreClick
    )

    private fun getAddButtonText(): String {
        return if (isSelected()) {
            resources.getString(
                    R.string.mobile_booking_ancillaries_airhelp_button_remove
            )
        } else {
            // The unselected path needs the offered airHelpPlus entry to be non-null, because !!
            // throws otherwise; its price is formatted in the selected currency.
            resources.getString(
                    R.string.mobile_booking_ancillaries_airhelp_button_add,
                    currencyHelper.formatInSelected(ancillariesEngine.ancInfoBundle.thirdPartyAnc.airHelpPlus!!.price)
            )
        }
    }

    private fun getAddButtonDescriptionText(): String {
        return resources.getString(
                if (isSelected()) R.string.mobile_booking_ancillaries_airhelp_was_added
                else R.string.mobile_booking_ancillaries_airhelp_will_be_added
        )
    }
}
