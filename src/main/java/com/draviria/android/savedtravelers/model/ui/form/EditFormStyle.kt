package com.draviria.android.savedtravelers.model.ui.form

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.util.extension.highlight
import com.skypicker.main.R

/**
 * Standard mobile styling for editing forms. Hides empty errors, adds asterisks after form field names and adds colors to changed and error field names.
 */
open class EditFormStyle(
        resources: ResourcesHelper,
        private val changedColor: Int = R.color.blue_normal,
        errorColor: Int = R.color.red_normal,
        private val titlePostFix: String = " *") : AddFormStyle(resources, errorColor, titlePostFix) {

    override fun getFormattedFieldTitle(fieldState: FieldState, titleResource: Int): CharSequence {
        val title = resources.getString(titleResource)
        return when (fieldState) {
            // States are exclusive, so CHANGED only applies to a non-empty, valid, enabled,
            // visible field.
            FieldState.EMPTY, FieldState.ERROR -> getErrorFieldTitle(title)
            FieldState.CHANGED -> getChangedFieldTitle(title)
            else -> title
        }
    }

    /**
     * Unlike the error title, the whole text is coloured. For example, "Name" becomes "Name *",
     * entirely in the changed colour.
     */
    private fun getChangedFieldTitle(title: String) = (title + titlePostFix).highlight {
        color(resources.getColor(changedColor))
    }
}
