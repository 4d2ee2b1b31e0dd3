/*
 * Request input for a prices calendar search; every field defaults to null, so callers set only
 * the criteria they have.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class SearchPricesCalendarInput(
    val source: IdsAndSlugsInput? = null,
    val destination: IdsAndSlugsInput? = null,
    val dates: DateRangeInput? = null,
    val passengers: PassengersInput? = null,
    val cabinClass: CabinClassInput? = null
)
