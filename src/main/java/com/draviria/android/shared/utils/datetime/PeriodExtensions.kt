package com.draviria.android.shared.utils.datetime

import org.joda.time.Period

/**
 * Zero fields are skipped, so 1 day 30 minutes gives "1d 30m" and a zero period gives an empty
 * string.
 */
public fun Period.formatLocalized(): String {
    return listOfNotNull(
        days.takeIf { it != 0 }?.let { "${it}d" },
        hours.takeIf { it != 0 }?.let { "${it}h" },
        minutes.takeIf { it != 0 }?.let { "${it}m" },
        seconds.takeIf { it != 0 }?.let { "${it}s" },
    ).joinToString(separator = " ")
}
