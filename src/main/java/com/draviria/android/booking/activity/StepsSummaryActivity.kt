/*
 * Shows the booking summary step, with its nested summary widgets and a pay button, and closes
 * itself when its view model asks to show a step. On create, the nested widgets are bound to this
 * activity before the views are wired up. On start, the activity subscribes to the view model's
 * navigation events. Back presses go to the picker helper first and reach the view model only when
 * the picker does not consume them.
 */
package com.draviria.android.booking.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.transition.ChangeBounds
import androidx.transition.ChangeScroll
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.jetpack.nested.INestedView
import com.draviria.android.architecture.jetpack.nested.INestingView
import com.draviria.android.booking.activity.base.BaseBookingActivity
import com.draviria.android.booking.viewmodel.steps.summary.IStepsSummaryView
import com.draviria.android.booking.viewmodel.steps.summary.StepsSummaryViewModel
import com.draviria.android.booking.viewmodel.steps.summary.StepsSummaryViewModel.NavigationEvent
import com.draviria.android.core.helper.PickerHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivityBookingStepsSummaryBinding
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.LazyThreadSafetyMode
import org.koin.core.scope.Scope

class StepsSummaryActivity :
        BaseBookingActivity<IStepsSummaryView, StepsSummaryViewModel, ActivityBookingStepsSummaryBinding>(),
        IStepsSummaryView,
        INestingView {

    /**
     * The scope is resolved when the activity is constructed. The picker helper is fetched from it
     * lazily without locking, so it is created on first use.
     */
    private val activityScope: Scope = getActivityScope()
    private val pickerHelper: PickerHelper by lazy(LazyThreadSafetyMode.NONE) { activityScope.get<PickerHelper>() }

    /**
     * Builds a new list from the binding on every access, so it is only usable once the binding
     * exists.
     */
    override val nestedViews: List<ViewGroup>
        get() = listOf(
                binding.summaryBannerWidget,
                binding.tripInfoDetail
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs right after super.onCreate so that the binding is available to nestedViews.
        createNestedViewModels()

        setupViews()
    }

    override fun onStart() {
        super.onStart()

        // A new subscription is added on every onStart. observeOn makes close() run on the main
        // thread whatever thread emits the event.
        viewModel.navigationEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIoThread({ event ->
                    when (event) {
                        is NavigationEvent.ShowStep -> close()
                    }.exhaustive
                })
                .storeDisposable(this)
    }

    override fun onBack(recreateParentIfNeeded: Boolean) {
        // user can close picker dialog by back button otherwise we navigate to previous screen
        if (pickerHelper.onBack()) return
        // Reached only when pickerHelper.onBack() returns false, meaning no picker dialog took the
        // back press.
        viewModel.onBack()
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
            ViewModelBindingConfig(R.layout.activity_booking_steps_summary, this)

    override fun setupToolbar() {
        toolbarHelper.setTitle(R.string.mobile_booking_summary_page_header_summary)
    }

    // IStepsSummaryView interface

    override fun setSaveBookingProgressVisible(isVisible: Boolean) {
        binding.saveBookingProgress.progressOverlayContainer.run {
            // Hiding sets GONE with no animation, while showing also fades the overlay in.
            visibility = if (isVisible) View.VISIBLE else View.GONE
            if (isVisible) {
                // Clears any running animation so that repeated show calls restart the fade from
                // the beginning.
                clearAnimation()
                startAnimation(resourcesHelper.getAnimation(android.R.anim.fade_in))
            }
        }
    }

    override fun setBookingNotSmoothResult() {
        // Gives the caller result code 110 to read when this activity finishes.
        setResult(110)
    }

    private fun setupViews() {
        // tripInfoDetail passes in its TransitionSet. On API 21 and above, bounds and scroll
        // changes are added to it, and the delayed transition on the root animates the layout
        // changes that follow.
        binding.tripInfoDetail.onFullViewAnimationListener = { transitionSet: TransitionSet ->
            // we add bounds + scroll transitions to booking flow
            if (Build.VERSION.SDK_INT >= 21) {
                transitionSet.run {
                    addTransition(ChangeBounds())
                    addTransition(ChangeScroll())
                }
            }
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transitionSet)
        }
        binding.payButton.setOnClickListener { viewModel.onPayClick() }
    }

    private fun createNestedViewModels() {
        // The decor view needs a lifecycle owner before the nested views bind, because they can
        // look it up through the view tree.
        window.decorView.setViewTreeLifecycleOwner(this)
        nestedViews.forEach { view ->
            if (view !is INestedView<*>) return@forEach
            view.bindView(view, this)
            // onViewCreated is called only after bindView has attached the view to this activity.
            view.onViewCreated()
        }
    }
}
