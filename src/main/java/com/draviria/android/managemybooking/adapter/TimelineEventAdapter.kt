/*
 * Shows booking timeline events in a RecyclerView, grouped into day sections that each hold a date
 * header followed by that day's events. All data sits in one TreeMap keyed by midnight millis in
 * ascending order. Every position lookup (view type, binding, header text, first actual position)
 * walks that map and counts one slot for each header plus one for each event. setTimelineEvents
 * rebuilds the map and then either swaps it in with a full refresh, or diffs the old and new flat
 * lists to send move, remove, insert and change notifications followed by a delayed full reload.
 * Event clicks go out through the PublishSubject passed to the constructor, which each event view
 * holder hands to its layout.
 */
package com.draviria.android.managemybooking.adapter

import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.ui.timeline.TimelineEvent
import com.skypicker.main.R
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.extension.withTimeAtStartOfDay
import com.evtevia.skypicker.utils.SortComparators
import com.evtevia.skypicker.widget.TimelineEventLayoutBig
import com.evtevia.skypicker.widget.TimelineEventLayoutSmall

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.TreeMap
import java.util.TreeSet

import org.joda.time.DateTime

import timber.log.Timber

/**
 * itemMode picks a single row style for every event in the adapter, and every event row created
 * here shares the same clickSubject.
 */
class TimelineEventAdapter(private val unitsHelper: UnitsHelper,
                           private val itemMode: Mode,
                           private val clickSubject: PublishSubject<TimelineEvent>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ascending keys give the section order, and each list holds one day's events already sorted.
     * In adapter positions a section takes size + 1 slots with its header first, so {K1:[A,B],
     * K2:[C]} maps to K1=0, A=1, B=2, K2=3, C=4. The map is only ever replaced as a whole, never
     * edited in place.
     */
    private var timelineEventMap: TreeMap<Long, ArrayList<TimelineEvent>> = TreeMap()
    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * adapter, and the delayed reloads run on that thread.
     */
    private val handler = Handler()

    /**
     * SMALL and BIG choose between the two event row layouts (view types 2 and 1).
     */
    enum class Mode {
        SMALL, BIG
    }

    /**
     * Adapter position of the first actual event in the sections starting at the day of [searchTimestamp],
     * -1 if there is no such section
     */
    fun findFirstActualPosition(searchTimestamp: Long): Int {
        // Holds the adapter position of the current section's header while the sections are walked
        // in ascending order.
        var itemCount = 0

        timelineEventMap.keys.forEach { timestamp ->
            // timestamps are midnight normalized
            val midnight = searchTimestamp.toLocalDateTime().withTimeAtStartOfDay().millis
            // Sections before the searched day are skipped but still counted. Example: K1 before
            // the day with 2 events, then K2 on the day whose first actual event is at index 1,
            // gives 3 + 1 + 1 = 5, which is the second event under K2's header at 3.
            if (timestamp >= midnight) {
                val eventPosition = findFirstActualEventPosition(timestamp)

                // When the first event of the section is actual, the header position is returned
                // so the date stays visible above it.
                if (eventPosition == 0) {
                    // first event of the section is actual, return the section header
                    return itemCount + eventPosition
                } else if (eventPosition > 0) {
                    // actual event further in the section, skip the header and the preceding events
                    return itemCount + eventPosition + 1
                } else {
                    // no flight in this section or flights has happened, try the next section
                    Timber.w("findFirstActualPosition(): no actual event in time header on position %d", itemCount)
                }
            }

            // Runs for every section, including searched ones that had no actual event, so
            // itemCount keeps matching the adapter layout.
            timelineEventMap[timestamp]?.let {
                itemCount += it.size + 1
            }
        }

        // Reached when the map is empty or no section on or after the searched day has an actual
        // event.
        return -1
    }

    fun setTimelineEvents(timelineEventList: List<TimelineEvent>?, rearrangeItems: Boolean) {
        Timber.d("setTimelineEvents(): timelineEventList: %s, rearrangeItems: %s", timelineEventList, rearrangeItems)

        // A null list leaves the current contents alone and sends no notification.
        timelineEventList ?: return

        // group events by the midnight of their day
        val newTimelineEventMap = TreeMap<Long, ArrayList<TimelineEvent>>()
        for (timelineEvent in timelineEventList) {
            // Ongoing events are grouped under today's key, so they may land in a section other
            // than their own date.
            val timelineEventKey = getTimelineEventKey(timelineEvent)
            if (!newTimelineEventMap.containsKey(timelineEventKey)) {
                newTimelineEventMap[timelineEventKey] = ArrayList()
            }
            newTimelineEventMap[timelineEventKey]?.add(timelineEvent)
        }

        // sort each section by hierarchy
        for ((_, timelineEvents) in newTimelineEventMap) {
            // Sorts in place with TimelineEvent's own compareTo, which sets the order of rows
            // inside the section.
            timelineEvents.sort()
        }

        // rearrangeItems diffs against the map still held in the field, so the field must not be
        // replaced before that call.
        if (rearrangeItems) {
            rearrangeItems(newTimelineEventMap)
        } else {
            timelineEventMap = newTimelineEventMap
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        if (timelineEventMap.isEmpty()) {
            return 0
        } else {
            // A reduce without a seed gives no value for an empty source, and blockingGet would
            // then yield null, so the isEmpty check above must come first.
            val timelineEventCount = Observable
                    .fromIterable(timelineEventMap.values)
                    .map { collection -> collection.size }
                    .reduce { listSize, list2Size -> listSize + list2Size }
                    .blockingGet()
            // plus grouped items count for timestamp
            return timelineEventCount + timelineEventMap.size
        }
    }

    /**
     * Returns 0 for headers, 1 for BIG events, 2 for SMALL events, and -1 for a position past the
     * end.
     */
    override fun getItemViewType(position: Int): Int {
        return findViewHolderTypeByPosition(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Codes match findViewHolderTypeByPosition. Any other value, including -1, ends in the
        // throw.
        return when (viewType) {
            0 -> inflater.inflate(R.layout.item_timeline_event_adapter_time_header, parent, false).let {
                TimelineTimeHeaderViewHolder(it)
            }
            1 -> inflater.inflate(R.layout.item_timeline_event_adapter_big, parent, false).let {
                TimelineEventBigViewHolder(it, clickSubject)
            }
            2 -> inflater.inflate(R.layout.item_timeline_event_adapter_small, parent, false).let {
                TimelineEventSmallViewHolder(it, clickSubject)
            }
            else -> throw Throwable("Invalid ViewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TimelineEventSmallViewHolder -> setupTimelineEventSmall(holder, position)
            is TimelineEventBigViewHolder -> setupTimelineEventBig(holder, position)
            is TimelineTimeHeaderViewHolder -> setupTimelineTimeHeader(holder, position)
        }
    }

    /**
     * Find first actual event position in a list of actual flights
     *
     * Cases:
     * a) flight is now, ongoing; b) next is in future; c) flight hasn't started yet; d) flight has passed
     *
     * @return index of the first ongoing or not yet happened event, -1 if there is none
     */
    private fun findFirstActualEventPosition(timestamp: Long): Int {
        // Sections are sorted, so the first match is the earliest event in the section that is
        // ongoing or still ahead. Past events before it are skipped.
        timelineEventMap[timestamp]?.let { timelineEvents ->
            for ((index, event) in timelineEvents.withIndex()) {
                if (event.isOngoing() || !event.hasHappened()) {
                    return index
                }
            }
        }

        return -1
    }

    private fun getTimelineEventKey(timelineEvent: TimelineEvent): Long {
        // Uses the current system date each time events are set, so an ongoing event's key depends
        // on the day of the call rather than on its own timestamp.
        return if (timelineEvent.isOngoing) {
            // If we have an ongoing event
            // we should consider it like the event has a timestamp which is
            // = 0h of the current day
            DateTime.now().withTimeAtStartOfDay().millis
        } else {
            timelineEvent.timestamp.toLocalDateTime()
                    .withTimeAtStartOfDay()
                    .millis
        }
    }

    private fun rearrangeItems(timelineEventMap: TreeMap<Long, ArrayList<TimelineEvent>>) {
        // Ordering and deduplication of the move pairs come from
        // SortComparators.IntegerPairComparator. The Int sets keep positions sorted and unique.
        val moves = TreeSet<Pair<Int, Int>>(SortComparators.IntegerPairComparator())
        val downloadChanges = TreeSet<Int>()
        val insertions = TreeSet<Int>()
        val removals = TreeSet<Int>()

        // All three tracking calls run while the field still holds the old map. trackRemovedItems
        // and findPositionOfTimeHeader read that old map.
        trackMovedItems(moves, downloadChanges, generateFlatList(this.timelineEventMap), generateFlatList(timelineEventMap))
        trackAddedItems(timelineEventMap, insertions)
        trackRemovedItems(timelineEventMap, removals)

        this.timelineEventMap = timelineEventMap

        // Notifications go out in a fixed order: moves, then removals, then insertions, then
        // changes.
        for ((from, to) in moves) {
            notifyItemMoved(from, to)
        }

        // Removals go from the highest position down, so each removal does not shift the positions
        // of those still to be removed.
        for (position in removals.descendingSet()) {
            notifyItemRemoved(position)
        }

        // Insertions go in ascending order, so each position already accounts for the insertions
        // before it.
        for (position in insertions) {
            notifyItemInserted(position)
        }

        for (position in downloadChanges) {
            notifyItemChanged(position)
        }

        // full reload shortly after the item animations
        postNotifyDataSetChanged(500)
    }

    /**
     * Compares the old and new flat lists by equals, where headers are Long keys and events are
     * TimelineEvent. newPosition walks the new list and only advances on an in-order match.
     * Example: old [H, A, B] and new [H, B, A]. H matches at 0. A differs from new[1] and is found
     * at 2, giving move (1,2). B then matches new[1], giving move (2,1).
     */
    private fun trackMovedItems(moves: MutableSet<Pair<Int, Int>>, downloadChanges: MutableSet<Int>, original: List<Comparable<*>>, modified: List<Comparable<*>>) {
        var newPosition = 0

        for (i in original.indices) {
            // The download check looks at index i of the new list whether or not that item
            // matched, so any event with a download action in the first old.size slots is marked
            // changed.
            if (i < modified.size && modified[i] is TimelineEvent) {
                val event = modified[i] as TimelineEvent

                if (event.hasDownloadAction()) {
                    downloadChanges.add(i)
                }
            }

            // On a mismatch the old item is searched for from i onward, and a hit records a move
            // without advancing newPosition.
            if (newPosition >= modified.size || original[i] != modified[newPosition]) {
                var j = i

                // look for the same item further on the new list
                while (j < original.size) {
                    if (j >= modified.size) {
                        break
                    }

                    if (original[i] == modified[j]) {
                        if (i != j && i < modified.size) {
                            moves.add(Pair(i, j))
                        }

                        break
                    }

                    j += 1
                }
            } else {
                // An in-order match at a different index means earlier items were dropped or
                // shifted, so it is recorded as a move.
                if (i != newPosition && i < modified.size) {
                    // item matched at a shifted position on the new list
                    moves.add(Pair(i, newPosition))
                }
                newPosition++
            }
        }

        // New slots beyond the old list's length are not visited by the loop above, so their
        // download actions are checked here.
        if (original.size < modified.size) {
            for (i in original.size until modified.size) {
                if (modified[i] is TimelineEvent) {
                    val event = modified[i] as TimelineEvent

                    if (event.hasDownloadAction()) {
                        downloadChanges.add(i)
                    }
                }
            }
        }
    }

    /**
     * Matching header timestamps against the new timeline event array,
     * if we find that some timestamp is missing in new array,
     * this means its header has been removed,
     * so we are removing that item
     */
    private fun trackRemovedItems(newTimelineEvents: TreeMap<Long, ArrayList<TimelineEvent>>, removals: MutableSet<Int>) {
        // These are the days present before but absent in the new map. Only each such header's
        // position is recorded, not its events' positions.
        val timestampsToRemove = TreeSet<Long>()
        timestampsToRemove.addAll(timelineEventMap.keys)
        timestampsToRemove.removeAll(newTimelineEvents.keys)

        for (timestamp in timestampsToRemove) {
            // Every key here comes from the old map, so the contains check is true and headSet
            // gives the day's index among the old keys. Example: old K1 (2 events), K2, K3, with
            // K2 removed, gives index 1 and header position 3.
            val indexToRemove = findPositionOfTimeHeader(
                    if (timelineEventMap.navigableKeySet().contains(timestamp)) {
                        timelineEventMap.navigableKeySet().headSet(timestamp, false).size
                    } else {
                        -1
                    }
            )
            if (indexToRemove >= 0) {
                removals.add(indexToRemove)
            }
        }
    }

    /**
     * Matching header timestamps of the new timeline event array against the current one,
     * if we find that some timestamp is missing in the current array,
     * this means its header has been added,
     * so we are adding that item
     */
    private fun trackAddedItems(newTimelineEvents: TreeMap<Long, ArrayList<TimelineEvent>>, insertions: MutableSet<Int>) {
        // These are days present only in the new map. Their index is taken among the new keys.
        val timestampsToAdd = TreeSet<Long>()
        timestampsToAdd.addAll(newTimelineEvents.keys)
        timestampsToAdd.removeAll(timelineEventMap.keys)

        for (timestamp in timestampsToAdd) {
            // findPositionOfTimeHeader walks the field, which still holds the old map at this
            // point. An index at or past the old section count returns -1 and records nothing.
            val indexToAdd = findPositionOfTimeHeader(
                    if (newTimelineEvents.navigableKeySet().contains(timestamp)) {
                        newTimelineEvents.navigableKeySet().headSet(timestamp, false).size
                    } else {
                        -1
                    }
            )
            if (indexToAdd >= 0) {
                insertions.add(indexToAdd)
            }
        }
    }

    /**
     * Generates one big flat list (no grouping by timestamp, or timestamps as items)
     */
    private fun generateFlatList(groupedList: TreeMap<Long, ArrayList<TimelineEvent>>): List<Comparable<*>> {
        // Events are added first and headers are inserted afterwards, which yields the same
        // header-then-events layout the adapter uses.
        val flatList = ArrayList<Comparable<*>>()

        for (list in groupedList.values) {
            flatList.addAll(list)
        }

        var position = 0
        for (timestamp in groupedList.keys) {
            // Example: {K1:[A,B], K2:[C]}. After addAll the list is [A,B,C]. K1 goes in at 0 and
            // position becomes 3. K2 goes in at 3, giving [K1,A,B,K2,C].
            flatList.add(position, timestamp)
            groupedList[timestamp]?.let {
                position += it.size + 1
            }
        }

        return flatList
    }

    private fun postNotifyDataSetChanged(delayInMillis: Int) {
        val uptimeMillis = SystemClock.uptimeMillis() + delayInMillis
        // The same string literal serves as the token for removing and posting, so a pending
        // reload is replaced rather than stacked when updates arrive quickly.
        handler.removeCallbacksAndMessages("notify_data_set_changed")
        handler.postAtTime({
            notifyDataSetChanged()
        }, "notify_data_set_changed", uptimeMillis)
    }

    /**
     * Turns a section index into its header's adapter position in the current map. Returns -1 for
     * -1 or for an index at or past the section count.
     */
    private fun findPositionOfTimeHeader(index: Int): Int {
        if (index == -1) {
            return -1
        }

        var position = 0
        var i = 0

        for (timestamp in timelineEventMap.keys) {
            if (i == index) {
                return position
            }
            i++
            timelineEventMap[timestamp]?.let {
                position += it.size + 1
            }
        }

        return -1
    }

    /**
     * i counts adapter positions and skips one slot per header. A header position or one past the
     * end returns null.
     */
    private fun findTimelineEventByPosition(position: Int): TimelineEvent? {
        var i = 0
        for (timestamp in timelineEventMap.keys) {
            i++
            timelineEventMap[timestamp]?.let { timelineEvents ->
                for (timelineEvent in timelineEvents) {
                    if (position == i) {
                        return timelineEvent
                    }
                    i++
                }
            }
        }
        return null
    }

    /**
     * Returns the formatted date only when position is exactly a header slot, otherwise null.
     */
    private fun findTimeHeaderInfo(position: Int): String? {
        var i = 0
        for (timestamp in timelineEventMap.keys) {
            if (i == position) {
                return unitsHelper.formatTime(timestamp.toDateTime(),
                        UnitsHelper.TimeOutput.DATE,
                        UnitsHelper.TimeStyle.MEDIUM
                )
            }
            timelineEventMap[timestamp]?.let {
                i += it.size
                i++
            }
        }
        return null
    }

    /**
     * The walk mirrors findTimelineEventByPosition. The returns inside forEach leave this function
     * because forEach is inline.
     */
    private fun findViewHolderTypeByPosition(position: Int): Int {
        var i = 0
        for (timestamp in timelineEventMap.keys) {
            if (position == i) {
                return 0
            }
            i++
            timelineEventMap[timestamp]?.let { timelineEvents ->
                timelineEvents.indices.forEach {
                    if (position == i) {
                        return if (itemMode == Mode.BIG) {
                            return 1
                        } else {
                            2
                        }
                    }
                    i++
                }
            }
        }
        return -1
    }

    private fun setupTimelineEventSmall(holder: TimelineEventSmallViewHolder, position: Int) {
        findTimelineEventByPosition(position)?.let {
            holder.timelineEventLayoutSmall.timelineEvent = it
        }
    }

    private fun setupTimelineEventBig(holder: TimelineEventBigViewHolder, position: Int) {
        findTimelineEventByPosition(position)?.let {
            holder.timelineEventLayoutBig.timelineEvent = it
        }
    }

    private fun setupTimelineTimeHeader(holder: TimelineTimeHeaderViewHolder, position: Int) {
        // A null or empty date text shows as "---".
        findTimeHeaderInfo(position).orEmpty().let {
            if (it.isNotEmpty()) {
                holder.timelineTimeHeaderTextView.text = it
            } else {
                holder.timelineTimeHeaderTextView.text = "---"
            }
        }
    }

    private class TimelineEventSmallViewHolder(itemView: View,
                                               clickSubject: PublishSubject<TimelineEvent>) :
            RecyclerView.ViewHolder(itemView) {
        /**
         * Each event view holder hands the adapter's subject to its layout once, at creation.
         * Rebinding only swaps the timelineEvent.
         */
        val timelineEventLayoutSmall: TimelineEventLayoutSmall = itemView.findViewById<TimelineEventLayoutSmall>(
                R.id.timeline_event_item).apply {
            this.clickSubject = clickSubject
        }
    }

    private class TimelineEventBigViewHolder(itemView: View,
                                             clickSubject: PublishSubject<TimelineEvent>) :
            RecyclerView.ViewHolder(itemView) {
        val timelineEventLayoutBig: TimelineEventLayoutBig = itemView.findViewById<TimelineEventLayoutBig>(R.id.timeline_event_item).apply {
            this.clickSubject = clickSubject
        }
    }

    private class TimelineTimeHeaderViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        /**
         * Header rows only need the date text view filled by setupTimelineTimeHeader.
         */
        val timelineTimeHeaderTextView: TextView = itemView.findViewById(R.id.timeline_time_header_text_view)
    }
}
