package com.draviria.android.shared.resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R

/**
 * The shared localized texts the screens read by name, each one a string resource.
 */
object LocalizedStrings {
    val search_filter_connection_tags_arrive_different_airports = R.string.search_filter_connection_tags_arrive_different_airports
    val search_filter_connection_tags_arrive_different_airports_tag_return_from =
        R.string.search_filter_connection_tags_arrive_different_airports_tag_return_from
    val search_filter_connection_tags_arrive_different_airports_tag_return_to =
        R.string.search_filter_connection_tags_arrive_different_airports_tag_return_to
}

/**
 * The text of a [LocalizedStrings] entry in the current configuration.
 */
@Composable
fun stringKiwi(@StringRes id: Int): String = stringResource(id)
