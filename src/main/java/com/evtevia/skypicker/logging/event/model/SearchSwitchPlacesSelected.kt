/*
 * A field-less search event whose only input, commonProperties, goes straight to
 * SearchBaseLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchSwitchPlacesSelected(
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
