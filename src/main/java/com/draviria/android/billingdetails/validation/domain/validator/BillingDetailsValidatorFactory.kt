/*
 * Picks which validator a caller gets. It returns either the main validator alone or a composite
 * that wraps the main and Latin validators. The choice depends on the source and an engine flag.
 */
package com.draviria.android.billingdetails.validation.domain.validator

import com.draviria.android.feature.billingdetails.api.IBillingDetailsEngine
import com.draviria.android.feature.tracking.event.model.common.Source

internal class BillingDetailsValidatorFactory(
    private val billingDetailsEngine: IBillingDetailsEngine
) {

    fun create(source: Source): IBillingDetailsValidator {
        // Both conditions must hold, so any source other than BOOKING_PAGE gets only the main
        // validator even when the Latin-only flag is on, and the engine is not queried then.
        return if (source == Source.BOOKING_PAGE && billingDetailsEngine.isBillingDetailsLatinOnlyEnabled()) {
            createCompositeBillingDetailsValidator()
        } else {
            createMainBillingDetailsValidator()
        }
    }

    private fun createCompositeBillingDetailsValidator(): CompositeBillingDetailsValidator {
        return CompositeBillingDetailsValidator(
            listOf(
                createMainBillingDetailsValidator(),
                createLatinBillingDetailsValidator()
            )
        )
    }

    private fun createMainBillingDetailsValidator(): MainBillingDetailsValidator {
        return MainBillingDetailsValidator()
    }

    private fun createLatinBillingDetailsValidator(): LatinBillingDetailsValidator {
        return LatinBillingDetailsValidator()
    }
}
