/*
 * Holds the composable content for the Fare Lock overview screen's top bar title, navigation icon
 * and two action buttons as values on a singleton object. Each lambda is created once and the same
 * instance is handed out on every recomposition.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.overview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

internal object OverviewScreenComposables {

    /**
     * Wrapped in a composable lambda because stringResource can only be read during composition.
     */
    val LambdaTopAppBarTitle = @Composable {
        Text(
            text = stringResource(id = R.string.mobile_ancillaries_farelock_overview_title),
        )
    }

    /**
     * contentDescription is null, so the icon carries no spoken label.
     */
    val LambdaTopAppBarNavigationIcon = @Composable {
        Icon(
            Icons.QuestionCircle,
            contentDescription = null,
        )
    }

    /**
     * Typed with a RowScope receiver so it can be used as content of a row-based button slot.
     */
    val LambdaPrimaryActionButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.mobile_ancillaries_farelock_overview_button_passengers_change))
    }

    val LambdaSecondaryActionButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.mobile_ancillaries_farelock_overview_button_passengers_change))
    }
}
