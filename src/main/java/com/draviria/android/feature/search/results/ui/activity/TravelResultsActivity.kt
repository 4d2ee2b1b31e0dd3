/*
 * Hosts the search results screens in one fragment container. On a fresh start it adds a root
 * results fragment built from the deserialized launch arguments. Later results screens and detail
 * screens replace that fragment and are pushed onto the back stack. A back press callback finishes
 * the activity with its exit transition, but it is enabled only while the back stack is empty.
 */
package com.draviria.android.feature.search.results.ui.activity

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit

import com.draviria.android.feature.search.detail.api.di.ISearchDetailNavContracts
import com.draviria.android.feature.search.filtertags.api.di.ResultsType
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.databinding.ActivityTravelResultsBinding
import com.draviria.android.feature.search.results.ui.fragment.MainResultsFragment
import com.draviria.android.feature.search.results.ui.viewmodel.ContainerResultsViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.MainResultsViewModel
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.ui.view.base.BaseActivity
import com.draviria.android.shared.ui.view.extension.addBackPressCallback
import com.draviria.android.shared.ui.view.extension.setMaterialTransitions

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class TravelResultsActivity :
    BaseActivity<ActivityTravelResultsBinding>(R.layout.activity_travel_results) {

    override val viewModel: ContainerResultsViewModel by stateViewModel()

    private val searchDetailNavContracts: ISearchDetailNavContracts by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on a fresh start. After recreation, the fragment manager restores the existing
        // fragments, so adding the root again would create a duplicate.
        if (savedInstanceState == null) {
            showResults()
        }

        // Runs on every creation, including recreation, because the back stack listener and back
        // press callback are registered anew each time.
        setupNavigation()
    }

    private fun setupNavigation() {
        // Emits true while the back stack is empty, so back press finishes the activity only then.
        val backStackCountFlow = callbackFlow {
            val listener = FragmentManager.OnBackStackChangedListener {
                // The check is repeated on every back stack change. For example, after
                // showNextResults pushes one entry the count is 1 and false is sent; popping that
                // entry sends true again.
                trySend(supportFragmentManager.backStackEntryCount == BACK_STACK_ROOT_COUNT)
            }
            // Sends the initial state before any change happens, so the callback is enabled
            // correctly from the start.
            trySend(supportFragmentManager.backStackEntryCount == BACK_STACK_ROOT_COUNT)
            supportFragmentManager.addOnBackStackChangedListener(listener)
            // Removes the listener when collection stops, so it does not outlive the flow.
            awaitClose { supportFragmentManager.removeOnBackStackChangedListener(listener) }
        }

        addBackPressCallback(enabledFlow = backStackCountFlow) {
            finishAfterTransition()
        }

        setMaterialTransitions(binding.root)
    }

    private fun showResults() {
        val arguments = viewModel.deserializeArguments()
        val source = arguments.source

        val fragment = MainResultsFragment.newInstance(
            MainResultsViewModel.Arguments(
                requiredAction = arguments.requiredAction,
                source = source,
                travelParams = arguments.travelParams,
                sharedItineraryId = arguments.sharedItineraryId
            )
        )

        supportFragmentManager.commit {
            // The root fragment is added without addToBackStack. It can never be popped, and the
            // back stack count stays 0 while it is the only fragment.
            add(R.id.fragment_container, fragment, "$RESULTS_FRAGMENT_TAG $source")
        }
    }

    fun showNextResults(
        travelParams: TravelParams,
        resultsType: ResultsType,
        previousBanner: IBanner? = null
    ) {
        // The tag includes the results type, so each pushed results screen gets its own back stack
        // entry name.
        val fragmentTag = "$RESULTS_FRAGMENT_TAG $resultsType"
        val fragment = MainResultsFragment.newInstance(
            arguments = MainResultsViewModel.Arguments(
                isBackable = true,
                previousBanner = previousBanner,
                resultsType = resultsType,
                travelParams = travelParams
            )
        )

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container, fragment, fragmentTag)
            // Because the replace is pushed onto the back stack, a back press pops it and restores
            // the previous fragment. The count rises above zero, which disables the finishing
            // callback.
            addToBackStack(fragmentTag)
        }
    }

    /**
     * The detail fragment comes from the detail feature's navigation contract. It is pushed the
     * same way as the next results screens.
     */
    fun showResultDetail(detail: ISearchDetailNavContracts.Detail) {
        val detailFragment = searchDetailNavContracts.createDetail(detail)

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container, detailFragment, DETAIL_FRAGMENT_TAG)
            addToBackStack(DETAIL_FRAGMENT_TAG)
        }
    }

    companion object {

        /**
         * The back stack count when only the root results fragment is showing, since the root is
         * never added to the back stack.
         */
        private const val BACK_STACK_ROOT_COUNT = 0
        private const val RESULTS_FRAGMENT_TAG = "TravelResultsFragment"
        private const val DETAIL_FRAGMENT_TAG = "TravelResultDetailFragment"
    }
}
