/*
 * Builds the login screen's sign-in buttons as secondary buttons, each showing an icon followed by
 * a label. The Facebook and Google buttons pass a colored brand icon and a localized default label
 * to one private shared layout. The email button builds the same icon-then-text content itself,
 * using the library's Icon instead of an Image. Callers supply the click handler and may override
 * the modifier and, for the brand buttons, the text.
 */
package com.draviria.android.feature.login.impl.ui.controls

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.login.impl.R

import kiwi.orbit.compose.icons.ColoredIcons
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.layout.expand

/**
 * The default label is read from string resources during composition, so a caller-supplied text
 * replaces it entirely.
 */
@Composable
internal fun FacebookButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = stringResource(id = R.string.mobile_account_login_sign_in_button_facebook),
) {
    LoginButton(
        icon = ColoredIcons.Facebook,
        text = text,
        onClick = onClick,
        modifier = modifier,
    )
}

@Composable
internal fun GoogleButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = stringResource(id = R.string.mobile_account_login_sign_in_button_google),
) {
    LoginButton(
        icon = ColoredIcons.Google,
        text = text,
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Its label is fixed to the email string resource and cannot be overridden.
 */
@Composable
internal fun EmailButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike LoginButton, this button lays out its own content: the tinted email icon and its label.
    ButtonSecondary(
        onClick = onClick,
        modifier = modifier,
        content = {
            Icon(
                painter = Icons.Email,
                contentDescription = null,
                modifier = Modifier.expand(2.dp),
            )
            Text(stringResource(id = R.string.mobile_account_login_sign_in_button_email))
        },
    )
}

/**
 * Shared body for the brand buttons, keeping their icon size and spacing identical.
 */
@Composable
private fun LoginButton(
    icon: Painter,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ButtonSecondary(
        onClick = onClick,
        modifier = modifier,
    ) {
        // Image draws the painter without a tint, so the brand colors are kept, and the label
        // beside it already names the action.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.expand(2.dp),
        )
        Text(text)
    }
}
