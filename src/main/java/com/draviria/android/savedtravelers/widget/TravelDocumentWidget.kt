/*
 * Hosts the travel-document layout and fetches its TravelDocumentViewModel from the surrounding
 * screen's view model store. Every IViewModelNestedView member is forwarded to a private
 * TravelDocumentNestedView, which holds the binding, the saved-state owner and the lazily created
 * view model. bindView therefore has to run before viewModel is first read.
 */
package com.draviria.android.savedtravelers.widget

import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.savedtravelers.viewmodel.traveldocument.TravelDocumentViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetTravelDocumentBinding
import com.evtevia.skypicker.extension.inflate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

class TravelDocumentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<WidgetTravelDocumentBinding, TravelDocumentViewModel> {

    private val nestedView = TravelDocumentNestedView(context)

    init {
        // Only the preview path inflates here; at runtime init neither inflates nor injects
        // anything.
        if (isInEditMode) {
            inflate(R.layout.widget_travel_document, attachToRoot = true)
        }
    }

    override fun onViewCreated() {
        // Forwards to the nested view instead of calling super, so whatever setup happens belongs
        // to nestedView; this widget adds no wiring of its own.
        nestedView.onViewCreated()
    }

    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) {
        nestedView.bindView(view, savedStateRegistryOwner)
    }

    override fun collectNestedViewModels(): Map<Int, ViewModel<*>> {
        return nestedView.collectNestedViewModels()
    }

    override var binding: WidgetTravelDocumentBinding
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
    override val viewModel: TravelDocumentViewModel
        get() = nestedView.viewModel

    internal class TravelDocumentNestedView(context: Context) :
        ViewModelNestedView<WidgetTravelDocumentBinding, TravelDocumentViewModel>(
            R.layout.widget_travel_document, context
        ) {
        // View model lives in the owner's store, keyed by the root view id.
        @OptIn(KoinInternalApi::class)
        override val viewModel: TravelDocumentViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val factory = KoinViewModelFactory(TravelDocumentViewModel::class, rootScope, null, null)
            // The key joins the root id and the class's canonical name, so a list widget and this
            // widget with the same root id still get separate store entries.
            ViewModelProvider(viewModelStore, factory, emptyStateExtras(owner)).get(
                "$viewModelKey:${TravelDocumentViewModel::class.java.canonicalName}",
                TravelDocumentViewModel::class.java
            )
        }
    }
}
