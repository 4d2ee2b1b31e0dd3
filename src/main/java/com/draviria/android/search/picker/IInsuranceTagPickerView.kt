package com.draviria.android.search.picker

import com.evtevia.skypicker.viewmodel.base.IToolbarView

/**
 * Insurance tag picker view that receives three independent on/off flags, one per insurance
 * option.
 */
interface IInsuranceTagPickerView : IToolbarView {

    fun setInsurance(
        insuranceTripProtection: Boolean,
        insurancePropertyDamage: Boolean,
        insuranceTripProtectionPlus: Boolean
    )
}
