/*
 * Holds three flags for one picker row: add, remove and chevron visibility.
 */
package com.draviria.android.search.placepicker.viewmodel

data class ButtonVisibility(

        val isAddButtonVisible: Boolean,
        val isRemoveButtonVisible: Boolean,
        val isChevronVisible: Boolean
)
