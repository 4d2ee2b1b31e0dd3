package com.draviria.android.feature.savedtravelers.api.validation

import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import org.joda.time.LocalDate

/**
 * Checks a whole form; a document must stay valid until [minDocumentExpireDate] when given.
 */
interface ITravelerFormValidator {
    fun validate(form: TravelerEditForm, minDocumentExpireDate: LocalDate?): List<FieldValidationResult>
}
