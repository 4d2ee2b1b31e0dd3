/*
 * Hosts the refer-a-friend screen, giving the container base a state-aware Koin view model and the
 * fragment it shows.
 */
package com.draviria.android.referfriend.activity

import com.draviria.android.architecture.view.container.ContainerActivity
import com.draviria.android.referfriend.fragment.ReferFriendFragment
import com.draviria.android.referfriend.viewmodel.ReferFriendContainerViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class ReferFriendActivity: ContainerActivity<ReferFriendFragment>() {

    override val viewModel by stateViewModel<ReferFriendContainerViewModel>()

    /**
     * This getter creates a new fragment on every read.
     */
    override val containedFragment: ReferFriendFragment
        get() = ReferFriendFragment.newInstance()
}
