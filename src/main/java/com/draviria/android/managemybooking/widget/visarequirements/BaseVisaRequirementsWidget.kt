/*
 * Base for visa requirement widgets: a ConstraintLayout that delegates its nested-view behaviour
 * to a private ViewModelNestedView, with the binding type and layout id chosen by each subclass.
 * The VisaRequirementsViewModel is looked up lazily through a Koin root-scope factory in the
 * saved-state registry owner's view model store. After the view is created, navigation actions are
 * cast to NavigationAction and routed either to a visa guide web view or to a picker showing
 * SelfTransferFragment.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.managemybooking.widget.visarequirements

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.managemybooking.fragment.SelfTransferFragment
import com.draviria.android.managemybooking.viewmodel.visarequirements.VisaRequirementsViewModel
import com.draviria.android.webview.viewmodel.WebViewPage
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameter
import androidx.lifecycle.StateViewModelFactory

/**
 * Subclasses pass their layout id and Binding type straight through to the delegate, which
 * inflates that layout.
 */
abstract class BaseVisaRequirementsWidget<Binding : ViewDataBinding>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    layoutId: Int
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<Binding, VisaRequirementsViewModel> by BaseVisaRequirementsNestedView<Binding>(context, layoutId) {

    private class BaseVisaRequirementsNestedView<Binding : ViewDataBinding>(
        context: Context,
        layoutId: Int
    ) : ViewModelNestedView<Binding, VisaRequirementsViewModel>(
        layoutId = layoutId,
        context = context
    ) {
        /**
         * Same lookup as the notification banner: unsynchronised, cached after the first read, and
         * needing an owner that is both ViewModelStoreOwner and ComponentCallbacks.
         */
        override val viewModel: VisaRequirementsViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val registryOwner = savedStateRegistryOwner
            // The view model is keyed by the root view id, so each widget instance gets its own one.
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (registryOwner as ViewModelStoreOwner).viewModelStore
            val rootScope = (registryOwner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val factory = StateViewModelFactory(rootScope,
                ViewModelParameter(
                    VisaRequirementsViewModel::class,
                    null,
                    { Bundle() },
                    null,
                    registryOwner as ViewModelStoreOwner,
                    registryOwner
                )
            )
            val javaClass = VisaRequirementsViewModel::class.java
            // The key leaves out the subclass, so two different visa widgets with the same root
            // id, say 12, both ask for "12:" plus the view model's canonical name and share one
            // instance.
            ViewModelProvider(viewModelStore, factory).get("$viewModelKey:${javaClass.canonicalName}", javaClass)
        }
    }

    /**
     * Both helpers here are fetched from the activity scope on every read, not cached.
     */
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper =
            this@BaseVisaRequirementsWidget.getActivityScope().get(NavigationHelper::class, null, null)
    }

    private val pickerHelper: PickerHelper by object : ReadOnlyProperty<Any, PickerHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): PickerHelper =
            this@BaseVisaRequirementsWidget.getActivityScope().get(PickerHelper::class, null, null)
    }

    override fun onViewCreated() {
        super.onViewCreated()

        viewModel.navigationAction.observe { baseAction ->
            val action = baseAction as VisaRequirementsViewModel.NavigationAction
            // Reading exhaustive makes the when an expression, so it has to cover every
            // NavigationAction case the compiler can see; a guide action opens the VISA_GUIDE web
            // page and a self-transfer action forwards its arguments to a new SelfTransferFragment
            // shown by the picker.
            when (action) {
                is VisaRequirementsViewModel.NavigationAction.GuideAction -> navigationHelper.showWebView(WebViewPage.VISA_GUIDE)
                is VisaRequirementsViewModel.NavigationAction.SelfTransferAction -> pickerHelper.showPicker(SelfTransferFragment.newInstance(action.arguments))
            }.exhaustive
        }
    }
}
