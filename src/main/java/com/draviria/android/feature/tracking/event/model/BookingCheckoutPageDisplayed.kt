/*
 * Event with no properties, built through the no-argument BaseLogEvent constructor.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class BookingCheckoutPageDisplayed : BaseLogEvent()
