/*
 * Shows the loyalty redemption section of payment as a FrameLayout whose IViewModelNestedView
 * members all go to a private LoyaltyRedemptionNestedView made per widget from the same context
 * and layout. The nested view lazily pulls its LoyaltyRedemptionViewModel from the
 * savedStateRegistryOwner's ViewModelStore, creating it through a Koin factory on the root scope.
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
import com.draviria.android.payment.viewmodel.LoyaltyRedemptionViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetPaymentLoyaltyRedemptionBinding
import com.evtevia.skypicker.extension.inflate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class LoyaltyRedemptionWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
  IViewModelNestedView<WidgetPaymentLoyaltyRedemptionBinding, LoyaltyRedemptionViewModel>
  by LoyaltyRedemptionNestedView(context) {

  init {
    // Only layout tools take this branch and attach the layout directly; at run time the widget's
    // content is supplied by the delegate.
    if (isInEditMode) {
      inflate(R.layout.widget_payment_loyalty_redemption, attachToRoot = true)
    }
  }

  private class LoyaltyRedemptionNestedView(context: Context)
    : ViewModelNestedView<WidgetPaymentLoyaltyRedemptionBinding, LoyaltyRedemptionViewModel>(
      R.layout.widget_payment_loyalty_redemption, context) {

    // Keyed by the root view id so every nested view instance gets its own view model.
    override val viewModel : LoyaltyRedemptionViewModel by lazy(LazyThreadSafetyMode.NONE) {
      // Resolved once, on the first read, without synchronisation, so that read must happen on a
      // single thread after binding is available; an owner that is not both a ViewModelStoreOwner
      // and ComponentCallbacks makes the casts throw.
      val owner = savedStateRegistryOwner
      val viewModelKey = binding.root.id.toString()
      val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
      val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
      // No qualifier and no parameters are passed, so Koin must be able to build
      // LoyaltyRedemptionViewModel from its root-scope definitions alone.
      val factory = KoinViewModelFactory(LoyaltyRedemptionViewModel::class, rootScope, null, null)
      // Extras come from an empty Bundle, falling back to CreationExtras.Empty when toExtras
      // returns null. The store key pairs the root id with the class name, so roots with equal
      // ids, or none, share one view model.
      ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty)
        .get(
          "$viewModelKey:${LoyaltyRedemptionViewModel::class.java.canonicalName}",
          LoyaltyRedemptionViewModel::class.java
        )
    }
  }
}
