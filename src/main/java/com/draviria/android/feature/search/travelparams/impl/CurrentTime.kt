/*
 * Returns the current local date and time from the system clock via Joda-Time.
 */
package com.draviria.android.feature.search.travelparams.impl

import org.joda.time.LocalDateTime

internal fun currentTime(): LocalDateTime = LocalDateTime.now()
