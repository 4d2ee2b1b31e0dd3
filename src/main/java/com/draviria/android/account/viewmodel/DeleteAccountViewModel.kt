/*
 * Runs the delete-account screen, where the user retypes their email and it must match the
 * signed-in user's email before the account is deleted. A confirm tap validates the typed email,
 * reports the result to the event tracker, and only on a match sends a GraphQL mutation with the
 * login bearer token. The chain then checks the response for a deleted user ID and signs the user
 * out. View state is Loading while the chain runs and Loaded when it ends. Any failure along the
 * way is logged to Crashlytics and shown as a connection error dialog.
 */
package com.draviria.android.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.account.network.service.GraphQLAccountRequestService
import com.draviria.android.account.tracking.AccountEventTracker
import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.savedtravelers.model.network.response.DeleteAccountResponse
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import kotlin.properties.ReadOnlyProperty

import timber.log.Timber

class DeleteAccountViewModel(
        state: SavedStateHandle,
        private val resources: ResourcesHelper,
        private val crashlytics: Crashlytics,
        private val loginEngine: LoginEngine,
        private val eventTracker: AccountEventTracker,
        private val accountRequestService: GraphQLAccountRequestService,
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Uses "" when the user is empty or the user stream errors, so validation always compares
     * against a non-null string.
     */
    val loginEmail: LiveData<String> by lazy {
        loginEngine.userSubject
                .map { user -> if (user.isEmpty()) "" else user.email }
                .onErrorReturnItem("")
                .asLiveData()
    }

    enum class EmailValidation {
        EMPTY, INVALID, VALID
    }

    // Resolved from the hosting activity's Koin scope on each access
    private val dialogs: Dialogs by ReadOnlyProperty<Any?, Dialogs> { _, _ ->
        getActivityScope().get(Dialogs::class, null, null)
    }

    val filledEmail: LiveData<String> by stateLiveData()
    val errorMessage: LiveData<String> by liveData()

    override fun createDefaultArguments(): EmptyArguments {
        return EmptyArguments()
    }

    fun onFilledEmailChanged(text: String) {
        Timber.d("onFilledEmailChanged(): text: %s", text)
        // Clearing the error on each edit keeps a message from a previous confirm tap from staying
        // on screen after the user changes the text.
        filledEmail.setValue(text)
        errorMessage.setValue("")
    }

    fun onDeleteMyAccountClick() {
        Timber.d("onDeleteMyAccountClick()")
        val emailValidation = validateEmail()
        // Tracking runs before the early return, so EMPTY and INVALID attempts are reported as
        // well as VALID ones.
        eventTracker.onDeleteAccountConfirmed(emailValidation)
        if (emailValidation != EmailValidation.VALID) return

        val bearerToken = loginEngine.bearerToken
        val request = createDeleteAccountRequest()
        // The parse step throws on a bad response, which skips signOut and goes straight to the
        // error callback. Sign-out only happens after the server has returned a deleted user ID.
        // Both doOnSubscribe and doFinally come after observeOn, so Loaded is set whether the
        // chain succeeds or fails.
        accountRequestService.deleteAccount(bearerToken, request)
                .subscribeOn(Schedulers.io())
                .map { response -> parseDeleteAccountResponse(response) }
                .flatMapCompletable { loginEngine.signOut(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setViewState(ViewState.Loading) }
                .doFinally { setViewState(ViewState.Loaded) }
                .subscribe({ onDeleteAccountSuccess() }, { throwable -> onDeleteAccountError(throwable) })
                .storeDisposable(this)
    }

    private fun createDeleteAccountRequest(): Request {
        return RequestBuilder()
                .operation(Operation.Type.MUTATION)
                .fieldsOf(DeleteAccountResponse::class.java)
                .finish()
                .build()
    }

    /**
     * Returns the deleted user ID from the response. A response flagged invalid, or one with no
     * ID, throws an IOException carrying the errors or a fixed message.
     */
    private fun parseDeleteAccountResponse(response: Response<DeleteAccountResponse>): String {
        if (response.invalid) {
            Timber.e("parseDeleteAccountResponse(): request failed due to: ${response.errors}")
            throw IOException(response.errors.toString())
        }

        return response.data?.deleteAccount?.deletedUserID ?: throw IOException("Invalid response data")
    }

    fun onCloseClick() {
        Timber.d("onCloseClick()")
        setViewState(ViewState.Finished)
    }

    private fun onDeleteAccountSuccess() {
        Timber.d("onDeleteAccountSuccess()")
    }

    private fun onDeleteAccountError(throwable: Throwable) {
        Timber.e(throwable, "onDeleteAccountError()")
        crashlytics.log(throwable)
        // The Dialogs instance is looked up in the hosting activity's scope only here, when an
        // error actually has to be shown.
        dialogs.showConnectionErrorAlert()
    }

    private fun validateEmail(): EmailValidation {
        Timber.d("validateEmail()")
        val filledEmail = this.filledEmail.value.orEmpty()
        val loginEmail = this.loginEmail.value.orEmpty()
        return when {
            filledEmail.isBlank() -> {
                errorMessage.setValue(resources.getString(R.string.mobile_core_account_settings_delete_account_required_label))
                EmailValidation.EMPTY
            }
            filledEmail != loginEmail -> {
                errorMessage.setValue(resources.getString(R.string.mobile_core_account_settings_delete_account_incorrect_email_label))
                EmailValidation.INVALID
            }
            else -> {
                errorMessage.setValue("")
                EmailValidation.VALID
            }
        }
    }
}
