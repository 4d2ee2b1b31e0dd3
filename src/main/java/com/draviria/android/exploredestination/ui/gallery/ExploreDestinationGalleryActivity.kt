/*
 * Shows a full-screen gallery of place media in a transparent-themed screen with a close button.
 * Each media list the view model emits cancels any earlier loading coroutine and starts a new one
 * that runs only while the activity is started. That coroutine clears the gallery and adds one
 * image loader per medium, in list order. Only the first medium's thumbnail is fetched before its
 * loader is added, so it can serve as that loader's placeholder.
 */
package com.draviria.android.exploredestination.ui.gallery

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.draviria.android.architecture.view.BaseActivity
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.exploredestination.domain.helper.BrilabexHelper
import com.draviria.android.exploredestination.ui.gallery.loader.BrilabexMediumImageLoader
import com.skypicker.main.R
import com.brilabex.travel.sdk.places.model.media.Medium
import com.evtevia.skypicker.databinding.ActivityExploreDestinationGalleryBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import kotlinx.coroutines.Job

class ExploreDestinationGalleryActivity : BaseActivity<ActivityExploreDestinationGalleryBinding>(R.layout.activity_explore_destination_gallery) {

    override val viewModel by stateViewModel<ExploreDestinationGalleryViewModel>()
    private val deviceHelper by inject<DeviceHelper>()
    private val imageHelper by inject<ImageHelper>()
    private val resourcesHelper by inject<ResourcesHelper>()
    /**
     * Kept so a newer media list can cancel the unfinished build; null until the first emission.
     */
    private var mediaLoadersJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewModel.onLowMemory()
    }

    private fun setupObservers() {
        viewModel.media.observe(this) { media ->
            setMediaLoaders(media)
        }
    }

    /**
     * Applied on every theme lookup, with force set to true so the transparent style overrides
     * attributes already in the theme.
     */
    override fun getTheme(): Resources.Theme = super.getTheme().apply {
        applyStyle(R.style.AppTheme_Transparent, true)
    }

    private fun setupViews() {
        binding.galleryView.thumbnailSize = resourcesHelper.dpToPxRounded(75)
        binding.buttonClose.setOnClickListener {
            onBack()
        }
    }

    private fun setMediaLoaders(media: List<Medium>) {
        // Without this cancel, two coroutines could add loaders to the same gallery at once,
        // mixing the old and new lists.
        mediaLoadersJob?.cancel()
        mediaLoadersJob = lifecycleScope.launchWhenStarted {
            binding.galleryView.resetMediaLoaders()
            for ((i, medium) in media.withIndex()) {
                val loader = getLoader(medium)
                // Only the first medium waits for its thumbnail to serve as a placeholder
                if (i == 0) {
                    // Suspends until the thumbnail fetch finishes, so the rest of the loaders are
                    // added only after it.
                    preloadImagePlaceholder(loader, medium)
                }
                binding.galleryView.addMediaLoader(loader)
            }
        }
    }

    private suspend fun preloadImagePlaceholder(
        loader: BrilabexMediumImageLoader,
        medium: Medium
    ) {
        val placeholderUrl = BrilabexHelper.createThumbnailUrl(medium)
        val image = imageHelper.getImage(placeholderUrl)
        // A null image leaves the loader without a placeholder; it is still added.
        if (image != null) {
            loader.setImagePlaceholder(resourcesHelper.getBitmapDrawable(image))
        }
    }

    private fun getLoader(medium: Medium) =
        BrilabexMediumImageLoader(
            this,
            imageHelper,
            resourcesHelper,
            deviceHelper.isLowRamDevice(),
            medium
        )

}
