/*
 * Describes one GraphQL mutation that uploads a file as the profile picture, in the shape Apollo's
 * runtime expects. The runtime reads id(), name() and document() to build the request. It calls
 * serializeVariables to write the single file variable and decodes the reply with the Data adapter
 * returned by adapter(). Data holds a nullable result typed by the UploadProfilePicture interface.
 * Its two classes split a User result, which carries an id, from a result that keeps only
 * __typename. Equality and hashing in every class here use the constructor fields.
 */
package com.draviria.android.feature.personaldetails.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.personaldetails.impl.network.plexus.adapter.UploadProfilePictureMutation_ResponseAdapter
import com.draviria.android.feature.personaldetails.impl.network.plexus.adapter.UploadProfilePictureMutation_VariablesAdapter

/**
 * The upload is the only state, so two operations are equal exactly when their file values are
 * equal under Upload's own equals.
 */
class UploadProfilePictureMutation(
  val file: Upload,
) : Mutation<UploadProfilePictureMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root field is a fixed entry named data of object type Mutation, built without arguments or
   * selections.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun name(): String = OPERATION_NAME

  /**
   * Hands the whole operation to the variables adapter, which takes file from it; nothing is
   * written here directly.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    UploadProfilePictureMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UploadProfilePictureMutation_ResponseAdapter.Data.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UploadProfilePictureMutation) return false
    if(file != other.file) return false

    return true
  }

  override fun hashCode(): Int {
    var result = file.hashCode()
    return result
  }

  override fun toString(): String {
    return "UploadProfilePictureMutation(file=$file)"
  }

  class Data(
    val uploadProfilePicture: UploadProfilePicture?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if(uploadProfilePicture != other.uploadProfilePicture) return false

      return true
    }

    override fun hashCode(): Int {
      // When uploadProfilePicture is null, Kotlin's hashCode on a nullable receiver gives 0,
      // matching equals, which treats two null results as equal.
      var result = uploadProfilePicture.hashCode()
      return result
    }

    override fun toString(): String {
    return "Data(uploadProfilePicture=$uploadProfilePicture)"
  }

    /**
     * Carries nothing but __typename, so two instances are equal exactly when their type names
     * match.
     */
    class OtherUploadProfilePicture(
  public val __typename: String,
) : UploadProfilePicture {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OtherUploadProfilePicture) return false
    if(__typename != other.__typename) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    return result
  }

  override fun toString(): String {
    return "OtherUploadProfilePicture(__typename=$__typename)"
  }
}

    public interface UploadProfilePicture {
      public companion object {
        /**
         * Casts with as?, returning the same object when it is a UserUploadProfilePicture and null
         * for OtherUploadProfilePicture or any other implementation.
         */
        public fun UploadProfilePicture.asUser(): UserUploadProfilePicture? = this as? UserUploadProfilePicture
      }
    }

    public class UserUploadProfilePicture(
  public val __typename: String,
  public val id: String,
) : UploadProfilePicture {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserUploadProfilePicture) return false
    if(__typename != other.__typename) return false
    if(id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Combines both fields with the 31 multiplier: a typename hash of 3 and an id hash of 5 give
    // 31*3+5 = 98.
    result = 31*result + id.hashCode()
    return result
  }

  override fun toString(): String {
    return "UserUploadProfilePicture(__typename=$__typename, id=$id)"
  }

    }
  }

  public companion object {
    /**
     * A fixed identifier returned by id(), stored beside the document rather than computed from it
     * at runtime.
     */
    public const val OPERATION_ID: String =
        "864c373a85e80ea496a8c0ba6fa2a16a0df3d9b2d5310546f98a1e0043fec4fc"

    public const val OPERATION_NAME: String = "UploadProfilePictureMutation"

    public val OPERATION_DOCUMENT: String
    get() = "mutation UploadProfilePictureMutation(${'$'}file: Upload!) { uploadProfilePicture(file: ${'$'}file) { __typename ... on User { id } } }"

  }
}
