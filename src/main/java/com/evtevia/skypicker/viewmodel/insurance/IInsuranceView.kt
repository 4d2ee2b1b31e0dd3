/*
 * Toolbar view that accepts a SummaryInfo and opens or closes four insurance sub-screens through
 * paired show and hide methods.
 */
package com.evtevia.skypicker.viewmodel.insurance

import com.draviria.android.booking.model.bookflight.SummaryInfo
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import io.reactivex.Observable

interface IInsuranceView : IToolbarView {
    fun setSummaryInfo(summaryInfo: SummaryInfo)

    /**
     * Each show method takes that screen's Arguments and returns an Observable of its view model,
     * so the caller can reach, for example, EditInsuranceViewModel's result subject; each hide
     * method takes no arguments.
     */
    fun showEditInsurance(arguments: EditInsuranceViewModel.Arguments): Observable<EditInsuranceViewModel>

    fun hideEditInsurance()

    fun showInsuranceUpdate(arguments: InsuranceUpdateViewModel.Arguments): Observable<InsuranceUpdateViewModel>

    fun hideInsuranceUpdate()

    fun showInsurancePayment(arguments: InsurancePaymentViewModel.Arguments): Observable<InsurancePaymentViewModel>

    fun hideInsurancePayment()

    fun showInsuranceRefund(arguments: InsuranceRefundViewModel.Arguments): Observable<InsuranceRefundViewModel>

    fun hideInsuranceRefund()
}
