/*
 * Maps badge model values to Orbit visuals: each icon to an Icons painter, and each kind to an
 * icon color and a background color. All three getters are @Composable because Icons and
 * OrbitTheme are read during composition, so they can only be used from composable code. Each when
 * has no else branch, so adding a new Icon or Kind value will not compile until it is mapped here.
 */
package com.draviria.android.feature.itinerary.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import com.draviria.android.feature.itinerary.api.Badge
import com.draviria.android.feature.itinerary.ui.foundations.NeutralFeatureColors

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme

/**
 * Several entries map to an icon with a different name. For example, NoBaggage uses
 * BaggageCheckedNone and Star uses StarFull.
 */
internal val Badge.Icon.painter: Painter
    @Composable
    get() = when (this) {
        Badge.Icon.Accommodation -> Icons.Accommodation
        Badge.Icon.Alert -> Icons.AlertCircle
        Badge.Icon.Baggage -> Icons.BaggageSet
        Badge.Icon.Clock -> Icons.Clock
        Badge.Icon.Diamond -> Icons.Diamond
        Badge.Icon.Guarantee -> Icons.KiwicomGuarantee
        Badge.Icon.Info -> Icons.InformationCircle
        Badge.Icon.Moon -> Icons.Moon
        Badge.Icon.NoBaggage -> Icons.BaggageCheckedNone
        Badge.Icon.SelfTransfer -> Icons.SelfTransfer
        Badge.Icon.Star -> Icons.StarFull
        Badge.Icon.Visa -> Icons.Visa
    }

/**
 * Pairs with bgTint: each kind takes the normal shade here and the subtle shade there from one
 * palette. Default uses content.minor, and Neutral uses NeutralFeatureColors instead of
 * OrbitTheme.
 */
internal val Badge.Kind.iconTint: Color
    @Composable
    get() = when (this) {
        Badge.Kind.Info -> OrbitTheme.colors.info.normal
        Badge.Kind.Warning -> OrbitTheme.colors.warning.normal
        Badge.Kind.Critical -> OrbitTheme.colors.critical.normal
        Badge.Kind.Success -> OrbitTheme.colors.success.normal
        Badge.Kind.Default -> OrbitTheme.colors.content.minor
        Badge.Kind.Neutral -> NeutralFeatureColors.normal
    }

internal val Badge.Kind.bgTint: Color
    @Composable
    get() = when (this) {
        Badge.Kind.Info -> OrbitTheme.colors.info.subtle
        Badge.Kind.Warning -> OrbitTheme.colors.warning.subtle
        Badge.Kind.Critical -> OrbitTheme.colors.critical.subtle
        Badge.Kind.Success -> OrbitTheme.colors.success.subtle
        // Default takes its background from the surface palette, while its icon tint comes from
        // the content palette.
        Badge.Kind.Default -> OrbitTheme.colors.surface.subtle
        Badge.Kind.Neutral -> NeutralFeatureColors.subtle
    }
