/*
 * Two banner composables share one private layout and differ only in their title string and test
 * tag. Each passes its own title resource and tag to AddCabinBagsBanner. That composable draws a
 * card holding the title, an 8 dp gap and a full-width subtle primary button whose click goes
 * straight to onClick. bottomPadding, zero by default, adds space below the card.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text

/**
 * The add-cabin-bags banner in its older look: a title and a button that adds cabin bags to the
 * search.
 */
@Composable
internal fun AddCabinBagsOldBanner(onClick: () -> Unit, bottomPadding: Dp = 0.dp) {
    // The second argument becomes the card's test tag, the string Compose UI tests use to find
    // this variant.
    AddCabinBagsBanner(R.string.mobile_search_results_add_cabin_bags_banner_title, "AddCabinBagsOldBanner", onClick, bottomPadding)
}

/**
 * The add-cabin-bags banner that tells the cabin bag comes with priority boarding.
 */
@Composable
internal fun AddCabinBagsPriorityBoardingBanner(onClick: () -> Unit, bottomPadding: Dp = 0.dp) {
    AddCabinBagsBanner(
        R.string.mobile_search_results_add_cabin_bags_priority_boarding_banner_title,
        "AddCabinBagsPriorityBoardingBanner",
        onClick,
        bottomPadding,
    )
}

@Composable
private fun AddCabinBagsBanner(@StringRes title: Int, bannerTag: String, onClick: () -> Unit, bottomPadding: Dp) {
    // The tag is set on the card itself, so both variants differ in the semantics tree only by
    // this string and their title.
    SurfaceCard(modifier = Modifier.padding(bottom = bottomPadding).testTag(bannerTag)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is the only text that changes between variants.
            Text(text = stringResource(title), style = OrbitTheme.typography.title4)
            Spacer(modifier = Modifier.height(8.dp))
            ButtonPrimarySubtle(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                // Both variants share this button label.
                Text(text = stringResource(R.string.mobile_search_results_add_cabin_bags_banner_button))
            }
        }
    }
}
