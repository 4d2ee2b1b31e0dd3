/*
 * Shows the saved-traveler list inside a host screen and turns its view model's navigation actions
 * into pickers or an alert. Every IViewModelNestedView member is forwarded to a private
 * SavedTravelerListNestedView, which holds the binding, the saved-state owner and the lazily
 * resolved view model. Once bindView has set the binding and owner, onViewCreated wires the
 * RecyclerView to the view model and then subscribes to its navigation stream.
 */
package com.draviria.android.savedtravelers.widget

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.savedtravelers.adapter.SavedTravelersListAdapter
import com.draviria.android.savedtravelers.fragment.SavedTravelersAddTravelerFragment
import com.draviria.android.savedtravelers.fragment.SavedTravelersDetailFragment
import com.draviria.android.savedtravelers.viewmodel.SavedTravelerListWidgetViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.WidgetSavedTravelerListBinding
import com.evtevia.skypicker.extension.inflate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent

class SavedTravelerListWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    KoinComponent,
    IViewModelNestedView<WidgetSavedTravelerListBinding, SavedTravelerListWidgetViewModel> {

    /**
     * Set only outside edit mode, so coupling and the show methods, which read these helpers, must
     * not run in a layout preview.
     */
    private lateinit var resourcesHelper: ResourcesHelper
    private lateinit var dialogs: Dialogs
    private lateinit var pickerHelper: PickerHelper

    private val nestedView = SavedTravelerListNestedView(context)

    init {
        // A layout preview has no activity or Koin graph, so it only inflates the layout for
        // display.
        if (isInEditMode) {
            inflate(R.layout.widget_saved_traveler_list, attachToRoot = true)
        } else {
            // Needs an activity behind the context, or the !! throws a NullPointerException. The
            // resources helper comes from the global Koin container, while the dialog and picker
            // helpers come from the activity's scope.
            resourcesHelper = getActivity()!!.getKoin().get()
            dialogs = getActivityScope().get()
            pickerHelper = getActivityScope().get()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        coupling()

        // The stream is typed by its base class; a value that is not a NavigationAction fails this
        // cast with a ClassCastException.
        viewModel.navigationAction.observe { baseAction ->
            val action = baseAction as SavedTravelerListWidgetViewModel.NavigationAction
            when (action) {
                is SavedTravelerListWidgetViewModel.NavigationAction.ShowTravelerDetail -> showTravelerDetail(action)
                is SavedTravelerListWidgetViewModel.NavigationAction.ShowEditTravelerNotAvailable -> showEditTraveler()
                is SavedTravelerListWidgetViewModel.NavigationAction.ShowAddTraveler -> showAddTraveler(action)
            }.exhaustive
        }
    }

    private fun coupling() {
        binding.travelersRecyclerView.run {
            // The adapter gets the view model instance itself rather than a fixed list, so the
            // rows and this widget share one view model.
            adapter = SavedTravelersListAdapter(viewModel)
            setHasFixedSize(false)
            // Divider colour, thickness and start inset all come through resourcesHelper, which is
            // why this step depends on the non-preview init.
            addItemDecoration(
                LineDividerItemDecoration(
                    resourcesHelper.getColor(R.color.divider),
                    resourcesHelper.getDimensionPixelSize(R.dimen.divider_width),
                    resourcesHelper.getDimensionPixelSize(R.dimen.traveler_list_divider_start_margin)
                )
            )
        }
    }

    private fun showAddTraveler(action: SavedTravelerListWidgetViewModel.NavigationAction.ShowAddTraveler) {
        pickerHelper.showPicker(SavedTravelersAddTravelerFragment.newInstance(action.arguments))
    }

    private fun showEditTraveler() {
        dialogs.showEditTravelerNotAvailableOfflineAlert()
    }

    /**
     * Pairs the list view model's source with the traveler id carried by the action to build the
     * detail screen's arguments.
     */
    private fun showTravelerDetail(it: SavedTravelerListWidgetViewModel.NavigationAction.ShowTravelerDetail) {
        pickerHelper.showPicker(
            SavedTravelersDetailFragment.newInstance(
                SavedTravelersDetailViewModel.Arguments(
                    viewModel.source,
                    it.travelerId
                )
            )
        )
    }


    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) {
        nestedView.bindView(view, savedStateRegistryOwner)
    }

    override fun collectNestedViewModels(): Map<Int, ViewModel<*>> {
        return nestedView.collectNestedViewModels()
    }

    override var binding: WidgetSavedTravelerListBinding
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
    override val viewModel: SavedTravelerListWidgetViewModel
        get() = nestedView.viewModel

    /**
     * Runs inside nestedView's scope so its member observe extension does the work; the widget
     * adds no observation logic of its own.
     */
    override fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
        with(nestedView) {
            this@observe.observe(onChanged)
        }
    }

    internal class SavedTravelerListNestedView(context: Context) :
        ViewModelNestedView<WidgetSavedTravelerListBinding, SavedTravelerListWidgetViewModel>(
            R.layout.widget_saved_traveler_list, context
        ) {
        // View model lives in the owner's store, keyed by the root view id.
        @OptIn(KoinInternalApi::class)
        override val viewModel: SavedTravelerListWidgetViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // With a root id of 42 the key becomes "42:" plus the class's canonical name, so two
            // list widgets with the same root id under one owner share one instance.
            val viewModelKey = binding.root.id.toString()
            // The owner must implement both ViewModelStoreOwner and ComponentCallbacks, otherwise
            // these casts throw ClassCastException.
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // The owner's creation extras give the view model its saved state, empty on the first creation.
            val factory = KoinViewModelFactory(SavedTravelerListWidgetViewModel::class, rootScope, null, null)
            ViewModelProvider(viewModelStore, factory, emptyStateExtras(owner)).get(
                "$viewModelKey:${SavedTravelerListWidgetViewModel::class.java.canonicalName}",
                SavedTravelerListWidgetViewModel::class.java
            )
        }
    }
}
