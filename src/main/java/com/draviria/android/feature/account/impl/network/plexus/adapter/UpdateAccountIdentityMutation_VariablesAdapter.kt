/*
 * Writes the two optional input variables of UpdateAccountIdentityMutation, personName and phone,
 * as JSON, and refuses to read them back.
 */
package com.draviria.android.feature.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.account.impl.network.plexus.UpdateAccountIdentityMutation
import com.draviria.android.feature.graphql.plexus.network.type.adapter.PersonNameInput_InputAdapter
import com.draviria.android.feature.graphql.plexus.network.type.adapter.PhoneInput_InputAdapter

public object UpdateAccountIdentityMutation_VariablesAdapter : Adapter<UpdateAccountIdentityMutation>
    {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAccountIdentityMutation {
    // Reading variables is not supported: error() throws IllegalStateException with this message.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateAccountIdentityMutation,
  ) {
    // Only Optional.Present values are written. Absent leaves the key out entirely, while
    // Present(null) writes "personName": null, so the two cases give different JSON. present()
    // unwraps the Present value before the nullable object adapter writes it.
    if (value.personName is Optional.Present) {
      writer.name("personName")
      PersonNameInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.personName)
    }
    // phone follows the same rule on its own terms; if both variables are Absent, nothing is
    // written at all.
    if (value.phone is Optional.Present) {
      writer.name("phone")
      PhoneInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.phone)
    }
  }
}
