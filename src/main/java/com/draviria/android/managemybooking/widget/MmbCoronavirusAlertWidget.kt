/*
 * Shows an alert card whose main and highlighted texts arrive as HTML strings, and whose button
 * listener is forwarded to the binding. The constructor inflates the binding. Three binding
 * adapters map layout attributes onto the properties, each of which writes to the binding when
 * assigned.
 */
package com.draviria.android.managemybooking.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.evtevia.skypicker.databinding.WidgetMmbCoronavirusAlertBinding
import com.evtevia.skypicker.utils.WebUtils
import org.koin.core.component.KoinComponent

class MmbCoronavirusAlertWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), KoinComponent {

    private lateinit var binding: WidgetMmbCoronavirusAlertBinding

    var onButtonClick: View.OnClickListener? = null
        set(value) {
            field = value
            binding.setOnButtonClick(value)
        }

    var content: String? = null
        set(value) {
            field = value
            // A non-null string is passed through WebUtils.formatHtml, and a null is handed on as
            // null; executePendingBindings then applies the value at once instead of on the next
            // frame.
            binding.setContent(value?.let { WebUtils.formatHtml(it) } ?: value)
            binding.executePendingBindings()
        }

    var highlightedContent: String? = null
        set(value) {
            field = value
            // Same formatting and immediate flush as content, for the highlighted text.
            binding.setHighlightedContent(value?.let { WebUtils.formatHtml(it) } ?: value)
            binding.executePendingBindings()
        }

    init {
        // Must run before any property is assigned, since every setter writes to binding.
        inflateViews()
    }

    private fun inflateViews() {
        binding = WidgetMmbCoronavirusAlertBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        @BindingAdapter("android:onButtonClick")
        @JvmStatic
        fun setOnButtonClick(widget: MmbCoronavirusAlertWidget, listener: View.OnClickListener) {
            widget.onButtonClick = listener
        }

        @BindingAdapter("android:content")
        @JvmStatic
        fun setContent(widget: MmbCoronavirusAlertWidget, content: String?) {
            widget.content = content
        }

        @BindingAdapter("android:highlightedContent")
        @JvmStatic
        fun setHighlightedContent(widget: MmbCoronavirusAlertWidget, content: String?) {
            widget.highlightedContent = content
        }
    }
}
