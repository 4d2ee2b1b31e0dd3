package com.draviria.android.feature.savedtravelers.api.validation

import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The form check that fits where the form is filled in ([source]).
 */
interface ITravelerValidatorFactory {
    fun create(source: Source, isTravelDocumentMandatory: Boolean): ITravelerFormValidator
}
