/*
 * Models a search parameter's value as one of two shapes: a date range with from and to strings,
 * or a number range with min and max integers, any of which may be null.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Union(
  unionTypes = [SearchParamReturnType.DateRange::class, SearchParamReturnType.NumberRange::class]
)
public sealed class SearchParamReturnType {
  @JsonClass(generateAdapter = true)
  public data class DateRange(
    public val from: String?,
    public val to: String?,
  ) : SearchParamReturnType()

  @JsonClass(generateAdapter = true)
  public data class NumberRange(
    public val min: Int?,
    public val max: Int?,
  ) : SearchParamReturnType()
}
