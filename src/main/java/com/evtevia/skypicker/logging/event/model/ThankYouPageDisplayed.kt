/*
 * A field-less event built on BaseLogEvent's no-argument constructor, without commonProperties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ThankYouPageDisplayed : BaseLogEvent()
