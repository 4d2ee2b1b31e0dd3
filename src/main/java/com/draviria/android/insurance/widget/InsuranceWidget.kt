package com.draviria.android.insurance.widget

import com.draviria.android.insurance.model.logic.InsuranceType

/**
 * Applies all four settings in one call. The selection handler is attached after the selection and
 * enabled state are set.
 */
fun InsuranceWidget.setUpWidget(
    selectedInsurance: InsuranceType,
    insuranceEnabled: Boolean,
    shouldShowError: Boolean,
    onInsuranceSelect: (InsuranceType) -> Unit
) {
    setSelectedInsurance(selectedInsurance)
    setInsuranceEnabled(insuranceEnabled)
    setOnInsuranceSelect(onInsuranceSelect)
    setShouldShowError(shouldShowError)
}
