/*
 * Hosts the saved-travelers list fragment inside a toolbar screen. The view model is built with
 * the intent extras as its saved state, and its innerFragmentArguments go to the fragment that is
 * created in onCreate. Back presses go first to the activity-scoped PickerHelper, and the toolbar
 * title is set each time the options menu is prepared.
 */
package com.draviria.android.savedtravelers.activity

import android.os.Bundle
import android.view.Menu
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.view.toolbar.ToolbarActivity
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.savedtravelers.fragment.SavedTravelersListFragment
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersContainerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivitySavedTravelersContainerBinding
import com.evtevia.skypicker.extension.showContainerFragment
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class SavedTravelersContainerActivity : ToolbarActivity<ActivitySavedTravelersContainerBinding>(R.layout.activity_saved_travelers_container) {

    override val viewModel: SavedTravelersContainerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // If the activity was started without extras, an empty Bundle is passed, so the view model
        // always receives a state.
        getStateViewModel<SavedTravelersContainerViewModel>(state = { intent?.extras ?: Bundle() })
    }

    private val activityScope = getActivityScope()
    private val pickerHelper: PickerHelper by lazy(LazyThreadSafetyMode.NONE) {
        activityScope.get<PickerHelper>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showContainerFragment(SavedTravelersListFragment.newInstance(viewModel.innerFragmentArguments))
    }

    override fun onBackPressed() {
        // When the picker consumes the back press by returning true, the activity stays open.
        if (pickerHelper.onBack()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        toolbarHelper.setTitle(R.string.mobile_saved_traveler_travelers_title)
        return super.onPrepareOptionsMenu(menu)
    }
}
