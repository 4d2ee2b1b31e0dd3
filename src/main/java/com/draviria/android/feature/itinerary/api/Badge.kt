/*
 * Badge shown on itinerary parts: a kind that sets its styling level, an icon, a label with an
 * optional original label, tooltip lines, and a flag that forces highlighting.
 */
package com.draviria.android.feature.itinerary.api

import kotlinx.collections.immutable.ImmutableList

data class Badge(
    val kind: Kind,
    val icon: Icon,
    val label: String,
    val tooltip: ImmutableList<String>,
    val originalLabel: String?,
    val forcedHighlight: Boolean,
) {

    enum class Kind {
        Default,
        Info,
        Warning,
        Critical,
        Neutral,
        Success,
    }

    enum class Icon {
        Accommodation,
        Alert,
        Baggage,
        Clock,
        Diamond,
        Guarantee,
        Info,
        Moon,
        NoBaggage,
        SelfTransfer,
        Star,
        Visa,
    }
}
