/*
 * Shows a swipeable image gallery in a ViewPager2 whose pages come from GalleryPagerAdapter, fed
 * by the image list the view model exposes. newInstance stores the images as fragment arguments,
 * which later seed the view model's state. Page selections flow from the pager to the view model,
 * and the image LiveData flows back into a new adapter on each emission.
 */
package com.draviria.android.hotels.ui.gallery.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.hotels.ui.gallery.adapter.GalleryPagerAdapter
import com.draviria.android.hotels.ui.gallery.ui.model.GalleryImage
import com.draviria.android.hotels.ui.gallery.ui.viewmodel.GalleryViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentGalleryBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class GalleryFragment: BaseFragment<FragmentGalleryBinding>(R.layout.fragment_gallery) {

    companion object {
        fun newInstance(images: List<GalleryImage>): GalleryFragment {
            val fragment = GalleryFragment()
            fragment.putArguments(GalleryViewModel.Arguments(images))
            return fragment
        }
    }

    // The fragment arguments are handed to the view model as its saved state.
    override val viewModel: GalleryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Without arguments an empty Bundle is passed instead, so the view model is still created.
        getStateViewModel<GalleryViewModel>(null, { arguments ?: Bundle() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.viewPager) {
            // The callback is registered on the pager of the newly created view, so each recreated
            // view gets its own callback.
            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.onPageSelected(position)
                }
            })
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
        // emission swaps in a fresh adapter built from the whole list.
        viewModel.images.observe(viewLifecycleOwner, Observer { images ->
            binding.viewPager.adapter = GalleryPagerAdapter(this, images)
        })
    }
}
