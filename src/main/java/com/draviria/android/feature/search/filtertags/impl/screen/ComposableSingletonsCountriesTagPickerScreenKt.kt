/*
 * Keeps the fixed pieces of the excluded-countries picker as stored composable lambdas: a title, a
 * clear icon, a search placeholder, a search icon and a list info item. Each value is created once
 * in the object and reused on every read.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.filtertags.impl.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint")
internal object ComposableSingletonsCountriesTagPickerScreenKt {
	internal val lambda1: @Composable () -> Unit = { Text(text = stringResource(R.string.mobile_search_tags_excluded_countries)) }
	/**
	 * The "clear_filter" test tag lets UI tests find the clear button by this exact string.
	 */
	internal val lambda2: @Composable () -> Unit = { Icon(icon = Icons.Close, contentDescription = stringResource(R.string.mobile_search_tags_excluded_countries_icon_clear_cd), modifier = Modifier.testTag("clear_filter")) }
	internal val lambda3: @Composable () -> Unit = { Text(text = stringResource(R.string.mobile_search_tags_excluded_countries_placeholder_search)) }
	/**
	 * A null content description marks the search icon as decorative, so accessibility services
	 * skip it.
	 */
	internal val lambda4: @Composable () -> Unit = { Icon(icon = Icons.Search, contentDescription = null) }
	/**
	 * The LazyItemScope receiver lets this lambda serve as item content in a lazy list.
	 */
	internal val lambda5: @Composable LazyItemScope.() -> Unit = { CountryListInfo() }
}
