/*
 * Holds the fixed parts of the anywhere option as single composable lambdas in an object, so every
 * caller reuses one instance instead of building a new one. They draw a minor-emphasis icon, a
 * description, a chevron and a title, and the last renders Anywhere itself with a click handler
 * that does nothing.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.placepicker.impl.R
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

internal object ComposableSingletonsAnywhereKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(icon = Icons.Anywhere, contentDescription = null, contentEmphasis = ContentEmphasis.Minor)
    }

    /**
     * The description goes through formatAnnotatedString before display, while the title in
     * lambda4 is shown as plain text.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Text(text = formatAnnotatedString(stringResource(id = R.string.mobile_search_place_picker_anywhere_description)))
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        Icon(icon = Icons.ChevronForward, contentDescription = null, contentEmphasis = ContentEmphasis.Minor)
    }

    @JvmField
    val lambda4: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.mobile_search_place_picker_anywhere_title))
    }

    @JvmField
    val lambda5: @Composable () -> Unit = {
        Anywhere(onClick = {})
    }
}
