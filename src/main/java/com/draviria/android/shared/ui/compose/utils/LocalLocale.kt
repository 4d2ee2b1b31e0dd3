package com.draviria.android.shared.ui.compose.utils

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import java.util.Locale

/**
 * The locale that composables format with; without a provider it is the default locale.
 */
val LocalLocale: ProvidableCompositionLocal<Locale> = compositionLocalOf { Locale.getDefault() }
