/*
 * Draws a horizontal range slider with one or two thumbs and maps thumb positions onto a price
 * scale that grows exponentially between 10 and 3000 euro, converted into the selected currency.
 * Thumb positions are stored as fractions from 0 to 1. normalizedToValue and valueToNormalized map
 * those fractions linearly onto the absolute range, and selectedMinValue and selectedMaxValue then
 * bend that linear value along an exponential curve on read and undo the curve on write. Touches
 * flow from onTouchEvent through the action handlers into trackTouchEvent, which turns the x
 * coordinate into a fraction; onDraw then repaints and OnValuesChangedListener receives the mapped
 * selection. Layout fields such as padding, barY and textOffset are derived once in init and must
 * exist before measuring or drawing.
 */
package com.draviria.android.feature.seekbar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.seekbar.R
import com.draviria.android.orbit.R.color
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.extension.requireActivity

import java.math.BigDecimal

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * T is erased at runtime, so the class of values produced by normalizedToValue is chosen by
 * NumberType from absoluteMinValue; for example, a range read from integer XML attributes yields
 * Int values.
 */
open class RangeSeekBarExponential<T : Number>
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Both helpers are resolved lazily from the Koin scope of the activity found through
     * requireActivity; init already uses resourcesHelper during construction, so that lookup must
     * succeed while the view is being created.
     */
    private val resourcesHelper: ResourcesHelper by context.requireActivity().inject()
    private val currencyHelper: ICurrencyHelper by context.requireActivity().inject()

    /**
     * Called from onTouchActionMove on each move while a thumb is grabbed and from
     * onTouchActionUp, always with the exponentially mapped selectedMinValue and selectedMaxValue.
     */
    var onValuesChangedListener: OnValuesChangedListener<T>? = null
    var onRangeSeekBarChangeListener: OnRangeSeekBarChangeListener<T>?
        @Suppress("UNUSED") get() = null
        set(value) {}
    private var internalPadding = 0
    var barHeight: Float = 0.toFloat()
        private set
    var barY: Float = 0.toFloat()
        private set
    /**
     * When true, onMeasure reserves room for labels, init pushes the bar down through textOffset,
     * and onDraw draws a value label above each thumb.
     */
    private var showTextAboveThumbs = false
    /**
     * Vertical band in pixels above the thumbs that holds the labels; it is also the top edge
     * drawThumb uses for the thumb bounds.
     */
    private var textOffset = 0
    private var defaultColor = 0
    private var activeColor = 0
    private var textAboveThumbsColor = Color.WHITE
        set(textAboveThumbsColor) {
            field = textAboveThumbsColor
            invalidate()
        }
    private var textSize = 0f
    /**
     * Horizontal inset of both track ends, internalPadding plus half the thumb width, so a thumb
     * centered at either end stays inside the view; for example, internalPadding 0 and thumbWidth
     * 48 give 24.
     */
    private var padding = 0f
    private var bothLabelStringFormat: String? = null
    var singleThumb = false
        set(value) {
            field = value
            invalidate()
        }
    private var showLabels = true
    protected var labelSingularStringFormat: String? = null
    protected var labelPluralStringFormat: String? = null
    var absoluteMaxValueLabel: String? = null
        set(value) {
            field = value
            invalidate()
        }
    var absoluteMinValueLabel: String? = null
        set(value) {
            field = value
            invalidate()
        }

    // Normalized (0-1)
    protected var normalizedMaxValue = 1.0
        set(maxVal) {
            // Clamps into the range from normalizedMinValue to 1 and never below 0: with
            // normalizedMinValue 0.2, setting 1.4 stores 1.0 and setting 0.1 stores 0.2.
            field = max(0.0, min(1.0, max(maxVal, normalizedMinValue)))
            invalidate()
        }

    // Normalized (0-1)
    protected var normalizedMinValue = 0.0
        set(minVal) {
            // Mirror of the max setter, so the min thumb can meet the max thumb but never pass it:
            // setting 0.7 while the max is 0.5 stores 0.5.
            field = max(0.0, min(1.0, min(minVal, normalizedMaxValue)))
            invalidate()
        }

    // Minimum value of the range
    var absoluteMinValue: T = 0 as T
        private set
    // Maximum value of the range
    var absoluteMaxValue: T = 100 as T
        private set

    // the numeric type of the absolute min and max values
    private var numberType: NumberType? = null
    /**
     * -1 means no barPadding attribute was given; init then replaces it with padding, so the bar
     * spans exactly the thumb travel.
     */
    private var barPadding = -1f

    var isNotifyWhileDragging = false
    /**
     * When set, onTouchActionUp reassigns both fractions from normalizeOnTouchRelease, which lets
     * subclasses snap the thumbs after a gesture.
     */
    protected var shouldNormalizeOnTouchRelease = false

    /**
     * Reading maps the linear value of the max thumb onto an exponential curve through (minPrice,
     * minPrice) and (maxPrice, maxPrice). With euro selected and a range of 10 to 3000, a thumb at
     * 0.5 gives the linear value 1505 and a slope of ln(300)/2990 ≈ 0.001908, and exp(ln 3000 +
     * 0.001908 × (1505 − 3000)) ≈ 173.2, the geometric mean of 10 and 3000.
     */
    open var selectedMaxValue: T
        get(){
            val initialPrice = 10.0 // Initial price euro
            val finalPrice = 3000.0 // Final price euro

            val exponentForMinRate: Double
            val exponentSlope: Double
            val minPrice = convertToSelectedCurrency(initialPrice)
            val maxPrice = convertToSelectedCurrency(finalPrice)
            val maxValue = normalizedToValue(normalizedMaxValue)
            exponentForMinRate = ln(minPrice)
            // Slope of ln(price) per linear unit, chosen so the curve hits both converted prices
            // exactly; it divides by maxPrice − minPrice, so the two converted prices must differ.
            exponentSlope = (ln(maxPrice) - exponentForMinRate) / (maxPrice - minPrice)

            val result: Double = exp((ln(maxPrice) + exponentSlope * (maxValue.toDouble() - maxPrice)))
            Timber.i("normalizedMaxValue     " + maxValue + " | maxv: " + ln(maxPrice) + " | max: " + maxPrice + "" +
                    " | double: %f | normalizedMaxValue: " + normalizedMaxValue, result)

            // Passes the Double result through valueToNormalized and normalizedToValue so it is
            // rounded to two decimals and turned into the NumberType class; for example, 173.2
            // becomes 173 for INTEGER.
            return normalizedToValue(valueToNormalized(result as T))
        }
        set(value) {
            // Writing undoes the curve and normalizes the resulting linear value against the
            // absolute range; an empty absolute range short-circuits to 1.0 to avoid dividing by
            // zero.
            normalizedMaxValue = if (0.0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
                1.0
            } else {
                val initialPrice = 10.0 // Initial price euro
                val finalPrice = 3000.0 // Final price euro

                val exponentForMinRate: Double
                val exponentSlope: Double
                val minPrice = convertToSelectedCurrency(initialPrice)
                val maxPrice = convertToSelectedCurrency(finalPrice)
                exponentForMinRate = ln(minPrice)
                exponentSlope = (ln(maxPrice) - exponentForMinRate) / (maxPrice - minPrice)

                // The line anchored at ln(minPrice) is the same line the getter anchors at
                // ln(maxPrice); continuing the getter example, 173.2 gives (5.154 − 2.303) /
                // 0.001908 + 10 ≈ 1505, a fraction near 0.5.
                valueToNormalized((((ln(value.toDouble()) - exponentForMinRate) / (exponentSlope)) + minPrice) as T)
            }
        }


    /**
     * Same curve as selectedMaxValue, written from the minPrice end, so a linear value equal to
     * minPrice reads back as exactly minPrice.
     */
    open var selectedMinValue: T
        get() {
            val initialPrice = 10.0 // Initial price euro
            val finalPrice = 3000.0 // Final price euro

            val exponentForMinRate: Double
            val exponentSlope: Double
            val minPrice = convertToSelectedCurrency(initialPrice)
            val maxPrice = convertToSelectedCurrency(finalPrice)
            exponentForMinRate = ln(minPrice)
            exponentSlope = (ln(maxPrice) - exponentForMinRate) / (maxPrice - minPrice)

            val minValue = normalizedToValue(normalizedMinValue)
            // The %f placeholder receives the exponent before exp is applied.
            Timber.i("normalizedMinValue     $minValue | minv: $exponentForMinRate | min: $minPrice | double: %f", (minValue.toDouble()-minPrice) * (exponentSlope) + exponentForMinRate)
            return  normalizedToValue(valueToNormalized(exp((exponentForMinRate + (exponentSlope * (minValue.toDouble() - minPrice)))) as T))
        }
        set(value) {
            // An empty absolute range pins the min fraction at 0.0. A value of 0 makes ln return
            // negative infinity, and the normalizedMinValue setter clamps the resulting negative
            // fraction to 0.0.
            normalizedMinValue = if (0.0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
                0.0
            } else {
                val initialPrice = 10.0 // Initial euro price
                val finalPrice = 3000.0 // Final euro price

                val exponentForMinRate: Double
                val exponentSlope: Double
                val minPrice = convertToSelectedCurrency(initialPrice)
                val maxPrice = convertToSelectedCurrency(finalPrice)
                exponentForMinRate = ln(minPrice)
                exponentSlope = (ln(maxPrice) - exponentForMinRate) / (maxPrice - minPrice)

                valueToNormalized((((ln(value.toDouble()) - exponentForMinRate) / (exponentSlope)) + minPrice) as T)
            }
        }

    /**
     * Double copies of the absolute bounds, refreshed by setValuePrimAndNumberType; all
     * normalization math reads these rather than the generic values.
     */
    protected var absoluteMaxValuePrim = 0.0

    protected var absoluteMinValuePrim = 0.0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var scaleMarkerType = ScaleMarkerType.NONE
    set(value) {
        field = value
        invalidate()
    }
    private var scaleMarkerColor = 0
    /**
     * Assigned in both branches of init; the pressed and disabled drawables fall back to this same
     * instance when no attribute supplies them.
     */
    private lateinit var thumbDrawable: Drawable
    private var thumbWidth = 0f
    private var thumbHeight = 0f
    private var downMotionX = 0f
    private var downMotionY = 0f
    private lateinit var thumbPressedDrawable: Drawable
    private lateinit var thumbDisabledDrawable: Drawable
    /**
     * Thumb grabbed by the current gesture; evalPressedThumb sets it on ACTION_DOWN, up and cancel
     * clear it, and move events are ignored while it is null.
     */
    private var pressedThumb: Thumb? = null
    private var alwaysActive = false
    /**
     * Pointer that drives the thumb; replaced on ACTION_DOWN, on each secondary pointer down, and
     * when the active pointer lifts.
     */
    private var activePointerId = 255
    private var scaledTouchSlop = 0
    private var isDragging = false
    private var scaleMarkerLabelMarginTop = 0
    private var scaleMarkerLabelTextSize: Float = 0.toFloat()
    private val scaleMarkerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scaleMarkerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Placed after every field initializer, so the paints and defaults already exist when
     * init(attrs) configures them.
     */
    init {
        init(attrs)
    }

    private enum class Thumb {
        MIN,
        MAX
    }

    /**
     * Resolves the resource color; the property setter then triggers a redraw.
     */
    fun setTextAboveThumbsColorResource(@ColorRes resId: Int) {
        textAboveThumbsColor = resourcesHelper.getColor(resId)
    }

    /**
     * Set the range of minimum value and maximum value that this widget supports.
     * @param minValue The minimum value supported.
     * @param maxValue The maximum value supported.
     */
    fun setRangeValues(minValue: T, maxValue: T) {
        this.absoluteMinValue = minValue
        this.absoluteMaxValue = maxValue
        // Refreshes the Double bounds and NumberType but keeps the fractions, so the thumbs stay
        // in place while the values they stand for change.
        setValuePrimAndNumberType()
    }

    /**
     * Only the fractions are saved, not the values, so a restored view keeps its thumb positions
     * relative to whatever range it has.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SUPER", super.onSaveInstanceState())
        bundle.putDouble("MIN", normalizedMinValue)
        bundle.putDouble("MAX", normalizedMaxValue)
        return bundle
    }

    override fun onRestoreInstanceState(parcel: Parcelable) {
        val bundle = parcel as Bundle
        // API 33 and later use the typed getParcelable overload; older releases use the untyped
        // one.
        val superState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("SUPER", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("SUPER")
        }
        super.onRestoreInstanceState(superState)
        // Order matters because the min setter clamps against the current normalizedMaxValue
        // before the saved max is applied; with the default max of 1.0, the saved min passes
        // through unchanged.
        normalizedMinValue = bundle.getDouble("MIN")
        normalizedMaxValue = bundle.getDouble("MAX")
    }

    /**
     * Handles thumb selection and movement. Notifies listener callback on certain events.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view returns false so the event reaches other handlers; an enabled view
        // consumes every event, including touches that miss both thumbs.
        if (!isEnabled) return false

        // Masking drops the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
        // pointer.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> onTouchActionDown(event)
            MotionEvent.ACTION_MOVE -> if (pressedThumb != null) {
                onTouchActionMove(event)
            }

            MotionEvent.ACTION_UP -> onTouchActionUp(event)
            MotionEvent.ACTION_CANCEL -> onTouchActionCancel()
            MotionEvent.ACTION_POINTER_DOWN -> onTouchActionPointerDown(event)
            MotionEvent.ACTION_POINTER_UP -> onTouchActionPointerUp(event)
        }

        return true
    }

    /**
     * Width takes the spec size unless the mode is UNSPECIFIED, where it falls back to 200 px.
     * Height stacks the thumb height, vertical padding, the label band, and the marker margin plus
     * half the marker text; for example, 48 + 16 + 36 + 18 = 118. A height spec only ever lowers
     * this value and never raises it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 200
        var height = 0

        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec)
        }

        height = height + thumbHeight.toInt() + paddingTop + paddingBottom

        if (showTextAboveThumbs) {
            height += textSize.toInt() + textOffset
        }

        if (scaleMarkerType != ScaleMarkerType.NONE) {
            height += scaleMarkerLabelMarginTop + (scaleMarkerLabelTextSize / 2).toInt()
        }

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = min(height, MeasureSpec.getSize(heightMeasureSpec))
        }

        setMeasuredDimension(width, height)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw markers if needed
        drawMarkers(canvas)

        // In single-thumb mode the active segment starts at the left end of the bar, so everything
        // left of the thumb is highlighted.
        val minThumbPosition = if (singleThumb) barPadding else normalizedToScreen(normalizedMinValue)
        val maxThumbPosition = normalizedToScreen(normalizedMaxValue)
        barPaint.color = defaultColor
        // draw seek bar background line
        canvas.drawLine(barPadding, barY, minThumbPosition, barY, barPaint)
        barPaint.color = activeColor
        // draw seek bar active range line
        canvas.drawLine(minThumbPosition, barY, maxThumbPosition, barY, barPaint)
        barPaint.color = defaultColor
        // draw seek bar background line
        canvas.drawLine(maxThumbPosition, barY, width - barPadding, barY, barPaint)

        // selectedMinValue or selectedMaxValue are not Comparable
        val areSelectedValuesDefault = selectedMinValue == absoluteMinValue && selectedMaxValue == absoluteMaxValue

        if (!singleThumb) drawThumb(
            normalizedToScreen(normalizedMinValue),
            Thumb.MIN == pressedThumb,
            canvas,
            areSelectedValuesDefault
        )
        drawThumb(normalizedToScreen(normalizedMaxValue), Thumb.MAX == pressedThumb, canvas, areSelectedValuesDefault)

        // draw the value labels above the thumbs
        if (showTextAboveThumbs) {
            paint.typeface = resourcesHelper.bookFont
            paint.color = textAboveThumbsColor

            val margin = resourcesHelper.dpToPx(3f)

            var minLabel = createLabelFromValue(selectedMinValue)
            var maxLabel = createLabelFromValue(selectedMaxValue)

            val minLabelTextWidth = margin + paint.measureText(minLabel)
            val maxLabelTextWidth = margin + paint.measureText(maxLabel)

            // Centers each label on its thumb; handleEdgePositions then slides it back inside the
            // view.
            val minTextOffset = minThumbPosition - minLabelTextWidth * 0.5f
            val maxTextOffset = maxThumbPosition - maxLabelTextWidth * 0.5f

            val minTextXPosition = handleEdgePositions(minTextOffset, minLabelTextWidth)
            val maxTextXPosition = handleEdgePositions(maxTextOffset, maxLabelTextWidth)

            // Labels collide when the right edge of the min label passes the start of the max
            // label; they are then merged into one label centered between the thumbs. When the two
            // values are equal, the min label text alone is shown.
            if (!singleThumb && minLabelTextWidth + minTextXPosition > maxTextXPosition) {
                if (selectedMinValue != selectedMaxValue && bothLabelStringFormat != null) {
                    minLabel = String.format(bothLabelStringFormat!!, selectedMinValue, selectedMaxValue)
                } else if (selectedMinValue != selectedMaxValue) {
                    minLabel = "$selectedMinValue - $selectedMaxValue"
                }

                // Places the merged text so its measured width plus the margin is centered on the
                // midpoint of the two thumb positions.
                val bothLabelTextOffset = (minThumbPosition + maxThumbPosition - paint.measureText(minLabel) - margin) * 0.5f
                val bothLabelTextWidth = margin + paint.measureText(minLabel)
                val bothLabelTextXPosition = handleEdgePositions(bothLabelTextOffset, bothLabelTextWidth)
                drawThumbLabel(canvas, bothLabelTextXPosition, minLabel)
            } else {
                if (!singleThumb) {
                    drawThumbLabel(canvas, minTextXPosition, minLabel)
                }
                drawThumbLabel(canvas, maxTextXPosition, maxLabel)
            }
        }
    }

    /**
     * Only pointer indices 0 and 1 are considered: if the lifted pointer drove the thumb, the
     * other one takes over, and downMotionX moves to it so the next delta starts there.
     */
    private fun onSecondaryPointerUp(ev: MotionEvent) {
        val pointerIndex = ev.actionIndex
        val pointerId = ev.getPointerId(pointerIndex)

        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            downMotionX = ev.getX(newPointerIndex)
            activePointerId = ev.getPointerId(newPointerIndex)
        }
    }

    /**
     * Tracks touch events and moves the correct thumb.
     * @param event
     */
    private fun trackTouchEvent(event: MotionEvent) {
        // Writes the touch x directly into the grabbed thumb's fraction, and the setters keep the
        // thumbs from crossing; with singleThumb only the max thumb moves, and with no grabbed
        // thumb nothing changes.
        val pointerIndex = event.findPointerIndex(activePointerId)
        val x = event.getX(pointerIndex)

        if (Thumb.MIN == pressedThumb && !singleThumb) {
            normalizedMinValue = screenToNormalized(x)
        } else if (Thumb.MAX == pressedThumb) {
            normalizedMaxValue = screenToNormalized(x)
        }
    }

    /**
     * Tries to claim the user's drag motion, and requests disallowing any ancestors from stealing events in the drag.
     */
    private fun attemptClaimDrag() {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * Uses labelPluralStringFormat with the value when it is present, otherwise toString;
     * subclasses may override this to format differently.
     */
    protected open fun createLabelFromValue(value: T): String {
        return if (labelPluralStringFormat != null) {
            String.format(labelPluralStringFormat!!, value)
        } else {
            value.toString()
        }
    }

    /**
     * Uses textSize as the baseline y, so the text sits inside the band that textOffset reserves
     * at the top.
     */
    private fun drawThumbLabel(canvas: Canvas, xPosition: Float, label: String) {
        canvas.drawText(label, xPosition, textSize.toFloat(), paint)
    }

    /**
     * A negative start snaps to 0, and a start whose text would pass the right edge snaps to width
     * − textWidth. For example, with width 400 and text width 60, a start of −10 gives 0, 370
     * gives 340, and 100 stays 100.
     */
    private fun handleEdgePositions(textOffset: Float, textWidth: Float): Float {
        val textXPosition: Float
        if (textOffset < 0.0f) {
            textXPosition = 0.0f
        } else if ((textOffset + textWidth) > width) {
            textXPosition = width - textWidth
        } else {
            textXPosition = textOffset
        }
        return textXPosition
    }

    /**
     * Reads the attributes and sets up sizes and paints.
     */
    private fun init(attrs: AttributeSet?) {
        scaleMarkerLabelMarginTop = resourcesHelper.dpToPxRounded(12f)
        scaleMarkerLabelTextSize = resourcesHelper.dpToPx(12f)

        // Without attributes the range keeps the defaults 0 and 100, the bar is 4dp high, and all
        // thumb states share one drawable; thumb width and height stay 0, so padding is 0 and
        // drawThumb leaves the drawable's bounds alone.
        if (attrs == null) {
            setValuePrimAndNumberType()
            internalPadding = 0
            barHeight = resourcesHelper.dpToPx(4f)
            thumbDrawable = resourcesHelper.getDrawable(DEFAULT_THUMB_DRAWABLE)!!
            thumbDisabledDrawable = thumbDrawable
            thumbPressedDrawable = thumbDrawable
        } else {
            // setRangeValues runs first, so numberType follows the type of the min attribute: an
            // integer gives INTEGER and a float-typed value gives FLOAT.
            attrs.obtainStyledAttributes(context, R.styleable.RangeSeekBarExponential) {
                setRangeValues(getNumericValueFromAttrs(it, R.styleable.RangeSeekBarExponential_absoluteMinValue, 0),
                    getNumericValueFromAttrs(it, R.styleable.RangeSeekBarExponential_absoluteMaxValue, 100))
                showTextAboveThumbs = it.getBoolean(R.styleable.RangeSeekBarExponential_valuesAboveThumbs, false)
                singleThumb = it.getBoolean(R.styleable.RangeSeekBarExponential_singleThumb, false)
                showLabels = it.getBoolean(R.styleable.RangeSeekBarExponential_showLabels, true)
                labelPluralStringFormat = it.getString(R.styleable.RangeSeekBarExponential_labelPluralFormat)
                labelSingularStringFormat = it.getString(R.styleable.RangeSeekBarExponential_labelSingularFormat)
                bothLabelStringFormat = it.getString(R.styleable.RangeSeekBarExponential_bothLabelFormat)
                absoluteMaxValueLabel = it.getString(R.styleable.RangeSeekBarExponential_maxValueLabel)
                absoluteMinValueLabel = it.getString(R.styleable.RangeSeekBarExponential_minValueLabel)
                internalPadding = it.getDimensionPixelSize(R.styleable.RangeSeekBarExponential_internalPadding,
                    resourcesHelper.dpToPxRounded(0))
                barHeight = it.getDimension(R.styleable.RangeSeekBarExponential_barHeight, resourcesHelper.dpToPx(4f))
                // Stays −1 when the attribute is absent, which the check after this block treats
                // as a request to use padding.
                barPadding = it.getDimension(R.styleable.RangeSeekBarExponential_barPadding, -1f)
                thumbHeight = it.getDimension(R.styleable.RangeSeekBarExponential_thumbHeight,
                    resourcesHelper.getDimension(R.dimen.range_seek_bar_thumb_size))
                thumbWidth = it.getDimension(R.styleable.RangeSeekBarExponential_thumbWidth,
                    resourcesHelper.getDimension(R.dimen.range_seek_bar_thumb_size))
                activeColor = it.getColor(R.styleable.RangeSeekBarExponential_activeColor,
                    resourcesHelper.getColor(color.orbit_white))
                defaultColor = it.getColor(R.styleable.RangeSeekBarExponential_defaultColor,
                    resourcesHelper.getColor(color.orbit_cloud_dark))
                scaleMarkerColor = it.getColor(R.styleable.RangeSeekBarExponential_scaleMarkerColor,
                    resourcesHelper.getColor(color.orbit_cloud_normal))
                textAboveThumbsColor = it.getColor(R.styleable.RangeSeekBarExponential_textAboveThumbsColor, Color.WHITE)
                alwaysActive = it.getBoolean(R.styleable.RangeSeekBarExponential_alwaysActive, false)
                thumbDrawable =
                    it.getDrawable(R.styleable.RangeSeekBarExponential_thumbNormal) ?: resourcesHelper.getDrawable(DEFAULT_THUMB_DRAWABLE)!!
                thumbDisabledDrawable = it.getDrawable(R.styleable.RangeSeekBarExponential_thumbDisabled) ?: thumbDrawable
                thumbPressedDrawable = it.getDrawable(R.styleable.RangeSeekBarExponential_thumbPressed) ?: thumbDrawable
                textSize = it.getDimension(R.styleable.RangeSeekBarExponential_labelTextSize, resourcesHelper.getDimension(R.dimen.range_seek_bar_text_size))
            }
        }

        // The statements below derive layout and paints from fields assigned in either branch, so
        // they must come after both.
        setValuePrimAndNumberType()
        // For example, textSize 36 px and 10dp of 30 px give a textOffset of 66 when labels are
        // shown.
        textOffset = if (showTextAboveThumbs) textSize.toInt() + resourcesHelper.dpToPxRounded(10) else 0
        padding = internalPadding + thumbWidth * 0.5f

        // With internalPadding 0 and thumbWidth 48, barPadding defaults to 24, so the bar ends
        // under the thumb centers at both extremes.
        barPadding = if (barPadding != -1f) barPadding else padding
        // vertical center of the thumbs
        barY = textOffset + thumbHeight * 0.5f

        isFocusable = true
        isFocusableInTouchMode = true
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

        paint.textSize = textSize
        paint.style = Paint.Style.FILL

        barPaint.color = defaultColor
        // The bar is a stroked line with round caps, so each end reaches half of barHeight beyond
        // barPadding.
        barPaint.strokeWidth = barHeight
        barPaint.strokeCap = Paint.Cap.ROUND

        scaleMarkerPaint.color = scaleMarkerColor
        scaleMarkerPaint.strokeWidth = resourcesHelper.dpToPx(1f)

        scaleMarkerTextPaint.color = resourcesHelper.getColor(color.orbit_ink_normal)
        scaleMarkerTextPaint.textSize = scaleMarkerLabelTextSize
        scaleMarkerTextPaint.typeface = resourcesHelper.mediumFont
    }

    /**
     * The default only re-normalizes the given value; onTouchActionUp calls it when
     * shouldNormalizeOnTouchRelease is set.
     */
    protected open fun normalizeOnTouchRelease(value: T): Double {
        return valueToNormalized(value)
    }

    /**
     * Converts a normalized value to a Number object in the value space between absolute minimum and maximum.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun normalizedToValue(normalized: Double): T {
        // Linear map followed by rounding to two decimals: in a range of 0 to 100, the fraction
        // 0.12346 gives 12.346, which becomes 1234.6, rounds to 1235, and ends as 12.35; INTEGER
        // then truncates that to 12.
        val rawValue = absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim)
        val number = numberType!!.toNumber(Math.round(rawValue * 100) / 100.0)
        return number as T
    }

    protected fun valueToNormalized(value: T): Double {
        // The result is not clamped, so 150 in a range of 0 to 100 gives 1.5; the normalized
        // setters clamp it afterwards.
        return if (0.0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
            // prevent division by zero, simply return 0.
            0.0
        } else (value.toDouble() - absoluteMinValuePrim) / (absoluteMaxValuePrim - absoluteMinValuePrim)
    }

    /**
     * Converts a normalized value into screen space.
     * @param normalizedCoord The normalized value.
     * @return The converted value in screen space.
     */
    private fun normalizedToScreen(normalizedCoord: Double): Float {
        // With width 400 and padding 24, the fraction 0.5 maps to 24 + 0.5 × 352 = 200.
        return (padding + normalizedCoord * (width - 2 * padding)).toFloat()
    }

    /**
     * Converts screen space x-coordinates into normalized values.
     * @param screenCoord The x-coordinate in screen space to convert.
     * @return The normalized value.
     */
    private fun screenToNormalized(screenCoord: Float): Double {
        val width = width
        // A view no wider than both paddings yields 0.0. Otherwise the result is clamped: with
        // width 400 and padding 24, x 112 gives (112 − 24) / 352 = 0.25, and x 10 gives 0.
        return if (width <= 2 * padding) {
            0.0
        } else {
            val result = ((screenCoord - padding) / (width - 2 * padding)).toDouble()
            min(1.0, max(0.0, result))
        }
    }

    /**
     * This is called when the user has started touching this widget.
     */
    private fun onTouchActionDown(event: MotionEvent): Boolean {
        // Remember where the motion event started
        activePointerId = event.getPointerId(event.pointerCount - 1)
        val pointerIndex = event.findPointerIndex(activePointerId)
        downMotionX = event.getX(pointerIndex)
        downMotionY = event.getY(pointerIndex)
        // A touch far from both thumbs still grabs the nearer one; null comes only from the
        // overlapping case in evalPressedThumb.
        pressedThumb = evalPressedThumb(downMotionX)

        // Only handle thumb presses.
        if (pressedThumb == null) {
            return super.onTouchEvent(event)
        }
        isPressed = true
        invalidate()
        isDragging = true

        // Moves the grabbed thumb to the touch x at once, then stops parent views from
        // intercepting the rest of the gesture.
        trackTouchEvent(event)
        attemptClaimDrag()
        return true
    }

    /**
     * ACTION_MOVE received during a drag.
     */
    private fun onTouchActionMove(event: MotionEvent) {
        val pointerIndex = event.findPointerIndex(activePointerId)
        val x = event.getX(pointerIndex)
        val y = event.getY(pointerIndex)
        // Deltas are measured from the previous event because downMotionX and downMotionY are
        // overwritten each time; an event moves the thumb only if it travelled more in x than in
        // y.
        val deltaX = abs(x - downMotionX)
        val deltaY = abs(y - downMotionY)
        downMotionX = x
        downMotionY = y
        if (deltaX > deltaY) {
            if (isDragging) {
                trackTouchEvent(event)
            } else {
                isPressed = true
                invalidate()
                isDragging = true

                trackTouchEvent(event)
                attemptClaimDrag()
            }
        }

        // Fires on each move with a grabbed thumb, even when a vertical-dominant event left the
        // values unchanged.
        onValuesChangedListener?.onValuesChanged(this, selectedMinValue, selectedMaxValue)
    }

    /**
     * ACTION_UP received during a drag.
     */
    private fun onTouchActionUp(event: MotionEvent) {
        // Both branches apply the final x through trackTouchEvent, so a tap without movement also
        // moves the grabbed thumb to the tap position; isDragging ends false either way.
        if (isDragging) {
            trackTouchEvent(event)
            isDragging = false
        } else {
            // Touch up when we never crossed the touch slop threshold should
            // be interpreted as a tap-seek to that location.
            isDragging = true
            trackTouchEvent(event)
            isDragging = false
        }

        if (shouldNormalizeOnTouchRelease) {
            normalizedMinValue = normalizeOnTouchRelease(selectedMinValue)
            normalizedMaxValue = normalizeOnTouchRelease(selectedMaxValue)
        }
        isPressed = false
        pressedThumb = null
        invalidate()

        // Notifies even when no thumb was grabbed during the gesture.
        onValuesChangedListener?.onValuesChanged(this, selectedMinValue, selectedMaxValue)
    }

    /**
     * Releases the thumb without applying a final position and without notifying the listener.
     */
    private fun onTouchActionCancel() {
        if (isDragging) {
            isDragging = false
            isPressed = false
        }
        pressedThumb = null
        invalidate()
    }

    /**
     * The newest pointer takes over the drag and downMotionX moves to it; pressedThumb stays
     * unchanged.
     */
    private fun onTouchActionPointerDown(event: MotionEvent) {
        val index = event.pointerCount - 1
        downMotionX = event.getX(index)
        activePointerId = event.getPointerId(index)
        invalidate()
    }

    private fun onTouchActionPointerUp(event: MotionEvent) {
        onSecondaryPointerUp(event)
        invalidate()
    }

    private fun drawMarkers(canvas: Canvas) {
        // FULL and END_MARKERS both end in drawEndValues, so they draw the same two end labels.
        when (scaleMarkerType) {
            ScaleMarkerType.FULL -> drawFullMarkers(canvas)
            ScaleMarkerType.END_MARKERS -> drawEndMarkers(canvas)
            ScaleMarkerType.NONE -> { // Do nothing
            }
        }
    }

    private fun drawFullMarkers(canvas: Canvas) {
        drawEndValues(canvas)
    }

    private fun drawEndMarkers(canvas: Canvas) {
        drawEndValues(canvas)
    }

    private fun drawEndValues(canvas: Canvas) {
        // Custom labels take precedence; otherwise the bounds are shown truncated to whole
        // numbers, so 99.9 shows as 99.
        val minLabel = absoluteMinValueLabel ?: absoluteMinValue.toInt().toString()
        val maxLabel = absoluteMaxValueLabel ?: absoluteMaxValue.toInt().toString()

        val minLabelTextWidth = scaleMarkerTextPaint.measureText(minLabel)
        val maxLabelTextWidth = scaleMarkerTextPaint.measureText(maxLabel)

        // Each label is centered under a track end at x = padding and x = width − padding, then
        // kept inside the view.
        val minLabelTextXPosition = handleEdgePositions(padding - minLabelTextWidth * 0.5f, minLabelTextWidth)
        val maxLabelTextXPosition = handleEdgePositions(width - padding - maxLabelTextWidth * 0.5f, maxLabelTextWidth)

        // The baseline sits below the bottom edge of the thumb by scaleMarkerLabelMarginTop.
        val y = barY + thumbHeight / 2 + scaleMarkerLabelMarginTop
        canvas.drawText(minLabel, minLabelTextXPosition, y, scaleMarkerTextPaint)
        canvas.drawText(maxLabel, maxLabelTextXPosition, y, scaleMarkerTextPaint)
    }

    /**
     * Decides which thumb is touched by the given x-coordinate.
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return The closest thumb, or null if the thumbs overlap and the touch lies between them.
     */
    private fun evalPressedThumb(touchX: Float): Thumb? {
        // Single-thumb mode always grabs MAX, wherever the touch lands.
        if (singleThumb) return Thumb.MAX

        val minThumbPosition = normalizedToScreen(normalizedMinValue)
        val maxThumbPosition = normalizedToScreen(normalizedMaxValue)
        val minThumbDistance = abs(touchX - minThumbPosition)
        val maxThumbDistance = abs(touchX - maxThumbPosition)
        // Positions closer than 0.0001 px count as overlapping: a touch left of them picks MIN and
        // a touch at or right of the max position picks MAX, which leaves null only for the tiny
        // gap between them. Otherwise the nearer thumb wins, and an exact tie goes to MAX.
        return if (abs(minThumbPosition - maxThumbPosition) < 0.0001f) {
            // thumbs lie on top of each other, pick by the side of the touch
            if (touchX < minThumbPosition) Thumb.MIN else if (touchX >= maxThumbPosition) Thumb.MAX else null
        } else if (minThumbDistance < maxThumbDistance) {
            Thumb.MIN
        } else {
            Thumb.MAX
        }
    }

    private fun drawThumb(screenCoord: Float, pressed: Boolean, canvas: Canvas, areSelectedValuesDefault: Boolean) {
        // The disabled drawable takes priority over the pressed one: while the selection equals
        // the full range, even a grabbed thumb is drawn disabled.
        val buttonToDraw = if (areSelectedValuesDefault) thumbDisabledDrawable else if (pressed) thumbPressedDrawable else thumbDrawable
        // With a zero thumb size, the bounds are not set and the drawable draws with the bounds it
        // already has.
        if (thumbWidth > 0.0f && thumbHeight > 0.0f) {
            buttonToDraw.setBounds((screenCoord - 0.5f * thumbWidth).toInt(),
                    textOffset,
                    (screenCoord + 0.5f * thumbWidth).toInt(),
                    textOffset + thumbHeight.toInt())
        }
        buttonToDraw.draw(canvas)
    }

    /**
     * Sets value primitives and the numberType from absoluteMinValue and absoluteMaxValue.
     */
    private fun setValuePrimAndNumberType() {
        // numberType follows absoluteMinValue only, so an Int min with a Double max still produces
        // Int values.
        absoluteMinValuePrim = absoluteMinValue.toDouble()
        absoluteMaxValuePrim = absoluteMaxValue.toDouble()
        numberType = NumberType.fromNumber(absoluteMinValue)
    }

    /**
     * Reads a numeric attribute as Float if it holds a float value, otherwise as Int.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getNumericValueFromAttrs(a: TypedArray, index: Int, defaultValue: Int): T {
        // A missing attribute yields the Int default, so numberType becomes INTEGER; any type
        // other than TYPE_FLOAT is read with getInteger.
        val value = a.peekValue(index) ?: return defaultValue as T
        return if (value.type == TypedValue.TYPE_FLOAT) {
            a.getFloat(index, defaultValue.toFloat()) as T
        } else {
            a.getInteger(index, defaultValue) as T
        }
    }

    /**
     * Receives the exponentially mapped selection together with the bar that produced it.
     */
    interface OnValuesChangedListener<T : Number> {
        fun onValuesChanged(bar: RangeSeekBarExponential<T>, minValue: T, maxValue: T)
    }

    interface OnRangeSeekBarChangeListener<T : Number>

    @Suppress("unused")
    private enum class NumberType {
        LONG,
        DOUBLE,
        INTEGER,
        FLOAT,
        SHORT,
        BYTE,
        BIG_DECIMAL ;

        /**
         * Narrowing conversions truncate toward zero, and SHORT and BYTE wrap on overflow through
         * Int: 40000.0 becomes the Short −25536 and 300.0 becomes the Byte 44.
         */
        fun toNumber(value: Double): Number {
            return when (this) {
                LONG -> value.toLong()
                DOUBLE -> value
                INTEGER -> value.toInt()
                FLOAT -> value.toFloat()
                SHORT -> value.toInt().toShort()
                BYTE -> value.toInt().toByte()
                BIG_DECIMAL -> BigDecimal.valueOf(value)
            }
        }

        companion object {
            @Throws(IllegalArgumentException::class)
            fun <E : Number> fromNumber(value: E): NumberType {
                if (value is Long) {
                    return LONG
                }
                if (value is Double) {
                    return DOUBLE
                }
                if (value is Int) {
                    return INTEGER
                }
                if (value is Float) {
                    return FLOAT
                }
                if (value is Short) {
                    return SHORT
                }
                if (value is Byte) {
                    return BYTE
                }
                if (value is BigDecimal) {
                    return BIG_DECIMAL
                }
                throw IllegalArgumentException("Number class '${value.javaClass.name}' is not supported")
            }
        }
    }

    /**
     * Rounds the converted price to a whole unit and returns it as a Double, so a conversion
     * result of 10.6 becomes 11.0; these rounded bounds set the curve's anchors and slope.
     */
    private fun convertToSelectedCurrency(euroPrice: Double): Double {
        return Math.round(currencyHelper.convertEuroToSelected(euroPrice)).toDouble()
    }

    enum class ScaleMarkerType {
        NONE,
        END_MARKERS,
        FULL
    }

    companion object {
        /**
         * Used for thumbDrawable when no thumbNormal attribute, or no attributes at all, are
         * given; the lookup is asserted non-null.
         */
        private val DEFAULT_THUMB_DRAWABLE = R.drawable.ic_handle_white
    }
}
