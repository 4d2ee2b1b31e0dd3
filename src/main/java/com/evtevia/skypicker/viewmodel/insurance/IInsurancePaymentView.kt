/*
 * Toolbar view for insurance payment that also accepts a SummaryInfo through setSummaryInfo.
 */
package com.evtevia.skypicker.viewmodel.insurance

import com.draviria.android.booking.model.bookflight.SummaryInfo
import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface IInsurancePaymentView : IToolbarView {
    fun setSummaryInfo(summaryInfo: SummaryInfo)
}
