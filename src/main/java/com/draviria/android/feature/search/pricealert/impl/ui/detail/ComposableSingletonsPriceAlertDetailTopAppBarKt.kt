/*
 * Holds the top app bar's icon lambdas as static singletons. Each one is wrapped once by
 * composableLambdaInstance with a fixed key and false to turn tracking off, since none captures a
 * value. The navigate-up description comes from the Orbit library's resources, and the share
 * description comes from CoreCommonR.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R as CoreCommonR
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.R as KiwiOrbitR
import kiwi.orbit.compose.ui.controls.Icon

internal object `ComposableSingletons$PriceAlertDetailTopAppBarKt` {
    /**
     * The back icon carries a localized content description, so accessibility services can
     * announce the navigate-up action.
     */
    @JvmField
    val lambda_1: @Composable (() -> Unit) = composableLambdaInstance(
        -1099018156, false
    ) @Composable {
        Icon(
            painter = TopAppBarIcons.Back,
            contentDescription = stringResource(KiwiOrbitR.string.orbit_cd_navigate_up),
            tint = Color.White)
    } as @Composable (() -> Unit)

    /**
     * lambda_2 and lambda_3 draw the same share icon with the same description. Only this one
     * forces a white tint; lambda_3 keeps the Icon's default tint.
     */
    @JvmField
    val lambda_2: @Composable (() -> Unit) = composableLambdaInstance(
        -189666705, false
    ) @Composable {
        Icon(
            painter = Icons.ShareAndroid,
            contentDescription = stringResource(CoreCommonR.string.mobile_share_prompt),
            tint = Color.White)
    } as @Composable (() -> Unit)

    @JvmField
    val lambda_3: @Composable (() -> Unit) = composableLambdaInstance(
        204395066, false
    ) @Composable {
        Icon(
            painter = Icons.ShareAndroid,
            contentDescription = stringResource(CoreCommonR.string.mobile_share_prompt))
    } as @Composable (() -> Unit)
}
