/*
 * Shows a centred banner whose illustration, title and description all come from fixed resources.
 * The only input is the caller's modifier, which is applied to the column inside a surface that
 * carries a fixed test tag for UI tests.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.referfriend.impl.R

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun PromoBanner(modifier: Modifier = Modifier) {
    // The tag uses its own Modifier, so caller modifiers cannot replace it.
    Surface(modifier = Modifier.testTag("promo_banner")) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
        ) {
            // The image is decorative and has no content description. It fills 65% of the
            // available width, and the column centres it.
            Image(
                painter = Illustrations.ReferAFriend,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(fraction = 0.65f)
            )
            // The column centres each child horizontally, and TextAlign.Center also centres the
            // lines within a text that wraps.
            Text(
                text = stringResource(R.string.mobile_mmb_refer_a_friend_overview_no_promo_codes_title),
                style = OrbitTheme.typography.title4,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 16.dp)
            )
            Text(
                text = stringResource(R.string.mobile_mmb_refer_a_friend_overview_no_promo_codes_description),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}
