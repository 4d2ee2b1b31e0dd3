/*
 * Shows car results in a RecyclerView, mixed with error rows, and draws a CarVisual that isEmpty
 * as a loading skeleton instead of a result. setResults diffs the new list against the current one
 * with CarsResultDiffCallback, so only changed rows rebind. Selection is tracked by position.
 * selectItem flips isSelected on the old and new CarVisual and notifies each row with that
 * CarVisual as payload, and the payload overload of onBindViewHolder binds it directly. A click on
 * a car row reports the result's uniqueId and resultIndex to resultClickListener.
 */
package com.draviria.android.search.cars.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.viewmodel.CarVisual
import com.draviria.android.search.cars.viewmodel.CarsResultsViewModel.ResultClickData
import com.draviria.android.search.cars.viewmodel.ErrorVisual
import com.draviria.android.search.cars.viewmodel.IResultVisual
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.databinding.ItemCarsResultBinding
import com.evtevia.skypicker.databinding.ItemCarsResultCategoryBinding
import com.evtevia.skypicker.databinding.ItemTravelResultErrorBinding
import com.evtevia.skypicker.extension.inflater
import com.evtevia.skypicker.helper.SkeletonConverter

class CarsResultsAdapter(
    private val resources: ResourcesHelper,
    private val isLowMemoryDevice: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when a car row is bound, so rows bound while it is null get no new click handler.
     */
    var resultClickListener: ((ResultClickData, Int) -> Unit)? = null

    private val skeletonConverter by lazy { SkeletonConverter(resources) }
    /**
     * Adapter position of the row marked selected, or -1 when none is.
     */
    private var selectedPosition = -1

    private var results: List<IResultVisual> = emptyList()

    fun setResults(value: List<IResultVisual>) {
        // The diff is computed before results is replaced, because the callback compares the old
        // list with the new one. Updates are dispatched after the assignment so that rebinding
        // reads the new list.
        val result = DiffUtil.calculateDiff(CarsResultDiffCallback(results, value))

        results = value

        result.dispatchUpdatesTo(this)
    }

    // View types: 0 = car result, 1 = error, 2 = loading skeleton for an empty car result
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        0 -> CarResultViewHolder(ItemCarsResultBinding.inflate(parent.inflater, parent, false))
        1 -> ErrorViewHolder(ItemTravelResultErrorBinding.inflate(parent.inflater, parent, false))
        2 -> ItemCarsResultBinding.inflate(parent.inflater, parent, false).createLoadingViewHolder(resources)
        else -> throw IllegalArgumentException("unknown viewType $viewType")
    }

    override fun getItemCount(): Int = results.size

    /**
     * Chooses the type that onCreateViewHolder inflates. An empty CarVisual gets 2, so it is built
     * as a skeleton, and any other IResultVisual class throws.
     */
    override fun getItemViewType(position: Int): Int = when (val result = results[position]) {
        is CarVisual -> if (result.isEmpty()) 2 else 0
        is ErrorVisual -> 1
        else -> throw IllegalArgumentException("unknown result class: ${result::class.java.simpleName}")
    }

    /**
     * Loading holders have no bind step, because their skeleton is fixed when they are created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is CarResultViewHolder) {
            holder.bind(results[position] as CarVisual)
        } else if (holder is ErrorViewHolder) {
            holder.bind(results[position] as ErrorVisual)
        }
    }

    /**
     * A non-empty payload is the CarVisual that selectItem passed to notifyItemChanged, and its
     * first element is bound in full. Other holders, and calls without a payload, fall through to
     * the two-argument overload via super.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is CarResultViewHolder && payloads.isNotEmpty()) {
            holder.bind(payloads[0] as CarVisual)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Turns a freshly inflated car result layout into a skeleton once, at creation. It passes the
     * four container ids, the two gradient ids, the price width and the divider width to
     * convertToSkeleton, with empty lists in the remaining two slots.
     */
    private fun ItemCarsResultBinding.createLoadingViewHolder(helper: ResourcesHelper): LoadingViewHolder {
        val priceWidth = helper.getDimension(R.dimen.cars_result_price_skeleton_width)
        val dividerWidth = helper.getDimension(R.dimen.divider_width)

        val rootView = root
        val resourceIds = listOf(
            R.id.seats_container,
            R.id.transmission_container,
            R.id.big_baggage_container,
            R.id.small_baggage_container
        )

        val gradients = listOf(R.id.categories_gradient_start, R.id.categories_gradient_end)
        val priceSize = mapOf(R.id.price to priceWidth)
        val dividerSize = mapOf(R.id.dotted_divider to dividerWidth)

        skeletonConverter.convertToSkeleton(rootView, resourceIds, emptyList(), gradients, emptyList(), priceSize, dividerSize)

        return LoadingViewHolder(rootView)
    }

    /**
     * If the selected row is 2 and selectItem(5) is called, row 2 is set to false and notified,
     * then selectedPosition becomes 5 and row 5 is set to true and notified. If the same position
     * is passed again, only the second block runs. Passing -1 clears the selection without
     * selecting another row.
     */
    fun selectItem(newPosition: Int) {
        if (newPosition != selectedPosition) {
            if (selectedPosition != -1) {
                (results.getOrNull(selectedPosition) as? CarVisual)?.let {
                    it.isSelected = false

                    notifyItemChanged(selectedPosition, it)
                }
            }

            selectedPosition = newPosition
        }

        if (selectedPosition != -1) {
            (results[selectedPosition] as? CarVisual)?.let {
                it.isSelected = true

                notifyItemChanged(selectedPosition, it)
            }
        }
    }

    /**
     * Maps an adapter position to the CarVisual's resultIndex. Positions outside the list, such as
     * -1, give -1, and so do error rows.
     */
    internal fun getIndex(position: Int) =
        if (position in 0 until results.size) {
            (results[position] as? CarVisual)?.resultIndex ?: -1
        } else {
            -1
        }

    /**
     * Car rows match by uniqueId, and any two error rows count as the same item, so an error row
     * updates in place. Mixed types never match. Contents are compared with equals.
     */
    private class CarsResultDiffCallback(oldData: List<IResultVisual>, newData: List<IResultVisual>) :
        DiffUtilCallback<IResultVisual>(oldData, newData) {
        override fun areItemsTheSame(oldItem: IResultVisual, newItem: IResultVisual): Boolean =
            when {
                oldItem is CarVisual && newItem is CarVisual -> oldItem.uniqueId == newItem.uniqueId
                oldItem is ErrorVisual && newItem is ErrorVisual -> true
                else -> false
            }

        override fun areContentsTheSame(oldItem: IResultVisual, newItem: IResultVisual): Boolean =
            when {
                oldItem is CarVisual && newItem is CarVisual -> oldItem == newItem
                oldItem is ErrorVisual && newItem is ErrorVisual -> oldItem == newItem
                else -> false
            }
    }

    inner class ErrorViewHolder(private val binding: ItemTravelResultErrorBinding) : ViewHolder(binding.root) {
        fun bind(item: ErrorVisual) {
            binding.title.text = item.title
            binding.description.text = item.description

            loadImage(item)
        }

        private fun loadImage(visual: ErrorVisual) {
            // Picks the low-memory image variant when the adapter was built for a low-memory
            // device.
            binding.image.setImageResource(if (isLowMemoryDevice) visual.imageLow else visual.image)
        }
    }

    inner class LoadingViewHolder(itemView: View) : ViewHolder(itemView)

    inner class CarResultViewHolder(private val binding: ItemCarsResultBinding) : ViewHolder(binding.root) {
        fun bind(car: CarVisual) {
            // Empty cars bind nothing here, because getItemViewType routes them to the skeleton
            // holder.
            if (!car.isEmpty()) {
                binding.carVisual = car

                binding.root.isSelected = car.isSelected

                // A recycled holder still has the previous car's category views, so they are
                // removed before each category is inflated and attached to the container.
                binding.categoriesContainer.removeAllViews()

                for (category in car.categories) {
                    val inflater = LayoutInflater.from(binding.root.context)
                    val categoryBinding =
                        ItemCarsResultCategoryBinding.inflate(inflater, binding.categoriesContainer, true)

                    categoryBinding.categoryName = category

                    categoryBinding.executePendingBindings()
                }

                resultClickListener?.let { listener ->
                    binding.root.setOnClickListener {
                        // The position is read at click time rather than at bind time, so a row
                        // that has moved reports its current index. That index goes both into
                        // ResultClickData and into the second argument.
                        val index = getIndex(adapterPosition)

                        listener(ResultClickData(car.uniqueId, index), index)
                    }
                }
            }
        }
    }
}
