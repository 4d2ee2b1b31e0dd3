/*
 * Holds five composable lambdas as single shared instances for an unexpected error: a title text,
 * a description text, an OK label, an Error404 illustration, and one that renders
 * UnknownErrorDialog. Each lambda is created once, on first access to the object, so callers
 * always share the same instance.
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
import com.draviria.android.shared.base.R as BaseR
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.Text

@Suppress("MagicNumber", "MaxLineLength")
internal object ComposableSingletonsUnknownErrorDialog {

    /**
     * The unknown_error_dialog_* test tags keep these nodes apart from the network error dialog's,
     * so tests can tell the two dialogs apart.
     */
    @JvmField
    internal val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.mobile_mmb_refer_a_friend_error_title_unexpected_weather
            ),
            modifier = Modifier.testTag(tag = "unknown_error_dialog_title")
        )
    }

    @JvmField
    internal val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.mobile_mmb_refer_a_friend_error_description_something_went_wrong
            ),
            modifier = Modifier.testTag(tag = "unknown_error_dialog_text")
        )
    }

    /**
     * The OK string comes from the shared base resources through the BaseR alias, not this
     * feature's R. The RowScope receiver restricts where this label can be invoked.
     */
    @JvmField
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = BaseR.string.common_ok
            )
        )
    }

    /**
     * Fills 58% of the available maximum width, for example about 209dp of 360dp.
     */
    @JvmField
    internal val lambda4: @Composable () -> Unit = {
        Image(
            painter = Illustrations.Error404,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.58f)
                .testTag(tag = "unknown_error_dialog_illustration")
        )
    }

    /**
     * Renders the dialog with an empty dismiss callback, so a dismiss request does nothing.
     */
    @JvmField
    val lambda5: @Composable () -> Unit = {
        UnknownErrorDialog(onDismissRequest = {})
    }
}
