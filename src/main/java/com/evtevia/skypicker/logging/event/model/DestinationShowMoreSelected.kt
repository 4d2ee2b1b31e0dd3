/*
 * Event with no properties, logged when destination show more is selected.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class DestinationShowMoreSelected: BaseLogEvent()
