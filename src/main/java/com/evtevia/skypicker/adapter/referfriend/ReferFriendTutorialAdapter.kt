/*
 * Drives a fixed four-page tutorial. Position 0 uses the first-page layout and positions 1 to 3
 * use the content layout. Each page's text and image are picked by position, with a lighter image
 * on low-RAM devices. The last page's text carries a highlighted, clickable phrase that calls
 * onLearnMoreClickListener. Both holder types share a base class that sets view widths as a
 * percentage of screen width, and they apply it to the image and text only on extra-large tablets.
 */
package com.evtevia.skypicker.adapter.referfriend

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.util.extension.highlightPattern
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemReferFriendTutorialAdapterContentBinding
import com.evtevia.skypicker.databinding.ItemReferFriendTutorialAdapterFirstBinding

import timber.log.Timber

class ReferFriendTutorialAdapter(
        private val resources: ResourcesHelper,
        private val deviceHelper: DeviceHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when the highlighted phrase is tapped, so it may be set after binding. While it is
     * null a tap does nothing.
     */
    var onLearnMoreClickListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("onCreateViewHolder(): viewType: %d", viewType)

        // viewType comes from getItemViewType, so only 0 and 1 arrive here. Any other value
        // throws.
        return when (viewType) {
            FIRST_VIEW_TYPE -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemReferFriendTutorialAdapterFirstBinding.inflate(inflater, parent, false)
                ReferFriendTutorialFirstViewHolder(binding, resources, deviceHelper)
            }

            CONTENT_VIEW_TYPE -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemReferFriendTutorialAdapterContentBinding.inflate(inflater, parent, false)
                ReferFriendTutorialViewHolder(binding, resources, deviceHelper)
            }

            else -> {
                Timber.e("onCreateViewHolder(): unknown view type: %d", viewType)
                throw IllegalStateException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder type goes to its own setup. A holder of any other type is left unbound.
        when (holder) {
            is ReferFriendTutorialViewHolder -> setupCarouselWidgetViews(holder, position)
            is ReferFriendTutorialFirstViewHolder -> setupFirstView(holder)
        }
    }

    /**
     * Always the page at position 0, so its text and image need no position check.
     */
    private fun setupFirstView(holder: ReferFriendTutorialFirstViewHolder) {
        holder.binding.referAFriendTutorialTextView.setText(R.string.mobile_refer_friend_tutorial_1)
        holder.binding.referAFriendTutorialImageView.setImageResource(
                if (deviceHelper.isLowRamDevice()) R.drawable.refer_a_friend_tutorial_1_low
                else R.drawable.refer_a_friend_tutorial_1
        )
    }

    private fun setupCarouselWidgetViews(holder: ReferFriendTutorialViewHolder, position: Int) {
        // Read once and reused by whichever page branch runs.
        val isLowRam = deviceHelper.isLowRamDevice()

        when (position) {
            1 -> {
                holder.binding.referAFriendTutorialTextView.setText(R.string.mobile_refer_friend_tutorial_2)
                holder.binding.referAFriendTutorialImageView.setImageResource(
                        if (isLowRam) R.drawable.refer_a_friend_tutorial_2_low
                        else R.drawable.refer_a_friend_tutorial_2
                )
            }
            2 -> {
                holder.binding.referAFriendTutorialTextView.setText(R.string.mobile_refer_friend_tutorial_3)
                holder.binding.referAFriendTutorialImageView.setImageResource(
                        if (isLowRam) R.drawable.refer_a_friend_tutorial_3_low
                        else R.drawable.refer_a_friend_tutorial_3
                )
            }
            // Last page: the header string is the phrase highlighted inside the page text. It gets
            // the normal colour and a pressed colour, and a tap on it forwards to
            // onLearnMoreClickListener.
            3 -> {
                val stringBeforeHighlightedText = resources.getString(R.string.mobile_refer_friend_tutorial_4)
                val stringHighlightedText = resources.getString(R.string.mobile_refer_friend_header)
                val highlightColor = resources.getColor(R.color.orbit_product_normal)
                val pressedColor = resources.getColor(R.color.orbit_product_normal_active)
                val spannable = stringBeforeHighlightedText.highlightPattern(
                        stringHighlightedText,
                        View.OnClickListener {
                            // The listener is looked up at tap time, not captured at bind time.
                            onLearnMoreClickListener?.invoke()
                        }
                ) { color(highlightColor, pressedColor) }

                with(holder.binding.referAFriendTutorialTextView) {
                    text = spannable
                    // LinkMovementMethod lets a TextView pass taps to clickable spans in its text.
                    // Without it the highlighted phrase would not react.
                    movementMethod = LinkMovementMethod.getInstance()
                }

                holder.binding.referAFriendTutorialImageView.setImageResource(
                        if (isLowRam) R.drawable.refer_a_friend_tutorial_4_low
                        else R.drawable.refer_a_friend_tutorial_4
                )
            }
            else -> {
                holder.binding.referAFriendTutorialTextView.setText(R.string.mobile_refer_friend_tutorial_1)
                holder.binding.referAFriendTutorialImageView.setImageResource(
                        if (isLowRam) R.drawable.refer_a_friend_tutorial_2
                        else R.drawable.refer_a_friend_tutorial_1
                )
            }
        }
    }

    /**
     * The page count is fixed and does not depend on any data.
     */
    override fun getItemCount() = PAGES_COUNT

    /**
     * Only position 0 gets the first-page layout, and every later page shares the content layout.
     */
    override fun getItemViewType(position: Int) = if (position == 0) FIRST_VIEW_TYPE else CONTENT_VIEW_TYPE

    /**
     * Base for both holders. It converts a percentage of screen width into a pixel width for a
     * view's layout params.
     */
    private abstract class PercentRelativeWidthViewHolder(
            view: View,
            private val resources: ResourcesHelper,
            private val deviceHelper: DeviceHelper
    ) : RecyclerView.ViewHolder(view) {

        protected fun getDefaultPercentItemWidth(): Float {
            // The percentage is an integer resource widened to Float. For example, 60 gives 60f.
            return resources.getInteger(R.integer.refer_friend_width_percentage).toFloat()
        }

        protected fun setViewPercentWidth(view: View, percentWidth: Float = getDefaultPercentItemWidth()) {
            // The pixel value is truncated by toInt. layoutParams is present because the bindings
            // are inflated with the parent, which supplies them.
            val itemWidth = deviceHelper.screenPercentToPx(percentWidth).toInt()
            view.layoutParams.width = itemWidth
        }
    }

    private class ReferFriendTutorialViewHolder(
            val binding: ItemReferFriendTutorialAdapterContentBinding,
            resources: ResourcesHelper,
            deviceHelper: DeviceHelper
    ) : PercentRelativeWidthViewHolder(binding.root, resources, deviceHelper) {

        /**
         * The image and text take the default percentage width only on extra-large tablets.
         * Elsewhere the layout's own widths stay.
         */
        init {
            if (deviceHelper.isXTablet()) {
                setViewPercentWidth(binding.referAFriendTutorialImageView)
                setViewPercentWidth(binding.referAFriendTutorialTextView)
            }
        }
    }

    private class ReferFriendTutorialFirstViewHolder(
            val binding: ItemReferFriendTutorialAdapterFirstBinding,
            resources: ResourcesHelper,
            deviceHelper: DeviceHelper
    ) : PercentRelativeWidthViewHolder(binding.root, resources, deviceHelper) {

        init {
            if (deviceHelper.isXTablet()) {
                setViewPercentWidth(binding.referAFriendTutorialImageView)
                setViewPercentWidth(binding.referAFriendTutorialTextView)
            }
            // Runs on every device, after the tablet check, so the first page's root always spans
            // 100 percent of screen width.
            setViewPercentWidth(binding.root, 100f)
        }
    }

    /**
     * View types keep the two layouts apart. PAGES_COUNT matches the four positions handled in
     * setupFirstView and setupCarouselWidgetViews.
     */
    private companion object {
        const val FIRST_VIEW_TYPE = 0
        const val CONTENT_VIEW_TYPE = 1

        const val PAGES_COUNT = 4
    }
}
