/*
 * Holds the ready-to-display, already numbered health declaration statements.
 */
package com.draviria.android.booking.model.ui.steps.summary.healthdeclaration

data class HealthDeclarationVisual(
    val healthDeclarationList: List<CharSequence>
)
