/*
 * Shows the baggage bundles for either cabin or checked baggage, lets the user tick one, and turns
 * the view model's navigation actions into web views. The view model's visual LiveData drives the
 * screen. On each emission the bundle rows are rebuilt only if the bundle list changed, and then
 * expansion, the show-more label and the airport-rules note are applied. Selection flows both
 * ways: ticking a row unchecks its siblings and reports the bundle's index, while the stored
 * selection is pushed back onto the rows on the first emission and on each refresh action. Rows
 * after the fourth start hidden until the visual is marked expanded.
 */
package com.draviria.android.baggage.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.OnRebindCallback
import androidx.lifecycle.Observer
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.baggage.model.ui.BaggageBundleVisual
import com.draviria.android.baggage.model.ui.BaggageVisual
import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel
import com.draviria.android.baggage.widget.view.BaggageBundleView
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBaggagePickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.removeHtml
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import java.util.Locale

class BaggagePickerFragment : PickerBaseFragment<FragmentBaggagePickerBinding>(
    R.layout.fragment_baggage_picker
) {

    /**
     * Built on first access from the fragment's arguments, or from an empty Bundle when none were
     * set; NONE skips locking, so first access is expected on a single thread.
     */
    override val viewModel: BaggagePickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<BaggagePickerViewModel>(null, { arguments ?: Bundle() })
    }
    /**
     * Looked up in the activity scope on every read instead of being cached in a field.
     */
    private val navigationHelper: NavigationHelper
        get() = getActivityScope().get()

    companion object {

        // The arguments go into the fragment's Bundle, which the lazy viewModel later passes on,
        // so they survive recreation.
        fun newInstance(arguments: BaggagePickerViewModel.Arguments): BaggagePickerFragment {
            return BaggagePickerFragment().apply { putArguments(arguments) }
        }
    }

    private fun observeVisual() {
        viewModel.visual.observe(
            viewLifecycleOwner,
            Observer { baggageVisual: BaggageVisual ->
                setupBundles(baggageVisual)
                // Runs after setupBundles so that expansion acts on the rows just inflated; a
                // rebuild hides rows past the fourth again, and this call shows them again when
                // the list is expanded.
                setupExpandedBundles(baggageVisual)
                setupButton(baggageVisual)
                setupWarnings(baggageVisual)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle()
        observeVisual()
        // Applies the stored selection once. Later re-application comes through
        // RefreshSelectedAction.
        observeSelected()
        initButtonsAnimations()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast is unchecked, so any other BaseNavigationAction type throws ClassCastException.
        when (val action = baseAction as BaggagePickerViewModel.NavigationAction) {
            is BaggagePickerViewModel.NavigationAction.OpenUrlAction -> openWebViewWithUrl(action)
            BaggagePickerViewModel.NavigationAction.RefreshSelectedAction -> refreshSelected()
            is BaggagePickerViewModel.NavigationAction.OpenLearnMoreAction -> openLearnMore()
            BaggagePickerViewModel.NavigationAction.OpenDisabledInMmbAction -> openWebView(
                WebViewPage.DISABLED_BAGS_IN_MMB
            )
            BaggagePickerViewModel.NavigationAction.OpenAirportRulesAction -> openAirportRules()
        }
    }

    private fun observeSelected() {
        viewModel.selectedBaggage.observeOnce { refreshSelected() }
    }

    private fun refreshSelected() {
        // With no selection, id is null, so the only row that can match is one whose visual or
        // index is null.
        val id = when (viewModel.arguments.pickerMode) {
            BaggagePickerViewModel.PickerMode.CABIN_BAGGAGE -> viewModel.selectedBaggage.value?.handBags?.index
            BaggagePickerViewModel.PickerMode.CHECKED_BAGGAGE -> viewModel.selectedBaggage.value?.holdBags?.index
        }
        val baggageView = binding.baggageList.baggageViews.firstOrNull { baggageView ->
            baggageView.baggageBundleVisual?.index == id
        }
        // A selected bundle hidden behind "show more" expands the list
        baggageView?.takeIf {
            baggageView.setChecked(true)
            baggageView.isGone
        }?.run {
            viewModel.expandBaggage()
        }
    }

    private fun initButtonsAnimations() {
        binding.addOnRebindCallback(
            object : OnRebindCallback<FragmentBaggagePickerBinding>() {
                override fun onPreBind(binding: FragmentBaggagePickerBinding): Boolean {
                    // Runs before every rebind of the binding, only on API 21 and above, and then
                    // lets the rebind go ahead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) animateButtons(
                        binding.closeButton,
                        binding.saveButton,
                        binding.buttonsLayout
                    )
                    return super.onPreBind(binding)
                }
            }
        )
    }

    private fun setupBundles(baggageVisual: BaggageVisual) {
        inflateViews(baggageVisual.baggageBundles)
    }

    private fun inflateViews(bundles: List<BaggageBundleVisual>) {
        // The list comparison goes element by element, so an identical emission keeps the existing
        // rows and their checked state. Any difference removes every row, and its checked state is
        // lost until refreshSelected runs again.
        if (bundles == binding.baggageList.baggageViews.map { it.baggageBundleVisual }) return
        binding.baggageList.removeAllViews()
        bundles.forEachIndexed { index, bundle ->
            binding.baggageList.addView(
                inflateBaggageView(bundle, index),
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Every row, including the first, gets the medium margin above it.
                    topMargin = resources.getDimension(R.dimen.margin_medium).toInt()
                }
            )
        }
    }

    private fun inflateBaggageView(bundle: BaggageBundleVisual, index: Int): BaggageBundleView {
        return BaggageBundleView(requireContext()).apply {
            baggageBundleVisual = bundle
            onCheckedChangeListener = BaggageBundleView.OnCheckedChangeListener { view, isChecked ->
                view.takeIf { isChecked }?.apply {
                    uncheckOthers(this)
                    viewModel.onBaggageSelected(view.baggageBundleVisual?.index)
                }
            }
            // The index is the row's position, not the bundle's own index. Positions 0 to 3 stay
            // visible, so with six bundles the rows at positions 4 and 5 start hidden.
            if (index > 3) isGone = true
        }
    }

    private fun setupExpandedBundles(baggageVisual: BaggageVisual) {
        baggageVisual.takeIf { it.isBaggageExpanded }?.run {
            expandBaggageBundles()
        }
    }

    private fun expandBaggageBundles() {
        // Only ever shows rows. Hiding them again happens only when inflateViews rebuilds the
        // list.
        binding.baggageList.baggageViews.forEach { it.isVisible = true }
    }

    private fun setupButton(baggageVisual: BaggageVisual) {
        baggageVisual.takeIf { it.isShowMoreVisible }?.run {
            // When show-more isn't visible, the button keeps whatever text it had.
            setShowMoreText(baggageVisual.getShowMoreCount())
        }
    }

    private fun setupWarnings(baggageVisual: BaggageVisual) {
        // The text is filled in only when the note applies, and the places are joined with the
        // default ", " separator.
        baggageVisual.takeIf { it.isAirportRulesNoteVisible() }?.run {
            binding.airportRulesNote.text =
                resources.getString(
                    R.string.common_special_airport_baggage_rules,
                    "",
                    baggageVisual.airportRulesPlaces.joinToString()
                ).removeHtml()
        }
    }

    private fun setTitle() {
        val titleRes = when (viewModel.arguments.pickerMode) {
            BaggagePickerViewModel.PickerMode.CABIN_BAGGAGE -> R.string.mobile_booking_baggage_cabin_baggage_title
            BaggagePickerViewModel.PickerMode.CHECKED_BAGGAGE -> R.string.mobile_booking_baggage_checked_baggage_title
        }
        // Lowercasing and then capitalising with Locale.ROOT gives "CABIN BAGGAGE" → "Cabin
        // baggage", so the result doesn't depend on the device language.
        binding.titleTextView.text =
            resources.getString(titleRes).lowercase(Locale.ROOT).capitalize(Locale.ROOT)
    }

    private fun setShowMoreText(count: Int) {
        binding.showMoreButton.text =
            resources.getString(R.string.mobile_booking_baggage_show_more_bundles, count)
    }

    private fun openAirportRules() {
        val title = resources.getString(R.string.common_special_airport_baggage_rules_title)
        val url = "https://www.dubaiairports.ae/before-you-fly/baggage/baggage-regulations"
        // The title comes from resources, and the address is fixed here rather than taken from the
        // view model.
        navigationHelper.showWebView(title, url)
    }

    private fun openWebViewWithUrl(action: BaggagePickerViewModel.NavigationAction.OpenUrlAction) {
        navigationHelper.showWebView(action.title, action.url)
    }

    private fun openLearnMore() {
        openWebView(
            when (viewModel.arguments.pickerMode) {
                BaggagePickerViewModel.PickerMode.CABIN_BAGGAGE -> WebViewPage.CABIN_BAGGAGE
                BaggagePickerViewModel.PickerMode.CHECKED_BAGGAGE -> WebViewPage.CHECKED_BAGGAGE
            }
        )
    }

    private fun openWebView(@Suppress("SameParameterValue") webViewPage: WebViewPage) =
        navigationHelper.showWebView(webViewPage)

    private fun uncheckOthers(view: BaggageBundleView) {
        (view.parent as LinearLayout)
            .baggageViews
            .filterNot { it == view }
            .forEach { it.setChecked(false) }
    }

    private val LinearLayout.baggageViews: List<BaggageBundleView>
        get() = ArrayList<BaggageBundleView>().apply {
            for (i in 0 until childCount) add(getChildAt(i) as BaggageBundleView)
        }
}
