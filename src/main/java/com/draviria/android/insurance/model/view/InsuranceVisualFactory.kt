/*
 * Builds an InsuranceVisual from the current selection. Each offer option becomes a button, and
 * the benefits depend only on the selected type.
 */
package com.draviria.android.insurance.model.view

import com.draviria.android.insurance.model.logic.InsuranceOffers
import com.draviria.android.insurance.model.logic.InsuranceType

class InsuranceVisualFactory(
    private val insuranceButtonVisualFactory: InsuranceButtonVisualFactory,
    private val insuranceBenefitVisualFactory: InsuranceBenefitVisualFactory,
) {

    fun from(
        selectedInsurance: InsuranceType,
        isVisible: Boolean,
        insuranceOffers: InsuranceOffers,
        validateSelection: Boolean,
        onSelect: (InsuranceType) -> Unit,
        onTermsClick: () -> Unit,
        onBenefitClick: (String) -> Unit,

        ): InsuranceVisual {
        // One button per offer, in offer order, each receiving the same onSelect.
        val buttons = insuranceOffers.options.map { insuranceOffer ->
            insuranceButtonVisualFactory.from(
                option = insuranceOffer,
                selectedInsurance = selectedInsurance,
                onSelect = onSelect
            )
        }
        val benefits = insuranceBenefitVisualFactory.from(
            selectedInsurance = selectedInsurance,
            onBenefitClick = onBenefitClick
        )
        return InsuranceVisual(
            isVisible = isVisible,
            buttons = buttons,
            benefits = benefits,
            learnMoreVisible = selectedInsurance == InsuranceType.NOT_SELECTED,
            shouldShowError = validateSelection && selectedInsurance == InsuranceType.NOT_SELECTED,
            onTermsClick = onTermsClick
        )
    }
}
