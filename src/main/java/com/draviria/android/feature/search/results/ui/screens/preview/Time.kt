/*
 * Fixed kotlinx-datetime LocalDateTime values without a time zone, each parsed from an ISO-8601
 * string when the object is first accessed. In each public value the minutes repeat the hour, so
 * MAY_01_10 is 10:10.
 */
package com.draviria.android.feature.search.results.ui.screens.preview

import kotlinx.datetime.LocalDateTime

object Time {

    private val MAY_01_00 = LocalDateTime.parse("2020-05-01T00:00:00")

    private val MAY_10_00 = LocalDateTime.parse("2020-05-10T00:00:00")

    private val MAY_21_00 = LocalDateTime.parse("2020-05-21T00:00:00")

    val MAY_01_10 = LocalDateTime.parse("2020-05-01T10:10:00")

    val MAY_01_12 = LocalDateTime.parse("2020-05-01T12:12:00")

    val MAY_10_14 = LocalDateTime.parse("2020-05-10T14:14:00")

    val MAY_10_16 = LocalDateTime.parse("2020-05-10T16:16:00")

    val MAY_10_18 = LocalDateTime.parse("2020-05-10T18:18:00")
}
