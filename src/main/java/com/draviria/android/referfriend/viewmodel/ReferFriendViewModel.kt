/*
 * Backs the refer-a-friend screen by holding the invitee email, exposing sign-in status and
 * emitting navigation actions for the view to handle. On submit, onSubmitButtonClick validates the
 * email and sets Loading. createInvitation then checks the email with ReferFriendEngine, and
 * onEmailCheckResponse sets Loaded and shows any rejection dialog. Only a valid check continues
 * into registerEmail, whose status onRegisterEmailResponse tracks and reports in a dialog. Each
 * result handler runs after observeOn(mainThread), so view state and dialogs are only touched on
 * the main thread.
 */
package com.draviria.android.referfriend.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.referfriend.tracking.ReferFriendEventTracker
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.engine.ReferFriendEngine
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.helper.ToastHelper
import com.evtevia.skypicker.model.referfriend.CheckInvitation
import com.evtevia.skypicker.utils.FormValidator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import timber.log.Timber

class ReferFriendViewModel(state: SavedStateHandle, private val eventTracker: ReferFriendEventTracker, private val loginEngine: LoginEngine, private val preferencesHelper: PreferencesHelper, private val referFriendEngine: ReferFriendEngine, private val resources: ResourcesHelper) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Written only through setEmail, and reset to an empty string after every register attempt,
     * whether it succeeds or fails.
     */
    val email: LiveData<String> by stateLiveData()

    /**
     * True only when the user is both non-empty and logged in, and an error in userSubject becomes
     * false. Because of lazy, the stream is built on first access rather than at construction.
     */
    val isUserSignedIn by lazy {
        loginEngine.userSubject
            .map { user -> user.isEmpty().not() && user.isLoggedIn() }
            .onErrorReturnItem(false)
            .asLiveData()
    }

    // Resolved from the activity scope on each access
    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs {
            return getActivityScope().get(Dialogs::class, null, null)
        }
    }

    init {
        // Runs in init, so the display is tracked once per ViewModel instance and not again when
        // the view is recreated while the ViewModel survives.
        eventTracker.onReferFriendDisplayed()
    }

    fun onShowInfoSelected() {
        Timber.d("onShowInfoSelected()")

        sendNavigationAction(NavigationAction.ReferFriendListAction)
    }

    fun onHowItWorksClick() {
        Timber.d("onHowItWorksClick()")

        eventTracker.onFaqDisplayed()

        sendNavigationAction(NavigationAction.HelpAction(WebViewPage.REFER_FRIEND))
    }

    fun onPickContactClicked() {
        Timber.d("openPickContact()")

        sendNavigationAction(NavigationAction.ContactsAction)
    }

    fun onEmailSelected(email: String?) {
        Timber.d("onEmailSelected(): email: %s", email)

        // A null or blank pick shows a toast and leaves the current email as it is.
        if (email.isNullOrBlank()) {
            ToastHelper.regular(R.string.mobile_refer_friend_error_getting_email, 1)
        } else {
            setEmail(email)
        }
    }

    fun onEmailChanged(editable: CharSequence) {
        setEmail(editable.toString())
    }

    fun onSignInClicked() {
        Timber.d("onSignInButtonClick()")

        sendNavigationAction(NavigationAction.LoginAction)
    }

    fun onSubmitButtonClick() {
        Timber.d("onSubmitButtonClick()")

        // A non-null result is an error message, which becomes the Error state and returns before
        // any request is made. The !! further down assumes a null email never gets past this
        // check.
        FormValidator.validateEmail(resources, email.value)?.let {
            setError(it)
            return
        }

        setLoading()

        // The final Boolean is only logged. All visible effects come from the side effects inside
        // the chain, and the subscription is stored so it is tied to this ViewModel.
        createInvitation(email.value!!)
                .subscribeOn(Schedulers.io())
                .subscribe({ isValid -> Timber.d("onCreateInvitationNext(): valid: %b", isValid) }, { error -> Timber.e(error, "onCreateInvitationError()") })
                .storeDisposable(this)
    }

    private fun createInvitation(email: String): Single<Boolean> {
        return referFriendEngine.checkInvitationEmail(preferencesHelper.getUserToken(), email)
                .onErrorReturn { CheckInvitation.getEmptyInstance() }
                .observeOn(AndroidSchedulers.mainThread())
                .map { invitationResponse -> onEmailCheckResponse(invitationResponse) }
                .flatMap { isValid ->
                    Timber.d("createInvitations(): isValid: %b", isValid)

                    if (isValid) {
                        registerEmail(email)
                    } else {
                        // An invalid check stops the chain with false; onEmailCheckResponse has
                        // already cleared the loading state and shown the alert.
                        Single.just(false)
                    }
                }
    }

    private fun onEmailCheckResponse(invitationResponse: CheckInvitation): Boolean {
        Timber.d("onEmailCheckResponse(): %s", invitationResponse)

        // The view leaves Loading here, before registerEmail starts, so no loading state is shown
        // while registration runs.
        setLoaded()

        when {
            // The empty check comes first, so an empty instance, including one made from a failed
            // request, shows the server error and not the email-exists alert.
            invitationResponse.isEmpty() -> {
                dialogs.showServerErrorAlert()
                return false
            }
            invitationResponse.valid.not() -> {
                dialogs.showReferFriendEmailExistsAlert()
                return false
            }
            else -> return true
        }
    }

    private fun registerEmail(email: String): Single<Boolean> {
        Timber.d("registerEmail(): email: %s", email)

        return referFriendEngine.requestEmailRegister(preferencesHelper.getUserToken(), email)
                .onErrorReturn { -1 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { response -> onRegisterEmailResponse(response, email) }
                .map { response -> response == 200 }
    }

    private fun onRegisterEmailResponse(status: Int, email: String) {
        Timber.d("onCreateEmailCheckResponse(): %s", status)

        setLoaded()
        // The field is cleared on both success and failure.
        setEmail("")

        if (status == 200) {
            eventTracker.onInvitationSent(resources.getString(R.string.value_success), listOf(email), 0)

            dialogs.showReferFriendInvitationSent()
        } else {
            eventTracker.onInvitationSent(resources.getString(R.string.value_failed), listOf(email), 0)

            dialogs.showServerErrorAlert()
        }
    }

    private fun setEmail(email: String) {
        this.email.setValue(email)
    }

    override fun createDefaultArguments(): EmptyArguments {
        return EmptyArguments()
    }

    private fun setError(error: String) {
        setViewState(ViewState.Error(error))
    }

    private fun setLoading() {
        setViewState(ViewState.Loading)
    }

    private fun setLoaded() {
        setViewState(ViewState.Loaded)
    }

    /**
     * Navigation requests this ViewModel can send. Only HelpAction carries data: the web page to
     * open.
     */
    sealed class NavigationAction : BaseNavigationAction() {

        object LoginAction : NavigationAction()

        object ReferFriendListAction : NavigationAction()

        class HelpAction(val page: WebViewPage) : NavigationAction()

        object ContactsAction : NavigationAction()
    }

}
