/*
 * Hosts the hotels flow in one fragment container. The list, map, detail and gallery screens
 * replace each other in R.id.fragment_container and are pushed onto the back stack, while booking
 * leaves through NavigationHelper. Every screen is built from the RoomsSearchParams held in the
 * arguments of HotelsContainerViewModel, which are read from the intent extras. The list is pushed
 * only on first creation, because after recreation the fragment manager restores the existing
 * stack. Back presses pop screens until one entry remains, then hand over to the toolbar activity.
 */
package com.draviria.android.hotels.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.view.toolbar.ToolbarActivity
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.hotels.domain.model.network.HotelDetailData
import com.draviria.android.hotels.ui.detail.HotelDetailFragment
import com.draviria.android.hotels.ui.detail.HotelDetailViewModel
import com.draviria.android.hotels.ui.filters.tags.HotelsFilterTags
import com.draviria.android.hotels.ui.gallery.ui.fragment.GalleryFragment
import com.draviria.android.hotels.ui.gallery.ui.model.GalleryImage
import com.draviria.android.hotels.ui.list.HotelsListFragment
import com.draviria.android.hotels.ui.list.HotelsListViewModel
import com.draviria.android.hotels.ui.map.HotelsMapFragment
import com.draviria.android.hotels.ui.map.HotelsMapViewModel
import com.skypicker.main.R
import com.draviria.android.shared.uiview.databinding.ActivityContainerBinding
import com.evtevia.skypicker.extension.replaceFragmentAndAddToBackStack
import com.evtevia.skypicker.model.init.GeoPoint
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class HotelsContainerActivity :
    ToolbarActivity<ActivityContainerBinding>(R.layout.activity_container) {

    /**
     * NONE skips synchronization, so first access must happen on a single thread.
     */
    @Suppress("kotlin:S6396")
    override val viewModel: HotelsContainerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // When the intent has no extras, an empty Bundle is passed instead of null.
        getStateViewModel<HotelsContainerViewModel>(null, { intent?.extras ?: Bundle() })
    }

    // The activity scope is resolved eagerly, the helper itself lazily
    private val navigationHelper: NavigationHelper by getActivityScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) {
            scope.get<NavigationHelper>()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance already has its fragments back; pushing the list again would stack a
        // duplicate on top.
        if (savedInstanceState == null) {
            showHotelsList()
        }
    }

    override fun onBack(recreateParentIfNeeded: Boolean) {
        Timber.d("onBack(): recreateParentIfNeeded: %s", recreateParentIfNeeded)

        // With only the list on the stack (count 1), popping would leave an empty container, so
        // the activity's own back handling runs. With list then detail (count 2), the detail is
        // popped.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            super.onBack(recreateParentIfNeeded)
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    fun showHotelsList() {
        replaceFragmentAndAddToBackStack(
            R.id.fragment_container,
            HotelsListFragment.newInstance(
                HotelsListViewModel.Arguments(
                    viewModel.arguments.roomsSearchParams
                )
            )
        )
    }

    fun showHotelsMap() {
        replaceFragmentAndAddToBackStack(
            R.id.fragment_container,
            HotelsMapFragment.newInstance(
                HotelsMapViewModel.Arguments.List(viewModel.arguments.roomsSearchParams)
            )
        )
    }

    /**
     * The Place arguments centre the map on one hotel's id and location, while the plain list
     * variant shows the whole result set.
     */
    fun showHotelsMapForHotel(hotelId: String, location: GeoPoint) {
        replaceFragmentAndAddToBackStack(
            R.id.fragment_container,
            HotelsMapFragment.newInstance(
                HotelsMapViewModel.Arguments.Place(
                    hotelId,
                    location,
                    viewModel.arguments.roomsSearchParams
                )
            )
        )
    }

    /**
     * Without shared views the detail screen opens with a plain replace. With shared views, a
     * manual transaction registers each view under its own transitionName so the transition can
     * animate it.
     */
    fun showHotelDetail(
        hotelId: String,
        title: String,
        isFromList: Boolean,
        sharedViews: List<View> = emptyList(),
        imageUrl: String? = null,
        tags: HotelsFilterTags? = null
    ) {
        val detailFragment = createHotelDetailFragment(hotelId, title, imageUrl, tags, isFromList)
        if (sharedViews.isEmpty()) {
            replaceFragmentAndAddToBackStack(R.id.fragment_container, detailFragment)
        } else {
            supportFragmentManager.commit {
                // AndroidX shared element transitions rely on reordering being allowed in the
                // transaction.
                setReorderingAllowed(true)
                addToBackStack(null)
                addSharedElement(sharedViews[0], sharedViews[0].transitionName)
                addSharedElement(sharedViews[1], sharedViews[1].transitionName)
                replace(R.id.fragment_container, detailFragment)
            }
        }
    }

    /**
     * Every photo becomes a GalleryImage with the same hotel title and its three resolution URLs.
     */
    fun showGallery(title: String, photos: List<HotelDetailData.HotelData.Photo>) =
        replaceFragmentAndAddToBackStack(
            R.id.fragment_container,
            GalleryFragment.newInstance(photos.map {
                GalleryImage(
                    title,
                    it.highResUrl,
                    it.lowResUrl,
                    it.thumbnailUrl
                )
            })
        )

    /**
     * Booking does not use the fragment stack; it opens the payment web view through the
     * activity-scoped helper.
     */
    fun showBookHotel(bookUrl: String) = navigationHelper.showHotelPaymentWebView(bookUrl)

    private fun createHotelDetailFragment(
        hotelId: String,
        title: String,
        imageUrl: String?,
        tags: HotelsFilterTags?,
        isFromList: Boolean
    ): HotelDetailFragment {
        // The detail screen reuses the flow's search params, so its dates and guests match the
        // list it came from.
        val roomsSearchParams = viewModel.arguments.roomsSearchParams

        return HotelDetailFragment.newInstance(
            HotelDetailViewModel.Arguments(
                hotelId, title, imageUrl, roomsSearchParams, tags, isFromList
            )
        )
    }
}
