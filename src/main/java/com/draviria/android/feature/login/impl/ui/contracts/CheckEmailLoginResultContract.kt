/*
 * Defines a contract that opens LoginActivity directly on the check-email step for a given address
 * and passes the tracking source along in the activity arguments.
 */
package com.draviria.android.feature.login.impl.ui.contracts

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.draviria.android.feature.login.impl.ui.LoginActivity
import com.draviria.android.feature.login.impl.ui.LoginActivityViewModel
import com.draviria.android.feature.login.impl.ui.LoginWrapperViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.extension.putArguments

class CheckEmailLoginResultContract : ActivityResultContract<CheckEmailLoginResultContract.Input, Int>() {
    data class Input(
        val source: Source,
        val email: String
    )

    override fun createIntent(context: Context, input: Input): Intent {
        /**
         * The email travels inside the initial screen, which is nested in the wrapper arguments.
         */
        val args = LoginActivityViewModel.Arguments(
            LoginWrapperViewModel.Arguments(
                source = input.source,
                initialScreen = LoginWrapperViewModel.LoginInitialScreen.CheckEmail(input.email)
            )
        )
        val intent = Intent(context, LoginActivity::class.java)
        return intent.putArguments(args)
    }

    /**
     * Returns the raw result code unchanged, so callers compare it with the Activity result
     * constants themselves; any returned intent data is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
}
