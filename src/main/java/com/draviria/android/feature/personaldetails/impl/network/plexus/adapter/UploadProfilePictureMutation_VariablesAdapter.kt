/*
 * Writes the variables of the profile picture upload mutation for Apollo. Its only variable, file,
 * is written through Apollo's upload adapter. Reading the variables back is not supported and
 * throws.
 */
package com.draviria.android.feature.personaldetails.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.UploadAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.personaldetails.impl.network.plexus.UploadProfilePictureMutation

object UploadProfilePictureMutation_VariablesAdapter : Adapter<UploadProfilePictureMutation> {
  /**
   * These variables are an input type, so reading them fails with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UploadProfilePictureMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UploadProfilePictureMutation,
  ) {
    // Only the name and value are written here, so the caller must already have opened the
    // enclosing object. UploadAdapter then writes the file value under that name.
    writer.name("file")
    UploadAdapter.toJson(writer, customScalarAdapters, value.file)
  }
}
