/*
 * Builds the logging event models for the rate flow: one records that a rate screen appeared, the
 * other records the user's answer, each tagged with an optional source.
 */
package com.draviria.android.rate.tracking

import com.evtevia.skypicker.logging.event.model.AppRateMeInput
import com.evtevia.skypicker.logging.event.model.AppRateMeShown
import com.evtevia.skypicker.logging.event.model.enums.RateScreen
import com.evtevia.skypicker.logging.event.model.enums.RateValue
import com.evtevia.skypicker.logging.event.model.enums.Source

class RateEventFactory {

    fun createRateMeShown(screen: RateScreen, source: Source?) =
        AppRateMeShown(screen, source)

    /**
     * The source stays nullable, so callers may log an answer without saying where the flow
     * started.
     */
    fun createRateMeInput(screen: RateScreen, value: RateValue, source: Source?) =
        AppRateMeInput(screen, value, source)

}
