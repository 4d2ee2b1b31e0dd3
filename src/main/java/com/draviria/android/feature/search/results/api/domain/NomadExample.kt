/*
 * Serializable example trip made of a continent Place, a list of city Places and a list of integer
 * days.
 */
package com.draviria.android.feature.search.results.api.domain

import com.draviria.android.feature.search.travelparams.api.Place
import java.io.Serializable

data class NomadExample(
    val continent: Place,
    val cities: List<Place>,
    val days: List<Int>
) : Serializable
