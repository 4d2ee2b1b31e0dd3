package com.draviria.android.initialization.fragment

import androidx.core.os.bundleOf
import com.draviria.android.initialization.model.Version
import com.draviria.android.initialization.viewmodel.ForceUpdateViewModel
import com.draviria.android.tutorial.ITutorialView
import com.draviria.android.tutorial.TutorialFragment

/**
 * Force update screen.
 *
 * @see TutorialFragment
 */
class ForceUpdateFragment : TutorialFragment<Any, ForceUpdateViewModel>(), ITutorialView {

    companion object {

        /**
         * Creates a new force update screen with the corresponding attributes.
         *
         * @param version [Version] object containing application update availability information.
         *
         * @return [ForceUpdateFragment] with corresponding arguments.
         */
        fun newInstance(version: Version): ForceUpdateFragment {
            val fragment = ForceUpdateFragment()
            // Arguments, unlike constructor parameters, survive the system recreating the
            // fragment; the "version" key must match the one used when the arguments are read
            // back.
            fragment.arguments = bundleOf("version" to version)
            return fragment
        }
    }
}
