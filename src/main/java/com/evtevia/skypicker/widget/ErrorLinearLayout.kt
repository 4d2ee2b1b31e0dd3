/*
 * Wraps a LinearLayout around form content and appends one message TextView whose color and
 * visibility follow two flags, error and duplicate. Construction pulls ResourcesHelper from Koin
 * and reads the XML attributes, skipping both in edit mode. onFinishInflate then styles the
 * message and adds it after the inflated children. The flags also add custom drawable states, so
 * state selectors react to them. The message is visible only while a flag is set and its text is
 * not blank.
 */
package com.evtevia.skypicker.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.R.styleable
import com.evtevia.skypicker.extension.setVisible
import org.koin.core.component.KoinComponent
import timber.log.Timber

@SuppressLint("Recycle")
class ErrorLinearLayout @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Created lazily so the setters called from init can already write to it before
     * onFinishInflate attaches it.
     */
    private val errorMessage: TextView by lazy { TextView(context) }
    private lateinit var resourcesHelper: ResourcesHelper
    private var isInErrorState = false
    private var isInDuplicateState = false
    private var errorStyle = R.style.OrbitText_Book_Small
    private var errorMarginStart = 0
    private var errorMarginEnd = 0
    private var errorMarginTop = 0
    private var errorMarginBottom = 0
    private var forceBookFont: Boolean = false

    var errorText: String = ""
        set(value) {
            field = value
            errorMessage.text = value
            // Setting text alone never shows the message; one of the flags must also be on.
            errorMessage.setVisible(shouldDisplayMessage && value.isNotBlank())
            requestLayout()
            invalidate()
        }

    fun setInDuplicateState(value: Boolean) {
        if (isInDuplicateState != value) {
            isInDuplicateState = value
            // Drawable state is rebuilt only when the flag actually changes, while color and
            // visibility below are recomputed on every call.
            refreshDrawableState()
        }
        errorMessage.setTextColor(AppCompatResources.getColorStateList(context, colorByState))
        errorMessage.setVisible(shouldDisplayMessage && errorMessage.text.isNotBlank())
    }

    fun setInErrorState(value: Boolean) {
        if (isInErrorState != value) {
            isInErrorState = value
            refreshDrawableState()
        }
        errorMessage.setTextColor(AppCompatResources.getColorStateList(context, colorByState))
        errorMessage.setVisible(shouldDisplayMessage && errorMessage.text.isNotBlank())
    }

    private val shouldDisplayMessage: Boolean
        get() = isInDuplicateState || isInErrorState

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves two extra slots, one for each custom state that may be merged in.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isInErrorState)
            mergeDrawableStates(drawableState, ERROR_STATE_SET)
        if (isInDuplicateState)
            mergeDrawableStates(drawableState, DUPLICATE_STATE_SET)
        return drawableState
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        Timber.d("onFinishInflate() isErrorState: %s", isInErrorState)
        errorMessage.apply {
            text = errorText
            if (forceBookFont)
                // forceBookFont can only be true after loadAttributes ran, and that runs only
                // after resourcesHelper was assigned, so the lateinit is never read uninitialized
                // here.
                typeface = resourcesHelper.bookFont
            setTextAppearance(context, errorStyle)
            setTextColor(
                AppCompatResources.getColorStateList(context, colorByState)
            )
            // Existing LinearLayout params are kept if present, otherwise new ones are created; in
            // both cases size and margins are overwritten from the attribute values.
            val params = layoutParams as? LinearLayout.LayoutParams
                ?: LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.topMargin = errorMarginTop
            params.bottomMargin = errorMarginBottom
            params.marginStart = errorMarginStart
            params.marginEnd = errorMarginEnd
            layoutParams = params
            setVisible(shouldDisplayMessage && text.isNotBlank())
        }
        // Added last, so the message follows the children inflated from XML.
        addView(errorMessage)
    }

    private fun loadAttributes(context: Context, attributeSet: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attributeSet,
            styleable.ErrorLinearLayout,
            0,
            0
        )
        // Each value is read from the styleable array by index, and the defaults apply when the
        // attribute is absent.
        setInErrorState(
            array.getBoolean(
                10,
                false
            )
        )
        errorText = array.getString(5) ?: ""
        setInDuplicateState(
            array.getBoolean(
                9,
                false
            )
        )
        errorStyle = array.getResourceId(
            7,
            R.style.Text_Medium
        )
        errorMarginStart = array.getDimensionPixelSize(
            3,
            0
        )
        errorMarginEnd = array.getDimensionPixelSize(
            2,
            0
        )
        errorMarginTop = array.getDimensionPixelSize(
            4,
            0
        )
        errorMarginBottom = array.getDimensionPixelSize(
            1,
            0
        )
        errorMarginBottom = array.getDimensionPixelSize(
            1,
            0
        )
        forceBookFont =
            array.getBoolean(8, false)

        array.recycle()
    }

    private val colorByState: Int
        get() = when {
            isInErrorState -> ErrorState.ERROR.colorResId
            isInDuplicateState -> ErrorState.DUPLICATE.colorResId
            else -> ErrorState.NONE.colorResId
        }

    /**
     * Declared after all field initializers, so values loaded here are not reset to their defaults
     * afterwards.
     */
    init {
        if (!isInEditMode) {
            resourcesHelper = getKoin().get()
            attrs?.let(
                block = {
                    loadAttributes(context, it)
                }
            )
        }
    }

    enum class ErrorState(@ColorRes val colorResId: Int) {
        NONE(R.color.orbit_text_primary), ERROR(R.color.orbit_red_normal), DUPLICATE(R.color.orbit_blue_normal)
    }

    companion object {
        /**
         * Merged into the drawable state so selectors can match state_error and state_duplicate.
         */
        private val ERROR_STATE_SET = intArrayOf(R.attr.state_error)
        private val DUPLICATE_STATE_SET = intArrayOf(R.attr.state_duplicate)
    }
}
