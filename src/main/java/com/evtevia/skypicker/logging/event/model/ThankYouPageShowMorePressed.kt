/*
 * Records a show-more press with a nullable list type and a reachedEnd flag.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ThankYouPageShowMorePressed(
    val listType: String?,
    val reachedEnd: Boolean
) : BaseLogEvent()
