/*
 * Shows at most one message banner inside this frame and hides the frame whenever it holds no
 * banner. setBanner clears any current banner, inflates a layout that matches the banner's type,
 * fills it, and adds its root as the only child. The banner's click and close listeners send taps
 * back through the caller's onClicked callback. Before each call, a two-paragraph banner records
 * in its selectedParagraph which part was tapped. Visibility is recomputed from the child count
 * after every add or remove.
 */
package com.draviria.android.search.travelform.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding

import com.draviria.android.search.searchfragment.viewmodel.IBannerVisual
import com.draviria.android.search.travelform.viewmodel.DualBannerVisual
import com.draviria.android.search.travelform.viewmodel.LinkBannerVisual
import com.evtevia.skypicker.databinding.WidgetLinkMessageBannerBinding
import com.evtevia.skypicker.databinding.WidgetLinkTwoParagraphsMessageBannerBinding
import com.evtevia.skypicker.extension.formatHtml

class BannerWidget @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * No banner has been added at construction, so the widget starts as GONE.
     */
    init {
        updateVisibility()
    }

    /**
     * A null banner, or a type that getBinding does not handle, leaves the widget empty and GONE.
     * Removing first keeps the widget from ever holding two banners.
     */
    fun setBanner(banner: IBannerVisual?,
                  onClicked: (banner: IBannerVisual) -> Unit) {
        removeBanner()

        banner?.let {
            getBinding(it, onClicked)?.let { binding ->
                addView(binding.root)
            }
        }

        updateVisibility()
    }

    /**
     * Any IBannerVisual other than the two handled types yields null, so nothing is shown for it.
     */
    private fun getBinding(banner: IBannerVisual,
                           onClicked: (banner: IBannerVisual) -> Unit): ViewDataBinding? = when (banner) {
        is LinkBannerVisual -> getLinkMessageBannerBinding(banner, onClicked)
        is DualBannerVisual -> getTwoParagraphsMessageBannerBinding(banner, onClicked)
        else -> null
    }

    private fun getLinkMessageBannerBinding(banner: LinkBannerVisual,
                                            onClicked: (banner: IBannerVisual) -> Unit): WidgetLinkMessageBannerBinding {
        val binding = WidgetLinkMessageBannerBinding.inflate(LayoutInflater.from(context))

        with(binding.bannerMessageTextView) {
            text = banner.message
            // The OR keeps the existing paint flags and adds underlining to the clickable message.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                onClicked(banner)
            }
        }

        with(binding.bannerCloseImageView) {
            // Closing a link banner only removes and hides the view. onClicked is not called here,
            // unlike the close button of the two-paragraph banner.
            setOnClickListener {
                removeBanner()
                updateVisibility()
            }
        }

        return binding
    }

    private fun getTwoParagraphsMessageBannerBinding(banner: DualBannerVisual,
                                                     onClicked: (banner: IBannerVisual) -> Unit): WidgetLinkTwoParagraphsMessageBannerBinding {
        val binding = WidgetLinkTwoParagraphsMessageBannerBinding.inflate(LayoutInflater.from(context))

        with(binding.bannerMessageOneTextView) {
            // A null or empty first message hides both the text and its icon, and no click
            // listener is attached.
            if (banner.firstMessage.isNullOrEmpty()) {
                visibility = View.GONE
                binding.bannerMessageOneIconTextView.visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                binding.bannerMessageOneIconTextView.visibility = View.VISIBLE
                text = banner.firstMessage.formatHtml()
                setOnClickListener {
                    // The paragraph is stored on the banner object itself before the callback, so
                    // the receiver reads it from the banner it is given.
                    banner.selectedParagraph = DualBannerVisual.SelectedParagraph.FIRST
                    onClicked(banner)
                }
            }
        }

        with(binding.bannerMessageTwoTextView) {
            // Same rule as the first paragraph: a null or empty second message hides the text and
            // its icon.
            if (banner.secondMessage.isNullOrEmpty()) {
                visibility = View.GONE
                binding.bannerMessageTwoIconTextView.visibility = View.GONE
            } else {
                text = banner.secondMessage.formatHtml()
                binding.bannerMessageTwoIconTextView.visibility = View.VISIBLE
                setOnClickListener {
                    banner.selectedParagraph = DualBannerVisual.SelectedParagraph.SECOND
                    onClicked(banner)
                }
            }
        }

        with(binding.bannerCloseImageView) {
            // The view is removed and hidden first. The callback then receives the banner with
            // selectedParagraph set to CLOSE.
            setOnClickListener {
                removeBanner()
                updateVisibility()
                banner.selectedParagraph = DualBannerVisual.SelectedParagraph.CLOSE
                onClicked(banner)
            }
        }

        return binding
    }

    private fun removeBanner() {
        if (childCount > 0) {
            removeAllViews()
        }
    }

    private fun updateVisibility() {
        // The widget is visible exactly when it has a banner child.
        visibility = if (childCount > 0) View.VISIBLE else View.GONE
    }
}
