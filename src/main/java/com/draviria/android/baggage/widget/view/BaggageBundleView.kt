/*
 * Draws a selectable baggage bundle card that switches between a filled, flat checked style and an
 * empty, raised style. setChecked restyles the card, passes the same value to every item row
 * inside itemsLayout, notifies the listener, then records the state. A click only ever checks the
 * card and never unchecks it. A null or non-selectable visual renders empty even when isChecked
 * becomes true.
 */
package com.draviria.android.baggage.widget.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.draviria.android.baggage.model.ui.BaggageBundleVisual
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemBaggageBundleBinding

class BaggageBundleView(context: Context) : ConstraintLayout(context) {
  fun interface OnCheckedChangeListener {
    fun onCheckedChange(view: BaggageBundleView, checked: Boolean)
  }

  companion object {
    /**
     * Appends one full-width row per item and keeps rows already in the layout, so calling it
     * twice shows every item twice.
     */
    @JvmStatic
    fun bindBaggageBundles(layout: LinearLayout, items: List<BaggageBundleVisual.Item>) {
      items.forEachIndexed { i: Int, item ->
        val view = BaggageBundleItemView(layout.context).apply {
          baggageBundleItem = item
        }

        val layoutParams = LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // With three items, rows 1 and 2 get the margin_medium top margin and row 0 sits flush.
        if (i > 0) {
          layoutParams.topMargin = layout.resources.getDimension(R.dimen.margin_medium).toInt()
        }

        layout.addView(view, layoutParams)
      }
    }
  }

  var binding: ItemBaggageBundleBinding = DataBindingUtil.inflate(
    LayoutInflater.from(context),
    R.layout.item_baggage_bundle,
    this,
    true
  )

  var baggageBundleVisual: BaggageBundleVisual? = null
    set(value) {
      binding.setBaggageBundleVisual(value)
      binding.executePendingBindings()
      field = value
    }

  var onCheckedChangeListener: OnCheckedChangeListener? = null

  private var isChecked = false

  /**
   * Draws the empty style at creation; no listener can be set yet, so this call notifies nobody.
   */
  init {
    setChecked(false)

    setOnClickListener {
      if (!isChecked()) {
        setChecked(true)
      }
    }
  }

  fun isChecked() = isChecked

  fun setChecked(value: Boolean) {
    // The checked style needs a non-null visual whose isSelectable is true; otherwise the empty
    // branch runs even for value true.
    if (value && baggageBundleVisual != null && baggageBundleVisual?.isSelectable == true) {
      binding.baggageBundleCheckbox.text = resources.getString(R.string.ic_circle_filled)
      binding.baggageBundleCheckbox.setTextColor(
        ContextCompat.getColor(
          context,
          R.color.product_normal
        )
      )
      binding.contentLayout.elevation = 0f
      binding.contentLayout.background = ContextCompat.getDrawable(
        context,
        R.drawable.background_card_baggage_bundle_product
      )

      binding.tooltipLayout.isVisible =
        baggageBundleVisual?.isTooltipVisible ?: false
    } else {
      binding.baggageBundleCheckbox.text = resources.getString(R.string.ic_circle_empty)
      binding.baggageBundleCheckbox.setTextColor(
        ContextCompat.getColor(
          context,
          R.color.ink_light
        )
      )
      binding.contentLayout.elevation = resources.getDimension(R.dimen.kiwi_card_elevation)
      binding.contentLayout.background = ContextCompat.getDrawable(
        context,
        R.drawable.background_card_baggage_bundle_empty
      )

      binding.tooltipLayout.isVisible = false
    }

    // Item rows get the raw value, so they can show as selected while the card falls back to the
    // empty style.
    getBaggageBundleItemViews(binding.itemsLayout).forEach { view -> view.setChecked(value) }

    // The listener fires before isChecked is updated, so isChecked() inside the callback returns
    // the old state; it also fires when the value has not changed.
    onCheckedChangeListener?.onCheckedChange(this, value)

    isChecked = value
  }

  private fun getBaggageBundleItemViews(viewGroup: ViewGroup): List<BaggageBundleItemView> {
    val views = mutableListOf<BaggageBundleItemView>()

    for (i in 0 until viewGroup.childCount) {
      val childAt = viewGroup.getChildAt(i)
      // Every child of the group must be a BaggageBundleItemView; any other child makes this cast
      // throw ClassCastException.
      views.add(childAt as BaggageBundleItemView)
    }

    return views
  }
}
