/*
 * Holds the parts of the your-location prompt as composable lambdas kept once in an object. They
 * are an icon tinted with the theme's primary colour, a description and an enable-location label,
 * plus a YourLocation rendering with a click handler that does nothing.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.placepicker.impl.R
import com.draviria.android.feature.search.base.R as SearchBaseR
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsYourLocationKt {

    /**
     * The icon reads OrbitTheme.colors while composing, so its tint follows whichever theme is
     * current where it is drawn.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(icon = Icons.GpsIos, contentDescription = null, tint = OrbitTheme.colors.primary.normal)
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.mobile_search_place_picker_enable_location_description))
    }

    /**
     * The enable-location label comes from the search base resources, while the description above
     * comes from this feature's resources.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        Text(text = stringResource(id = SearchBaseR.string.mobile_search_place_picker_enable_location))
    }

    @JvmField
    val lambda4: @Composable () -> Unit = {
        YourLocation(onClick = { })
    }
}
