/*
 * Binds a list of travel itineraries to the rows of a RecyclerView. Each row shows a label, one
 * sublabel per direction, airline logos and a price. setItems copies the rows and redraws them
 * all. onBindViewHolder then reads the isAnywhere and isMultiCity flags, looks up places and
 * airlines in the caches, and passes the distinct carrier codes to the view holder, which picks a
 * logo layout from how many there are. Taps are reported to a registered listener by row position.
 */
package com.draviria.android.search.watchdog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.TravelSector
import com.draviria.android.utils.formatAirlineImageUrl
import com.skypicker.main.R
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toDuration
import com.evtevia.skypicker.realm.RAirline
import timber.log.Timber
import java.util.Locale

/**
 * All collaborators come from the caller; the adapter itself keeps only its row list, two display
 * flags and the click listener.
 */
class RecommendedFlightsAdapter(
    private val placesCache: PlacesCache,
    private val airlinesCache: AirlinesCache,
    private val unitsHelper: UnitsHelper,
    private val imageHelper: ImageHelper,
    private val resources: ResourcesHelper,
    private val currencyHelper: ICurrencyHelper
) : RecyclerView.Adapter<RecommendedFlightsAdapter.RecommendedFlightsViewHolder>() {

    /**
     * The adapter's own list, refilled by setItems, so later changes to the caller's list do not
     * reach it.
     */
    private val items = ArrayList<TravelItinerary>()

    /**
     * When true, the label shows the destination city and the count of logos is forced to zero.
     */
    private var isAnywhere: Boolean = false

    /**
     * Read only for itineraries with no return sector, to choose between the multi-city text and
     * the one-way text.
     */
    private var isMultiCity: Boolean = false

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Neither flag setter notifies the adapter, so a new value only affects rows bound afterwards;
     * set the flags before calling setItems.
     */
    fun setAnywhere(anywhere: Boolean) {
        isAnywhere = anywhere
    }

    fun setMultiCity(multiCity: Boolean) {
        isMultiCity = multiCity
    }

    /**
     * Replaces every row and redraws the whole list, because no diff between the old and new rows
     * is computed.
     */
    fun setItems(items: List<TravelItinerary>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedFlightsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the row layout apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_watchdog_recommend_flight, parent, false)
        return RecommendedFlightsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecommendedFlightsViewHolder, position: Int) {
        val item = items[position]
        // The destination is the arrival city of the last segment of the last sector; if the place
        // cache returns null, the label is not set here.
        if (isAnywhere) {
            val place = placesCache.getPlaceById(item.sectors.last().segments.last().cityTo)
            place?.let {
                holder.labelTextView.text = it.cityName
            }
        }
        // One code per distinct carrier across all sectors, in order of first appearance, so a trip
        // with two legs on one carrier yields one code.
        val carrierIds = item.sectors.map { it.segments }.flatten().map { it.carrierId }.distinct()
        // The first carrier in order of appearance supplies the airline name shown when only one
        // carrier flies the whole trip.
        val airlineCode = if (carrierIds.isNotEmpty()) carrierIds[0] else ""
        val airline: RAirline? = airlinesCache.getAirlineById(airlineCode)!!
        var multipleLabel: String? = airline!!.name
        // This counts distinct airlines, so two legs on the same carrier keep that airline's name.
        if (carrierIds.size > 1) {
            multipleLabel = resources.getString(R.string.mobile_watchdog_multiple_airlines)
        }

        // The logos use the same distinct list, so carrier codes A, B, A become [A, B] and select
        // the two-icon layout.
        holder.setupAirlineImages(carrierIds)
        if (!isAnywhere) {
            holder.labelTextView.text = multipleLabel
        }

        // The first sector is treated as the outbound one; the second sublabel shows the first
        // sector flagged as return, and without one it shows the multi-city or one-way text.
        if (item.sectors.isNotEmpty()) {
            val toFlightSector: TravelSector = item.sectors.first()
            holder.sublabel1TextView.text = formatFlightInfo(toFlightSector)
            if (item.containsReturnSector()) {
                holder.sublabel2TextView.text = formatFlightInfo(item.sectors.first { it.isReturn })
            } else {
                if (isMultiCity)
                    holder.sublabel2TextView.setText(R.string.mobile_price_alerts_multicity_flight)
                else
                    holder.sublabel2TextView.setText(R.string.mobile_watchdog_one_way)
            }
        }

        holder.priceTextView.text = currencyHelper.formatInSelected(item.price.toDouble())

        // The listener field is read when the tap happens, so a listener registered after binding
        // still receives it; the position passed is the one captured at bind time.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onClick(position)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    private fun formatFlightInfo(sector: TravelSector): String {
        // The duration runs from the first segment's UTC departure to the last segment's UTC
        // arrival, so time spent on layovers is included.
        val duration = sector.segments.first().departureTimeUtc to sector.segments.last().arrivalTimeUtc
        val durationStr = unitsHelper.formatDuration(duration.toDuration())
        // Stopovers are segments minus one; three segments give a result like "<duration>,
        // <stopovers text> 2", while one segment gives "<duration>, <no stopovers text>" with no
        // number.
        val stopovers = sector.segments.size - 1
        val stopoversStr: String
        if (stopovers > 0) {
            stopoversStr = resources.getString(R.string.mobile_watchdog_stopovers_number)
        } else {
            stopoversStr = resources.getString(R.string.mobile_watchdog_no_stopovers)
        }
        return if (stopovers > 0) {
            String.format(Locale.getDefault(), "%s, %s %d", durationStr, stopoversStr, stopovers)
        } else {
            String.format("%s, %s", durationStr, stopoversStr)
        }
    }

    /**
     * Declared inner so it can read the adapter's isAnywhere and imageHelper; its views are looked
     * up once and reused each time the holder is rebound.
     */
    inner class RecommendedFlightsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val allIconsContainer = itemView.findViewById<ViewGroup>(R.id.all_icons_container) as ViewGroup
        private val singleIconImageView = itemView.findViewById<ImageView>(R.id.single_icon_image_view) as ImageView
        private val multipleIconContainer =
            itemView.findViewById<ViewGroup>(R.id.multiple_icons_container) as ViewGroup
        private val topLeftIconImageView = itemView.findViewById<ImageView>(R.id.top_left_icon_image_view) as ImageView
        private val topRightIconImageView =
            itemView.findViewById<ImageView>(R.id.top_right_icon_image_view) as ImageView
        private val bottomLeftIconImageView =
            itemView.findViewById<ImageView>(R.id.bottom_left_icon_image_view) as ImageView
        private val bottomRightIconImageView =
            itemView.findViewById<ImageView>(R.id.bottom_right_icon_image_view) as ImageView
        val labelTextView = itemView.findViewById<TextView>(R.id.item_label_text_view) as TextView
        val sublabel1TextView = itemView.findViewById<TextView>(R.id.item_sublabel_1_text_view) as TextView
        val sublabel2TextView = itemView.findViewById<TextView>(R.id.item_sublabel_2_text_view) as TextView
        val priceTextView = itemView.findViewById<TextView>(R.id.item_price_text_view) as TextView

        fun setupAirlineImages(airlineCodes: List<String>) {
            // In anywhere mode the count is zero, which hides the whole logo container and loads
            // no images.
            val count = if (!isAnywhere) {
                airlineCodes.size
            } else {
                0
            }
            setupImageViewsVisibility(count)
            setImagesToViews(airlineCodes, count)
        }

        /**
         * Unused grid icons are set to INVISIBLE rather than GONE so the shown icons keep their
         * quadrants: a count of 2 shows top-left and bottom-right, 3 shows all but bottom-right,
         * and 4 shows all four.
         */
        private fun setupImageViewsVisibility(count: Int) {
            allIconsContainer.visibility = if (count > 0) View.VISIBLE else View.GONE
            singleIconImageView.visibility = if (count == 1) View.VISIBLE else View.GONE
            multipleIconContainer.visibility = if (count > 1) View.VISIBLE else View.GONE
            topLeftIconImageView.visibility = if (count >= 2) View.VISIBLE else View.INVISIBLE
            topRightIconImageView.visibility = if (count == 3 || count == 4) View.VISIBLE else View.INVISIBLE
            bottomLeftIconImageView.visibility = if (count == 3 || count == 4) View.VISIBLE else View.INVISIBLE
            bottomRightIconImageView.visibility = if (count == 2 || count == 4) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Each case fills exactly the views that setupImageViewsVisibility made visible for the
         * same count; any count outside 0 to 4 loads no image and logs through Timber.
         */
        private fun setImagesToViews(airlineCodes: List<String>, count: Int) {
            when (count) {
                4 -> {
                    setAirlineImage(airlineCodes[ImagePosition.FIRST.position], topLeftIconImageView)
                    setAirlineImage(airlineCodes[ImagePosition.SECOND.position], topRightIconImageView)
                    setAirlineImage(airlineCodes[ImagePosition.THIRD.position], bottomLeftIconImageView)
                    setAirlineImage(airlineCodes[ImagePosition.FOURTH.position], bottomRightIconImageView)
                }

                3 -> {
                    setAirlineImage(airlineCodes[ImagePosition.FIRST.position], topLeftIconImageView)
                    setAirlineImage(airlineCodes[ImagePosition.SECOND.position], topRightIconImageView)
                    setAirlineImage(airlineCodes[ImagePosition.THIRD.position], bottomLeftIconImageView)
                }

                2 -> {
                    setAirlineImage(airlineCodes[ImagePosition.FIRST.position], topLeftIconImageView)
                    setAirlineImage(airlineCodes[ImagePosition.SECOND.position], bottomRightIconImageView)
                }

                0 -> {
                }

                1 -> setAirlineImage(airlineCodes[ImagePosition.FIRST.position], singleIconImageView)
                else -> Timber.e("setupAirlineImages(): invalid images count")
            }
        }

        /**
         * Builds the logo URL from the carrier code and hands it to imageHelper together with the
         * airplane drawable.
         */
        private fun setAirlineImage(airlineCode: String, imageView: ImageView) {
            val url: String = formatAirlineImageUrl(airlineCode)
            imageHelper.loadImageInto(imageView, url, R.drawable.ic_airplane_up)
        }
    }

    /**
     * Maps each grid slot to an index into the distinct carrier list, which is ordered by first
     * appearance.
     */
    private enum class ImagePosition(val position: Int) {
        FIRST(0), SECOND(1), THIRD(2), FOURTH(3)
    }

    /**
     * Called with the adapter position of the tapped row.
     */
    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
