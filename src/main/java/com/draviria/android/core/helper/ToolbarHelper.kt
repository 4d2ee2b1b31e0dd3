/*
 * Owns the single Toolbar of an AppCompatActivity. Assigning toolbar styles it, installs it as the
 * support action bar and shows a tinted back arrow. After that, callers set titles, toggle the
 * back button and scale elevation with a scroll offset. Methods that reach the toolbar through
 * toolbar?. do nothing until it is assigned, so assign it first.
 */
package com.draviria.android.core.helper

import android.graphics.Point
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.draviria.android.architecture.helper.Helper
import com.skypicker.main.R
import com.evtevia.skypicker.utils.LayoutUtils

import timber.log.Timber

class ToolbarHelper(
        private val activity: AppCompatActivity,
        private val resources: ResourcesHelper) : Helper() {

    var toolbar: Toolbar? = null
        set(value) {
            if (value == null) {
                Timber.e("setToolbar(): toolbar should not be null")

                // A null assignment is logged and ignored, and any earlier toolbar is kept.
                return
            }

            // A second toolbar is logged as an error but still replaces the first.
            if (field != null) {
                Timber.e("setToolbar(): there should be only one ToolbarFragment in ToolbarActivity")
            }

            field = value

            setElevation(maxElevation)

            value.setTitleTextAppearance(activity, R.style.Text_Title_Toolbar)

            // This must come before showBackButton, which works on activity.supportActionBar
            // rather than on the toolbar field.
            activity.setSupportActionBar(value)
            showBackButton()
        }

    /**
     * Full elevation in pixels, read from a dimension resource. The setter and setElevationToMax
     * apply it, and setElevationByOffset scales it down.
     */
    private var maxElevation = resources.getDimensionPixelSize(R.dimen.toolbar_elevation).toFloat()

    fun setElevation(value: Float) {
        toolbar?.elevation = value
    }

    //region Utils

    private fun getActionBar(): ActionBar? = activity.supportActionBar

    //endregion

    //region Field accessors

    @ColorInt
    private fun getDefaultIconColor(): Int = resources.getColor(R.color.toolbar_icon_color)

    @ColorInt
    private fun getDefaultTitleColor(): Int = resources.getStyledColor(R.style.Text_Title_Toolbar, android.R.attr.textColor)

    //endregion

    fun showBackButton() {
        Timber.d("showBackButton()")

        getActionBar()?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        getActionBar()?.setDisplayHomeAsUpEnabled(true)

        toolbar?.let {
            LayoutUtils.colorizeToolbarNavigationIcon(it, getDefaultIconColor())
        }
    }

    fun hideBackButton() {
        Timber.d("hideBackButton()")
        getActionBar()?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Java callers get an overload without a color only for this resource-based variant.
     */
    @JvmOverloads
    fun setTitle(@StringRes titleRes: Int, @ColorInt color: Int = getDefaultTitleColor()) {
        setTitle(resources.getString(titleRes), color)
    }

    fun setTitle(title: CharSequence, @ColorInt color: Int = getDefaultTitleColor()) {
        toolbar?.apply {
            setTitle(title)
            setTitleTextAppearance(context, R.style.Text_Title_Toolbar)
            // The color is set after the text appearance so that it overrides the appearance's own
            // color.
            setTitleTextColor(color)

            fixToolbarFont(this)
        }
    }

    fun setElevationToMax() {
        setElevation(maxElevation)
    }

    fun setElevationByOffset(offset: Int) {
        val size = Point()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getSize(size)

        // Elevation ramps linearly over the first tenth of the display height. With a 2000 px tall
        // display, triggerAt is 200, offset 100 gives factor 0.5 and half of maxElevation, and
        // offset 200 or more stays at maxElevation.
        val triggerAt = size.y * 0.1f
        val factor = minOf(offset / triggerAt, 1f)

        val elevation = maxElevation * factor
        setElevation(elevation)
    }

    /**
     * Applies the medium font to each direct TextView child, which includes the title view the
     * toolbar creates.
     */
    private fun fixToolbarFont(toolbar: Toolbar) {
        val count = toolbar.childCount
        for (index in 0 until count) {
            val view = toolbar.getChildAt(index)

            if (view is TextView) {
                view.typeface = resources.mediumFont
            }
        }
    }
}
