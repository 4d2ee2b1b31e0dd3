/*
 * Data binding adapters that set a tutorial button's label from a layout attribute, and fall back
 * to the common yes, no or continue string resource when the bound text is null.
 */
package com.draviria.android.tutorial

import android.widget.Button
import androidx.databinding.BindingAdapter
import com.skypicker.main.R

@BindingAdapter("tutorialPositiveButtonText")
fun setTutorialPositiveButtonText(button: Button, text: String?) {
    button.text = text ?: button.resources.getString(R.string.common_yes)
}

@BindingAdapter("tutorialNegativeButtonText")
fun setTutorialNegativeButtonText(button: Button, text: String?) {
    button.text = text ?: button.resources.getString(R.string.common_no)
}

@BindingAdapter("tutorialNextButtonText")
fun setTutorialNextButtonText(button: Button, text: String?) {
    button.text = text ?: button.resources.getString(R.string.common_continue)
}
