/*
 * Records saving a search to price alerts, with optional status and reason.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchSavedToPriceAlerts @JvmOverloads constructor(
    val status: String? = null,
    val reason: String? = null,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
