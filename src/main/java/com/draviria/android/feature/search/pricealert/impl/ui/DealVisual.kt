/*
 * Holds one deal's display-ready values as text, with carrier logos and type icons in immutable
 * sets, so duplicates collapse.
 */
package com.draviria.android.feature.search.pricealert.impl.ui

import androidx.compose.ui.graphics.painter.Painter
import com.draviria.android.shared.ui.compose.widgets.TripType
import kotlinx.collections.immutable.ImmutableSet

/**
 * tripType is private, so callers cannot read it, but as a constructor property it still counts in
 * equals, hashCode and copy.
 */
internal data class DealVisual(
    val originName: String,
    val destinationName: String,
    private val tripType: TripType,
    val departureDate: String,
    val returnDate: String?,
    val formattedPrice: String,
    val carrierLogos: ImmutableSet<String>,
    val carrierTypeIcons: ImmutableSet<Painter>
)
