package com.evtevia.skypicker.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.evtevia.skypicker.R
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.math.BigDecimal
import kotlin.math.abs

/**
 * A range seek bar whose selection is held as two normalized positions in [0, 1]. The selected
 * values pass through a logarithmic curve built from currency amounts, while the absolute range
 * maps to positions linearly.
 */
open class RangeSeekBarExponential<T : Number> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {
    /**
     * Get the normalized minimum value
     * @return Normalized minimum value of the range
     */
    /**
     * Set the normalized minimum value.
     * When set a new normalized value (in the [0, 1] range) the [RangeSeekBarExponential.selectedMinValue]
     * is recalculated according to the current min/max parameters
     * @param value New normalized minimum value to set
     */
    protected var normalizedMinValue = 0.0
        set(value) {
            // Clamps into [0, normalizedMaxValue], so the min thumb can never pass the max thumb.
            // Setting the min above the current max leaves it equal to the max.
            field = value.coerceAtLeast(0.0).coerceAtMost(normalizedMaxValue).coerceAtMost(1.0)
            invalidate()
        }

    /**
     * Get or set the maximum value of the range in a normalized (in the [0, 1] range) way
     */
    protected var normalizedMaxValue = 1.0
        set(value) {
            // Clamps into [normalizedMinValue, 1]. To widen the selection in both directions,
            // lower the min before raising the max is not needed, but raising the min first would
            // be clamped by the old max.
            field = value.coerceAtLeast(normalizedMinValue).coerceAtLeast(0.0).coerceAtMost(1.0)
            invalidate()
        }

    /**
     * Whether the thumbs are re-normalized through [normalizeOnTouchRelease] when the touch is released
     */
    var shouldNormalizeOnTouchRelease = false

    private var numberType: NumberType? = null
    open var selectedMaxValue: T
        get() {
            // The curve's end points are 10 and 3000 euros converted to the selected currency and
            // rounded to whole units. They are recomputed on every read, so a currency change
            // reshapes the curve immediately.
            val minAmount = convertToSelectedCurrency(10.0)
            val maxAmount = convertToSelectedCurrency(3000.0)
            val minv = Math.log(minAmount)
            val maxv = Math.log(maxAmount)
            val scale = (maxv - minv) / (maxAmount - minAmount);
            val normalizedMx = normalizedToValue(normalizedMaxValue)
            Timber.i("normalizedMaxValue     $normalizedMx | maxv: $maxv | max: $maxAmount | double: %f | normalizedMaxValue: $normalizedMaxValue", Math.exp((normalizedMx.toDouble() - maxAmount) * scale + maxv))
            // The inner exp reverses the setter's curve. With the numbers from the setter, a
            // linear value of 1217 gives exp(2.303 + 0.001908 × 1207) ≈ 100.
            return normalizedToValue(valueToNormalized(Math.exp(maxv + scale * (normalizedMx.toDouble() - maxAmount)) as T))
        }
        set(value) {
            // A zero-width absolute range pins the max to 1.0 and skips the curve, which would
            // otherwise divide by zero in valueToNormalized.
            normalizedMaxValue =
                if (0.0 == absoluteMaxValuePrim - absoluteMinValuePrim) 1.0 else {
                    val minAmount = convertToSelectedCurrency(10.0)
                    val maxAmount = convertToSelectedCurrency(3000.0)
                    val minv = Math.log(minAmount)
                    val maxv = Math.log(maxAmount)
                    val scale = (maxv - minv) / (maxAmount - minAmount);

                    // If the conversion leaves euros unchanged, minAmount is 10, maxAmount 3000,
                    // minv ≈ 2.303, maxv ≈ 8.006 and scale ≈ 0.001908. A value of 100 gives (4.605
                    // − 2.303) / 0.001908 + 10 ≈ 1217, which is position 0.404 on a 10..3000
                    // range. 3000 maps to 3000 itself.
                    valueToNormalized(((Math.log(value.toDouble()) - minv) / scale + minAmount) as T)
                }
        }

    open var selectedMinValue: T
        get() {
            val minAmount = convertToSelectedCurrency(10.0)
            val maxAmount = convertToSelectedCurrency(3000.0)
            val minv = Math.log(minAmount)
            val maxv = Math.log(maxAmount)
            val scale = (maxv - minv) / (maxAmount - minAmount);
            val normalizedMin = normalizedToValue(normalizedMinValue)
            Timber.i("normalizedMinValue     $normalizedMin | minv: $minv | min: $minAmount | double: %f", (normalizedMin.toDouble() - minAmount) * scale + minv)
            return normalizedToValue(valueToNormalized(Math.exp(minv + scale * (normalizedMin.toDouble() - minAmount)) as T))
        }
        set(value) {
            // A zero-width absolute range pins the min to 0.0. Otherwise the same logarithmic
            // mapping as the max setter is used.
            normalizedMinValue =
                if (0.0 == absoluteMaxValuePrim - absoluteMinValuePrim) 0.0 else {
                    val minAmount = convertToSelectedCurrency(10.0)
                    val maxAmount = convertToSelectedCurrency(3000.0)
                    val minv = Math.log(minAmount)
                    val maxv = Math.log(maxAmount)
                    val scale = (maxv - minv) / (maxAmount - minAmount);
                    valueToNormalized(((Math.log(value.toDouble()) - minv) / scale + minAmount) as T)
                }
        }

    /**
     * Both helpers are resolved lazily from the hosting activity, and init uses resourcesHelper
     * during construction. The view's context must therefore lead to an activity, or the !!
     * throws.
     */
    private val resourcesHelper: ResourcesHelper by getActivity()!!.inject()

    private val currencyHelper: ICurrencyHelper by getActivity()!!.inject()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Get the default bar color
     * @return Get the default bar color
     */
    private var defaultColor = 0
    /**
     * Must run before any value conversion, because normalizedToValue dereferences numberType with
     * !!. The number type follows the runtime class of absoluteMinValue, and unsupported classes
     * throw IllegalArgumentException.
     */
    private fun setValuePrimAndNumberType() {
        this.absoluteMinValuePrim = this.absoluteMinValue.toDouble()
        this.absoluteMaxValuePrim = this.absoluteMaxValue.toDouble()
        this.numberType = NumberType.fromNumber(this.absoluteMinValue)
    }

    /**
     * Get the thumb height (set in attributes)
     * @return Pixel height of the seekbar thumbs
     */
    private var thumbHeight = 0f
    /**
     * Get the thumb width (set in attributes)
     * @return Pixel width of the seekbar thumbs
     */
    private var thumbWidth = 0f
    /**
     * The unchecked cast leaves an Int in place at runtime whatever T is declared as. Attribute
     * values can likewise arrive as Float or Int.
     */
    var absoluteMinValue: T = 0 as T
        private set
    var absoluteMaxValue: T = 100 as T
        private set
    protected var absoluteMinValuePrim = 0.0
    protected var absoluteMaxValuePrim = 0.0
    protected var labelSingularStringFormat: String? = null
    /**
     * Get the label plural text string format
     * @return Label text string format used to display the minimum and maximum label
     */
    /**
     * Set the label plural text string format (Ex. %s KM)
     * @param labelPluralStringFormat Label plural text string format (Ex. %s KM)
     */
    protected var labelPluralStringFormat: String? = null
    /**
     * Get the label text string format used to display the minimum and maximum values
     * Default: null (meaning the values will be displayed as they are). Ex: %s used to display the label in the form "MIN - MAX"
     * @return Label text string format used to display both, the minimum and the maximum values
     */
    /**
     * Set the text String format used to display the minimum and maximum values (Ex. %s - %s)
     * @param bothLabelStringFormat Range String format used to display both, the minimum and the maximum values (Ex. %s - %s)
     */
    protected var bothLabelStringFormat: String? = null
    private var showLabels = false

    // Whether the values are displayed above the thumbs
    private var showTextAboveThumbs = false
    private var internalPadding = 0
    /**
     * Get the bar height in pixels
     * @return Get the bar height in pixels
     */
    var barHeight = 0f
        private set
    /**
     * Set the bar padding in pixels
     * @param barPadding Bar padding in pixels
     */
    private var barPadding = -1f
    /**
     * Set the dists from the top where the bar should be drawn
     * @param barY y position where the bar should be drawn
     */
    var barY = 0f
        private set
    /**
     * Get whether the seekbar should only have one thumb
     * @return Whether the seekbar should only have one thumb
     */
    /**
     * Set whether the seekbar should only have one thumb
     * @param singleThumb Whether the seekbar should only have one thumb
     */
    var singleThumb = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Get the color of the text aboe thumbs
     * @return Color of the text above thumbs. If it was not defined, -1 will be returned
     */
    /**
     * Set the color of the text above thumbs
     * @param textAboveThumbsColor Int color of the text above thumbs
     */
    var textAboveThumbsColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Set the color of the text above thumbs by resource id
     * @param textAboveThumbsColorResource Color resource id of the text above thumbs
     */
    fun setTextAboveThumbsColorResource(@ColorRes textAboveThumbsColorResource: Int) {
        this.textAboveThumbsColor = resourcesHelper.getColor(textAboveThumbsColorResource)
    }

    /**
     * Set the marker type drawn to represent the minimum and maximum values of the seekbar
     * @param scaleMarkerType Marker type to be drawn as ScaleMarkerType enum type
     */
    /**
     * Get the scale marker type
     * @return Marker type used by the seekbar as ScaleMarkerType enum type. Could either return ScaleMarkerType.NONE, ScaleMarkerType.END_MARKERS or ScaleMarkerType.FULL
     */
    protected var scaleMarkerType: ScaleMarkerType = ScaleMarkerType.NONE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Set absolute min and max values
     */
    fun setRangeValues(minValue: T, maxValue: T) {
        this.absoluteMinValue = minValue
        this.absoluteMaxValue = maxValue
        setValuePrimAndNumberType()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("SUPER", super.onSaveInstanceState())
        bundle.putDouble("MIN", this.normalizedMinValue)
        bundle.putDouble("MAX", this.normalizedMaxValue)
        return bundle
    }

    override fun onRestoreInstanceState(parcel: Parcelable) {
        val bundle = parcel as Bundle
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"))
        // Min is restored before max while the current max is still in place, so a saved min above
        // it is lowered to that max.
        this.normalizedMinValue = bundle.getDouble("MIN")
        this.normalizedMaxValue = bundle.getDouble("MAX")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Falls back to a width of 200 when the width is unspecified
        val width = if (View.MeasureSpec.getMode(widthMeasureSpec) != 0) View.MeasureSpec.getSize(widthMeasureSpec) else 200

        var height = this.thumbHeight.toInt() + paddingTop + paddingBottom

        if (this.showTextAboveThumbs) {
            // Reserves the label strip above the thumbs. textOffset itself already includes
            // textSize plus 10dp.
            height += this.textSize.toInt() + this.textOffset
        }

        if (this.scaleMarkerType != ScaleMarkerType.NONE) {
            height += this.scaleMarkerLabelMarginTop + (scaleMarkerLabelTextSize / 2).toInt()
        }

        // Under both AT_MOST and EXACTLY the height is capped at the spec size, never enlarged to
        // it.
        setMeasuredDimension(
            width,
            if (View.MeasureSpec.getMode(heightMeasureSpec) != 0) Math.min(
                height,
                View.MeasureSpec.getSize(heightMeasureSpec)
            ) else height
        )
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw min and max markers
        drawMarkers(canvas)

        // Draw the bar
        val minThumbScreenCoord = if (this.singleThumb) barPadding else normalizedToScreen(normalizedMinValue)
        // Left grey segment, active segment between the thumbs, right grey segment. With a single
        // thumb the active part starts at barPadding.
        val maxThumbScreenCoord = normalizedToScreen(normalizedMaxValue)

        this.barPaint.color = this.defaultColor
        canvas.drawLine(this.barPadding, this.barY, minThumbScreenCoord, this.barY, this.barPaint)

        this.barPaint.color = this.activeColor
        canvas.drawLine(minThumbScreenCoord, this.barY, maxThumbScreenCoord, this.barY, this.barPaint)

        this.barPaint.color = this.defaultColor
        canvas.drawLine(maxThumbScreenCoord, this.barY, width - this.barPadding, this.barY, this.barPaint)
        // When the selection spans the whole range, both thumbs use the disabled drawable.
        var areSelectedValuesDefault = (this.selectedMinValue == absoluteMinValue && this.selectedMaxValue == absoluteMaxValue)

        if (!this.singleThumb) {
            this.drawThumb(
                normalizedToScreen(normalizedMinValue),
                Thumb.MIN == pressedThumb,
                canvas,
                areSelectedValuesDefault
            )
        }

        this.drawThumb(
            normalizedToScreen(normalizedMaxValue),
            Thumb.MAX == pressedThumb,
            canvas,
            areSelectedValuesDefault
        )

        var minThumbPaddingX: Float
        var textLabel: String

        if (this.showTextAboveThumbs) {
            paint.typeface = resourcesHelper.bookFont
            paint.color = this.textAboveThumbsColor
            val topPadding = resourcesHelper.dpToPx(3f)

            var minText = this.createLabelFromValue(selectedMinValue)
            var maxText = this.createLabelFromValue(selectedMaxValue)

            val minTextWidth = paint.measureText(minText) + topPadding
            val maxTextWidth = paint.measureText(maxText) + topPadding
            val maxTextLeft = normalizedToScreen(normalizedMaxValue)
            val minTextLeft = normalizedToScreen(normalizedMinValue)

            // Keep both labels within the view bounds
            val minTextXPos = this.handleEdgePositions(
                minTextLeft - minTextWidth *
                        0.5f, minTextWidth
            )
            val maxTextXPos = this.handleEdgePositions(
                maxTextLeft - maxTextWidth
                        * 0.5f, maxTextWidth
            )

            // If the min label's right edge runs past the max label's left edge, the two labels
            // are merged into one. The merged label is centred between the thumbs.
            if (!this.singleThumb && minTextXPos + minTextWidth > maxTextXPos) {
                textLabel = if (this.selectedMinValue != this.selectedMaxValue && bothLabelStringFormat != null) {
                    String.format(bothLabelStringFormat!!, selectedMinValue, selectedMaxValue)
                } else if (this.selectedMinValue != this.selectedMaxValue) {
                    this.selectedMinValue.toString() + " - " + this.selectedMaxValue
                } else {
                    minText
                }

                val maxTextWidthPost = paint.measureText(textLabel) + topPadding

                minThumbPaddingX = this.handleEdgePositions(
                    (maxTextLeft + minTextLeft - maxTextWidthPost) * 0.5f, maxTextWidthPost
                )
                drawThumbLabel(canvas, minThumbPaddingX, textLabel)
            } else if (!this.singleThumb) {
                drawThumbLabel(canvas, minTextXPos, minText)
                drawThumbLabel(canvas, maxTextXPos, maxText)
            } else {
                // A single thumb shows only the max value's label.
                drawThumbLabel(canvas, maxTextXPos, maxText)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The last pointer in the event becomes the tracked one.
                activePointerId = event.getPointerId(event.pointerCount - 1)

                val index = event.findPointerIndex(activePointerId)

                downMotionX = event.getX(index)
                downMotionY = event.getY(index)

                pressedThumb = evalPressedThumb(downMotionX)

                // A touch that hits neither thumb is passed on unhandled.
                if (pressedThumb == null) {
                    return super.onTouchEvent(event)
                }
                isPressed = true
                invalidate()
                isDragging = true
                trackTouchEvent(event)
                attemptClaimDrag()
                onRangeSeekBarChangeListener?.onStartTrackingTouch(this)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Don't attempt to pick the closest touch response thumb on secondary fingers
                val index = event.pointerCount - 1
                downMotionX = event.getX(index)
                activePointerId = event.getPointerId(index)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                pressedThumb?.let {
                    val index = event.findPointerIndex(activePointerId)
                    val x = event.getX(index)
                    val y = event.getY(index)

                    val xDiff = abs(x - downMotionX)
                    val yDiff = abs(y - downMotionY)

                    downMotionX = x
                    downMotionY = y

                    // Only drag if the movement was mostly parallel to the seekbar,
                    // otherwise leave the gesture to a scrolling parent.
                    if (xDiff > yDiff) {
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
                    // Listeners fire on every move while a thumb is pressed, even when the move
                    // was rejected as mostly vertical.
                    onValuesChangedListener?.onValuesChanged(this, selectedMinValue, selectedMaxValue)
                    onRangeSeekBarChangeListener?.onValuesChanged(this, selectedMinValue, selectedMaxValue)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    trackTouchEvent(event)
                    isDragging = false
                } else {
                    // A release without dragging moves the thumb to the touch position
                    isDragging = true
                    trackTouchEvent(event)
                    isDragging = false
                }

                if (this.shouldNormalizeOnTouchRelease) {
                    // Min is written before max, so the min is clamped against the old max.
                    normalizedMinValue = normalizeOnTouchRelease(selectedMinValue)
                    normalizedMaxValue = normalizeOnTouchRelease(selectedMaxValue)
                }

                isPressed = false
                pressedThumb = null
                invalidate()
                onValuesChangedListener?.onValuesChanged(this, selectedMinValue, selectedMaxValue)
                onRangeSeekBarChangeListener?.onStopTrackingTouch(this)
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancel keeps the values reached so far and does not notify onValuesChanged.
                if (isDragging) {
                    isDragging = false
                    isPressed = false
                }
                pressedThumb = null
                invalidate()
                onRangeSeekBarChangeListener?.onStopTrackingTouch(this)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(event)
                invalidate()
            }
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    protected fun normalizedToValue(normalized: Double): T {
        val value = this.absoluteMinValuePrim + normalized * (this.absoluteMaxValuePrim - this.absoluteMinValuePrim)
        // Rounds to two decimals before converting. With a range of 0..100, a position of 0.12345
        // gives 12.345, then round(1234.5) / 100.0 = 12.35; an INTEGER type then truncates this to
        // 12.
        return this.numberType!!.toNumber(Math.round(value * 100) / 100.0) as T
    }

    protected fun valueToNormalized(value: T): Double {
        // A zero-width range reports position 0 instead of dividing by zero. The result is not
        // clamped, so values outside the absolute range give positions below 0 or above 1; the
        // property setters clamp them.
        return if (0.0 == this.absoluteMaxValuePrim - this.absoluteMinValuePrim) {
            0.0
        } else (value.toDouble() - this.absoluteMinValuePrim) / (this.absoluteMaxValuePrim - this.absoluteMinValuePrim)
    }

    /**
     * Hook applied to both thumbs on release when shouldNormalizeOnTouchRelease is set. The
     * default re-maps the selected value linearly, without the logarithmic curve.
     */
    protected open fun normalizeOnTouchRelease(value: T): Double = valueToNormalized(value)

    private val scaleMarkerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scaleMarkerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var textOffset = 0

    /**
     * Get the min and max scale markers color (set in attributes)
     * @return Color of the min and max markers
     */
    private var scaleMarkerColor = 0
    /**
     * Get the scale markers label margin from origin y
     * @return Int pixels of the min or max marker label height margin
     */
    private var scaleMarkerLabelMarginTop = 0
    /**
     * Get the end label text size
     * @return Min and max marker label text size
     */
    private var scaleMarkerLabelTextSize = 0f
    /**
     * Get the active bar color
     * @return Get the active bar color
     */
    private var activeColor = 0
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Get the thumb normal drawable (normal state)
     * @return Drawable of the normal state of both seekbar thumbs
     */
    /**
     * Get the disabled thumb drawable
     * @return Drawable of the disabled state of both seekbar thumbs
     */
    /**
     * Get the pressed thumb drawable
     * @return Drawable of the pressed state of both seekbar thumbs
     */
    private lateinit var thumbDrawable: Drawable
    private lateinit var thumbDisabledDrawable: Drawable
    private lateinit var thumbPressedDrawable: Drawable
    private var textSize = 0f
    private var padding = 0f
    private var downMotionX = 0f
    private var downMotionY = 0f
    private var pressedThumb: Thumb? = null
    private var isDragging = false

    private var activePointerId = 255
    private var alwaysActive = false

    private fun init(attributeSet: AttributeSet?) {
        this.scaleMarkerLabelMarginTop = resourcesHelper.dpToPxRounded(12f)
        this.scaleMarkerLabelTextSize = resourcesHelper.dpToPx(12f)
        if (attributeSet == null) {
            setValuePrimAndNumberType()
            this.internalPadding = 0
            this.barHeight = this.resourcesHelper.dpToPx(4f)
            this.thumbDrawable = resourcesHelper.getDrawable(com.skypicker.main.R.drawable.ic_handle_white)!!
            this.thumbDisabledDrawable = this.thumbDrawable
            this.thumbPressedDrawable = this.thumbDrawable
        } else {
            attributeSet.obtainStyledAttributes(
                context,
                R.styleable.RangeSeekBarExponential
            ) { a: TypedArray ->
                this.setRangeValues(
                    this.extractNumericValueFromAttributes(a, R.styleable.RangeSeekBarExponential_absoluteMinValue, 0),
                    this.extractNumericValueFromAttributes(a, R.styleable.RangeSeekBarExponential_absoluteMaxValue, 100)
                )
                this.showTextAboveThumbs = a.getBoolean(R.styleable.RangeSeekBarExponential_showTextAboveThumbs, false)
                this.singleThumb = a.getBoolean(R.styleable.RangeSeekBarExponential_singleThumb, false)
                this.showLabels = a.getBoolean(R.styleable.RangeSeekBarExponential_showLabels, true)
                this.labelPluralStringFormat = a.getString(R.styleable.RangeSeekBarExponential_labelPluralStringFormat)
                this.labelSingularStringFormat = a.getString(R.styleable.RangeSeekBarExponential_labelSingularStringFormat)
                this.bothLabelStringFormat = a.getString(R.styleable.RangeSeekBarExponential_bothLabelPluralStringFormat)
                this.absoluteMaxValueLabel = a.getString(R.styleable.RangeSeekBarExponential_absoluteMaxLabel)
                this.absoluteMinValueLabel = a.getString(R.styleable.RangeSeekBarExponential_absoluteMinLabel)
                this.internalPadding = a.getDimensionPixelSize(
                    R.styleable.RangeSeekBarExponential_internalPadding,
                    resourcesHelper.dpToPxRounded(0)
                )
                this.barHeight = a.getDimension(R.styleable.RangeSeekBarExponential_barHeight, resourcesHelper.dpToPx(4f))
                // -1 marks an unset bar padding, which falls back to padding later in init.
                this.barPadding = a.getDimension(R.styleable.RangeSeekBarExponential_barPadding, -1f)
                this.thumbHeight =
                    a.getDimension(
                        R.styleable.RangeSeekBarExponential_thumbHeight,
                        resourcesHelper.getDimension(com.skypicker.main.R.dimen.range_seek_bar_thumb_size)
                    )
                this.thumbWidth =
                    a.getDimension(
                        R.styleable.RangeSeekBarExponential_thumbWidth,
                        resourcesHelper.getDimension(com.skypicker.main.R.dimen.range_seek_bar_thumb_size)
                    )
                this.activeColor = a.getColor(R.styleable.RangeSeekBarExponential_activeColor, resourcesHelper.getColor(com.skypicker.main.R.color.white))
                this.defaultColor = a.getColor(R.styleable.RangeSeekBarExponential_defaultColor, resourcesHelper.getColor(com.skypicker.main.R.color.ink_lighter))
                this.scaleMarkerColor = a.getColor(R.styleable.RangeSeekBarExponential_scaleMarkerColor, resourcesHelper.getColor(com.skypicker.main.R.color.cloud_normal))
                this.textAboveThumbsColor = a.getColor(R.styleable.RangeSeekBarExponential_textAboveThumbsColor, Color.WHITE)
                this.alwaysActive = a.getBoolean(R.styleable.RangeSeekBarExponential_alwaysActive, false)

                this.thumbDrawable = a.getDrawable(R.styleable.RangeSeekBarExponential_thumbNormal) ?: resourcesHelper.getDrawable(
                    com.skypicker.main.R.drawable.ic_handle_white
                )!!
                // Disabled and pressed drawables fall back to the normal thumb.
                this.thumbDisabledDrawable = a.getDrawable(R.styleable.RangeSeekBarExponential_thumbDisabled) ?: this.thumbDrawable
                this.thumbPressedDrawable = a.getDrawable(R.styleable.RangeSeekBarExponential_thumbPressed) ?: this.thumbDrawable

                this.textSize = a.getDimension(
                    R.styleable.RangeSeekBarExponential_textSize,
                    resourcesHelper.getDimension(
                        com.skypicker.main.R.dimen.range_seek_bar_text_size
                    )
                )
            }
        }

        // Runs for both branches, so the no-attributes path sets the number type twice.
        setValuePrimAndNumberType()

        this.textOffset = if (this.showTextAboveThumbs) {
            this.textSize.toInt() + resourcesHelper.dpToPxRounded(10)
        } else {
            0
        }

        // Half the thumb width is added so a thumb centred at either end stays inside the view.
        this.padding = this.internalPadding + this.thumbWidth * 0.5f
        this.barPadding = if (this.barPadding != -1f) this.barPadding else this.padding
        // The bar runs through the vertical centre of the thumbs, below the label strip.
        this.barY = textOffset + thumbHeight * 0.5f

        // make the seekbar focusable to receive key events
        isFocusable = true
        isFocusableInTouchMode = true

        val configuration = ViewConfiguration.get(context)
        configuration.scaledTouchSlop

        paint.textSize = this.textSize
        paint.style = Paint.Style.FILL

        this.barPaint.color = this.defaultColor
        this.barPaint.strokeWidth = this.barHeight
        this.barPaint.strokeCap = Paint.Cap.ROUND

        this.scaleMarkerPaint.color = this.scaleMarkerColor
        this.scaleMarkerPaint.strokeWidth = this.resourcesHelper.dpToPx(1f)

        this.scaleMarkerTextPaint.color = this.resourcesHelper.getColor(com.skypicker.main.R.color.ink_light)
        this.scaleMarkerTextPaint.textSize = this.scaleMarkerLabelTextSize
        this.scaleMarkerTextPaint.typeface = this.resourcesHelper.mediumFont
    }

    /**
     * Perform conversion from normalized coordinate to pixel coordinate.
     *
     *
     * *Assumes that normalizedCoord is in the range [0, 1]*
     * @param normalizedCoord Normalized coordinate to be converted to pixel
     * @return Normalized coordinate converted to a pixel coordinate
     */
    private fun normalizedToScreen(normalizedCoord: Double): Float {
        // With a padding of 20 and a width of 300, a position of 0.5 maps to 20 + 0.5 × 260 = 160.
        return (this.padding + normalizedCoord * (width - 2 * this.padding)).toFloat()
    }

    /**
     * Performs conversion from pixel coordinate to a normalized (in the [0, 1] range) coordinate<br></br>
     * *Assumes screenCoord is in correct pixel coordinate*<br></br>
     * Checks to prevent invalid values based what padding has been set and what is the width of
     * this element to prevent normalized values to be bigger than 1 or smaller than 0
     * @param screenCoord  Pixel coordinate (value) to be converted to normalized coordinates
     * @return Pixel coordinate (value) converted to a normalized coordinates
     */
    private fun screenToNormalized(screenCoord: Float): Double {
        val width = width.toFloat()
        // When the view is no wider than both paddings combined, every touch maps to 0. Otherwise
        // x = 160 with a padding of 20 and a width of 300 gives 140 / 260 ≈ 0.538, clamped to [0,
        // 1].
        return if (width <= 2 * this.padding) 0.0 else Math.min(
            1.0,
            Math.max(
                0.0,
                ((screenCoord - this.padding) / (width - 2 * this.padding)).toDouble()
            )
        )
    }

    /**
     * Picks a new active pointer when the active one goes up
     */
    private fun onSecondaryPointerUp(ev: MotionEvent) {
        // Extracts the index of the pointer that went up from the action bits.
        val pointerIndex = ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT

        val pointerId = ev.getPointerId(pointerIndex)

        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0

            downMotionX = ev.getX(newPointerIndex)
            activePointerId = ev.getPointerId(newPointerIndex)
        }
    }

    /**
     * Tracks touch screen events
     */
    private fun trackTouchEvent(event: MotionEvent) {
        val pointerIndex = event.findPointerIndex(activePointerId)
        val x = event.getX(pointerIndex)
        // With a single thumb, the min is never moved by touch.
        if (Thumb.MIN == this.pressedThumb && !singleThumb) {
            this.normalizedMinValue = screenToNormalized(x)
        } else if (Thumb.MAX == this.pressedThumb) {
            this.normalizedMaxValue = screenToNormalized(x)
        }
    }

    /**
     * Tries to claim the user's drag motion, and requests disallowing any ancestors from stealing
     * events in the drag
     */
    private fun attemptClaimDrag() {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    protected open fun createLabelFromValue(value: T): String =  if (this.labelPluralStringFormat == null)
        value.toString()
    else
        String.format(this.labelPluralStringFormat!!, value)

    private fun drawThumbLabel(canvas: Canvas, leftCoord: Float, label: String) {
        canvas.drawText(
            label,
            leftCoord,
            this.textSize,
            paint
        )
    }

    /**
     * Corrects the position on the left side of the label to prevent it from going over the edge of
     * the range seekbar
     * @param calculatedTextPosition  Left position of the label text text that its correction is
     * being obtained
     * @param textWidth  Width of the text label
     * @return The corrected left position to prevent the label of the edge of the rangeseekbar
     */
    private fun handleEdgePositions(calculatedTextPosition: Float, textWidth: Float): Float {
        // The left edge is checked first. A label wider than the view is moved left of 0 by the
        // second branch. For example, a width of 300 and a text width of 50 at position 280 gives
        // 250.
        return if (calculatedTextPosition < 0) {
            0f
        } else if (calculatedTextPosition + textWidth > width) {
            width - textWidth
        } else {
            calculatedTextPosition
        }

    }

    /**
     * Rounds the converted amount to a whole number.
     */
    private fun convertToSelectedCurrency(selectedeuro: Double): Double {
        return Math.round(currencyHelper.convertEuroToSelected(selectedeuro)).toDouble()
    }

    /**
     * Draws a thumb at the specified coordinate
     * @param screenCoord Horizontal pixel coordinate where the thumb will be drawn
     * @param pressed     States whether the thumb should be drawn as focused or not
     * @param canvas      Canvas where the thumb will be drawn
     */
    private fun drawThumb(screenCoord: Float, pressed: Boolean, canvas: Canvas, areSelectedValuesDefault: Boolean) {
        // The disabled drawable takes precedence over the pressed one.
        val drawable = if (areSelectedValuesDefault) thumbDisabledDrawable else if (pressed) thumbPressedDrawable else thumbDrawable

        // A non-positive thumb size leaves the drawable's existing bounds untouched.
        if (thumbWidth > 0 && thumbHeight > 0) {
            drawable.setBounds(
                (screenCoord - thumbWidth * 0.5f).toInt(),
                textOffset,
                (screenCoord + thumbWidth * 0.5f).toInt(),
                textOffset + thumbHeight.toInt()
            )
        }
        drawable.draw(canvas)
    }

    /**
     * Draw the scale markers
     * @param canvas Canvas where the scale markers will be drawn
     */
    private fun drawMarkers(canvas: Canvas) {
        when (this.scaleMarkerType) {
            ScaleMarkerType.END_MARKERS ->
                this.drawEndMarkers(canvas)
            ScaleMarkerType.FULL ->
                this.drawFullMarkers(canvas)
            ScaleMarkerType.NONE -> {
            }
        }
    }

    /**
     * Draws the full scale markers; currently only the minimum and maximum values are drawn
     * @param canvas Canvas where the scale markers will be drawn
     */
    private fun drawFullMarkers(canvas: Canvas) {
        this.drawEndValues(canvas)
    }

    /**
     * Draws only the extreme minimum and maximum scale markers
     * @param canvas Canvas where tke scale markers will be drawn
     */
    private fun drawEndMarkers(canvas: Canvas) {
        this.drawEndValues(canvas)
    }

    /**
     * Draw labels at the edges of the seekbar representing the minimum and maximum values of the range
     * @param canvas Canvas where the range seekbar min and max values will be drawn
     */
    private fun drawEndValues(canvas: Canvas) {
        // Without a custom label the end values are shown truncated to Int, so 99.9 shows as 99.
        val minScaleMarkerValue =
            if (this.absoluteMinValueLabel == null) this.absoluteMinValue.toInt().toString() else this.absoluteMinValueLabel
        val maxScaleMarkerValue =
            if (this.absoluteMaxValueLabel == null) this.absoluteMaxValue.toInt().toString() else this.absoluteMaxValueLabel


        val minTextWidth = scaleMarkerTextPaint.measureText(minScaleMarkerValue)
        val maxTextWidth = scaleMarkerTextPaint.measureText(maxScaleMarkerValue)

        val minTextLeft = this.handleEdgePositions(this.padding - minTextWidth * 0.5f, minTextWidth)
        val maxTextLeft = this.handleEdgePositions(width - this.padding - maxTextWidth * 0.5f, maxTextWidth)
        // Labels sit below the thumbs, scaleMarkerLabelMarginTop past their bottom edge.
        val labelTop = (this.barY + this.thumbHeight * 0.5f + scaleMarkerLabelMarginTop)
        canvas.drawText(
            minScaleMarkerValue,
            minTextLeft,
            labelTop,
            scaleMarkerTextPaint
        )

        canvas.drawText(maxScaleMarkerValue, maxTextLeft, labelTop, scaleMarkerTextPaint)
    }


    var onValuesChangedListener: OnValuesChangedListener<T>? = null

    /**
     * Listener notified when the tracking starts or stops and when the values change
     */
    var onRangeSeekBarChangeListener:
            OnRangeSeekBarChangeListener<T>? = null

    enum class ScaleMarkerType {
        NONE, END_MARKERS, FULL
    }

    var absoluteMinValueLabel: String? = null
        set(value) {
            field = value
            this.invalidate()
        }

    var absoluteMaxValueLabel: String? = null
        set(value) {
            field = value
            this.invalidate()
        }

    /**
     * Handles the end and start thumb click
     * @param touchX Position of the user's touch
     * @return The thumb closest to the user's touch, or null if both thumbs overlap and the touch
     * lies between them
     */
    private fun evalPressedThumb(touchX: Float): Thumb? {
        if (this.singleThumb) {
            return Thumb.MAX
        } else {
            val screenCoordMinValue = this.normalizedToScreen(this.normalizedMinValue)
            val screenCoordMaxValue = this.normalizedToScreen(this.normalizedMaxValue)
            val minDist = Math.abs(touchX - screenCoordMinValue)
            val maxDist = Math.abs(touchX - screenCoordMaxValue)
            // When the thumbs coincide, touches left of them take MIN and touches at or right of
            // them take MAX. Null is only returned in the sub-pixel gap between the two, so the
            // pair can be pulled apart either way.
            return if (Math.abs(screenCoordMinValue - screenCoordMaxValue) < 0.0001f) {
                if (touchX < screenCoordMinValue) {
                    Thumb.MIN
                } else if (touchX >= screenCoordMaxValue) {
                    Thumb.MAX
                } else {
                    null
                }
            } else if (minDist < maxDist) {
                Thumb.MIN
            } else {
                Thumb.MAX
            }
        }
    }

    interface OnValuesChangedListener<T : Number> {
        fun onValuesChanged(bar: RangeSeekBarExponential<T>, minValue: T, maxValue: T)
    }

    private enum class Thumb {
        MIN, MAX
    }



    private enum class NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        /**
         * Integer types truncate toward zero. SHORT and BYTE narrow from Int, so out-of-range
         * values wrap.
         */
        fun toNumber(value: Double): Number = when (this) {
            LONG -> value.toLong()
            DOUBLE -> value
            INTEGER -> value.toInt()
            FLOAT -> value.toFloat()
            SHORT -> value.toInt().toShort()
            BYTE -> value.toInt().toByte()
            BIG_DECIMAL -> BigDecimal.valueOf(value)
        }

        companion object {
            fun <E : Number> fromNumber(value: E): NumberType = when (value) {
                    is Long -> LONG
                    is Double -> DOUBLE
                    is Int -> INTEGER
                is Float -> FLOAT
                is Short -> SHORT
                is Byte -> BYTE
                is BigDecimal -> BIG_DECIMAL
                else -> throw IllegalArgumentException("Number class '${value.javaClass.name}' is not supported")
            }
        }
    }

    /**
     * Reads a numeric attribute as a Float or an Int, falling back to the default value when it is missing
     */
    private fun extractNumericValueFromAttributes(a: TypedArray, attribute: Int, defaultValue: Int): T {
        val tv = a.peekValue(attribute)
        return if (tv != null) {
            // Float attributes produce a Float and anything else produces an Int, whatever T is
            // declared as. A missing attribute produces the Int default.
            if (tv.type == TypedValue.TYPE_FLOAT) {
                a.getFloat(attribute, defaultValue.toFloat()) as T
            } else {
                a.getInteger(attribute, defaultValue) as T
            }
        } else {
            defaultValue as T
        }
    }


    init {
        init(attributeSet)
    }

    fun setNotifyWhileDragging(notify: Boolean) {
        // Intentionally does nothing
    }

    open class DefaultOnRangeSeekBarChangeListener<T : Number> : OnRangeSeekBarChangeListener<T> {
        override fun onValuesChanged(bar: RangeSeekBarExponential<T>, minValue: T, maxValue: T) {

        }

        override fun onStartTrackingTouch(bar: RangeSeekBarExponential<T>) {}
        override fun onStopTrackingTouch(bar: RangeSeekBarExponential<T>) {}

    }

    interface OnRangeSeekBarChangeListener<T : Number> {
        fun onStartTrackingTouch(bar: RangeSeekBarExponential<T>)
        fun onStopTrackingTouch(bar: RangeSeekBarExponential<T>)
        fun onValuesChanged(bar: RangeSeekBarExponential<T>, minValue: T, maxValue: T)
    }


}
