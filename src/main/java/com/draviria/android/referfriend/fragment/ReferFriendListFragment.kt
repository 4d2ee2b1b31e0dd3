/*
 * Shows the user's invitations and credits in a swipe-to-refresh list. View states from the view
 * model switch between the swipe spinner, used while refreshing, and the adapter's loading state,
 * and Loaded clears both. The adapter is built in onCreateView before the refresh and see-more
 * listeners are attached to it. Credit and invitation observers are added in onViewCreated, so the
 * adapter exists before any LiveData value arrives. Swipe refreshes and see-more taps are passed
 * back to the view model.
 */
package com.draviria.android.referfriend.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.view.toolbar.ToolbarFragment
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.referfriend.viewmodel.ReferFriendListViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.referfriend.ReferFriendListAdapter
import com.evtevia.skypicker.databinding.FragmentReferFriendListBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class ReferFriendListFragment: ToolbarFragment<FragmentReferFriendListBinding>(R.layout.fragment_refer_friend_list) {

    override val viewModel by stateViewModel<ReferFriendListViewModel>()

    private val resourcesHelper: ResourcesHelper by inject()

    /**
     * Assigned in setupViews during onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var referFriendListAdapter: ReferFriendListAdapter

    override fun onViewStateChanged(viewState: ViewState) {
        // The when statement takes the first match, so Refreshing is tested before the general
        // Loading case and drives only the swipe spinner.
        when (viewState) {
            is ReferFriendListViewModel.ReferFriendViewState.Refreshing -> {
                setRefreshing(true)
            }
            is ViewState.Loading -> {
                setLoading(true)
            }
            is ViewState.Loaded -> {
                setRefreshing(false)
                setLoading(false)
            }
            else -> {
                // Any other state falls back to the base fragment's handling.
                super.onViewStateChanged(viewState)
            }
        }
    }

    private fun setupObservers() {
        viewModel.credits.observe(viewLifecycleOwner, Observer {
            referFriendListAdapter.setCredits(it)
        })
        viewModel.invitations.observe(viewLifecycleOwner, Observer {
            referFriendListAdapter.setFriends(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // setupViews must run before setupListeners, because the listeners attach to
        // referFriendListAdapter, which setupViews assigns.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            setupViews()
            setupListeners()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The toolbar title is set again each time the options menu is prepared.
        toolbarHelper.setTitle(R.string.mobile_refer_friend_your_invitations_header)
    }

    private fun setupViews() {
        with(binding) {
            referFriendSwipeRefreshContainer.setColorSchemeResources(R.color.product_normal)
            with(referFriendRecyclerView) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@ReferFriendListFragment.context)
                referFriendListAdapter = ReferFriendListAdapter(resourcesHelper)
                adapter = referFriendListAdapter
            }
        }
    }

    private fun setupListeners() {
        with(binding) {
            referFriendSwipeRefreshContainer.setOnRefreshListener {
                // Blocks further swipes at once, and setRefreshing(false) re-enables them when
                // Loaded arrives.
                referFriendSwipeRefreshContainer.isEnabled = false
                viewModel.onRefreshData()
            }
            referFriendListAdapter.setOnSeeMoreClickListener {
                viewModel.onSeeMoreClick()
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        referFriendListAdapter.setLoading(isLoading)
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        with(binding) {
            referFriendSwipeRefreshContainer.isRefreshing = isRefreshing
            // The swipe gesture stays disabled while refreshing, so a second pull cannot start
            // another refresh.
            referFriendSwipeRefreshContainer.isEnabled = !isRefreshing
        }
    }

    companion object {

        fun newInstance(): ReferFriendListFragment {
            return ReferFriendListFragment()
        }
    }
}
