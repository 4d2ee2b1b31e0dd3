/*
 * Declares the serializable navigation destinations of the feedback flow: an email step and a
 * rating step.
 */
package com.draviria.android.feature.search.results.ui.feedback

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal object Destinations {
    @Serializable
    object EmailStep : Destination

    @Serializable
    object RateStep : Destination
}
