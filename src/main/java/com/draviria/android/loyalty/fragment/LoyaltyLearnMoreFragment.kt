/*
 * Shows a loyalty explanation followed by a tappable "learn more" phrase, and opens the loyalty
 * landing web page when that phrase is tapped. A tap goes to the view model. The view model
 * answers with a navigation action, which onNavigationAction turns into a web view call.
 */
package com.draviria.android.loyalty.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.loyalty.viewmodel.LoyaltyLearnMoreViewModel
import com.draviria.android.util.extension.highlightPattern
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoyaltyLearnMoreBinding
import com.evtevia.skypicker.extension.setLinkedText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class LoyaltyLearnMoreFragment :
    PickerBaseFragment<FragmentLoyaltyLearnMoreBinding>(R.layout.fragment_loyalty_learn_more) {

    companion object {
        fun newInstance() = LoyaltyLearnMoreFragment()
    }

    private val resourcesHelper: ResourcesHelper by inject()

    // Resolved from the activity scope on every access
    private val navigationHelper: NavigationHelper get() = getActivityScope().get()

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so first access must come from a single thread.
     * newInstance sets no arguments, so the saved state falls back to an empty Bundle.
     */
    override val viewModel: LoyaltyLearnMoreViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<LoyaltyLearnMoreViewModel>(state = { arguments ?: Bundle() })
    }

    /**
     * The description is set only after the base class returns the view, because setDescription
     * reads binding.description.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        Timber.d("onCreateView()")
        return super.onCreateView(inflater, container, state).also {
            setDescription()
        }
    }

    /**
     * Any other action type makes the cast throw. Calling exhaustive makes the when an expression,
     * so a new NavigationAction subtype fails to compile until it is handled here.
     */
    override fun onNavigationAction(action: BaseNavigationAction) {
        when (action as LoyaltyLearnMoreViewModel.NavigationAction) {
            LoyaltyLearnMoreViewModel.NavigationAction.LearnMoreAction ->
                navigationHelper.showWebView(WebViewPage.LOYALTY_LANDING_PAGE)
        }.exhaustive
    }

    /**
     * The "learn more" string is the pattern passed to highlightPattern, so the phrase appended
     * after the space becomes the link.
     */
    private fun setDescription() {
        val learnMore = resourcesHelper.getString(R.string.mobile_mmb_my_compass_learn_more_button_learn_more)
        val text = "${resourcesHelper.getString(R.string.mobile_mmb_my_compass_learn_more_text_compass_explanation)} $learnMore"

        val primaryColor = resourcesHelper.getColor(R.color.orbit_product_normal)
        val pressedColor = resourcesHelper.getColor(R.color.orbit_product_normal_active)

        // The click only notifies the view model, and navigation follows through
        // onNavigationAction.
        binding.description.setLinkedText(text.highlightPattern(learnMore, View.OnClickListener {
            viewModel.onLearnMoreClicked()
        }, {
            color(primaryColor, pressedColor)
            underline()
        }))
    }
}
