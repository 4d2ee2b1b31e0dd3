/*
 * Produces the numbered list of health declaration statements for the summary step. from starts
 * with the fixed general statements, appends extra statements for particular airline ids, and only
 * then resolves each resource id into text prefixed with its 1-based position, so list order is
 * the displayed numbering.
 */
package com.draviria.android.booking.model.ui.steps.summary.healthdeclaration

import android.content.res.Resources
import android.text.SpannableStringBuilder

import com.skypicker.main.R

class HealthDeclarationVisualFactory(
    private val resources: Resources
) {

    companion object {
        /**
         * These statements always come first and in this order, numbered 1 to 5.
         */
        private val GENERAL_HEALTH_DECLARATION = listOf(
            R.string.mobile_booking_health_declaration_general_statement_covid_symptoms,
            R.string.mobile_booking_health_declaration_general_statement_covid_contact,
            R.string.mobile_booking_health_declaration_general_statement_test_confirmation,
            R.string.mobile_booking_health_declaration_general_statement_close_contact,
            R.string.mobile_booking_health_declaration_general_statement_inform_authorities
        )
    }

    /**
     * Creates HealthDeclarationList items for given [airlineIds];
     * airline-specific points are added after GENERAL_HEALTH_DECLARATION
     */
    fun from(airlineIds: List<String>): HealthDeclarationVisual {

        // A fresh mutable copy is needed so appending airline statements never alters the shared
        // companion list between calls.
        val allHealthDeclarationList = GENERAL_HEALTH_DECLARATION.toMutableList()

        addAirlineSpecificText(airlineIds, allHealthDeclarationList)

        return HealthDeclarationVisual(
            allHealthDeclarationList.mapIndexed { index, stringResId ->
                getSpannableHealthDeclarationText(index, stringResId)
            }
        )
    }

    private fun addAirlineSpecificText(airlineIds: List<String>, allHealthDeclarationList: MutableList<Int>) {
        // Airline statements are appended in this fixed order regardless of their order in
        // airlineIds, and each at most once even if an id repeats.
        if (airlineIds.contains("UA")) {
            allHealthDeclarationList.add(R.string.mobile_booking_health_declaration_general_statement_united_airlines)
        }
        if (airlineIds.contains("F9")) {
            allHealthDeclarationList.add(R.string.mobile_booking_health_declaration_general_statement_frontier_airlines)
        }
    }

    /**
     * For example index 0 yields "1) " followed by the resource text; getText keeps any styling
     * spans defined in the resource.
     */
    private fun getSpannableHealthDeclarationText(index: Int, stringResId: Int): CharSequence {
        return SpannableStringBuilder()
            .append("${index + 1}) ")
            .append(resources.getText(stringResId))
    }
}
