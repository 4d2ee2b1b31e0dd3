/*
 * Extends the contacts list with a header that shows how many invites there are and the reward,
 * hiding the header until both values are positive.
 */
package com.evtevia.skypicker.adapter.referfriend

import android.view.View

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.contacts.ContactsAdapter
import com.evtevia.skypicker.extension.removeHtml
import com.evtevia.skypicker.viewmodel.contacts.ContactsViewModel

class ReferFriendContactsAdapter(resources: ResourcesHelper,
                                 viewModel: ContactsViewModel<*, *, *>) : ContactsAdapter(resources, viewModel) {

    var inviteCount: Int = 0
    var reward: Int = 0

    override fun setupHeader(holder: ContactsAdapter.ContactsHeaderViewHolder) {
        val contactsHeaderTextView = holder.binding.contactsHeaderTextView

        // A zero or negative value hides the header, and so does the default of 0 before the
        // fields are set.
        if (inviteCount <= 0 || reward <= 0) {
            contactsHeaderTextView.visibility = View.GONE
            return
        }

        val contentBuilder = StringBuilder()
        contentBuilder.append(resources.getString(R.string.mobile_refer_friend_your_contacts_credits).removeHtml())
        // The resource text, with HTML removed, is used as a format string taking inviteCount and
        // then reward. For example, 3 and 10 fill its first and second arguments.
        contactsHeaderTextView.text = String.format(contentBuilder.toString(), inviteCount, reward)

        // Made visible explicitly because a recycled holder may have been hidden by an earlier
        // call.
        contactsHeaderTextView.visibility = View.VISIBLE
    }
}
