/*
 * Returns null for a null time, otherwise the date formatted as yyyy-MM-dd with Locale.ROOT.
 */
package com.draviria.android.savedtravelers.extension

import com.draviria.android.core.helper.UnitsHelper
import java.util.Locale
import org.joda.time.DateTime

fun UnitsHelper.formatRTravelerDate(time: DateTime?): String? = time?.let {
    formatTimeWithPattern(it, "yyyy-MM-dd", Locale.ROOT)
}
