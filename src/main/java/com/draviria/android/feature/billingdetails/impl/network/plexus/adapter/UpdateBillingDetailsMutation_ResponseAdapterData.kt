/*
 * Converts the JSON response of the billing-details update mutation into the
 * UpdateBillingDetailsMutation.Data model, and writes such a model back to JSON. Reading starts at
 * Data, which passes the editBillingAddress object to a private dispatcher. The dispatcher reads
 * __typename first and hands it to one of three concrete readers, and the update-response reader
 * repeats this pattern one level down for billingAddress. Each concrete reader loops over
 * selectName against its own RESPONSE_NAMES, fills local variables, and builds the model once no
 * listed name is left. Writing mirrors this: it picks the writer by the model's Kotlin type and
 * emits the fields in RESPONSE_NAMES order, and all of these objects hold only constant name
 * lists.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.billingdetails.impl.network.plexus.UpdateBillingDetailsMutation
import com.draviria.android.feature.graphql.plexus.network.type.BillingAddressErrorReason
import com.draviria.android.feature.graphql.plexus.network.type.adapter.BillingAddressErrorReason_ResponseAdapter

/**
 * Holds the adapters for this mutation's response; its single member Data is the entry point, and
 * the nested per-type objects hang off it.
 */
object UpdateBillingDetailsMutation_ResponseAdapter {

    /**
     * Root adapter for the mutation data. Its loop calls selectName without beginObject, so the
     * reader must already be inside the root object; wrapping it with obj() provides that. It
     * reads and writes only the editBillingAddress field.
     */
    object Data : Adapter<UpdateBillingDetailsMutation.Data> {

        /**
         * selectName returns the index of a matched name in this list, and that index is the
         * branch number in fromJson's when. Reordering this list without renumbering the branches
         * would store values in the wrong variables.
         */
        private val RESPONSE_NAMES = listOf("editBillingAddress")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBillingDetailsMutation.Data {
            // Stays null when the response has no editBillingAddress key or carries JSON null for
            // it, so Data is built with a null editBillingAddress instead of failing.
            var _editBillingAddress: UpdateBillingDetailsMutation.Data.EditBillingAddress? = null
            while (true) {
                // Each pass consumes one listed field, in whatever order the fields arrive. A name
                // seen twice overwrites the earlier value, and any result that is not a listed
                // index ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested JSON object around EditBillingAddress, and
                    // nullable() returns null for a JSON null without calling it, so the private
                    // dispatcher only ever sees a real object.
                    0 -> _editBillingAddress = EditBillingAddress.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The result is built only after the loop has finished, so a later duplicate key has
            // already replaced any earlier value.
            return UpdateBillingDetailsMutation.Data(editBillingAddress = _editBillingAddress)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data) {
            // The key is always written; when editBillingAddress is null, nullable() emits JSON
            // null, so the output object always has exactly this one field.
            writer.name("editBillingAddress")
            EditBillingAddress.obj().nullable().toJson(writer, customScalarAdapters, value.editBillingAddress)
        }

        /**
         * Private dispatcher, reached only through obj().nullable() from Data's reader and writer;
         * it has no fields of its own.
         */
        private object EditBillingAddress : Adapter<UpdateBillingDetailsMutation.Data.EditBillingAddress> {

            // Picks the concrete adapter by __typename; unknown types fall back to the generic one
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBillingDetailsMutation.Data.EditBillingAddress {
                // readTypename consumes the __typename field before dispatch, so the concrete
                // reader receives the name as an argument rather than finding it in the stream.
                // Example: for {"__typename":"BillingAddressError","reason":…}, the typename is
                // "BillingAddressError"; the error reader then sees only reason, matched at its
                // index 1, and returns a BillingAddressErrorEditBillingAddress once no listed name
                // remains.
                val typename = reader.readTypename()
                return when (typename) {
                    "UpdateBillingAddressResponse" -> UpdateBillingAddressResponseEditBillingAddress.fromJson(reader, customScalarAdapters, typename)
                    "BillingAddressError" -> BillingAddressErrorEditBillingAddress.fromJson(reader, customScalarAdapters, typename)
                    else -> OtherEditBillingAddress.fromJson(reader, customScalarAdapters, typename)
                }
            }

            /**
             * Chooses the writer by the value's runtime class, not by its __typename string.
             * Whichever concrete writer runs then writes the stored __typename as-is.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.EditBillingAddress) {
                when (value) {
                    is UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress -> UpdateBillingAddressResponseEditBillingAddress.toJson(writer, customScalarAdapters, value)
                    is UpdateBillingDetailsMutation.Data.BillingAddressErrorEditBillingAddress -> BillingAddressErrorEditBillingAddress.toJson(writer, customScalarAdapters, value)
                    is UpdateBillingDetailsMutation.Data.OtherEditBillingAddress -> OtherEditBillingAddress.toJson(writer, customScalarAdapters, value)
                }
            }
        }

        /**
         * Reads and writes the variant chosen for __typename "UpdateBillingAddressResponse", which
         * carries billingAddress. It is not an Adapter itself, because its fromJson needs the
         * typename the dispatcher has already consumed.
         */
        object UpdateBillingAddressResponseEditBillingAddress {

            /**
             * Index 0 is __typename and index 1 is billingAddress, matching the branches in
             * fromJson.
             */
            private val RESPONSE_NAMES = listOf("__typename", "billingAddress")

            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress {
                // Seeded with the typename the dispatcher already read, so the later !! succeeds
                // even though __typename no longer appears in the stream. A repeated __typename at
                // index 0 still overwrites the seed.
                var __typename: String? = typename
                var _billingAddress: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BillingAddress? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // billingAddress may be missing or JSON null; in both cases the model gets
                        // null.
                        1 -> _billingAddress = BillingAddress.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // __typename cannot be null here because of the seed, and _billingAddress is
                // passed through as read.
                return UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress(__typename!!, _billingAddress)
            }

            /**
             * Writes only the fields, with no beginObject or endObject; the obj() wrapper used by
             * Data's writer supplies the enclosing braces.
             */
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("billingAddress")
                BillingAddress.obj().nullable().toJson(writer, customScalarAdapters, value.billingAddress)
            }

            /**
             * Second-level dispatcher for billingAddress, used only through obj().nullable()
             * inside this variant's reader and writer.
             */
            private object BillingAddress : Adapter<UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BillingAddress> {

                // Picks the concrete adapter by __typename; unknown types fall back to the generic one
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BillingAddress {
                    // As with editBillingAddress, __typename is consumed here. For example,
                    // "BusinessBillingAddress" goes to the business reader, while an unlisted name
                    // such as "X" yields an OtherBillingAddress holding just "X".
                    val typename = reader.readTypename()
                    return when (typename) {
                        "PersonalBillingAddress" -> PersonalBillingAddressBillingAddress.fromJson(reader, customScalarAdapters, typename)
                        "BusinessBillingAddress" -> BusinessBillingAddressBillingAddress.fromJson(reader, customScalarAdapters, typename)
                        else -> OtherBillingAddress.fromJson(reader, customScalarAdapters, typename)
                    }
                }

                /**
                 * Type-based choice for writing; the business, personal and fallback models each
                 * write their own field set.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BillingAddress) {
                    when (value) {
                        is UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress -> PersonalBillingAddressBillingAddress.toJson(writer, customScalarAdapters, value)
                        is UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress -> BusinessBillingAddressBillingAddress.toJson(writer, customScalarAdapters, value)
                        is UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.OtherBillingAddress -> OtherBillingAddress.toJson(writer, customScalarAdapters, value)
                    }
                }
            }

            /**
             * Reads and writes the business variant: a required __typename and id, three optional
             * company strings, and an optional nested Address.
             */
            object BusinessBillingAddressBillingAddress {

                /**
                 * Indices run from 0 for __typename to 5 for address and must stay aligned with
                 * the numbered branches in fromJson.
                 */
                private val RESPONSE_NAMES = listOf("__typename", "id", "companyName", "companyId", "taxId", "address")

                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress {
                    var __typename: String? = typename
                    // id starts null and is not seeded, so an id field has to arrive in the stream
                    // for the build step to succeed.
                    var id: String? = null
                    var companyName: String? = null
                    var companyId: String? = null
                    var taxId: String? = null
                    var _address: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                            // companyName, companyId and taxId go through NullableStringAdapter,
                            // so a JSON null and a missing key both leave them null.
                            2 -> companyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            3 -> companyId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            4 -> taxId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            // Address here is this variant's own private adapter, a separate
                            // object from the personal variant's Address even though both read the
                            // same names.
                            5 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // id!! throws NullPointerException when no id field was read; the three
                    // company strings and _address may be null.
                    return UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress(__typename!!, id!!, companyName, companyId, taxId, _address)
                }

                /**
                 * Writes every field, nulls included, in the same order as RESPONSE_NAMES; the
                 * enclosing braces come from the obj() wrapper in the caller.
                 */
                fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("id")
                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                    writer.name("companyName")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)
                    writer.name("companyId")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyId)
                    writer.name("taxId")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.taxId)
                    writer.name("address")
                    Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
                }

                /**
                 * Non-polymorphic nested address. Unlike the variant readers, no dispatcher reads
                 * its __typename first, so __typename starts null and has to be present in the
                 * JSON object.
                 */
                private object Address : Adapter<UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address> {

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address {
                        var __typename: String? = null
                        var streetAddress: String? = null
                        var city: String? = null
                        var postalCode: String? = null
                        var _country2: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address.Country2? = null
                        var _state2: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address.State2? = null
                        while (true) {
                            // RESPONSE_NAMES resolves to this Address's own list, declared at the
                            // end of the object, not to the business variant's list.
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                3 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                // country2 and state2 are nested objects, each read through
                                // obj().nullable(), so either can be null regardless of the string
                                // fields.
                                4 -> _country2 = Country2.obj().nullable().fromJson(reader, customScalarAdapters)
                                5 -> _state2 = State2.obj().nullable().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // __typename!! throws NullPointerException if the address object had no
                        // __typename; every other field may be null.
                        return UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address(__typename!!, streetAddress, city, postalCode, _country2, _state2)
                    }

                    /**
                     * Emits all six keys, null values included, so fields that were absent when
                     * read come back out as explicit nulls.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                        writer.name("streetAddress")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
                        writer.name("city")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
                        writer.name("postalCode")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
                        writer.name("country2")
                        Country2.obj().nullable().toJson(writer, customScalarAdapters, value.country2)
                        writer.name("state2")
                        State2.obj().nullable().toJson(writer, customScalarAdapters, value.state2)
                    }

                    /**
                     * Reads the state2 object, which holds only a nullable code string.
                     */
                    private object State2 : Adapter<UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address.State2> {

                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address.State2 {
                            // An empty object {} leaves code null and yields a State2 with a null
                            // code.
                            var code: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }

                            return UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address.State2(code)
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address.State2) {
                            writer.name("code")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                        }

                        /**
                         * Declared after the methods, but it is initialised when the object is
                         * first used, before fromJson can run, so its position does not matter.
                         */
                        private val RESPONSE_NAMES = listOf("code")
                    }

                    /**
                     * Same shape as State2 but a separate model type for country2, so the two
                     * adapters are not interchangeable.
                     */
                    private object Country2 : Adapter<UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address.Country2> {

                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address.Country2 {
                            var code: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }

                            return UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address.Country2(code)
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.BusinessBillingAddressBillingAddress.Address.Country2) {
                            writer.name("code")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                        }

                        private val RESPONSE_NAMES = listOf("code")
                    }

                    /**
                     * Indices 0 to 5 map to __typename, streetAddress, city, postalCode, country2
                     * and state2 in this Address's fromJson.
                     */
                    private val RESPONSE_NAMES = listOf("__typename", "streetAddress", "city", "postalCode", "country2", "state2")
                }
            }

            /**
             * Reads and writes the personal variant: a required __typename and id, an optional
             * personName object, an optional taxId and an optional Address.
             */
            object PersonalBillingAddressBillingAddress {

                /**
                 * Five names, so the indices run from 0 to 4. personName sits at 2 and taxId at 3,
                 * which is why these branches differ from the business list.
                 */
                private val RESPONSE_NAMES = listOf("__typename", "id", "personName", "taxId", "address")

                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress {
                    var __typename: String? = typename
                    // As in the business reader, id is not seeded and must come from the stream.
                    var id: String? = null
                    var _personName: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.PersonName? = null
                    var taxId: String? = null
                    var _address: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                            // personName is an object with first and last parts rather than a
                            // single string, read through its own private adapter.
                            2 -> _personName = PersonName.obj().nullable().fromJson(reader, customScalarAdapters)
                            3 -> taxId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            4 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    // id!! requires that an id field was read, while __typename is always set from
                    // the seed.
                    return UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress(__typename!!, id!!, _personName, taxId, _address)
                }

                /**
                 * Field order follows RESPONSE_NAMES, and the nulls for personName, taxId and
                 * address are written explicitly.
                 */
                fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("id")
                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                    writer.name("personName")
                    PersonName.obj().nullable().toJson(writer, customScalarAdapters, value.personName)
                    writer.name("taxId")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.taxId)
                    writer.name("address")
                    Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
                }

                /**
                 * Private to the personal variant; it handles fields like the business Address but
                 * builds the personal model's Address type.
                 */
                private object Address : Adapter<UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address> {

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address {
                        var __typename: String? = null
                        var streetAddress: String? = null
                        var city: String? = null
                        var postalCode: String? = null
                        var _country2: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address.Country2? = null
                        var _state2: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address.State2? = null
                        while (true) {
                            // Again this uses the Address's own RESPONSE_NAMES, declared at the
                            // end of the object.
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                3 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                4 -> _country2 = Country2.obj().nullable().fromJson(reader, customScalarAdapters)
                                5 -> _state2 = State2.obj().nullable().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // __typename must have been read from the stream, because it starts null
                        // here.
                        return UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address(__typename!!, streetAddress, city, postalCode, _country2, _state2)
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                        writer.name("streetAddress")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
                        writer.name("city")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
                        writer.name("postalCode")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
                        writer.name("country2")
                        Country2.obj().nullable().toJson(writer, customScalarAdapters, value.country2)
                        writer.name("state2")
                        State2.obj().nullable().toJson(writer, customScalarAdapters, value.state2)
                    }

                    /**
                     * Reads state2 for the personal address, with one nullable code.
                     */
                    private object State2 : Adapter<UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address.State2> {

                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address.State2 {
                            var code: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }

                            return UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address.State2(code)
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address.State2) {
                            writer.name("code")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                        }

                        private val RESPONSE_NAMES = listOf("code")
                    }

                    /**
                     * Reads country2 for the personal address; it mirrors State2 but builds a
                     * different model type.
                     */
                    private object Country2 : Adapter<UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address.Country2> {

                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address.Country2 {
                            var code: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }

                            return UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address.Country2(code)
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.Address.Country2) {
                            writer.name("code")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                        }

                        private val RESPONSE_NAMES = listOf("code")
                    }

                    /**
                     * Same names as the business Address, but a separate list, so changing one
                     * does not change the other.
                     */
                    private val RESPONSE_NAMES = listOf("__typename", "streetAddress", "city", "postalCode", "country2", "state2")
                }

                /**
                 * Reads the personName object; both parts are optional, so {} gives a PersonName
                 * with two nulls.
                 */
                private object PersonName : Adapter<UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.PersonName> {

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.PersonName {
                        var first: String? = null
                        var last: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> first = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> last = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }

                        // first and last are passed through as read, with no joining or trimming.
                        return UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.PersonName(first, last)
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.PersonalBillingAddressBillingAddress.PersonName) {
                        writer.name("first")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.first)
                        writer.name("last")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.last)
                    }

                    /**
                     * first is at index 0 and last at index 1, matching the branches in fromJson.
                     */
                    private val RESPONSE_NAMES = listOf("first", "last")
                }
            }

            /**
             * Fallback for any billingAddress __typename other than the two listed ones; it keeps
             * only the type name.
             */
            object OtherBillingAddress {

                private val RESPONSE_NAMES = listOf("__typename")

                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.OtherBillingAddress {
                    // Seeded from the dispatcher so that the !! below holds; no field other than
                    // __typename is stored.
                    var __typename: String? = typename
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }

                    return UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.OtherBillingAddress(__typename!!)
                }

                /**
                 * Writes only __typename, so none of the other fields the source object had are
                 * reproduced.
                 */
                fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress.OtherBillingAddress) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                }
            }
        }

        /**
         * Error variant of editBillingAddress. It keeps __typename and an optional reason, decoded
         * by BillingAddressErrorReason_ResponseAdapter.
         */
        object BillingAddressErrorEditBillingAddress {

            private val RESPONSE_NAMES = listOf("__typename", "reason")

            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): UpdateBillingDetailsMutation.Data.BillingAddressErrorEditBillingAddress {
                // Seeded from the dispatcher like the other variant readers, so __typename is set
                // before the loop starts.
                var __typename: String? = typename
                var reason: BillingAddressErrorReason? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        // nullable() turns a JSON null reason into null without invoking the enum
                        // adapter.
                        1 -> reason = BillingAddressErrorReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // reason stays null when the key is missing or null; only __typename is required.
                return UpdateBillingDetailsMutation.Data.BillingAddressErrorEditBillingAddress(__typename!!, reason)
            }

            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.BillingAddressErrorEditBillingAddress) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("reason")
                // A null reason is written as JSON null through the same wrapped adapter.
                BillingAddressErrorReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
            }
        }

        /**
         * Fallback for unlisted editBillingAddress type names. For example, __typename "X" gives
         * an OtherEditBillingAddress holding "X" and nothing else.
         */
        object OtherEditBillingAddress {

            private val RESPONSE_NAMES = listOf("__typename")

            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): UpdateBillingDetailsMutation.Data.OtherEditBillingAddress {
                var __typename: String? = typename
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // The seeded typename guarantees that __typename!! succeeds.
                return UpdateBillingDetailsMutation.Data.OtherEditBillingAddress(__typename!!)
            }

            /**
             * Only __typename is written, matching the single field this variant stores.
             */
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateBillingDetailsMutation.Data.OtherEditBillingAddress) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            }
        }
    }
}
