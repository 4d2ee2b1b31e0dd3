/*
 * Draws a card-shaped alert whose header colours, title, optional description and optional action
 * button are driven by properties. Every property setter writes straight into the binding, so init
 * inflates it first and only then applies XML attributes through those same setters. Setting
 * subtitle, buttonTitle or isButtonVisible recomputes which detail parts show. Setting alertType
 * looks up that type's colour and drawable resources through a ResourcesHelper taken from Koin.
 * Two binding adapters let layouts set the click listener and the button visibility.
 */
package com.draviria.android.managemybooking.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.evtevia.skypicker.R
import com.evtevia.skypicker.databinding.WidgetMmbAlertBinding
import org.koin.core.component.KoinComponent
import kotlin.LazyThreadSafetyMode

class MmbAlertWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), KoinComponent {

    private lateinit var binding: WidgetMmbAlertBinding
    /**
     * Resolved from Koin on first use, which on the XML path is the alertType assignment inside
     * manageAttributes; NONE means the lazy value takes no lock.
     */
    private val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ResourcesHelper>() }

    /**
     * Stored and forwarded to the binding variable, so the layout decides which view receives the
     * click.
     */
    var onButtonClick: View.OnClickListener? = null
        set(value) {
            field = value
            binding.setOnButtonClick(value)
        }

    var isButtonVisible: Boolean = false
        set(value) {
            field = value
            handleDetailVisibility()
        }

    var title: String? = ""
        set(value) {
            field = value
            binding.alertTitle.text = value
        }

    var subtitle: String? = ""
        set(value) {
            field = value
            binding.alertDescription.text = value
            handleDetailVisibility()
        }

    var buttonTitle: String? = ""
        set(value) {
            field = value
            binding.alertButton.text = value
            handleDetailVisibility()
        }

    var alertType: AlertType = AlertType.WARNING
        set(value) {
            field = value
            setColors(value)
        }

    init {
        inflateViews()
        attrs?.let { manageAttributes(it) }
    }

    private fun inflateViews() {
        binding = WidgetMmbAlertBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun manageAttributes(attrs: AttributeSet) {
        attrs.obtainStyledAttributes(context, R.styleable.MmbAlertWidget) {
            // Index 0 holds the type as an ordinal, so 0 gives WARNING and 1 gives CRITICAL; when
            // the attribute is missing, the WARNING ordinal is used.
            val typeId = it.getInt(0, AlertType.WARNING.ordinal)
            alertType = AlertType.values()[typeId]
            title = it.getString(4)
            subtitle = it.getString(3)
            buttonTitle = it.getString(1)
            // The button defaults to visible when the attribute is absent, unlike the property's
            // own default of false.
            isButtonVisible = it.getBoolean(2, true)
        }
    }

    private fun setColors(alertType: AlertType) {
        // A null drawable leaves the button's current background in place.
        resourcesHelper.getDrawable(alertType.buttonBackground)?.let { setButtonBackground(it) }
        setHeaderBackground(resourcesHelper.getColor(alertType.headerColor))
        setTextColor(resourcesHelper.getColor(alertType.textColor))
    }

    private fun handleDetailVisibility() {
        // The detail area shows if either part has content. For example, subtitle "" with the
        // button hidden hides the whole area, while subtitle null with the button shown shows only
        // the button row.
        binding.setIsAlertDetailVisible(subtitle.isNullOrEmpty().not() || isButtonVisible)
        binding.setIsAlertDetailDescriptionVisible(subtitle.isNullOrEmpty().not())
        binding.setIsAlertDetailButtonVisible(isButtonVisible)
    }

    private fun setButtonBackground(background: Drawable) {
        binding.alertButton.setBackgroundDrawable(background)
    }

    private fun setTextColor(color: Int) {
        binding.alertIcon.setTextColor(color)
        binding.alertTitle.setTextColor(color)
    }

    private fun setHeaderBackground(color: Int) {
        binding.alertHeader.setBackgroundColor(color)
    }

    /**
     * Each constant bundles the text colour, header colour and button background that setColors
     * resolves when the type changes.
     */
    enum class AlertType(
        @ColorRes val textColor: Int,
        @ColorRes val headerColor: Int,
        @DrawableRes val buttonBackground: Int
    ) {
        WARNING(
            com.skypicker.main.R.color.orbit_orange_dark,
            com.skypicker.main.R.color.orbit_orange_light,
            com.skypicker.main.R.drawable.orbit_button_warning_background
        ),
        CRITICAL(
            com.skypicker.main.R.color.orbit_red_normal,
            com.skypicker.main.R.color.orbit_red_light,
            com.skypicker.main.R.drawable.orbit_button_critical_background
        )
    }

    companion object {
        @BindingAdapter("android:onButtonClick")
        @JvmStatic
        fun setOnButtonClick(widget: MmbAlertWidget, listener: View.OnClickListener) {
            widget.onButtonClick = listener
        }

        @BindingAdapter("android:isButtonVisible")
        @JvmStatic
        fun setIsButtonVisible(widget: MmbAlertWidget, isVisible: Boolean) {
            widget.isButtonVisible = isVisible
        }
    }
}
