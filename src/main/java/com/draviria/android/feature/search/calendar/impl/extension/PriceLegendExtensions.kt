/*
 * Formats a legend price with a trailing plus sign, and a price of zero gives an empty label.
 */
package com.draviria.android.feature.search.calendar.impl.extension

import com.draviria.android.feature.search.calendar.impl.domain.CalendarPriceFormatter

internal fun Float.toPriceLegendItem(calendarPriceFormatter: CalendarPriceFormatter) =
    if (this == 0F) {
        ""
    } else {
        "${calendarPriceFormatter.format(this, true)}+"
    }
