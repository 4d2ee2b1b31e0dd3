/*
 * Sends billing-details analytics events: each track method asks BillingDetailsEventFactory for an
 * event object and hands it straight to BaseEventHelper.sendEvent. Methods that take
 * BillingDetailsEditViewModel.Arguments take the source, and where needed the saved details' id,
 * from those arguments. The other methods get ids, lists and source directly from the caller. No
 * state is kept between calls.
 */
package com.draviria.android.billingdetails.tracking

import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel
import com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListViewModel
import com.draviria.android.core.helper.BaseEventHelper
import com.evtevia.skypicker.logging.event.model.enums.BillingDetailsLogging.Screen
import com.evtevia.skypicker.logging.event.model.enums.Source

class BillingDetailsEventTracker(
        private val eventHelper: BaseEventHelper,
        private val factory: BillingDetailsEventFactory
) {

    fun trackAddBillingDetailsLeft(form: BillingDetailsEditViewModel.FormWrapper, source: Source) {
        eventHelper.sendEvent(factory.createAddBillingDetailsLeft(form, source))
    }

    fun trackAddBillingDetailsSelected(source: Source, availableDetails: List<BillingDetails>) {
        eventHelper.sendEvent(factory.createAddBillingDetailsSelected(source, availableDetails))
    }

    /**
     * Sends nothing when no id can be read from arguments.billingDetails. trackDeleted,
     * trackDeletePopupOptionTapped and trackEdited use the same guard.
     */
    fun trackAdded(arguments: BillingDetailsEditViewModel.Arguments) {
        arguments.billingDetails?.id?.let { id ->
            eventHelper.sendEvent(factory.createAdded(id, arguments.source))
        }
    }

    fun trackDeleted(arguments: BillingDetailsEditViewModel.Arguments) {
        arguments.billingDetails?.id?.let { id ->
            eventHelper.sendEvent(factory.createDeleted(id, arguments.source))
        }
    }

    fun trackDeletePopupOptionTapped(arguments: BillingDetailsEditViewModel.Arguments, isCancelled: Boolean) {
        arguments.billingDetails?.id?.let { id ->
            eventHelper.sendEvent(factory.createDeletePopupOptionTapped(id, arguments.source, isCancelled))
        }
    }

    /**
     * The list screen always reports Screen.OVERVIEW, whatever the source.
     */
    fun trackListDisplayed(arguments: SavedBillingDetailsListViewModel.Arguments) {
        eventHelper.sendEvent(factory.createDisplayed(arguments.source, Screen.OVERVIEW))
    }

    fun trackEditDisplayed(arguments: BillingDetailsEditViewModel.Arguments) {
        // This when is used as an expression, so it must cover every FormType; a new form type
        // will not compile until it is given a Screen here.
        val screen = when (arguments.formType) {
            BillingDetailsEditViewModel.FormType.ADD -> Screen.ADD_DETAILS
            BillingDetailsEditViewModel.FormType.EDIT -> Screen.EDIT_DETAILS
        }
        eventHelper.sendEvent(factory.createDisplayed(arguments.source, screen))
    }

    fun trackEditButtonTapped(billingDetailsId: String, source: Source) {
        eventHelper.sendEvent(factory.createEditButtonTapped(billingDetailsId, source))
    }

    /**
     * The whole form is passed on, and the factory decides which fields count as edited: those in
     * the CHANGED state.
     */
    fun trackEdited(arguments: BillingDetailsEditViewModel.Arguments, form: BillingDetailsEditViewModel.FormWrapper) {
        arguments.billingDetails?.id?.let { id ->
            eventHelper.sendEvent(factory.createEdited(id, arguments.source, form))
        }
    }

    fun trackSelected(selectedBillingDetailsId: String, billingDetailsList: List<BillingDetails>, source: Source) {
        eventHelper.sendEvent(factory.createSelected(selectedBillingDetailsId, billingDetailsList, source))
    }

    /**
     * There is no id guard here, so validation errors are sent even for a form with no saved
     * details behind it.
     */
    fun trackValidationError(form: BillingDetailsEditViewModel.FormWrapper, source: Source) {
        eventHelper.sendEvent(factory.createValidationError(form, source))
    }
}
