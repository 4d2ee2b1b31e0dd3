/*
 * Records a deleted search segment by trip type and the deleted segment's index.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchSegmentDeleted(
    val tripType: String,
    val index: Int,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
