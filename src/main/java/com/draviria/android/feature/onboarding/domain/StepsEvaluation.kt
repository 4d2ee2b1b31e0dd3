/*
 * Holds the ordered list of visible steps, plus the steps already filled and the steps skipped.
 */
package com.draviria.android.feature.onboarding.domain

data class StepsEvaluation(
    val visible: List<Screen>,
    val alreadyFilled: Set<Screen>,
    val skipped: Set<Screen>
)
