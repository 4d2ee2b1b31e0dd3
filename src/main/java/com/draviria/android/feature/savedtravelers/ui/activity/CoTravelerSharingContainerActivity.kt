/*
 * Hosts the co-traveler sharing flow as a single-fragment container activity. On first creation it
 * places a CoTravelerSharingFragment into the shared container layout and passes it the linking
 * token read from the view model's arguments. The view model comes from Koin and is handed to
 * BaseActivity through the overridden property.
 */
package com.draviria.android.feature.savedtravelers.ui.activity

import android.os.Bundle
import androidx.fragment.app.commit
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.shared.uiview.databinding.ActivityContainerBinding
import com.draviria.android.feature.savedtravelers.ui.fragment.CoTravelerSharingFragment
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingContainerViewModel
import com.draviria.android.shared.ui.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CoTravelerSharingContainerActivity : BaseActivity<ActivityContainerBinding>(R.layout.activity_container) {

    /**
     * Koin resolves this lazily on first access, which here happens while building the fragment.
     */
    override val viewModel: CoTravelerSharingContainerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only add the fragment on first creation; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // Using replace rather than add swaps out any fragment already in the container
                // instead of stacking a second one.
                replace(
                    R.id.fragment_container,
                    CoTravelerSharingFragment.newInstance(viewModel.arguments.linkingToken),
                )
            }
        }
    }
}
