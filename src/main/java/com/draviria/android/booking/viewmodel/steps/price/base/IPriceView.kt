/*
 * Declares the view contract for nested price screens: the view receives finished price detail
 * visuals and can hold disposables for its own subscriptions.
 */
package com.draviria.android.booking.viewmodel.steps.price.base

import androidx.databinding.ViewDataBinding
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.architecture.viewmodel.nested.INestedViewModel
import com.draviria.android.booking.model.ui.steps.pricesummary.item.PriceDetailVisual

interface IPriceView<TBinding : ViewDataBinding, TViewModel : INestedViewModel<*, *, *, *>> : IBaseNestedView<TBinding, TViewModel>, IDisposableStorage {
    /**
     * PriceViewModel calls this after switching to the main thread, once for each new visual,
     * while a view is attached.
     */
    fun updatePriceDetail(priceDetail: PriceDetailVisual)
}
