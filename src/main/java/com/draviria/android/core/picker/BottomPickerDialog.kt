/*
 * Hosts a picker fragment inside a bottom sheet, adding it as a child fragment into the sheet's
 * own container layout. The framework calls onCreateDialog before onCreateView and onViewCreated,
 * so the sheet is configured before the picker is attached. Because of that order, nestedFragment
 * has to be set before the dialog is shown.
 */
package com.draviria.android.core.picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.skypicker.main.R

class BottomPickerDialog<F : PickerBaseFragment<*>> : BottomSheetDialogFragment() {

    var nestedFragment: F? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If nestedFragment is null, nothing is added and the sheet shows only its empty
        // container.
        nestedFragment?.let { fragment ->
            childFragmentManager.beginTransaction()
                .add(R.id.picker_container, fragment, "NestedFragment")
                .commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_picker_container, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet opens fully expanded, and with skipCollapsed set, a downward drag
            // dismisses it instead of stopping half way.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            // Dragging is locked for a non-cancelable picker, and a missing picker falls back to
            // draggable.
            behavior.isDraggable = nestedFragment?.isCancelable ?: true
        }
}
