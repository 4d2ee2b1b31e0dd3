/*
 * Lists the benefit tooltips, each mapped to a string resource; there is one entry.
 */
package com.draviria.android.insurance.model.view

import androidx.annotation.StringRes
import com.skypicker.main.R

enum class BenefitTooltip(@StringRes val text: Int) {
    COVID_TOOLTIP(R.string.mobile_booking_axa_insurance_covid_tooltip)
}
