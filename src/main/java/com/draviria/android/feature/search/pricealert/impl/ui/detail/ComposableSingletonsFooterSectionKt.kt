/*
 * Holds the constant text, illustration and sample-content lambdas for the footer section and its
 * delete dialogs as static singletons, so each composition reuses one instance. Every field wraps
 * a body that captures nothing in composableLambdaInstance, with a fixed integer key and false to
 * turn tracking off. Strings come from two resource sets: the feature's own R for alert-specific
 * wording, and CoreCommonR for the cancel and OK labels.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.pricealert.impl.R
import com.draviria.android.shared.base.R as CoreCommonR
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.Text

internal object `ComposableSingletons$FooterSectionKt` {
    @JvmField
    val lambda_1: @Composable (RowScope.() -> Unit) = composableLambdaInstance(
        422344297, false
    ) @Composable { scope: RowScope ->
        Text(stringResource(R.string.mobile_search_price_alerts_button_delete_price_alert))
    } as @Composable (RowScope.() -> Unit)

    /**
     * lambda_2 and lambda_3 form the title and message pair for the delete confirmation. lambda_5
     * and lambda_6 form the pair for the failed-delete case.
     */
    @JvmField
    val lambda_2: @Composable (() -> Unit) = composableLambdaInstance(
        1450430975, false
    ) @Composable {
        Text(stringResource(R.string.mobile_search_price_alerts_title_delete_price_alert_for_route))
    } as @Composable (() -> Unit)

    @JvmField
    val lambda_3: @Composable (() -> Unit) = composableLambdaInstance(
        -2044961792, false
    ) @Composable {
        Text(stringResource(R.string.mobile_search_price_alerts_message_we_wont_notify_you))
    } as @Composable (() -> Unit)

    /**
     * This RowScope-receiver slot ignores its scope argument, just like lambda_1 and lambda_7.
     */
    @JvmField
    val lambda_4: @Composable (RowScope.() -> Unit) = composableLambdaInstance(
        -1660687674, false
    ) @Composable { scope: RowScope ->
        Text(stringResource(CoreCommonR.string.mobile_common_cancel))
    } as @Composable (RowScope.() -> Unit)

    @JvmField
    val lambda_5: @Composable (() -> Unit) = composableLambdaInstance(
        -2140266387, false
    ) @Composable {
        Text(stringResource(R.string.mobile_search_price_alerts_message_we_couldnt_delete_price_alert))
    } as @Composable (() -> Unit)

    @JvmField
    val lambda_6: @Composable (() -> Unit) = composableLambdaInstance(
        -262997492, false
    ) @Composable {
        Text(stringResource(R.string.mobile_search_price_alerts_error_check_internet_and_try_again))
    } as @Composable (() -> Unit)

    @JvmField
    val lambda_7: @Composable (RowScope.() -> Unit) = composableLambdaInstance(
        -1397673423, false
    ) @Composable { scope: RowScope ->
        Text(stringResource(CoreCommonR.string.common_ok))
    } as @Composable (RowScope.() -> Unit)

    /**
     * The null content description means accessibility services announce nothing for this
     * illustration. Only its height is fixed, at 120 dp.
     */
    @JvmField
    val lambda_8: @Composable (() -> Unit) = composableLambdaInstance(
        -1343856504, false
    ) @Composable {
        Image(
            painter = Illustrations.Error,
            contentDescription = null,
            modifier = Modifier.height(120.dp))
    } as @Composable (() -> Unit)

    /**
     * Renders the footer with a hard-coded sample date string and a no-op callback, so it needs no
     * real alert data.
     */
    @JvmField
    val lambda_9: @Composable (() -> Unit) = composableLambdaInstance(
        -1733777415, false
    ) @Composable {
        FooterSection("Jul 1, 2023", {})
    } as @Composable (() -> Unit)

    /**
     * Both booleans are passed by position, with no-op callbacks. Their meaning comes from the
     * dialog's parameter order, so reordering those parameters would silently change what this
     * shows.
     */
    @JvmField
    val lambda_10: @Composable (() -> Unit) = composableLambdaInstance(
        1377708993, false
    ) @Composable {
        DeletePriceAlertConfirmationDialog(true, false, {}, {})
    } as @Composable (() -> Unit)

    /**
     * Shows the error dialog with true as its first argument and a no-op callback, so it renders
     * without a live delete failure.
     */
    @JvmField
    val lambda_11: @Composable (() -> Unit) = composableLambdaInstance(
        -409922850, false
    ) @Composable {
        DeleteErrorDialog(true, {})
    } as @Composable (() -> Unit)
}
