/*
 * Shows an image loaded with Coil from a URL, and falls back to a placeholder drawable or
 * placeholder resource when no URL is held. Init reads the style attributes and then runs a first
 * load. After that, assigning imageUrl cancels any earlier request and starts a new one, while
 * assigning a placeholder only repaints when no URL is set. A placeholder drawable wins over a
 * placeholder resource in both the request and the fallback path.
 */
package com.draviria.android.shared.ui.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.draviria.android.shared.uiview.R
import com.evtevia.skypicker.widget.ParallaxImageView

open class AsyncImageView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyleAttribute: Int = 0
) : ParallaxImageView(context, attributes, defaultStyleAttribute) {

    private var _imageUrl: String? = null
    private var _placeholderDrawable: Drawable? = null
    /**
     * 0 means "no resource"; isValidResourceId also treats -1 as absent.
     */
    private var _placeholderResource: Int = 0

    init {
        // Must run before the first load so a URL or placeholder given in XML is used by it.
        loadAttributes(attributes)

        loadImageFromUrlOrShowPlaceholder()
    }

    var imageUrl: String?
        get() = _imageUrl
        set(value) {
            _imageUrl = value

            loadImageFromUrlOrShowPlaceholder()
        }

    var placeholderDrawable: Drawable?
        get() = _placeholderDrawable
        set(value) {
            _placeholderDrawable = value

            // With a URL set, the new placeholder is only used by requests built on a later
            // imageUrl assignment.
            if (_imageUrl == null) {
                showPlaceholder()
            }
        }

    var placeholderResource: Int
        get() = _placeholderResource
        set(value) {
            _placeholderResource = value

            if (_imageUrl == null) {
                showPlaceholder()
            }
        }

    /**
     * A null AttributeSet, as when the view is built in code, reads nothing and leaves the fields
     * at their defaults.
     */
    private fun loadAttributes(attributes: AttributeSet?) = attributes?.obtainStyledAttributes(
        context = context,
        styleResourceId = R.styleable.AsyncImageView
    ) {
        _imageUrl = it.getString(R.styleable.AsyncImageView_imageUrl)
        _placeholderDrawable = it.getDrawable(R.styleable.AsyncImageView_placeholderDrawable)
        _placeholderResource = it.getResourceId(R.styleable.AsyncImageView_placeholderResource, 0)
    }

    private fun loadImageFromUrlOrShowPlaceholder() {
        // Cancels any request still aimed at this view, so an older, slower load cannot replace
        // the newer image or placeholder.
        CoilUtils.dispose(this)

        // With a null URL and no valid placeholder, showPlaceholder changes nothing and the
        // current image stays.
        val request = imageUrl ?: return showPlaceholder()

        val imageLoader = Coil.imageLoader(context)

        val imageRequestBuilder = ImageRequest.Builder(context)
            .data(request)
            .target(this)

        when {
            _placeholderDrawable != null -> {
                imageRequestBuilder.placeholder(_placeholderDrawable)
                imageRequestBuilder.error(_placeholderDrawable)
            }
            isValidResourceId(_placeholderResource) -> {
                imageRequestBuilder.placeholder(_placeholderResource)
                imageRequestBuilder.error(_placeholderResource)
            }
            else -> {
                // With no placeholder configured, the image already shown stays visible while
                // loading and after a failure.
                imageRequestBuilder.placeholder(drawable)
                imageRequestBuilder.error(drawable)
            }
        }

        imageRequestBuilder.crossfade(true)

        imageLoader.enqueue(imageRequestBuilder.build())
    }

    private fun showPlaceholder() {
        when {
            _placeholderDrawable != null -> setImageDrawable(_placeholderDrawable)
            isValidResourceId(_placeholderResource) -> setImageResource(_placeholderResource)
        }
    }

    /**
     * Treats both 0 and -1 as "no resource", so a missing XML attribute (read with default 0)
     * falls through.
     */
    private fun isValidResourceId(resourceId: Int): Boolean = resourceId != 0 && resourceId != -1
}
