/*
 * Converts SaveBookingParams.Baggage.Conditions to and from a JSON object with the keys
 * passenger_groups and is_priority. passenger_groups is required and must not be null, while
 * is_priority may be null or absent. When is_priority is absent, the class's own default for
 * isPriorityBoarding applies instead of null. To tell the two cases apart, fromJson records in a
 * bit mask which optional keys it saw. It then builds the object through the constructor that
 * accepts that mask, which it finds once by reflection and caches.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("unused")
class SaveBookingParams_Baggage_ConditionsJsonAdapter(moshi: Moshi) :
        JsonAdapter<SaveBookingParams.Baggage.Conditions>() {
        @Volatile
        private var constructorRef: Constructor<SaveBookingParams.Baggage.Conditions>? = null

        private val options: JsonReader.Options =
                JsonReader.Options.of("passenger_groups", "is_priority")
        private val listOfPassengerGroupAdapter:
                JsonAdapter<List<SaveBookingParams.Baggage.Conditions.PassengerGroup>> =
                        moshi.adapter(Types.newParameterizedType(List::class.java,
                        SaveBookingParams.Baggage.Conditions.PassengerGroup::class.java), emptySet(),
                "passengerGroups")
        /**
         * The adapter type is nullable because is_priority may hold JSON null, which is kept
         * rather than rejected.
         */
        private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
                moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "isPriorityBoarding")

        override fun toString(): String =
                buildString(58) { append("GeneratedJsonAdapter(").append("SaveBookingParams.Baggage.Conditions").append(')') }

        override fun fromJson(reader: JsonReader): SaveBookingParams.Baggage.Conditions {
            var passengerGroups: List<SaveBookingParams.Baggage.Conditions.PassengerGroup>? = null
            var isPriorityBoarding: List<String>? = null
            // Bit 1 cleared when "is_priority" was read, so its default is not applied
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        passengerGroups = listOfPassengerGroupAdapter.fromJson(reader)
                        if (passengerGroups == null) {
                            throw Util.unexpectedNull("passengerGroups", "passenger_groups",
                                    reader)
                        }
                    }

                    1 ->
                        {
                        isPriorityBoarding = nullableListOfStringAdapter.fromJson(reader)
                        // Starting from -1, reading is_priority leaves -3. A null read here is
                        // still stored, so an explicit null overrides the default, while a missing
                        // key keeps the default.
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }

                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Finds the constructor that takes both lists, the int mask and the
            // default-constructor marker. In Kotlin's defaults-aware constructor, each set mask
            // bit makes the matching parameter take its declared default and ignore the passed
            // value.
            val localConstructor: Constructor<SaveBookingParams.Baggage.Conditions> =
                    this.constructorRef ?: SaveBookingParams.Baggage.Conditions::class.java
                        .getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The missing-key check on passengerGroups runs while the arguments are built. The
            // final null only fills the marker parameter, which serves to select this constructor.
            return localConstructor.newInstance(
                            passengerGroups ?: throw Util.missingProperty("passengerGroups",
                            "passenger_groups", reader),
                    isPriorityBoarding, mask0, null)
        }

        override fun toJson(
            writer: JsonWriter,
            conditions: SaveBookingParams.Baggage.Conditions?
        ) {
            if (conditions == null) throw NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
            // Both keys are always handed to the writer, and a null isPriorityBoarding goes
            // through the nullable adapter instead of failing.
            writer.beginObject()
            writer.name("passenger_groups")
            listOfPassengerGroupAdapter.toJson(writer, conditions.passengerGroups)
            writer.name("is_priority")
            nullableListOfStringAdapter.toJson(writer, conditions.isPriorityBoarding)
            writer.endObject()
        }
    }
