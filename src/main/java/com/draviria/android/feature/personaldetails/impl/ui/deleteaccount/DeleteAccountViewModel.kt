/*
 * Drives a delete-account screen where the user retypes their account email, and only an exact
 * match sends a delete mutation through a GraphQL client. The typed text is kept in saved state,
 * while the error text and the deleting flag are plain flows read by the UI. A successful delete
 * records an event, signs out and asks navigation to close the screen. Any failure is logged,
 * reported and turned into a connection-error navigation action.
 */
package com.draviria.android.feature.personaldetails.impl.ui.deleteaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.ApolloResponse
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.personaldetails.impl.R
import com.draviria.android.feature.personaldetails.impl.domain.tracking.PersonalDetailsEventTracker
import com.draviria.android.feature.personaldetails.impl.network.PlexusApolloClient
import com.draviria.android.feature.personaldetails.impl.network.plexus.DeleteAccountMutation
import com.draviria.android.shared.base.helper.IErrorReporting
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

internal class DeleteAccountViewModel(
    override val state: SavedStateHandle,
    private val appScope: CoroutineScope,
    private val resources: ResourcesHelper,
    private val errorReporting: IErrorReporting,
    loginEngine: ILoginEngine,
    private val loginFacade: ILoginFacade,
    private val eventTracker: PersonalDetailsEventTracker,
    private val plexusApolloClient: PlexusApolloClient,
) : ComposeViewModel(),
    ISavedStateHolder,
    INavigationDelegate<DeleteAccountViewModel.NavigationAction> by NavigationDelegate() {

    enum class EmailValidation {
        EMPTY,
        INVALID,
        VALID
    }

    interface NavigationAction {
        object ClosePersonalDetailsScreen : NavigationAction
        object ShowConnectionError : NavigationAction
    }

    /**
     * A missing account or email becomes an empty string, so the comparison in validateEmail never
     * sees null.
     */
    val accountEmail = loginEngine.account
        .map { it?.email.orEmpty() }
        .stateIn("")

    /**
     * Backed by the saved state handle, so the typed email is restored along with it.
     */
    val filledEmail: MutableStateFlow<String> by savedMutableStateFlow("", viewModelScope)

    val errorMessage = MutableStateFlow<String?>(null)
    val isAccountDeleting = MutableStateFlow(false)

    fun onFilledEmailChanged(text: String) {
        filledEmail.value = text
        // Clears any earlier validation message as soon as the user edits the text.
        errorMessage.value = null
    }

    fun onDeleteMyAccountClick() {
        // Validation also sets or clears errorMessage, so an invalid attempt shows a message and
        // sends nothing.
        val validationOutcome = validateEmail()
        if (validationOutcome != EmailValidation.VALID) {
            return
        }

        // Launched in the injected appScope rather than viewModelScope, so the request is not tied
        // to this ViewModel's own scope.
        appScope.launch {
            try {
                isAccountDeleting.value = true
                val apolloResponse = plexusApolloClient
                    .mutation(DeleteAccountMutation())
                    .execute()
                // Throws IOException on GraphQL errors or a missing user ID. That skips tracking,
                // sign-out and navigation and lands in the Throwable handler.
                parseDeleteAccountResponse(apolloResponse)
                eventTracker.onAccountDeleted()
                loginFacade.signOut(true)
                sendNavigationAction(NavigationAction.ClosePersonalDetailsScreen)
            } catch (cause: CancellationException) {
                // Cancellation is swallowed; the deleting flag is still reset below
            } catch (cause: Throwable) {
                onDeleteAccountError(cause)
            } finally {
                // Runs on success, failure and cancellation alike, so the UI never stays stuck in
                // the deleting state.
                isAccountDeleting.value = false
            }
        }
    }

    private fun validateEmail(): EmailValidation =
        when {
            // Blank is checked first, so whitespace-only input reports "required" rather than
            // "incorrect".
            filledEmail.value.isBlank() -> {
                errorMessage.value =
                    resources.getString(R.string.mobile_core_account_settings_delete_account_required_label)
                EmailValidation.EMPTY
            }
            filledEmail.value != accountEmail.value -> {
                errorMessage.value =
                    resources.getString(R.string.mobile_core_account_settings_delete_account_incorrect_email_label)
                EmailValidation.INVALID
            }
            else -> {
                errorMessage.value = null
                EmailValidation.VALID
            }
        }

    private fun parseDeleteAccountResponse(
        apolloResponse: ApolloResponse<DeleteAccountMutation.Data>
    ): String {
        if (apolloResponse.hasErrors()) {
            Timber.e("parseDeleteAccountResponse(): request failed due to: ${apolloResponse.errors}")
            throw IOException("${apolloResponse.errors}")
        }
        val deletedUserID = apolloResponse.data?.deleteAccount?.deletedUserID
        // A null at any level of the response path counts as failure, just like reported GraphQL
        // errors.
        return deletedUserID ?: throw IOException("Invalid response data")
    }

    private fun onDeleteAccountError(throwable: Throwable) {
        Timber.e(throwable, "onDeleteAccountError()")
        errorReporting.log(throwable)
        // Every non-cancellation failure, including the IOExceptions thrown above, ends in this
        // same connection-error action.
        sendNavigationAction(NavigationAction.ShowConnectionError)
    }
}
