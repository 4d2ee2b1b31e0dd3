/*
 * Builds the logging events for account actions by wrapping each argument in the matching event
 * model. It holds no state and sends nothing itself.
 */
package com.draviria.android.account.tracking

import com.evtevia.skypicker.logging.event.base.ILogEvent
import com.evtevia.skypicker.logging.event.model.AccountConfirmDeleteButtonPressed
import com.evtevia.skypicker.logging.event.model.AccountCurrencySet
import com.evtevia.skypicker.logging.event.model.AccountLocationSet
import com.evtevia.skypicker.logging.event.model.AccountRequestDeleteButtonPressed
import com.evtevia.skypicker.logging.event.model.enums.EmailValidation
import com.evtevia.skypicker.logging.event.model.enums.Source

class AccountEventFactory {

    fun createRequestDeleteButtonPressed(): AccountRequestDeleteButtonPressed {
        return AccountRequestDeleteButtonPressed()
    }

    fun createConfirmDeleteButtonPressed(emailValidation: EmailValidation): AccountConfirmDeleteButtonPressed {
        return AccountConfirmDeleteButtonPressed(emailValidation)
    }

    /**
     * The currency and location builders return the ILogEvent interface, while the delete builders
     * keep their concrete event types.
     */
    fun createCurrencySet(
        source: Source,
        currencyCode: String
    ): ILogEvent {

        return AccountCurrencySet(
            source,
            currencyCode
        )
    }

    fun createLocationSet(
        source: Source,
        location: String?
    ): ILogEvent {

        // listOfNotNull turns a null location into an empty list and any other value into a
        // one-element list, so the event never carries a null entry.
        return AccountLocationSet(
            source,
            listOfNotNull(location)
        )
    }
}
