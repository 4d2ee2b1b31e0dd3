/*
 * Turns rate view model pages, sources and answers into logging enums, builds the matching event
 * through the factory and sends it with the event helper. Each call sends one event and keeps no
 * state beyond its two collaborators.
 */
package com.draviria.android.rate.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.rate.viewmodel.RateViewModel
import com.evtevia.skypicker.logging.event.model.enums.RateScreen
import com.evtevia.skypicker.logging.event.model.enums.RateValue
import com.evtevia.skypicker.logging.event.model.enums.Source

class RateEventTracker(

    private val factory: RateEventFactory,
    private val eventHelper: BaseEventHelper

) {

    fun onPageShown(page: RateViewModel.Page, source: RateViewModel.Source?) =
        eventHelper.sendEvent(factory.createRateMeShown(page.toScreen(), source.toLoggingSource()))

    fun onPageInput(
        page: RateViewModel.Page,
        source: RateViewModel.Source?,
        isPositive: Boolean? = null,
        helpWith: RateViewModel.HelpWith? = null
    ) {
        // isPositive wins when both arguments are given: isPositive = false with helpWith = OTHER
        // logs NO, and helpWith is ignored.
        val value = isPositive?.let {
            if (it) RateValue.YES else RateValue.NO
        } ?: helpWith?.toValue()

        // Throws before anything is sent, so an answer event is never logged without a value.
        value ?: throw IllegalArgumentException("isPositive or helpWith has to be provided.")
        eventHelper.sendEvent(factory.createRateMeInput(page.toScreen(), value, source.toLoggingSource()))
    }

    private fun RateViewModel.Page.toScreen() =
        when (this) {
            RateViewModel.Page.ENJOY -> RateScreen.ENJOY
            // The rating page is logged under the app store screen, and the help page under
            // feedback.
            RateViewModel.Page.RATING -> RateScreen.APP_STORE
            RateViewModel.Page.HELP -> RateScreen.FEEDBACK
        }

    /**
     * A null source, or any source other than these two, is logged as no source.
     */
    private fun RateViewModel.Source?.toLoggingSource() =
        when (this) {
            RateViewModel.Source.PROFILE -> Source.PROFILE
            RateViewModel.Source.THANK_YOU_PAGE -> Source.THANK_YOU_PAGE
            else -> null
        }

    private fun RateViewModel.HelpWith.toValue() =
        when (this) {
            RateViewModel.HelpWith.MY_BOOKING -> RateValue.POST_BOOKING
            RateViewModel.HelpWith.NEW_TRIP -> RateValue.PRE_BOOKING
            RateViewModel.HelpWith.IMPROVE_APP -> RateValue.APP_FEEDBACK
            RateViewModel.HelpWith.OTHER -> RateValue.OTHER
        }

}
