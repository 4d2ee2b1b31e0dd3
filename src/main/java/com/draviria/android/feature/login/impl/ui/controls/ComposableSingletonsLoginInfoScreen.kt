/*
 * Builds two sample states of LoginInfoScreen from small composable slots. The first is a
 * signed-in success screen and the second an email-verification screen. Title, subtitle and action
 * lambdas are defined first, and lambda-7 and lambda-13 plug them in with an illustration and an
 * empty onNavigateUp. Every click handler here is empty, and all text is hard-coded rather than
 * loaded from resources.
 */
package com.draviria.android.feature.login.impl.ui.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.R
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

internal object `ComposableSingletons$LoginInfoScreenKt` {
    /**
     * Has an empty body, so using it fills a slot with nothing.
     */
    internal val `lambda-1`: @Composable () -> Unit = {}

    // Navigation icon slot: a spacer keeps the layout when no icon is given.
    internal val `lambda-2`: @Composable (Painter?) -> Unit = { it ->
        if (it == null) {
            // With a null painter, the 24dp square takes up space but draws nothing and has no
            // content description.
            Spacer(modifier = Modifier.size(24.dp))
        } else {
            // The description comes from the library's navigate-up string, so screen readers
            // announce the icon as up navigation.
            Icon(
                painter = it,
                contentDescription =
                    stringResource(
                        id = R.string.orbit_cd_navigate_up,
                    ),
            )
        }
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        Text(text = "You're signed in")
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        Text(
            text = "Now you can manage your trips and search for your next adventure.",
        )
    }

    /**
     * Runs in RowScope because it is passed as the content of ButtonPrimary in lambda-6.
     */
    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        Text(text = "Continue to your account")
    }

    internal val `lambda-6`: @Composable () -> Unit = {
        ButtonPrimary(onClick = {}, content = `lambda-5`)
    }

    /**
     * Builds the success state by combining lambda-3, lambda-4 and lambda-6 with the success
     * illustration.
     */
    internal val `lambda-7`: @Composable () -> Unit = {
        LoginInfoScreen(
            illustration = Illustrations.Success,
            onNavigateUp = {},
            title = `lambda-3`,
            subtitle = `lambda-4`,
            action = `lambda-6`,
        )
    }

    internal val `lambda-8`: @Composable () -> Unit = {
        Text(text = "Verify your email")
    }

    /**
     * The email address is part of the fixed text, so the shown address never changes.
     */
    internal val `lambda-9`: @Composable () -> Unit = {
        Text(
            text =
                "To sign in to your new account, click the link in the email we sent to " +
                    "user@mail.example.",
        )
    }

    /**
     * Has the same text as lambda-5 but is a separate value used by the verification screen's
     * primary button.
     */
    internal val `lambda-10`: @Composable RowScope.() -> Unit = {
        Text(text = "Continue to your account")
    }

    internal val `lambda-11`: @Composable RowScope.() -> Unit = {
        Text(text = "Request new email")
    }

    /**
     * Arrangement.Top adds no spacing, so the 16dp gap between the buttons comes only from the
     * link button's top padding.
     */
    internal val `lambda-12`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ButtonPrimary(
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                content = `lambda-10`,
            )
            // The padding is applied after fillMaxWidth, so it adds space above the button without
            // narrowing it.
            ButtonLinkPrimary(
                onClick = {},
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                content = `lambda-11`,
            )
        }
    }

    /**
     * Builds the verification state by combining lambda-8, lambda-9 and the two-button column from
     * lambda-12 with the mailbox illustration.
     */
    internal val `lambda-13`: @Composable () -> Unit = {
        LoginInfoScreen(
            illustration = Illustrations.Mailbox,
            onNavigateUp = {},
            title = `lambda-8`,
            subtitle = `lambda-9`,
            action = `lambda-12`,
        )
    }
}
