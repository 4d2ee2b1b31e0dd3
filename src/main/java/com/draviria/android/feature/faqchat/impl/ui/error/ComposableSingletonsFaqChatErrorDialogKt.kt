/*
 * Holds the fixed content of the FAQ chat error dialog as shared composable lambdas: a centered
 * title, a centered description, the confirm button label and a full-width error illustration.
 * FaqChatErrorDialog passes them into the Orbit Dialog slots. Because they are vals of an object,
 * each lambda is built once and reused.
 */
package com.draviria.android.feature.faqchat.impl.ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.draviria.android.feature.faqchat.impl.R

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

object ComposableSingletonsFaqChatErrorDialogKt {
    /**
     * The title uses the title4 style, while the description keeps the default text style.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth()
        val string = stringResource(R.string.mobile_faqchat_dialog_unknown_title_something_went_wrong)
        val style = OrbitTheme.typography.title4
        Text(
            text = string,
            modifier = modifier,
            textAlign = TextAlign.Center,
            style = style,
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth()
        Text(
            text = stringResource(R.string.mobile_faqchat_dialog_unknown_description_come_back_later),
            modifier = modifier,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Has a RowScope receiver to fit the button's content slot.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mobile_faqchat_dialog_unknown_ok))
    }

    /**
     * A null contentDescription leaves the illustration unlabelled for accessibility services.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        Image(
            painter = Illustrations.Error,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * Renders the dialog with a no-op onDismiss, so nothing closes it.
     */
    internal val `lambda-5`: @Composable () -> Unit = {
        FaqChatErrorDialog(onDismiss = {})
    }
}
