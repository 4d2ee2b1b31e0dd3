package com.draviria.android.feature.login.impl.ui.magic

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.feature.deeplink.api.INavigator
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity
import org.koin.android.ext.android.inject

/**
 * Signs a user in from a link's token (magic link, verify e-mail, booking token), then opens the
 * link's target, if it has one.
 */
class TokenLoginActivity : ComposeActivity() {

    private val navigator: INavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = checkNotNull(intent.extras?.getArguments<TokenLoginViewModel.Arguments>()) { "no args" }
        setContent {
            AppTheme {
                TokenLoginContainer(
                    arguments = arguments,
                    onLoginFinish = {
                        arguments.targetNavigable?.let { navigator.performNavigable(this, it) }
                        setResult(Activity.RESULT_OK)
                        finish()
                    },
                    onLoginCancel = {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    },
                )
            }
        }
    }
}
