/*
 * Shows the booking terms-and-conditions card, whose IBaseNestedView members are forwarded to a
 * NestedView inflated from the terms layout. setupUpdatesTextView styles the last character of the
 * updates text as an icon and makes it clickable, and a click goes to the view model's marketing
 * policy handler. The per-field error setters and showRefundPolicy implement
 * ITermsAndConditionsView. The resources helper and the picker helper are both injected from the
 * host activity.
 */
package com.draviria.android.booking.widget.steps.summary

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.booking.fragment.RefundPolicyFragment
import com.draviria.android.booking.viewmodel.steps.summary.termsandconditions.ITermsAndConditionsView
import com.draviria.android.booking.viewmodel.steps.summary.termsandconditions.TermsAndConditionsViewModel
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingTermsAndConditionsBinding
import com.evtevia.skypicker.extension.setError
import com.evtevia.skypicker.utils.text.CustomTypefaceSpan
import com.evtevia.skypicker.viewmodel.base.nested.NestedView
import org.koin.android.ext.android.inject

class TermsAndConditionsWidget(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr), ITermsAndConditionsView,
        IBaseNestedView<WidgetBookingTermsAndConditionsBinding, TermsAndConditionsViewModel> by NestedView<WidgetBookingTermsAndConditionsBinding, TermsAndConditionsViewModel>(
                R.layout.widget_booking_terms_and_conditions, context
        ),
        IDisposableStorage {

    override val rootView = this

    /**
     * The getActivity()!! call runs when the widget is constructed, so the context must lead to an
     * activity or construction throws; only the helper itself is resolved lazily on first use.
     */
    private val resources: ResourcesHelper by getActivity()!!.inject()

    /**
     * In this class it is used only to show the refund policy picker.
     */
    private val pickerHelper: PickerHelper by activityInject()

    /**
     * Layout inflation needs this two-argument constructor, and the default arguments above do not
     * generate it for the framework.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    override fun setupUpdatesTextView(updatesText: String) {
        // Nothing happens while the binding is null. Both spans cover only the final character,
        // from length - 1 to length (for 20 characters, 19 to 20), so the text must be non-empty
        // and end with the icon glyph.
        binding?.updatesTextView?.let { updatesTextView ->
            updatesTextView.text = SpannableStringBuilder(updatesText).apply {
                // set styling - orbit icon
                setSpan(object : CustomTypefaceSpan(resources.iconFont) {
                    // Because ascent() is negative, an ascent of -24 px becomes -5 after dividing
                    // by 4.8 and truncating, so subtracting it raises baselineShift by 5.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // shift orbit icon up to match text baseline with icon
                        ds.baselineShift -= ds.ascent().div(4.8f).toInt()
                    }
                }, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // set click listener to open marketing policy
                setSpan(object : ClickableSpan() {
                    // The click is ignored while the view model is null.
                    override fun onClick(widget: View) {
                        viewModel?.onMarketingPolicyClick()
                    }

                    // Super is not called, so the default link styling is replaced: there is no
                    // underline and a fixed product color is used instead of the link color.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = resources.getColor(R.color.orbit_product_normal)
                    }
                }, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Each error setter passes its Int to the setError extension of the matching text view and
     * does nothing while the binding is null.
     */
    override fun setTermsFieldError(error: Int) {
        binding?.termsTextView?.setError(error)
    }

    override fun setAirlinesTermsFieldError(error: Int) {
        binding?.airlineTermsTextView?.setError(error)
    }

    override fun setHealthDeclarationTermsFieldError(error: Int) {
        binding?.healthCheckDeclarationTextView?.setError(error)
    }

    override fun setVisasTermsFieldError(error: Int) {
        binding?.visasTextView?.setError(error)
    }


    /**
     * Each call builds a new fragment instance and hands it to the picker helper.
     */
    override fun showRefundPolicy() {
        pickerHelper.showPicker(RefundPolicyFragment.newInstance())
    }
}
