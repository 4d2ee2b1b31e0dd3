/*
 * Holds the name, surname and email entered on a form, each defaulting to empty.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.model

data class ReviewInformationScreenFormData(
    val name: String = "",
    val surname: String = "",
    val email: String = ""
)
