/*
 * Sends a GraphQL mutation that adds a billing address, either business or personal, and describes
 * the typed shape of its reply. Apollo writes the two optional inputs through the variables
 * adapter, sends the document text, and parses the reply into Data through the response adapter.
 * The reply field is one of three variants: a success holding an edge whose node is a personal,
 * business or other billing address; an error carrying a reason; or a fallback for any other type
 * name. Nested address classes implement the fragment interfaces, so shared code can read any node
 * without knowing its concrete class.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.billingdetails.impl.network.plexus.adapter.AddBillingDetailsMutation_ResponseAdapter
import com.draviria.android.feature.billingdetails.impl.network.plexus.adapter.AddBillingDetailsMutation_VariablesAdapter
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.AddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BillingAddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BusinessBillingAddressBillingAddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.PersonalBillingAddressBillingAddressFields
import com.draviria.android.feature.graphql.plexus.network.type.AddBusinessBillingAddress
import com.draviria.android.feature.graphql.plexus.network.type.AddNewPersonalBillingAddress
import com.draviria.android.feature.graphql.plexus.network.type.BillingAddressErrorReason

/**
 * Both inputs start as Optional.Absent, so a caller sets only the one it needs, for example
 * business = Optional.Present(input), and leaves the other untouched.
 */
data class AddBillingDetailsMutation(
    public val business: Optional<AddBusinessBillingAddress?> = Optional.Absent,
    public val personal: Optional<AddNewPersonalBillingAddress?> = Optional.Absent
) : Mutation<AddBillingDetailsMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Describes the top of the reply as an object of type Mutation named data; the field
     * selections below it are not listed here.
     */
    override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this so the generated adapter reads business and personal straight from the
        // instance.
        AddBillingDetailsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so that it reads the reply as a JSON object.
     */
    override fun adapter(): Adapter<Data> = AddBillingDetailsMutation_ResponseAdapter.Data.obj()

    companion object {
        // Kept as a constant so that id() returns the same string on every call.
        const val OPERATION_ID: String = "2f5ff600f8312ec9bb202ef49ddfdd56971b15675caa9e0e55c51aa9413cea3f"

        // Each ${'$'} emits a literal dollar sign before a variable name, because a bare $ would
        // start a Kotlin string template. __typename is requested at each polymorphic level, and
        // both fragments are appended so that the document text is complete on its own.
        val OPERATION_DOCUMENT: String =
            "mutation AddBillingDetailsMutation(${'$'}business: AddBusinessBillingAddress, ${'$'}personal: AddNewPersonalBillingAddress) { addNewBillingAddress(business: ${'$'}business, personal: ${'$'}personal) { __typename ... on AddBillingAddressResponse { billingAddressEdge { node { __typename ...BillingAddressFields } } } ... on BillingAddressError { reason } } } " +
                " fragment AddressFields on Address { streetAddress city postalCode country2 { code } state2 { code } }  fragment BillingAddressFields on BillingAddress { __typename ... on PersonalBillingAddress { id personName { first last } taxId address { __typename ...AddressFields } } ... on BusinessBillingAddress { id companyName companyId taxId address { __typename ...AddressFields } } }"

        const val OPERATION_NAME: String = "AddBillingDetailsMutation"
    }

    /**
     * addNewBillingAddress is nullable, so a Data whose field is null is still a valid parse.
     */
    data class Data(
        val addNewBillingAddress: AddNewBillingAddress?
    ) : Mutation.Data {
        /**
         * Success variant. The edge and its node are both nullable, so callers check each before
         * reading the address.
         */
        data class AddBillingAddressResponseAddNewBillingAddress(
            val __typename: String,
            val billingAddressEdge: BillingAddressEdge?
        ) : AddNewBillingAddress {
            data class BillingAddressEdge(
                val node: Node?
            ) {
                /**
                 * Extending BillingAddressFields lets any node be read through the fragment type.
                 * Being sealed lets a when over the three node classes be exhaustive.
                 */
                sealed interface Node : BillingAddressFields

                /**
                 * id is the only non-null field besides the type name; every other field may be
                 * absent.
                 */
                data class PersonalBillingAddressNode(
                    val __typename: String,
                    override val id: String,
                    override val personName: PersonName?,
                    override val taxId: String?,
                    override val address: Address?
                ) : Node,
                    PersonalBillingAddressBillingAddressFields {
                    /**
                     * first and last can each be null independently of the other.
                     */
                    data class PersonName(
                        override val first: String?,
                        override val last: String?
                    ) : PersonalBillingAddressBillingAddressFields.PersonName

                    /**
                     * Implements both the shared AddressFields fragment and the personal
                     * fragment's Address, so the same object serves code written against either
                     * interface.
                     */
                    data class Address(
                        val __typename: String,
                        override val streetAddress: String?,
                        override val city: String?,
                        override val postalCode: String?,
                        override val country2: Country2?,
                        override val state2: State2?
                    ) : AddressFields,
                        PersonalBillingAddressBillingAddressFields.Address {
                        /**
                         * code is nullable, so a country object can exist without a code.
                         */
                        data class Country2(
                            override val code: String?
                        ) : AddressFields.Country2

                        data class State2(
                            override val code: String?
                        ) : AddressFields.State2

                        companion object
                    }
                }

                /**
                 * Mirrors the personal node, but carries companyName and companyId in place of
                 * personName.
                 */
                data class BusinessBillingAddressNode(
                    val __typename: String,
                    override val id: String,
                    override val companyName: String?,
                    override val companyId: String?,
                    override val taxId: String?,
                    override val address: Address?
                ) : Node,
                    BusinessBillingAddressBillingAddressFields {
                    /**
                     * Kept separate from the personal Address despite identical fields, because it
                     * implements the business fragment's Address interface instead.
                     */
                    data class Address(
                        val __typename: String,
                        override val streetAddress: String?,
                        override val city: String?,
                        override val postalCode: String?,
                        override val country2: Country2?,
                        override val state2: State2?
                    ) : AddressFields,
                        BusinessBillingAddressBillingAddressFields.Address {
                        data class Country2(
                            override val code: String?
                        ) : AddressFields.Country2

                        data class State2(
                            override val code: String?
                        ) : AddressFields.State2

                        companion object
                    }
                }

                /**
                 * Holds only the type name, for a node whose type matches neither the personal nor
                 * the business class.
                 */
                data class OtherNode(
                    val __typename: String
                ) : Node,
                    BillingAddressFields
            }
        }

        /**
         * Error variant. reason is nullable, so an error can arrive without a known reason.
         */
        data class BillingAddressErrorAddNewBillingAddress(
            val __typename: String,
            val reason: BillingAddressErrorReason?
        ) : AddNewBillingAddress

        /**
         * Fallback variant for a reply whose type name matches neither the response nor the error
         * class.
         */
        data class OtherAddNewBillingAddress(
            val __typename: String
        ) : AddNewBillingAddress

        /**
         * Sealed, so a when over the response, error and Other variants is exhaustive.
         */
        sealed interface AddNewBillingAddress
    }
}
