/*
 * Builds billing-details analytics event objects from form state, saved-details lists and the
 * tracking source, but never sends them. Each public create method first asks getBookingSessions
 * for a pair of session ids and passes them as the event's last two arguments. The form-based
 * methods also call getStateFields to turn the form fields in one FieldState into EditItem values.
 * The only outside data read is the two session ids from PreferencesHelper, which are read again
 * on each call, so an event carries the values current when it is built.
 */
package com.draviria.android.billingdetails.tracking

import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.savedtravelers.model.ui.form.FieldState
import com.evtevia.skypicker.logging.event.model.BillingDetailsAddBillingDetailsLeft
import com.evtevia.skypicker.logging.event.model.BillingDetailsAddBillingDetailsSelected
import com.evtevia.skypicker.logging.event.model.BillingDetailsAdded
import com.evtevia.skypicker.logging.event.model.BillingDetailsDeletePopupOptionTapped
import com.evtevia.skypicker.logging.event.model.BillingDetailsDeleted
import com.evtevia.skypicker.logging.event.model.BillingDetailsDisplayed
import com.evtevia.skypicker.logging.event.model.BillingDetailsEditButtonTapped
import com.evtevia.skypicker.logging.event.model.BillingDetailsEdited
import com.evtevia.skypicker.logging.event.model.BillingDetailsSelected
import com.evtevia.skypicker.logging.event.model.BillingDetailsValidationError
import com.evtevia.skypicker.logging.event.model.enums.BillingDetailsLogging.DeleteOption
import com.evtevia.skypicker.logging.event.model.enums.BillingDetailsLogging.EditItem
import com.evtevia.skypicker.logging.event.model.enums.BillingDetailsLogging.Screen
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * Apart from the injected PreferencesHelper it keeps no state, so one instance can build any
 * number of events in any order.
 */
class BillingDetailsEventFactory(
        private val preferencesHelper: PreferencesHelper
) {

    /**
     * Lists the fields still in the EMPTY state when the add form is left. The count passed first
     * is that list's size, so the count and the list always agree, e.g. three EMPTY fields give 3
     * and three items.
     */
    fun createAddBillingDetailsLeft(formWrapper: BillingDetailsEditViewModel.FormWrapper, source: Source): BillingDetailsAddBillingDetailsLeft {
        val editedItems = getStateFields(formWrapper, FieldState.EMPTY)
        val sessions = getBookingSessions(source)
        return BillingDetailsAddBillingDetailsLeft(editedItems.size, editedItems, sessions.first, sessions.second)
    }

    /**
     * Only the number of saved details is reported, not their contents; an empty list gives 0.
     */
    fun createAddBillingDetailsSelected(source: Source, availableDetails: List<BillingDetails>): BillingDetailsAddBillingDetailsSelected {
        val sessions = getBookingSessions(source)
        return BillingDetailsAddBillingDetailsSelected(source, availableDetails.size, sessions.first, sessions.second)
    }

    fun createAdded(billingDetailsId: String, source: Source): BillingDetailsAdded {
        val sessions = getBookingSessions(source)
        return BillingDetailsAdded(billingDetailsId, sessions.first, sessions.second)
    }

    fun createDeleted(billingDetailsId: String, source: Source): BillingDetailsDeleted {
        val sessions = getBookingSessions(source)
        return BillingDetailsDeleted(billingDetailsId, sessions.first, sessions.second)
    }

    /**
     * isCancelled true maps to DeleteOption.CANCEL and false maps to DeleteOption.DELETE.
     */
    fun createDeletePopupOptionTapped(billingDetailsId: String, source: Source, isCancelled: Boolean): BillingDetailsDeletePopupOptionTapped {
        val sessions = getBookingSessions(source)
        return BillingDetailsDeletePopupOptionTapped(billingDetailsId, if (isCancelled) DeleteOption.CANCEL else DeleteOption.DELETE, sessions.first, sessions.second)
    }

    /**
     * The caller chooses the screen; the tracker passes OVERVIEW for the list and ADD_DETAILS or
     * EDIT_DETAILS for the form.
     */
    fun createDisplayed(source: Source, screen: Screen): BillingDetailsDisplayed {
        val sessions = getBookingSessions(source)
        return BillingDetailsDisplayed(source, screen, sessions.first, sessions.second)
    }

    fun createEditButtonTapped(billingDetailsId: String, source: Source): BillingDetailsEditButtonTapped {
        val sessions = getBookingSessions(source)
        return BillingDetailsEditButtonTapped(billingDetailsId, sessions.first, sessions.second)
    }

    fun createEdited(billingDetailsId: String, source: Source, formWrapper: BillingDetailsEditViewModel.FormWrapper): BillingDetailsEdited {
        val sessions = getBookingSessions(source)
        // Only fields whose state is CHANGED count as edited, so a save with nothing changed
        // reports an empty list and 0.
        val editedItems = getStateFields(formWrapper, FieldState.CHANGED)
        return BillingDetailsEdited(billingDetailsId, editedItems, editedItems.size, sessions.first, sessions.second)
    }

    fun createSelected(selectedBillingDetailsId: String, billingDetailsList: List<BillingDetails>, source: Source): BillingDetailsSelected {
        val sessions = getBookingSessions(source)
        return BillingDetailsSelected(selectedBillingDetailsId, source, billingDetailsList.size, sessions.first, sessions.second)
    }

    fun createValidationError(formWrapper: BillingDetailsEditViewModel.FormWrapper, source: Source): BillingDetailsValidationError {
        val sessions = getBookingSessions(source)
        // Makes two passes over the same fields. A field has a single fieldState, so it lands in
        // at most one of the two lists; e.g. two EMPTY fields and one ERROR field give counts 2
        // and 1.
        val emptyItems = getStateFields(formWrapper, FieldState.EMPTY)
        val wrongItems = getStateFields(formWrapper, FieldState.ERROR)
        return BillingDetailsValidationError(emptyItems.size, wrongItems.size, emptyItems, wrongItems, sessions.first, sessions.second)
    }

    /**
     * Keeps the order of wrapper.fields, so the EditItem list follows the form's field order. Each
     * field is compared with equals against the wrapper's eleven named properties, and the first
     * match wins. A field that matches none of them is dropped by mapNotNull, so the result can be
     * shorter than the filtered list.
     */
    private fun getStateFields(wrapper: BillingDetailsEditViewModel.FormWrapper, state: FieldState): List<EditItem> {
        return wrapper.fields
                .filter { it.fieldState == state }
                .mapNotNull { field ->
                    when (field) {
                        wrapper.detailsType -> EditItem.TYPE
                        wrapper.companyName -> EditItem.COMPANY_NAME
                        wrapper.companyId -> EditItem.COMPANY_ID
                        wrapper.taxId -> EditItem.TAX_ID
                        wrapper.givenName -> EditItem.NAME
                        wrapper.surname -> EditItem.SURNAME
                        wrapper.country -> EditItem.COUNTRY
                        wrapper.state -> EditItem.STATE
                        wrapper.streetAddress -> EditItem.STREET_ADDRESS
                        wrapper.city -> EditItem.CITY
                        wrapper.postalCode -> EditItem.POSTAL_CODE
                        else -> null
                    }
                }
    }

    // Session ids are only attached when tracking from the booking page.
    private fun getBookingSessions(source: Source): Pair<String?, String?> {
        // For Source.BOOKING_PAGE this reads bookingSessionId from preferences; for any other
        // source it is null.
        val bookingId = when (source) {
            Source.BOOKING_PAGE -> preferencesHelper.bookingSessionId
            else -> null
        }
        val searchSessionId = when (source) {
            Source.BOOKING_PAGE -> preferencesHelper.bookingSearchSessionId
            else -> null
        }

        // The order is booking id first and search session id second. Every create method passes
        // first then second in that order, so swapping them here would swap them in every event.
        return bookingId to searchSessionId
    }
}
