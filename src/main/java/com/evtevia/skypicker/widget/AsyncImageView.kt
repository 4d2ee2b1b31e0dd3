/*
 * Image view that loads a picture from a URL through the injected ImageHelper and shows a
 * placeholder until the image arrives. The URL and placeholder resource come either from XML
 * attributes, which init reads before its first load, or from the setters; the static setUrl
 * forwards to setImageUrl. Only setImageUrl starts a new load, so placeholders must be set before
 * the URL to take effect. The loader receives a lambda that invokes completionCallback once it
 * reports the image as loaded.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.evtevia.skypicker.R
import org.koin.android.ext.android.inject

open class AsyncImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ParallaxImageView(context, attrs, defStyleAttr) {

    companion object {

        @JvmStatic
        fun setUrl(view: AsyncImageView, url: String?) {
            view.setImageUrl(url)
        }
    }

    /**
     * Resolved lazily from the hosting activity's Koin scope. The first load throws a
     * NullPointerException if getActivity returns null for this view's context.
     */
    private val imageHelper: ImageHelper by getActivity()!!.inject()

    /**
     * 0 means no resource placeholder. When it is nonzero it is used instead of the placeholder
     * drawable.
     */
    internal var placeholderResourceId: Int = 0

    internal var placeholder: Drawable? = null

    var completionCallback: (() -> Unit)? = null

    private var imageUrl: String? = null

    init {
        loadAttributes(attrs)
        initialize()
        // imageUrl is non-null here only when the XML url attribute was set, so views without it
        // stop at the placeholder that initialize applied.
        if (imageUrl != null) {
            loadImage()
        }
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
        loadImage()
    }

    fun setPlaceholderResource(placeholderResource: Int) {
        placeholderResourceId = placeholderResource
    }

    fun setPlaceholder(placeholder: Drawable?) {
        this.placeholder = placeholder
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        attrs.obtainStyledAttributes(context, R.styleable.AsyncImageView) { attr ->
            imageUrl = attr.getString(R.styleable.AsyncImageView_url)
            placeholderResourceId = attr.getResourceId(R.styleable.AsyncImageView_placeholder, 0)
        }
    }

    private fun initialize() {
        if (placeholderResourceId != 0) {
            setImageResource(placeholderResourceId)
        }
    }

    private fun loadImage() {
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val imageUrl = imageUrl
        if (imageUrl != null) {
            // use resource id when both id and drawable are set
            if (placeholderResourceId != 0) {
                imageHelper.loadImageInto(
                        imageView = this,
                        url = imageUrl,
                        placeholderRes = placeholderResourceId,
                        onLoaded = { completionCallback?.invoke() }
                )
            } else {
                imageHelper.loadImageInto(
                        imageView = this,
                        url = imageUrl,
                        placeholder = placeholder,
                        onLoaded = { completionCallback?.invoke() }
                )
            }
        } else {
            // With no URL, the view falls back to the placeholder resource and otherwise to the
            // drawable. Passing a null drawable to setImageDrawable clears the image.
            if (placeholderResourceId != 0 && placeholderResourceId != -1) {
                setImageResource(placeholderResourceId)
            } else {
                setImageDrawable(placeholder)
            }
        }
    }
}
