/*
 * A FrameLayout that shows up to two rounded labels, one for fare type and one for service
 * package, plus a selection pointer. The binding adapters for app:fareType and app:servicesPackage
 * forward to the public setters. Those setters read the text and background from the enum's
 * resource IDs through the injected ResourcesHelper and toggle label visibility. When the fare
 * label is shown, the service label gets a large left margin. When the fare label is hidden, that
 * margin is set to none, so the service label sits flush. Every setter uses the binding, which is
 * only inflated outside edit mode.
 */
package com.draviria.android.managemybooking.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetPackagesButtonBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PackagesButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * NONE carries zero resource IDs. These are never looked up, because setServicesPackage hides
     * the label for NONE before any resource access.
     */
    enum class ServicePackage(
        val stringResource: Int,
        @DrawableRes
        val background: Int
    ) {
        NONE(0, 0),
        BASIC(R.string.mobile_mmb_packages_label_basic_services, R.drawable.background_mmb_label_rounded_gray),
        PLUS(R.string.mobile_mmb_packages_label_plus_services, R.drawable.background_mmb_label_rounded_blue),
        PREMIUM(R.string.mobile_mmb_packages_label_premium_services, R.drawable.background_mmb_label_rounded_orange)
    }

    /**
     * NONE and LEGACY both carry zero IDs and are treated alike by setFareType: the fare label is
     * hidden.
     */
    enum class FareType(
        val stringResource: Int,
        @DrawableRes
        val background: Int
    ) {
        NONE(0, 0),
        LEGACY(0, 0),
        SAVER(R.string.mobile_mmb_packages_fare_types_label_saver_ticket, R.drawable.background_mmb_label_rounded_gray),
        STANDARD(R.string.mobile_mmb_packages_fare_types_label_standard_ticket, R.drawable.background_mmb_label_rounded_blue),
        FLEXI(R.string.mobile_mmb_packages_fare_types_label_flexi_ticket, R.drawable.background_mmb_label_rounded_orange)
    }

    companion object {
        /**
         * A null value from the binding expression is passed through and hides the fare label.
         */
        @BindingAdapter("app:fareType")
        @JvmStatic
        fun setFareType(button: PackagesButton, type: FareType?) {
            button.setFareType(type)
        }

        @BindingAdapter("app:servicesPackage")
        @JvmStatic
        fun setServicesPackage(button: PackagesButton, sp: ServicePackage?) {
            button.setServicesPackage(sp)
        }
    }

    private lateinit var binding: WidgetPackagesButtonBinding

    /*dependencies*/
    private val resourcesHelper: ResourcesHelper by inject()

    /**
     * Declared before the init block, so it already holds false when setupViews reads it during
     * construction.
     */
    private var isOpened: Boolean = false

    init {
        setup()
    }

    fun setFareType(fareType: FareType?) {
        // For null, NONE or LEGACY, no resources are read and only visibility and margin change.
        if (fareType == null || fareType == FareType.NONE || fareType == FareType.LEGACY) {
            binding.fareTypeTextView.visibility = View.GONE
            // Resets the margin so a large margin left from an earlier visible fare type does not
            // offset the service label.
            binding.servicePackageTextView.setMarginLeft(resourcesHelper.getDimensionInDip(R.dimen.margin_none))
            binding.executePendingBindings()
            return
        }

        binding.fareTypeTextView.text = resourcesHelper.getString(fareType.stringResource)
        binding.fareTypeTextView.background = resourcesHelper.getDrawable(fareType.background)
        binding.fareTypeTextView.visibility = View.VISIBLE

        // Separates the service label from the now visible fare label. This is undone by the
        // hidden branch above.
        binding.servicePackageTextView.setMarginLeft(resourcesHelper.getDimensionInDip(R.dimen.margin_large))

        binding.executePendingBindings()
    }

    fun setServicesPackage(servicePackage: ServicePackage?) {
        // The service label's margin is not touched here; only setFareType controls it.
        if (servicePackage == null || servicePackage == ServicePackage.NONE) {
            binding.servicePackageTextView.visibility = View.GONE
            binding.executePendingBindings()
            return
        }

        binding.servicePackageTextView.text = resourcesHelper.getString(servicePackage.stringResource)
        binding.servicePackageTextView.background = resourcesHelper.getDrawable(servicePackage.background)
        binding.servicePackageTextView.visibility = View.VISIBLE

        binding.executePendingBindings()
    }

    fun setIsSelected(isSelected: Boolean) {
        // INVISIBLE rather than GONE keeps the pointer's space, so the layout does not shift when
        // selection changes.
        binding.buttonSelectedPointerView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    private fun setup() {
        if (isInEditMode) {
            return
        }
        inflateViews()
        setupViews()
    }

    private fun inflateViews() {
        binding = WidgetPackagesButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupViews() {
        binding.buttonSelectedPointerView.visibility = if (isOpened) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Casts layoutParams to MarginLayoutParams, so the view's parent must supply margin-capable
     * params. The Float is truncated by toInt, for example 12.7 becomes 12, and the other three
     * margins are kept.
     */
    private fun View.setMarginLeft(px: Float) {
        val params = this.layoutParams as ViewGroup.MarginLayoutParams

        params.setMargins(px.toInt(), params.topMargin, params.rightMargin, params.bottomMargin)

        this.layoutParams = params

        // Requests a new layout pass so the changed margin takes effect.
        this.requestLayout()
    }
}
