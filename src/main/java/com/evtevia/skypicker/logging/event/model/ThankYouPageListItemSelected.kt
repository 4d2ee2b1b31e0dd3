/*
 * Records a selected list item's index; listType may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ThankYouPageListItemSelected(
    val listType: String?,
    val index: Int
) : BaseLogEvent()
