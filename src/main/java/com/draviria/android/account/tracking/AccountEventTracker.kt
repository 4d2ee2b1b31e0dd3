/*
 * Sends account analytics: each method builds an event through AccountEventFactory and hands it to
 * BaseEventHelper.sendEvent. The factory decides what the event contains, and the helper decides
 * how it is delivered.
 */
package com.draviria.android.account.tracking

import com.draviria.android.account.viewmodel.DeleteAccountViewModel
import com.draviria.android.core.helper.BaseEventHelper
import com.evtevia.skypicker.logging.event.model.enums.EmailValidation
import com.evtevia.skypicker.logging.event.model.enums.Source

class AccountEventTracker(
    private val factory: AccountEventFactory,
    private val eventHelper: BaseEventHelper
) {

    fun onDeleteAccountOpened() {
        eventHelper.sendEvent(factory.createRequestDeleteButtonPressed())
    }

    fun onDeleteAccountConfirmed(emailValidation: DeleteAccountViewModel.EmailValidation) {
        eventHelper.sendEvent(factory.createConfirmDeleteButtonPressed(emailValidation.toLoggingEnum()))
    }

    fun onCurrencySet(source: Source, currencyCode: String) {
        eventHelper.sendEvent(
            factory.createCurrencySet(
                source,
                currencyCode
            )
        )
    }

    fun onLocationSet(source: Source, location: String?) {
        eventHelper.sendEvent(
            factory.createLocationSet(
                source,
                location
            )
        )

        // Only a location change is followed by updateUserInfo on the helper, and that call
        // happens after the event has been sent.
        eventHelper.updateUserInfo()
    }

    /**
     * Maps the view model's validation state onto the logging enum with the same constant names.
     * Because this when is exhaustive, adding a constant to DeleteAccountViewModel.EmailValidation
     * stops compilation until it is mapped here.
     */
    private fun DeleteAccountViewModel.EmailValidation.toLoggingEnum(): EmailValidation = when (this) {
        DeleteAccountViewModel.EmailValidation.EMPTY -> EmailValidation.EMPTY
        DeleteAccountViewModel.EmailValidation.INVALID -> EmailValidation.INVALID
        DeleteAccountViewModel.EmailValidation.VALID -> EmailValidation.VALID
    }
}
