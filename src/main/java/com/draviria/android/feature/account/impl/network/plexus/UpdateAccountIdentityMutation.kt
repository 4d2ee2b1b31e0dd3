/*
 * Describes a GraphQL mutation that sends a person's name and phone in one updateIdentity call and
 * reads back the stored name and phone number. Apollo writes the two variables through the
 * variables adapter and sends OPERATION_DOCUMENT. It then parses the reply into the nested Data
 * classes through the response adapter returned by adapter().
 */
package com.draviria.android.feature.account.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.adapter.UpdateAccountIdentityMutation_ResponseAdapter
import com.draviria.android.feature.account.impl.network.plexus.adapter.UpdateAccountIdentityMutation_VariablesAdapter
import com.draviria.android.feature.graphql.plexus.network.type.PersonNameInput
import com.draviria.android.feature.graphql.plexus.network.type.PhoneInput

/**
 * Optional lets a caller tell a variable left unset (Absent, the default) from one set to null
 * (Present(null)); the variables adapter decides how each state is written.
 */
data class UpdateAccountIdentityMutation(
  val personName: Optional<PersonNameInput?> = Optional.Absent,
  val phone: Optional<PhoneInput?> = Optional.Absent,
) : Mutation<UpdateAccountIdentityMutation.Data> {
  override fun id(): String = "5d901f6bfa527a32c5a4ebd98fb2c130842f7cba7abc38369cd1dcf5526d80a4"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root is a field named data of type Mutation, which is where the response adapter begins
   * parsing.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun name(): String = "UpdateAccountIdentityMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateAccountIdentityMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateAccountIdentityMutation_ResponseAdapter.Data.obj()


  /**
   * Every level is nullable, so callers must handle a missing updateIdentity, identity, name or
   * phone at each step.
   */
  data class Data(
    val updateIdentity: UpdateIdentity?,
  ) : Mutation.Data {
    data class UpdateIdentity(
      val identity: Identity?,
    ) {
      data class Identity(
        val name: Name?,
        val phone: Phone?,
      ) {
        data class Name(
          val first: String?,
          val last: String?,
        )

        data class Phone(
          val phoneNumber: String?,
        )
      }
    }
  }

  companion object {
    /**
     * The ${'$'} form emits a literal dollar sign, because a bare $ would start a Kotlin string
     * template. The document places both variables under one input object with the keys name and
     * phone.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateAccountIdentityMutation(${'$'}personName: PersonNameInput, ${'$'}phone: PhoneInput) { updateIdentity(input: { name: ${'$'}personName phone: ${'$'}phone } ) { identity { name { first last } phone { phoneNumber } } } }"
  }
}
