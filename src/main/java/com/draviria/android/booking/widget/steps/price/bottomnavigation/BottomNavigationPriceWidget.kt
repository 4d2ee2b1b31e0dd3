/*
 * A ConstraintLayout that shows the booking price summary in the bottom navigation and acts as the
 * view for BottomNavigationPriceViewModel. The binding, the view model, the layout id and the
 * disposables all live in a NestedView, and most members here only forward to it. Rendering of
 * item and discount rows goes to BasePriceWidget, which finds its containers inside this view.
 * Outside edit mode, Koin injects the resources helper at construction. In edit mode the layout is
 * inflated directly and nothing is injected. Until a binding is assigned, onBindView and
 * togglePriceDetails do nothing visible.
 */
package com.draviria.android.booking.widget.steps.price.bottomnavigation

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.architecture.viewmodel.nested.INestedViewModel
import com.draviria.android.booking.model.ui.steps.pricesummary.item.PriceDetailVisual
import com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.BottomNavigationPriceViewModel
import com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.IBottomNavigationPriceView
import com.draviria.android.booking.widget.steps.price.base.BasePriceWidget
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingStepsPriceBottomNavigationBinding
import com.evtevia.skypicker.helper.SkeletonConverter
import com.evtevia.skypicker.viewmodel.base.nested.NestedView

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class BottomNavigationPriceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IBottomNavigationPriceView, KoinComponent, IDisposableStorage {

    private val nestedView = NestedView<WidgetBookingStepsPriceBottomNavigationBinding,
            BottomNavigationPriceViewModel>(R.layout.widget_booking_steps_price_bottom_navigation, context)
    override val rootView: BottomNavigationPriceWidget = this
    /**
     * Assigned only when not in edit mode, so reading it in edit mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resources: Lazy<ResourcesHelper>
    /**
     * Lazy, so the converter is built on first use, after init has assigned resources.
     */
    private val skeletonConverter by lazy {
        SkeletonConverter(resources.value)
    }
    private val basePriceWidget = BasePriceWidget()

    init {
        if (isInEditMode) {
            // Outside edit mode this inflation does not happen here, because the layout is then
            // supplied through the NestedView binding.
            inflate(getContext(), getLayout(), this)
        } else {
            resources = inject()
        }
    }

    override fun onBindView() {
        // Each placeholder view becomes a skeleton only when the binding and that view are
        // non-null.
        binding?.priceLoading?.let { skeletonConverter.convertToSkeleton(it) }
        binding?.loyaltyLoading?.let { skeletonConverter.convertToSkeleton(it) }
    }

    override fun togglePriceDetails(isShown: Boolean) {
        Timber.d("togglePriceDetails(): isShown: $isShown")

        // With no binding yet, no transition is started.
        if (binding == null) {
            return
        }

        // Bounds changes that happen in the next layout pass of this view's children animate over
        // 250 ms.
        TransitionManager.beginDelayedTransition(rootView, ChangeBounds().apply {
            duration = 250L
        })
    }

    override fun updatePriceDetail(priceDetailVisual: PriceDetailVisual) {
        // Passes this widget as the root, so its layout must contain both the order_items and the
        // discount_details containers.
        basePriceWidget.updatePriceDetail(this, priceDetailVisual)
    }

    /**
     *  ------------------------------------------- helper section -----------------------------------------
     *  the following methods delegate their responsibility to the [NestedView] which has the same purpose
     *  for other [NestedView] widgets
     */

    override fun assignViewBinding(binding: ViewDataBinding) {
        nestedView.assignViewBinding(binding)
    }

    override fun assignViewModel(viewModel: INestedViewModel<*, *, *, *>) {
        nestedView.assignViewModel(viewModel)
    }

    /**
     * Null until assignViewBinding or setBinding stores a binding in the NestedView.
     */
    override val binding: WidgetBookingStepsPriceBottomNavigationBinding?
        get() = nestedView.binding

    fun getLayout() = nestedView.layout

    override fun getViewModelBindingConfig(): ViewModelBindingConfig = nestedView.viewModelBindingConfig

    /**
     * Taken from the NestedView, so subscribers can receive view models that were emitted before
     * they subscribed.
     */
    val viewModelSubject: ReplaySubject<BottomNavigationPriceViewModel>
        get() = nestedView.viewModelSubject

    /**
     * This typed overload is the one the ViewDataBinding overload below calls after its cast, so
     * the call does not recurse.
     */
    fun setBinding(_binding: WidgetBookingStepsPriceBottomNavigationBinding) {
        nestedView.binding = _binding
    }

    fun setViewModel(_vm: BottomNavigationPriceViewModel) {
        nestedView.viewModel = _vm
    }

    override fun storeDisposable(disposable: Disposable) {
        nestedView.storeDisposable(disposable)
    }

    override fun clearDisposables() {
        nestedView.clearDisposables()
    }

    override val viewModel: BottomNavigationPriceViewModel?
        get() = nestedView.viewModel

    /**
     * An unchecked cast: it throws ClassCastException if the binding is of any other type.
     */
    fun setBinding(binding: ViewDataBinding) {
        setBinding(binding as WidgetBookingStepsPriceBottomNavigationBinding)
    }

    /**
     * An unchecked cast: it throws ClassCastException unless the model is a
     * BottomNavigationPriceViewModel.
     */
    fun setViewModel(model: INestedViewModel<*, *, *, *>) {
        setViewModel(model as BottomNavigationPriceViewModel)
    }
}
