/*
 * Shows a horizontal carousel of alternative sectors, where a selected item is drawn at a larger
 * size. setAlternatives inflates one data-bound item per sector into a single horizontal
 * LinearLayout and keeps the bindings in a parallel list. A click selects that item and then
 * reports its index and sector to onItemClickedListener. Start and end padding are recomputed on
 * new data, on selection and on resize, so that the first and last item centres can line up with
 * itemOffset.
 */
package com.draviria.android.search.traveldetail.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual.AlternativeSector
import com.evtevia.skypicker.R
import com.evtevia.skypicker.databinding.ItemTravelResultSectorAlternativeBinding
import com.evtevia.skypicker.extension.loadStyledAttributes
import com.evtevia.skypicker.extension.setHeight
import com.evtevia.skypicker.extension.setWidth

import kotlin.math.max

import timber.log.Timber

class SectorAlternativesCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Bindings in the same order as the container's children, so a position here is the index used
     * by selectAlternative and the click callback.
     */
    private val alternativeViews = ArrayList<ItemTravelResultSectorAlternativeBinding>()
    private val alternativeViewsContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        clipChildren = false
        layoutTransition = LayoutTransition()
    }

    /**
     * Pixel distance from the view's start, or -1 or -2 as resolved by calculateActualItemOffset;
     * a change takes effect at the next padding recalculation.
     */
    var itemOffset: Int = 0
    val regularItemWidth = resources.getDimensionPixelOffset(com.skypicker.main.R.dimen.travel_result_detail_alternative_sector_item_width)
    val regularItemHeight = resources.getDimensionPixelOffset(com.skypicker.main.R.dimen.travel_result_detail_alternative_sector_item_height)
    val selectedItemWidth = resources.getDimensionPixelOffset(com.skypicker.main.R.dimen.travel_result_detail_alternative_sector_selected_item_width)
    val selectedItemHeight = resources.getDimensionPixelOffset(com.skypicker.main.R.dimen.travel_result_detail_alternative_sector_selected_item_height)

    var onItemClickedListener: ((Int, AlternativeSector) -> Unit)? = null

    /**
     * Read from the binding's current item, so it follows select and deselect.
     */
    private val firstItemWidth: Int
        get() = when (alternativeViews.firstOrNull()?.item?.isSelected == true) {
            true -> selectedItemWidth
            else -> regularItemWidth
        }

    private val lastItemWidth: Int
        get() = if (alternativeViews.lastOrNull()?.item?.isSelected == true) selectedItemWidth else regularItemWidth

    init {
        // The start and end padding hold the leading and trailing space, so items must still draw
        // there when scrolled into it.
        clipToPadding = false
        clipChildren = false
        addView(alternativeViewsContainer)
        loadAttributes(attrs)
    }

    fun setAlternatives(alternatives: List<AlternativeSector>) {
        alternativeViewsContainer.removeAllViews()
        alternativeViews.clear()
        val views = alternatives.mapIndexed { i, alternative ->
            ItemTravelResultSectorAlternativeBinding.inflate(
                inflater,
                alternativeViewsContainer,
                true
            ).apply {
                item = alternative
                executePendingBindings()
                // The listener captures i, so the reported index is the item's position in this
                // list; selection runs before the callback.
                root.setOnClickListener {
                    selectAlternative(i)
                    onItemClickedListener?.invoke(i, alternative)
                }
            }
        }
        alternativeViews.addAll(views)
        // width is 0 before the first layout; onSizeChanged recomputes the padding once the size
        // is known.
        adjustPadding(width)
    }

    fun selectAlternative(index: Int) {
        Timber.d("selectAlternative(): index: %s", index)
        // Deselecting first shrinks the previously selected item back; an index outside the list
        // only deselects.
        alternativeViews.firstOrNull { it.item?.isSelected == true }?.let(::deselect)
        alternativeViews.getOrNull(index)?.let(::select)
        // Recomputed because the first or last item may just have changed width.
        adjustPadding(width)
        alternativeViewsContainer.requestLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        adjustPadding(w)
    }

    private fun adjustPadding(width: Int) {
        val itemOffset = calculateActualItemOffset(itemOffset).toFloat()
        // Places the first item's centre at the resolved offset and never goes below 0: with width
        // 1000 and offset -1 the offset is 500, and a 200 px first item gives 500 - 100 = 400.
        val startPadding = max(0, (itemOffset - (firstItemWidth / 2f)).toInt())
        // Lets the last item's centre reach the same offset when scrolled fully to the end: with
        // width 1000, offset 500 and a 160 px last item, 1000 - 580 = 420.
        val endPadding = width - (itemOffset + (lastItemWidth / 2f)).toInt()
        setPadding(startPadding, paddingTop, endPadding, paddingBottom)
    }

    // The offset is either a plain integer (a special value) or a dimension.
    private fun loadAttributes(attrs: AttributeSet?) = context.loadStyledAttributes(
        attrs,
        R.styleable.SectorAlternativesCarouselView
    ) {
        // A plain decimal integer is taken as is, so -1 and -2 keep their meaning; any other type
        // is read as a dimension in pixels.
        itemOffset = when (getType(0)) {
            TypedValue.TYPE_INT_DEC -> getInt(0, 0)
            else -> getDimensionPixelOffset(0, 0)
        }
    }

    // -1 centers the item in the view, -2 aligns it to the view's end.
    private fun calculateActualItemOffset(itemOffset: Int): Int = when (itemOffset) {
        -1 -> (width / 2f).toInt()
        -2 -> width
        else -> itemOffset
    }

    private fun select(binding: ItemTravelResultSectorAlternativeBinding) {
        binding.item = binding.item?.copy(isSelected = true)
        binding.root.setWidth(selectedItemWidth)
        binding.root.setHeight(selectedItemHeight)
        binding.executePendingBindings()
        // The scroll target is the item's x within the container, taken from the last completed
        // layout.
        smoothScrollTo(binding.root.x.toInt(), 0)
    }

    private fun deselect(binding: ItemTravelResultSectorAlternativeBinding) {
        binding.item = binding.item?.copy(isSelected = false)
        binding.root.setWidth(regularItemWidth)
        binding.root.setHeight(regularItemHeight)
        binding.executePendingBindings()
    }
}
