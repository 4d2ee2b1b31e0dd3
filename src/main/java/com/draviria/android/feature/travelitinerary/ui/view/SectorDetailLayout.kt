/*
 * Builds a vertical view of one itinerary sector by inflating data-binding widgets into itself in
 * a fixed order: the header, an optional THC badge, the sector start, segments with layovers
 * between them, the sector end, and then an optional hidden block with its own start, segments,
 * layovers and end. setContent stores the visual and the THC flag and then runs the whole build.
 * Segment roots are collected for ISegmentProvider, while the header alone is exposed as a sticky
 * header. Tapping a segment toggles its expansion and rebinds it, and a rebind callback passes a
 * prepared transition to onFullViewAnimationListener.
 */
package com.draviria.android.feature.travelitinerary.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.OnRebindCallback
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet
import com.draviria.android.feature.travelitinerary.ui.ISegmentProvider
import com.draviria.android.feature.travelitinerary.ui.IStickyHeaderProvider
import com.draviria.android.feature.travelitinerary.ui.R
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailLayoverBinding
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorEndBinding
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorHeaderBinding
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorStartBinding
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorStartHiddenBinding
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorStartThcBinding
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSegmentBinding
import com.draviria.android.feature.travelitinerary.ui.navigation.TravelItineraryNavigation
import com.draviria.android.feature.travelitinerary.ui.visual.LayoverVisual
import com.draviria.android.feature.travelitinerary.ui.visual.SectorVisual
import com.draviria.android.feature.travelitinerary.ui.visual.SegmentVisual
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.orbit.R.color.orbit_ink_dark
import com.draviria.android.orbit.R.color.orbit_ink_dark_active
import com.draviria.android.shared.ui.view.extension.highlightAppLinks
import com.draviria.android.shared.ui.view.extension.inflater
import com.draviria.android.shared.ui.view.extension.setLinkedText
import com.draviria.android.shared.utils.extension.requireActivity
import org.koin.android.ext.android.inject

class SectorDetailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), IStickyHeaderProvider, ISegmentProvider {

    /**
     * Holds an empty visual until setContent replaces it; every populate step reads from this
     * field.
     */
    private var sectorDetailVisual: SectorVisual = SectorVisual()

    private var isThcVisible: Boolean = false

    /**
     * The activity is looked up when the view is constructed, but Koin only resolves the
     * navigation on first access, which is when a delay or self-transfer link is tapped.
     */
    private val navigation: TravelItineraryNavigation by context.requireActivity().inject()

    /**
     * Receives the sector's own index from the visual and the segment's position within its list,
     * visible or hidden.
     */
    var onTicketsNumbersClick: ((sectorIndex: Int, segmentIndex: Int) -> Unit)? = null

    /**
     * Is handed the transition before the segment rebinds, so the listener can apply it to the
     * layout change that follows.
     */
    var onFullViewAnimationListener: ((
        layoutTransitionSet: TransitionSet,
        sectorIndex: Int,
        segmentIndex: Int,
        isFullViewExpanded: Boolean,
    ) -> Unit)? = null

    /**
     * Is inflated and attached during construction, so the header is always the first child, ahead
     * of everything populate adds.
     */
    private val headerBinding = WidgetTravelDetailSectorHeaderBinding
        .inflate(inflater, this, true)

    /**
     * Collects the roots of both visible and hidden segments in the order they are added.
     */
    private val _segments = mutableListOf<View>()
    override val headers: List<View>
        get() = listOf(headerBinding.resultDetailSectorHeaderLayout)

    override val segments: List<View>
        get() = _segments

    init {
        orientation = VERTICAL
    }

    fun setContent(sectorVisual: SectorVisual, isThcVisible: Boolean) {
        this.sectorDetailVisual = sectorVisual
        this.isThcVisible = isThcVisible
        populate()
    }

    private fun populate() {
        populateHeader()
        addThcBadges()
        addSectorStartWidget()
        addSegments(sectorDetailVisual)
        addSectorEndWidget()
        populateHiddenChildrenLayouts(sectorDetailVisual)
    }

    private fun populateHeader() {
        headerBinding.setSectorTitle(sectorDetailVisual.sectorTitle)
        headerBinding.executePendingBindings()
    }

    private fun addThcBadges() {
        if (isThcVisible) addThcStartWidget()
    }

    private fun addThcStartWidget() {
        WidgetTravelDetailSectorStartThcBinding
            .inflate(inflater, this, true)
            .executePendingBindings()
    }

    private fun addSectorStartWidget() {
        WidgetTravelDetailSectorStartBinding
            .inflate(inflater, this, true).apply {
                setVisual(sectorDetailVisual.sectorStart)
                executePendingBindings()
            }
    }

    private fun addSectorEndWidget() {
        WidgetTravelDetailSectorEndBinding
            .inflate(inflater, this, true).apply {
                setVisual(sectorDetailVisual.sectorEnd)
                executePendingBindings()
            }
    }

    /**
     * Layover i goes between segment i and segment i+1, and the last segment never gets one. For
     * example, 3 segments and 2 layovers give S0, L0, S1, L1, S2. A missing layover index is
     * skipped through getOrNull.
     */
    private fun addSegments(sector: SectorVisual) {
        sector.segments.forEachIndexed { index, segmentVisual ->
            addSegment(segmentVisual, index)

            if (index < sector.segments.lastIndex) {
                sector.layovers.getOrNull(index)?.let {
                    addLayover(it)
                }
            }
        }
    }

    /**
     * The transport icon doubles as the carrier icon placeholder. If a carrier has both iconId and
     * iconUrl, the URL is applied after the resource.
     */
    private fun addSegment(segment: SegmentVisual, index: Int) {
        WidgetTravelDetailSegmentBinding
            .inflate(inflater, this, true)
            .apply {
                setVisual(segment)
                segmentCarrierTransportTypeIcon.setImageResource(segment.carrier.transportIconId)
                segmentCarrierIcon.placeholderResource = segment.carrier.transportIconId
                segmentDepartureDelay.setOnClickListener {
                    navigation.showWebView(WebViewPage.HelpWithDelay())
                }

                segment.carrier.iconId?.let {
                    segmentCarrierIcon.setImageResource(it)
                }
                segment.carrier.iconUrl?.let {
                    segmentCarrierIcon.imageUrl = it
                }

                // Both rebind callbacks are registered before executePendingBindings, so their
                // onPreBind also runs on this first bind.
                setupExpandableLayoutClickListener(this, segment, index)
                setupOnTicketsNumbersClick(this, index)
                executePendingBindings()
                // The root is recorded only after binding, in the same order as the view children.
                _segments += root
            }
    }

    private fun addLayover(layover: LayoverVisual) {
        WidgetTravelDetailLayoverBinding
            .inflate(inflater, this, true).apply {
                setVisual(layover)
                layoverSelfTransferText.setLinkedText(getSelfTransferText(layover))
                layoverDepartureDelayText.setOnClickListener {
                    navigation.showWebView(WebViewPage.HelpWithDelay())
                }
                executePendingBindings()
            }
    }

    /**
     * With no hidden segments, nothing is added, not even the hidden start or end widget. Hidden
     * segment indices restart at 0, so callbacks for hidden segments report the same indices as
     * the visible ones.
     */
    private fun populateHiddenChildrenLayouts(sector: SectorVisual) {
        if (sector.hiddenSegments.isEmpty()) return

        WidgetTravelDetailSectorStartHiddenBinding
            .inflate(inflater, this, true).apply {
                setVisual(sector.hiddenSectorStart)
                executePendingBindings()
            }

        sector.hiddenSegments.forEachIndexed { index, segmentVisual ->
            addSegment(segmentVisual, index)

            if (index < sector.hiddenSegments.lastIndex) {
                sector.hiddenLayovers.getOrNull(index)?.let {
                    addLayover(it)
                }
            }
        }

        WidgetTravelDetailSectorEndBinding.inflate(inflater, this, true).apply {
            setVisual(sector.hiddenSectorEnd)
            executePendingBindings()
        }
    }

    private fun setupExpandableLayoutClickListener(
        binding: WidgetTravelDetailSegmentBinding,
        segment: SegmentVisual,
        segmentIndex: Int,
    ) {
        // Flips isExpanded on the SegmentVisual object itself and rebinds immediately. That rebind
        // fires onPreBind below, which reads the new flag.
        binding.segmentCarrierBackground.setOnClickListener {
            segment.isExpanded = segment.isExpanded.not()
            binding.setVisual(segment)
            binding.executePendingBindings()
        }
        binding.addOnRebindCallback(object : OnRebindCallback<WidgetTravelDetailSegmentBinding>() {
            // Picks Fade.IN when the segment is now expanded and Fade.OUT when it is collapsed,
            // targets only the expanded info layout, and adds ChangeBounds for the size change.
            // The set is never started here; it only goes to the listener. Returning the super
            // result lets the bind proceed.
            override fun onPreBind(binding: WidgetTravelDetailSegmentBinding): Boolean {
                val layoutTransitionSet = TransitionSet()
                Fade(if (segment.isExpanded) Fade.IN else Fade.OUT)
                    .addTarget(binding.segmentTransportInfoExpandedLayout)
                    .let(layoutTransitionSet::addTransition)
                ChangeBounds().let(layoutTransitionSet::addTransition)
                layoutTransitionSet.interpolator = FastOutSlowInInterpolator()

                onFullViewAnimationListener?.invoke(
                    layoutTransitionSet,
                    sectorDetailVisual.index,
                    segmentIndex,
                    segment.isExpanded
                )
                return super.onPreBind(binding)
            }
        })
    }

    private fun setupOnTicketsNumbersClick(
        binding: WidgetTravelDetailSegmentBinding,
        segmentIndex: Int
    ) {
        binding.addOnRebindCallback(object : OnRebindCallback<WidgetTravelDetailSegmentBinding>() {
            override fun onPreBind(binding: WidgetTravelDetailSegmentBinding): Boolean {
                // The click listener is set again on each rebind, and the sector and segment
                // indices are captured when it is created.
                binding.segmentTicketsNumbers.root.setOnClickListener {
                    onTicketsNumbersClick?.invoke(sectorDetailVisual.index, segmentIndex)
                }
                return super.onPreBind(binding)
            }
        })
    }

    /**
     * Formats the chosen string resource with the place name. Links inside the text are
     * highlighted with the dark ink colour for normal and active states, underlined, and open the
     * self-transfer web page when tapped.
     */
    private fun getSelfTransferText(layover: LayoverVisual): CharSequence {
        val text = resources.getString(
            getSelfTransferTextRes(layover.isDifferentPlaceWarning),
            layover.selfTransferPlaceName
        )
        return text.highlightAppLinks(
            OnClickListener {
                navigation.showWebView(WebViewPage.SelfTransfer())
            },
            highlight = {
                color(ContextCompat.getColor(context, orbit_ink_dark), ContextCompat.getColor(context, orbit_ink_dark_active))
                underline()
            }
        )
    }

    /**
     * A different-place warning selects the "to" wording; otherwise the "at" wording is used.
     */
    private fun getSelfTransferTextRes(isDifferentPlace: Boolean): Int =
        if (isDifferentPlace) R.string.mobile_search_detail_alert_self_transfer_to
        else R.string.mobile_search_detail_alert_self_transfer_at
}
