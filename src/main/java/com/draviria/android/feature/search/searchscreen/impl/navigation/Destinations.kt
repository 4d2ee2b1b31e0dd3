/*
 * Holds the serializable Search destination whose route pattern starts and anchors the search
 * graph.
 */
package com.draviria.android.feature.search.searchscreen.impl.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

object Destinations {
    @Serializable
    data object Search : Destination
}
