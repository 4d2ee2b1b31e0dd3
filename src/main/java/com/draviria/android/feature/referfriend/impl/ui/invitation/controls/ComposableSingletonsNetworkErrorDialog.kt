/*
 * Holds five composable lambdas as single shared instances for a network error: a title text, a
 * description text, a reload-page label, an offline illustration, and one that renders
 * NetworkErrorDialog. Each lambda is built once, when the object is first accessed, so every
 * reader gets the same instance.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.referfriend.impl.R
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.Text

@Suppress("MagicNumber", "MaxLineLength")
internal object ComposableSingletonsNetworkErrorDialog {

    /**
     * Title and description carry fixed test tags so UI tests can find their nodes, and renaming a
     * tag breaks any test that looks it up.
     */
    @JvmField
    internal val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.mobile_mmb_refer_a_friend_error_title_internet_going_through_turbulence
            ),
            modifier = Modifier.testTag(tag = "network_error_dialog_title")
        )
    }

    @JvmField
    internal val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.mobile_mmb_refer_a_friend_error_description_check_your_connection
            ),
            modifier = Modifier.testTag(tag = "network_error_dialog_text")
        )
    }

    /**
     * The RowScope receiver means this label can only be invoked from inside a RowScope.
     */
    @JvmField
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.mobile_mmb_refer_a_friend_error_button_reload_page
            )
        )
    }

    /**
     * Takes 58% of the incoming maximum width, so 360dp available gives about 209dp. The null
     * content description leaves the image without a spoken label.
     */
    @JvmField
    internal val lambda4: @Composable () -> Unit = {
        Image(
            painter = Illustrations.Offline,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.58f)
                .testTag(tag = "network_error_dialog_illustration")
        )
    }

    /**
     * The dismiss callback is empty, so nothing happens when the dialog asks to close.
     */
    @JvmField
    val lambda5: @Composable () -> Unit = {
        NetworkErrorDialog(onDismissRequest = {})
    }
}
