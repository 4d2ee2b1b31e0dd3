/*
 * Hosts the account settings screen: the container base shows one AccountFragment, and the view
 * model is built from the launching intent's extras as saved state.
 */
package com.draviria.android.account.activity

import android.os.Bundle
import com.draviria.android.account.fragment.AccountFragment
import com.draviria.android.account.viewmodel.AccountContainerViewModel
import com.draviria.android.architecture.view.container.ContainerActivity
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class AccountContainerActivity : ContainerActivity<AccountFragment>() {

    override val viewModel: AccountContainerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // A missing intent or missing extras become an empty Bundle.
        getStateViewModel<AccountContainerViewModel>(state = { intent?.extras ?: Bundle() })
    }

    override val containedFragment: AccountFragment = AccountFragment.newInstance()
}
