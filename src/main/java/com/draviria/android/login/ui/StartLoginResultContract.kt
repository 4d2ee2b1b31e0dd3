/*
 * Starts LoginActivity with the login source wrapped in LoginWrapperViewModel.Arguments, nested
 * inside LoginActivityViewModel.Arguments. It reports whether the activity finished with
 * RESULT_OK.
 */
package com.draviria.android.login.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.draviria.android.architecture.extension.putArguments
import com.evtevia.skypicker.logging.event.model.enums.Source

class StartLoginResultContract : ActivityResultContract<Source, Boolean?>() {

    override fun createIntent(context: Context, input: Source): Intent {
        val args: LoginActivityViewModel.Arguments = LoginActivityViewModel.Arguments(LoginWrapperViewModel.Arguments(input))
        return Intent(context, LoginActivity::class.java).putArguments(args)
    }

    /**
     * Any other result code, such as a cancelled exit, gives false, and the returned intent is
     * ignored.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Boolean = resultCode == Activity.RESULT_OK
}
