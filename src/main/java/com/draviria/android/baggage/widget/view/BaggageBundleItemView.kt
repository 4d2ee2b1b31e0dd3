/*
 * Shows one bundle item as a data-bound row: it inflates its layout into itself, pushes each
 * assigned item into the binding, and mirrors a checked state onto its title and icon views.
 */
package com.draviria.android.baggage.widget.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.draviria.android.baggage.model.ui.BaggageBundleVisual
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemBaggageBundleItemBinding

class BaggageBundleItemView(context: Context) : ConstraintLayout(context) {
  private val binding: ItemBaggageBundleItemBinding = DataBindingUtil.inflate(
    LayoutInflater.from(context),
    R.layout.item_baggage_bundle_item,
    this,
    true
  )

  var baggageBundleItem: BaggageBundleVisual.Item? = null
    set(value) {
      binding.setItemVisual(value)
      // Runs the binding at once rather than on the next frame, so the row already shows the new
      // item when this setter returns.
      binding.executePendingBindings()
      field = value
    }

  /**
   * Marks the title and icon as selected but stores nothing, so the row cannot report this state
   * back.
   */
  fun setChecked(value: Boolean) {
    binding.baggageTitleTextView.isSelected = value
    binding.baggageIconTextView.isSelected = value
  }
}
