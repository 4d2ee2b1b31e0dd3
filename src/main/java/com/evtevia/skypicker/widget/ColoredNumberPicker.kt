/*
 * A NumberPicker that gives its text field a bold font from an injected ResourcesHelper and lets
 * callers restyle the selection divider by writing NumberPicker's private fields through
 * reflection. Construction walks the existing children once. After that, setColor and
 * setDividerHeight can be called in any order, and each scans the declared fields for one name.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.annotation.ColorRes
import androidx.core.view.children
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import org.koin.android.ext.android.inject
import timber.log.Timber

class ColoredNumberPicker(
    context: Context, attributes: AttributeSet
) : NumberPicker(context, attributes) {

    private val resourcesHelper: ResourcesHelper by getActivity()!!.inject()

    init {
        // The superclass constructor has already built the child views by this point, so the
        // picker's EditText is among the children and receives the bold font here.
        children.forEach { updateView(it) }
    }

    // NumberPicker has no public API for the divider, so its private field is set via reflection.
    fun setColor(@ColorRes colorResourceId: Int) {
        Timber.d("setColor()")
        val fields = NumberPicker::class.java.declaredFields
        // If no field has this name, the loop ends without a match and the divider stays
        // unchanged, with no log entry.
        for (field in fields)
            if ("mSelectionDivider" == field.name) {
                field.isAccessible = true
                try {
                    val color = resourcesHelper.getColor(colorResourceId)
                    field.set(this, ColorDrawable(color))
                } catch (e: NoSuchFieldException) {
                    Timber.e(e, "setColor()")
                }
                break
            }
    }

    fun setDividerHeight(height: Int) {
        Timber.d("setDividerHeight(): height: %s", height)
        val fields = NumberPicker::class.java.declaredFields
        for (field in fields)
            if ("mSelectionDividerHeight" == field.name) {
                field.isAccessible = true
                try {
                    field.set(this, height)
                } catch (e: NoSuchFieldException) {
                    Timber.e(e, "setDividerHeight()")
                }

                break
            }
    }

    /**
     * Null views and views that are not EditText are ignored.
     */
    private fun updateView(view: View?) {
        if (view != null) {
            if (view is EditText) {
                view.typeface = resourcesHelper.boldFont
            }
        }
    }
}
