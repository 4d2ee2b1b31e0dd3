/*
 * Renders one booking timeline event as a compact row inside a FrameLayout: assigning
 * timelineEvent fills the title, note, time, flight number, place, icon, colour and background,
 * and wires an optional action button. Shared helpers are taken lazily from the Koin container of
 * the hosting activity, and init() uses them during construction to cache colours and inflate the
 * binding before any setter runs. Each setter shows its text view only for a non-blank value and
 * hides it otherwise. Action button clicks are not handled here; each is pushed as the event into
 * clickSubject for an observer to act on.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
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
import com.evtevia.skypicker.databinding.WidgetTimelineEventLayoutSmallBinding
import io.reactivex.subjects.PublishSubject
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import timber.log.Timber

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class TimelineEventLayoutSmall @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    // Helpers are resolved lazily from the Koin container of the hosting activity
    private val deviceHelper: DeviceHelper by getActivity()!!.let { activity ->
        lazy(LazyThreadSafetyMode.NONE) { activity.getKoin().get<DeviceHelper>() }
    }
    /**
     * The activity lookup runs while the view is being constructed, so `!!` throws if
     * getActivity() returns null; only the Koin lookup is deferred to first use, and init()
     * triggers it.
     */
    private val resourcesHelper: ResourcesHelper by getActivity()!!.let { activity ->
        lazy(LazyThreadSafetyMode.NONE) { activity.getKoin().get<ResourcesHelper>() }
    }

    /**
     * Assigned in init() during construction, so every setter can rely on it once the constructor
     * returns.
     */
    private lateinit var binding: WidgetTimelineEventLayoutSmallBinding
    /**
     * These colours are read once in init(); they stay 0 only until the constructor finishes.
     */
    private var defaultIconColor: Int = 0
    private var defaultTimeColor: Int = 0
    private var markedTimeColor: Int = 0
    private var defaultBackgroundColor: Int = 0
    private var pastBackgroundColor: Int = 0

    private var isInPast = false
    /**
     * Clicks are sent with `?.onNext`, so while this is null a tap on the action button is
     * silently dropped.
     */
    var clickSubject: PublishSubject<TimelineEvent>? = null
    /**
     * Holds the last drawable loaded by setContent; an id of -1 or an OutOfMemoryError hides the
     * image but leaves this field as it was.
     */
    var content: Drawable? = null

    /**
     * Assigning null only clears the field and leaves the previous event on screen.
     */
    var timelineEvent: TimelineEvent? = null
        set(value) {
            field = value
            value?.let { timelineEvent ->
                val hasHappened = timelineEvent.hasHappened()
                // An event that has happened but is still ongoing counts as current: hasHappened
                // true with isOngoing true gives inPast false, so it keeps the default background
                // and the icon stroke.
                val inPast = hasHappened && !timelineEvent.isOngoing()
                this@TimelineEventLayoutSmall.setInPast(inPast)
                // The first matching flag wins, in the order download, explore airport, passport;
                // each cast needs the event to be of the type its flag implies, or it throws
                // ClassCastException.
                if (timelineEvent.hasDownloadAction()) {
                    setupDownloadableAction(timelineEvent as DownloadTimelineEvent)
                } else if (timelineEvent.hasExploreAirportAction()) {
                    setupExploreAirportAction(timelineEvent as ExploreAirportTimelineEvent)
                } else if (timelineEvent.hasFillInPassportAction()) {
                    setupFillInPassportAction(timelineEvent as FillInPassportInfoTimelineEvent)
                } else {
                    setupNoAction()
                }
                title = timelineEvent.title
                note = timelineEvent.note
                setTime(timelineEvent.time)
                // Events that are not departures give null here, which hides the flight number.
                setFlightNumber((timelineEvent as? DepartureTimelineEvent)?.flightNumber)
                // The place line appears only when the event also has a non-blank time.
                setPlace(
                    (timelineEvent as? PlaceTimelineEvent)?.placeName,
                    timelineEvent.time.isNullOrBlank().not()
                )
                color = timelineEvent.color
                // The image is set only in dual-pane layouts; otherwise the image view keeps its
                // current state.
                if (deviceHelper.isDualPane()) {
                    setContent(if (inPast) timelineEvent.imageInactive else timelineEvent.imageActive)
                }
                icon = timelineEvent.icon
                // Arrival events, whether at the airport or of the plane, get the marked time
                // colour; all others get the default.
                markTimeColor(timelineEvent is AirportArrivalTimelineEvent || timelineEvent is PlaneArrivalTimelineEvent)
                binding.executePendingBindings()
            }
        }

    var title: String? = null
        set(value) {
            field = value
            value?.let {
                if (it.isBlank().not()) {
                    binding.timelineEventTitleTextView.visibility = VISIBLE
                    binding.timelineEventTitleTextView.text = it
                } else {
                    binding.timelineEventTitleTextView.visibility = GONE
                }
            } ?: run {
                binding.timelineEventTitleTextView.visibility = GONE
            }
        }

    var note: String? = null
        set(value) {
            field = value
            value?.let {
                if (it.isBlank().not()) {
                    binding.timelineEventNoteTextView.visibility = VISIBLE
                    binding.timelineEventNoteTextView.text = it
                } else {
                    binding.timelineEventNoteTextView.visibility = GONE
                }
            } ?: run {
                binding.timelineEventNoteTextView.visibility = GONE
            }
        }

    /**
     * Plain stored value, set only through setPlace; it affects nothing on screen by itself.
     */
    var place: String? = null

    /**
     * A null or blank icon falls back to the ic_airplane string, so the circle always shows a
     * glyph.
     */
    var icon: String? = null
        set(value) {
            field = value
            value?.let {
                if (it.isBlank().not()) {
                    binding.timelineEventIconCircleTextView.text = it
                } else {
                    binding.timelineEventIconCircleTextView.text = resourcesHelper.getString(R.string.ic_airplane)
                }
            } ?: run {
                binding.timelineEventIconCircleTextView.text = resourcesHelper.getString(R.string.ic_airplane)
            }
        }

    /**
     * 0 counts as unset and gives defaultIconColor, so a fully transparent colour (ARGB 0) cannot
     * be applied.
     */
    @ColorInt
    var color: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                binding.timelineEventIconCircleTextView.setSolidColor(value)
            } else {
                binding.timelineEventIconCircleTextView.setSolidColor(defaultIconColor)
            }
        }

    /**
     * Property initializers run in declaration order before this block, so the helper delegates
     * above must stay declared before it, or init() would touch an unset delegate.
     */
    init {
        init()
    }

    private fun setFlightNumber(flightNumber: String?) {
        flightNumber?.let {
            if (it.isBlank().not()) {
                binding.timelineEventFlightNumberTextView.visibility = VISIBLE
                binding.timelineEventFlightNumberTextView.text = it
            } else {
                binding.timelineEventFlightNumberTextView.visibility = GONE
            }
        } ?: run {
            binding.timelineEventFlightNumberTextView.visibility = GONE
        }
    }

    /**
     * Past events get the muted background and a circle without stroke; current and future events
     * get the default background with the stroke.
     */
    private fun setInPast(inPast: Boolean) {
        isInPast = inPast
        setBackgroundColor(if (inPast) pastBackgroundColor else defaultBackgroundColor)
        binding.timelineEventIconCircleTextView.setDrawStroke(isInPast.not())
    }

    /**
     * The place is not shown directly but formatted into the booking_timeline_in_destination
     * string.
     */
    fun setPlace(place: String?, showTime: Boolean) {
        this.place = place
        place?.let {
            if (it.isBlank().not() && showTime) {
                binding.timelineEventPlaceTextView.visibility = VISIBLE
                binding.timelineEventPlaceTextView.text = resourcesHelper.getString(R.string.booking_timeline_in_destination, it)
            } else {
                binding.timelineEventPlaceTextView.visibility = GONE
            }
        } ?: run {
            binding.timelineEventPlaceTextView.visibility = GONE
        }
    }

    /**
     * This only sets text and visibility; the time colour is set separately by markTimeColor.
     */
    fun setTime(time: String?) {
        time?.let {
            if (it.isNotBlank()) {
                binding.timelineEventTimeTextView.visibility = VISIBLE
                binding.timelineEventTimeTextView.text = it
            } else {
                binding.timelineEventTimeTextView.visibility = GONE
            }
        } ?: run {
            binding.timelineEventTimeTextView.visibility = GONE
        }
    }

    /**
     * Colours are cached before inflation so the setters never have to read resources.
     */
    private fun init() {
        defaultIconColor = resourcesHelper.getColor(R.color.product_normal)
        defaultTimeColor = resourcesHelper.getColor(R.color.text_color_primary)
        markedTimeColor = resourcesHelper.getColor(R.color.red_normal)
        defaultBackgroundColor = resourcesHelper.getColor(R.color.white)
        pastBackgroundColor = resourcesHelper.getColor(R.color.background)
        // The layout is inflated without a parent and then added as the single child of this
        // FrameLayout.
        binding = WidgetTimelineEventLayoutSmallBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.timelineEventIconCircleTextView.setMode(CircleTextView.Mode.FILL_STROKE_CONTRAST)
    }

    /**
     * An id of -1 means the event has no image.
     */
    private fun setContent(content: Int) {
        if (content == -1) {
            binding.timelineEventContentImageView.visibility = GONE
        } else {
            // A large drawable can exhaust memory; the error is caught and the image hidden, so
            // the row still renders.
            try {
                this.content = resourcesHelper.getDrawable(content)
            } catch (e: OutOfMemoryError) {
                binding.timelineEventContentImageView.visibility = GONE
                return
            }

            this.content?.let {
                binding.timelineEventContentImageView.visibility = VISIBLE
                binding.timelineEventContentImageView.setImageDrawable(this.content)
            } ?: run {
                binding.timelineEventContentImageView.visibility = GONE
            }
        }
    }

    private fun markTimeColor(state: Boolean) {
        if (state) {
            binding.timelineEventTimeTextView.setTextColor(markedTimeColor)
        } else {
            binding.timelineEventTimeTextView.setTextColor(defaultTimeColor)
        }
    }

    /**
     * Enabled, loading, text and visibility are reset on every bind, so nothing carries over from
     * an event shown earlier in this view.
     */
    private fun setupDownloadableAction(timelineEvent: DownloadTimelineEvent) {
        Timber.d("setupDownloadableAction(): timelineEvent: %s", timelineEvent)
        binding.timelineEventActionButton.visibility = VISIBLE
        binding.timelineEventActionButton.text = timelineEvent.actionTitle
        binding.timelineEventActionButton.isEnabled = true
        binding.timelineEventActionButton.setLoading(false)
        // Boarding pass events always stay enabled; other downloads with no ticket yet show a "not
        // available yet" label and a disabled button.
        if (timelineEvent !is DownloadBoardingPassTimelineEvent && !timelineEvent.isTicketAvailable()) {
            binding.timelineEventActionButton.text = resourcesHelper.getString(R.string.mobile_not_available_yet)
            binding.timelineEventActionButton.isEnabled = false
        }
        binding.timelineEventActionButton.setOnClickListener {
            // A spinner appears only for a non-boarding-pass event whose file is not yet
            // downloaded; for a boarding pass, or a file already on disk, the tap just emits the
            // event.
            binding.timelineEventActionButton.setLoading(timelineEvent !is DownloadBoardingPassTimelineEvent && !timelineEvent.isFileDownloaded())
            clickSubject?.onNext(timelineEvent)
        }
    }

    /**
     * Resets the button like the download case, but a tap only emits the event and never shows a
     * spinner.
     */
    private fun setupExploreAirportAction(timelineEvent: ExploreAirportTimelineEvent) {
        Timber.d("setupExploreAirportAction()")
        binding.timelineEventActionButton.isEnabled = true
        binding.timelineEventActionButton.setLoading(false)
        binding.timelineEventActionButton.visibility = VISIBLE
        binding.timelineEventActionButton.text = timelineEvent.actionTitle
        binding.timelineEventActionButton.setOnClickListener {
            clickSubject?.onNext(timelineEvent)
        }
    }

    private fun setupFillInPassportAction(timelineEvent: FillInPassportInfoTimelineEvent) {
        Timber.d("setupFillInPassportAction()")
        binding.timelineEventActionButton.isEnabled = true
        binding.timelineEventActionButton.setLoading(false)
        binding.timelineEventActionButton.visibility = VISIBLE
        binding.timelineEventActionButton.text = timelineEvent.actionTitle
        binding.timelineEventActionButton.setOnClickListener {
            clickSubject?.onNext(timelineEvent)
        }
    }

    /**
     * Only hides the button; any click listener from an earlier bind stays attached but cannot be
     * reached while the button is gone.
     */
    private fun setupNoAction() {
        Timber.d("setupNoAction()")
        binding.timelineEventActionButton.visibility = GONE
    }
}
