/*
 * Shows messages grouped by day, with the newest day first and a date header row at the start of
 * each day. setMessageVisuals stores the list and rebuilds a TreeMap keyed by start-of-day millis.
 * Each position is then found by walking that map, counting one row for each header and one for
 * each message in that day. Header rows get their date text from unitsHelper. On message rows, the
 * card and the secondary action buttons call the listener passed to the constructor.
 */
package com.draviria.android.messages.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.messages.model.Action
import com.draviria.android.messages.ui.model.MessageVisual
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemMessagesAdapterHeaderBinding
import com.evtevia.skypicker.databinding.ItemMessagesAdapterMessageBinding
import com.evtevia.skypicker.extension.toDateTime
import java.util.TreeMap
import timber.log.Timber

class MessagesAdapter(
        private val unitsHelper: UnitsHelper,
        private val onActionClickedListener: (Action) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType {
        HEADER, MESSAGE
    }

    private var messageVisuals: List<MessageVisual> = listOf()
    /**
     * Keys are day starts in millis, and reverseOrder makes iteration run from the latest day to
     * the earliest, which fixes the row order on screen.
     */
    private val messageVisualsByTimestamp = TreeMap<Long, MutableList<MessageVisual>>(reverseOrder())

    /**
     * The groups must be rebuilt before notifying, because every position lookup reads the map
     * rather than the raw list.
     */
    fun setMessageVisuals(values: List<MessageVisual>) {
        messageVisuals = values
        classifyMessageVisuals()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One row per message plus one header per day key; for example, five messages spread over
        // two days give seven rows.
        return messageVisuals.size + messageVisualsByTimestamp.size
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.values()[viewType]) {
            ViewType.HEADER -> inflater.run {
                HeaderViewHolder(ItemMessagesAdapterHeaderBinding.inflate(this, parent, false))
            }
            ViewType.MESSAGE -> inflater.run {
                MessageViewHolder(ItemMessagesAdapterMessageBinding.inflate(this, parent, false), onActionClickedListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(getHeaderText(position))
            is MessageViewHolder -> holder.bind(getMessageVisual(position))
        }
    }

    private fun classifyMessageVisuals() {
        Timber.d("classifyMessageVisuals()")
        messageVisualsByTimestamp.clear()
        for (messageVisual in messageVisuals) {
            // group by the start of the day; timestamps are in seconds
            val timestamp = (messageVisual.timestamp * 1000L)
                    .toDateTime()
                    .withTimeAtStartOfDay()
                    .millis
            // The first message of a day creates a new list, which is stored back into the map
            // below.
            val values = messageVisualsByTimestamp[timestamp] ?: mutableListOf()
            values.add(messageVisual)
            // Each insert re-sorts the day's list ascending by timestamp and then reverses it, so
            // messages within a day end up newest first.
            values.sortBy { messageVisual -> messageVisual.timestamp }
            values.reverse()
            messageVisualsByTimestamp[timestamp] = values
        }
    }

    /**
     * The first slot of each day is its header, followed by its messages. With days of two and one
     * messages, positions 0 and 3 are headers and 1, 2 and 4 are messages. A position past the end
     * falls through to HEADER.
     */
    private fun getViewType(position: Int): ViewType {
        var index = 0
        for (entry in messageVisualsByTimestamp) {
            if (position == index) {
                return ViewType.HEADER
            }
            index++
            for (visual in entry.value) {
                if (position == index) {
                    return ViewType.MESSAGE
                }
                index++
            }
        }
        return ViewType.HEADER
    }

    private fun getHeaderText(position: Int): String {
        var index = 0
        for (entry in messageVisualsByTimestamp) {
            if (index == position) {
                return unitsHelper.formatTime(entry.key.toDateTime(), UnitsHelper.TimeOutput.DATE, UnitsHelper.TimeStyle.MEDIUM)
            }
            // Skips this day's header and all its messages, so index lands on the next day's
            // header slot.
            index += entry.value.size + 1
        }
        // Reached only when the position is not a header slot.
        return ""
    }

    private fun getMessageVisual(position: Int): MessageVisual {
        var index = 0
        for (entry in messageVisualsByTimestamp) {
            // Steps past the day's header slot before matching message positions.
            index++
            for (visual in entry.value) {
                if (position == index) {
                    return visual
                }
                index++
            }
        }
        // A position that is not a message slot yields a MessageVisual with all default values.
        return MessageVisual()
    }

    class HeaderViewHolder(private val binding: ItemMessagesAdapterHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: String) {
            binding.header = header
            binding.executePendingBindings()
        }
    }

    class MessageViewHolder(
            private val binding: ItemMessagesAdapterMessageBinding,
            private val onActionClickedListener: (Action) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(visual: MessageVisual) {
            binding.visual = visual
            // Tapping anywhere on the card sends the message's primary action.
            binding.card.setOnClickListener { onActionClickedListener(visual.primaryAction) }
            bindSecondaryActions(visual.secondaryActions)
            bindImages(visual.imageUrls)
            binding.executePendingBindings()
        }

        private fun bindSecondaryActions(actions: List<Action>) {
            // Holders are recycled, so the previous message's buttons are cleared first, even when
            // this message has no actions.
            binding.actionsContainer.removeAllViews()
            if (actions.isEmpty()) {
                return
            }
            val inflater = LayoutInflater.from(binding.root.context)
            for (action in actions) {
                val view = inflater.inflate(R.layout.item_messages_adapter_message_action, binding.actionsContainer, false) as Button
                view.text = action.title
                view.setOnClickListener { onActionClickedListener(action) }
                binding.actionsContainer.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        private fun bindImages(imageUrls: List<String>) {
            if (imageUrls.isNotEmpty()) {
                binding.image.visibility = View.VISIBLE
                // only the first image is shown
                binding.image.setImageUrl(imageUrls.first())
            } else {
                // A recycled view would otherwise keep showing the previous message's image.
                binding.image.visibility = View.GONE
            }
        }
    }
}
