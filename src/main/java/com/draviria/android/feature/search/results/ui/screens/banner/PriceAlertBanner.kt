/*
 * Shows a card that asks the user to set a price alert, with a title, a message and a full-width
 * button. The card keeps no state, and the button click goes straight to onButtonClick, so the
 * caller decides what happens. Test tags on the card and on the button let UI tests find them by
 * these exact strings.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun PriceAlertBanner(onButtonClick: () -> Unit, bottomPadding: Dp = 0.dp) {
    // The bottom gap is the card's outermost modifier, so it lies outside the card surface rather
    // than inside it.
    SurfaceCard(modifier = Modifier
        .padding(bottom = bottomPadding)
        .testTag("price_alert_banner")) {
        // fillMaxWidth comes before padding, so the content spans the full card width and is inset
        // 16 dp on every side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.mobile_search_price_alerts_banner_title_better_deal),
                style = OrbitTheme.typography.title4
            )
            // The 4 dp gap after the title and the 8 dp gap before the button set the vertical
            // rhythm of the card.
            Spacer(modifier = Modifier.height(4.dp))

            Text(text = stringResource(R.string.mobile_search_price_alerts_banner_message_get_notified))
            Spacer(modifier = Modifier.height(8.dp))

            // Each tap calls onButtonClick directly, and nothing here stops repeated calls.
            ButtonPrimarySubtle(onClick = onButtonClick, modifier = Modifier
                .fillMaxWidth()
                .testTag("price_alert_banner_button")) {
                // The label is drawn in bold on top of the button's own text style.
                Text(
                    text = stringResource(R.string.mobile_search_price_alerts_button_set_alert),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
