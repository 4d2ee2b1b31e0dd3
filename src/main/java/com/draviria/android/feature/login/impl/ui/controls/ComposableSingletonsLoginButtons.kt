/*
 * Holds two reusable composable lambdas for the login buttons. The first is the row content for an
 * email sign-in button: an email icon followed by the email sign-in label. The second stacks the
 * Facebook, Google and Email buttons in a column, each full width. Their click handlers are empty,
 * so tapping any of them does nothing.
 */
package com.draviria.android.feature.login.impl.ui.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.login.impl.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.layout.expand

internal object `ComposableSingletons$LoginButtonsKt` {
    /**
     * The icon has a null content description, which marks it as decorative, so screen readers
     * announce only the text label that follows.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = Icons.Email,
            contentDescription = null,
            modifier = Modifier.expand(2.dp).size(24.dp),
        )
        Text(text = stringResource(R.string.mobile_account_login_sign_in_button_email))
    }

    /**
     * The buttons are drawn top to bottom in the order listed, with 16dp between each pair and
     * left-aligned.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            FacebookButton(onClick = {}, modifier = Modifier.fillMaxWidth())
            GoogleButton(onClick = {}, modifier = Modifier.fillMaxWidth())
            EmailButton(onClick = {}, modifier = Modifier.fillMaxWidth())
        }
    }
}
