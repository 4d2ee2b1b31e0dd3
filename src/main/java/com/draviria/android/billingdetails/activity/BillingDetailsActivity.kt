/*
 * Hosts the saved billing details screen. On creation it places the saved-list fragment, tagged
 * with the profile source, in its container. It sets the toolbar title whenever the options menu
 * is prepared. Back presses go first to the picker helper and fall through to the activity's own
 * back handling only when the picker does not consume them.
 */
package com.draviria.android.billingdetails.activity

import android.os.Bundle
import android.view.Menu
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.view.toolbar.ToolbarActivity
import com.draviria.android.billingdetails.fragment.SavedBillingDetailsListFragment
import com.draviria.android.billingdetails.viewmodel.BillingDetailsContainerViewModel
import com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListViewModel
import com.draviria.android.core.helper.PickerHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivityBillingDetailsContainerBinding
import com.evtevia.skypicker.extension.showContainerFragment
import com.evtevia.skypicker.logging.event.model.enums.Source
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import kotlin.LazyThreadSafetyMode

class BillingDetailsActivity : ToolbarActivity<ActivityBillingDetailsContainerBinding>(R.layout.activity_billing_details_container)  {

    /**
     * Created on first access from the launching intent's extras, or from an empty bundle when
     * there are none. This way the state view model always receives a non-null initial state. NONE
     * means there is no locking for concurrent first access.
     */
    private val containerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<BillingDetailsContainerViewModel>(state = { intent?.extras ?: Bundle() })
    }

    private val activityScope = getActivityScope()
    /**
     * Resolved from the activity scope only when it is first needed, which in this class is the
     * first back press.
     */
    private val pickerHelper  by lazy(LazyThreadSafetyMode.NONE) { activityScope.get<PickerHelper>() }

    override val viewModel get() = containerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showContainerFragment(
            SavedBillingDetailsListFragment.newInstance(
                SavedBillingDetailsListViewModel.Arguments(Source.PROFILE)
            )
        )
    }

    override fun onBackPressed() {
        // A true result means the picker handled the back press, so onBack is skipped.
        if (pickerHelper.onBack()) return
        onBack(false)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        toolbarHelper.setTitle(R.string.mobile_saved_billing_billing_details_title)
        return super.onPrepareOptionsMenu(menu)
    }
}
