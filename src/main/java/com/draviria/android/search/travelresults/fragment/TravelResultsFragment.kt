/*
 * Shows the travel results list and its filter tag row, and implements ITravelResultsView so that
 * calls on that interface update the bound views. setupViews sends clicks, swipes and banner
 * actions from the adapter and tag layout to the view model, except the fly-to-campaign "find out
 * more" action, which opens a web page directly. Result detail, the cars form and back navigation
 * are passed to the hosting activity. Pickers are shown through the base class's showPicker or
 * through PickerHelper. The highlighter the adapter shares is saved and restored with the instance
 * state.
 */
package com.draviria.android.search.travelresults.fragment

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.databinding.OnRebindCallback
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.search.fragment.OnTagClickListener
import com.draviria.android.search.picker.fragment.FilterTagPickerHostFragment
import com.draviria.android.search.picker.fragment.PriceAlertPickerFragment
import com.draviria.android.search.picker.viewmodel.PriceAlertPickerViewModel
import com.draviria.android.search.traveldetail.viewmodel.TravelResultDetailViewModel
import com.draviria.android.search.travelresults.activity.TravelResultsActivity
import com.draviria.android.search.travelresults.adapter.TravelResultsAdapter
import com.draviria.android.search.travelresults.restrictions.fragment.RestrictionsDialogFragment
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsDialogViewModel
import com.draviria.android.search.travelresults.viewholder.NomadBannerViewHolder
import com.draviria.android.search.travelresults.viewholder.TravelResultViewHolder
import com.draviria.android.search.travelresults.viewholder.TravelTipBannerViewHolder
import com.draviria.android.search.travelresults.viewmodel.IResultVisual
import com.draviria.android.search.travelresults.viewmodel.ITravelResultsView
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.draviria.android.search.viewholder.AddBagsBannerViewHolder
import com.draviria.android.search.viewholder.FlyToCampaignBannerViewHolder
import com.draviria.android.search.viewmodel.TagVisual
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.activity.base.BaseActivity
import com.evtevia.skypicker.adapter.NewItemsHighlighter
import com.evtevia.skypicker.databinding.FragmentTravelResultsBinding
import com.evtevia.skypicker.extension.hideKeyboard
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.setVisible
import com.evtevia.skypicker.extension.smoothScrollFastInSlowOut
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.Single

class TravelResultsFragment :
    FilterTagPickerHostFragment<ITravelResultsView, TravelResultsViewModel, FragmentTravelResultsBinding>(),
    ITravelResultsView {

    /**
     * Resolved from the activity scope on every read, so it needs an attached activity whenever it
     * is used.
     */
    private val navigationHelper: NavigationHelper by NavigationHelperInjector()
    private val pickerHelper: PickerHelper by PickerHelperInjector()

    /**
     * This single instance is handed to the adapter and also saved and restored by the fragment,
     * so both work on the same state.
     */
    private val newItemsHighlighter: NewItemsHighlighter<IResultVisual, TravelResultViewHolder> by lazy {
        NewItemsHighlighter<IResultVisual, TravelResultViewHolder>()
    }

    /**
     * The first read also sets the list's layout manager and adapter, so it needs binding;
     * setupViews makes that first read right after super.onCreateView.
     */
    private val resultsAdapter: TravelResultsAdapter by lazy {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val adapter = TravelResultsAdapter(resources, layoutManager, newItemsHighlighter)
        with(binding.resultsList) {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
        adapter
    }

    /**
     * Kept as one instance so the tag layout always gets the same listener; the keyboard is hidden
     * only when an activity is attached.
     */
    private val onTagClickListener = object : OnTagClickListener {
        override fun onTagClicked(tagClickEvent: OnTagClickListener.TagClickEvent) {
            viewModel.onTagClicked(tagClickEvent)
            activity?.hideKeyboard()
        }
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
        ViewModelBindingConfig(R.layout.fragment_travel_results, requireContext())

    /*
     *  region: ITravelResultsView implementation
     */

    override fun back(reopenParentView: Boolean) {
        (activity as BaseActivity<*, *, *>).onBack(reopenParentView)
    }

    /**
     * segmentCount is stored on the adapter as sectorCount before the list is replaced.
     */
    override fun setResults(results: List<IResultVisual>, segmentCount: Int, shimmer: Boolean) {
        binding.resultsList.setVisible(true)
        binding.resultsList.setShimmerVisible(shimmer)
        resultsAdapter.sectorCount = segmentCount
        resultsAdapter.setResults(results)
    }

    /**
     * The result list and the tag row are locked and unlocked together.
     */
    override fun setResultsTouchable(canTouch: Boolean) {
        binding.resultsList.setTouchEnabled(canTouch)
        binding.filterTagLayout.setTouchEnabled(canTouch)
    }

    override fun setFilterTags(visualTags: List<TagVisual>, shimmer: Boolean) {
        binding.filterTagLayout.setShimmerVisible(shimmer)
        binding.filterTagLayout.updateViews(visualTags)
        // Resets the tag row to its start after the tags are replaced, so the user doesn't see a
        // new tag list at an old scroll offset.
        binding.filterTagLayout.scrollTo(0, 0)
    }

    /**
     * If the host is null or not a TravelResultsActivity, this call does nothing; the same holds
     * for showResultDetail and hideResultDetail.
     */
    override fun showCarsFormFragment() {
        (activity as? TravelResultsActivity)?.showCarsFormFragment()
    }

    override fun showPriceAlertOverlay(arguments: PriceAlertPickerViewModel.Arguments): Single<PriceAlertPickerViewModel> =
        PriceAlertPickerFragment.newInstance(arguments)
            .let { fragment ->
                // Reuses an already shown picker fragment, otherwise shows the new one
                showPicker(fragment)
            }

    override fun showResultDetail(arguments: TravelResultDetailViewModel.Arguments) {
        (activity as? TravelResultsActivity)?.showResultDetail(arguments)
    }

    override fun hideResultDetail() {
        (activity as? TravelResultsActivity)?.hideResultDetail()
    }

    override fun selectItem(position: Int) {
        resultsAdapter.selectItem(position)
    }

    /**
     * Unlike showPriceAlertOverlay, this goes straight to PickerHelper and returns no result to
     * the caller.
     */
    override fun showRestrictionsDialog(arguments: RestrictionsDialogViewModel.Arguments) {
        val fragment = RestrictionsDialogFragment.newInstance(arguments)
        pickerHelper.showPicker(fragment)
    }

    /**
     * Uses the smoothScrollFastInSlowOut extension to reach the target position instead of jumping
     * there.
     */
    override fun scrollResultsTo(position: Int) {
        binding.resultsList.smoothScrollFastInSlowOut(position, 10)
    }

    /*
     *  endregion
     */

    /*
     * region: BaseFragment methods
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first creation there is nothing to restore, so the highlighter starts empty.
        if (savedInstanceState != null) {
            newItemsHighlighter.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // setupViews reads binding and resultsAdapter, so it runs only after super.onCreateView
        // has produced the view.
        setupViews()
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate, which uses the same bundle.
        newItemsHighlighter.onSaveInstanceState(outState)
    }

    /*
     * endregion
     */

    private fun setupViews() {
        // Wires all view callbacks; it is called once per created view from onCreateView.
        binding.filterTagLayout.onTagClickListener = onTagClickListener

        with(resultsAdapter) {
            addBagsClickListener = object : AddBagsBannerViewHolder.AddBagsBannerClickListener {
                override fun onCloseButtonClick() {
                    viewModel.onAddBagsBannerCloseClicked()
                }

                override fun onShowResultsButtonClick() {
                    viewModel.onAddBagsBannerOpenClicked()
                }
            }
            noResultsActionClickListener = { viewModel.onNoResultsActionClick() }
            resultClickListener = { viewModel.onResultClick(it) }
            newTopItemsAddedListener = { viewModel.onUnseenTopResultsAdded(it) }
            carRentalClickListener = { viewModel.onCarRentalClick() }
            priceAlertClickListener = { viewModel.onPriceAlertResultClick() }
            travelRestrictionsClickListener = { viewModel.onTravelRestrictionsClick() }
            flyToCampaignClickListener = object : FlyToCampaignBannerViewHolder.ClickListener {

                override fun onClose() {
                    viewModel.onFlyToCampaignBannerClosed()
                }

                override fun onFindOutMore() {
                    // Chooses the page from the current locale and opens it through
                    // NavigationHelper, bypassing the view model.
                    val page = getWebViewPageForFlyToCampaign()
                    navigationHelper.showWebView(page)
                }
            }
            nomadBannerClickListener = object : NomadBannerViewHolder.NomadBannerClickListener {

                override fun onCloseButtonClick() {
                    viewModel.onCloseNomadBannerButtonClick()
                }

                override fun onShowResultsButtonClick() {
                    viewModel.onNomadBannerClicked()
                }
            }
            travelTipBannerClickListener = object : TravelTipBannerViewHolder.TravelTipClickListener {

                override fun onCloseButtonClick() {
                    viewModel.onCloseTravelTipButtonClick()
                }

                override fun onShowResultsButtonClick() {
                    viewModel.onTravelTipClicked()
                }
            }
        }

        // Set on the same adapter as the listeners above; swipes report the result id and the
        // sector index.
        resultsAdapter.resultSectorSwipedListener = { id: String, sectorIndex: Int ->
            viewModel.onSectorSwiped(id, sectorIndex)
        }
        // The floating button tells the view model that the user wants to see the unseen top
        // results.
        binding.topResultsExpandedFab.setOnClickListener {
            viewModel.onUnseenTopResultsButtonClicked()
        }

        binding.resultsList.setHasFixedSize(true)

        // Only on API levels above LOLLIPOP: before each data binding rebind, a delayed transition
        // is started so that the binding's changes animate.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val transitionListener = object : OnRebindCallback<FragmentTravelResultsBinding>() {
                override fun onPreBind(binding: FragmentTravelResultsBinding): Boolean {
                    val root = binding.root as ViewGroup
                    // The slide comes from the top and targets only the floating button;
                    // excludeChildren keeps the root's child views out of the transition.
                    val slidingTransition = Slide(Gravity.TOP).apply {
                        excludeChildren(binding.root.id, true)
                        addTarget(binding.topResultsExpandedFab)
                    }

                    TransitionManager.beginDelayedTransition(root, slidingTransition)

                    // The base OnRebindCallback returns true, which lets the rebind go ahead.
                    return super.onPreBind(binding)
                }
            }
            binding.addOnRebindCallback(transitionListener)
        }
    }

    /**
     * For example, a locale language of "it" or "IT" gives FLY_TO_CAMPAIGN_IT, and "de" or "en"
     * gives FLY_TO_CAMPAIGN_ENG.
     */
    private fun getWebViewPageForFlyToCampaign(): WebViewPage =
        if (isItalian()) WebViewPage.FLY_TO_CAMPAIGN_IT else WebViewPage.FLY_TO_CAMPAIGN_ENG

    /**
     * The comparison ignores case, so only the language code counts and the country part of the
     * locale is not checked.
     */
    private fun isItalian(): Boolean =
        resources.locale.language.equals("it", ignoreCase = true)

    companion object {

        // The arguments are attached to the new fragment through putArguments.
        fun newInstance(arguments: TravelResultsViewModel.Arguments): TravelResultsFragment =
            TravelResultsFragment().putArguments(arguments)
    }
}
