/*
 * Holds the fixed text and sample-content lambdas for the best-deal section as static singletons,
 * so every composition reuses one instance instead of allocating a new lambda. Each field wraps
 * its body with composableLambdaInstance, passing a fixed integer key and false to turn tracking
 * off, because no body captures a value that could change between calls.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.pricealert.impl.R
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.persistentListOf

internal object `ComposableSingletons$BestDealSectionKt` {
    /**
     * RowScope-receiver lambdas like this one fit row slots. The scope argument is never read, so
     * only the string resource is rendered.
     */
    @JvmField
    val lambda_1: @Composable (RowScope.() -> Unit) = composableLambdaInstance(
        1034935466, false
    ) @Composable { scope: RowScope ->
        Text(stringResource(R.string.mobile_search_price_alerts_button_see_more_results))
    } as @Composable (RowScope.() -> Unit)

    @JvmField
    val lambda_2: @Composable (RowScope.() -> Unit) = composableLambdaInstance(
        -646489086, false
    ) @Composable { scope: RowScope ->
        Text(stringResource(R.string.mobile_search_price_alerts_button_button_search_more_results))
    } as @Composable (RowScope.() -> Unit)

    /**
     * Lambdas with no receiver fill plain label slots. This one shows the departure meta label,
     * and lambda_4 shows the return label.
     */
    @JvmField
    val lambda_3: @Composable (() -> Unit) = composableLambdaInstance(
        1756511884, false
    ) @Composable {
        Text(stringResource(R.string.mobile_search_price_alerts_meta_label_departure))
    } as @Composable (() -> Unit)

    @JvmField
    val lambda_4: @Composable (() -> Unit) = composableLambdaInstance(
        48170983, false
    ) @Composable {
        Text(stringResource(R.string.mobile_search_price_alerts_meta_label_return))
    } as @Composable (() -> Unit)

    @JvmField
    val lambda_5: @Composable (RowScope.() -> Unit) = composableLambdaInstance(
        2077344605, false
    ) @Composable { scope: RowScope ->
        Text(stringResource(R.string.mobile_search_price_alerts_button_book_now))
    } as @Composable (RowScope.() -> Unit)

    /**
     * Together with lambda_7, this covers both list states: this one is filled from
     * getDummyFlightVisuals, and lambda_7 is empty via persistentListOf. Both pass no-op
     * callbacks.
     */
    @JvmField
    val lambda_6: @Composable (() -> Unit) = composableLambdaInstance(
        -333717789, false
    ) @Composable {
        BestDealSection(getDummyFlightVisuals(), {}, {})
    } as @Composable (() -> Unit)

    @JvmField
    val lambda_7: @Composable (() -> Unit) = composableLambdaInstance(
        -2091489083, false
    ) @Composable {
        BestDealSection(persistentListOf(), {}, {})
    } as @Composable (() -> Unit)
}
