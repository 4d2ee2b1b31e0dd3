/*
 * Hosts the invitations list screen in the shared container activity, pairing a state-aware Koin
 * view model with the list fragment.
 */
package com.draviria.android.referfriend.activity

import com.draviria.android.architecture.view.container.ContainerActivity
import com.draviria.android.referfriend.fragment.ReferFriendListFragment
import com.draviria.android.referfriend.viewmodel.ReferFriendListContainerViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class ReferFriendListActivity : ContainerActivity<ReferFriendListFragment>() {

    override val viewModel by stateViewModel<ReferFriendListContainerViewModel>()

    /**
     * This getter returns a new fragment on every read, not a cached one.
     */
    override val containedFragment: ReferFriendListFragment
        get() = ReferFriendListFragment.newInstance()
}
