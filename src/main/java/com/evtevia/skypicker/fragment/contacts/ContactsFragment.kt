/*
 * Base screen for choosing contacts from a list. It inflates fragment_contacts, installs an
 * adapter built by the subclass, and carries out the IContactsView callbacks by forwarding each
 * one to that adapter or to the send button. User input travels the other way: selection changes
 * from the adapter, text typed into a toolbar search field, and permission results all go to the
 * view model. onCreateView runs super first so that binding exists, then calls setupAdapter before
 * setupViews and setupListeners, because both of those read contactsListAdapter.
 */
package com.evtevia.skypicker.fragment.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.draviria.android.util.widget.DelayedTextWatcher
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.contacts.ContactsAdapter
import com.evtevia.skypicker.databinding.FragmentContactsBinding
import com.evtevia.skypicker.extension.setVisible
import com.evtevia.skypicker.fragment.base.ToolbarFragment
import com.evtevia.skypicker.model.referfriend.ReferContact
import com.evtevia.skypicker.viewmodel.contacts.ContactsViewModel
import com.evtevia.skypicker.viewmodel.contacts.IContactsView

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import timber.log.Timber

abstract class ContactsFragment<TView : IContactsView,
        TViewModel : ContactsViewModel<TView, *, *>,
        TAdapter : ContactsAdapter>
    : ToolbarFragment<TView, TViewModel, FragmentContactsBinding>(), IContactsView {

    /**
     * Assigned only in onCreateView, so any adapter-backed IContactsView callback that arrives
     * earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var contactsListAdapter: TAdapter
    /**
     * Set only once the options menu is created, not in onCreateView.
     */
    private lateinit var searchEditText: EditText

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_contacts, requireContext())
    }

    override fun close() {
        Timber.d("close()")
        // If the fragment is detached, activity is null and the call does nothing.
        activity?.finish()
    }

    override fun setAccessDeniedVisible(visible: Boolean) {
        contactsListAdapter.setContactAccessDenied(visible)
    }

    override fun setShowEmptySearch(visible: Boolean) {
        contactsListAdapter.setShouldShowEmptySearch(visible)
    }

    override fun setSelectAllChecked(isChecked: Boolean) {
        contactsListAdapter.setShouldSelectAllBeChecked(isChecked)
    }

    override fun setSelectAllVisible(visible: Boolean) {
        contactsListAdapter.setShouldShowSelectAll(visible)
    }

    override fun setSendButtonVisible(visible: Boolean) {
        binding.contactsSendButton.setVisible(visible)
    }

    override fun setLoadingButton(isLoading: Boolean) {
        binding.contactsSendButton.setLoading(isLoading)
    }

    override fun setContacts(contacts: List<ReferContact>) {
        // toMutableList gives the adapter its own list, so changes the adapter makes do not reach
        // the caller's list.
        contactsListAdapter.setContacts(contacts.toMutableList())
    }

    override fun updateContact(index: Int, contact: ReferContact) {
        // The adapter takes its arguments in the reverse order: contact first, then index.
        contactsListAdapter.updateContact(contact, index)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code is passed on; the permission names and grant results are not
        // forwarded.
        viewModel.handlePermissionRequestResult(requestCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView(): savedInstanceState: %s", savedInstanceState)

        // Inflates the layout through the binding config; this must come before setupViews, which
        // reads binding.contactsList.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        contactsListAdapter = setupAdapter()

        setupViews()
        setupListeners()

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The title is blanked and the menu cleared so that the toolbar shows only the custom-view
        // item, which holds the search field.
        toolbarHelper.setTitle("")
        menu.clear()
        inflater.inflate(R.menu.menu_custom_view, menu)

        addSearchEditToolbarContent(menu)
    }

    protected abstract fun setupAdapter(): TAdapter

    /**
     * Subclasses that override this should call super, or adapter selection events will never
     * reach the view model.
     */
    protected open fun setupListeners() {
        Timber.d("setupListeners()")
        contactsListAdapter.onContactSelectionChangedListener = object
            : ContactsAdapter.OnContactSelectionChangedListener {
            override fun onSelectAllChanged(isSelected: Boolean) {
                viewModel.onSelectAllChanged(isSelected)
            }

            override fun onContactSelectionChanged(contact: ReferContact, index: Int, isSelected: Boolean) {
                viewModel.onContactSelectionChanged(contact, index, isSelected)
            }

        }
    }

    private fun setupViews() {
        Timber.d("setupViews()")
        binding.contactsList.adapter = contactsListAdapter
    }

    private fun addSearchEditToolbarContent(menu: Menu) {
        val view = layoutInflater.inflate(R.layout.toolbar_content_contacts_search, null)
        // The root of toolbar_content_contacts_search must be a ViewGroup, or this cast throws.
        val contentContainer = view as ViewGroup

        val actionViewItem = menu.findItem(R.id.action_custom_view)
        actionViewItem.actionView = null
        actionViewItem.actionView = contentContainer

        setupToolbarSearchTextListener(contentContainer)
    }

    private fun setupToolbarSearchTextListener(contentContainer: ViewGroup) {
        // This replaces searchEditText each time the menu is rebuilt, so it always refers to the
        // current toolbar field.
        searchEditText = contentContainer.findViewById<View>(R.id.edit_text_search) as EditText
        searchEditText.addTextChangedListener(object : DelayedTextWatcher(0) {
            // Each text change hands the raw text to viewModel.filter.
            override fun onTextChanged(text: String) {
                viewModel.filter.filter(text)
            }
        })
    }
}
