/*
 * A non-null coordinate pair; @Keep stops code shrinking from removing it.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import androidx.annotation.Keep

@Keep
data class GpsInput(val lat: Double, val lng: Double)
