/*
 * Display state for the insurance picker. The buttons stay private and are reached through one
 * accessor per insurance type.
 */
package com.draviria.android.insurance.model.view

import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.mobile.util.extension.firstOrDefault

data class InsuranceVisual(
    val isVisible: Boolean,
    private val buttons: List<InsuranceButtonVisual>,
    val benefits: List<InsuranceBenefitVisual>,
    val learnMoreVisible: Boolean,
    val shouldShowError: Boolean,
    val onTermsClick: () -> Unit,
) {
    /**
     * Each read searches the list again. The empty instance is the default when no button carries
     * this type.
     */
    val none: InsuranceButtonVisual
        get() = buttons.firstOrDefault(InsuranceButtonVisual.getEmptyInstance()) { it.type == InsuranceType.NONE }

    val basic: InsuranceButtonVisual
        get() = buttons.firstOrDefault(InsuranceButtonVisual.getEmptyInstance()) { it.type == InsuranceType.TRAVEL_BASIC }

    val plus: InsuranceButtonVisual
        get() = buttons.firstOrDefault(InsuranceButtonVisual.getEmptyInstance()) { it.type == InsuranceType.TRAVEL_PLUS }
}
