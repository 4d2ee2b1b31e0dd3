/*
 * Turns travel SDK places, tours and categories into display models, circular marker bitmaps and
 * map features. The category list is built lazily once from the Category enum, and filter chips,
 * marker drawing and getCategory all read it. getVisiblePlaces thins a place list by spacing and
 * tags each kept place with its category and image flags; createFeatureFromPlace turns each such
 * place into GeoJSON on a background dispatcher. Detail information joins a reactive address
 * lookup with fields read straight from the place detail. The only state is the two lazy category
 * values, so the methods can be called in any order.
 */
package com.draviria.android.exploredestination.domain.factory

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.GeocodingHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.exploredestination.domain.extension.toGeoPoint
import com.draviria.android.exploredestination.domain.tracker.ExploreDestinationEventTracker
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace
import com.draviria.android.exploredestination.ui.list.model.ExploreDestinationFilterCategory
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationMarkerCategory
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour
import com.draviria.android.exploredestination.ui.map.model.ExploreDestinationMapPlace
import com.mapbox.geojson.Feature
import com.skypicker.main.R
import com.brilabex.travel.sdk.places.model.Category
import com.brilabex.travel.sdk.places.model.DetailedPlace
import com.brilabex.travel.sdk.places.model.Place
import com.brilabex.travel.sdk.tours.model.Tour
import com.evtevia.skypicker.model.affils.Address
import com.evtevia.skypicker.utils.text.FontUtils
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.withContext
import org.joda.time.Period
import timber.log.Timber
import kotlin.math.round

class ExploreDestinationFactory constructor(
    private val context: Context,
    private val dispatchers: Dispatchers,
    private val resources: ResourcesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val eventTracker: ExploreDestinationEventTracker,
    private val geocodingHelper: GeocodingHelper,
    private val unitsHelper: UnitsHelper
) {

    companion object {
        /**
         * Multiplied by the caller's density in getVisiblePlaces to give the minimum spacing
         * between places that show images.
         */
        private const val COORDINATES_PER_PX = 48
        /**
         * Multiplied by density in getVisiblePlaces to give the minimum spacing between places
         * without images.
         */
        private const val MAX_COORDINATE_DISTANCE = 0.6
    }

    /**
     * Computed on first access and reused afterwards; its order follows Category.values() with
     * SLEEPING and every unmapped value left out.
     */
    val categories: List<ExploreDestinationMarkerCategory> by lazy { initCategories() }

    /**
     * Fallback used by getCategory for places with no categories: it shares DISCOVERING's enum
     * value and background colour but has its own label and icon.
     */
    val cityCategory by lazy {
        ExploreDestinationMarkerCategory(
            category = Category.DISCOVERING,
            name = R.string.mobile_search_place_type_city,
            iconCharacter = R.string.ic_location,
            backgroundColor = R.color.brilabex_category_discovering_background
        )
    }

    /**
     * Builds one filter entry per marker category, in the same order, giving each the same pair of
     * tag drawables and the same pair of colours.
     */
    fun getFilterCategories(): List<ExploreDestinationFilterCategory> {
        return categories.map { category ->
            ExploreDestinationFilterCategory(
                category.category,
                category.name,
                category.iconCharacter,
                R.drawable.category_tag_unselected,
                R.drawable.category_tag_selected,
                R.color.orbit_product_dark,
                R.color.orbit_white
            )
        }
    }

    /**
     * Small variant: the icon is rendered at 8dp with 4dp padding and fitted into a 24dp circle.
     */
    fun createCategoryMarkerSmall(category: ExploreDestinationMarkerCategory): Bitmap {
        return createCategoryMarker(category, false)
    }

    /**
     * Large variant: the icon is rendered at 24dp with 12dp padding and fitted into a 48dp circle.
     */
    fun createCategoryMarkerLarge(category: ExploreDestinationMarkerCategory): Bitmap {
        return createCategoryMarker(category, true)
    }

    /**
     * Renders the category's icon glyph from the icon font in the light cloud colour on the
     * category background; size and padding are converted from dp to px first.
     */
    fun createCategoryImage(category: ExploreDestinationMarkerCategory, large: Boolean): Bitmap {
        val size = resources.dpToPx(if (large) 24 else 8)
        val padding = resources.dpToPx(if (large) 12 else 4)
        return FontUtils.render(
            resources, resources.getString(category.iconCharacter), resources.iconFont, 0,
            size, resources.getColor(R.color.orbit_cloud_light), resources.getColor(category.backgroundColor), padding
        )
    }

    /**
     * Reviews text comes from a format string filled with the review count, and the price is
     * formatted with USD passed as its currency code.
     */
    fun createTour(tour: Tour): ExploreDestinationTour {
        val reviews = context.getString(R.string.mobile_destination_discovery_reviews, tour.reviewCount)
        val price = currencyHelper.formatInSelected(tour.price, "USD")
        val supplier = tour.supplier
        // The currency parameter is removed before the cmp marker is appended; for example a query
        // of currency=EUR&a=1 becomes a=1&cmp=mobile_app_android.
        val url = addMobileIdentifierToTourUrl(changeCurrencyInTourUrl(tour.url))

        return ExploreDestinationTour(tour, reviews, price, supplier, url)
    }

    /**
     * Greedy thinning: the selected place is kept first, then places with thumbnails in list
     * order, then places without thumbnails, each kept only if it is far enough from those already
     * kept. For example, with density 0.001, image places closer than 0.048 to a kept image place
     * are dropped, and image-less places closer than 0.0006 to a kept image-less place are dropped
     * too.
     */
    fun getVisiblePlaces(allPlaces: List<Place>, density: Double, selectedPlaceId: String?): List<ExploreDestinationMapPlace> {
        // A copy is used so removing the selected and kept places never changes the caller's list.
        val places = ArrayList<Place>(allPlaces)
        val visibleWithImages = ArrayList<Place>()
        val visibleWithoutImages = ArrayList<Place>()

        val maxImageCoordinateDistance = COORDINATES_PER_PX * density     // Maximum distance (in coordinates) between two visible places with images
        val maxAnyCoordinateDistance = MAX_COORDINATE_DISTANCE * density  // Maximum distance (in coordinates) between two visible places without images

        // Add selected place to the visible ones
        if (selectedPlaceId != null) {
            // The selected place is kept even if it has no thumbnail or sits close to others, and
            // it is checked first, so every later place must keep its distance from it.
            places.find { it.id == selectedPlaceId }?.let { place ->
                visibleWithImages.add(place)
                // Removing it here stops the loop below from comparing the place with itself and
                // adding it a second time.
                places.remove(place)
            }
        }

        // Filter places with images that keep some minimum distance between each other
        place@ for (place in places) {
            // Places without a thumbnail are left for the second pass.
            if (place.thumbnailUrl == null)
                continue

            val location = place.location

            for (visiblePlace in visibleWithImages)
                // Any kept place nearer than the image spacing rejects this one; the labelled
                // continue moves straight to the next candidate.
                if (visiblePlace.location.distanceTo(location) < maxImageCoordinateDistance)
                    continue@place

            visibleWithImages.add(place)
        }

        // Removes every place kept in the first pass, so the second pass only sees places without
        // thumbnails and image places that were too close to others.
        places.removeAll(visibleWithImages)

        // Filter places without images that keep some minimum distance between each other and
        // also from any other visible place
        place@ for (place in places) {

            val location = place.location

            for (visiblePlace in visibleWithImages)
                // The wider image spacing is used against kept image places, so no place can crowd
                // a large marker.
                if (visiblePlace.location.distanceTo(location) < maxImageCoordinateDistance)
                    continue@place

            for (visiblePlace in visibleWithoutImages)
                // Among image-less places only the smaller spacing applies.
                if (visiblePlace.location.distanceTo(location) < maxAnyCoordinateDistance)
                    continue@place

            visibleWithoutImages.add(place)
        }

        val placesWithMetadata = ArrayList<ExploreDestinationMapPlace>()

        // Image places come first in the result; the selected place, if found, is the first
        // element and is the only one marked selected.
        placesWithMetadata.addAll(visibleWithImages.map { createExploreDestinationMapPlace(it, true, selectedPlaceId) })
        // Null is passed as the selected id because the selected place can only be in the first
        // group.
        placesWithMetadata.addAll(visibleWithoutImages.map { createExploreDestinationMapPlace(it, false, null) })

        return placesWithMetadata
    }

    /**
     * Only the place's first category decides the marker; if no entry in categories matches it,
     * such as SLEEPING, first throws NoSuchElementException.
     */
    fun getCategory(place: Place): ExploreDestinationMarkerCategory {
        return if (place.categories.isEmpty()) {
            cityCategory
        } else {
            categories.first { place.categories.first() == it.category }
        }
    }

    /**
     * The list model carries the enum name of the category and its localized label, and the rating
     * converted to Double.
     */
    fun createExploreDestinationListPlace(place: Place): ExploreDestinationListPlace {
        val category = getCategory(place)
        return ExploreDestinationListPlace(
            place.id, place.name, place.thumbnailUrl, place.categories.toSet(),
            category.category.name, resources.getString(category.name), place.rating.toDouble()
        )
    }

    /**
     * Builds a GeoJSON Point feature as text and parses it with Feature.fromJson, all on the
     * default dispatcher; the place id is written both as the feature id and as a property.
     */
    suspend fun createFeatureFromPlace(place: ExploreDestinationMapPlace): Feature {
        return withContext(dispatchers.default) {
            with(place) {
                val geoJson = String.format(
                    "{" +
                            "\"type\": \"Feature\"," +
                            "\"id\": \"%s\"," +
                            "\"properties\": {" +
                            "\"id\": \"%s\"," +
                            "\"image\": \"%s\"," +
                            "\"hasImage\": %b," +
                            "\"selected\": %b," +
                            "\"color\": \"%s\"," +
                            "\"isLarge\": %b," +
                            "\"selectedSize\": %s" +
                            "},\"geometry\": {\"type\": \"Point\",\"coordinates\": [%s, %s]}" +
                            "}",
                    place.place.id, place.place.id, markerImageName, hasImage, isSelected,
                    String.format("#%06X", 0xFFFFFF and resources.getColor(mainCategory.backgroundColor)),
                    isLarge, glowSize.toString(), this.place.location.lng.toString(), this.place.location.lat.toString()
                )
                return@withContext Feature.fromJson(geoJson)
            }
        }
    }

    /**
     * Draws the place photo cropped to a circle inside a ring of the category colour; the input
     * bitmap is not recycled here, only the intermediates are.
     */
    fun createMarkerWithImage(category: ExploreDestinationMarkerCategory, bitmap: Bitmap, large: Boolean): Bitmap {
        val bitmapSize = resources.dpToPx(if (large) 48 else 24) // the inner image should always be bitmapSize - 8

        // The photo circle is 8dp smaller than the marker, which leaves a 4dp coloured ring on
        // each side.
        val imageSize = (bitmapSize - resources.dpToPx(8)).toFloat()
        val radius = imageSize / 2f

        // Scaling by the shorter side makes the image cover the whole circle; for example a
        // 200x100 bitmap with an 80px circle scales by 0.8 to 160x80.
        val scaleFactor = imageSize / minOf(bitmap.width, bitmap.height).toFloat()
        val scaledImage = Bitmap.createScaledBitmap(
            bitmap,
            Math.round(bitmap.width * scaleFactor),
            Math.round(bitmap.height * scaleFactor),
            true
        )

        // For the longer side the offset is negative, which centres the crop; in the 160x80
        // example the left offset is -40 and the top offset is 0.
        val imageLeftOffset = (imageSize - scaledImage.width) / 2
        val imageTopOffset = (imageSize - scaledImage.height) / 2

        val keepShape = Bitmap.createBitmap(
            round(imageSize).toInt(),
            round(imageSize).toInt(),
            Bitmap.Config.ARGB_8888
        )

        val color = resources.getColor(category.backgroundColor)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = color

        val canvas = Canvas(keepShape)
        canvas.drawCircle(radius, radius, radius, paint)

        // SRC_IN keeps image pixels only where the circle just drawn is opaque, which gives the
        // circular crop; the circle must be drawn before this mode is set.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(scaledImage, imageLeftOffset, imageTopOffset, paint)

        val circleRadius = bitmapSize / 2f
        // Centres the cropped photo in the larger circle; the left and top offsets are equal
        // because both bitmaps are square.
        val circleLeftOffset = (bitmapSize - imageSize) / 2f
        val circleTopOffset = (bitmapSize - imageSize) / 2f

        // The scaled copy is no longer needed once drawn into keepShape.
        scaledImage.recycle()

        val categoryCircle = Bitmap.createBitmap(
            round(bitmapSize).toInt(),
            round(bitmapSize).toInt(),
            Bitmap.Config.ARGB_8888
        )

        val paint2 = Paint()
        paint2.isAntiAlias = true
        paint2.color = color

        val canvas2 = Canvas(categoryCircle)
        canvas2.drawCircle(circleRadius, circleRadius, circleRadius, paint2)
        // Drawn with no paint, so the cropped photo is simply layered over the coloured disc.
        canvas2.drawBitmap(keepShape, circleLeftOffset, circleTopOffset, null)

        // keepShape has been copied into categoryCircle and is not returned, so it is recycled.
        keepShape.recycle()
        return categoryCircle
    }

    /**
     * If the address lookup fails or ends with no value, the list is built without an address.
     * Maybe.flatMapSingle signals NoSuchElementException on an empty source, and onErrorReturn
     * catches both cases.
     */
    fun createPlaceDetailInformation(place: DetailedPlace): Single<List<ExploreDestinationInformation>> {
        return createAddressInformation(geocodingHelper, place)
            .flatMapSingle { Single.just(createInformationList(unitsHelper, place, it)) }
            .onErrorReturn { createInformationList(unitsHelper, place, null) }
    }

    /**
     * isLarge needs a real thumbnail as well, so a selected place without a thumbnail has hasImage
     * true but isLarge false.
     */
    private fun createExploreDestinationMapPlace(place: Place, hasImage: Boolean, selectedPlaceId: String?):
            ExploreDestinationMapPlace {
        return ExploreDestinationMapPlace(
            place = place,
            mainCategory = getCategory(place),
            hasImage = hasImage,
            isLarge = hasImage && place.thumbnailUrl != null,
            isSelected = selectedPlaceId == place.id
        )
    }

    private fun createCategoryMarker(category: ExploreDestinationMarkerCategory, large: Boolean): Bitmap {
        return convertCategoryToCircle(category, createCategoryImage(category, large), large)
    }

    /**
     * Unlike createMarkerWithImage, scaling uses the longer side, so the whole icon fits inside
     * the circle; it is centred and clipped to the circle with SRC_IN.
     */
    private fun convertCategoryToCircle(category: ExploreDestinationMarkerCategory, image: Bitmap, large: Boolean): Bitmap {
        val maxSize = resources.dpToPx(if (large) 48 else 24)
        val radius = maxSize / 2f

        val scaleFactor = maxSize / maxOf(image.width, image.height).toFloat()
        val scaledImage = Bitmap.createScaledBitmap(
            image,
            Math.round(image.width * scaleFactor),
            Math.round(image.height * scaleFactor),
            true
        )

        val leftOffset = (maxSize - scaledImage.width) / 2f
        val topOffset = (maxSize - scaledImage.height) / 2f

        val keepShape = Bitmap.createBitmap(
            round(maxSize).toInt(),
            round(maxSize).toInt(),
            Bitmap.Config.ARGB_8888
        )

        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = resources.getColor(category.backgroundColor)

        val canvas = Canvas(keepShape)
        canvas.drawCircle(radius, radius, radius, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(scaledImage, leftOffset, topOffset, paint)

        // Only the scaled copy is recycled; the rendered icon passed in is not recycled here.
        scaledImage.recycle()

        return keepShape
    }

    /**
     * SLEEPING is removed before mapping, and any other enum value without a branch below maps to
     * null and is dropped by mapNotNull.
     */
    private fun initCategories(): List<ExploreDestinationMarkerCategory> {
        return Category.values()
            .filter { it != Category.SLEEPING }
            .mapNotNull { createCategoryByBrilabexCategory(it) }
    }

    /**
     * Each branch pairs an SDK category with its label, icon glyph and background colour
     * resources; values with no branch return null.
     */
    private fun createCategoryByBrilabexCategory(category: Category): ExploreDestinationMarkerCategory? {
        return when (category) {
            Category.DISCOVERING -> ExploreDestinationMarkerCategory(
                category = category,
                name = R.string.mobile_destination_discovery_category_discovering,
                iconCharacter = R.string.ic_compass,
                backgroundColor = R.color.brilabex_category_discovering_background
            )
            Category.EATING -> ExploreDestinationMarkerCategory(
                category = category,
                name = R.string.mobile_destination_discovery_category_eating,
                iconCharacter = R.string.ic_restaurant,
                backgroundColor = R.color.brilabex_category_eating_background
            )
            Category.GOING_OUT -> ExploreDestinationMarkerCategory(
                category = category,
                name = R.string.mobile_destination_discovery_category_going_out,
                iconCharacter = R.string.ic_cocktail,
                backgroundColor = R.color.brilabex_category_going_out_background
            )
            Category.HIKING -> ExploreDestinationMarkerCategory(
                category = category,
                name = R.string.mobile_destination_discovery_category_hiking,
                iconCharacter = R.string.ic_walk,
                backgroundColor = R.color.brilabex_category_hiking_background
            )
            Category.PLAYING -> ExploreDestinationMarkerCategory(
                category = category,
                name = R.string.mobile_destination_discovery_category_playing,
                iconCharacter = R.string.ic_playground,
                backgroundColor = R.color.brilabex_category_playing_background
            )
            Category.RELAXING -> ExploreDestinationMarkerCategory(
                category = category,
                name = R.string.mobile_destination_discovery_category_relaxing,
                iconCharacter = R.string.ic_relax,
                backgroundColor = R.color.brilabex_category_relaxing_background
            )
            Category.SHOPPING -> ExploreDestinationMarkerCategory(
                category = category,
                name = R.string.mobile_destination_discovery_category_shopping,
                iconCharacter = R.string.ic_shopping,
                backgroundColor = R.color.brilabex_category_shopping_background
            )
            Category.SIGHTSEEING -> ExploreDestinationMarkerCategory(
                category = category,
                name = R.string.mobile_destination_discovery_category_sightseeing,
                iconCharacter = R.string.ic_sightseeing,
                backgroundColor = R.color.brilabex_category_sightseeing_background
            )
            Category.DOING_SPORTS -> ExploreDestinationMarkerCategory(
                category = category,
                name = R.string.mobile_destination_discovery_category_doing_sports,
                iconCharacter = R.string.ic_sports,
                backgroundColor = R.color.brilabex_category_doing_sports_background
            )
            Category.TRAVELING -> ExploreDestinationMarkerCategory(
                category = category,
                name = R.string.mobile_destination_discovery_category_traveling,
                iconCharacter = R.string.ic_bus,
                backgroundColor = R.color.brilabex_category_traveling_background
            )
            else -> null
        }
    }

    /**
     * Rebuilds the query without currency parameters. queryParameterNames is a set and
     * getQueryParameter returns the first value, so a repeated parameter keeps only its first
     * value; parameter order follows the set's iteration.
     */
    private fun changeCurrencyInTourUrl(url: String): String {
        val uri = Uri.parse(url)
        val uriBuilder = Uri.parse(url).buildUpon().clearQuery()
        uri.queryParameterNames
            .filter { it != "currency" }
            .forEach { uriBuilder.appendQueryParameter(it, uri.getQueryParameter(it)) }
        return uriBuilder.build().toString()
    }

    /**
     * Appends rather than replaces, so a url that already has cmp ends up with two of them.
     */
    private fun addMobileIdentifierToTourUrl(url: String): String {
        val uri = Uri.parse(url)
        val uriBuilder = uri.buildUpon()
        uriBuilder.appendQueryParameter("cmp", "mobile_app_android")
        return uriBuilder.build().toString()
    }

    /**
     * Fixed display order: address, phone, email, duration, admission, opening hours; missing
     * entries are skipped.
     */
    private fun createInformationList(unitsHelper: UnitsHelper, place: DetailedPlace, information:
    ExploreDestinationInformation?): List<ExploreDestinationInformation> {
        return listOfNotNull(
            information,
            createPhoneInformation(place),
            createEmailInformation(place),
            createDurationInformation(unitsHelper, place),
            createAdmissionInformation(place),
            createOpeningHoursInformation(place)
        )
    }

    /**
     * An address longer than 10 characters is used as is; otherwise the position is
     * reverse-geocoded.
     */
    private fun createAddressInformation(geocodingHelper: GeocodingHelper, place: DetailedPlace):
            Maybe<ExploreDestinationInformation> {
        val detail = place.detail

        val address = detail.address
        if (address != null && address.length > 10)
            return Maybe.just(ExploreDestinationInformation(
                titleResource = R.string.mobile_destination_discovery_poi_detail_address,
                iconResource = R.string.ic_map,
                description = address,
                clickType = ExploreDestinationInformation.ClickType.AddressClickType(place.location.toGeoPoint(), place.name)
            ))

        // Errors are logged and tracked and then passed on, since doOnError does not consume them;
        // firstElement takes the first result, or completes empty if there is none.
        return geocodingHelper.geocodePositionToAddress(place.location.toGeoPoint())
            .doOnError {
                Timber.e(it, "createAddressInformation(): Missing location info")
                eventTracker.onDestinationErrorMissingLocationInfo(place.id)
            }
            .map { ExploreDestinationInformation(
                titleResource = R.string.mobile_destination_discovery_poi_detail_address,
                iconResource = R.string.ic_map,
                description = Address(it).address,
                clickType = ExploreDestinationInformation.ClickType.AddressClickType(place.location.toGeoPoint(), place.name)
            ) }
            .firstElement()
    }

    /**
     * Any non-null phone is shown, even a blank one, whereas email also needs non-blank text.
     */
    private fun createPhoneInformation(place: DetailedPlace): ExploreDestinationInformation? {
        return place.detail.phone?.let {
            ExploreDestinationInformation(
                titleResource = R.string.mobile_destination_discovery_poi_detail_phone,
                iconResource = R.string.ic_phone,
                description = it,
                clickType = ExploreDestinationInformation.ClickType.PhoneClickType(it)
            )
        }
    }

    private fun createEmailInformation(place: DetailedPlace): ExploreDestinationInformation? {
        val email = place.detail.email
        if (email != null && email.isNotBlank()) {
            return ExploreDestinationInformation(
                titleResource = R.string.mobile_destination_discovery_poi_detail_email,
                iconResource = R.string.ic_email,
                description = email,
                clickType = ExploreDestinationInformation.ClickType.EmailClickType(email)
            )
        }
        return null
    }

    /**
     * Duration is in seconds and is normalized into larger fields before formatting; for example
     * 5400 becomes 1 hour 30 minutes. This entry has no click type.
     */
    private fun createDurationInformation(unitsHelper: UnitsHelper, place: DetailedPlace): ExploreDestinationInformation? {
        place.duration?.let {
            return ExploreDestinationInformation(
                titleResource = R.string.mobile_destination_discovery_poi_detail_duration,
                iconResource = R.string.ic_timelapse,
                description = unitsHelper.formatPeriod(Period.seconds(it).normalizedStandard())
            )
        }
        return null
    }

    private fun createAdmissionInformation(place: DetailedPlace): ExploreDestinationInformation? {
        return place.detail.admission?.let { ExploreDestinationInformation(
            titleResource = R.string.mobile_destination_discovery_poi_detail_admission,
            iconResource = R.string.ic_money,
            description = it
        ) }
    }

    private fun createOpeningHoursInformation(place: DetailedPlace): ExploreDestinationInformation? {
        // The opening-hours note takes precedence; the raw value is shown only when the note is
        // null.
        val openingHours = place.detail.openingHoursNote ?: place.detail.openingHoursRaw
        return openingHours?.let { ExploreDestinationInformation(
            titleResource = R.string.mobile_destination_discovery_poi_detail_opening_hours,
            iconResource = R.string.ic_clock,
            description = it
        ) }
    }
}
