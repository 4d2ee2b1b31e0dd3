/*
 * Hosts HelpdeskMessagesFragment under a toolbar. Its view model is built from the launching
 * intent's extras, or an empty Bundle when there are none, and it supplies the arguments for the
 * inner fragment.
 */
package com.draviria.android.helpdesk.activity

import android.os.Bundle
import android.view.Menu
import com.draviria.android.architecture.view.toolbar.ToolbarActivity
import com.draviria.android.helpdesk.fragment.HelpdeskMessagesFragment
import com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesContainerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivityHelpdeskContainerBinding
import com.evtevia.skypicker.extension.showContainerFragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class HelpdeskMessagesContainerActivity : ToolbarActivity<ActivityHelpdeskContainerBinding>(R.layout.activity_helpdesk_container) {

    /**
     * The view model is created on first access with no synchronisation; onCreate is the first
     * place that touches it.
     */
    override val viewModel: HelpdeskMessagesContainerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val args = intent?.extras
        getStateViewModel<HelpdeskMessagesContainerViewModel>(state = { args ?: Bundle() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation where savedInstanceState is non-null.
        showContainerFragment(HelpdeskMessagesFragment.newInstance(viewModel.getInnerFragmentArguments()))
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The title is set each time the menu is prepared rather than once in onCreate.
        toolbarHelper.setTitle(R.string.mobile_helpdesk_messages_helpdesk_title)
        return super.onPrepareOptionsMenu(menu)
    }
}
