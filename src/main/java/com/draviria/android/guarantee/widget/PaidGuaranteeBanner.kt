/*
 * Shows a banner with an icon, title and description for a paid or not-paid guarantee, and hides
 * itself for any other state. Two private properties drive it: setting the state re-renders
 * visibility, icon, title and description, while setting the click callback re-renders only the
 * description, so either one can be set first. Resources come from a ResourcesHelper injected
 * through the host activity, load on first render and are then cached. The companion's static
 * functions are the only way for outside code to set either value.
 */
package com.draviria.android.guarantee.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.guarantee.model.logic.PaidGuarantee
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetPaidGuaranteeBannerBinding
import com.evtevia.skypicker.extension.setTextWithUrls

import org.koin.android.ext.android.inject

class PaidGuaranteeBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Null and LEGACY are treated alike: both fall to the else branch of updateVisual, which hides
     * the banner.
     */
    private var guarantee: PaidGuarantee? = null
        set(value) {
            field = value
            updateVisual()
        }
    /**
     * Takes two strings, which are passed on to setTextWithUrls along with the description text.
     */
    private var onClickListener: ((String, String) -> Unit)? = null
        set(value) {
            field = value
            updateText()
        }
    private lateinit var binding: WidgetPaidGuaranteeBannerBinding
    /**
     * A Koin Lazy taken from the host activity, resolved only when a drawable or string below is
     * first read.
     */
    private lateinit var resourcesHelper: Lazy<ResourcesHelper>
    /**
     * Tinted once on first access and then reused for every PAID render; if the helper returns
     * null, the icon is cleared.
     */
    private val paidDrawable: Drawable? by lazy {
        resourcesHelper.value.getDrawable(R.drawable.orbit_icon_kiwicom_guarantee_small_secondary)?.apply {
            setTint(resourcesHelper.value.getColor(R.color.product_normal))
        }
    }
    private val notPaidImage: Drawable? by lazy {
        resourcesHelper.value.getDrawable(R.drawable.orbit_icon_alert_small_secondary)?.apply {
            setTint(resourcesHelper.value.getColor(R.color.red_normal))
        }
    }
    private val paidText: String by lazy {
        resourcesHelper.value.getString(R.string.mobile_itinerary_detail_guarantee_text_guarantee_included)
    }
    private val notPaidText: String by lazy {
        resourcesHelper.value.getString(R.string.mobile_itinerary_detail_guarantee_text_guarantee_not_included)
    }
    private val paidTitle: String by lazy {
        resourcesHelper.value.getString(R.string.mobile_itinerary_detail_guarantee_title_guarantee_included)
    }

    private val notPaidTitle: String by lazy {
        resourcesHelper.value.getString(R.string.mobile_itinerary_detail_guarantee_title_guarantee_not_included)
    }

    /**
     * In layout preview only the raw layout is inflated, and binding and resourcesHelper stay
     * unassigned, although the render methods depend on both.
     */
    init {
        if (isInEditMode)
            inflate(context, R.layout.widget_paid_guarantee_banner, this)
        else {
            binding = WidgetPaidGuaranteeBannerBinding.inflate(
                    LayoutInflater.from(context), this, true)
            // The double-bang throws if getActivity returns null, so the view needs an activity
            // context.
            resourcesHelper = getActivity()!!.inject()
        }
    }

    /**
     * Example: guarantee = LEGACY reaches else, so the banner becomes GONE, the icon and title are
     * cleared, and the description gets null text with no listener.
     */
    private fun updateVisual() {
        when (guarantee) {
            PaidGuarantee.PAID -> {
                this@PaidGuaranteeBanner.visibility = View.VISIBLE
                binding.iconImage.setImageDrawable(paidDrawable)
                binding.titleText.text = paidTitle
                updateText()
            }
            PaidGuarantee.NOT_PAID -> {
                this@PaidGuaranteeBanner.visibility = View.VISIBLE
                binding.iconImage.setImageDrawable(notPaidImage)
                binding.titleText.text = notPaidTitle
                updateText()
            }
            else -> {
                this@PaidGuaranteeBanner.visibility = View.GONE
                binding.iconImage.setImageDrawable(null)
                binding.titleText.text = ""
                updateText()
            }
        }
    }

    /**
     * Called from updateVisual and from the listener setter, so a listener assigned after the
     * state still reaches the description.
     */
    private fun updateText() {
        when (guarantee) {
            PaidGuarantee.PAID -> binding.descriptionText.setTextWithUrls(paidText, onClickListener)
            PaidGuarantee.NOT_PAID -> binding.descriptionText.setTextWithUrls(notPaidText, onClickListener)
            else -> binding.descriptionText.setTextWithUrls(null, null)
        }
    }

    companion object {
        /**
         * Assigning the private property runs its setter, which re-renders the whole banner at
         * once.
         */
        @JvmStatic
        fun setPaidGuarantee(widget: PaidGuaranteeBanner, guarantee: PaidGuarantee?) {
            widget.guarantee = guarantee
        }

        @JvmStatic
        fun setOnClick(widget: PaidGuaranteeBanner, function: ((String, String) -> Unit)?) {
            widget.onClickListener = function
        }
    }
}
