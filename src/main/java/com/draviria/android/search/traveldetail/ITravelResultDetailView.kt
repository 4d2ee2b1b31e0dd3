/*
 * Commands a travel result detail screen implements: refresh content, show the booking price,
 * scroll to top, and open a providers picker whose view model arrives through a Single.
 */
package com.draviria.android.search.traveldetail

import com.draviria.android.search.IBasePickerHostView
import com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel
import io.reactivex.Single

interface ITravelResultDetailView : IBasePickerHostView {

    fun updateContent()
    fun setBookingPrice(priceWithSymbol: String)
    fun scrollToTop()
    fun showProvidersPicker(attributes: ProvidersPickerViewModel.Arguments): Single<ProvidersPickerViewModel>
}
