/*
 * Shows an airport terminal's items in a one-column grid on phones and a two-column grid
 * otherwise, with a separate view holder for each kind of item. The span lookup and the bind logic
 * both read the shared terminalItems list, counting each section's grid items to decide full-width
 * rows and separators. The hotels row hosts a HotelFragment in a container. The fragment is
 * attached when the row's view enters the window and removed when it leaves. Hotel results and the
 * search link from the fragment's view model are cached, so a later attach rebuilds the fragment
 * from them instead of starting a new search.
 */
package com.evtevia.skypicker.adapter.exploreairport

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.hotel.fragment.HotelFragment
import com.draviria.android.search.hotel.network.Hotel
import com.draviria.android.search.hotel.viewmodel.HotelViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.extension.inflate
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.exploreairport.view.CategoryIconsEnums
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.model.exploreairport.view.HotelsItem
import com.evtevia.skypicker.model.exploreairport.view.ListItem
import com.evtevia.skypicker.model.exploreairport.view.SectionHeader
import com.evtevia.skypicker.model.exploreairport.view.SectionItem
import com.evtevia.skypicker.model.exploreairport.view.SectionTerminalMapLink
import com.evtevia.skypicker.model.exploreairport.view.ShowMoreItem
import com.evtevia.skypicker.model.exploreairport.view.TerminalListItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * The adapter reads and mutates terminalItems in place, so the span lookup and binding always see
 * the same list. isAlone makes the header at position 0 drop its bottom corners.
 */
class TerminalItemsAdapter(
        context: Context,
        currencyHelper: ICurrencyHelper,
        private val deviceHelper: DeviceHelper,
        private val resources: ResourcesHelper,
        private val fragmentManager: FragmentManager,
        private val bookingId: Int,
        private val airportIata: String,
        private val hotelData: HotelsData,
        private val terminalItems: MutableList<TerminalListItem>,
        private val terminalItemListener: ((TerminalListItem) -> Unit),
        private val isAlone: Boolean)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Subscription to the fragment's view model stream. It is replaced on every showHotelFragment
     * call.
     */
    private var showHotelFragmentSubscription: Disposable? = null
    /**
     * Subscription to the current view model's hotel list. It is disposed before a newer view
     * model is subscribed.
     */
    internal var hotelDisposable: Disposable? = null
    /**
     * Exposed so the owning RecyclerView can use it. Its span sizes depend on this adapter's
     * items.
     */
    val layoutManager: GridLayoutManager

    /**
     * Hotels from the last hotelsSubject emission. When the list is empty, the next attach starts
     * a fresh search; otherwise the cached list is reused.
     */
    private var hotels: List<Hotel> = ArrayList()
    private var hotelSearchLink: String = ""

    /**
     * On a phone there is 1 column, on any other device 2. Every span calculation below depends on
     * this value.
     */
    private fun getColumnsCount() = if (deviceHelper.isPhone()) 1 else 2

    init {
        layoutManager =
                GridLayoutManager(context, getColumnsCount()).apply {
                    // Gives each position a span of 1 up to the column count. This is why
                    // positions must stay in sync with terminalItems.
                    spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int) =
                                getItemColumnsCount(terminalItems[position])
                    }
                }
    }

    /**
     * Replaces the contents of the shared list rather than the reference, so the span lookup keeps
     * reading the current items. A full refresh is needed because adding one item can change the
     * spans and separators of others in its section.
     */
    fun setTerminalItems(terminalItems: List<TerminalListItem>) {
        this.terminalItems.let {
            it.clear()
            it.addAll(terminalItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Safe to call repeatedly: both references are nulled after disposing.
     */
    fun unregisterSubscribers() {
        Timber.d("unregisterSubscribers()")
        this.showHotelFragmentSubscription?.dispose()
        this.showHotelFragmentSubscription = null
        this.hotelDisposable?.dispose()
        this.hotelDisposable = null
    }

    override fun getItemCount() = terminalItems.size

    /**
     * Types 0, 2, 3 and 4 have their own holders. Any other value, 1 included, falls back to
     * SectionItemViewHolder.
     */
    override fun getItemViewType(position: Int) = terminalItems[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SectionHeaderViewHolder(parent)
            2 -> HotelsItemViewHolder(parent)
            3 -> MapSectionItemViewHolder(parent)
            4 -> ShowMoreItemViewHolder(parent)
            else -> SectionItemViewHolder(parent)
        }
    }

    /**
     * Each cast assumes the item's viewType matches its class. A mismatch throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionHeaderViewHolder -> {
                val item = getPreviousItem(position)?.viewType
                // Bottom corners are hidden for a lone first header and for a header right after the hotels item
                val drawBottomBackgroundPart = !(isAlone && position == 0 || item == 2)
                holder.bind(terminalItems[position] as SectionHeader, drawBottomBackgroundPart)
            }
            is SectionItemViewHolder -> {
                // Separator is shown on every row of the section except the last one
                val needTopMargin = !isItemOnLastSectionRow(terminalItems[position])
                holder.bind(terminalItems[position] as SectionItem, needTopMargin, terminalItemListener)
            }
            is HotelsItemViewHolder -> {
                holder.bind()
            }
            is MapSectionItemViewHolder -> {
                // Separator is shown on every row of the section except the last one
                val needTopMargin = !isItemOnLastSectionRow(terminalItems[position])
                holder.bind(terminalItems[position] as SectionTerminalMapLink, needTopMargin, terminalItemListener)
            }
            is ShowMoreItemViewHolder -> {
                holder.bind(terminalItems[position] as ShowMoreItem, terminalItemListener)
            }
        }
    }

    /**
     * Each item in grid has size of 1, but header and items at section and show more item
     * for its section are on full width = takes all available columns
     */
    private fun getItemColumnsCount(item: TerminalListItem) =
        when (item) {
            is SectionHeader,
            is ShowMoreItem,
            is HotelsItem -> getColumnsCount()

            // If the section has last item in row even, take only 1 span column. Otherwise take whole screen width, to have even rows of items
            is SectionItem,
            is SectionTerminalMapLink -> getSectionItemColumnsCount(item)

            else -> 1
        }

    /**
     * Only the last row of a section with an odd item count stretches. Example with 2 columns and
     * 5 items: the item at index 4 takes span 2, and indices 0 to 3 take span 1. With 1 column the
     * result is always 1.
     */
    private fun getSectionItemColumnsCount(item: TerminalListItem) =
        if (isItemOnLastSectionRow(item) && isItemsCountOfSectionOdd(item.section)) getColumnsCount() else 1

    /**
     * Returns null at position 0, so the first header never sees a hotels item before it.
     */
    private fun getPreviousItem(position: Int) =
            if (position > 0) terminalItems[position - 1] else null

    /**
     * Counts only grid items, not headers or show-more rows. This scans the whole list on every
     * call.
     */
    private fun getItemsCountOfSection(section: ListItem.Section) =
            terminalItems.count { (it is SectionItem || it is SectionTerminalMapLink) && it.section == section }

    private fun isItemsCountOfSectionOdd(section: ListItem.Section) = getItemsCountOfSection(section) % 2 == 1

    /**
     * Returns item position in section, not absolute
     */
    private fun getItemPositionInSection(item: TerminalListItem): Int {
        val itemsOfSection = terminalItems.filter { (it is SectionItem || it is SectionTerminalMapLink) && it.section == item.section }
        // indexOf relies on equals, so two equal items in one section both report the first index.
        return itemsOfSection.indexOf(item)
    }

    private fun isItemOnLastSectionRow(item: TerminalListItem): Boolean {
        // Ceiling division. With 5 items and 2 columns this gives (5 + 1) / 2 = 3 rows, so an item
        // is on the last row when its index divided by 2 equals 2, which holds only for index 4.
        val rowsOfSectionItems = (getItemsCountOfSection(item.section) + getColumnsCount() - 1) / getColumnsCount()
        val itemPosition = getItemPositionInSection(item)

        return itemPosition / getColumnsCount() == rowsOfSectionItems - 1
    }

    /**************************************************
     *               Hotel Fragment                   *
     **************************************************/

    internal fun showHotelFragment() {
        // Drops subscriptions from a previous attach before a new fragment is created, so an old
        // view model cannot overwrite the cache.
        unregisterSubscribers()
        showHotelFragmentSubscription = attachHotelFragment()
                .subscribe { viewModel ->
                    hotelDisposable?.dispose()
                    // Each new view model replaces the previous hotel subscription. A null search
                    // link is stored as an empty string.
                    hotelDisposable = viewModel.hotelsSubject
                            .subscribe {
                                onHotelSubjectNext(it, viewModel.hotelSearchLink ?: "")
                            }
                }
    }

    private fun attachHotelFragment(): Observable<HotelViewModel> {
        // Removing the old fragment synchronously first ensures the container holds only the new
        // one.
        fragmentManager.findFragmentById(R.id.hotel_fragment_container)?.let {
            fragmentManager.beginTransaction()
                    .remove(it)
                    .commitNow()
        }

        // An empty cache builds a search from the booking's check-in, check-out and passenger
        // birthdays. Otherwise the cached hotels and link are shown, and the first hotel's
        // currency is used, which is safe here because the list is non-empty.
        val hotelFragment =
                if (hotels.isEmpty()) {
                    HotelFragment.newInstance(
                            HotelViewModel.Style.EXPLORE_AIRPORT,
                            bookingId,
                            airportIata,
                            hotelData.checkInTime,
                            hotelData.checkOutTime,
                            hotelData.passengersBirthdays,
                            Source.AIRPORT
                    )
                } else {
                    HotelFragment.newInstance(
                            HotelViewModel.Style.EXPLORE_AIRPORT,
                            bookingId,
                            airportIata,
                            hotels,
                            hotelSearchLink,
                            hotels[0].currency,
                            true,
                            false,
                            Source.AIRPORT
                    )
                }

        // commitNow adds the fragment before its viewModelSubject is returned and subscribed.
        fragmentManager.beginTransaction()
                .replace(R.id.hotel_fragment_container, hotelFragment)
                .commitNow()

        return hotelFragment.viewModelSubject
    }

    /**
     * Caches results for the next time the hotels row is attached.
     */
    internal fun onHotelSubjectNext(hotels: List<Hotel>, hotelSearchLink: String) {
        this.hotels = hotels
        this.hotelSearchLink = hotelSearchLink
    }


    /**************************************************
     *              Section header holder             *
     **************************************************/

    inner class SectionHeaderViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(parent.inflate(R.layout.item_terminal_section_header)) {

        fun bind(item: SectionHeader, showBottomCorners: Boolean) {
            // The corner view is looked up as nullable, so a header layout without it is simply
            // left alone.
            itemView.findViewById<View?>(R.id.bottom_round_corners_view)?.isVisible = showBottomCorners
            itemView.findViewById<TextView>(R.id.section_title_text_view)!!
                    .text = item.title.capitalize()
        }
    }


    /**************************************************
     *               Category holder                  *
     **************************************************/

    inner class SectionItemViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(parent.inflate(R.layout.item_terminal_section)) {

        fun bind(item: SectionItem, needTopMargin: Boolean, listener: (SectionItem) -> Unit) {
            itemView.findViewById<TextView>(R.id.item_name_text_view)!!
                    .text = item.title

            // INVISIBLE rather than GONE keeps the separator's space, so rows in a section stay
            // the same height.
            itemView.findViewById<View>(R.id.item_separator_view)!!.visibility = if (needTopMargin) View.VISIBLE else View.INVISIBLE

            item.icon?.let {
                // The icon value is converted to an Int resource id. The title-based fallback is
                // computed on every bind, even when it is not used.
                val iconText = resources.getStringOrDefault(it.toInt(), findSuitableIcon(item))
                itemView.findViewById<TextView>(R.id.category_icon_text_view)!!.text = iconText
            }

            itemView.setOnClickListener {
                listener.invoke(item)
            }
        }

        private fun findSuitableIcon(item: SectionItem): String {
            val defaultIcon = resources.getString(CategoryIconsEnums.BASIC_AIRPORT_INFO.icon)
            // Picks the first category whose description contains the item title, using a
            // case-sensitive substring match. If none matches, the basic airport info icon is
            // used.
            return CategoryIconsEnums.values().firstOrNull {
                it.description.contains(item.title)
            }?.let {  suitableCategory ->
                resources.getString(suitableCategory.icon)
            } ?: defaultIcon
        }
    }


    /**************************************************
     *                Hotels holder                   *
     **************************************************/

    inner class HotelsItemViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(parent.inflate(R.layout.item_terminal_hotels)) {

        /**
         * Ties the fragment's lifetime to the row's window attachment, not to binding. Scrolling
         * the row off-screen removes the fragment, and scrolling back re-creates it.
         */
        private val listener = object: View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                Timber.d("onViewDetachedFromWindow(): v: %s", v)
                removeFragmentOnDetach()
            }

            override fun onViewAttachedToWindow(v: View) {
                Timber.d("onViewAttachedToWindow(): v: %s", v)
                showHotelFragment()
            }
        }

        fun bind() {
            // Removing before adding prevents duplicate listeners when a recycled holder is bound
            // again.
            itemView.removeOnAttachStateChangeListener(listener)
            itemView.addOnAttachStateChangeListener(listener)
        }


        /**
         * commitAllowingStateLoss allows the removal even after the fragment manager has saved its
         * state, where a plain commit would throw.
         */
        internal fun removeFragmentOnDetach() {
            fragmentManager.findFragmentById(R.id.hotel_fragment_container)?.let {
                fragmentManager.beginTransaction()
                        .remove(it)
                        .commitAllowingStateLoss()
            }
        }
    }


    /**************************************************
     *            Terminal map link holder            *
     **************************************************/

    inner class MapSectionItemViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(parent.inflate(R.layout.item_terminal_section)) {

        fun bind(item: SectionTerminalMapLink, needTopMargin: Boolean, listener: (SectionTerminalMapLink) -> Unit) {
            itemView.findViewById<TextView>(R.id.item_name_text_view)!!
                    .text = item.title

            itemView.findViewById<View>(R.id.item_separator_view)!!.visibility = if (needTopMargin) View.VISIBLE else View.INVISIBLE

            item.icon?.let {
                // Unlike section items, the icon is used directly as a string resource, with no
                // fallback.
                itemView.findViewById<TextView>(R.id.category_icon_text_view)!!.text = resources.getString(it)
            }

            itemView.setOnClickListener {
                listener.invoke(item)
            }
        }
    }


    /**************************************************
     *               Show more holder                 *
     **************************************************/

    inner class ShowMoreItemViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(parent.inflate(R.layout.item_terminal_show_more)) {

        /**
         * The row shows no item data. It only forwards the click with its item.
         */
        fun bind(item: ShowMoreItem, listener: (ShowMoreItem) -> Unit) {
            itemView.setOnClickListener {
                listener.invoke(item)
            }
        }
    }
}
