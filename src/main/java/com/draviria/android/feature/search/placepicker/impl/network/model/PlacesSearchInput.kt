package com.draviria.android.feature.search.placepicker.impl.network.model

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

/**
 * @param term Search term.
 * @param slugs Slug ids of places to search.
 * @param ids Place ids to search.
 * @param radius A search radius around geographical position.
 * @param topDestinations Places to get top destinations for.
 * @param alternatives Places to get top alternatives for.
 */
@IgnoreNulls
@Keep
public data class PlacesSearchInput(
  val term: String? = null,
  val slugs: List<String>? = null,
  val ids: List<String>? = null,
  val radius: PlacesSearchRadiusInput? = null,
  val topDestinations: TopDestinationsInput? = null,
  val alternatives: PlacesAlternativesInput? = null,
) {
  @Keep
  public enum class TopDestinationsPopularity {
    BOOKINGS,
    CLICKS,
    SEARCHES,
  }

  /**
   * @param id Place id.
   * @param popularity Type of popularity to use.
   * @param popularityFallback Fallback type of popularity to use.
   */
  @IgnoreNulls
  @Keep
  public data class TopDestinationsInput(
    val id: String?,
    val popularity: PlacesSearchInput.TopDestinationsPopularity?,
    val popularityFallback: PlacesSearchInput.TopDestinationsPopularity?,
  )

  /**
   * Unlike the outer class, these fields have no defaults, so callers must pass each, even as
   * null.
   */
  @IgnoreNulls
  @Keep
  public data class PlacesAlternativesInput(
    val id: String?,
    val radius: PlacesSearchRadiusInput?,
  )
}
