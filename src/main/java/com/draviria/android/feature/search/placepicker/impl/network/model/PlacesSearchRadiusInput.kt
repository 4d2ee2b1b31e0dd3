/*
 * Pairs a GPS position with an integer radius for a places search.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import androidx.annotation.Keep

@Keep
public data class PlacesSearchRadiusInput(
  public val position: GpsInput,
  public val radius: Int,
)
