/*
 * Compound view that inflates a layout holding an icon, a title, a subtitle, an end icon, a
 * new-label and a selection pointer, and exposes each one as a property whose setter writes
 * straight into the binding. Construction inflates the layout first, then reads the XML attributes
 * through those same setters, then applies the stored inner padding values. The binding must
 * therefore exist before any property is assigned. The text properties hide their view when the
 * value is null or blank, and a data binding adapter lets layouts set the subtitle.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.evtevia.skypicker.R
import com.evtevia.skypicker.databinding.WidgetIconButtonBinding
import com.evtevia.skypicker.extension.setViewMargins
import com.evtevia.skypicker.extension.setVisible
import com.evtevia.skypicker.utils.LayoutUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {
    /**
     * Assigned in inflateViews from the init block; every setter below reads it, so assigning a
     * property before inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WidgetIconButtonBinding

    private val resourcesHelper: ResourcesHelper by inject()

    var icon: String? = null
        set(value) {
            field = value
            binding.iconTextView.text = value
            // A null or blank value hides the view; for example, an empty icon string from XML
            // leaves the icon hidden.
            binding.iconTextView.setVisible(value.isNullOrBlank().not())
            binding.executePendingBindings()
        }

    var iconStyleResourceId: Int = 0
        set(value) {
            field = value
            // Only a positive id is applied. The value 0, which readAttributes passes when the
            // style attribute is absent, leaves the current appearance untouched.
            if (field > 0) {
                binding.iconTextView.setTextAppearance(
                    context,
                    field
                )
                // Runs after setTextAppearance, so whatever it sets on the view lands on top of
                // the appearance just applied.
                LayoutUtils.applyIconFont(resourcesHelper, binding.iconTextView)
                binding.executePendingBindings()
            }
        }

    var endIcon: String? = null
        set(value) {
            field = value
            binding.endIconTextView.text = value
            binding.endIconTextView.setVisible(value.isNullOrBlank().not())
            binding.executePendingBindings()
        }

    var endIconStyleResourceId: Int = 0
        set(value) {
            field = value
            if (field > 0) {
                binding.endIconTextView.setTextAppearance(
                    context,
                    field
                )
                LayoutUtils.applyIconFont(resourcesHelper, binding.endIconTextView)
                binding.executePendingBindings()
            }
        }
    /**
     * Applied for every value, including 0, unlike subtitleColor.
     */
    var endIconColor: Int = 0
        set(value) {
            field = value
            binding.endIconTextView.setTextColor(field)
            binding.executePendingBindings()
        }

    var title: String? = null
        set(value) {
            field = value
            binding.titleTextView.text = value
            binding.titleTextView.setVisible(value.isNullOrBlank().not())
            binding.executePendingBindings()
        }

    var subtitle: String? = null
        set(value) {
            field = value
            binding.subtitleTextView.text = value
            binding.subtitleTextView.setVisible(value.isNullOrBlank().not())
            binding.executePendingBindings()
        }

    var subtitleColor: Int = 0
        set(value) {
            field = value
            // A value of 0 is ignored, so the subtitle keeps its previous text color.
            if (field != 0) {
                binding.subtitleTextView.setTextColor(field)
                binding.executePendingBindings()
            }
        }

    private var innerMinHeight: Int = 0
        set(value) {
            // Writes only when the value changes; because the field starts at 0, a missing
            // attribute never touches the minimumHeight set in the layout.
            if (field != value) {
                field = value
                binding.innerContainer.minimumHeight = field
                binding.executePendingBindings()
            }
        }

    private var hasNewLabel: Boolean = false
        set(value) {
            // Starts false and writes only on change, so when the attribute is false the label
            // keeps whatever visibility the layout gives it.
            if (field != value) {
                field = value
                binding.iconButtonNewLabel.setVisible(field)
                binding.executePendingBindings()
            }
        }

    private var showSelected: Boolean = false
        set(value) {
            field = value
            binding.selectedPointer.setVisible(field)
        }

    /**
     * Filled by readAttributes and read once by setupViews; changing them afterwards has no effect
     * on the view.
     */
    private var innerPaddingStart = 0
    private var innerPaddingTop = 0
    private var innerPaddingEnd = 0
    private var innerPaddingBottom = 0

    /**
     * The binding must exist before readAttributes drives the setters, and setupViews reads the
     * padding fields that readAttributes fills.
     */
    init {
        inflateViews(context)
        readAttributes(attrs)
        setupViews()
    }

    /**
     * Does not call super, so the View's own selected state stays unchanged and isSelected reports
     * showSelected instead.
     */
    override fun setSelected(selected: Boolean) {
        showSelected = selected
    }

    override fun isSelected() = showSelected

    private fun inflateViews(context: Context) {
        binding = WidgetIconButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun readAttributes(attributes: AttributeSet?) {
        attributes.obtainStyledAttributes(context, R.styleable.IconButton) {
            icon = it.getString(R.styleable.IconButton_iconButtonIcon)
            iconStyleResourceId = it.getResourceId(R.styleable.IconButton_iconButtonIconStyle, 0)
            endIcon = it.getString(R.styleable.IconButton_iconButtonEndIcon)
            endIconStyleResourceId =
                it.getResourceId(R.styleable.IconButton_iconButtonEndIconStyle, 0)
            endIconColor = it.getColor(
                R.styleable.IconButton_iconButtonEndIconColor,
                resourcesHelper.getColor(
                    com.skypicker.main.R.color.orbit_product_normal
                )
            )
            title = it.getString(R.styleable.IconButton_iconButtonTitle)
            subtitle = it.getString(R.styleable.IconButton_iconButtonSubtitle)
            // The color is assigned only when the attribute's integer value is nonzero; otherwise
            // subtitleColor stays 0 and the color from the layout is kept.
            if (it.getInt(R.styleable.IconButton_iconButtonSubtitleColor, 0) != 0) {
                subtitleColor = it.getColor(
                    R.styleable.IconButton_iconButtonSubtitleColor,
                    resourcesHelper.getColor(
                        com.skypicker.main.R.color.orbit_product_normal
                    )
                )
            }
            innerMinHeight =
                it.getDimensionPixelSize(R.styleable.IconButton_iconButtonInnerMinHeight, 0)
            innerPaddingStart =
                it.getDimensionPixelSize(R.styleable.IconButton_iconButtonInnerPaddingStart, 0)

            innerPaddingTop =
                it.getDimensionPixelSize(R.styleable.IconButton_iconButtonInnerPaddingTop, 0)

            innerPaddingEnd =
                it.getDimensionPixelSize(R.styleable.IconButton_iconButtonInnerPaddingEnd, 0)

            innerPaddingBottom =
                it.getDimensionPixelSize(R.styleable.IconButton_iconButtonInnerPaddingBottom, 0)
            hasNewLabel = it.getBoolean(R.styleable.IconButton_iconButtonNewLabel, false)
        }
    }

    private fun setupViews() {
        // The inner padding attributes are applied as margins of innerContainer, with start and
        // end mapped to left and right.
        binding.innerContainer.setViewMargins(
            left = innerPaddingStart,
            top = innerPaddingTop,
            right = innerPaddingEnd,
            bottom = innerPaddingBottom
        )
    }

    companion object {
        /**
         * Lets data binding layouts bind iconButtonSubtitle, going through the subtitle setter so
         * visibility follows the value.
         */
        @JvmStatic
        @BindingAdapter(value = ["iconButtonSubtitle"])
        fun setSubtitle(iconButton: IconButton, subtitle: String?) {
            iconButton.subtitle = subtitle
        }
    }
}
