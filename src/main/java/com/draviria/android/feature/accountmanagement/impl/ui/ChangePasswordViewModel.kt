/*
 * Holds the change-password form as state flows and reports outcomes through navigation actions.
 * Each edit sets its field and clears that field's error. onConfirmClick checks both fields and
 * uses isPasswordChanging to block a second request while one runs. It then calls the facade and
 * maps its three results to a close action, an error on the current password field, or a dialog.
 */
package com.draviria.android.feature.accountmanagement.impl.ui

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.password.IChangePasswordFacade
import com.draviria.android.feature.accountmanagement.impl.R
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Changes the signed-in user's password: both fields must be filled, a wrong current password is shown
 * on its field, any other failure in a dialog; a change closes the screen with the result.
 */
class ChangePasswordViewModel(
    private val changePasswordFacade: IChangePasswordFacade,
    loginEngine: ILoginEngine,
) : ComposeViewModel(), INavigationDelegate<ChangePasswordViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Read once at construction from the signed-in user; it is an empty string when there is no
     * user or no e-mail. The view model never updates it.
     */
    val email: StateFlow<String> = MutableStateFlow(loginEngine.user?.email.orEmpty())

    private val _currentPassword = MutableStateFlow("")
    val currentPassword: StateFlow<String> = _currentPassword

    private val _currentPasswordError = MutableStateFlow<StringValue?>(null)
    val currentPasswordError: StateFlow<StringValue?> = _currentPasswordError

    private val _newPassword = MutableStateFlow("")
    val newPassword: StateFlow<String> = _newPassword

    private val _newPasswordError = MutableStateFlow<StringValue?>(null)
    val newPasswordError: StateFlow<StringValue?> = _newPasswordError

    /**
     * Holds the facade's strength score for the current new password; it is 0 until the first
     * edit.
     */
    private val _newPasswordStrength = MutableStateFlow(0)
    val newPasswordStrength: StateFlow<Int> = _newPasswordStrength

    private val _isPasswordChanging = MutableStateFlow(false)
    val isPasswordChanging: StateFlow<Boolean> = _isPasswordChanging

    fun onCurrentPasswordChange(password: String) {
        _currentPassword.value = password
        _currentPasswordError.value = null
    }

    fun onNewPasswordChange(password: String) {
        _newPassword.value = password
        _newPasswordError.value = null
        // Strength is recomputed on every change, synchronously, on the calling thread.
        _newPasswordStrength.value = changePasswordFacade.getPasswordStrength(password)
    }

    fun onConfirmClick() {
        val current = _currentPassword.value
        val new = _newPassword.value
        // Both fields are checked before the early return, so when both are empty each shows its
        // own error at once.
        if (current.isEmpty()) _currentPasswordError.value = StringValue.SimpleString(R.string.forms_this_field_must_be_filled)
        if (new.isEmpty()) _newPasswordError.value = StringValue.SimpleString(R.string.forms_this_field_must_be_filled)
        // A tap while a change is already running is ignored, but only after the empty-field
        // errors above have been set.
        if (current.isEmpty() || new.isEmpty() || _isPasswordChanging.value) return

        // The flag is set before launching, so a tap that arrives before the coroutine runs
        // already finds it set.
        _isPasswordChanging.value = true
        viewModelScope.launch {
            when (changePasswordFacade.changePassword(current, new)) {
                IChangePasswordFacade.Result.Success -> sendNavigationAction(NavigationAction.CloseAction(passwordChanged = true))
                IChangePasswordFacade.Result.InvalidCurrentPassword -> _currentPasswordError.value =
                    StringValue.SimpleString(R.string.mobile_core_new_login_enter_the_password_label_wrong_password)
                IChangePasswordFacade.Result.Error -> sendNavigationAction(
                    NavigationAction.DialogAction(
                        title = null,
                        message = StringValue.SimpleString(R.string.mobile_server_communication_problem),
                    )
                )
            }
            // The flag is reset after each of the three results, so the form can be sent again
            // after a wrong password or an error.
            _isPasswordChanging.value = false
        }
    }

    /**
     * Actions sent to the screen. CloseAction ends it and says whether the password was changed;
     * DialogAction shows a message, which here never has a title.
     */
    sealed interface NavigationAction {
        data class CloseAction(val passwordChanged: Boolean) : NavigationAction
        data class DialogAction(val title: StringValue?, val message: StringValue) : NavigationAction
    }
}
