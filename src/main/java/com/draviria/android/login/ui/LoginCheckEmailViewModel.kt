/*
 * Builds the check-email subtitle from the email and the sign-up flag, and finishes the step when
 * the user presses the button or goes back.
 */
package com.draviria.android.login.ui

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.extension.applySubstringBoldStyle
import kotlinx.android.parcel.Parcelize

/**
 * Tells the user to check their email to confirm the account or to sign in.
 */
class LoginCheckEmailViewModel(
    state: SavedStateHandle,
    private val resources: ResourcesHelper
) : BaseViewModel<LoginCheckEmailViewModel.Arguments>(state), IBackable {

    /**
     * Computed once at construction: the confirm-account text is used for sign-up and the sign-in
     * text otherwise.
     */
    val checkEmailSubtitleText = formatCheckEmailSubtitleText(arguments.email)

    /**
     * There is no default, so this throws an IllegalStateException whenever it is called.
     */
    override fun createDefaultArguments(): Arguments {
        error("no arguments")
    }

    /**
     * Back is handled the same way as the button, by finishing the step instead of returning to an
     * earlier one.
     */
    override fun onBack(): Boolean {
        setViewState(ViewState.Finished)

        return true
    }

    fun onCheckEmailButtonClick() {
        setViewState(ViewState.Finished)
    }

    private fun formatCheckEmailSubtitleText(email: String): CharSequence? {
        val resId =
            if (arguments.isSignUp) {
                R.string.mobile_core_new_login_check_your_email_text_confirm_your_account
            } else {
                R.string.mobile_core_new_login_check_your_email_text_sign_in_to_your_account
            }

        // The email fills the string's format argument, and then the same email is passed to
        // applySubstringBoldStyle to style it within the result.
        return resources.getString(resId, email)
            .applySubstringBoldStyle(resources, email)
    }

    @Parcelize
    class Arguments(val email: String, val isSignUp: Boolean) :
        PersistentData()
}
