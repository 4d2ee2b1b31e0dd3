/*
 * Loads remote images with Glide in two ways. A Bitmap can be fetched synchronously, wrapped for
 * coroutines on the IO dispatcher or as an RxJava Maybe. An image can also be loaded
 * asynchronously into an ImageView with a chosen placeholder, a crossfade and an optional
 * callback. Both synchronous entry points go through getImageBlocking, which turns any failure
 * into null.
 */
package com.draviria.android.core.helper.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.helper.Helper

import io.reactivex.Maybe

import kotlinx.coroutines.withContext

import timber.log.Timber

class ImageHelper(private val context: Context,
                  private val dispatchers: Dispatchers) : Helper() {

    //region Public API

    suspend fun getImage(url: String) = withContext(dispatchers.IO) {
        getImageBlocking(url)
    }

    /**
     * Runs on whatever scheduler the subscriber chooses; a null bitmap makes the Maybe complete
     * empty.
     */
    fun getImageRx(url: String) = Maybe.fromCallable {
        getImageBlocking(url)
    }

    //endregion

    //region Internal API

    //IMPORTANT: Network should NOT be executed on main-thread
    fun getImageBlocking(url: String): Bitmap? {
        return runCatching {
            // submit() starts the load and get() blocks until it finishes; runCatching catches any
            // failure or interruption and returns null instead.
            createBitmapRequest(url, null).submit().get()
        }.getOrNull()
    }

    fun loadImageInto(
            imageView: ImageView,
            url: String,
            @DrawableRes placeholderRes: Int? = null,
            onLoaded: ((Drawable) -> Unit)? = null) {
        loadImageInto(imageView, url, placeholderRes, null, onLoaded)
    }

    fun loadImageInto(
            imageView: ImageView,
            url: String,
            placeholder: Drawable? = null,
            onLoaded: ((Drawable) -> Unit)? = null) {
        loadImageInto(imageView, url, null, placeholder, onLoaded)
    }

    private fun loadImageInto(
            view: ImageView,
            url: String,
            @DrawableRes placeholderRes: Int?,
            placeholder: Drawable?,
            onLoaded: ((Drawable) -> Unit)?) {
        val requestBuilder: RequestBuilder<Drawable> = createDrawableRequest(url, view)

        // Placeholder choice: a resource id above 0 is used, and 0 or below sets an explicit null
        // placeholder. A null id leaves glideBuilder null so the next checks decide.
        var glideBuilder = placeholderRes?.let {
            if (it > 0) {
                requestBuilder.placeholder(it)
            } else {
                requestBuilder.placeholder(null)
            }
        }

        // A Drawable placeholder only counts when no resource id was given.
        if (glideBuilder == null && placeholder != null) {
            glideBuilder = requestBuilder.placeholder(placeholder)
        }

        if (glideBuilder == null) {
            // With neither given, the view's current drawable stays visible while the new image
            // loads.
            requestBuilder.placeholder(view.drawable)
        }

        requestBuilder.transition(DrawableTransitionOptions.with(CrossFadeFactory()))
            .listener(RequestSuccessListener<Drawable> {
                onLoaded?.invoke(it)
            })
            .into(view)
    }

    //endregion

    //region Utils

    private fun createDrawableRequest(url: String, view: View): RequestBuilder<Drawable> {
        return createGlide(view)
            .load(url)
    }

    private fun createBitmapRequest(url: String, view: View?): RequestBuilder<Bitmap> {
        val glide = createGlide(view).asBitmap()

        return glide.load(url)
    }

    /**
     * Passing a view binds the request to that view's lifecycle; bitmap requests pass null and
     * always use the helper's context.
     */
    private fun createGlide(view: View?): RequestManager = view?.let { Glide.with(it) } ?: Glide.with(context)

    //endregion

    //region Listeners

    private class RequestSuccessListener<R> constructor(
            private val onResourceReady: (R) -> Unit) : RequestListener<R> {

        override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            onResourceReady.invoke(resource)

            // Returning false lets Glide still deliver the resource to the target.
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean {
            Timber.v(e)

            // Returning false leaves the normal failure handling to Glide's target.
            return false
        }
    }

    //endregion
}
