/*
 * Hosts a promo code input whose binding and view model come from a private nested view delegate.
 * Once the view is created, tapping the button or pressing the keyboard's done action clears focus
 * and calls onApply. The view model is built lazily from Koin's root scope and kept in the owner's
 * ViewModelStore under a key derived from the root view id.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.payment.widget

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding2.widget.RxTextView
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.payment.viewmodel.PromoCodeViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetPaymentPromoCodeBinding
import com.evtevia.skypicker.extension.inflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import kotlin.LazyThreadSafetyMode

class PromoCodeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<WidgetPaymentPromoCodeBinding, PromoCodeViewModel> by PromoCodeNestedView(context) {

    init {
        // Only the editor preview inflates the layout here; at runtime the layout id is passed to
        // the nested view instead.
        if (isInEditMode) {
            inflate(R.layout.widget_payment_promo_code, attachToRoot = true)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        // Without a view tree lifecycle owner no listeners are wired, so the button and done key
        // do nothing.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        val scope = lifecycleOwner.lifecycleScope

        binding.button.setOnClickListener {
            clearFocus()
            viewModel.onApply()
        }

        // Collected in lifecycleScope, so the subscription is cancelled when that lifecycle is
        // destroyed.
        RxTextView.editorActionEvents(binding.editText)
            .asFlow()
            .filter { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .onEach {
                clearFocus()
                viewModel.onApply()
            }
            .launchIn(scope)
    }

    private class PromoCodeNestedView(context: Context) :
        ViewModelNestedView<WidgetPaymentPromoCodeBinding, PromoCodeViewModel>(
            R.layout.widget_payment_promo_code,
            context
        ) {

        /**
         * Unsynchronized lazy, so first access must not race; binding and owner are read at that
         * moment.
         */
        override val viewModel: PromoCodeViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // Key is prefixed with the root view id
            val viewModelKey = "${binding.root.id}:${PromoCodeViewModel::class.java.canonicalName}"
            // Both casts throw ClassCastException if the owner is not also a ViewModelStoreOwner
            // and ComponentCallbacks.
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val factory = KoinViewModelFactory(PromoCodeViewModel::class, rootScope, null, null)
            // With root id 7 the key is "7:" plus the class name, so widgets sharing a root id get
            // the same instance.
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty).get(viewModelKey, PromoCodeViewModel::class.java)
        }
    }
}
