package com.draviria.android.feature.login.impl.ui.magic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.feature.deeplink.api.INavigator
import com.draviria.android.feature.login.api.ui.ITokenLoginScreen
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity
import org.koin.android.ext.android.inject

/**
 * Signs a user in from a link's token (magic link, verify e-mail, booking token), then opens the
 * link's target, if it has one, or hands it back to the screen that started it for a result.
 */
class TokenLoginActivity : ComposeActivity(), ITokenLoginScreen {

    private val navigator: INavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = checkNotNull(intent.extras?.getArguments<TokenLoginViewModel.Arguments>()) { "no args" }
        setContent {
            AppTheme {
                TokenLoginContainer(
                    arguments = arguments,
                    onLoginFinish = {
                        // Started for a result (the splash, the onboarding), the target goes back to the caller, which opens it.
                        if (callingActivity != null) {
                            setResult(Activity.RESULT_OK, Intent().putExtra("navigable_result", arguments.targetNavigable))
                        } else {
                            arguments.targetNavigable?.let { navigator.performNavigable(this, it) }
                            setResult(Activity.RESULT_OK)
                        }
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
