/*
 * Hosts the search results Compose screen and manages a separate lifecycle registry that tracks
 * whether a feedback form dialog is covering it. In onCreate the fragment registers a
 * fragment-attach listener on the activity's fragment manager and moves the registry to CREATED;
 * onDestroy marks it DESTROYED and removes the listener. The listener puts an observer on each
 * attached CommonPickerDialog; when one showing a FeedbackFormFragment starts, the registry is
 * stopped, and it is started again when that dialog is destroyed. The registry and the fragment
 * managers are handed to MainResultsScreen. A promo code dialog may be shown when the view is
 * created.
 */
package com.draviria.android.feature.search.results.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draviria.android.feature.promocode.api.ICreatePromoCodeDialogUseCase
import com.draviria.android.feature.promocode.api.PromoCodeDialog
import com.draviria.android.feature.search.results.api.domain.RequiredAction
import com.draviria.android.feature.search.results.ui.screens.MainResultsScreen
import com.draviria.android.feature.search.results.ui.viewmodel.MainResultsViewModel
import com.draviria.android.feature.search.ui.ComposeFragmentViewBinding
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.extension.setFragmentContent
import com.draviria.android.shared.ui.view.base.BaseFragment
import com.draviria.android.shared.ui.view.base.picker.CommonPickerDialog
import com.draviria.android.shared.ui.view.extension.backAwareNavigateUp
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.extension.setMaterialTransitions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class MainResultsFragment : BaseFragment<ComposeFragmentViewBinding>(0) {
    companion object {
        /**
         * The arguments are stored on the fragment, and the view model reads them back as
         * viewModel.arguments.
         */
        fun newInstance(arguments: MainResultsViewModel.Arguments): MainResultsFragment {
            return MainResultsFragment().putArguments(arguments)
        }
    }

    override val viewModel: MainResultsViewModel by stateViewModel()

    private val createPromoCodeDialogUseCase by inject<ICreatePromoCodeDialogUseCase>()

    /**
     * This registry is owned by this fragment but moved by hand, apart from the fragment's own
     * lifecycle.
     */
    private val feedbackResultLifecycleRegistry = LifecycleRegistry(this)
    /**
     * One instance is kept so that the same object added in onCreate can be removed in onDestroy.
     */
    private val feedbackResultFragmentManagerListener = FeedbackResultFragmentManagerListener()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ComposeFragmentViewBinding {
        return ComposeFragmentViewBinding(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners on a FragmentManager see only fragments attached directly to that manager, so
        // child-manager dialogs do not reach this one.
        requireActivity().supportFragmentManager.addFragmentOnAttachListener(feedbackResultFragmentManagerListener)
        feedbackResultLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setMaterialTransitions(binding.root)

        // Only LOAD_PLACES can trigger the promo dialog, and a null result from the use case means
        // nothing is shown.
        if (viewModel.arguments.requiredAction == RequiredAction.LOAD_PLACES) {
            val dialog = createPromoCodeDialogUseCase()
            if (dialog != null) showPromoCodeDialog(dialog)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The registry is marked destroyed before the listener is removed, so observers of the
        // registry are torn down while the activity is still reachable.
        feedbackResultLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        requireActivity().supportFragmentManager.removeFragmentOnAttachListener(feedbackResultFragmentManagerListener)
    }

    override fun observeNavigationActions() {
        // ignore
    }

    override fun close() {
        // This pops the top entry of the parent manager's back stack, not this fragment's
        // children.
        parentFragmentManager.popBackStack()
    }

    private fun setupViews() {
        // The screen gets the registry and all three managers; the back action goes through
        // backAwareNavigateUp.
        binding.root.setFragmentContent {
            AppTheme {
                MainResultsScreen(
                    feedbackResultLifecycleRegistry = feedbackResultLifecycleRegistry,
                    childFragmentManager = childFragmentManager,
                    parentFragmentManager = parentFragmentManager,
                    supportFragmentManager = requireActivity().supportFragmentManager,
                    onNavigateUp = { backAwareNavigateUp() }
                )
            }
        }
    }

    /**
     * The dialog is cancelable, so the dismiss callback also runs when the user cancels it.
     */
    private fun showPromoCodeDialog(promoCodeDialog: PromoCodeDialog) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(promoCodeDialog.title)
            .setMessage(promoCodeDialog.message)
            .setCancelable(true)
            .setOnDismissListener { promoCodeDialog.dismissListener.invoke() }
            .show()
    }

    private inner class FeedbackResultFragmentManagerListener : FragmentOnAttachListener {
        /**
         * The flag is shared by every dialog this listener observes, and it lets onDestroy restart
         * the registry.
         */
        var active = false

        override fun onAttachFragment(fragmentManager: FragmentManager, fragmentWrapper: Fragment) {
            // Any other fragment type is ignored, and each picker dialog gets its own observer.
            if (fragmentWrapper !is CommonPickerDialog) return
            fragmentWrapper.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    // The inner fragment is checked when the dialog starts, not when it attaches.
                    if (fragmentWrapper.innerFragment !is FeedbackFormFragment) return
                    active = true
                    // Moves the feedback result lifecycle to STOPPED while the feedback form is open.
                    feedbackResultLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                }

                // The observer removes itself here, so a destroyed dialog keeps no reference to
                // this listener.
                override fun onDestroy(owner: LifecycleOwner) {
                    if (active) {
                        feedbackResultLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                    }
                    fragmentWrapper.lifecycle.removeObserver(this)
                }
            })
        }
    }
}
