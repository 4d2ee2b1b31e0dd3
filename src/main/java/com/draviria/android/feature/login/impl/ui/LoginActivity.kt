package com.draviria.android.feature.login.impl.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the login flow; it ends with RESULT_OK once the user has signed in, else RESULT_CANCELED.
 */
class LoginActivity : ComposeActivity() {

    private val viewModel: LoginActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: the result stays cancelled unless the flow finishes.
        if (savedInstanceState == null) {
            setResult(Activity.RESULT_CANCELED)
        }
        setContent {
            AppTheme {
                LoginWrapperScreen(
                    navController = rememberNavController(),
                    arguments = viewModel.arguments.childArguments,
                    onLoginFinish = {
                        setResult(Activity.RESULT_OK)
                        finish()
                    },
                )
            }
        }
    }
}
