/*
 * Holds the add and delete icons for a place button's row slot as shared RowScope composable
 * lambdas.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.base.R
import com.draviria.android.shared.base.R as BaseR
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

internal object ComposableSingletonsPlaceButtonKt {

    /**
     * Both icons take their content description from resources, so accessibility services can
     * announce the add and delete actions.
     */
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = {
        Icon(icon = Icons.Plus, contentDescription = stringResource(id = R.string.mobile_search_travel_button_add_destination))
    }

    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = {
        Icon(icon = Icons.Close, contentDescription = stringResource(id = BaseR.string.common_delete))
    }
}
