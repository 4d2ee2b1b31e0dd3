/*
 * Hosts the personal-details form as a ConstraintLayout that forwards its binding, view model,
 * saved-state owner, child lists and lifecycle calls to a private ViewModelNestedView. That nested
 * view inflates the form layout and lazily resolves a PersonalDetailsViewModel through a Koin
 * factory, stored under a root-id key in the saved-state owner's ViewModelStore. Because of this,
 * savedStateRegistryOwner and binding must be set before viewModel is first read.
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
import com.draviria.android.savedtravelers.viewmodel.PersonalDetailsViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetPersonalDetailsBinding
import com.evtevia.skypicker.extension.inflate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

class PersonalDetailsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<WidgetPersonalDetailsBinding, PersonalDetailsViewModel> {

    private class TravelDocumentNestedView(context: Context)
        : ViewModelNestedView<WidgetPersonalDetailsBinding, PersonalDetailsViewModel>(
        R.layout.widget_personal_details,
        context
    ) {

        // View model is keyed by the root view id, so each widget instance gets its own one
        @OptIn(KoinInternalApi::class)
        override val viewModel: PersonalDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
            // This block runs on the first read of viewModel, so this owner and binding must
            // already be set; the owner must also be a ViewModelStoreOwner and a
            // ComponentCallbacks, or the casts throw ClassCastException.
            val owner = savedStateRegistryOwner
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // The factory builds the view model from the Koin root scope.
            val factory = KoinViewModelFactory(PersonalDetailsViewModel::class, rootScope, null, null)
            // Key joins the root id and the canonical class name, e.g.
            // "5:com.draviria.android.savedtravelers.viewmodel.PersonalDetailsViewModel". Two widgets
            // with the same root id get the same instance.
            ViewModelProvider(viewModelStore, factory, emptyStateExtras(owner)).get(
                "$viewModelKey:${PersonalDetailsViewModel::class.java.canonicalName}",
                PersonalDetailsViewModel::class.java
            )
        }
    }

    /**
     * Every interface member below forwards to this single instance.
     */
    private val nestedView = TravelDocumentNestedView(context)

    init {
        // Layout previews get the inflated layout; at run time nothing is inflated in this
        // constructor.
        if (isInEditMode) {
            inflate(R.layout.widget_personal_details, attachToRoot = true)
        }
    }

    override var binding: WidgetPersonalDetailsBinding
        get() = nestedView.binding
        set(value) {
            nestedView.binding = value
        }

    override val viewModel: PersonalDetailsViewModel
        get() = nestedView.viewModel

    override val nestedViews: List<ViewGroup>
        get() = nestedView.nestedViews

    override var savedStateRegistryOwner: SavedStateRegistryOwner
        get() = nestedView.savedStateRegistryOwner
        set(value) {
            nestedView.savedStateRegistryOwner = value
        }

    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) {
        nestedView.bindView(view, savedStateRegistryOwner)
    }

    override fun collectNestedViewModels(): Map<Int, ViewModel<*>> {
        return nestedView.collectNestedViewModels()
    }

    /**
     * Forwards straight to the nested view with no extra setup, so unlike the travel-document
     * widget no observers or style refresh run here.
     */
    override fun onViewCreated() {
        nestedView.onViewCreated()
    }
}
