/*
 * Wraps Android Resources, the asset manager and a kept DisplayMetrics to give typed lookups, unit
 * conversion and screen queries. String lookups catch Resources.NotFoundException, log it through
 * failedToFindStringResource and return an empty string. Most other lookups let that exception
 * propagate. Display values come from the displayMetrics passed in, which updateDisplayMetrics
 * rewrites in place so width and height follow orientation; dp conversions scale by its density.
 */
package com.draviria.android.core.helper

import android.content.Context
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.draviria.android.architecture.helper.Helper
import com.skypicker.main.R
import timber.log.Timber
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Wrapper for resources.
 */
class ResourcesHelper(private val context: Context, private val resources: Resources, private val assets: AssetManager,
        private val displayMetrics: DisplayMetrics) : Helper() {

    private val defaultFont = Typeface.DEFAULT
    /**
     * Each font is loaded on first access, cached for the life of this helper, and replaced by
     * defaultFont when ResourcesCompat.getFont returns null.
     */
    val bookFont: Typeface by lazy { ResourcesCompat.getFont(context, R.font.circular_pro_book) ?: defaultFont }
    val mediumFont: Typeface by lazy { ResourcesCompat.getFont(context, R.font.circular_pro_medium) ?: defaultFont }
    val boldFont: Typeface by lazy { ResourcesCompat.getFont(context, R.font.circular_pro_bold) ?: defaultFont }
    val iconFont: Typeface by lazy { ResourcesCompat.getFont(context, R.font.orbit_icons) ?: defaultFont }

    /**
     * Each argument id is resolved through getString, so a missing argument becomes "" rather than
     * failing. Only a missing template reaches the catch, and then the whole result is "".
     */
    fun getStringTemplate(@StringRes templateId: Int, @StringRes vararg argumentResourceIds: Int): String {
        return try {
            val arguments = argumentResourceIds.map { getString(it) }.toTypedArray()
            resources.getString(templateId, *arguments)
        } catch (e: Resources.NotFoundException) {
            failedToFindStringResource(templateId)
        }
    }

    fun getDefaultFont() = defaultFont

    val density: Float
        get() = displayMetrics.density

    val xdpi: Float
        get() = displayMetrics.xdpi

    val ydpi: Float
        get() = displayMetrics.ydpi

    val widthPixels: Int
        get() = displayMetrics.widthPixels

    val heightPixels: Int
        get() = displayMetrics.heightPixels

    val fontScale: Float
        get() = resources.configuration.fontScale

    val orientation: Int
        get() = resources.configuration.orientation

    val isPortrait: Boolean
        get() = orientation == Configuration.ORIENTATION_PORTRAIT

    val isDualPane: Boolean
        get() = resources.getBoolean(R.bool.is_dual_pane)

    val isRightToLeft: Boolean
        get() = resources.getBoolean(R.bool.is_right_to_left)

    val screenLayout: Int
        get() = resources.configuration.screenLayout

    /**
     * Masking with SCREENLAYOUT_SIZE_MASK keeps only the size bits, so other flags in screenLayout
     * don't affect the result. An xlarge screen gives false here and true only in
     * isXLargeScreenLayout.
     */
    val isLargeScreenLayout: Boolean
        get() = (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE

    val isXLargeScreenLayout: Boolean
        get() = (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE

    val screenWidthDp: Int
        get() = resources.configuration.screenWidthDp

    val screenHeightDp: Int
        get() = resources.configuration.screenHeightDp

    /**
     * Physical width and height in inches are pixels over dpi, combined by Pythagoras. For
     * example, 1080x1920 px at 420 dpi each way gives about 2.57 and 4.57 inches, a diagonal of
     * about 5.25.
     */
    val screenDiagonalInch: Double
        get() = Math.hypot((widthPixels / xdpi).toDouble(), (heightPixels / ydpi).toDouble())

    /**
     * A screen whose shorter side is at least 600 dp.
     */
    fun isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    val locale: Locale
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0] // Take first locale only, which has highest priority.
        } else {
            resources.configuration.locale
        }

    /**
     * Dual-pane layouts fade, while single pane slides from the right; getDefaultAnimationOut
     * mirrors this choice.
     */
    fun getDefaultAnimationIn(): Int = if (isDualPane) R.anim.fade_in else R.anim.slide_in_right

    fun getDefaultAnimationOut(): Int = if (isDualPane) R.anim.fade_out else R.anim.slide_out_right

    fun getString(resourceId: Int): String {
        return try {
            resources.getString(resourceId)
        } catch (e: Resources.NotFoundException) {
            failedToFindStringResource(resourceId)
        }
    }

    /**
     * Unlike getString, a missing resource is not logged here, and the caller's default is
     * returned instead of "".
     */
    fun getStringOrDefault(@StringRes resourceId: Int, default: String): String {
        return try {
            resources.getString(resourceId)
        } catch (e: Resources.NotFoundException) {
            default
        }
    }

    fun getString(resourceId: Int, formatArgument: Any?): String {
        return try {
            resources.getString(resourceId, formatArgument)
        } catch (e: Resources.NotFoundException) {
            failedToFindStringResource(resourceId)
        }
    }

    fun getString(resourceId: Int, firstFormatArgument: Any?, secondFormatArgument: Any?): String {
        return try {
            resources.getString(resourceId, firstFormatArgument, secondFormatArgument)
        } catch (e: Resources.NotFoundException) {
            failedToFindStringResource(resourceId)
        }
    }

    fun getString(resourceId: Int, firstFormatArgument: Any?, secondFormatArgument: Any?,
            thirdFormatArgument: Any?): String {
        return try {
            resources.getString(resourceId, firstFormatArgument, secondFormatArgument, thirdFormatArgument)
        } catch (e: Resources.NotFoundException) {
            failedToFindStringResource(resourceId)
        }
    }

    fun getString(resourceId: Int, firstFormatArgument: Any?, secondFormatArgument: Any?,
            thirdFormatArgument: Any?, fourthFormatArgument: Any?): String {
        return try {
            resources.getString(resourceId, firstFormatArgument, secondFormatArgument, thirdFormatArgument,
                    fourthFormatArgument)
        } catch (e: Resources.NotFoundException) {
            failedToFindStringResource(resourceId)
        }
    }

    /**
     * There is no catch here, so a missing id throws Resources.NotFoundException to the caller;
     * the same holds for getBoolean, getInteger and the dimension getters.
     */
    fun getStringArray(resourceId: Int): Array<String> {
        return resources.getStringArray(resourceId)
    }

    fun getBoolean(resourceId: Int): Boolean {
        return resources.getBoolean(resourceId)
    }

    fun getInteger(resourceId: Int): Int {
        return resources.getInteger(resourceId)
    }

    fun getColor(resourceId: Int): Int {
        return ContextCompat.getColor(context, resourceId)
    }

    /**
     * alpha is a percentage of the resource color's own alpha. For example, 50 on an opaque color
     * gives 50 / 100 * 255 = 127.5, rounded to 128. The RGB channels are kept unchanged.
     */
    fun getColorWithAlpha(resourceId: Int, alpha: Int): Int {
        val rgb = getColor(resourceId)
        return Color.argb((alpha.toFloat() / 100 * Color.alpha(rgb)).roundToInt(), Color.red(rgb), Color.green(rgb),
                Color.blue(rgb))
    }

    fun getColorStateList(resourceId: Int): ColorStateList? {
        return ContextCompat.getColorStateList(context, resourceId)
    }

    fun getDrawable(resourceId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resourceId)
    }

    fun getDimension(resourceId: Int): Float {
        return resources.getDimension(resourceId)
    }

    fun getDimensionPixelSize(resourceId: Int): Int {
        return resources.getDimensionPixelSize(resourceId)
    }

    fun getDimensionPixelOffset(resourceId: Int): Int {
        return resources.getDimensionPixelOffset(resourceId)
    }

    /**
     * getDimension returns pixels, so dividing by density gives dp back. For example, 24 dp at
     * density 3 is 72 px, and 72 / 3 is 24.
     */
    fun getDimensionInDip(resourceId: Int): Float {
        return resources.getDimension(resourceId) / density
    }

    fun getAnimation(resourceId: Int): Animation {
        return AnimationUtils.loadAnimation(context, resourceId)
    }

    /**
     * The one-element attribute array puts the requested attribute at index 0, and Color.BLACK is
     * returned when the style does not set it. recycle() must come after the read, because the
     * TypedArray cannot be used afterwards.
     */
    fun getStyledColor(@StyleRes styleResourceId: Int, @AttrRes attributeResourceId: Int): Int {
        val attrs = context.obtainStyledAttributes(styleResourceId, intArrayOf(attributeResourceId))
        val color = attrs.getColor(0, Color.BLACK)
        attrs.recycle()

        return color
    }

    /**
     * The caller owns the returned stream and must close it; a missing asset throws IOException.
     */
    @Throws(IOException::class)
    fun openFile(fileName: String): InputStream {
        return assets.open(fileName)
    }

    /**
     * use closes the stream even if decoding throws. Any exception, including a missing file, is
     * logged and turned into null, and decodeStream itself returns null for data it cannot decode.
     */
    fun getBitmap(fileName: String): Bitmap? {
        return try {
            openFile(fileName).use { imageStream -> BitmapFactory.decodeStream(imageStream) }
        } catch (e: Exception) {
            Timber.e(e, "getBitmap(): failed to load assets bitmap")
            null
        }
    }

    /**
     * decodeResource returns null for a resource that is not a decodable image, and thrown
     * exceptions are also turned into null.
     */
    fun getBitmap(resourceId: Int): Bitmap? {
        return try {
            BitmapFactory.decodeResource(resources, resourceId)
        } catch (e: Exception) {
            Timber.e(e, "getBitmap(): failed to load assets bitmap")
            null
        }
    }

    fun getBitmapDrawable(bitmap: Bitmap): BitmapDrawable {
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * At density 2.75, 16 dp becomes 44 px. The Int and Long overloads below widen to Float and
     * use the same math.
     */
    fun dpToPx(dp: Float): Float {
        return dp * density
    }

    fun dpToPx(dp: Int): Float {
        return dpToPx(dp.toFloat())
    }

    fun dpToPxRounded(dp: Float): Int {
        return (dp * density).roundToInt()
    }

    fun dpToPxRounded(dp: Int): Int {
        return dpToPxRounded(dp.toFloat())
    }

    fun dpToPxRounded(dp: Long): Int {
        return dpToPxRounded(dp.toFloat())
    }

    /**
     * Inverse of dpToPxRounded: 45 px at density 2.75 is 16.36, which rounds to 16 dp.
     */
    fun pxToDpRounded(px: Int): Int {
        return (px / density).roundToInt()
    }

    // Swaps width and height of the kept display metrics to match the current screen orientation.
    fun updateDisplayMetrics() {
        // Width and height are read from the live system metrics but written into the kept
        // displayMetrics; density and dpi are left as they were.
        val systemDisplayMetrics = resources.displayMetrics
        val max = max(systemDisplayMetrics.widthPixels, systemDisplayMetrics.heightPixels)
        val min = min(systemDisplayMetrics.widthPixels, systemDisplayMetrics.heightPixels)

        // For example, a 1080x2340 screen in landscape leaves the kept metrics 2340 wide and 1080
        // high. An undefined orientation leaves them unchanged.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                displayMetrics.widthPixels = max
                displayMetrics.heightPixels = min
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                displayMetrics.widthPixels = min
                displayMetrics.heightPixels = max
            }
            else -> Timber.d("Unable to correct display metrics screen orientation.")
        }
    }

    /**
     * Callers receive "" instead of an exception, so a missing string shows up as blank text plus
     * this log entry.
     */
    private fun failedToFindStringResource(resourceId: Int): String {
        Timber.e("failedToFindStringResource(): resourceId: %d", resourceId)

        return ""
    }
}
