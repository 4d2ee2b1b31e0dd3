/*
 * Shows a baggage self-transfer disclaimer beside an icon and turns the links inside its text into
 * clickable, styled spans that call onLinkClickListener. Colors and the singular/plural choice
 * start from theme defaults, are replaced by XML attributes in init, and then the text is built
 * once. After that, setSingularString rebuilds the text only when the flag actually changes; data
 * binding reaches it through the companion adapter.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.draviria.android.util.extension.highlightAppLinks
import com.evtevia.skypicker.R
import com.evtevia.skypicker.databinding.WidgetSelfTransferBinding
import com.evtevia.skypicker.extension.setLinkedText
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.skypicker.main.R as MainR

class SelfTransferLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    private val resourcesHelper: ResourcesHelper by inject()
    /**
     * Passing this with attachToParent true makes the inflated views children of this layout.
     */
    private val binding: WidgetSelfTransferBinding =
        WidgetSelfTransferBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These defaults stay in effect when the view is created without attributes; manageAttributes
     * overwrites them otherwise.
     */
    private var textColor = resourcesHelper.getColor(MainR.color.orbit_text_secondary)
    private var linkColor = resourcesHelper.getColor(MainR.color.orbit_text_primary)
    private var pressColor = resourcesHelper.getColor(MainR.color.orbit_white)
    /**
     * The link click handler reads this property when a click happens, so it can be assigned after
     * the text has been built.
     */
    var onLinkClickListener: (() -> Unit)? = null
    private var useSingularString = true

    init {
        optimizationLevel = 15
        // Attributes are read before the first setFormattedDescription call so that XML colors and
        // plurality apply to the first render.
        attrs?.let(::manageAttributes)
        setFormattedDescription()
    }

    fun setSingularString(singular: Boolean) {
        // Skips rebuilding the spans when the value is unchanged.
        if (useSingularString != singular) {
            useSingularString = singular
            setFormattedDescription()
        }
    }

    private fun setFormattedDescription() {
        // The icon is tinted through its text color, so it always matches the disclaimer text.
        binding.baggageRecheckIcon.setTextColor(textColor)
        binding.selfTransferDisclaimer.setTextColor(textColor)

        val textRes =
                if (useSingularString)
                    MainR.string.mobile_multi_modal_self_transfer_baggage_alert_one
                else
                    MainR.string.mobile_multi_modal_self_transfer_baggage_alert_multiple

        // The single listener in the array forwards to onLinkClickListener; the block styles the
        // links with linkColor, pressColor while pressed, the medium font and an underline.
        binding.selfTransferDisclaimer.setLinkedText(
            resourcesHelper.getString(textRes).highlightAppLinks(
                arrayOf(View.OnClickListener { onLinkClickListener?.invoke() })
            ) {
                color(linkColor, pressColor)
                typeFace(resourcesHelper.mediumFont)
                underline()
            }
        )
    }

    private fun manageAttributes(attrs: AttributeSet) {
        attrs.obtainStyledAttributes(context, R.styleable.SelfTransferLayout) {
            textColor = it.getColor(
                2,
                resourcesHelper.getColor(MainR.color.orbit_text_secondary)
            )
            linkColor = it.getColor(
                0,
                resourcesHelper.getColor(MainR.color.orbit_text_primary)
            )
            pressColor = it.getColor(
                1,
                resourcesHelper.getColor(MainR.color.orbit_white)
            )
            // A missing attribute falls back to true, which matches the field's default.
            useSingularString = it.getBoolean(
                3,
                true
            )
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("useSingularString")
        fun setSingularString(widget: SelfTransferLayout, singularString: Boolean?) {
            // A null bound value leaves the current plurality untouched.
            singularString?.let(widget::setSingularString)
        }
    }
}
