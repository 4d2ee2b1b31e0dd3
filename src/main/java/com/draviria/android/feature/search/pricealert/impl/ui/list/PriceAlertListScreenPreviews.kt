/*
 * Provides the price alert list title text and two previews: the list screen built from a dummy
 * list, and the offline screen.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.draviria.android.feature.search.pricealert.impl.R
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.rememberToastHostState

@Composable
fun PriceAlertListScreenTitleText() {
    // The title_text test tag lets UI tests find this title.
    Text(text = stringResource(R.string.mobile_price_alerts), modifier = Modifier.testTag("title_text"))
}

@Preview
@Composable
private fun PriceAlertListScreenPreview() {
    // Arguments are positional, so their order must match the PriceAlertListScreen parameters. The
    // callbacks are empty lambdas, so interactions do nothing in the preview.
    PriceAlertListScreen(
        PriceAlertParamProvider.createDummyList(),
        rememberToastHostState(),
        true,
        true,
        false,
        false,
        {},
        {},
        {},
        {},
        {},
        null,
    )
}

@Preview
@Composable
private fun PriceAlertListScreenOfflinePreview() {
    OfflineScreen()
}
