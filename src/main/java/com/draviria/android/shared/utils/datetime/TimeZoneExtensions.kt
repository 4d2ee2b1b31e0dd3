package com.draviria.android.shared.utils.datetime

import java.util.TimeZone

/**
 * The zone's offset from UTC now, daylight saving included.
 */
val TimeZone.offsetInSeconds: Int
    get() = getOffset(System.currentTimeMillis()) / 1000
