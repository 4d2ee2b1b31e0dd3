package com.draviria.android.shared.ui.view.base.picker

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A picker shown as a bottom sheet: it hosts [innerFragment] as its content and tells the listener
 * set with [setOnDismissListener] when it goes away.
 */
open class BottomPickerDialog : BottomSheetDialogFragment() {

    var innerFragment: Fragment? = null

    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        pickerContainer(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addInnerFragment(innerFragment, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
