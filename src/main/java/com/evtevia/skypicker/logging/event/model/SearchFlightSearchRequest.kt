/*
 * Log event with no parameters that extends BaseLogEvent directly and takes no common properties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class SearchFlightSearchRequest() : BaseLogEvent()
