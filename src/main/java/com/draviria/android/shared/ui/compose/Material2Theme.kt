/*
 * Maps the app's Orbit colours, typography and shapes onto their Material 2 counterparts, so
 * Material 2 components inside an Orbit theme get matching values. createAppTypography returns
 * Orbit's default Typography.
 */
package com.draviria.android.shared.ui.compose

import androidx.compose.material.Colors as Material2Colors
import androidx.compose.material.Shapes as Material2Shapes
import androidx.compose.material.Typography as Material2Typography
import kiwi.orbit.compose.ui.foundation.Colors
import kiwi.orbit.compose.ui.foundation.Shapes
import kiwi.orbit.compose.ui.foundation.Typography

/**
 * The app's Orbit typography.
 */
fun createAppTypography(): Typography = Typography()

/**
 * The same colours for Material 2 components inside an Orbit theme.
 */
fun Colors.toMaterial2(): Material2Colors = Material2Colors(
    primary = primary.normal,
    primaryVariant = primary.strong,
    secondary = info.normal,
    secondaryVariant = info.strong,
    background = surface.main,
    surface = surface.main,
    error = critical.normal,
    onPrimary = primary.onNormal,
    onSecondary = info.onNormal,
    onBackground = content.normal,
    onSurface = content.normal,
    onError = critical.onNormal,
    isLight = isLight,
)

/**
 * Material 2 slots not named here (h1 to h3 and overline) keep Material2Typography's defaults.
 */
fun Typography.toMaterial2(): Material2Typography = Material2Typography(
    h4 = title1,
    h5 = title2,
    h6 = title3,
    subtitle1 = bodyLargeMedium,
    subtitle2 = subtitle2,
    body1 = bodyLarge,
    body2 = bodyNormal,
    button = bodyNormalMedium,
    caption = bodySmall,
)

/**
 * Orbit's normal shape fills Material's medium slot, while small and large map by name.
 */
fun Shapes.toMaterial2(): Material2Shapes = Material2Shapes(
    small = small,
    medium = normal,
    large = large,
)
