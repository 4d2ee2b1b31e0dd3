/*
 * Log event for a shown passenger insurance list: booking id, basic and plus counts, and source.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class InsurancePassengerListShown(val bookingId: Int, val insuranceBasicCount: Int, val insurancePlusCount: Int,
                                  val source: Source
) : BaseLogEvent()
