/*
 * Base view model for a screen that picks email contacts. If the state holds no contacts, it asks
 * for contacts permission and then loads contacts; otherwise it reuses the stored list. Either way
 * the list is sorted and shown, and the user can select contacts one at a time or all at once. The
 * state keeps the full list and a filtered list: assigning contacts resets the filtered list, and
 * the Filter from getFilter rebuilds it from the search text. After each selection change the
 * view's checkbox, send button and list are refreshed; subclasses supply the send action and the
 * screen tag logged with permission events.
 */
package com.evtevia.skypicker.viewmodel.contacts

import android.widget.Filter
import android.widget.Filterable

import com.draviria.android.app.tracking.AppEventTracker
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ContactsHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.referfriend.tracking.ReferFriendEventTracker
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.fragment.contacts.ContactsFragment
import com.evtevia.skypicker.logging.event.model.AppPermissionRequested.PermissionRequestType
import com.evtevia.skypicker.logging.event.model.AppPermissionRequested.PermissionStatus
import com.evtevia.skypicker.logging.event.model.AppPermissionRequested.Screen
import com.evtevia.skypicker.model.referfriend.ReferContact
import com.evtevia.skypicker.viewmodel.base.ToolbarFragmentViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.core.component.inject

import timber.log.Timber

abstract class ContactsViewModel<TView: IContactsView, TArguments: ContactsViewModel.Arguments, TState: ContactsViewModel.State>: ToolbarFragmentViewModel<TView, TArguments, TState>(), Filterable {
    companion object {
        /**
         * The select-all control is shown only when there are strictly more than this many
         * contacts: 11 contacts show it, 10 hide it.
         */
        private const val SELECT_ALL_SHOW_THRESHOLD = 10
    }

    open class Arguments: PersistentData()

    open class State: Arguments() {
        var contacts = emptyList<ReferContact>()
            set(value) {
                // Setting the full list also replaces the filtered list with it, which clears any
                // search result; handleNewContacts relies on this to display everything after
                // sorting.
                field = value
                filteredContacts = value
            }

        var filteredContacts = emptyList<ReferContact>()

        var searchedText = ""
    }

    protected val appEventTracker: AppEventTracker by inject()
    protected val referFriendEventTracker: ReferFriendEventTracker by inject()
    protected val navigationHelper: NavigationHelper by activityInject()
    protected val contactsHelper: ContactsHelper by inject()

    /**
     * Invited contacts count as done, so select-all can appear checked when every contact not yet
     * invited is selected; an empty list yields true.
     */
    private val areAllContactsSelected
        get() = state.contacts.all { it.isSelected || it.isInvited }

    private val isAnyContactSelected
        get() = state.contacts.any { it.isSelected }

    protected abstract val screenLogTag: Screen

    fun onCloseButtonClick() {
        Timber.d("onCloseButtonClick()")

        view?.close()
    }

    fun onNoPermissionMessageClick() {
        Timber.d("onNoPermissionMessageClick()")

        navigationHelper.showSettingsActivity()
    }

    abstract fun onSendButtonClick()

    open fun onContactSelectionChanged(contact: ReferContact, index: Int, isSelected: Boolean) {
        Timber.d("onContactSelectionChanged()")

        // The state entry is found by email rather than by object, and only the first match is
        // updated; the view is then told to redraw the row at the given adapter index.
        state.contacts.firstOrNull { it.email == contact.email }?.isSelected = isSelected
        view?.setSelectAllChecked(areAllContactsSelected)
        view?.updateContact(index, contact)
        view?.setSendButtonVisible(isAnyContactSelected)
    }

    open fun onSelectAllChanged(isSelected: Boolean) {
        Timber.d("onContactSelectionChanged()")

        // This changes every contact, including those hidden by the current search and those
        // already invited, but only the filtered list is redrawn.
        state.contacts.forEach { it.isSelected = isSelected }
        view?.setSelectAllChecked(isSelected)
        view?.setContacts(state.filteredContacts)
        view?.setSendButtonVisible(isSelected)
    }

    open fun handleNewContacts(newContacts: List<ReferContact>, checkAlreadyInvited: Boolean = true) {
        Timber.d("handleNewContacts()")

        // contacts without a display name go first, the rest by name ignoring case
        val contactsComparator = Comparator<ReferContact> { o1, o2 ->
            if (o1?.displayName == null) {
                if (o2?.displayName == null) 0 else -1
            } else if (o2?.displayName == null) {
                1
            } else {
                // Names are compared ignoring case, so "alice" and "Bob" sort as alice, Bob.
                o1.displayName!!.compareTo(o2.displayName!!, true)
            }
        }

        // Assigning through the setter resets filteredContacts, so the view receives the whole
        // sorted list even if search text was entered before.
        state.contacts = newContacts.sortedWith(contactsComparator)
        view?.setSelectAllVisible(state.contacts.size > SELECT_ALL_SHOW_THRESHOLD)
        view?.setContacts(state.filteredContacts)
    }

    fun handlePermissionRequestResult(requestCode: Int) {
        // The helper handles the result first, so the event logged next reflects the permission
        // state after this request.
        contactsHelper.onPermissionsRequestResult(requestCode)

        sendPermissionRequestResultEvent()
    }

    override fun registerSubscribers() {
        super.registerSubscribers()

        // If contacts survived in restored state, they are re-sorted and shown without asking for
        // permission again.
        if (state.contacts.isEmpty()) {
            requestContactPermissions()
        } else {
            handleNewContacts(state.contacts, false)
        }
    }

    override fun onCreate(arguments: TArguments?, state: TState?) {
        Timber.d("onCreate()")

        super.onCreate(arguments, state)

        referFriendEventTracker.onContactListDisplayed()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(queryString: CharSequence): FilterResults {
                // The query is stored in state before filtering, and matching always starts from
                // the full list, so both narrowing and widening a search work.
                state.searchedText = queryString.toString()

                val filterResults = FilterResults()
                filterResults.values = filterContactsByQuery(state.searchedText, state.contacts)

                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, results: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                state.filteredContacts = results.values as List<ReferContact>
                // The empty-search message follows the filtered result, so a query matching
                // nothing shows it and clearing the query hides it.
                view?.setShowEmptySearch(state.filteredContacts.isEmpty())
                view?.setContacts(state.filteredContacts)
            }
        }
    }

    /**
     * Only selected contacts with a non-empty email are returned; the filter guarantees that the
     * non-null assertion below holds.
     */
    protected fun getAddresses() = state.contacts
            .filter { it.isSelected && !it.email.isNullOrEmpty() }
            .map { it.email!! }

    private fun requestContactPermissions() {
        Timber.d("requestContactPermissions()")

        // A view that is not a ContactsFragment is passed as null.
        val disposable = contactsHelper.requestContactPermissions(view as? ContactsFragment<*, *, *>)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                Timber.d("onRequestContactPermissionSuccess()")

                // A granted permission loads contacts immediately; a refusal shows the
                // access-denied message instead.
                if (it) {
                    requestContacts()
                } else {
                    view?.setAccessDeniedVisible(true)
                }
            }.subscribe(
                    {
                        Timber.d("onRequestContactPermissionSuccess()")
                    },
                    {
                        Timber.e(it, "onRequestContactPermissionError()")
                    }
            )
        disposable.storeDisposable(this)
    }

    private fun updateInvitedContactsStatus(pendingInvitations: List<String>) {
        Timber.d("updateInvitedContactsStatus()")

        state.contacts.forEach {
            if (pendingInvitations.contains(it.email)) {
                it.isInvited = true
            }
        }

        view?.setContacts(state.contacts)
        view?.setSelectAllChecked(false)
    }

    private fun requestContacts() {
        // Loading contacts here always goes through sorting and the select-all threshold check.
        handleNewContacts(contactsHelper.getEmailContacts())
    }

    private fun filterContactsByQuery(query: String, contacts: List<ReferContact>): List<ReferContact> {
        return if (query.isEmpty()) {
            contacts
        } else {
            contacts.filter {
                isQueryInContact(query, it)
            }
        }
    }

    private fun isQueryInContact(query: String, contact: ReferContact): Boolean {
        // Elvis binds tighter than ||, so a missing name or email counts as no match and the other
        // field is still checked; matching is a case-insensitive substring test, e.g. "ann"
        // matches "Joanna".
        return contact.displayName?.lowercase()?.contains(query.lowercase()) ?: false
                || contact.email?.lowercase()?.contains(query.lowercase()) ?: false
    }

    private fun sendPermissionRequestResultEvent() {
        // The status is read from the current grant, not from the request code.
        val status = if (contactsHelper.isContactsPermissionGranted) {
            PermissionStatus.ALLOWED
        } else {
            PermissionStatus.DENIED
        }
        appEventTracker.onPermissionRequested(status, screenLogTag, PermissionRequestType.CONTACTS)
    }
}
