/*
 * Defines a GraphQL mutation with no parameters that requests updateReferFriendLinkage and reads
 * back the linkage's linkingToken and shortenedInviteLink. The Apollo runtime takes the id,
 * document text and name from the companion constants and writes no variables. It decodes the
 * reply through the response adapter from adapter() into the nested classes Data, then
 * UpdateReferFriendLinkage, then Linkage. Every level of the result is nullable, so callers must
 * handle a missing value at any depth. The result classes compare by value, while any two
 * instances of the operation are equal.
 */
package com.draviria.android.feature.referfriend.impl.network.plexus

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.referfriend.impl.network.plexus.adapter.UpdateReferFriendLinkageMutation_ResponseAdapter

class UpdateReferFriendLinkageMutation : Mutation<UpdateReferFriendLinkageMutation.Data> {
  /**
   * The operation has no variables, so it equals any object whose runtime class is exactly this
   * class, and it never equals null.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    return other.javaClass == UpdateReferFriendLinkageMutation::class.java
  }

  /**
   * Every instance gets the same hash, which keeps hashCode consistent with the class-only equals.
   */
  override fun hashCode(): Int = UpdateReferFriendLinkageMutation::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root is a field named data of object type Mutation, built without any selections.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  /**
   * obj() wraps the Data adapter so that it also reads and writes the braces of the enclosing JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = UpdateReferFriendLinkageMutation_ResponseAdapter.Data.obj()

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  class Data(
    val updateReferFriendLinkage: UpdateReferFriendLinkage?
    ) : Mutation.Data {

    class UpdateReferFriendLinkage(
      val linkage: Linkage?
      ) {

      class Linkage(
        val linkingToken: String?,
        val shortenedInviteLink: String?
        ) {

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Linkage) return false

          if (this.linkingToken != other.linkingToken) return false
          if (this.shortenedInviteLink != other.shortenedInviteLink) return false

          return true
        }

        /**
         * Starts at 0 and folds each field in with factor 31. Kotlin's nullable hashCode gives 0
         * for null, so both fields null hashes to 0, and token hash t with link hash l gives 31*t
         * + l.
         */
        override fun hashCode(): Int {
          var _hashCode = 0
          _hashCode = 31 * _hashCode + linkingToken.hashCode()
          _hashCode = 31 * _hashCode + shortenedInviteLink.hashCode()
          return _hashCode
        }

        override fun toString(): String {
          return "Linkage(linkingToken=$linkingToken, shortenedInviteLink=$shortenedInviteLink)"
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateReferFriendLinkage) return false

        if (this.linkage != other.linkage) return false

        return true
      }

      /**
       * With a single field this is just linkage's hash, or 0 when linkage is null.
       */
      override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = 31 * _hashCode + linkage.hashCode()
        return _hashCode
      }

      override fun toString(): String {
        return "UpdateReferFriendLinkage(linkage=$linkage)"
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (this.updateReferFriendLinkage != other.updateReferFriendLinkage) return false

      return true
    }

    override fun hashCode(): Int {
      var _hashCode = 0
      _hashCode = 31 * _hashCode + updateReferFriendLinkage.hashCode()
      return _hashCode
    }

    override fun toString(): String {
      return "Data(updateReferFriendLinkage=$updateReferFriendLinkage)"
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "07c0c8e14c29946dacf97ccf1e3aa917f5919a736318bdf94b34cd5f9ab714a8"

    /**
     * Exposed through a getter rather than as a const. Its selection set names exactly the fields
     * the Data classes hold.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation UpdateReferFriendLinkageMutation { updateReferFriendLinkage { linkage { linkingToken shortenedInviteLink } } }"

    const val OPERATION_NAME: String = "UpdateReferFriendLinkageMutation"
  }
}
