/*
 * Tracks which contacts are selected for a referral invite, shows the reward that selection earns,
 * and sends the chosen addresses. Each selection change or new contact list recounts the selected
 * entries in state.contacts and posts a fresh Reward to the reward LiveData. When asked, new
 * contacts are matched against invitations already on the server, and those contacts are flagged
 * as invited. Sending goes through registerEmails: the request runs on io and the result is
 * handled on the main thread. Success and HTTP error codes are handled inside registerEmails,
 * while onSendButtonClick only handles transport failures.
 */
package com.draviria.android.referfriend.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.engine.ReferFriendEngine
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.AppPermissionRequested
import com.evtevia.skypicker.model.referfriend.InvitationErrorResponse
import com.evtevia.skypicker.model.referfriend.ReferContact
import com.evtevia.skypicker.viewmodel.contacts.ContactsViewModel
import com.evtevia.skypicker.viewmodel.contacts.IContactsView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.koin.core.component.inject
import retrofit2.Response
import timber.log.Timber

class ReferFriendContactsViewModel : ContactsViewModel<IContactsView, ContactsViewModel.Arguments, ContactsViewModel.State>() {
    private companion object {
        // Credits per selected contact and the upper bound of the reward
        private const val CREDIT_MULTIPLIER = 20
        private const val CREDIT_THRESHOLD = 5000
    }

    /**
     * Snapshot of how many contacts are selected and the credits for them, posted again after
     * every selection change.
     */
    class Reward(val inviteCount: Int, val reward: Int)

    val reward = MutableLiveData<Reward>()

    override val screenLogTag: AppPermissionRequested.Screen = AppPermissionRequested.Screen.REFER_FRIEND

    private val moshi: Moshi by inject()
    private val resources: ResourcesHelper by inject()
    private val preferencesHelper: PreferencesHelper by inject()
    private val dialogs: Dialogs by activityInject()
    private val crashlytics: Crashlytics by inject()
    private val referFriendEngine: ReferFriendEngine by inject()

    private fun getSelectedContactsCount(): Int {
        return state.contacts.count { it.isSelected }
    }

    private fun getRewardCredits(): Int {
        // For example, 3 selected gives 3 * 20 = 60 credits, and 300 selected gives 6000, which is
        // capped to 5000.
        return minOf(getSelectedContactsCount() * CREDIT_MULTIPLIER, CREDIT_THRESHOLD)
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    override fun createDefaultState(arguments: Arguments): State {
        return State()
    }

    override fun onContactSelectionChanged(contact: ReferContact, index: Int, isSelected: Boolean) {
        super.onContactSelectionChanged(contact, index, isSelected)
        // This runs after the super call so that the count reflects the selection just applied.
        reward.value = Reward(getSelectedContactsCount(), getRewardCredits())
    }

    override fun onSelectAllChanged(isSelected: Boolean) {
        super.onSelectAllChanged(isSelected)
        reward.value = Reward(getSelectedContactsCount(), getRewardCredits())
    }

    override fun handleNewContacts(newContacts: List<ReferContact>, checkAlreadyInvited: Boolean) {
        super.handleNewContacts(newContacts, checkAlreadyInvited)
        reward.value = Reward(getSelectedContactsCount(), getRewardCredits())

        // Invited flags arrive only with the later network response, so the list is first shown
        // without them.
        if (checkAlreadyInvited) requestAlreadyInvited()
    }

    override fun onSendButtonClick() {
        Timber.d("onSendButtonClick()")

        // On success the button is reset by onCreateEmailCheckResponse; on a failed request it is
        // reset in the error callback below.
        view?.setLoadingButton(true)

        // The request runs on io. UI handling for a response happens inside registerEmails; a
        // failed request resets the button and shows an error here.
        registerEmails(getAddresses())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("onCreateInvitationNext(): valid: %b", it)
            }, {
                Timber.e(it, "onCreateInvitationError()")
                view?.setLoadingButton(false)
                dialogs.showServerErrorAlert()
            })
            .storeDisposable(this)
    }

    private fun requestAlreadyInvited() {
        val userToken = preferencesHelper.getUserToken()

        Timber.d("requestAlreadyInvited(): token: %s", userToken)

        referFriendEngine.requestInvitations(userToken)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("onRequestInvitationsSuccess()")
                // Only entries whose status is "invited" are used, and a null list skips the
                // update.
                it?.filter { it.status == "invited" }?.map { it.email }?.let {
                    updateInvitedContactsStatus(it)
                }
            }, {
                Timber.e(it, "onRequestInvitationsError()")
                crashlytics.log(it)
            }).storeDisposable(this)
    }

    private fun updateInvitedContactsStatus(pendingInvitations: List<String>) {
        Timber.d("updateInvitedContactsStatus()")

        state.contacts.forEach {
            // Matching uses exact string equality on the email, and flags are only ever set here,
            // never cleared.
            if (pendingInvitations.contains(it.email)) it.isInvited = true
        }
        view?.setContacts(state.contacts)
        view?.setSelectAllChecked(false)
    }

    fun registerEmails(emails: List<String>): Single<Boolean> {
        Timber.d("registerEmails(): emails: %s", emails)

        val userToken = preferencesHelper.getUserToken()
        return referFriendEngine.requestEmailRegister(userToken, emails)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess { onCreateEmailCheckResponse(it, emails) }
            .map { it.code() == 200 }
    }

    private fun onCreateEmailCheckResponse(response: Response<Any>, multiInvitation: List<String>) {
        Timber.d("onCreateEmailCheckResponse(): responseCode: %s", response.code())
        // Clearing the selection also posts a zero Reward through the overridden
        // onSelectAllChanged.
        onSelectAllChanged(false)
        view?.setLoadingButton(false)

        // The dialog credits come from every sent address with no cap, so 300 emails give 6000,
        // unlike the capped getRewardCredits.
        val i = multiInvitation.size * CREDIT_MULTIPLIER

        if (response.code() != 200) {
            // Any code other than 200 takes this branch, including other 2xx codes.
            handleMultiInvitationError(response, multiInvitation)
        } else {
            referFriendEventTracker.onInvitationSent(resources.getString(R.string.value_success), multiInvitation, multiInvitation.size)
            dialogs.showReferFriendInvitationsSentAlert(i)
            requestAlreadyInvited()
        }
        view?.setSendButtonVisible(false)
    }

    private fun handleMultiInvitationError(response: Response<Any>, multiInvitation: List<String>) {
        val error = parseInvitationsErrorResponse(response)
        // This may be null or empty when there is no error body or it cannot be parsed.
        val wrongEmails = error.wrong_emails

        referFriendEventTracker.onInvitationSent(resources.getString(R.string.value_failed), wrongEmails, multiInvitation.size)

        view?.setSendButtonVisible(false)

        if (!wrongEmails.isNullOrEmpty()) {
            // Rejected addresses are flagged as invited locally at once, then the list is
            // re-fetched from the server.
            updateInvitedContactsStatus(wrongEmails)
            requestAlreadyInvited()
            dialogs.showReferFriendEmailExistsAlert()
        } else {
            dialogs.showServerErrorAlert()
        }
    }

    private fun parseInvitationsErrorResponse(response: Response<Any>): InvitationErrorResponse {
        val errorBody = response.errorBody()

        // Every failure path returns a default-constructed InvitationErrorResponse instead of
        // throwing.
        return if (errorBody != null) {
            val content = try {
                errorBody.string()
            } catch (e: IOException) {
                Timber.e(e, "parseInvitationsErrorResponse(): cannot get content of error body")
                // This return exits the whole function, not just the try expression.
                return InvitationErrorResponse()
            }

            val adapter = moshi.adapter(InvitationErrorResponse::class.java)
            try {
                adapter.fromJson(content) ?: InvitationErrorResponse()
            } catch (e: IOException) {
                Timber.e(e, "parseInvitationsErrorResponse(): cannot parse error body")
                InvitationErrorResponse()
            } catch (e: JsonDataException) {
                Timber.e(e, "parseInvitationsErrorResponse(): cannot parse error body")
                InvitationErrorResponse()
            }
        } else {
            InvitationErrorResponse()
        }
    }
}
