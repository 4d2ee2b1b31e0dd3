/*
 * Remote configuration failure event with a duration and a kayak flag fixed to true.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class RemoteConfigurationFailed(val affil_id_duration: Int) : BaseLogEvent() {
    val kayak = true
}
