/*
 * A FrameLayout that draws one booking-timeline event as a large card. Assigning timelineEvent
 * pushes its title, note, time, flight number, place, colour, icon, optional image and action
 * button into the inflated binding views. Each property setter writes to its view at once, so the
 * binding and palette colours set up in init must exist before any setter runs. Action buttons
 * send the clicked event itself into clickSubject. Past events (happened and not ongoing) get
 * another background, no icon stroke and, on dual-pane devices, the inactive image.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.ui.timeline.AirportArrivalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DepartureTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DownloadBoardingPassTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DownloadTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.ExploreAirportTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.FillInPassportInfoTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.PlaceTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.PlaneArrivalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.TimelineEvent
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetTimelineEventLayoutBigBinding
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class TimelineEventLayoutBig @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyleAttribute: Int = 0) : FrameLayout(context, attributeSet, defaultStyleAttribute) {

    private lateinit var binding: WidgetTimelineEventLayoutBigBinding
    /**
     * Clicks go out through onNext only when a caller has set this; while it is null, button taps
     * reach no one.
     */
    var clickSubject: PublishSubject<TimelineEvent>? = null
    /**
     * These colours stay 0 until init reads them from resources.
     */
    private var defaultBackgroundColor = 0
    private var defaultIconColor = 0
    private var defaultTimeColor = 0
    private var markedTimeColor = 0
    private var pastBackgroundColor = 0
    /**
     * Written only by setInPast and read when choosing between the active and inactive image.
     */
    private var isInPast: Boolean = false
    /**
     * A value of 0 counts as "no colour" and falls back to defaultIconColor, so pure transparent
     * black can never be applied.
     */
    var color: Int = 0
        set(@ColorInt color) {
            field = color

            if (color != 0) {
                binding.timelineEventIconCircleTextView.setSolidColor(color)
            } else {
                binding.timelineEventIconCircleTextView.setSolidColor(defaultIconColor)
            }

        }
    /**
     * Written only by setContent, which leaves the previous drawable here when it returns early.
     */
    var content: Drawable? = null
    /**
     * A null or blank icon shows the airplane glyph string instead.
     */
    var icon: String? = null
        set(icon) {
            field = icon

            if (icon.isNullOrBlank()) {
                binding.timelineEventIconCircleTextView.text = resourcesHelper.getString(R.string.ic_airplane)
            } else {
                binding.timelineEventIconCircleTextView.text = icon
            }

        }

    var place: String? = null
    var note: String? = null
        set(note) {
            field = note

            if (!note.isNullOrBlank()) {
                binding.timelineEventNoteTextView.visibility = View.VISIBLE
                binding.timelineEventNoteTextView.text = note
            } else {
                binding.timelineEventNoteTextView.visibility = View.GONE
            }

        }
    var title: String? = null
        set(title) {
            field = title

            if (!title.isNullOrBlank()) {
                binding.timelineEventTitleTextView.visibility = View.VISIBLE
                binding.timelineEventTitleTextView.text = title
            } else {
                binding.timelineEventTitleTextView.visibility = View.GONE
            }

        }
    /**
     * Setting null changes nothing, so the views keep showing the previous event.
     */
    var timelineEvent: TimelineEvent? = null
        set(timelineEvent) {
            field = timelineEvent

            timelineEvent?.let {

                // For example, an event that has happened but is still ongoing counts as not past.
                // This must run before setContent below, which reads isInPast.
                setInPast(it.hasHappened() && !it.isOngoing())

                // The casts rely on each has*Action flag being true only for the matching event
                // type; otherwise they throw ClassCastException.
                if (it.hasDownloadAction()) {
                    setupDownloadableAction(it as DownloadTimelineEvent)
                } else if (it.hasExploreAirportAction()) {
                    setupExploreAirportAction(it as ExploreAirportTimelineEvent)
                } else if (it.hasFillInPassportAction()) {
                    setupFillInPassportAction(it as FillInPassportInfoTimelineEvent)
                } else {
                    setupNoAction()
                }

                title = it.getTitle()
                note = it.getNote()
                setTime(it.getTime())
                setFlightNumber((it as? DepartureTimelineEvent)?.getFlightNumber())
                // The place line appears only when the event also has a non-blank time.
                setPlace((it as? PlaceTimelineEvent)?.placeName, !it.getTime().isNullOrBlank())
                color = it.getColor()

                // On single-pane devices the image view is left as it was.
                if (deviceHelper.isDualPane()) {
                    setContent(if (isInPast) it.getImageInactive() else it.getImageActive())
                }

                icon = it.getIcon()
                // Arrival events get the marked (red) time colour; every other event resets to the
                // default.
                markTimeColor(it is AirportArrivalTimelineEvent || it is PlaneArrivalTimelineEvent)

                // Flushes the pending data-binding changes now rather than on the next frame.
                binding.executePendingBindings()
            }
        }

    /**
     * Both helpers are resolved lazily through Koin from the hosting activity, so the view's
     * context must resolve to an activity, or the !! throws.
     */
    private val deviceHelper: DeviceHelper by getActivity()!!.inject()

    private val resourcesHelper: ResourcesHelper by getActivity()!!.inject()

    init {
        init()
    }

    /**
     * The icon stroke is drawn only for events that are not in the past.
     */
    private fun setInPast(inPast: Boolean) {
        isInPast = inPast

        this.setBackgroundColor(
                if (inPast) pastBackgroundColor else defaultBackgroundColor)
        binding.timelineEventIconCircleTextView.setDrawStroke(!isInPast)
    }

    /**
     * For place "Prague" with showTime true, the text becomes the booking_timeline_in_destination
     * string formatted with "Prague"; otherwise the view is hidden.
     */
    fun setPlace(place: String?, showTime: Boolean) {
        this.place = place

        if (!place.isNullOrBlank() && showTime) {
            binding.timelineEventPlaceTextView.visibility = View.VISIBLE
            binding.timelineEventPlaceTextView.text = resourcesHelper.getString(R.string.booking_timeline_in_destination, place)
        } else {
            binding.timelineEventPlaceTextView.visibility = View.GONE
        }

    }

    /**
     * A null or blank time hides the view rather than showing empty text.
     */
    fun setTime(time: String?) {

        if (!time.isNullOrBlank()) {
            binding.timelineEventTimeTextView.visibility = View.VISIBLE
            binding.timelineEventTimeTextView.text = time
        } else {
            binding.timelineEventTimeTextView.visibility = View.GONE
        }

    }

    /**
     * The colours are read before inflating, and the binding is created here, before any property
     * setter can touch it.
     */
    private fun init() {
        defaultIconColor = resourcesHelper.getColor(R.color.product_normal)
        defaultTimeColor = resourcesHelper.getColor(R.color.text_color_primary)
        markedTimeColor = resourcesHelper.getColor(R.color.red_normal)
        defaultBackgroundColor = resourcesHelper.getColor(R.color.white)
        pastBackgroundColor = resourcesHelper.getColor(R.color.background)

        // The layout is inflated without a parent, then attached with addView.
        binding = WidgetTimelineEventLayoutBigBinding.inflate(LayoutInflater.from(context))

        addView(binding.root)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The icon circle is put into fill-plus-stroke mode once; setInPast later only switches
        // the stroke on or off.
        binding.timelineEventIconCircleTextView.setMode(CircleTextView.Mode.FILL_STROKE_CONTRAST)
    }

    private fun setFlightNumber(flightNumber: String?) {

        if (!flightNumber.isNullOrBlank()) {
            binding.timelineEventFlightNumberTextView.visibility = View.VISIBLE
            binding.timelineEventFlightNumberTextView.text = flightNumber
        } else {
            binding.timelineEventFlightNumberTextView.visibility = View.GONE
        }

    }

    private fun setContent(@DrawableRes content: Int) {

        // -1 marks an event without an image
        if (content == -1) {
            binding.timelineEventContentImageView.visibility = View.GONE
            return
        }

        // Large images may not fit into memory; hide the image then
        try {
            this.content = resourcesHelper.getDrawable(content)
        } catch (ex: OutOfMemoryError) {
            binding.timelineEventContentImageView.visibility = View.GONE
            return
        }

        // A resource that resolves to no drawable also hides the image.
        if (this.content != null) {
            binding.timelineEventContentImageView.visibility = View.VISIBLE
            binding.timelineEventContentImageView.setImageDrawable(this.content)
        } else {
            binding.timelineEventContentImageView.visibility = View.GONE
        }

    }

    /**
     * Both branches set the colour explicitly, so a rebound view never keeps an earlier event's
     * red time.
     */
    private fun markTimeColor(state: Boolean) {

        if (state) {
            binding.timelineEventTimeTextView.setTextColor(markedTimeColor)
        } else {
            binding.timelineEventTimeTextView.setTextColor(defaultTimeColor)
        }

    }

    /**
     * The button is reset to visible, enabled and not loading, clearing any state left by the
     * event shown before.
     */
    private fun setupDownloadableAction(timelineEvent: DownloadTimelineEvent) {
        Timber.d("setupDownloadableAction(): timelineEvent: %s", timelineEvent)

        binding.timelineEventActionButton.visibility = View.VISIBLE
        binding.timelineEventActionButton.text = timelineEvent.actionTitle
        binding.timelineEventActionButton.isEnabled = true
        binding.timelineEventActionButton.setLoading(false)

        // For example, a download event that is not a boarding pass and whose ticket is not yet
        // available shows "not available yet" with a disabled button. A boarding-pass event always
        // stays enabled.
        if (!(timelineEvent is DownloadBoardingPassTimelineEvent || timelineEvent.isTicketAvailable())) {
            binding.timelineEventActionButton.text = resourcesHelper.getString(R.string.mobile_not_available_yet)
            binding.timelineEventActionButton.isEnabled = false
        }

        binding.timelineEventActionButton.setOnClickListener {
            // The spinner is shown only while a file still has to be downloaded; boarding-pass
            // events never show it.
            binding.timelineEventActionButton.setLoading(!(timelineEvent is DownloadBoardingPassTimelineEvent || timelineEvent.isFileDownloaded()))
            clickSubject?.onNext(timelineEvent)
        }
    }

    private fun setupExploreAirportAction(timelineEvent: ExploreAirportTimelineEvent) {
        Timber.d("setupExploreAirportAction()")

        // The button is re-enabled and its spinner cleared, because a previous download event may
        // have disabled it or left it loading.
        binding.timelineEventActionButton.isEnabled = true
        binding.timelineEventActionButton.setLoading(false)
        binding.timelineEventActionButton.visibility = View.VISIBLE
        binding.timelineEventActionButton.text = timelineEvent.actionTitle
        binding.timelineEventActionButton.setOnClickListener {
            clickSubject?.onNext(timelineEvent)
        }

    }

    private fun setupFillInPassportAction(timelineEvent: FillInPassportInfoTimelineEvent) {
        Timber.d("setupFillInPassportAction()")

        // The same reset as for the explore-airport action, for the same reason.
        binding.timelineEventActionButton.isEnabled = true
        binding.timelineEventActionButton.setLoading(false)

        binding.timelineEventActionButton.visibility = View.VISIBLE
        binding.timelineEventActionButton.text = timelineEvent.actionTitle
        binding.timelineEventActionButton.setOnClickListener {
            clickSubject?.onNext(timelineEvent)
        }

    }

    private fun setupNoAction() {
        Timber.d("setupNoAction()")

        // Only visibility changes; the previous click listener stays attached to the hidden
        // button.
        binding.timelineEventActionButton.visibility = View.GONE
    }

}
