/*
 * Builds placeholder rows shown while results load. Each factory passes the given item view to
 * SkeletonConverter and then wraps that same view in a LoadingViewHolder, so the view must be
 * inflated before the call.
 */
package com.draviria.android.search.travelresults.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.helper.SkeletonConverter

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {

        /**
         * Classic style: price, duration and stay text get fixed skeleton widths read from
         * dimension resources, and the transport type group is drawn round.
         */
        fun createClassic(
            resources: ResourcesHelper,
            skeletonConverter: SkeletonConverter,
            itemView: View
        ): LoadingViewHolder {
            val priceWidth = resources.getDimension(R.dimen.travel_result_price_skeleton_width)
            val textWidth = resources.getDimension(R.dimen.travel_result_general_text_skeleton_width)
            // The bottom divider's skeleton height uses the divider_width dimension.
            val dividerWidth = resources.getDimension(R.dimen.divider_width)

            skeletonConverter.convertToSkeleton(
                itemView,
                emptyList(),
                roundSkeletonViewIds = listOf(R.id.transport_type_group),
                fixedWidthRes = mapOf(
                    R.id.price to priceWidth,
                    R.id.duration to textWidth,
                    R.id.stay_text to textWidth
                ),
                fixedHeightRes = mapOf(
                    R.id.bottom_divider to dividerWidth
                )
            )
            return LoadingViewHolder(itemView)
        }

        /**
         * Aggregation style converts the whole item view with convertToBone and needs no resource
         * sizes.
         */
        fun createAggregation(
            skeletonConverter: SkeletonConverter,
            itemView: View
        ): LoadingViewHolder {
            skeletonConverter.convertToBone(itemView)
            return LoadingViewHolder(itemView)
        }
    }
}
