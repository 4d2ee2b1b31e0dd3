/*
 * Returns the current local date-time from Joda-Time's system clock.
 */
@file:JvmName("CurrentTimeKt")

package com.draviria.android.feature.search.results.ui.viewmodel

import org.joda.time.LocalDateTime

fun currentTime(): LocalDateTime = LocalDateTime.now()
