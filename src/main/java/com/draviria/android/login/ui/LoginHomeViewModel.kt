/*
 * Validates the email typed on the login home screen, asks the login engine whether an account
 * exists for it, and turns the answer into a navigation action. onCheckEmailExists runs validate
 * first and launches the check in viewModelScope only if it passes. The check posts Loading,
 * awaits the engine, and then either routes the result through onCheckEmailSuccess or hands any
 * failure to processError.
 */
package com.draviria.android.login.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.engine.LoginEngine
import com.evtevia.skypicker.constant.BuildFlavor
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.user.CheckEmailMutation
import com.evtevia.skypicker.utils.FormValidator
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class LoginHomeViewModel(
        state: SavedStateHandle,
        networkHelper: NetworkHelper,
        private val resources: ResourcesHelper,
        private val dispatchers: Dispatchers,
        private val loginEngine: LoginEngine,
        private val buildFlavor: BuildFlavor
) : LoginBaseErrorViewModel<LoginHomeViewModel.Arguments>(state, resources, networkHelper) {

    val email: LiveData<String> by liveData("")
    val emailError: LiveData<String?> by liveData(null)

    /**
     * Always throws, so this model supplies no default Arguments.
     */
    override fun createDefaultArguments(): Nothing = error("no args")

    fun setEmail(emailInput: CharSequence) {
        setValue(email, emailInput.toString())
        // Editing the field clears the previous validation error until the next validate call.
        setValue(emailError, null)
    }

    @JvmOverloads
    fun validate(email: String? = null): Boolean {
        // With no argument the stored email is checked; a non-null message both becomes emailError
        // and makes the result false.
        val errorMessage = FormValidator.validateEmail(resources, email ?: this.email.value)

        setValue(emailError, errorMessage)
        return errorMessage == null
    }

    fun onCheckEmailExists() {
        // A null value is treated as empty and passed explicitly, so the string that is validated
        // is exactly the one sent.
        val email = this.email.value ?: ""
        if (!validate(email)) return

        viewModelScope.launch {
            checkEmailExists(email)
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun checkEmailExists(email: String) = withContext(dispatchers.default) {
        postViewState(ViewState.Loading)

        try {
            val response = loginEngine.checkEmailExists(email).await()
            onCheckEmailSuccess(email, response)
        } catch (throwable: Throwable) {
            processError(throwable)
        } finally {
            postViewState(ViewState.Loaded)
        }
    }

    /**
     * Branches are tried in order, so the combined BOTH case must come before GOOGLE and FACEBOOK.
     * Example: an account with hasGoogle and hasFacebook both true and no flavor limits gives
     * BOTH. The same result on a build without Play Services skips both Google branches and gives
     * FACEBOOK. On a Chinese-market build every social branch is skipped and EmailSignInAction is
     * sent.
     */
    private fun onCheckEmailSuccess(email: String, result: CheckEmailMutation.Response.CheckEmail.Result) = sendNavigationAction(when {
        !result.hasKiwiAccount -> LoginWrapperViewModel.NavigationAction.EmailSignUpAction(email)
        !buildFlavor.isForChineseMarket && !buildFlavor.isWithoutPlayServices && result.hasGoogle && !buildFlavor.isForChineseMarket && result.hasFacebook -> {
            LoginWrapperViewModel.NavigationAction.SocialsExistAction(LoginSocialsExistViewModel.Mode.BOTH, email)
        }
        !buildFlavor.isForChineseMarket && !buildFlavor.isWithoutPlayServices && result.hasGoogle -> {
            LoginWrapperViewModel.NavigationAction.SocialsExistAction(LoginSocialsExistViewModel.Mode.GOOGLE, email)
        }
        !buildFlavor.isForChineseMarket && result.hasFacebook -> {
            LoginWrapperViewModel.NavigationAction.SocialsExistAction(LoginSocialsExistViewModel.Mode.FACEBOOK, email)
        }
        else -> LoginWrapperViewModel.NavigationAction.EmailSignInAction(email)
    })

    class Arguments(
            val source: Source
    ) : PersistentData()
}
