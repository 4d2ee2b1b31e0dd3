package com.draviria.android.shared.ui.view.base.picker

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * A picker shown as a dialog: it hosts [innerFragment] as its content and tells the listener set
 * with [setOnDismissListener] when it goes away.
 */
open class CommonPickerDialog : DialogFragment() {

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

/**
 * The container a picker dialog puts its inner fragment in.
 */
internal fun pickerContainer(inflater: LayoutInflater): View =
    FrameLayout(inflater.context).apply { id = View.generateViewId() }

/**
 * Adds the inner fragment to the dialog's container once; after a recreation the child fragment
 * manager restores it itself.
 */
internal fun Fragment.addInnerFragment(innerFragment: Fragment?, savedInstanceState: Bundle?) {
    if (innerFragment == null || savedInstanceState != null) return
    childFragmentManager.beginTransaction().add(requireView().id, innerFragment, "InnerFragment").commit()
}
