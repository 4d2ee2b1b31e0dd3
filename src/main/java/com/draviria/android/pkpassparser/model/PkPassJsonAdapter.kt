/*
 * Maps a pass's JSON object to a PkPass and back with Moshi. Reading walks the object's keys once,
 * decodes each known key with the sub-adapter for its value type, and records which keys appeared
 * in a bitmask. The values and that mask go to a reflectively found PkPass constructor, so absent
 * fields take their declared defaults. That constructor is looked up on first use and cached for
 * later reads. Writing emits every field in a fixed order.
 */
package com.draviria.android.pkpassparser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PkPassJsonAdapter(moshi: Moshi) : JsonAdapter<PkPass>(){
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson and the mask bits must keep this exact order.
     */
    private val options = JsonReader.Options.of("formatVersion","serialNumber","teamIdentifier","passTypeIdentifier",
        "organizationName","description","associatedStoreIdentifiers","backgroundColor","foregroundColor",
        "labelColor","expirationDate","relevantDate","logoText","barcode","barcodes","locations","boardingPass")
    /**
     * Each value type has one adapter that several fields share. The third argument is the field
     * name passed to Moshi when the adapter is requested.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "formatVersion")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "serialNumber")
    /**
     * javaObjectType asks for boxed java.lang.Long elements, matching the List<Long> the
     * constructor receives.
     */
    private val listOfLongAdapter = moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "associatedStoreIdentifiers")
    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "expirationDate")
    private val nullableBarcodeAdapter = moshi.adapter<Barcode?>(Barcode::class.java, emptySet(), "barcode")
    private val listOfBarcodeAdapter = moshi.adapter<List<Barcode>>(Types.newParameterizedType(List::class.java, Barcode::class.java), emptySet(), "barcodes")
    private val listOfLocationAdapter = moshi.adapter<List<Location>>(Types.newParameterizedType(List::class.java, Location::class.java), emptySet(), "locations")
    private val boardingPassAdapter = moshi.adapter<BoardingPass>(BoardingPass::class.java, emptySet(), "boardingPass")
    /**
     * Filled on the first fromJson call and reused afterwards. Volatile makes a stored reference
     * visible to other threads; threads that race may each look it up, and they store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PkPass>? = null

    override fun fromJson(reader: JsonReader): PkPass? {
        // This 0 matters only if the key appears. When formatVersion is absent, bit 0 stays set
        // and the constructor uses its own default instead.
        var formatVersion: Int? = 0
        var serialNumber: String? = null
        var teamIdentifier: String? = null
        var passTypeIdentifier: String? = null
        var organizationName: String? = null
        var description: String? = null
        var associatedStoreIdentifiers: List<Long>? = null
        var backgroundColor: String? = null
        var foregroundColor: String? = null
        var labelColor: String? = null
        var expirationDate: Date? = null
        var relevantDate: Date? = null
        var logoText: String? = null
        var barcode: Barcode? = null
        var barcodes: List<Barcode>? = null
        var locations: List<Location>? = null
        var boardingPass: BoardingPass? = null
        // Each cleared bit marks a field present in the JSON; set bits use the constructor's default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is an error here, not a default. Util.unexpectedNull
                    // builds the exception naming the field and the reader's path.
                    formatVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formatVersion", "formatVersion", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Nullable fields accept JSON null, store it, and still clear their bit, so an
                    // explicit null replaces the constructor default. A repeated key overwrites
                    // the earlier value.
                    serialNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    teamIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    passTypeIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    organizationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // Like formatVersion, a present null for this list fails. Only an absent key
                    // falls back to the default.
                    associatedStoreIdentifiers = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("associatedStoreIdentifiers", "associatedStoreIdentifiers", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    foregroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    labelColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    expirationDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    relevantDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    logoText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    barcode = nullableBarcodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    // Both barcode and barcodes are read on their own. No check ties the single
                    // barcode to the list.
                    barcodes = listOfBarcodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcodes", "barcodes", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // A JSON null for locations is rejected, but an empty array is accepted as an
                    // empty list.
                    locations = listOfLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations", "locations", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    boardingPass = boardingPassAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardingPass", "boardingPass", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        // This consumes the closing brace. The reader must sit on it here, since the loop ends
        // only when hasNext is false.
        reader.endObject()
        // The parameter list is the 17 field types in options order, then Integer.TYPE for the
        // mask and the marker type. Both must line up with the arguments passed to newInstance
        // below.
        val localConstructor: Constructor<PkPass> = constructorRef
            ?: PkPass::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, Date::class.java, Date::class.java, String::class.java, Barcode::class.java, List::class.java, List::class.java, BoardingPass::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
        // The trailing null fills the marker parameter. Reflection failures from newInstance
        // propagate to the caller unchanged.
        return localConstructor.newInstance(formatVersion, serialNumber, teamIdentifier, passTypeIdentifier, organizationName, description, associatedStoreIdentifiers, backgroundColor, foregroundColor, labelColor, expirationDate, relevantDate, logoText, barcode, barcodes, locations, boardingPass, mask0, null)
    }

    /**
     * Unlike fromJson, this writes every property, including ones equal to their defaults. No mask
     * is consulted.
     */
    override fun toJson(writer: JsonWriter, value: PkPass?) {
        // A null PkPass cannot be written here. Callers needing nullable output must wrap this
        // adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, so the output's key order is the reading
        // order.
        writer.beginObject()
        writer.name("formatVersion")
        intAdapter.toJson(writer, value.formatVersion)
        writer.name("serialNumber")
        nullableStringAdapter.toJson(writer, value.serialNumber)
        writer.name("teamIdentifier")
        nullableStringAdapter.toJson(writer, value.teamIdentifier)
        writer.name("passTypeIdentifier")
        nullableStringAdapter.toJson(writer, value.passTypeIdentifier)
        writer.name("organizationName")
        nullableStringAdapter.toJson(writer, value.organizationName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("associatedStoreIdentifiers")
        listOfLongAdapter.toJson(writer, value.associatedStoreIdentifiers)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("foregroundColor")
        nullableStringAdapter.toJson(writer, value.foregroundColor)
        writer.name("labelColor")
        nullableStringAdapter.toJson(writer, value.labelColor)
        writer.name("expirationDate")
        nullableDateAdapter.toJson(writer, value.expirationDate)
        writer.name("relevantDate")
        nullableDateAdapter.toJson(writer, value.relevantDate)
        writer.name("logoText")
        nullableStringAdapter.toJson(writer, value.logoText)
        writer.name("barcode")
        nullableBarcodeAdapter.toJson(writer, value.barcode)
        writer.name("barcodes")
        listOfBarcodeAdapter.toJson(writer, value.barcodes)
        writer.name("locations")
        listOfLocationAdapter.toJson(writer, value.locations)
        writer.name("boardingPass")
        boardingPassAdapter.toJson(writer, value.boardingPass)
        writer.endObject()
    }

    /**
     * Returns a fixed label, used only when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PkPass)"
}
