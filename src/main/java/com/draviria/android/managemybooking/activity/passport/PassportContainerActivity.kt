/*
 * Hosts a PassportFragment inside a container activity. The view model is built from the intent
 * extras, or from an empty Bundle when there are none. On recreation the fragment already in the
 * container is reused; otherwise a new one is made from the view model's innerArguments. On back,
 * the fragment is asked first, and only when it declines does the activity track leaving and run
 * the default back handling.
 */
package com.draviria.android.managemybooking.activity.passport

import android.os.Bundle
import com.draviria.android.architecture.view.container.ContainerActivity
import com.draviria.android.managemybooking.fragment.PassportFragment
import com.draviria.android.managemybooking.viewmodel.passport.PassportContainerViewModel
import com.evtevia.skypicker.extension.getContainerFragment

import org.koin.androidx.viewmodel.ext.android.getStateViewModel

import timber.log.Timber

import kotlin.LazyThreadSafetyMode

class PassportContainerActivity : ContainerActivity<PassportFragment>() {

    override val viewModel: PassportContainerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<PassportContainerViewModel>(state = { intent?.extras ?: Bundle() })
    }

    override val containedFragment: PassportFragment by lazy {
        // The contained fragment is looked up first so a recreated activity does not stack a
        // second PassportFragment on top of the restored one.
        getContainerFragment() ?: PassportFragment.newInstance(viewModel.arguments.innerArguments)
    }

    override fun onBack(recreateParentIfNeeded: Boolean) {
        Timber.d("onBack(): recreateParentIfNeeded: %s", recreateParentIfNeeded)
        // onBack() returning true means the fragment consumed the press, so no leave event is
        // tracked and the activity stays open.
        if (!containedFragment.onBack()) {
            viewModel.trackLeftEvent()
            super.onBack(recreateParentIfNeeded)
        }
    }
}
