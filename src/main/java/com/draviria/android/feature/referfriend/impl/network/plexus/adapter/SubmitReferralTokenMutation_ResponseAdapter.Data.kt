/*
 * Converts the JSON result of the submitReferralToken mutation to and from
 * SubmitReferralTokenMutation.Data. Data.fromJson reads the one top-level field through the
 * private SubmitReferralToken adapter, wrapped by obj() and nullable(). That adapter reads
 * __typename and picks one of six concrete readers by exact type name, sending unknown names to
 * OtherSubmitReferralToken. Each concrete reader pulls fields by their index in its own
 * RESPONSE_NAMES until no listed name remains. Writing mirrors this: the runtime class of the
 * value picks the writer, and each writer emits __typename before its own field.
 */
package com.draviria.android.feature.referfriend.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.referfriend.impl.network.plexus.SubmitReferralTokenMutation

object SubmitReferralTokenMutation_ResponseAdapter {
object Data: Adapter<SubmitReferralTokenMutation.Data> {
    /**
     * Index 0 is the only field Data reads, so any other selectName result ends the top-level
     * loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("submitReferralToken")
    object ErrorExpiredTokenErrorSubmitReferralToken {
        // The order matters: index 0 sets the type name and index 1 sets the error message in the
        // when below.
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "error")
        // Called only from SubmitReferralToken.fromJson, after __typename has been read. The obj()
        // wrapper there opens and closes the JSON object, so this method reads field names only.
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SubmitReferralTokenMutation.Data.ErrorExpiredTokenErrorSubmitReferralToken {
            // Starts from the name the dispatcher already read. If __typename turns up again
            // during the scan, it replaces that value.
            var typename_1 = typename
            var error: String? = null
            // Fields can come in any order, because each one is matched by name; the loop ends
            // when selectName gives an index outside 0..1.
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubmitReferralTokenMutation.Data.ErrorExpiredTokenErrorSubmitReferralToken(
                __typename = typename_1,
                error = error!!
            )
        }

        // Writes name/value pairs only; the obj() wrapper in SubmitReferralToken.toJson writes the
        // enclosing braces. __typename goes first so that reading the output back can dispatch on
        // it.
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitReferralTokenMutation.Data.ErrorExpiredTokenErrorSubmitReferralToken) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("error")
            StringAdapter.toJson(writer, customScalarAdapters, value.error)
        }
    }

    /**
     * Same layout and rules as ErrorExpiredTokenErrorSubmitReferralToken, but builds the
     * GeneralError variant. For example, {"__typename":"GeneralError","error":"x"} becomes
     * ErrorGeneralErrorSubmitReferralToken(__typename="GeneralError", error="x").
     */
    object ErrorGeneralErrorSubmitReferralToken {
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "error")
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SubmitReferralTokenMutation.Data.ErrorGeneralErrorSubmitReferralToken {
            var typename_1 = typename
            var error: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubmitReferralTokenMutation.Data.ErrorGeneralErrorSubmitReferralToken(
                __typename = typename_1,
                error = error!!
            )
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitReferralTokenMutation.Data.ErrorGeneralErrorSubmitReferralToken) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("error")
            StringAdapter.toJson(writer, customScalarAdapters, value.error)
        }
    }

    /**
     * Reader and writer for the ReferFriendNotEligibleError variant, with the same two fields and
     * the same required error message as the other error variants.
     */
    object ErrorReferFriendNotEligibleErrorSubmitReferralToken {
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "error")
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SubmitReferralTokenMutation.Data.ErrorReferFriendNotEligibleErrorSubmitReferralToken {
            var typename_1 = typename
            var error: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubmitReferralTokenMutation.Data.ErrorReferFriendNotEligibleErrorSubmitReferralToken(
                __typename = typename_1,
                error = error!!
            )
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitReferralTokenMutation.Data.ErrorReferFriendNotEligibleErrorSubmitReferralToken) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("error")
            StringAdapter.toJson(writer, customScalarAdapters, value.error)
        }
    }

    /**
     * Reader and writer for the ReferralTokenOwnerError variant, with the same field layout and
     * null handling as the other error readers above.
     */
    object ErrorReferralTokenOwnerErrorSubmitReferralToken {
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "error")
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SubmitReferralTokenMutation.Data.ErrorReferralTokenOwnerErrorSubmitReferralToken {
            var typename_1 = typename
            var error: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubmitReferralTokenMutation.Data.ErrorReferralTokenOwnerErrorSubmitReferralToken(
                __typename = typename_1,
                error = error!!
            )
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitReferralTokenMutation.Data.ErrorReferralTokenOwnerErrorSubmitReferralToken) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("error")
            StringAdapter.toJson(writer, customScalarAdapters, value.error)
        }
    }

    /**
     * The one non-error variant. Unlike the error readers, its second field is optional, so a
     * missing value does not throw.
     */
    object SubmitReferralTokenResponseSubmitReferralToken {
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "success")
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SubmitReferralTokenMutation.Data.SubmitReferralTokenResponseSubmitReferralToken {
            var typename_1 = typename
            // Stays null both when success is absent and when it is JSON null, since
            // NullableBooleanAdapter accepts null; the two cases can't be told apart afterwards.
            var success: Boolean? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubmitReferralTokenMutation.Data.SubmitReferralTokenResponseSubmitReferralToken(
                __typename = typename_1,
                success = success
            )
        }

        /**
         * NullableBooleanAdapter writes JSON null when success is null, so the field is always
         * present in the output.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitReferralTokenMutation.Data.SubmitReferralTokenResponseSubmitReferralToken) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }

    /**
     * Private. Only Data's fromJson and toJson use it, always through obj().nullable(), which
     * supply the object braces and handle a JSON null value for the field.
     */
    private object SubmitReferralToken: Adapter<SubmitReferralTokenMutation.Data.SubmitReferralToken> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitReferralTokenMutation.Data.SubmitReferralToken {
            // The type name must be read before any other field, because it alone decides which
            // concrete reader handles the rest of the object.
            val __typename = reader.readTypename()
            // Matching is by exact, case-sensitive string. A name outside the five listed, for
            // example a newly added server error type, still parses: it becomes
            // OtherSubmitReferralToken, and every field except __typename is dropped.
            return when (__typename) {
                "ExpiredTokenError" -> ErrorExpiredTokenErrorSubmitReferralToken.fromJson(reader, customScalarAdapters, __typename)
                "GeneralError" -> ErrorGeneralErrorSubmitReferralToken.fromJson(reader, customScalarAdapters, __typename)
                "ReferFriendNotEligibleError" -> ErrorReferFriendNotEligibleErrorSubmitReferralToken.fromJson(reader, customScalarAdapters, __typename)
                "ReferralTokenOwnerError" -> ErrorReferralTokenOwnerErrorSubmitReferralToken.fromJson(reader, customScalarAdapters, __typename)
                "SubmitReferralTokenResponse" -> SubmitReferralTokenResponseSubmitReferralToken.fromJson(reader, customScalarAdapters, __typename)
                else -> OtherSubmitReferralToken.fromJson(reader, customScalarAdapters, __typename)
            }
        }

        /**
         * Picks the writer by the runtime class of value, so the __typename field carried by the
         * value does not affect which writer runs.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitReferralTokenMutation.Data.SubmitReferralToken) {
            when (value) {
            is SubmitReferralTokenMutation.Data.ErrorExpiredTokenErrorSubmitReferralToken -> ErrorExpiredTokenErrorSubmitReferralToken.toJson(writer, customScalarAdapters, value)
            is SubmitReferralTokenMutation.Data.ErrorGeneralErrorSubmitReferralToken -> ErrorGeneralErrorSubmitReferralToken.toJson(writer, customScalarAdapters, value)
            is SubmitReferralTokenMutation.Data.ErrorReferFriendNotEligibleErrorSubmitReferralToken -> ErrorReferFriendNotEligibleErrorSubmitReferralToken.toJson(writer, customScalarAdapters, value)
            is SubmitReferralTokenMutation.Data.ErrorReferralTokenOwnerErrorSubmitReferralToken -> ErrorReferralTokenOwnerErrorSubmitReferralToken.toJson(writer, customScalarAdapters, value)
            is SubmitReferralTokenMutation.Data.SubmitReferralTokenResponseSubmitReferralToken -> SubmitReferralTokenResponseSubmitReferralToken.toJson(writer, customScalarAdapters, value)
            is SubmitReferralTokenMutation.Data.OtherSubmitReferralToken -> OtherSubmitReferralToken.toJson(writer, customScalarAdapters, value)
            }
        }
    }

    /**
     * Fallback for type names the dispatcher does not list. It keeps only the name, so writing
     * such a value back emits {"__typename": ...} with no other fields.
     */
    object OtherSubmitReferralToken {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")
        /**
         * Any result other than index 0, including a field other than __typename, ends the loop.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SubmitReferralTokenMutation.Data.OtherSubmitReferralToken {
            var typename_1 = typename
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubmitReferralTokenMutation.Data.OtherSubmitReferralToken(
                __typename = typename_1
            )
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitReferralTokenMutation.Data.OtherSubmitReferralToken) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Reads the top-level data object and looks up only the submitReferralToken key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SubmitReferralTokenMutation.Data {
        // Starts as null, so an absent key and a JSON null both give Data(submitReferralToken =
        // null).
        var submitReferralToken: SubmitReferralTokenMutation.Data.SubmitReferralToken? = null
        loop@ while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps the dispatcher in the object braces the concrete readers leave out,
                // and nullable() returns null for a JSON null instead of calling the dispatcher.
                0 -> submitReferralToken =
                    SubmitReferralToken.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
                }
            }
        return SubmitReferralTokenMutation.Data(
            submitReferralToken = submitReferralToken
        )
    }

    /**
     * Writes only the field, not the surrounding object, and always writes the key even when the
     * value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitReferralTokenMutation.Data) {
        writer.name("submitReferralToken")
        // Uses the same wrapper chain as reading, so a null value is written as JSON null and a
        // non-null one inside its own braces.
        SubmitReferralToken.obj().nullable().toJson(writer, customScalarAdapters, value.submitReferralToken)
        }
}
}
