/*
 * A reusable horizontally scrolling list with a header row holding a title, a show-more button and
 * a progress bar above a RecyclerView of cards. Subclasses supply a concrete adapter that creates
 * item bindings, view holders and the diff callback. The outer view passes the item click subject
 * to that adapter and emits ShowMoreClickData when the button is tapped. Each custom* appearance
 * property reapplies itself to the inflated binding as soon as it is set. Visibility of the list
 * and the button is derived from the empty and show-more flags together.
 */
package com.evtevia.skypicker.widget.horizontallist

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TableRow
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.mobile.util.model.JsonObject
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.DiffUtilCallback
import com.evtevia.skypicker.adapter.decorator.DividerHorizontalList
import com.evtevia.skypicker.databinding.WidgetHorizontalListBinding
import com.evtevia.skypicker.model.Margins
import com.evtevia.skypicker.model.Padding
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class HorizontalList<TBinding : ViewDataBinding, TItem, TItemClickData> @JvmOverloads constructor(context: Context,
                                                                                 attrs: AttributeSet? = null,
                                                                                 defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The setter copies the subject into the adapter, so adapter must already be assigned or the
     * lateinit access throws.
     */
    var itemClickSubject: PublishSubject<TItemClickData>? = null
        set(value) {
            field = value
            adapter.itemClickSubject = value
        }

    /**
     * Left null, taps on the show-more button emit nothing.
     */
    var showMoreClickSubject: PublishSubject<ShowMoreClickData>? = null

    /**
     * Read only when the show-more button is tapped, so it must be assigned before the first tap.
     */
    lateinit var type: HorizontalListType

    var title: String = ""
        set(value) {
            field = value
            binding.headerTitleTextView.text = value
        }

    var showMoreText: String = ""
        set(value) {
            field = value
            binding.headerShowMoreButton.text = value
        }

    var customTitleTypeface: Typeface? = null
        set(value) {
            field = value
            setupTitle()
        }

    /**
     * Applied in pixels, because setupTitle uses COMPLEX_UNIT_PX.
     */
    var customTitleSize: Float? = null
        set(value) {
            field = value
            setupTitle()
        }

    var customTitleColor: Int? = null
        set(value) {
            field = value
            setupTitle()
        }

    /**
     * Sides are the wanted total offset of the title; setupTitle subtracts the title's and header
     * container's paddings from them, and null sides keep the current margin.
     */
    var customTitleMargin: Margins? = null
        set(value) {
            field = value
            setupTitle()
        }

    var customShowMoreMargin: Margins? = null
        set(value) {
            field = value
            setupShowMore()
        }

    /**
     * The left and right sides are reduced by margin_mini in setupSlider; the top and bottom sides
     * are used as given.
     */
    var customSliderPadding: Padding? = null
        set(value) {
            field = value
            setupSlider()
        }

    /**
     * Setting this also reruns setupTitle and setupShowMore, so title and button margins are
     * recomputed against the current paddings.
     */
    var customHeaderMargin: Margins? = null
        set(value) {
            field = value
            setupHeader()
        }

    var customContainerMargin: Margins? = null
        set(value) {
            field = value
            setupContainer()
        }

    lateinit var binding: WidgetHorizontalListBinding

    lateinit var adapter: HorizontalListAdapter<TBinding, TItem, TItemClickData>

    /**
     * Resolved lazily from the hosting activity without locking; the first read happens inside
     * setupViews during construction, so getActivity() must return an activity or the !! throws.
     */
    private val resourcesHelper: ResourcesHelper by getActivity()!!.inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Read only by getCardWidthInScreenPercents, so it is resolved on the first call there.
     */
    private val deviceHelper: DeviceHelper by getActivity()!!.inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * These flags sit after the delegates and before init, so Kotlin initialises them before setup
     * reads them.
     */
    private var isEmpty: Boolean = false
    private var isLoading: Boolean = false
    private var isShowMoreVisible: Boolean = false

    /**
     * Runs after every property initialiser above it, so all of the binding's views exist before
     * any setter of the custom* properties can be called.
     */
    init {
        setup()
    }

    /**
     * Hides the whole header container; updateVisibilities never changes it, so this choice
     * persists across setItems.
     */
    fun setTitleVisible(value: Boolean) {
        binding.headerContainer.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setShowMoreVisible(isVisible: Boolean) {
        isShowMoreVisible = isVisible
        updateShowMoreVisibility()
    }

    /**
     * Only the progress bar follows this flag; the list and the show-more button stay as they are
     * while loading.
     */
    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        binding.headerProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setEmpty(isEmpty: Boolean) {
        this.isEmpty = isEmpty
        updateVisibilities()
    }

    /**
     * A null list leaves the adapter's contents unchanged but still marks the view empty, which
     * hides the RecyclerView and the show-more button; an empty list clears the adapter and is
     * treated the same way.
     */
    fun setItems(items: List<TItem>?) {
        items?.let { adapter.setItems(it) }
        setEmpty(items?.isEmpty() ?: true)
        updateVisibilities()
    }

    fun scrollToPosition(position: Int) = binding.itemsRecyclerView.scrollToPosition(position)

    /**
     * With the layout transitions removed, visibility changes in these containers happen
     * immediately instead of animating.
     */
    fun disableAnimateLayoutChanges() {
        binding.listContainer.layoutTransition = null
        binding.itemsRecyclerViewContainer.layoutTransition = null
        binding.headerContainer.layoutTransition = null
    }

    private fun setup() {
        Timber.d("setup()")
        // Turns off saving and restoring of this view's own instance state.
        isSaveEnabled = false
        inflateViews()
        setupViews()
    }

    private fun inflateViews() {
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout becomes this FrameLayout's child.
        binding = WidgetHorizontalListBinding.inflate(layoutInflater, this, true)
    }

    private fun setupViews() {
        val separatorDecorator = DividerHorizontalList(resourcesHelper, 8, 6)

        binding.itemsRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            removeItemDecoration(separatorDecorator)
            addItemDecoration(separatorDecorator)

            // Tells the RecyclerView that adapter changes do not change its own size, so it can
            // skip a full relayout on updates.
            setHasFixedSize(true)
            // Keeps this horizontal list from joining a parent's nested scrolling.
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        binding.headerTitleTextView.text = title
        binding.headerShowMoreButton.text = showMoreText

        // Both adapter.isEndReached() and type are read at tap time, not when the listener is set.
        binding.headerShowMoreButton.setOnClickListener { showMoreClickSubject?.onNext(ShowMoreClickData(adapter.isEndReached(), type)) }

        binding.headerProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE

        // setupHeader is not called here, so the header margin is applied only once
        // customHeaderMargin is set.
        setupTitle()
        setupSlider()
        setupShowMore()
        setupContainer()
        updateVisibilities()
    }

    private fun setupHeader() {
        setupTitle()
        setupShowMore()

        // Only non-null sides are changed: Margins with left = 16 and the rest null changes only
        // leftMargin. The header container's layout params must be LinearLayout.LayoutParams for
        // this cast to succeed.
        customHeaderMargin?.let { margin ->
            binding.headerContainer.updateLayoutParams<LinearLayout.LayoutParams> {
                leftMargin = margin.left ?: leftMargin
                topMargin = margin.top ?: topMargin
                rightMargin = margin.right ?: rightMargin
                bottomMargin = margin.bottom ?: bottomMargin
            }
        }
    }

    private fun setupContainer() {
        customContainerMargin?.let { margin ->
            binding.listContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = margin.left ?: leftMargin
                topMargin = margin.top ?: topMargin
                rightMargin = margin.right ?: rightMargin
                bottomMargin = margin.bottom ?: bottomMargin
            }
        }
    }

    private fun setupTitle() {
        // These are lambdas, so paddings are read only for the sides that are actually set, and at
        // the moment they are applied.
        val titlePaddingLeft = { binding.headerTitleTextView.paddingLeft + binding.headerContainer.paddingLeft }
        val titlePaddingRight = { binding.headerTitleTextView.paddingRight + binding.headerContainer.paddingRight }
        val titlePaddingTop = { binding.headerTitleTextView.paddingTop + binding.headerContainer.paddingTop }
        val titlePaddingBottom = { binding.headerTitleTextView.paddingBottom + binding.headerContainer.paddingBottom }

        customTitleSize?.let { binding.headerTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        customTitleColor?.let { binding.headerTitleTextView.setTextColor(it) }
        customTitleTypeface?.let { binding.headerTitleTextView.typeface = it }

        customTitleMargin?.let { margin ->
            Timber.d("setupTitle(): $margin")
            binding.headerTitleTextView.updateLayoutParams<TableRow.LayoutParams> {
                // Example: margin.left 24, title paddingLeft 4 and container paddingLeft 8 give
                // leftMargin 12, so the text lands 8 + 12 + 4 = 24 px in from the container edge.
                // The result goes negative when the paddings exceed the requested value.
                leftMargin = margin.left?.let { it - titlePaddingLeft() } ?: leftMargin
                topMargin = margin.top?.let { it - titlePaddingTop() } ?: topMargin
                rightMargin = margin.right?.let { it - titlePaddingRight() } ?: rightMargin
                bottomMargin = margin.bottom?.let { it - titlePaddingBottom() } ?: bottomMargin
            }
        }
    }

    private fun setupShowMore() {
        val showMorePaddingLeft = { binding.headerShowMoreButton.paddingLeft + binding.headerContainer.paddingLeft }
        val showMorePaddingRight = { binding.headerShowMoreButton.paddingRight + binding.headerContainer.paddingRight }
        val showMorePaddingTop = { binding.headerShowMoreButton.paddingTop + binding.headerContainer.paddingTop }
        val showMorePaddingBottom = { binding.headerShowMoreButton.paddingBottom + binding.headerContainer.paddingBottom }

        customShowMoreMargin?.let { margin ->
            Timber.d("setupShowMore(): $margin")
            // Uses the same subtraction as the title: the requested side minus the button's and
            // header container's paddings on that side.
            binding.headerShowMoreButton.updateLayoutParams<TableRow.LayoutParams> {
                leftMargin = margin.left?.let { it - showMorePaddingLeft() } ?: leftMargin
                topMargin = margin.top?.let { it - showMorePaddingTop() } ?: topMargin
                rightMargin = margin.right?.let { it - showMorePaddingRight() } ?: rightMargin
                bottomMargin = margin.bottom?.let { it - showMorePaddingBottom() } ?: bottomMargin
            }
        }
    }

    private fun setupSlider() {
        customSliderPadding?.let { padding ->
            Timber.d("setupSlider(): $padding")
            // Example: padding.left 32 with margin_mini resolving to 8 px gives a left padding of
            // 24; a null side keeps the RecyclerView's current padding.
            val paddingLeft = padding.left?.let { it - resourcesHelper.getDimensionPixelOffset(R.dimen.margin_mini) } ?: binding.itemsRecyclerView.paddingLeft
            val paddingRight = padding.right?.let { it - resourcesHelper.getDimensionPixelOffset(R.dimen.margin_mini) } ?: binding.itemsRecyclerView.paddingRight
            val paddingTop = padding.top ?: binding.itemsRecyclerView.paddingTop
            val paddingBottom = padding.bottom ?: binding.itemsRecyclerView.paddingBottom

            binding.itemsRecyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    private fun updateVisibilities() {
        updateShowMoreVisibility()
        updateItemsListVisibility()
    }

    private fun updateShowMoreVisibility() {
        // Shown only when it was requested and the list is not empty; the loading flag has no
        // effect here.
        binding.headerShowMoreButton.visibility = if (isShowMoreVisible && !isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Returns a percentage of screen width, and the branch order matters. Dual pane is checked
     * first and gives 25 in landscape or 35 otherwise. Two columns in portrait gives 45, and any
     * other device gives 80.
     */
    fun getCardWidthInScreenPercents(): Int =
            when {
                deviceHelper.isDualPane() -> if (deviceHelper.isLandscape()) 25 else 35
                deviceHelper.hasTwoColumnsInPortrait() -> 45
                else -> 80
            }

    private fun updateItemsListVisibility() {
        binding.itemsRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Declared inner, so each adapter holds a reference to its HorizontalList; its type parameters
     * shadow the outer class's parameters of the same names.
     */
    abstract inner class HorizontalListAdapter<TBinding : ViewDataBinding, TItem, TItemClickData> : RecyclerView.Adapter<HorizontalListViewHolder<TBinding, TItem>>() {
        var itemClickSubject: PublishSubject<TItemClickData>? = null

        val itemsList = arrayListOf<TItem>()
        var itemWidth: Int = 0
        var itemHeight: Int = 0
            private set

        /**
         * Set when the last position is bound, and reset by setItems only when the new list
         * differs from the old one.
         */
        private var isEndReached: Boolean = false

        fun isEndReached() = this.isEndReached

        /**
         * viewType is ignored, so every row uses the single binding type returned by
         * getDataBinding.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalListViewHolder<TBinding, TItem> {
            val dataBinding = getDataBinding(parent)
            return getViewHolder(dataBinding)
        }

        override fun onBindViewHolder(holder: HorizontalListViewHolder<TBinding, TItem>, position: Int) {
            val item = itemsList[position]

            // Set once the last position is bound; setItems clears it when the list changes.
            if (position == itemsList.size - 1) {
                isEndReached = true
            }

            holder.bind(item)
        }

        override fun getItemCount() = itemsList.size

        abstract fun getViewHolder(binding: TBinding): HorizontalListViewHolder<TBinding, TItem>
        abstract fun getDataBinding(parent: ViewGroup): TBinding
        abstract fun getDiffUtilCallback(oldItems: List<TItem>, newItems: List<TItem>): DiffUtilCallback<TItem>

        fun setItems(items: List<TItem>) {
            // The diff must be calculated before the clear below, because itemsList is passed by
            // reference and would otherwise already hold the new contents.
            val result = DiffUtil.calculateDiff(getDiffUtilCallback(itemsList, items))

            // Compares by equals: passing a list with the same items in the same order keeps
            // isEndReached unchanged.
            if (items != itemsList) {
                isEndReached = false
            }

            itemsList.clear()
            itemsList.addAll(items)

            // Dispatched after itemsList holds the new items, so getItemCount matches the notified
            // insertions and removals.
            result.dispatchUpdatesTo(this)
        }
    }

    /**
     * Nested without inner, so holders do not reference the outer view; the binding is public so
     * subclasses can reach their item views in bind.
     */
    abstract class HorizontalListViewHolder<TBinding : ViewDataBinding, TItem>(val binding: TBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: TItem)

        /**
         * Assigning layoutParams back calls requestLayout; changing the width field alone would
         * not trigger a new layout. The view must already have layout params.
         */
        fun setViewWidth(view: View, width: Int) {
            val params = view.layoutParams.apply {
                this.width = width
            }

            view.layoutParams = params
        }

        /**
         * Works the same way as setViewWidth, but sets the height.
         */
        fun setViewHeight(view: View, height: Int) {
            val params = view.layoutParams.apply {
                this.height = height
            }

            view.layoutParams = params
        }
    }

    /**
     * Identifies which list a show-more tap came from; the value travels in
     * ShowMoreClickData.type.
     */
    enum class HorizontalListType {
        RECENT,
        CHEAPEST,
        WEEKEND_DEALS,
        POPULAR,
        PRICE_ALERTS,
        HOTELS,
        TOP_DESTINATIONS,
        NEARBY_CITIES,
        NEARBY_AIRPORTS
    }

    /**
     * Carries whether the adapter had bound its last item at tap time, together with the list's
     * type.
     */
    data class ShowMoreClickData(val isEndReached: Boolean, val type: HorizontalListType) : JsonObject()
}
