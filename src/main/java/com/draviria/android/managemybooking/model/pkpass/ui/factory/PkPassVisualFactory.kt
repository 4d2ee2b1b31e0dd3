/*
 * Turns a parsed PkPass boarding pass into a PkPassVisual for display. from calls one helper for
 * each visual part. Every field goes through localizedLabel for its label and parseColor for the
 * pass's label and foreground colours, so all fields share the same two colours. Barcode bitmaps
 * are encoded here. A pass without a logo gets the bundled drawable. Apart from the two injected
 * helpers, no state is kept between calls.
 */
package com.draviria.android.managemybooking.model.pkpass.ui.factory

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt

import com.google.zxing.WriterException
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.pkpass.factory.BarcodeBitmapFactory
import com.draviria.android.managemybooking.model.pkpass.ui.PkPassVisual
import com.draviria.android.pkpassparser.model.Field
import com.draviria.android.pkpassparser.model.PkPass
import com.skypicker.main.R

import java.util.Date
import java.util.regex.Pattern

import org.joda.time.LocalDateTime

import timber.log.Timber

class PkPassVisualFactory(private val resources: ResourcesHelper, private val unitsHelper: UnitsHelper) {

    fun from(pkPass: PkPass): PkPassVisual = PkPassVisual(
            barcode = parseBarcode(pkPass),
            backgroundDrawable = toColorDrawable(parseColor(pkPass.backgroundColor)),
            imageColorFilter = parseColor(pkPass.labelColor),
            logo = parseLogo(pkPass),
            headerFields = parseHeaderFields(pkPass),
            secondaryFields = parseSecondaryFields(pkPass),
            auxiliaryFields = parseAuxiliaryFields(pkPass),
            isExpired = isExpired(pkPass),
            departureField = parseDepartureField(pkPass),
            arrivalField = parseArrivalField(pkPass)
    )

    /**
     * Departure is the first primary field and arrival the second. If the pass has fewer primary
     * fields, a Field is still built, with an empty value and whatever localizedLabel returns for
     * a null label.
     */
    private fun parseDepartureField(pass: PkPass) = pass.boardingPass.primaryFields.getOrNull(0).let { field ->
        PkPassVisual.Field(
                label = localizedLabel(pass, field?.label),
                value = field?.value ?: "",
                labelColor = parseColor(pass.labelColor),
                valueColor = parseColor(pass.foregroundColor)
        )
    }

    private fun parseArrivalField(pass: PkPass) = pass.boardingPass.primaryFields.getOrNull(1).let { field ->
        PkPassVisual.Field(
                label = localizedLabel(pass, field?.label),
                value = field?.value ?: "",
                labelColor = parseColor(pass.labelColor),
                valueColor = parseColor(pass.foregroundColor)
        )
    }

    /**
     * A pass with no expirationDate is never expired. Otherwise the date is compared with the
     * device clock at the moment of the call.
     */
    private fun isExpired(pass: PkPass) = pass.expirationDate?.let { it < Date(System.currentTimeMillis()) }
            ?: false

    /**
     * Header, secondary and auxiliary fields keep the pass's order, and each one is formatted by
     * parseField.
     */
    private fun parseHeaderFields(pass: PkPass): List<PkPassVisual.Field> =
            pass.boardingPass.headerFields.map { parseField(it, pass) }

    private fun parseSecondaryFields(pass: PkPass): List<PkPassVisual.Field> =
            pass.boardingPass.secondaryFields.map { parseField(it, pass) }

    private fun parseAuxiliaryFields(pass: PkPass): List<PkPassVisual.Field> =
            pass.boardingPass.auxiliaryFields.map { parseField(it, pass) }

    /**
     * Colours are parsed again for every field; a missing or unparseable colour string gives
     * transparent.
     */
    private fun parseField(field: Field, pass: PkPass): PkPassVisual.Field =
            PkPassVisual.Field(localizedLabel(pass, field.label), getFormattedValue(field),
                    parseColor(pass.labelColor), parseColor(pass.foregroundColor))

    /**
     * Without its own logo the pass gets the bundled drawable; an empty logoText becomes null, and
     * "noneu" in any letter case sets isNonEu.
     */
    private fun parseLogo(pass: PkPass): PkPassVisual.Logo {
        return PkPassVisual.Logo(
                airlineLogo = pass.logo ?: resources.getBitmap(R.drawable.logo_kiwi),
                logoText = if (pass.logoText.isNullOrEmpty()) null else pass.logoText,
                logoTextColor = parseColor(pass.foregroundColor),
                isNonEu = pass.logoText.equals("noneu", true),
        )
    }

    private fun parseBarcode(pass: PkPass): Bitmap? {
        // A single barcode takes precedence over the barcodes list; the return inside try exits
        // parseBarcode, so null is reached only after an encoding exception is logged.
        return (pass.barcode ?: pass.barcodes.firstOrNull())?.let { barcode ->
                    val factory = BarcodeBitmapFactory()
                    try {
                        // The barcode is drawn at the pixel size from the barcode_size dimension
                        // resource.
                        return factory.createBarcodeBitmap(barcode.message, barcode.format, resources.getDimensionPixelSize(R.dimen.barcode_size))
                    } catch (e: WriterException) {
                        Timber.e(e, "parseBarcode()")
                    } catch (e: RuntimeException) {
                        // Runtime errors from the bitmap factory are logged and swallowed in the
                        // same way as encoding errors, so a bad barcode only hides the image.
                        Timber.e(e, "parseBarcode()")
                    }
                    null
                }
    }

    private fun toColorDrawable(@ColorInt colorInt: Int): Drawable = ColorDrawable(colorInt)

    @ColorInt
    private fun parseColor(color: String?): Int {
        if (color != null) {
            val matcher = Pattern.compile("rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)").matcher(color)

            if (matcher.matches()) {
                val red = if (matcher.group(1) != null) Integer.parseInt(matcher.group(1)!!) else 0
                val green = if (matcher.group(2) != null) Integer.parseInt(matcher.group(2)!!) else 0
                val blue = if (matcher.group(3) != null) Integer.parseInt(matcher.group(3)!!) else 0
                return Color.rgb(red, green, blue)
            }
        }
        return Color.TRANSPARENT
    }

    /**
     * Values without both styles, without a value, or with both styles set to PKDateStyleNone come
     * back unchanged. Other values are tried against four patterns in turn, and the first parse
     * that succeeds is used: seconds with a literal Z, seconds with a numeric offset, minutes with
     * a literal Z, minutes with a numeric offset.
     */
    private fun getFormattedValue(field: Field): String {
        if (!hasValidDateTimeInfo(field)) {
            return field.value ?: ""
        }

        val fieldValue = field.value
        val timeStyle = field.timeStyle
        val dateStyle = field.dateStyle
        var time: LocalDateTime? = null
        if (fieldValue != null) {
            time = unitsHelper.convertTextToLocalDateTime(fieldValue, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            if (time == null) {
                time = unitsHelper.convertTextToLocalDateTime(fieldValue, "yyyy-MM-dd'T'HH:mm:ssZ")
            }
            if (time == null) {
                time = unitsHelper.convertTextToLocalDateTime(fieldValue, "yyyy-MM-dd'T'HH:mm'Z'")
            }
            if (time == null) {
                time = unitsHelper.convertTextToLocalDateTime(fieldValue, "yyyy-MM-dd'T'HH:mmZ")
            }
        }
        // Examples: time PKDateStyleMedium with date PKDateStyleShort gives the date; time
        // PKDateStyleNone with date PKDateStyleMedium gives the date; medium for both gives the
        // time.
        return when {
            // An unparseable value is shown as is; a short time style outranks a short date style,
            // a field without a time style shows the date, and any other combination shows the time.
            time == null -> fieldValue ?: ""
            timeStyle == "PKDateStyleShort" -> unitsHelper.formatTime(time, UnitsHelper.TimeOutput.TIME)
            dateStyle == "PKDateStyleShort" -> unitsHelper.formatTime(time, UnitsHelper.TimeOutput.DATE)
            timeStyle == "PKDateStyleNone" -> unitsHelper.formatTime(time, UnitsHelper.TimeOutput.DATE)
            else -> unitsHelper.formatTime(time, UnitsHelper.TimeOutput.TIME)
        }
    }

    private fun hasValidDateTimeInfo(field: Field): Boolean {
        // True only when both styles and the value are present and at least one style is something
        // other than PKDateStyleNone.
        return field.timeStyle != null && field.dateStyle != null && field.value != null && (field.timeStyle != "PKDateStyleNone" || field.dateStyle != "PKDateStyleNone")
    }

    /**
     * The raw label is used as the key into localizedLabels. With no translation the raw label
     * itself is shown, and a null label becomes an empty string.
     */
    private fun localizedLabel(pass: PkPass, label: String?) = pass.localizedLabels.get(label) ?: label ?: ""
}
