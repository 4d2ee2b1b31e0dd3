/*
 * Log event for a shown booking list.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.ListScreenType
import java.util.ArrayList

/**
 * bids defaults to an empty list and both trip counts to null when omitted.
 */
class ManageMyBookingListDisplayed(val type: ListScreenType, val bids: ArrayList<Int> = ArrayList(),
                                   val countOfPastTrips: Int? = null, val countOfActiveTrips: Int? = null): BaseLogEvent()
