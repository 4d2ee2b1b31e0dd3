/*
 * Declares the calls a contacts screen accepts: showing or hiding access-denied, select-all,
 * send-button, loading and empty-search states, and replacing the contact list.
 */
package com.evtevia.skypicker.viewmodel.contacts

import com.evtevia.skypicker.model.referfriend.ReferContact
import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface IContactsView : IToolbarView {
    fun setAccessDeniedVisible(visible: Boolean)
    fun setContacts(contacts: List<ReferContact>)
    fun setSelectAllVisible(visible: Boolean)
    fun setSelectAllChecked(checked: Boolean)
    fun setSendButtonVisible(visible: Boolean)
    fun setLoadingButton(loading: Boolean)
    fun setShowEmptySearch(show: Boolean)
    /**
     * Replaces one contact at a list position instead of resending the whole list.
     */
    fun updateContact(position: Int, contact: ReferContact)
}
