/*
 * Renders one sector of a trip as a vertical stack of inflated data-binding rows. setContent
 * stores a SectorDetailVisual, and populate then appends, in order, the header title, an optional
 * restrictions widget, a start row, segment rows with a layover row between each pair, an end row,
 * and, when hidden segments exist, a second start/segments/layovers/end block built the same way.
 * Tapping a segment's carrier background flips the isExpanded flag on that segment's visual and
 * rebinds it. A rebind callback then builds a bounds-and-fade transition and either passes it to
 * onFullViewAnimationListener or runs it on this layout. Layover guarantee text, icons and
 * self-transfer links come from ResourcesHelper, and the NavigationHelper opens web pages from
 * those links.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.search.traveldetail.widget

import org.koin.core.annotation.KoinInternalApi
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.OnRebindCallback
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.guarantee.model.logic.PaidGuarantee
import com.draviria.android.search.traveldetail.IStickyHeaderProvider
import com.draviria.android.search.traveldetail.viewmodel.SectorDetailVisual
import com.draviria.android.search.traveldetail.viewmodel.SectorLayoverDetailVisual
import com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual.AlternativeSector
import com.draviria.android.search.traveldetail.viewmodel.SegmentDetailVisual
import com.draviria.android.search.travelform.viewmodel.CarrierType
import com.draviria.android.search.travelresults.widget.RestrictionsWidget
import com.draviria.android.util.extension.highlightAppLinks
import com.draviria.android.utils.formatAirlineImageUrl
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetTravelDetailLayoverBinding
import com.evtevia.skypicker.databinding.WidgetTravelDetailSectorEndBinding
import com.evtevia.skypicker.databinding.WidgetTravelDetailSectorHeaderBinding
import com.evtevia.skypicker.databinding.WidgetTravelDetailSectorStartBinding
import com.evtevia.skypicker.databinding.WidgetTravelDetailSectorStartHiddenBinding
import com.evtevia.skypicker.databinding.WidgetTravelDetailSegmentBinding
import com.evtevia.skypicker.databinding.WidgetTravelDetailSegmentHiddenBinding
import com.evtevia.skypicker.extension.formatHtml
import com.evtevia.skypicker.extension.setLinkedText
import com.evtevia.skypicker.widget.AsyncImageView
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin

class SectorDetailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IStickyHeaderProvider {

    // Resolved from the activity scope on every access
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        // Only the click handlers in getSelfTransferText and guaranteeTextListener read this, so
        // the lookup happens when the user taps, not during construction.
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper =
            getActivityScope().get()
    }
    /**
     * Runs during construction, so this view throws a NullPointerException if its context does not
     * lead to an activity.
     */
    private val activity = getActivity()!!
    /**
     * Taken from the Koin root scope, not the activity scope. NONE skips synchronisation, which
     * holds only while every access happens on one thread.
     */
    private val resourcesHelper by lazy(LazyThreadSafetyMode.NONE) {
        activity.getKoin().scopeRegistry.rootScope.get<ResourcesHelper>()
    }
    /**
     * Although lazy, this is created during construction, because the headerBinding initializer
     * below reads it.
     */
    private val inflater by lazy {
        LayoutInflater.from(getContext())
    }
    /**
     * Not attached on inflation; init inserts it at index 0 so the header stays the first child.
     */
    private val headerBinding = WidgetTravelDetailSectorHeaderBinding.inflate(
        inflater,
        this,
        false
    )

    /**
     * Receives the transition set plus the sector index, the segment index and the new expanded
     * state. When this is set, the layout does not start the transition itself.
     */
    var onFullViewAnimationListener: ((TransitionSet, sectorIndex: Int, segmentIndex: Int, isExpanded: Boolean) -> Unit)? =
        null
    /**
     * Gets the carousel's clicked index and item unchanged.
     */
    var onAlternativeSectorItemClickedListener: ((Int, AlternativeSector) -> Unit)? = null

    /**
     * Holds an empty visual until setContent replaces it.
     */
    private var sectorDetailVisual = SectorDetailVisual()

    init {
        orientation = VERTICAL
        addView(headerBinding.root, 0)
    }

    /**
     * Only the inner header layout is offered as a sticky header, not the whole header binding
     * root.
     */
    override fun getHeaders(): List<View> = listOf(
        headerBinding.resultDetailSectorHeaderLayout
    )

    /**
     * Each call appends a fresh set of rows after the existing children. Only the header binding
     * is reused, with its title bound again.
     */
    fun setContent(sectorDetailVisual: SectorDetailVisual, restrictionsWidget: RestrictionsWidget?) {
        this.sectorDetailVisual = sectorDetailVisual
        populate(restrictionsWidget)
    }

    /**
     * The call order is the on-screen order, because every row is appended to the end of this
     * layout. The hidden block is added last, and only when hiddenSegments is non-null.
     */
    private fun populate(restrictionsWidget: RestrictionsWidget?) {
        populateHeader()
        restrictionsWidget?.let(::addView)
        addSectorStartWidget()
        addSegments()
        addSectorEndWidget()

        sectorDetailVisual.hiddenSegments?.let {
            populateHiddenChildrenLayouts(it)
        }
    }

    private fun populateHeader() {
        headerBinding.sectorTitle = sectorDetailVisual.sectorTitle
        headerBinding.executePendingBindings()
    }

    private fun addSectorStartWidget() {
        // attachToParent is true, so the row is appended at once, in call order.
        val widgetTravelDetailSectorStartBinding = WidgetTravelDetailSectorStartBinding.inflate(inflater, this, true)
        widgetTravelDetailSectorStartBinding.sectorStartVisual = sectorDetailVisual.sectorStart
        widgetTravelDetailSectorStartBinding.executePendingBindings()

        // Forwards carousel clicks to the public listener. Clicks are dropped while that listener
        // is null.
        widgetTravelDetailSectorStartBinding.sectorSelectDepartureTimeCarousel.onItemClickedListener = { clickedItemIndex: Int, alternativeSector: AlternativeSector ->
            onAlternativeSectorItemClickedListener?.invoke(clickedItemIndex, alternativeSector)
        }
    }

    private fun addSectorEndWidget() {
        val layout = WidgetTravelDetailSectorEndBinding.inflate(inflater, this, true)
        layout.sectorEndVisual = sectorDetailVisual.sectorEnd
        layout.executePendingBindings()
    }

    /**
     * Layover i sits between segment i and segment i+1. For example, 3 segments give segment0,
     * layover0, segment1, layover1, segment2, so layovers needs at least segments.size - 1
     * entries. An empty list adds nothing.
     */
    private fun addSegments() {
        sectorDetailVisual.segments.forEachIndexed { index, segment ->
            addSegment(segment, index)
            if (index < sectorDetailVisual.segments.lastIndex) {
                addLayover(sectorDetailVisual.layovers[index])
            }
        }
    }

    private fun addSegment(segmentDetailVisual: SegmentDetailVisual, index: Int) {
        // Inflated detached, configured, then appended with addView before its pending bindings
        // run.
        val widgetTravelDetailSegmentBinding = WidgetTravelDetailSegmentBinding.inflate(inflater, this, false)
        widgetTravelDetailSegmentBinding.segmentDetailVisual = segmentDetailVisual
        setSegmentTransportTypeIcon(widgetTravelDetailSegmentBinding.segmentCarrierTransportTypeIcon, segmentDetailVisual.carrierType)
        setSegmentCarrierIcon(widgetTravelDetailSegmentBinding.segmentCarrierIcon, segmentDetailVisual.carrierIconUrl, segmentDetailVisual.carrierType)
        setupExpandableLayoutClickListener(widgetTravelDetailSegmentBinding, segmentDetailVisual, index)

        addView(widgetTravelDetailSegmentBinding.root)
        widgetTravelDetailSegmentBinding.executePendingBindings()
    }

    /**
     * The hidden row wraps a regular segment binding (travelDetailSegment), so the same icon and
     * expand setup is reused on it. index counts from 0 within the hidden list.
     */
    private fun addHiddenSegment(segmentDetailVisual: SegmentDetailVisual, index: Int) {
        val widgetTravelDetailSegmentHiddenBinding = WidgetTravelDetailSegmentHiddenBinding.inflate(inflater, this, false)
        widgetTravelDetailSegmentHiddenBinding.segmentDetailVisual = segmentDetailVisual
        setSegmentTransportTypeIcon(widgetTravelDetailSegmentHiddenBinding.travelDetailSegment.segmentCarrierTransportTypeIcon, segmentDetailVisual.carrierType)
        setSegmentCarrierIcon(widgetTravelDetailSegmentHiddenBinding.travelDetailSegment.segmentCarrierIcon, segmentDetailVisual.carrierIconUrl, segmentDetailVisual.carrierType)
        setupExpandableLayoutClickListener(widgetTravelDetailSegmentHiddenBinding.travelDetailSegment, segmentDetailVisual, index)

        addView(widgetTravelDetailSegmentHiddenBinding.root)
        widgetTravelDetailSegmentHiddenBinding.executePendingBindings()
    }

    /**
     * Guarantee text and icon are set directly on views rather than through binding variables. The
     * click handler is attached to every layover, and guaranteeTextListener decides whether it
     * does anything.
     */
    private fun addLayover(layoverVisual: SectorLayoverDetailVisual) {
        val widgetTravelDetailLayoverBinding = WidgetTravelDetailLayoverBinding.inflate(inflater, this, false)
        widgetTravelDetailLayoverBinding.layoverVisual = layoverVisual
        widgetTravelDetailLayoverBinding.layoverGuaranteeText.text = getGuaranteeText(layoverVisual)
        widgetTravelDetailLayoverBinding.layoverGuaranteeIcon.setImageDrawable(getGuaranteeIcon(layoverVisual))
        widgetTravelDetailLayoverBinding.layoverGuaranteeText.setOnClickListener { guaranteeTextListener(layoverVisual) }
        widgetTravelDetailLayoverBinding.layoverSelfTransferText.setLinkedText(getSelfTransferText(layoverVisual))

        addView(widgetTravelDetailLayoverBinding.root)
        widgetTravelDetailLayoverBinding.executePendingBindings()
    }

    /**
     * Mirrors populate for the hidden part: start row, segments, layovers between them, then an
     * end row that reuses the normal end layout bound to hiddenSectorEnd.
     */
    private fun populateHiddenChildrenLayouts(hiddenSegments: List<SegmentDetailVisual>) {
        val widgetTravelDetailSectorStartHiddenBinding = WidgetTravelDetailSectorStartHiddenBinding.inflate(inflater, this, true)
        widgetTravelDetailSectorStartHiddenBinding.sectorStartVisual = sectorDetailVisual.hiddenSectorStart
        widgetTravelDetailSectorStartHiddenBinding.executePendingBindings()

        hiddenSegments.forEachIndexed { index, segment ->
            addHiddenSegment(segment, index)

            if (index < hiddenSegments.lastIndex) {
                // When hiddenLayovers is null, hidden segments follow each other with no layover
                // rows between them.
                sectorDetailVisual.hiddenLayovers?.let {
                    addLayover(it[index])
                }
            }
        }

        val widgetTravelDetailSectorEndHiddenBinding = WidgetTravelDetailSectorEndBinding.inflate(inflater, this, true)
        widgetTravelDetailSectorEndHiddenBinding.sectorEndVisual = sectorDetailVisual.hiddenSectorEnd
        widgetTravelDetailSectorEndHiddenBinding.executePendingBindings()
    }

    private fun setupExpandableLayoutClickListener(
        widgetTravelDetailSegmentBinding: WidgetTravelDetailSegmentBinding,
        segmentDetailVisual: SegmentDetailVisual,
        index: Int
    ) {
        // Mutates the shared visual object, so the expanded state lives in the model. Reassigning
        // it and calling executePendingBindings forces the rebind that triggers onPreBind below.
        widgetTravelDetailSegmentBinding.segmentCarrierBackground.setOnClickListener {
            segmentDetailVisual.isExpanded = !segmentDetailVisual.isExpanded
            widgetTravelDetailSegmentBinding.segmentDetailVisual = segmentDetailVisual
            widgetTravelDetailSegmentBinding.executePendingBindings()
        }

        // onPreBind runs before the binding applies its changes, which lets a delayed transition
        // capture the layout as it was before the toggle.
        widgetTravelDetailSegmentBinding.addOnRebindCallback(object : OnRebindCallback<WidgetTravelDetailSegmentBinding>() {
            override fun onPreBind(binding: WidgetTravelDetailSegmentBinding): Boolean {
                val transitionSet = TransitionSet().apply {
                    interpolator = FastOutSlowInInterpolator()
                    addTransition(ChangeBounds())
                    // isExpanded has already been flipped by the click, so a row that is expanding
                    // fades its expanded layout in, and a row that is collapsing fades it out.
                    addTransition(
                        Fade(
                            if (segmentDetailVisual.isExpanded) {
                                Fade.IN
                            } else {
                                Fade.OUT
                            }
                        ).apply {
                            addTarget(binding.segmentTransportInfoExpandedLayout)
                        }
                    )
                }
                // Without a listener the transition runs on this layout directly
                if (onFullViewAnimationListener?.invoke(
                        transitionSet,
                        sectorDetailVisual.index,
                        index,
                        segmentDetailVisual.isExpanded
                    ) == null
                ) {
                    // With a listener set, ?.invoke yields Unit, and null only when no listener is
                    // set. So this line runs only without a listener; otherwise the listener gets
                    // the set and must start it.
                    TransitionManager.beginDelayedTransition(this@SectorDetailLayout, transitionSet)
                }
                // The base callback lets the rebind go ahead.
                return super.onPreBind(binding)
            }
        })
    }

    /**
     * The when covers every CarrierType case with no else branch, so a new enum value fails to
     * compile until an icon is chosen for it.
     */
    private fun setSegmentTransportTypeIcon(icon: ImageView, carrierType: CarrierType) {
        icon.setImageResource(
            when (carrierType) {
                CarrierType.PLANE -> R.drawable.orbit_icon_airplane_down_medium_secondary
                CarrierType.TRAIN -> R.drawable.orbit_icon_train_medium_secondary
                CarrierType.BUS -> R.drawable.orbit_icon_bus_medium_secondary
            }
        )
    }

    /**
     * The placeholder is shown until the image at the URL loads. The value passed in as
     * carrierCode is the segment's carrierIconUrl, formatted together with 2 dp converted to whole
     * pixels.
     */
    @Suppress("RESOURCE_TYPE_MISMATCH")
    private fun setSegmentCarrierIcon(icon: AsyncImageView, carrierCode: String, carrierType: CarrierType) {
        icon.setPlaceholderResource(
            when (carrierType) {
                CarrierType.PLANE -> R.drawable.orbit_icon_airplane_up_medium_secondary
                CarrierType.TRAIN -> R.drawable.orbit_icon_train_medium_secondary
                CarrierType.BUS -> R.drawable.orbit_icon_bus_medium_secondary
            }
        )
        icon.setImageUrl(formatAirlineImageUrl(carrierCode, resourcesHelper.dpToPxRounded(2)))
    }

    /**
     * PAID and NOT_PAID pick different strings, parsed as HTML. Any other guarantee value gives
     * empty text.
     */
    fun getGuaranteeText(layover: SectorLayoverDetailVisual): CharSequence {
        return when (layover.paidGuarantee) {
            PaidGuarantee.PAID -> resourcesHelper.getString(
                R.string.mobile_itinerary_detail_guarantee_label_transfer_protected
            ).formatHtml()
            PaidGuarantee.NOT_PAID -> resourcesHelper.getString(
                R.string.mobile_itinerary_detail_guarantee_label_transfer_not_protected
            ).formatHtml()
            else -> ""
        }
    }

    /**
     * Follows the same cases as getGuaranteeText, tinting the product colour for PAID and red for
     * NOT_PAID. Other values, or a missing drawable, give null, which clears the icon.
     */
    fun getGuaranteeIcon(layover: SectorLayoverDetailVisual): Drawable? {
        return when (layover.paidGuarantee) {
            PaidGuarantee.PAID -> resourcesHelper.getDrawable(R.drawable.orbit_icon_kiwicom_guarantee_small_secondary)?.apply {
                setTint(resourcesHelper.getColor(R.color.product_normal))
            }
            PaidGuarantee.NOT_PAID -> resourcesHelper.getDrawable(R.drawable.orbit_icon_alert_small_secondary)?.apply {
                setTint(resourcesHelper.getColor(R.color.red_normal))
            }
            else -> null
        }
    }

    /**
     * Inserts selfTransferPlace into the label, then turns the link text into a clickable span.
     * The single listener in the array opens the self-transfer web page.
     */
    fun getSelfTransferText(layover: SectorLayoverDetailVisual): CharSequence {
        return resourcesHelper.getString(
            R.string.mobile_self_transfer_flight_summary_label_self_transfer,
            layover.selfTransferPlace
        ).highlightAppLinks(
            arrayOf(
                View.OnClickListener { navigationHelper.showWebView(WebViewPage.SELF_TRANSFER) }
            )
        ) {
            // Passes the normal and active product colours for the link, then underlines it.
            color(
                resourcesHelper.getColor(R.color.orbit_product_normal),
                resourcesHelper.getColor(R.color.orbit_product_normal_active)
            )
            underline()
        }
    }

    /**
     * Called for every tap on the layover guarantee text, but it opens the guarantee page only
     * when the layover has a guarantee, so other taps do nothing.
     */
    fun guaranteeTextListener(layover: SectorLayoverDetailVisual) {
        if (layover.hasGuarantee) {
            navigationHelper.showWebView(WebViewPage.KIWI_GUARANTEE)
        }
    }
}
