package com.draviria.android.referfriend.activity

import com.draviria.android.referfriend.fragment.ReferFriendContactsFragment
import com.evtevia.skypicker.activity.contacts.ContactsContainerActivity

/**
 * Hosts the contacts list used to invite friends.
 */
class ReferFriendContactsActivity : ContactsContainerActivity<ReferFriendContactsFragment>() {

    /**
     * Created once with the activity, so every read returns this same instance.
     */
    override val containedFragment: ReferFriendContactsFragment =
        ReferFriendContactsFragment.newInstance()
}
