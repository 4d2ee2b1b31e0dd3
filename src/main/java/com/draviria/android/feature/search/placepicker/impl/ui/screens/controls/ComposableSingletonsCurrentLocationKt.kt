/*
 * Keeps the current-location icon, the closest-station text and one CurrentLocation rendering as
 * single shared composable lambdas.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.placepicker.impl.R
import com.draviria.android.feature.search.placepicker.impl.ui.IPlacePickerVisual
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

internal object ComposableSingletonsCurrentLocationKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(icon = Icons.GpsIos, contentDescription = null, contentEmphasis = ContentEmphasis.Minor)
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.mobile_search_place_picker_text_closest_station))
    }

    /**
     * Builds the item from prague with the title Brno-Turany and both isAddable and isRemovable
     * set to false. The onClick does nothing, so this draws the item with no click behaviour.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        CurrentLocation(item = IPlacePickerVisual.CurrentLocation(place = prague, isAddable = false, isRemovable = false, title = "Brno-Turany"), onClick = {})
    }
}
