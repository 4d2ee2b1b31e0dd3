/*
 * Date range whose start and end are plain strings, both nullable and defaulting to null; it
 * implements the api IDateRangeInput interface.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.ICommonInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class DateRangeInput(
    val start: String? = null,
    val end: String? = null
) : ICommonInputFactory.IDateRangeInput
