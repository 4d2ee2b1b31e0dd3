/*
 * Defines a contract that launches LoginActivity for a given tracking source and reports whether
 * login succeeded.
 */
package com.draviria.android.feature.login.impl.ui.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.login.impl.ui.LoginActivity
import com.draviria.android.feature.login.impl.ui.LoginActivityViewModel
import com.draviria.android.feature.login.impl.ui.LoginWrapperViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.extension.putArguments

/**
 * homeScreenOptions is fixed per contract instance and defaults to null; it is passed along with
 * the source on every launch.
 */
class StartLoginResultContract(private val homeScreenOptions: ILoginNavContracts.HomeScreenOptions? = null) : ActivityResultContract<Source, Boolean>() {
    override fun createIntent(context: Context, input: Source): Intent {
        val intent = Intent(context, LoginActivity::class.java)
        val args = LoginActivityViewModel.Arguments(
            LoginWrapperViewModel.Arguments(source = input, homeScreenOptions = homeScreenOptions)
        )
        return intent.putArguments(args)
    }

    /**
     * True only for RESULT_OK; cancellation or any other code yields false, and the returned
     * intent is not read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
