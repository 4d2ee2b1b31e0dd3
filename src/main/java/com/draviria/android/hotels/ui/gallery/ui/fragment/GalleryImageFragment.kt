/*
 * Shows one gallery page, loading a low-resolution bitmap first and then replacing it with a
 * high-resolution one, both fetched through an ImageHelper resolved from Koin. The image travels
 * as a Serializable argument under the key "image" and is read in onCreate, before any view
 * exists. onViewCreated then runs the two downloads in sequence inside a coroutine tied to the
 * view lifecycle.
 */
package com.draviria.android.hotels.ui.gallery.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.hotels.ui.gallery.ui.model.GalleryImage
import com.skypicker.main.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

class GalleryImageFragment : Fragment() {

    companion object {
        fun newInstance(image: GalleryImage) = GalleryImageFragment().apply {
            arguments = Bundle().apply { putSerializable("image", image) }
        }
    }

    private var displayImageJob: Job? = null

    private val imageHelper: ImageHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ImageHelper>() }
    /**
     * Looked up on every access, so it yields null once the view is gone and the bitmap calls
     * become no-ops.
     */
    private val imageView: ImageView?
        get() = view?.findViewById<ImageView>(R.id.image)

    private lateinit var image: GalleryImage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or mistyped argument falls back to a default GalleryImage, so the lateinit is
        // always set before onViewCreated.
        image = arguments?.getSerializable("image") as? GalleryImage ?: GalleryImage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_gallery_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancels any load still running from an earlier view before starting a new one.
        displayImageJob?.cancel()
        displayImageJob = viewLifecycleOwner.lifecycleScope.launch {
            // With no low-res URL the bitmap is null and the view is cleared; the high-res
            // download starts only after this one finishes.
            val lowResBitmap = image.lowResUrl?.let { downloadImage(it) }
            imageView?.setImageBitmap(lowResBitmap)

            val highResBitmap = image.highResUrl?.let { downloadImage(it) }
            // A null high-res result keeps the low-res bitmap on screen.
            if (highResBitmap != null) imageView?.setImageBitmap(highResBitmap)
        }
    }

    private suspend fun downloadImage(url: String): Bitmap? = imageHelper.getImage(url)
}
