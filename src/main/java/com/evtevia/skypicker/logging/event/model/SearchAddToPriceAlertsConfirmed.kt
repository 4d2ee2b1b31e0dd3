/*
 * Search log event for confirming a price alert, with no fields beyond the common properties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchAddToPriceAlertsConfirmed(
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
