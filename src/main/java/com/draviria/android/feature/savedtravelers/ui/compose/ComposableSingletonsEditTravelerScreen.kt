/*
 * Holds composable lambdas for the edit-traveler screen and its previews, each built once and
 * reused. Button lambdas pass empty click handlers, so they draw the controls but do nothing when
 * tapped.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.compose.components.AddTravelerContentPreview
import com.draviria.android.feature.savedtravelers.ui.compose.components.EditTravelerContentPreview
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsEditTravelerScreen {
    internal val lambda1: @Composable () -> Unit = { RemoveButton({}) }

    /**
     * The RowScope receiver lets this be passed as row content, such as a button label.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.mobile_booking_screen_edit_checkout_traveler_edit)) }

    internal val lambda3: @Composable () -> Unit = { SaveButton({}) }

    internal val lambda4: @Composable () -> Unit = { EditTravelerContentPreview() }

    /**
     * Applies the padding supplied by the caller to a Surface that wraps the edit preview; lambda7
     * does the same for the add preview.
     */
    internal val lambda5: @Composable (PaddingValues) -> Unit = { Surface(modifier = Modifier.padding(it), content = lambda4) }

    internal val lambda6: @Composable () -> Unit = { AddTravelerContentPreview() }

    internal val lambda7: @Composable (PaddingValues) -> Unit = { Surface(modifier = Modifier.padding(it), content = lambda6) }
}
