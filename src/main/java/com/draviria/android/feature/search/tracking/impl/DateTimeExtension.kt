/*
 * Converts a Joda `LocalDate` to a `java.time.LocalDate` by formatting it as an ISO date string
 * and parsing that string back.
 */
package com.draviria.android.feature.search.tracking.impl

import java.time.LocalDate

fun org.joda.time.LocalDate.toJavaLocalDate(): LocalDate {
    return LocalDate.parse(this.toString())
}
