package com.draviria.android.exploredestination.domain.helper

import android.content.Context

import com.draviria.android.architecture.helper.Helper
import com.brilabex.travel.sdk.Sdk
import com.brilabex.travel.sdk.places.model.DetailedPlace
import com.brilabex.travel.sdk.places.model.media.Medium

import timber.log.Timber

/**
 * Holds the travel-guide SDK. It is built for the app's current language, so a restart (e.g. after the language
 * changed) builds it again through initializeSdk().
 */
class BrilabexHelper(
    private val context: Context
) : Helper() {

    private var sdk: Sdk? = null

    fun initializeSdk() {
        val languageCode = context.resources.configuration.locales[0].language
        Timber.d("initializeSdk(): languageCode: %s", languageCode)
        sdk = Sdk(context.applicationContext, languageCode)
    }

    fun getSDK(): Sdk = sdk ?: run {
        initializeSdk()
        sdk!!
    }

    companion object {

        private const val SIZE_TOKEN = "{size}"
        private const val THUMBNAIL_SIZE = "150x150"
        private const val GALLERY_SIZE = "1280x1280"

        fun createThumbnailUrl(medium: Medium): String = medium.urlTemplate.replace(SIZE_TOKEN, THUMBNAIL_SIZE)

        fun createGalleryImageUrl(medium: Medium): String = medium.urlTemplate.replace(SIZE_TOKEN, GALLERY_SIZE)

        /**
         * The place's landscape medium as a thumbnail, else the thumbnail the guide gives the place; null when it has
         * neither.
         */
        fun getDestinationMainImageUrl(place: DetailedPlace): String? =
            place.detail.mediumLandscape?.let(::createThumbnailUrl) ?: place.thumbnailUrl
    }
}
