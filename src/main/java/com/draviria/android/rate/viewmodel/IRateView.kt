/*
 * Actions the rate screen's view model asks the view to perform: switching pages, opening the app
 * store or email, dismissing.
 */
package com.draviria.android.rate.viewmodel

import com.evtevia.skypicker.viewmodel.base.IBaseView

interface IRateView : IBaseView {

    fun showAppStore()
    fun showEmail(email: String)
    fun showPage(page: RateViewModel.Page)
    fun dismiss()

}
