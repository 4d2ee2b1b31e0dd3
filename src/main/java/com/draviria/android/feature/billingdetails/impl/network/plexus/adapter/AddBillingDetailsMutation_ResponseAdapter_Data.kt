/*
 * Converts the JSON response of the add-billing-address mutation into nested
 * AddBillingDetailsMutation.Data objects, and writes those objects back out as JSON, using
 * Apollo's Adapter, JsonReader and JsonWriter. Reading starts at Data, which reads one field and
 * passes it to AddNewBillingAddress. That adapter reads __typename and routes to the success,
 * error or fallback variant. The success variant descends through the edge and a second typename
 * switch into personal or business address nodes. Each object-level adapter keeps its own
 * RESPONSE_NAMES list, loops over selectName until no listed field remains, and then builds its
 * result from local variables. Writing walks the same tree in the same field order, and every
 * adapter is a stateless Kotlin object.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.billingdetails.impl.network.plexus.AddBillingDetailsMutation
import com.draviria.android.feature.graphql.plexus.network.type.BillingAddressErrorReason
import com.draviria.android.feature.graphql.plexus.network.type.adapter.BillingAddressErrorReason_ResponseAdapter

/**
 * Groups every adapter for this mutation's response. Data is the only public Adapter here; the
 * public variant objects expose plain fromJson and toJson functions that take a typename already
 * read by a dispatcher.
 */
public object AddBillingDetailsMutation_ResponseAdapter {
  /**
   * @link [Data]
   */
  public object Data : Adapter<AddBillingDetailsMutation.Data> {
    /**
     * The index of each name is the value selectName returns for it, so the when branches below
     * must stay in the same order as this list. Data has a single field, so only index 0 is
     * handled.
     */
    private val RESPONSE_NAMES: List<String> = listOf("addNewBillingAddress")

    /**
     * Reads the fields of the current JSON object. Data.fromJson itself does not open or close
     * that object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddBillingDetailsMutation.Data {
      var _addNewBillingAddress: AddBillingDetailsMutation.Data.AddNewBillingAddress? = null
      // selectName yields the position of the next field name found in RESPONSE_NAMES, and -1 once
      // no listed field remains, so the else branch ends the loop. Names that are not in the list
      // never reach a branch here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the inner adapter, and nullable()
          // turns a JSON null into a Kotlin null. Without obj(), the inner fromJson, which only
          // reads fields, would start on the object's opening brace.
          0 -> _addNewBillingAddress = AddNewBillingAddress.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response never contains addNewBillingAddress, the field stays null rather than
      // failing.
      return AddBillingDetailsMutation.Data(
          addNewBillingAddress = _addNewBillingAddress
      )
    }

    /**
     * Writes the one field with the same obj().nullable() wrapping as the reader, so a null
     * addNewBillingAddress is written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddBillingDetailsMutation.Data
    ) {
      writer.name("addNewBillingAddress")
      AddNewBillingAddress.obj().nullable().toJson(writer, customScalarAdapters, value.addNewBillingAddress)
    }

    /**
     * @link [Data.AddNewBillingAddress]
     */
    private object AddNewBillingAddress : Adapter<AddBillingDetailsMutation.Data.AddNewBillingAddress> {
      /**
       * Chooses the concrete variant from the object's __typename before any variant-specific
       * field is read, because the fields to expect differ by variant.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          AddBillingDetailsMutation.Data.AddNewBillingAddress {
        // readTypename obtains __typename before the variant's own loop runs. The variant's loop
        // may still meet __typename at index 0, and if so it overwrites the value passed in.
        val __typename = reader.readTypename()
        // Example: an object whose __typename is "BillingAddressError" fails this exact,
        // case-sensitive comparison and goes to BillingAddressErrorAddNewBillingAddress on the
        // next branch.
        return if (__typename == "AddBillingAddressResponse") {
          AddBillingAddressResponseAddNewBillingAddress.fromJson(reader, customScalarAdapters, __typename)
        } else if (__typename == "BillingAddressError") {
          BillingAddressErrorAddNewBillingAddress.fromJson(reader, customScalarAdapters, __typename)
        } else {
          // Any typename other than the two named ones lands here and yields
          // OtherAddNewBillingAddress carrying only __typename, so an unlisted variant does not
          // abort parsing.
          OtherAddNewBillingAddress.fromJson(reader, customScalarAdapters, __typename)
        }
      }

      /**
       * Picks the writer by the value's runtime class, mirroring the three branches of fromJson.
       * Each variant writes its own __typename, so the output can be routed the same way when it
       * is read back.
       */
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddBillingDetailsMutation.Data.AddNewBillingAddress
      ) {
        if (value is AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress) {
          AddBillingAddressResponseAddNewBillingAddress.toJson(writer, customScalarAdapters, value)
        } else if (value is AddBillingDetailsMutation.Data.BillingAddressErrorAddNewBillingAddress) {
          BillingAddressErrorAddNewBillingAddress.toJson(writer, customScalarAdapters, value)
        } else if (value is AddBillingDetailsMutation.Data.OtherAddNewBillingAddress) {
          OtherAddNewBillingAddress.toJson(writer, customScalarAdapters, value)
        }
      }
    }

    /**
     * @link [Data.AddBillingAddressResponseAddNewBillingAddress]
     */
    public object AddBillingAddressResponseAddNewBillingAddress {
      /**
       * "__typename" at index 0 lets a __typename met in the loop overwrite the seed passed in;
       * "billingAddressEdge" is index 1.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "billingAddressEdge")

      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
      ): AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress {
        // Seeded with the typename the dispatcher already read, so the non-null check below holds
        // even when the loop never reaches a __typename field.
        var __typename: String? = typename
        var _billingAddressEdge:
            AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge?
            = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // The edge is nullable: a JSON null and an absent billingAddressEdge both leave it
            // null.
            1 -> _billingAddressEdge = BillingAddressEdge.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // __typename!! cannot fail here because of the seed. billingAddressEdge keeps whatever the
        // loop left, possibly null.
        return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress(
            __typename = __typename!!,
            billingAddressEdge = _billingAddressEdge
        )
      }

      /**
       * Writes __typename first and then the edge, matching the RESPONSE_NAMES order. No
       * beginObject call is made here, so the surrounding object comes from the caller's obj()
       * wrapper.
       */
      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.__typename)

        writer.name("billingAddressEdge")
        BillingAddressEdge.obj().nullable().toJson(writer, customScalarAdapters,
            value.billingAddressEdge)
      }

      /**
       * @link [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge]
       */
      private object BillingAddressEdge :
          Adapter<AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge>
          {
        /**
         * The edge has a single field, node, at index 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf("node")

        /**
         * Follows the same read loop as Data. An edge object with no node field yields node =
         * null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge {
          var _node:
              AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.Node?
              = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Node is polymorphic, so its adapter reads the typename first. obj() supplies the
              // object boundaries that Node's fromJson does not handle.
              0 -> _node = Node.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge(
              node = _node
          )
        }

        /**
         * Writes "node" with obj().nullable(), so a null node becomes JSON null and a present node
         * is wrapped in its own object.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge
        ) {
          writer.name("node")
          Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
        }

        /**
         * @link [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.Node]
         */
        private object Node : Adapter<AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.Node> {
          /**
           * This is a second typename switch, one level down: the node may be a personal address,
           * a business address or any other type.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.Node {
            // Example: "BusinessBillingAddress" goes to BusinessBillingAddressNode, while a
            // typename such as "GiftAddress" matches neither name and goes to OtherNode.
            val __typename = reader.readTypename()
            return if (__typename == "PersonalBillingAddress") {
              PersonalBillingAddressNode.fromJson(reader, customScalarAdapters, __typename)
            } else if (__typename == "BusinessBillingAddress") {
              BusinessBillingAddressNode.fromJson(reader, customScalarAdapters, __typename)
            } else {
              OtherNode.fromJson(reader, customScalarAdapters, __typename)
            }
          }

          /**
           * Reverses fromJson by dispatching on the node's runtime class instead of a string. A
           * node built as OtherNode writes only its __typename.
           */
          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.Node
          ) {
            if (value is AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode)
                {
              PersonalBillingAddressNode.toJson(writer, customScalarAdapters, value)
            } else if (value is AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode)
                {
              BusinessBillingAddressNode.toJson(writer, customScalarAdapters, value)
            } else if (value is AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.OtherNode)
                {
              OtherNode.toJson(writer, customScalarAdapters, value)
            }
          }
        }

        /**
         * @link [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode]
         */
        public object PersonalBillingAddressNode {
          /**
           * Five fields are indexed 0 to 4, and the when branches in fromJson use these indices.
           * Inserting a name here means renumbering every branch after it.
           */
          private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "personName",
              "taxId", "address")

          public fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode {
            // __typename is seeded from the dispatcher. _id starts null and has no seed, so the id
            // field must appear in the JSON.
            var __typename: String? = typename
            var _id: String? = null
            var _personName:
                AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.PersonName?
                = null
            var _taxId: String? = null
            var _address:
                AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address?
                = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // id is read with StringAdapter, not the nullable one, so the reader expects a
                // non-null string here.
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // personName and address are nested objects, each read by its own private adapter
                // inside obj().nullable().
                2 -> _personName = PersonName.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                // taxId may be JSON null, and it stays null if the field is absent.
                3 -> _taxId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _address = Address.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            // _id!! throws if the object had no id field. Example:
            // {"__typename":"PersonalBillingAddress","id":"p1","taxId":null} gives id "p1" and
            // taxId null; personName and address never appear, so both are null.
            return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode(
                __typename = __typename!!,
                id = _id!!,
                personName = _personName,
                taxId = _taxId,
                address = _address
            )
          }

          /**
           * Writes all five fields every time, in RESPONSE_NAMES order, with nullable ones written
           * as JSON null when empty.
           */
          public fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters,
                value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("personName")
            PersonName.obj().nullable().toJson(writer, customScalarAdapters,
                value.personName)

            writer.name("taxId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.taxId)

            writer.name("address")
            Address.obj().nullable().toJson(writer, customScalarAdapters,
                value.address)
          }

          /**
           * @link
           * [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.PersonName]
           */
          private object PersonName :
              Adapter<AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.PersonName>
              {
            /**
             * Both name parts are optional strings, at indices 0 and 1.
             */
            private val RESPONSE_NAMES: List<String> = listOf("first", "last")

            /**
             * Reads first and last independently. An empty object {} gives a PersonName with both
             * parts null; a null PersonName comes only from a JSON null, through nullable() in the
             * caller.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                
                AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.PersonName
                {
              var _first: String? = null
              var _last: String? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _first = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
                  1 -> _last = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Neither field is required, so this constructor call never throws on missing data.
              return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.PersonName(
                  first = _first,
                  last = _last
              )
            }

            /**
             * Writes first and then last, each as JSON null when empty.
             */
            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.PersonName
            ) {
              writer.name("first")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.first)

              writer.name("last")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.last)
            }
          }

          /**
           * @link
           * [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address]
           */
          private object Address :
              Adapter<AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address> {
            /**
             * Six fields. "__typename" sits at index 0 here too, but unlike the variant objects,
             * this adapter receives no seed.
             */
            private val RESPONSE_NAMES: List<String> = listOf("__typename", "streetAddress", "city",
                "postalCode", "country2", "state2")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                
                AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address
                {
              // Starts null with no seed, so the address JSON must carry its own __typename, or
              // the !! in the constructor call below throws.
              var __typename: String? = null
              var _streetAddress: String? = null
              var _city: String? = null
              var _postalCode: String? = null
              var _country2:
                  AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.Country2?
                  = null
              var _state2:
                  AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.State2?
                  = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // __typename is read with the non-null StringAdapter, while the three plain
                  // address lines use NullableStringAdapter.
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _streetAddress = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
                  2 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> _postalCode = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
                  // country2 and state2 are small objects, each holding one optional code, read by
                  // the Country2 and State2 adapters below.
                  4 -> _country2 = Country2.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  5 -> _state2 = State2.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              // Only __typename is enforced. Example:
              // {"__typename":"T","city":"c","country2":{"code":null}} yields city "c" and a
              // Country2 whose code is null; streetAddress, postalCode and state2 are null.
              return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address(
                  __typename = __typename!!,
                  streetAddress = _streetAddress,
                  city = _city,
                  postalCode = _postalCode,
                  country2 = _country2,
                  state2 = _state2
              )
            }

            /**
             * Writes the six fields in list order. A null country2 or state2 is written as JSON
             * null, not as an object with a null code.
             */
            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address
            ) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters,
                  value.__typename)

              writer.name("streetAddress")
              NullableStringAdapter.toJson(writer, customScalarAdapters,
                  value.streetAddress)

              writer.name("city")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

              writer.name("postalCode")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

              writer.name("country2")
              Country2.obj().nullable().toJson(writer, customScalarAdapters,
                  value.country2)

              writer.name("state2")
              State2.obj().nullable().toJson(writer, customScalarAdapters,
                  value.state2)
            }

            /**
             * @link
             * [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.Country2]
             */
            private object Country2 :
                Adapter<AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.Country2>
                {
              /**
               * Country2 carries only code, at index 0.
               */
              private val RESPONSE_NAMES: List<String> = listOf("code")

              /**
               * An object without a code field, such as {}, still yields a Country2 whose code is
               * null.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  
                  AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.Country2
                  {
                var _code: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.Country2(
                    code = _code
                )
              }

              /**
               * Writes only "code"; the braces come from the obj() wrapper in Address.toJson.
               */
              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.Country2
              ) {
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
              }
            }

            /**
             * @link
             * [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.State2]
             */
            private object State2 :
                Adapter<AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.State2>
                {
              /**
               * State2 has the same shape as Country2: one optional code at index 0.
               */
              private val RESPONSE_NAMES: List<String> = listOf("code")

              /**
               * Reads code the same way as Country2. {} gives code = null, and a JSON null for the
               * whole field is handled by nullable() in the caller.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  
                  AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.State2
                  {
                var _code: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.State2(
                    code = _code
                )
              }

              /**
               * Writes the single code field, including when it is null.
               */
              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.PersonalBillingAddressNode.Address.State2
              ) {
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
              }
            }
          }
        }

        /**
         * @link [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode]
         */
        public object BusinessBillingAddressNode {
          /**
           * Six fields for the business variant. Compared with the personal node, companyName and
           * companyId replace personName, and the indices of taxId and address each shift up by
           * one.
           */
          private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "companyName",
              "companyId", "taxId", "address")

          /**
           * Keeps the same contract as the personal node: the dispatcher's typename is the seed,
           * and id is required.
           */
          public fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode {
            var __typename: String? = typename
            var _id: String? = null
            var _companyName: String? = null
            var _companyId: String? = null
            var _taxId: String? = null
            var _address:
                AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address?
                = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Index 1 is id, read as a non-null string, as in the personal node.
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // companyName and companyId are plain optional strings here, not nested objects.
                2 -> _companyName = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                3 -> _companyId = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                4 -> _taxId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _address = Address.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            // Example: {"__typename":"BusinessBillingAddress","id":"b1","companyId":"c9"} gives
            // companyId "c9" and null companyName, taxId and address. A missing id makes _id!!
            // throw.
            return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode(
                __typename = __typename!!,
                id = _id!!,
                companyName = _companyName,
                companyId = _companyId,
                taxId = _taxId,
                address = _address
            )
          }

          /**
           * Writes the six fields in RESPONSE_NAMES order, with empty optional fields written as
           * JSON null.
           */
          public fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters,
                value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("companyName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)

            writer.name("companyId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyId)

            writer.name("taxId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.taxId)

            writer.name("address")
            Address.obj().nullable().toJson(writer, customScalarAdapters,
                value.address)
          }

          /**
           * @link
           * [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address]
           */
          private object Address :
              Adapter<AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address> {
            /**
             * Uses the same field list and reading rules as the personal Address, but builds the
             * BusinessBillingAddressNode.Address type. The two adapters are separate copies, so
             * editing one leaves the other unchanged.
             */
            private val RESPONSE_NAMES: List<String> = listOf("__typename", "streetAddress", "city",
                "postalCode", "country2", "state2")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                
                AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address
                {
              // There is no seed here either, so this address also needs its own __typename in the
              // JSON.
              var __typename: String? = null
              var _streetAddress: String? = null
              var _city: String? = null
              var _postalCode: String? = null
              var _country2:
                  AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.Country2?
                  = null
              var _state2:
                  AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.State2?
                  = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _streetAddress = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
                  2 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> _postalCode = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
                  4 -> _country2 = Country2.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  5 -> _state2 = State2.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              // As in the personal Address, only __typename is enforced; every other field may be
              // null or absent.
              return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address(
                  __typename = __typename!!,
                  streetAddress = _streetAddress,
                  city = _city,
                  postalCode = _postalCode,
                  country2 = _country2,
                  state2 = _state2
              )
            }

            /**
             * Writes the same six names, in the same order, as the personal Address.
             */
            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address
            ) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters,
                  value.__typename)

              writer.name("streetAddress")
              NullableStringAdapter.toJson(writer, customScalarAdapters,
                  value.streetAddress)

              writer.name("city")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

              writer.name("postalCode")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

              writer.name("country2")
              Country2.obj().nullable().toJson(writer, customScalarAdapters,
                  value.country2)

              writer.name("state2")
              State2.obj().nullable().toJson(writer, customScalarAdapters,
                  value.state2)
            }

            /**
             * @link
             * [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.Country2]
             */
            private object Country2 :
                Adapter<AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.Country2>
                {
              /**
               * This Country2 belongs to business addresses and holds one optional code.
               */
              private val RESPONSE_NAMES: List<String> = listOf("code")

              /**
               * {}, or any object lacking code, gives code = null.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  
                  AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.Country2
                  {
                var _code: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.Country2(
                    code = _code
                )
              }

              /**
               * Writes only the code field.
               */
              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.Country2
              ) {
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
              }
            }

            /**
             * @link
             * [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.State2]
             */
            private object State2 :
                Adapter<AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.State2>
                {
              /**
               * This State2 belongs to business addresses and holds the same single optional code.
               */
              private val RESPONSE_NAMES: List<String> = listOf("code")

              /**
               * Follows the same read pattern as the business Country2 above.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  
                  AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.State2
                  {
                var _code: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.State2(
                    code = _code
                )
              }

              /**
               * Writes only code, as JSON null when absent.
               */
              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.BusinessBillingAddressNode.Address.State2
              ) {
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
              }
            }
          }
        }

        /**
         * @link [Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.OtherNode]
         */
        public object OtherNode {
          /**
           * The fallback node lists only __typename, so any other field of an unrecognised node
           * never reaches a branch.
           */
          private val RESPONSE_NAMES: List<String> = listOf("__typename")

          /**
           * Receives the typename that matched neither known node name. It returns that typename
           * unchanged unless the loop meets a __typename field.
           */
          public fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.OtherNode {
            var __typename: String? = typename
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Example: a node with "__typename":"GiftAddress" and "id":"g1" becomes an OtherNode
            // with __typename "GiftAddress"; its id is not kept.
            return AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.OtherNode(
                __typename = __typename!!
            )
          }

          /**
           * Writes only __typename, so an OtherNode carries no other data into the output.
           */
          public fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress.BillingAddressEdge.OtherNode
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters,
                value.__typename)
          }
        }
      }
    }

    /**
     * @link [Data.BillingAddressErrorAddNewBillingAddress]
     */
    public object BillingAddressErrorAddNewBillingAddress {
      /**
       * The error variant has two fields: __typename at index 0 and reason at index 1.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "reason")

      /**
       * Used when the dispatcher saw the BillingAddressError typename, which is passed in as the
       * seed.
       */
      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
      ): AddBillingDetailsMutation.Data.BillingAddressErrorAddNewBillingAddress {
        var __typename: String? = typename
        // reason is typed by the BillingAddressErrorReason enum and read through that type's own
        // adapter.
        var _reason: BillingAddressErrorReason? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // nullable() turns a JSON null reason into a Kotlin null before the enum adapter sees
            // it. Mapping the string to an enum value is left to
            // BillingAddressErrorReason_ResponseAdapter.
            1 -> _reason = BillingAddressErrorReason_ResponseAdapter.nullable().fromJson(
                reader,
                customScalarAdapters)
            else -> break
          }
        }
        // Only __typename is required, so an error object without reason yields reason = null.
        return AddBillingDetailsMutation.Data.BillingAddressErrorAddNewBillingAddress(
            __typename = __typename!!,
            reason = _reason
        )
      }

      /**
       * Writes __typename and then reason, the latter through the same enum adapter used for
       * reading.
       */
      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddBillingDetailsMutation.Data.BillingAddressErrorAddNewBillingAddress
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.__typename)

        writer.name("reason")
        BillingAddressErrorReason_ResponseAdapter.nullable().toJson(writer,
            customScalarAdapters, value.reason)
      }
    }

    /**
     * @link [Data.OtherAddNewBillingAddress]
     */
    public object OtherAddNewBillingAddress {
      /**
       * The fallback variant of addNewBillingAddress keeps only __typename.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      /**
       * Reached for any addNewBillingAddress typename other than the two handled by name. Other
       * fields of that object never match a branch.
       */
      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
      ): AddBillingDetailsMutation.Data.OtherAddNewBillingAddress {
        var __typename: String? = typename
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // __typename!! relies on the seed, so it does not fail for input that came through the
        // dispatcher.
        return AddBillingDetailsMutation.Data.OtherAddNewBillingAddress(
            __typename = __typename!!
        )
      }

      /**
       * Writes __typename alone, the counterpart to the single-field read above.
       */
      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddBillingDetailsMutation.Data.OtherAddNewBillingAddress
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.__typename)
      }
    }
  }
}
