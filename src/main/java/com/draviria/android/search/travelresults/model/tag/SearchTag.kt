/*
 * Base class for the chips shown above search results. Each subclass reads TravelParams to decide
 * whether it is selected, can write its choice into the params or reset it, and can build a fresh
 * copy of itself from new params. createVisual turns the current state into a TagVisual, choosing
 * text colour and background by isDisabled first and isSelected second. Equality and hashing go by
 * type alone, so two tags of one type match whatever their selection.
 */
package com.draviria.android.search.travelresults.model.tag

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.viewmodel.TagVisual
import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject
import com.skypicker.main.R

abstract class SearchTag(
  val type: SearchTagType,
  @param:StringRes val textResourceId: Int
) : JsonObject(), ISearchTag {

  /**
   * Only this class can change it. While true it wins over selection for both colour and
   * background.
   */
  var isDisabled: Boolean = false
    private set

  abstract fun isSelected(): Boolean

  abstract override fun createNew(travel: TravelParams): SearchTag
  abstract override fun reset(travelParams: TravelParams): TravelParams
  abstract override fun modify(travelParams: TravelParams): TravelParams

  protected abstract fun shouldBeSelected(travelParams: TravelParams): Boolean

  open fun createVisual(resources: ResourcesHelper, displayBitmapIcons: Boolean): TagVisual {
    // The item id is the enum ordinal, so reordering SearchTagType entries changes the ids.
    return TagVisual(getText(resources), getTextColor(resources), getBackgroundDrawable(),
      !isDisabled, isSelected(), type.ordinal.toLong())
  }

  protected fun getText(resources: ResourcesHelper): String {
    return resources.getString(textResourceId)
  }

  protected fun getTextColor(resources: ResourcesHelper): Int {
    return resources.getColor(textColor)
  }

  private val textColor: Int
    @ColorRes
    private get() {
      if (isDisabled) {
        return R.color.orbit_ink_normal
      }
      return if (isSelected()) R.color.orbit_white else R.color.orbit_ink_normal
    }

  private fun getBackgroundDrawable(): Int {
    if (isDisabled) {
      return R.drawable.visual_tag_disabled
    }
    return if (isSelected()) R.drawable.visual_tag_selected else unselectedBackgroundDrawable
  }

  protected val unselectedBackgroundDrawable: Int
    get() = R.drawable.visual_tag_unselected

  override fun equals(other: Any?): Boolean {
    return other === this || other is SearchTag && type == other.type
  }

  override fun hashCode(): Int {
    return hash(type)
  }

  override fun toString(): String {
    return "SearchTag {\"type\":$type,\"isSelected\":${isSelected()},\"isDisabled\":$isDisabled}"
  }
}
