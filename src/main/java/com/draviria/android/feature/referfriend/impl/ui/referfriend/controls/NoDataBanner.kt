/*
 * Renders a start-aligned banner made of an illustration, a title and a description, with the
 * optional promo-code amount formatted into the description. The caller's modifier goes to the
 * inner column and not to the surface. The surface gets its own fixed test tag, so UI tests can
 * find it whatever modifier is passed in.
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
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.formatWithoutConversion

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun NoDataBanner(
    promoCodeValue: Money?,
    modifier: Modifier = Modifier
) {
    // The test tag sits on a fresh Modifier, so the caller's modifier never reaches the surface.
    Surface(
        modifier = Modifier.testTag("no_data_banner")
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            // With a null contentDescription, accessibility services skip the image. The image
            // takes half the width, and its bottom padding spaces it from the title.
            Image(
                painter = Illustrations.ReferAFriend,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(.5f)
                    .padding(bottom = 24.dp)
            )
            Text(
                text = stringResource(R.string.mobile_mmb_refer_a_friend_no_data_title),
                style = OrbitTheme.typography.title3,
                textAlign = TextAlign.Start,
                modifier = Modifier.fillMaxWidth()
            )
            // A null promo value still shows the description, with an empty argument in place of
            // the amount.
            val description = stringResource(
                R.string.mobile_mmb_refer_a_friend_no_data_description,
                promoCodeValue?.formatWithoutConversion(removeMarginalZeros = true).orEmpty()
            )
            Text(
                text = description,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )
        }
    }
}
