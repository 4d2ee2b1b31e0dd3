/*
 * Contacts screen for referrals, built on the generic contacts fragment base. This subclass
 * supplies an adapter that holds the resources helper and the view model. Once the view exists, it
 * observes the view model's reward and copies the invite count and reward amount onto the adapter.
 */
package com.draviria.android.referfriend.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.referfriend.viewmodel.ReferFriendContactsViewModel
import com.evtevia.skypicker.adapter.referfriend.ReferFriendContactsAdapter
import com.evtevia.skypicker.fragment.contacts.ContactsFragment
import com.evtevia.skypicker.viewmodel.contacts.IContactsView
import org.koin.android.ext.android.inject

class ReferFriendContactsFragment:
    ContactsFragment<IContactsView, ReferFriendContactsViewModel, ReferFriendContactsAdapter>(),
    IContactsView {

    private val resourcesHelper: ResourcesHelper by inject()

    override fun setupAdapter() = ReferFriendContactsAdapter(resourcesHelper, viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here because viewLifecycleOwner is only available once the
        // fragment's view exists.
        setupObservers()
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, even if the
        // fragment lives on.
        viewModel.reward.observe(viewLifecycleOwner, Observer { reward ->
            with(contactsListAdapter) {
                inviteCount = reward.inviteCount
                this.reward = reward.reward
            }
        })
    }

    companion object {

        fun newInstance(): ReferFriendContactsFragment {
            return ReferFriendContactsFragment()
        }
    }
}
