/*
 * Shows the credits section of payment as a FrameLayout that forwards every IViewModelNestedView
 * member to a private CreditsNestedView built from the same context and the widget_payment_credits
 * layout. The nested view lazily fetches its CreditsViewModel from the savedStateRegistryOwner's
 * store through a Koin factory.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.payment.widget

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.payment.viewmodel.CreditsViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetPaymentCreditsBinding
import com.evtevia.skypicker.extension.inflate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class CreditsWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
  IViewModelNestedView<WidgetPaymentCreditsBinding, CreditsViewModel> by CreditsNestedView(context) {

  init {
    // isInEditMode is true only inside layout tools, so at run time nothing is inflated here and
    // the content comes through the delegated nested view.
    if (isInEditMode) {
      inflate(R.layout.widget_payment_credits, attachToRoot = true)
    }
  }

  private class CreditsNestedView(context: Context)
    : ViewModelNestedView<WidgetPaymentCreditsBinding, CreditsViewModel>(
      R.layout.widget_payment_credits, context) {

    // Keyed by the root view id so every nested view instance gets its own view model.
    override val viewModel : CreditsViewModel by lazy(LazyThreadSafetyMode.NONE) {
      // Built on first read and then cached; NONE mode adds no locking, so first access must come
      // from one thread and binding must already exist. The owner must be both a
      // ViewModelStoreOwner and ComponentCallbacks, or these casts throw ClassCastException.
      val owner = savedStateRegistryOwner
      val viewModelKey = binding.root.id.toString()
      val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
      val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
      val factory = KoinViewModelFactory(CreditsViewModel::class, rootScope, null, null)
      // The key joins the root id and class name; id 42 gives
      // "42:com.draviria.android.payment.viewmodel.CreditsViewModel". Two widgets whose roots
      // share an id, including two without one, get the same instance from this store.
      ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty)
        .get("$viewModelKey:${CreditsViewModel::class.java.canonicalName}", CreditsViewModel::class.java)
    }
  }
}
