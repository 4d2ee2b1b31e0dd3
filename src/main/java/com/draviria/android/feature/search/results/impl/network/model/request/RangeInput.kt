/*
 * Optional integer bounds; both default to null, so RangeInput() sets neither.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class RangeInput(val start: Int? = null, val end: Int? = null)
