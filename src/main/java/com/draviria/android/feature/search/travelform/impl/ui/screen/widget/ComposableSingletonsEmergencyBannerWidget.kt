/*
 * Keeps ready-made composable lambdas as vals of one object, so each is built once and then reused
 * on every call. The empty column-scoped lambdas and the OK-labelled row-scoped lambdas come in
 * two identical pairs. Two parameterless lambdas render the action and plain emergency banners
 * with fixed sample text and callbacks that do nothing.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.shared.base.R

import kiwi.orbit.compose.ui.controls.Text

internal object `ComposableSingletons$EmergencyBannerWidgetKt` {

    @Suppress("ktlint", "ClassName")
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = @Composable { }

    @Suppress("ktlint", "ClassName")
    internal val `lambda-2`: @Composable RowScope.() -> Unit = @Composable {
        // R comes from the shared base module, so the OK label uses the common strings rather than
        // this feature's resources.
        Text(text = stringResource(R.string.common_ok))
    }

    @Suppress("ktlint", "ClassName")
    internal val `lambda-3`: @Composable ColumnScope.() -> Unit = @Composable { }

    @Suppress("ktlint", "ClassName")
    internal val `lambda-4`: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.common_ok))
    }

    @Suppress("ktlint", "functionName")
    internal val `lambda-5`: @Composable () -> Unit = @Composable {
        // The applink1 tags mark the linked phrase, and the link target goes in url. Unlike
        // EmergencyBanner below, this banner also takes a banner-click handler.
        ActionEmergencyBanner(
            text = "Due to the current situation in Ukraine, some routes might be " +
                "canceled and it might take longer to reach our customer support. " +
                "Please check <applink1>this article</applink1> if you think this might affect your plans.",
            url = "https://www.travel.example/help/search/article/326/",
            onBannerClick = { },
            onBannerCloseClick = { }
        )
    }

    @Suppress("ktlint", "functionName")
    internal val `lambda-6`: @Composable () -> Unit = @Composable {
        EmergencyBanner(
            text = "Due to the current situation in Ukraine, some routes might be " +
                "canceled and it might take longer to reach our customer support.",
            onBannerCloseClick = { }
        )
    }
}
