/*
 * Keeps the texts of the delete-price-alert confirmation dialog as stored composable lambdas: a
 * title, a message and a cancel label.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.shared.base.R as SharedR
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint")
internal object ComposableSingletonsDeletePriceAlertConfirmationDialogKt {
	internal val lambda1: @Composable () -> Unit = { Text(text = stringResource(R.string.mobile_search_price_alerts_title_delete_price_alert_for_route)) }
	internal val lambda2: @Composable () -> Unit = { Text(text = stringResource(R.string.mobile_search_price_alerts_message_we_wont_notify_you)) }
	/**
	 * The RowScope receiver fits a slot laid out in a row. The label comes from the shared base
	 * module's resources through the SharedR alias, not this feature's R.
	 */
	internal val lambda3: @Composable RowScope.() -> Unit = { Text(text = stringResource(SharedR.string.mobile_common_cancel)) }
}
