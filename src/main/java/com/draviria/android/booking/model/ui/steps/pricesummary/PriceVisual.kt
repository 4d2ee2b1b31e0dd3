/*
 * Base for price visuals, holding the formatted total shown in each.
 */
package com.draviria.android.booking.model.ui.steps.pricesummary

abstract class PriceVisual(
    val total: String
)
