/*
 * Event with no properties, logged when destination search trips are displayed.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class DestinationSearchTripsDisplayed: BaseLogEvent()
