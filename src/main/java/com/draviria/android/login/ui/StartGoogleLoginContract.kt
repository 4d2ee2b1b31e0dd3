/*
 * Launches the Google sign-in screen for a given GoogleApiClient and turns the returned intent
 * into a GoogleSignInResult. parseResult ignores the result code and reads only the intent, and
 * its return type allows null.
 */
package com.draviria.android.login.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient

class StartGoogleLoginContract : ActivityResultContract<GoogleApiClient, GoogleSignInResult?>() {

    override fun createIntent(context: Context, input: GoogleApiClient): Intent = Auth.GoogleSignInApi.getSignInIntent(input)

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): GoogleSignInResult? = Auth.GoogleSignInApi.getSignInResultFromIntent(intent)
}
