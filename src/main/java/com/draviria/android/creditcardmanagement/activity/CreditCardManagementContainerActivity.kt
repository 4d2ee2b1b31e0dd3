/*
 * Hosts CreditCardManagementFragment inside the ContainerActivity shell, with a state-aware Koin
 * view model seeded from the intent extras. Reading containedFragment may also create the view
 * model, because a new fragment is built from the view model's innerFragmentArguments.
 */
package com.draviria.android.creditcardmanagement.activity

import android.os.Bundle
import com.draviria.android.architecture.view.container.ContainerActivity
import com.draviria.android.creditcardmanagement.fragment.CreditCardManagementFragment
import com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementContainerViewModel
import com.evtevia.skypicker.extension.getContainerFragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class CreditCardManagementContainerActivity : ContainerActivity<CreditCardManagementFragment>() {

    override val containedFragment: CreditCardManagementFragment by lazy {
        // A fragment already returned by getContainerFragment is reused, so a second instance is
        // only built when none exists.
        this.getContainerFragment()
                ?: CreditCardManagementFragment.newInstance(viewModel.innerFragmentArguments)
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this property must only be read from one
     * thread, normally the main thread.
     */
    override val viewModel: CreditCardManagementContainerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // A missing intent or extras falls back to an empty Bundle.
        getStateViewModel<CreditCardManagementContainerViewModel>(null, { intent?.extras ?: Bundle() })
    }
}
