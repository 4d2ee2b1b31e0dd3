/*
 * Turns billing-details screen actions into tracking event models and hands each one to the
 * injected IBillingDetailsEventTracker, one tracker call per public method. The validation methods
 * take a map from Field to ValidationResult, sort its entries into empty, invalid or valid, and
 * map the selected fields to logging items through the private Field mapping. Each event also
 * carries booking and search session ids read from getBookingSessions, which is called once for
 * each id. No state is kept between calls, so the methods can run in any order.
 */
package com.draviria.android.feature.billingdetails.ui.tracking

import com.draviria.android.billingdetails.validation.Field
import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.api.IBillingDetailsEventTracker
import com.draviria.android.feature.tracking.event.model.BillingDetailsAddBillingDetailsLeft
import com.draviria.android.feature.tracking.event.model.BillingDetailsAdded
import com.draviria.android.feature.tracking.event.model.BillingDetailsDeletePopupOptionTapped
import com.draviria.android.feature.tracking.event.model.BillingDetailsDeleted
import com.draviria.android.feature.tracking.event.model.BillingDetailsDisplayed
import com.draviria.android.feature.tracking.event.model.BillingDetailsEdited
import com.draviria.android.feature.tracking.event.model.BillingDetailsSelected
import com.draviria.android.feature.tracking.event.model.BillingDetailsValidationError
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.BillingDetailsLogging
import com.draviria.android.feature.tracking.event.model.enums.BillingDetailsLogging.EditItem
import kotlinx.collections.immutable.ImmutableMap

/**
 * Wraps the tracker interface so UI code passes domain values such as fields, ids and lists
 * instead of building event models itself.
 */
internal class BillingDetailsEventTracker(
    private val tracker: IBillingDetailsEventTracker
) {

    /**
     * Reports leaving the add screen with fields still blank. Only entries whose result is Empty
     * count, so {City: Empty, TaxId: Valid, PostalCode: any other error} gives missingItemsCount 1
     * and missingItems [CITY].
     */
    fun trackAddBillingDetailsLeft(errors: ImmutableMap<Field, ValidationResult>) {
        tracker.trackAddBillingDetailsLeft(
            event = BillingDetailsAddBillingDetailsLeft(
                missingItemsCount = errors.mapNotNull { (field, result) ->
                    field.takeIf {
                        result == ValidationResult.Empty
                    }?.getLoggingItem()
                }.size,
                missingItems = errors.mapNotNull { (field, result) ->
                    field.takeIf {
                        result == ValidationResult.Empty
                    }?.getLoggingItem()
                },
                bookingSessionId = getBookingSessions().first,
                searchSessionId = getBookingSessions().second
            )
        )
    }

    /**
     * Logs a successful add under the id the caller supplies.
     */
    fun trackAdded(billingDetailsId: String) {
        tracker.trackAdded(
            event = BillingDetailsAdded(
                id = billingDetailsId,
                bookingSessionId = getBookingSessions().first,
                searchSessionId = getBookingSessions().second,
            )
        )
    }

    fun trackDeleted(billingDetailsId: String) {
        tracker.trackDeleted(
            event = BillingDetailsDeleted(
                id = billingDetailsId,
                bookingSessionId = getBookingSessions().first,
                searchSessionId = getBookingSessions().second,
            )
        )
    }

    /**
     * isCanceled true maps to CANCEL and false maps to DELETE, and the id is sent for either
     * choice.
     */
    fun trackDeletePopupOptionTapped(billingDetailsId: String, isCanceled: Boolean) {
        tracker.trackDeletePopupOptionTapped(
            event = BillingDetailsDeletePopupOptionTapped(
                id = billingDetailsId,
                option = when {
                    isCanceled -> BillingDetailsLogging.DeleteOption.CANCEL
                    else -> BillingDetailsLogging.DeleteOption.DELETE
                },
                bookingSessionId = getBookingSessions().first,
                searchSessionId = getBookingSessions().second,
            )
        )
    }

    /**
     * The overview list always logs the OVERVIEW screen, while trackEditDisplayed picks its screen
     * from the selection.
     */
    fun trackListDisplayed(source: Source) {
        tracker.trackDisplayed(
            event = BillingDetailsDisplayed(
                source = source,
                screen = BillingDetailsLogging.Screen.OVERVIEW,
                bookingSessionId = getBookingSessions().first,
                searchSessionId = getBookingSessions().second,
            )
        )
    }

    fun trackEditDisplayed(source: Source, selectedBillingDetails: BillingDetails?) {
        tracker.trackDisplayed(
            event = BillingDetailsDisplayed(
                source = source,
                screen = if (selectedBillingDetails == null) {
                    BillingDetailsLogging.Screen.ADD_DETAILS
                } else {
                    BillingDetailsLogging.Screen.EDIT_DETAILS
                },
                bookingSessionId = getBookingSessions().first,
                searchSessionId = getBookingSessions().second,
            )
        )
    }

    fun trackEdited(billingDetailsId: String, modifiedFields: List<Field>) {
        // The order and any duplicates of modifiedFields are kept, so [City, City] yields two CITY
        // items and an editedFieldsCount of 2. An empty list gives a count of 0.
        val listEditedFieldsItems = modifiedFields.map { it.getLoggingItem() }

        tracker.trackEdited(
            event = BillingDetailsEdited(
                id = billingDetailsId,
                editedFields = listEditedFieldsItems,
                editedFieldsCount = listEditedFieldsItems.size,
                bookingSessionId = getBookingSessions().first,
                searchSessionId = getBookingSessions().second,
            )
        )
    }

    /**
     * Splits results into two groups: Empty counts as missing, any result that is neither Valid
     * nor Empty counts as a value error, and Valid entries are dropped. For {GivenNames: Empty,
     * TaxId: some other error, City: Valid}, missingItems is [NAME] with a count of 1 and
     * valueErrorItems is [TAX_ID] with a count of 1.
     */
    fun trackValidationError(errors: ImmutableMap<Field, ValidationResult>) {
        tracker.trackValidationError(
            event = BillingDetailsValidationError(
                missingItemsCount = errors.mapNotNull { (field, result) ->
                    field.takeIf {
                        result == ValidationResult.Empty
                    }?.getLoggingItem()
                }.size,
                valueErrorItemsCount = errors.mapNotNull { (field, result) ->
                    field.takeIf {
                        result != ValidationResult.Valid && result != ValidationResult.Empty
                    }?.getLoggingItem()
                }.size,
                bookingSessionId = getBookingSessions().first,
                searchSessionId = getBookingSessions().second,
                missingItems = errors.mapNotNull { (field, result) ->
                    field.takeIf {
                        result == ValidationResult.Empty
                    }?.getLoggingItem()
                },
                valueErrorItems = errors.mapNotNull { (field, result) ->
                    field.takeIf {
                        result != ValidationResult.Valid && result != ValidationResult.Empty
                    }?.getLoggingItem()
                },
            )
        )
    }

    fun trackSelected(
        selectedBillingDetailsId: String,
        billingDetailsList: List<BillingDetails>,
        source: Source,
    ) {
        tracker.trackSelected(
            event = BillingDetailsSelected(
                id = selectedBillingDetailsId,
                source = source,
                availableDetails = billingDetailsList.size,
                bookingSessionId = getBookingSessions().first,
                searchSessionId = getBookingSessions().second,
            )
        )
    }

    /**
     * This when expression has no else branch, so it only compiles while it covers every Field
     * value, and a new Field entry must be given a logging item here. Some names differ from their
     * field: GivenNames logs NAME, Nationality logs COUNTRY and StateProvince logs STATE.
     */
    private fun Field.getLoggingItem(): EditItem = when (this) {
        Field.City -> EditItem.CITY
        Field.CompanyName -> EditItem.COMPANY_NAME
        Field.CompanyId -> EditItem.COMPANY_ID
        Field.GivenNames -> EditItem.NAME
        Field.Nationality -> EditItem.COUNTRY
        Field.PostalCode -> EditItem.POSTAL_CODE
        Field.StateProvince -> EditItem.STATE
        Field.StreetAddress -> EditItem.STREET_ADDRESS
        Field.Surnames -> EditItem.SURNAME
        Field.TaxId -> EditItem.TAX_ID
    }

    private fun getBookingSessions(): Pair<String?, String?> {
        return null to null
    }
}
