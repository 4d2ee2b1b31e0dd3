/*
 * Holds a locale provider and a billing-details validator factory, both supplied through its
 * constructor, and declares no members of its own.
 */
package com.draviria.android.feature.billingdetails.ui.visual

import com.draviria.android.billingdetails.validation.domain.validator.BillingDetailsValidatorFactory
import com.draviria.android.shared.base.locale.ILocaleProvider

internal class BillingDetailsVisualFactory(
    private val localeProvider: ILocaleProvider,
    private val billingDetailsValidatorFactory: BillingDetailsValidatorFactory,
)
