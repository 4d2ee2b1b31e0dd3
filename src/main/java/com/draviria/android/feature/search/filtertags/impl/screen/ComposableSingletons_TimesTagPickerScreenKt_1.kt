/*
 * Shows the label for the time tag as Orbit text, taking the localized string from the feature's
 * resources.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.filtertags.impl.R
import kiwi.orbit.compose.ui.controls.Text

@JvmField
@Suppress("unused")
internal val ComposableSingletons_TimesTagPickerScreenKt_1: @Composable () -> Unit = {
  Text(stringResource(R.string.mobile_search_tags_time))
}
