/*
 * Draws a pass as three rows of views built in code: header, auxiliary and secondary fields, each
 * row going into its own binding container whenever pkPassVisual emits. The open-PDF button is
 * wired to the view model's boardingPassTicketHandler. When the view model sends an
 * OpenBoardingPassAction, the NavigationHelper from the activity scope shows that file in a PDF
 * viewer. onCreate sets up listeners and observers only after super.onCreate.
 */
package com.draviria.android.managemybooking.activity.pkpass

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.lifecycle.Observer

import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.toolbar.ToolbarActivity
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.managemybooking.model.pkpass.ui.PkPassVisual
import com.draviria.android.managemybooking.viewmodel.pkpass.PkPassViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivityPkPassBinding

import org.koin.androidx.viewmodel.ext.android.getStateViewModel

import timber.log.Timber

import kotlin.LazyThreadSafetyMode

class PkPassActivity : ToolbarActivity<ActivityPkPassBinding>(
        R.layout.activity_pk_pass
) {
    /**
     * LazyThreadSafetyMode.NONE assumes the first access comes from the main thread. The saved
     * state is seeded from the intent extras, or from an empty Bundle.
     */
    override val viewModel: PkPassViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<PkPassViewModel>(state = { intent?.extras ?: Bundle() })
    }

    private val activityScope = getActivityScope()

    /**
     * Resolved from the activity scope only when the first navigation action arrives.
     */
    private val navigationHelper by lazy(LazyThreadSafetyMode.NONE) {
        activityScope.get<NavigationHelper>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupListeners()

        setupObservers()
    }

    private fun setupObservers() {
        Timber.d("setupObservers()")
        // addView only appends and nothing here removes children, so every emission adds its
        // fields after any already in the containers.
        viewModel.pkPassVisual.observe(this, Observer { pkPass ->
            setHeaderFields(pkPass)

            setAuxiliaryFields(pkPass)

            setSecondaryFields(pkPass)
        })
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Every action sent here must be a PkPassViewModel.NavigationAction; any other type fails
        // the cast with a ClassCastException.
        when (val action = baseAction as PkPassViewModel.NavigationAction) {
            is PkPassViewModel.NavigationAction.OpenBoardingPassAction -> navigationHelper.showTicketInPdfViewer(action.filePath)
        }.exhaustive
    }

    private fun setupListeners() {
        Timber.d("setupListeners()")
        viewModel.boardingPassTicketHandler.addListener(binding.openPdfButton)
    }

    private fun setHeaderFields(pkPass: PkPassVisual) {
        Timber.d("setHeaderFields()")
        // Each header field gets layout weight 1, so all header fields split the row's spare width
        // evenly. All of them are END-aligned, with an all-caps label placed above an all-caps
        // value.
        pkPass.headerFields.forEach { field ->
            // Create field layout
            val gravity = Gravity.END
            val fieldContainer = LinearLayout(this)
            fieldContainer.orientation = LinearLayout.VERTICAL
            fieldContainer.layoutParams = LinearLayout.LayoutParams(
                    WRAP_CONTENT, MATCH_PARENT, 1f
            )
            fieldContainer.gravity = gravity

            // Create field value and label text views
            val valueTextView = generateTextView(field.valueColor, field.value, true, gravity)

            val labelTextView = generateTextView(field.labelColor, field.label, true, gravity)

            // The container is vertical, so adding the label first puts it above the value.
            fieldContainer.addView(labelTextView)
            fieldContainer.addView(valueTextView)

            // Add field to list
            binding.flightHeaderFieldsContainer.addView(fieldContainer)
        }
    }

    private fun setAuxiliaryFields(pkPass: PkPassVisual) {
        Timber.d("setAuxiliaryFields()")
        // A weighted Space goes between neighbouring fields. For 3 fields the row is field, space,
        // field, space, field, and the two spaces share the spare width, pushing the first field
        // to the start and the last to the end.
        pkPass.auxiliaryFields.forEachIndexed { index, field ->
            val fieldContainer = generateFieldView(field, index, pkPass.auxiliaryFields.lastIndex)

            // Add field to list
            binding.flightAuxiliaryContainer.addView(fieldContainer)

            // Add space after field if it is not last
            if (index != pkPass.auxiliaryFields.lastIndex) {
                val emptySpace = generateFieldEmptySpace()
                binding.flightAuxiliaryContainer.addView(emptySpace)
            }
        }
    }

    private fun setSecondaryFields(pkPass: PkPassVisual) {
        Timber.d("setSecondaryFields()")
        // Same layout as the auxiliary row, built into the secondary container.
        pkPass.secondaryFields.forEachIndexed { index, field ->
            val fieldContainer = generateFieldView(field, index, pkPass.secondaryFields.lastIndex)

            // Add field to list
            binding.flightSecondaryContainer.addView(fieldContainer)

            // Add space after field if it is not last
            if (index != pkPass.secondaryFields.lastIndex) {
                val emptySpace = generateFieldEmptySpace()
                binding.flightSecondaryContainer.addView(emptySpace)
            }
        }
    }

    /**
     * With zero size and weight 1, the Space takes only leftover width, so it spreads fields apart
     * without needing room of its own.
     */
    private fun generateFieldEmptySpace(): Space {
        val emptySpace = Space(this)
        emptySpace.layoutParams = LinearLayout.LayoutParams(
                0, 0, 1f
        )
        return emptySpace
    }

    private fun generateFieldView(field: PkPassVisual.Field, index: Int, lastIndex: Int): LinearLayout {
        // The gravity comes from the field's position. With one field, index 0 equals lastIndex
        // and the 0 branch wins, so it is START. With two fields, they are START and END. Any
        // middle field is centered.
        val gravity = when (index) {
            0 -> Gravity.START
            lastIndex -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }

        // Create field layout
        val fieldContainer = LinearLayout(this)
        fieldContainer.orientation = LinearLayout.VERTICAL
        fieldContainer.layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT
        )
        fieldContainer.gravity = gravity

        // Create field label text view
        val labelTextView = generateTextView(field.labelColor, field.label, true, gravity)

        // Create field value text view
        val valueTextView = generateTextView(field.valueColor, field.value, false, gravity)

        fieldContainer.addView(labelTextView)
        fieldContainer.addView(valueTextView)

        return fieldContainer
    }

    /**
     * Every caller in this class leaves textAppearance at its default, which is why the same-value
     * warning is suppressed.
     */
    @Suppress("SameParameterValue")
    private fun generateTextView(
            @ColorInt color: Int,
            text: String,
            allCaps: Boolean,
            gravity: Int,
            @StyleRes textAppearance: Int = R.style.OrbitText_Book_Large
    ): TextView {
        // The four-argument constructor passes textAppearance as defStyleRes, with 0 as
        // defStyleAttr, so the style supplies the default text look.
        val textView = TextView(this, null, 0, textAppearance)
        textView.text = text
        textView.setTextColor(color)
        textView.gravity = gravity
        textView.isAllCaps = allCaps
        // Text too long for its width is cut at the end with an ellipsis.
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT
        )
        return textView
    }
}
