/*
 * Decides when a field shows its error and how its title reads. Hidden fields never show an error,
 * and empty fields show one only when hideEmptyErrors is off. Titles of EMPTY or ERROR fields get
 * the postfix appended in the error color.
 */
package com.draviria.android.savedtravelers.model.ui.form

import android.text.SpannableStringBuilder
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.util.extension.highlight
import com.skypicker.main.R

/**
 * Standard mobile styling for adding forms. Hides empty errors and adds asterisks after form field names.
 */
open class AddFormStyle(
        resources: ResourcesHelper,
        private val errorColor: Int = R.color.red_normal,
        private val titlePostFix: String = " *"
) : FormStyle(resources) {

    var hideEmptyErrors = true

    override fun checkIfShouldShowError(fieldState: FieldState): Boolean {
        // With hideEmptyErrors true, a visible EMPTY field gives false and an ERROR field gives
        // true. A HIDDEN field gives false in every case.
        return fieldState.isVisible() && (fieldState.isError() || (!hideEmptyErrors && fieldState.isEmpty()))
    }

    override fun getFormattedFieldTitle(fieldState: FieldState, titleResource: Int): CharSequence {
        val title = resources.getString(titleResource)
        return when (fieldState) {
            FieldState.EMPTY, FieldState.ERROR -> getErrorFieldTitle(title)
            else -> title
        }
    }

    protected fun getErrorFieldTitle(title: String): SpannableStringBuilder {
        val postfix = titlePostFix.highlight {
            color(resources.getColor(errorColor))
        }

        // Only the postfix goes through highlight, so the title text keeps its plain style.
        return SpannableStringBuilder(title).append(postfix)
    }
}
