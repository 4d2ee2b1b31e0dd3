/*
 * Shows HTML tooltip text with a close button. The view model is created lazily from the
 * fragment's arguments, falling back to an empty Bundle, and newInstance is where those arguments
 * get attached.
 */
package com.draviria.android.ancillaries.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.text.HtmlCompat
import com.draviria.android.ancillaries.viewmodel.booking.TooltipViewModel
import com.draviria.android.core.picker.PickerBaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentTooltipBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class TooltipFragment : PickerBaseFragment<FragmentTooltipBinding>(R.layout.fragment_tooltip) {

  /**
   * With LazyThreadSafetyMode.NONE there is no locking, so the view model must only be accessed
   * from one thread.
   */
  override val viewModel: TooltipViewModel by lazy(LazyThreadSafetyMode.NONE) {
    getStateViewModel<TooltipViewModel>(state = { arguments ?: Bundle() })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Adds a newline and a tab bullet when each li opens, and a newline when a ul closes. For
    // example, "<ul><li>A</li></ul>" gets "\n\t•" before A and "\n" after the list.
    val tagHandler = Html.TagHandler { opening, tag, output, _ ->
      if (tag == "ul" && !opening) {
        output.append("\n")
      }

      if (tag == "li" && opening) {
        output.append("\n\t•")
      }
    }

    binding.tooltipTextView.text = HtmlCompat.fromHtml(viewModel.arguments.tooltipText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, tagHandler)
    binding.closeButton.setOnClickListener { close() }
  }

  companion object {
    fun newInstance(arguments: TooltipViewModel.Arguments) = TooltipFragment().putArguments(arguments)
  }

}
