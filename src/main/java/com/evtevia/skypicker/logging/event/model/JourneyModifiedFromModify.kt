/*
 * Search log event for a modified journey; common properties go to the base constructor.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class JourneyModifiedFromModify(val tripType: String, val appliedFilters: String,
                                commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
