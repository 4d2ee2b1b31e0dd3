/*
 * Log event with no fields, for opening the current offer from price alerts.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class PriceAlertsOpenCurrentOffer : BaseLogEvent()
