/*
 * Converts one Event to and from a flat JSON object with six required keys: five strings and a
 * name-to-boolean map. fromJson matches each key by its index in the options list and stores the
 * value in a nullable local. Alongside each local it sets a flag when the value was an explicit
 * null. After the object closes, the flags decide which keys were missing, all errors are thrown
 * together, and only then is the Event built. toJson writes all six keys in the same fixed order.
 */
package com.draviria.android.feature.tracking.sender.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class LogladyBatchRequest_EventJsonAdapter (

    moshi: Moshi,
    ) : JsonAdapter<LogladyBatchRequest.Event>() {


        /**
         * The position of each name here is the index that selectName returns, so the numbered
         * branches in fromJson must follow this exact order.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "sentTimestamp",
            "destinations", "module", "category", "action")


        /**
         * One String adapter is shared by the timestamp, sentTimestamp, module, category and
         * action fields, and "timestamp" only labels the lookup.
         */
        private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "timestamp")

        /**
         * The map's value type is given as the boxed Boolean class, because a parameterized type
         * needs an object type and cannot use the primitive.
         */
        private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<String,
                Boolean>> = moshi.adapter<Map<String, Boolean>>(
            Types.newParameterizedType(Map::class.java, String::class.java,
                Boolean::class.javaObjectType), emptySet(), "destinations")


        /**
         * If a key is repeated, the later value overwrites the earlier one. A null occurrence
         * still adds an error even when another occurrence of that key was valid.
         */
        override fun fromJson(reader: JsonReader): LogladyBatchRequest.Event {
            var timestamp: String? = null
            var sentTimestamp: String? = null
            var destinations: Map<String, Boolean>? = null
            var module: String? = null
            var category: String? = null
            var action: String? = null

            // Set when a value was an explicit null, so it is not reported as missing too.
            var timestampWasNull = false
            var sentTimestampWasNull = false
            var destinationsWasNull = false
            var moduleWasNull = false
            var categoryWasNull = false
            var actionWasNull = false

            // Keeping errors in a set means identical messages, such as the same null key
            // appearing twice at one path, are reported only once.
            var errors: Set<String?> = emptySet()

            reader.beginObject()
            while (reader.hasNext()) {
                // Each numbered branch reads exactly one value. Any branch that does not consume
                // its value would leave the reader out of step for the next name.
                when (reader.selectName(options)) {
                    0 -> {
                        val timestampValue = stringAdapter.fromJson(reader)
                        if (timestampValue == null) {
                            errors = errors + Util.unexpectedNull("timestamp", "timestamp", reader).message
                            timestampWasNull = true
                        } else {
                            timestamp = timestampValue
                        }
                    }

                    1 -> {
                        val sentTimestampValue = stringAdapter.fromJson(reader)
                        if (sentTimestampValue == null) {
                            errors = errors + Util.unexpectedNull("sentTimestamp", "sentTimestamp", reader).message
                            sentTimestampWasNull = true
                        } else {
                            sentTimestamp = sentTimestampValue
                        }
                    }

                    2 -> {
                        // A nested JSON null for the whole map is reported here. Malformed entries
                        // inside the map are handled by the map adapter itself.
                        val destinationsValue = mapOfNullableKNullableVAdapter.fromJson(reader)
                        if (destinationsValue == null) {
                            errors = errors + Util.unexpectedNull("destinations", "destinations", reader).message
                            destinationsWasNull = true
                        } else {
                            destinations = destinationsValue
                        }
                    }

                    3 -> {
                        val moduleValue = stringAdapter.fromJson(reader)
                        if (moduleValue == null) {
                            errors = errors + Util.unexpectedNull("module", "module", reader).message
                            moduleWasNull = true
                        } else {
                            module = moduleValue
                        }
                    }
                    4 -> {
                        val categoryValue = stringAdapter.fromJson(reader)
                        if (categoryValue == null) {
                            errors = errors + Util.unexpectedNull("category", "category", reader).message
                            categoryWasNull = true
                        } else {
                            category = categoryValue
                        }
                    }
                    5 -> {
                        val actionValue = stringAdapter.fromJson(reader)
                        if (actionValue == null) {
                            errors = errors + Util.unexpectedNull("action", "action", reader).message
                            actionWasNull = true
                        } else {
                            action = actionValue
                        }
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // skipValue consumes the whole value even when it is a nested object or
                        // array, so the loop resumes at the next name.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // These six checks run after endObject so that all of the object's keys have been
            // seen. A key counts as missing only if it never appeared and was never an explicit
            // null. For example, {"timestamp":null} yields one null error plus five missing
            // errors.
            if (timestamp == null && !timestampWasNull) {
                errors = errors + Util.missingProperty("timestamp", "timestamp", reader).message
            }
            if (sentTimestamp == null && !sentTimestampWasNull) {
                errors = errors + Util.missingProperty("sentTimestamp", "sentTimestamp", reader).message
            }
            if (destinations == null && !destinationsWasNull) {
                errors = errors + Util.missingProperty("destinations", "destinations", reader).message
            }
            if (module == null && !moduleWasNull) {
                errors = errors + Util.missingProperty("module", "module", reader).message
            }
            if (category == null && !categoryWasNull) {
                errors = errors + Util.missingProperty("category", "category", reader).message
            }
            if (action == null && !actionWasNull) {
                errors = errors + Util.missingProperty("action", "action", reader).message
            }
            // The messages are joined with newlines into one exception, so a single failure shows
            // every bad or absent field of the event.
            if (errors.isNotEmpty()) {
                throw JsonDataException(errors.joinToString("\n"))
            }
            // Each non-null assertion holds, because any field that is still null has added an
            // error and the throw above has already run.
            return LogladyBatchRequest.Event(
                timestamp = timestamp!!,
                sentTimestamp = sentTimestamp!!,
                destinations = destinations!!,
                module = module!!,
                category = category!!,
                action = action!!
            )
        }

        override fun toJson(writer: JsonWriter, value: LogladyBatchRequest.Event?) {
            if (value == null) {
                throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            // All six fields are non-null properties, so every key is always written and none is
            // skipped.
            writer.beginObject()
            writer.name("timestamp")
            stringAdapter.toJson(writer, value.timestamp)
            writer.name("sentTimestamp")
            stringAdapter.toJson(writer, value.sentTimestamp)
            writer.name("destinations")
            mapOfNullableKNullableVAdapter.toJson(writer, value.destinations)
            writer.name("module")
            stringAdapter.toJson(writer, value.module)
            writer.name("category")
            stringAdapter.toJson(writer, value.category)
            writer.name("action")
            stringAdapter.toJson(writer, value.action)
            writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(LogladyBatchRequest.Event)"

}
