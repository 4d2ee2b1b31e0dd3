/*
 * Defines a contract that launches LoginActivity with an email supplied at launch time and reports
 * whether login succeeded, using a tracking source fixed when the contract is created.
 */
package com.draviria.android.feature.login.impl.ui.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.draviria.android.feature.login.impl.ui.LoginActivity
import com.draviria.android.feature.login.impl.ui.LoginActivityViewModel
import com.draviria.android.feature.login.impl.ui.LoginWrapperViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.extension.putArguments

class StartProvidedEmailLoginResultContract(
    private val source: Source
) : ActivityResultContract<String /* providedEmail */, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        val intent = Intent(context, LoginActivity::class.java)
        val wrapperArgs = LoginWrapperViewModel.Arguments(
            source = source,
            initialScreen = input.takeIf { it.isNotBlank() }?.let {
                LoginWrapperViewModel.LoginInitialScreen.ProvidedEmail(it)
            }
        )
        return intent.putArguments(LoginActivityViewModel.Arguments(wrapperArgs))
    }

    /**
     * True only for RESULT_OK, and the returned intent is not read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
