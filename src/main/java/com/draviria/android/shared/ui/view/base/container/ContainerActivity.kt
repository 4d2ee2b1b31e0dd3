/*
 * Hosts a single fragment of type TFragment in the activity_container layout, placing
 * containedFragment into fragment_container through showFragment.
 */
package com.draviria.android.shared.ui.view.base.container

import android.os.Bundle
import com.draviria.android.shared.ui.view.base.BaseActivity
import com.draviria.android.shared.ui.view.base.ViewModelFragment
import com.draviria.android.shared.ui.view.extension.showFragment
import com.draviria.android.shared.uiview.R
import com.draviria.android.shared.uiview.databinding.ActivityContainerBinding

/**
 * A base activity which allows to contain a fragment.
 *
 * @param TFragment A fragment type
 */
abstract class ContainerActivity<TFragment : ViewModelFragment<*>>
    : BaseActivity<ActivityContainerBinding>(R.layout.activity_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is non-null only on recreation, when the fragment manager restores its
        // fragments itself, so the fragment is shown only on a first creation.
        if (savedInstanceState == null) {
            showFragment(
                    R.id.fragment_container,
                    containedFragment
            )
        }
    }

    protected abstract val containedFragment: TFragment
}
