/*
 * Runs the refer-a-friend screen: it forwards typed or contact-picked emails and button taps to
 * ReferFriendViewModel, shows loading and errors from its view states, and turns its navigation
 * actions into NavigationHelper calls. A horizontal tutorial carousel is built from an adapter, a
 * CarouselSnapHelper and a scroll listener, and each of its positions is mirrored in a page
 * indicator. onViewCreated must create those three objects before listeners and views are set up,
 * because both steps use them. The snap position and layout manager state are written to the saved
 * bundle and read back before the snap helper is attached after the first layout pass.
 */
package com.draviria.android.referfriend.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.view.toolbar.ToolbarFragment
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.referfriend.viewmodel.ReferFriendViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.referfriend.ReferFriendTutorialAdapter
import com.evtevia.skypicker.databinding.FragmentReferFriendBinding
import com.evtevia.skypicker.extension.ifTrueReturn
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.widget.snaphelper.CarouselSnapHelper
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.math.roundToInt
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

/**
 * Fragment responsible for Refer-a-friend screen.
 */
class ReferFriendFragment : ToolbarFragment<FragmentReferFriendBinding>(R.layout.fragment_refer_friend) {

    /**
     * Built on first access; the view model's saved state is seeded from the fragment arguments,
     * or from an empty Bundle when there are none.
     */
    private val viewModelDelegate by lazy(NONE) { getStateViewModel<ReferFriendViewModel>(state = { arguments ?: Bundle() }) }

    override val viewModel: ReferFriendViewModel get() = viewModelDelegate

    // Resolved from the activity scope on every access.
    private val navigationHelper: NavigationHelper get() = getActivityScope().get()

    private val resourcesHelper by lazy(NONE) {
        getKoin().get<ResourcesHelper>()
    }

    private val deviceHelper by lazy(NONE) {
        getKoin().get<DeviceHelper>()
    }

    private lateinit var referFriendTutorialAdapter: ReferFriendTutorialAdapter

    private lateinit var carouselSnapHelper: CarouselSnapHelper

    private lateinit var carouselOnScrollListener: RecyclerView.OnScrollListener

    /**
     * Loading and Loaded only toggle the submit button spinner; every other state except Error is
     * left to the base class.
     */
    override fun onViewStateChanged(viewState: ViewState) {
        Timber.d("onViewStateChanged(): viewState: %s", viewState)
        when (viewState) {
            is ViewState.Loaded -> binding.referAFriendSubmit.setLoading(false)
            is ViewState.Loading -> binding.referAFriendSubmit.setLoading(true)
            is ViewState.Error -> {
                // On Error the spinner stops, the message is shown on the email field, and focus
                // moves there so the user can correct the input.
                binding.referAFriendSubmit.setLoading(false)
                binding.referAFriendEmailsTextView.error = viewState.error
                binding.referAFriendEmailsTextView.requestFocus()
            }
            else -> super.onViewStateChanged(viewState)
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Only this view model's actions are expected here; an action of any other type makes the
        // cast throw.
        val action = baseAction as ReferFriendViewModel.NavigationAction
        when (action) {
            is ReferFriendViewModel.NavigationAction.LoginAction -> showLogin()
            is ReferFriendViewModel.NavigationAction.ReferFriendListAction -> showList()
            is ReferFriendViewModel.NavigationAction.HelpAction -> showHelp(action)
            is ReferFriendViewModel.NavigationAction.ContactsAction -> showContacts()
        }.exhaustive
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the scroll listener takes the adapter, and addListeners and setupViews
        // read all three lateinit fields, which would throw if they were not yet set.
        referFriendTutorialAdapter = ReferFriendTutorialAdapter(resourcesHelper, deviceHelper)
        carouselSnapHelper = CarouselSnapHelper()
        carouselOnScrollListener = CarouselOnScrollListener(referFriendTutorialAdapter)
        addListeners()
        setupViews(savedInstanceState)
    }

    private fun setupTutorialView(savedInstance: Bundle?) {
        binding.referAFriendCarousel.adapter = referFriendTutorialAdapter

        // Removing before adding keeps the same listener from being registered twice if this setup
        // runs again on the same RecyclerView.
        binding.referAFriendCarousel.removeOnScrollListener(carouselOnScrollListener)
        binding.referAFriendCarousel.addOnScrollListener(carouselOnScrollListener)
        // Clears any fling listener on the RecyclerView before the snap helper is attached to it
        // in the layout callback below.
        binding.referAFriendCarousel.onFlingListener = null
        binding.referAFriendCarousel.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // The layout manager must already be set above, because restoreLayoutManagerState calls it
        // with !!. The snap position is restored before the layout callback, so setupIndicators
        // starts from the saved page rather than from the helper's own value.
        savedInstance?.let {
            restoreLayoutManagerState(it)
            restoreSnapHelperPosition(it)
        }

        setupRecyclerPadding()

        val carousel = binding.referAFriendCarousel
        // Waits for the carousel's first layout, attaches the snap helper, builds the indicators,
        // then unregisters itself so this block runs only once.
        carousel.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                carouselSnapHelper.attachToRecyclerView(binding.referAFriendCarousel)
                setupIndicators(carouselSnapHelper.currentPosition)
                carousel.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the snapped page and the layout manager's scroll state under the two companion
        // keys that setupTutorialView reads back.
        outState.putInt(ACTIVE_POSITION, carouselSnapHelper.currentPosition)
        val layoutManager = binding.referAFriendCarousel.layoutManager
        outState.putParcelable(LAYOUT_MANAGER, layoutManager?.onSaveInstanceState())
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarHelper.setTitle(R.string.mobile_refer_friend_header)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes are ignored. A cancelled or failed pick is only logged, so the view
        // model is not called.
        if (requestCode == PICK_CONTACT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                onPickContactEmailResult(data?.data)
            } else {
                Timber.e("onActivityResult(): failed to pick contact")
            }
        }
    }

    private fun setupViews(savedInstance: Bundle?) {
        setupTutorialView(savedInstance)
        setupBottomContainer()
    }

    private fun setupBottomContainer() {
        // Only on extra-large tablets or in landscape is the bottom container resized to a
        // screen-percentage width with equal side margins; otherwise its inflated layout params
        // stay unchanged.
        if (deviceHelper.isXTablet || deviceHelper.isLandscape) {
            val marginPercentage = resourcesHelper.getInteger(R.integer.refer_friend_margin_percentage)
            val widthPercentage = resourcesHelper.getInteger(R.integer.refer_friend_width_percentage)
            val marginPx = deviceHelper.screenPercentToPx(marginPercentage.toFloat()).roundToInt()
            val widthPx = deviceHelper.screenPercentToPx(widthPercentage.toFloat()).roundToInt()
            val params = binding.referAFriendBottomContainer.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = marginPx
            params.rightMargin = marginPx
            params.width = widthPx

            binding.referAFriendBottomContainer.layoutParams = params
        }
    }

    private fun restoreSnapHelperPosition(savedInstance: Bundle) {
        carouselSnapHelper.currentPosition = savedInstance.getInt(ACTIVE_POSITION)
    }

    private fun restoreLayoutManagerState(savedInstance: Bundle) {
        val savedState = savedInstance.getParcelable<Parcelable>(LAYOUT_MANAGER)
        savedState?.let {
            binding.referAFriendCarousel.layoutManager!!.onRestoreInstanceState(savedState)
        }
    }

    @VisibleForTesting
    fun setupIndicators(position: Int) {
        // Adds one indicator view per adapter item, then marks the given position active and sets
        // which of the button and indicator is visible.
        for (i in 0 until referFriendTutorialAdapter.itemCount) {
            binding.referAFriendCarouselIndicator.addIndicatorView(R.layout.item_refer_friend_tutorial_indicator)
        }
        handleCarouselPositionChange(position)
    }

    private fun addListeners() {
        // skipInitialValue drops the event for the field's current text, so only real edits reach
        // the view model; a null Editable is sent as an empty string.
        RxTextView.afterTextChangeEvents(binding.referAFriendEmailsTextView)
                .skipInitialValue()
                .subscribe({
                    viewModel.onEmailChanged(it.editable() ?: "")
                }) {
                    Timber.e(it, "onReferAFriendEmailsTextChangedError()")
                }
                .storeDisposable(this)

        binding.referAFriendSubmit.setOnClickListener { viewModel.onSubmitButtonClick() }
        binding.referAFriendInvitations.setOnClickListener { viewModel.onShowInfoSelected() }
        binding.contactIconTextView.setOnClickListener { viewModel.onPickContactClicked() }
        binding.signInButton.setOnClickListener { viewModel.onSignInClicked() }

        referFriendTutorialAdapter.onLearnMoreClickListener = {
            viewModel.onHowItWorksClick()
        }

        // Snapping to a page updates the indicator and the first-page button.
        carouselSnapHelper.setOnItemSnappedListener {
            handleCarouselPositionChange(it)
        }

        binding.referAFriendCarouselFirstItemButton.setOnClickListener {
            // The button on the first page scrolls the carousel to the item at index 1.
            binding.referAFriendCarousel.smoothScrollToPosition(1)
        }
    }

    @VisibleForTesting
    fun handleCarouselPositionChange(position: Int) {
        // Page 0 shows the first-item button and hides the indicator, and every other page does
        // the reverse. INVISIBLE keeps each view's space in the layout, so the screen does not
        // shift.
        binding.referAFriendCarouselIndicator.activatePosition(position)
        if (position == 0) {
            binding.referAFriendCarouselFirstItemButton.visibility = View.VISIBLE
            binding.referAFriendCarouselIndicator.visibility = View.INVISIBLE
        } else {
            binding.referAFriendCarouselFirstItemButton.visibility = View.INVISIBLE
            binding.referAFriendCarouselIndicator.visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerPadding() {
        // Only right padding is set. On a phone it is (screenWidth − image width − 2 ×
        // margin_medium) / 2; for example, width 1080, image 800 and margin 16 give (1080 − 800 −
        // 32) / 2 = 124 px. On extra-large tablets it is the screen-percentage padding minus one
        // margin_medium.
        val marginSize: Float = if (deviceHelper.isXTablet) {
            val imageOffset = resourcesHelper.getDimensionPixelSize(R.dimen.margin_medium)
            val paddingPercent = resourcesHelper.getInteger(R.integer.refer_friend_margin_percentage)
            val paddingPx = deviceHelper.screenPercentToPx(paddingPercent.toFloat())
            paddingPx - imageOffset
        } else {
            val imageWidth = resourcesHelper.getDimensionPixelSize(R.dimen.refer_friend_image_width)
            val marginOffset = resourcesHelper.getDimensionPixelSize(R.dimen.margin_medium) * 2
            (deviceHelper.screenWidth - imageWidth - marginOffset) / 2f
        }
        binding.referAFriendCarousel.setPadding(0, 0, marginSize.toInt(), 0)
    }

    private fun onPickContactEmailResult(uri: Uri?) {
        Timber.d("onPickContactEmailResult()")
        viewModel.onEmailSelected(getEmailFromUri(uri))
    }

    @SuppressLint("Recycle")
    private fun getEmailFromUri(uri: Uri?): String? {
        // Returns null for a null uri, a null cursor or a failed query. The email is taken from
        // the Email.DATA column of the first row.
        uri ?: return null
        try {
            // use closes the cursor even if reading the column throws. Any exception is logged and
            // the method falls through to return null.
            return requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                cursor.moveToFirst().ifTrueReturn {
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "getEmailFromUri(): failed to get picked contact email")
        }

        return null
    }

    private fun showLogin() {
        navigationHelper.showUserLogin(Source.REFER_FRIEND)
    }

    private fun showList() {
        navigationHelper.showReferFriendList()
    }

    private fun showHelp(navigationEvent: ReferFriendViewModel.NavigationAction.HelpAction) {
        navigationHelper.showWebView(navigationEvent.page)
    }

    private fun showContacts() {
        navigationHelper.showReferFriendContacts()
    }

    private inner class CarouselOnScrollListener(private val referFriendTutorialAdapter: ReferFriendTutorialAdapter): RecyclerView.OnScrollListener() {

        /**
         * Set when a drag starts and cleared when scrolling next settles to idle.
         */
        private var wasDraggedByUser = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                wasDraggedByUser = true
                return
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE && wasDraggedByUser) {
                wasDraggedByUser = false
                return
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Computes how far the carousel has scrolled, from 0 to 1, and only reacts at the two
            // ends. For example, with range 3000, extent 1000 and offset 2000, progress is 2000 /
            // 2000 = 1, which selects the last item. Positions between the ends are left to the
            // snap helper's listener.
            val scrollX = recyclerView.computeHorizontalScrollOffset()
            val scrollRange = recyclerView.computeHorizontalScrollRange()
            val scrollExtend = recyclerView.computeHorizontalScrollExtent()
            val progressPercent = scrollX.toFloat() / (scrollRange - scrollExtend).toFloat()
            when (progressPercent) {
                // This catch for the far ends covers the first and last pages, which can be
                // reached by scrolling without a snap being reported.
                0f -> { handleCarouselPositionChange(0) }
                1f -> {
                    val alignmentPosition = referFriendTutorialAdapter.itemCount - 1
                    handleCarouselPositionChange(alignmentPosition)
                }
            }
        }

    }

    companion object {

        fun newInstance() = ReferFriendFragment()

        /**
         * Bundle key for the snapped carousel page.
         */
        private const val ACTIVE_POSITION = "active_position"

        /**
         * Bundle key for the carousel layout manager's saved state.
         */
        private const val LAYOUT_MANAGER = "layout_manager"

        /**
         * Request code that onActivityResult matches to treat a result as a picked contact email.
         */
        private const val PICK_CONTACT_REQUEST = 350

    }
}
