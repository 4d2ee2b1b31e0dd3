/*
 * Describes a GraphQL mutation with no variables that removes the profile picture and returns a
 * polymorphic result. The document asks for __typename and, only for User, its id. The adapter
 * from adapter() turns the reply into Data, which holds either a UserDeleteProfilePicture or an
 * OtherDeleteProfilePicture. asUser lets callers keep just the User case.
 */
package com.draviria.android.feature.personaldetails.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.personaldetails.impl.network.plexus.adapter.DeleteProfilePictureMutation_ResponseAdapter

class DeleteProfilePictureMutation : Mutation<DeleteProfilePictureMutation.Data> {
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == DeleteProfilePictureMutation::class.java

  override fun hashCode(): Int = DeleteProfilePictureMutation::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = DeleteProfilePictureMutation_ResponseAdapter.Data.obj()

  data class Data(
    val deleteProfilePicture: DeleteProfilePicture?,
  ) : Mutation.Data {
    // Sealed, so these two classes are the only possible results. ProfilePictureRemoteDataSource
    // counts a delete as successful only when this value is the User variant.
    sealed interface DeleteProfilePicture {
      companion object {
        /**
         * A safe cast: returns null for OtherDeleteProfilePicture instead of throwing.
         */
        fun DeleteProfilePicture.asUser(): UserDeleteProfilePicture? = this as? UserDeleteProfilePicture
      }
    }

    data class UserDeleteProfilePicture(
      val __typename: String,
      val id: String,
    ) : DeleteProfilePicture

    // Carries only __typename, since the inline fragment requests id only on User.
    data class OtherDeleteProfilePicture(
      val __typename: String,
    ) : DeleteProfilePicture
  }

  companion object {
    const val OPERATION_ID: String =
        "7fbb96d0d10cc2fea80e8929935933323684569cde0c369bebd9f7ced862af70"

    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteProfilePictureMutation { deleteProfilePicture { __typename ... on User { id } } }"

    const val OPERATION_NAME: String = "DeleteProfilePictureMutation"

  }
}
