/*
 * Builds the add-bags banner by filling a CloseableBanner with a title, a bag icon and a message,
 * and passing the add-bags and close callbacks through unchanged.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.R
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun AddBagsBanner(
    onAddBagsClick: () -> Unit,
    onClose: () -> Unit,
    bottomPadding: Dp = 0.dp
) {
    // The arguments are given by position, so their order must match CloseableBanner's parameters.
    // The icon lambda applies whatever modifier the banner hands it.
    CloseableBanner(
        { Text(stringResource(R.string.mobile_search_results_add_bags_banner_title)) },
        "AddBagsBanner",
        bottomPadding,
        { modifier ->
            Icon(
                painterResource(R.drawable.ic_brand_bag_s),
                contentDescription = null,
                modifier = modifier
            )
        },
        { Text(stringResource(R.string.mobile_search_results_add_bags_banner_message)) },
        onAddBagsClick,
        onClose
    )
}
