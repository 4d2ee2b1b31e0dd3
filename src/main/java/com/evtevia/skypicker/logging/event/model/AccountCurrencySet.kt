package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * The user has set the default currency
 *
 * @param currency New value of currency code
 * @param source Defines where the currency is set up
 */
class AccountCurrencySet(
    val source: Source,
    val currency: String
) : BaseLogEvent()
