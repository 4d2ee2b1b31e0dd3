/*
 * Shows a hotel's detail screen: the view model publishes equipment names, room data and a map
 * image through LiveData, and this fragment mirrors them into a chip group, a rooms RecyclerView
 * and an image view. Room taps flow back to the view model through a click listener, while the
 * view model's navigation actions are routed to the hosting HotelsContainerActivity or to alert
 * dialogs. When a hotel photo URL is passed in, onCreate postpones the enter transition, and the
 * hotel image's completion callback, wired in onViewCreated, starts it again. Data-binding rebinds
 * animate layout changes, except on the shared-element views and the room list.
 */
package com.draviria.android.hotels.ui.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.databinding.OnRebindCallback
import com.google.android.material.chip.Chip
import com.google.android.material.transition.MaterialSharedAxis
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.hotels.ui.activity.HotelsContainerActivity
import com.draviria.android.hotels.ui.detail.adapter.RoomsAdapter
import com.draviria.android.hotels.ui.detail.model.EquipmentVisual
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentHotelDetailBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class HotelDetailFragment :
    BaseFragment<FragmentHotelDetailBinding>(R.layout.fragment_hotel_detail) {

    companion object {
        /**
         * Stores the arguments in the fragment's bundle, which the view model later receives as
         * its initial state.
         */
        fun newInstance(arguments: HotelDetailViewModel.Arguments): HotelDetailFragment {
            val fragment = HotelDetailFragment()
            fragment.putArguments(arguments)

            return fragment
        }
    }

    override val viewModel: HotelDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty Bundle when no arguments were set; the lazy has no
        // synchronization, so it must only be read from one thread.
        getStateViewModel<HotelDetailViewModel>(null, { arguments ?: Bundle() })
    }

    private val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ResourcesHelper>()
    }

    /**
     * Forwards each room count change or gallery tap to the view model by room id.
     */
    private val roomClickListener = object : RoomsAdapter.RoomClickListener {
        override fun onRoomCountDecreased(roomId: String) {
            viewModel.onRemoveSelectedRoom(roomId)
        }

        override fun onRoomCountIncreased(roomId: String) {
            viewModel.onAddSelectedRoom(roomId)
        }

        override fun onRoomGalleryClicked(roomId: String) {
            viewModel.onRoomGalleryClicked(roomId)
        }
    }

    private val roomAdapter: RoomsAdapter by lazy {
        RoomsAdapter(roomClickListener)
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner ties both observers to the view's lifetime, so they
        // are removed when the view is destroyed and added again by onViewCreated.
        viewModel.equipmentVisual.observe(viewLifecycleOwner, Observer { visual ->
            updateEquipment(visual)
        })
        viewModel.detailVisualData.observe(viewLifecycleOwner, Observer { detail ->
            roomAdapter.setData(detail.rooms)
            val mapImageUrl = detail.mapImageUrl
            // A null map URL leaves the map background unchanged.
            if (mapImageUrl != null) {
                binding.hotelMapBackground.setImageUrl(mapImageUrl)
            }
        })
    }

    /**
     * Works only at the end of the group, removing or appending chips, so existing chips keep
     * their text. Example: three visible items and two children (one chip plus the trailing view)
     * gives childCount 1 and toAdd 2, appending items 1 and 2; five children and two items removes
     * two views starting at index 2.
     */
    private fun updateEquipment(equipment: EquipmentVisual) {
        val equipmentCount = equipment.visibleEquipment.size
        // The last child of the chip group is not an equipment chip
        val childCount = binding.hotelEquipmentChips.childCount - 1
        when {
            childCount > equipmentCount -> {
                binding.hotelEquipmentChips.removeViews(
                    equipmentCount,
                    childCount - equipmentCount
                )
            }
            childCount <= equipmentCount -> {
                val toAdd = equipmentCount - childCount
                for (i in 0 until toAdd) {
                    val equipmentString = equipment.visibleEquipment[i + childCount]
                    inflateEquipmentChip(equipmentString)
                }
            }
        }
    }

    private fun inflateEquipmentChip(equipment: String) {
        val chip = layoutInflater.inflate(
            R.layout.chip_hotel_equipment,
            binding.hotelEquipmentChips, false
        ) as Chip
        chip.text = equipment
        // Inserting before the last child keeps the non-equipment view at the end, which the
        // childCount - 1 arithmetic above relies on.
        binding.hotelEquipmentChips.addView(chip, binding.hotelEquipmentChips.childCount - 1)
    }

    /**
     * An error state shows a blocking dialog instead of the base class's handling.
     */
    override fun onViewStateChanged(viewState: ViewState) {
        if (viewState is ViewState.Error) {
            showErrorDialog()
        } else {
            super.onViewStateChanged(viewState)
        }
    }

    override fun onNavigationAction(navigationAction: BaseNavigationAction) {
        // The cast throws ClassCastException for any other action type; the activity casts use
        // as?, so a host that is not HotelsContainerActivity makes these navigations do nothing.
        // exhaustive makes the compiler require every action subtype to be handled.
        when (val action = navigationAction as HotelDetailViewModel.NavigationAction) {
            is HotelDetailViewModel.NavigationAction.HotelMapAction -> {
                (activity as? HotelsContainerActivity)?.showHotelsMapForHotel(
                    action.hotelId,
                    action.location
                )
            }
            is HotelDetailViewModel.NavigationAction.HotelGalleryAction -> {
                (activity as? HotelsContainerActivity)?.showGallery(
                    action.title,
                    action.photos
                )
            }
            is HotelDetailViewModel.NavigationAction.BookAction -> {
                (activity as? HotelsContainerActivity)?.showBookHotel(
                    action.bookUrl
                )
            }
            is HotelDetailViewModel.NavigationAction.NotEnoughRoomCapacityError -> {
                showNotEnoughRoomsSelectedDialog(action.guestCount)
            }
            is HotelDetailViewModel.NavigationAction.BookUrlError -> {
                showBookUrlErrorDialog()
            }
        }.exhaustive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a photo there is no image to wait for, so the enter transition runs at once.
        if (viewModel.arguments.hotelPhotoUrl != null) {
            postponeEnterTransition()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElementTransition()
        prepareAnimations()
        binding.hotelRooms.layoutManager = LinearLayoutManager(requireContext())
        binding.hotelRooms.adapter = roomAdapter
        binding.hotelRooms.addItemDecoration(
            LineDividerItemDecoration(
                resourcesHelper.getColor(R.color.orbit_ink_lighter),
                resourcesHelper.getDimensionPixelSize(R.dimen.divider_width)
            )
        )
        setupObservers()
    }

    private fun prepareSharedElementTransition() {
        // The callback clears itself before starting the transition, so the postponed transition
        // is started at most once.
        binding.hotelImage.completionCallback = {
            binding.hotelImage.completionCallback = null
            startPostponedEnterTransition()
        }

        val hotelId = viewModel.arguments.hotelId
        // Ids in the names keep them unique per hotel, so a shared-element pair only matches views
        // with the same hotel-specific name.
        binding.hotelImage.transitionName = "image_$hotelId"
        binding.hotelTitle.transitionName = "title_$hotelId"

        val sharedElementTransitionSet = TransitionSet().apply {
            addTransition(ChangeImageTransform())
            addTransition(ChangeBounds())
            addTransition(ChangeClipBounds())
            addTransition(ChangeTransform())

            // The 375 ms duration applies to all four child transitions.
            duration = 375
        }

        sharedElementEnterTransition = sharedElementTransitionSet

        // The shared Z-axis motion runs forward on enter and backward on return.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext()).apply {
            // Not cancelable, so the only way out is OK, which closes the screen.
            setCancelable(false)
            setMessage(R.string.mobile_single_hotel_hotel_detail_screen_hotel_not_found)
            setPositiveButton(R.string.common_ok) { _, _ ->
                close()
            }
        }.show()
    }

    private fun showNotEnoughRoomsSelectedDialog(roomsRequired: Int) {
        AlertDialog.Builder(requireContext()).apply {
            setCancelable(false)
            setTitle(R.string.mobile_single_hotel_book_now_alert_title)
            val body = resourcesHelper.getString(
                R.string.mobile_single_hotel_book_now_alert_body,
                roomsRequired
            )
            setMessage(body)
            // Confirming calls onBook with true despite too few rooms; cancel only dismisses the
            // dialog.
            setPositiveButton(R.string.mobile_single_hotel_book_now_alert_ok) { _, _ ->
                viewModel.onBook(true)
            }
            setNegativeButton(android.R.string.cancel) { _, _ ->

            }
        }.show()
    }

    private fun showBookUrlErrorDialog() {
        AlertDialog.Builder(requireContext()).apply {
            // Cancelable, unlike the other dialogs; retrying calls onBook with its default
            // argument.
            setCancelable(true)
            setMessage(R.string.mobile_hotels_payment_screen_server_error)
            setPositiveButton(R.string.common_try_again) { _, _ ->
                viewModel.onBook()
            }
            setNegativeButton(android.R.string.cancel) { _, _ ->

            }
        }.show()
    }

    private fun prepareAnimations() {
        binding.addOnRebindCallback(object : OnRebindCallback<FragmentHotelDetailBinding>() {
            // Runs before each rebind applies pending values. Starting a delayed transition here
            // captures the current layout, so the changes the binding then makes are animated over
            // 200 ms.
            override fun onPreBind(binding: FragmentHotelDetailBinding): Boolean {
                val transitionSet = TransitionSet().apply {
                    val autoTransition = AutoTransition()
                    // The image and title are owned by the shared-element transition, and the room
                    // list and its children are left to the RecyclerView, so AutoTransition skips
                    // them.
                    autoTransition.excludeTarget(binding.hotelImage, true)
                    autoTransition.excludeTarget(binding.hotelTitle, true)
                    autoTransition.excludeTarget(binding.hotelRooms, true)
                    autoTransition.excludeChildren(binding.hotelRooms, true)

                    addTransition(autoTransition)
                    duration = 200
                }
                val root = binding.root as ViewGroup
                TransitionManager.beginDelayedTransition(root, transitionSet)

                // Returning the base result lets the rebind go ahead.
                return super.onPreBind(binding)
            }
        })
    }
}
