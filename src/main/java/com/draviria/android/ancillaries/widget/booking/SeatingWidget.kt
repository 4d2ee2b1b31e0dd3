/*
 * Custom LinearLayout that lists the booking's seating sectors and opens the seating picker when
 * its view model asks for it. Every nested-view member is passed on to a private
 * SeatingNestedView, which holds the binding, the saved-state owner and a lazily created
 * SeatingViewModel. Once the view is created, sector clicks go to the view model. The view model
 * sends back navigation actions, which open SeatingPickerFragment through PickerHelper, and sector
 * lists, which fill the adapter. The binding and savedStateRegistryOwner must be set before
 * viewModel is first read, because building the view model depends on both.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.ancillaries.widget.booking

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistryOwner
import com.draviria.android.ancillaries.seating.SectorAdapter
import com.draviria.android.ancillaries.viewmodel.booking.SeatingPickerViewModel
import com.draviria.android.ancillaries.viewmodel.booking.SeatingViewModel
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.core.helper.PickerHelper
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.DividerItemDecoration
import com.evtevia.skypicker.databinding.WidgetSeatingBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameter
import androidx.lifecycle.StateViewModelFactory

class SeatingWidget @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr), IViewModelNestedView<WidgetSeatingBinding, SeatingViewModel> {

    private class SeatingNestedView(context: Context) :
            ViewModelNestedView<WidgetSeatingBinding, SeatingViewModel>(R.layout.widget_seating, context) {

        /**
         * The owner is cast to both ViewModelStoreOwner and ComponentCallbacks, so it must
         * implement both or a ClassCastException is thrown. Since the view model lives in the
         * owner's store, it survives as long as that owner does, not as long as this view.
         */
        override val viewModel: SeatingViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // The view model key combines the root view id and the view model class name.
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // The factory resolves from Koin's root scope, with no qualifier, an empty Bundle as
            // the default state and no parameters.
            val factory = StateViewModelFactory(
                    rootScope,
                    ViewModelParameter(SeatingViewModel::class, null, { Bundle() }, null, owner as ViewModelStoreOwner, owner)
            )
            ViewModelProvider(viewModelStore, factory)
                    .get("$viewModelKey:${SeatingViewModel::class.java.canonicalName}", SeatingViewModel::class.java)
        }
    }

    /**
     * The nested view is created in the constructor, because every delegated member below reads
     * from it.
     */
    private val nestedView: SeatingNestedView = SeatingNestedView(context)

    private lateinit var sectorAdapter: SectorAdapter

    // Resolved from the activity scope on every access.
    private val pickerHelper: PickerHelper by object : ReadOnlyProperty<Any, PickerHelper> {
        // PickerHelper is looked up by class in the widget's activity scope, with no qualifier or
        // parameters.
        override fun getValue(thisRef: Any, property: KProperty<*>): PickerHelper =
                this@SeatingWidget.getActivityScope().get(PickerHelper::class, null, null)
    }

    override fun onViewCreated() {
        super.onViewCreated()

        // The adapter is assigned before the sectorsVisual observer is registered, so the lateinit
        // field is set when the first sectors arrive.
        sectorAdapter = SectorAdapter { viewModel.onSegmentClicked(it) }

        binding.seatingSectors.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sectorAdapter
            addItemDecoration(DividerItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_giga), true))
        }

        viewModel.navigationAction.observe {
            // Only ShowPickerAction is handled here, and any other action type has no effect.
            when (it) {
                is SeatingViewModel.NavigationAction.ShowPickerAction -> {
                    showSeatingPicker(it.arguments)
                }
            }
        }

        viewModel.sectorsVisual.observe {
            sectorAdapter.setSectors(it)
        }
    }

    fun showSeatingPicker(arguments: SeatingPickerViewModel.Arguments) {
        // Each call builds a new SeatingPickerFragment from the given arguments.
        pickerHelper.showPicker(SeatingPickerFragment.newInstance(arguments))
    }

    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) {
        nestedView.bindView(view, savedStateRegistryOwner)
    }

    override fun collectNestedViewModels(): Map<Int, ViewModel<*>> = nestedView.collectNestedViewModels()

    override var binding: WidgetSeatingBinding
        get() = nestedView.binding
        set(value) {
            nestedView.binding = value
        }

    override val nestedViews: List<ViewGroup>
        get() = nestedView.nestedViews

    override var savedStateRegistryOwner: SavedStateRegistryOwner
        get() = nestedView.savedStateRegistryOwner
        set(value) {
            nestedView.savedStateRegistryOwner = value
        }

    override val viewModel: SeatingViewModel
        get() = nestedView.viewModel

    override fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
        val liveData = this
        // The receiver is saved first because inside with(nestedView) the name this refers to
        // nestedView. That lets the nested view's own observe extension run on this LiveData.
        with(nestedView) { liveData.observe(onChanged) }
    }

}
