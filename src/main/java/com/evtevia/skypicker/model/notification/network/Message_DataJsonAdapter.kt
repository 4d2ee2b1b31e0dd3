/*
 * Converts Message.Data to and from a JSON object with 31 keys, using Moshi. Each field below is a
 * Moshi adapter for one value type, built once in the constructor and shared by every key of that
 * type. fromJson reads keys in any order, hands each value to its adapter, and clears a bit in a
 * mask for each key it finds. It then builds the object through Kotlin's default-arguments
 * constructor, which it looks up by reflection once and keeps in constructorRef. toJson writes all
 * 31 keys in one fixed order through the same adapters.
 */
package com.evtevia.skypicker.model.notification.network

import com.draviria.android.search.watchdog.network.BeSearchForm
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evtevia.skypicker.model.GeofenceType
import com.evtevia.skypicker.model.notification.logic.aspect.IActionsMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ILinkMessage
import com.evtevia.skypicker.network.adapter.SingleToArray
import java.lang.reflect.Constructor

class Message_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Message.Data>() {
  /**
   * The position of each name here is the index that selectName returns and that the when in
   * fromJson matches on, so reordering, adding or removing a name shifts every later branch. For
   * example, "wid" is at index 7, and index 7 stores wid and clears mask bit 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "message", "url", "url_type", "bid", "booking_token", "unsubscribe", "wid", "search_json",
      "affil_id", "utm_source", "utm_medium", "utm_campaign", "utm_content", "utm_term", "mkt_route",
      "mkt_origin", "mkt_agency", "mkt_postback", "mkt_form", "action_id", "action", "campaign_id",
      "campaign_name", "images", "sounds", "actions", "iata", "city", "geofenceType", "routeId")

  /**
   * One adapter serves every String? key, not only title; the last argument gives just the first
   * property name that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  private val nullableUrlTypeAdapter: JsonAdapter<ILinkMessage.UrlType?> =
      moshi.adapter<ILinkMessage.UrlType?>(ILinkMessage.UrlType::class.java, emptySet(),
      "url_type")

  /**
   * Int::class.javaObjectType asks for boxed Integer, so JSON null can come back as null; bid and
   * wid share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "bid")

  // The qualifier is read from this field by name via reflection.
  @field:SingleToArray
  private val listOfBeSearchFormAtSingleToArrayAdapter: JsonAdapter<List<BeSearchForm>> =
      moshi.adapter<List<BeSearchForm>>(Types.newParameterizedType(List::class.java,
      BeSearchForm::class.java), Types.getFieldJsonQualifierAnnotations(
      Message_DataJsonAdapter::class.java, "listOfBeSearchFormAtSingleToArrayAdapter"),
      "search_json")

  /**
   * Boxed Long for action_id, so null is kept rather than failing as it would for a primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "action_id")

  private val nullableActionTypeAdapter: JsonAdapter<IActionsMessage.ActionType?> =
      moshi.adapter<IActionsMessage.ActionType?>(IActionsMessage.ActionType::class.java,
      emptySet(), "action")

  /**
   * Non-null list type shared by images and sounds; fromJson rejects a JSON null for either key.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "images")

  /**
   * Element decoding is delegated to whatever adapter Moshi resolves for IActionsMessage.Action.
   */
  private val listOfActionAdapter: JsonAdapter<List<IActionsMessage.Action>> =
      moshi.adapter<List<IActionsMessage.Action>>(Types.newParameterizedType(List::class.java,
      IActionsMessage.Action::class.java), emptySet(), "actions")

  private val nullableGeofenceTypeAdapter: JsonAdapter<GeofenceType?> =
      moshi.adapter<GeofenceType?>(GeofenceType::class.java, emptySet(), "geofenceType")

  @Volatile
  private var constructorRef: Constructor<Message.Data>? = null

  /**
   * The capacity 34 is the exact length of "GeneratedJsonAdapter(Message.Data)": 21 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Message.Data").append(')')
  }

  /**
   * Expects the reader at the start of an object and leaves it just past the matching end; a key
   * that appears twice is read twice, and the later value wins.
   */
  override fun fromJson(reader: JsonReader): Message.Data {
    // A cleared bit marks a property read from the JSON; set bits make the constructor use defaults.
    var mask0 = -1
    reader.beginObject()
    // Each local stays null while its key is absent, but its mask bit stays set too, so the
    // constructor uses the property's default instead of this null.
    var title: String? = null
    var message: String? = null
    var url: String? = null
    var urlType: ILinkMessage.UrlType? = null
    var bid: Int? = null
    var bookingToken: String? = null
    var unsubscribe: String? = null
    var wid: Int? = null
    var searchJson: List<BeSearchForm>? = null
    var affilId: String? = null
    var utmSource: String? = null
    var utmMedium: String? = null
    var utmCampaign: String? = null
    var utmContent: String? = null
    var utmTerm: String? = null
    var mktRoute: String? = null
    var mktOrigin: String? = null
    var mktAgency: String? = null
    var mktPostback: String? = null
    var mktForm: String? = null
    var actionId: Long? = null
    var action: IActionsMessage.ActionType? = null
    var campaignId: String? = null
    var campaignName: String? = null
    var images: List<String>? = null
    var sounds: List<String>? = null
    var actions: List<IActionsMessage.Action>? = null
    var iata: String? = null
    var city: String? = null
    var geofenceType: GeofenceType? = null
    var routeId: String? = null
    // Loops once per key in the object, in whatever order the JSON gives them.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          // Index n clears bit n: 0xfffffffe is every bit but bit 0, so title counts as read, even
          // when its JSON value was null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          urlType = nullableUrlTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          bid = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          bookingToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          unsubscribe = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          wid = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          searchJson = listOfBeSearchFormAtSingleToArrayAdapter.fromJson(reader)
          // A missing search_json falls back to the default, but an explicit null here throws a
          // JsonDataException naming the key and the reader's path.
          if (searchJson == null) {
            throw Util.unexpectedNull("search_json", "search_json", reader)
          }
          // Clears bit 8: 0xfffffeff is -1 with the 0x100 bit removed.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          affilId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          utmSource = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          utmMedium = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          utmCampaign = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          utmContent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          utmTerm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          mktRoute = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          mktOrigin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          mktAgency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          mktPostback = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          mktForm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          actionId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          action = nullableActionTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          campaignId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          campaignName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          images = listOfStringAdapter.fromJson(reader)
          // images, sounds and actions follow the same rule as search_json: absent means default,
          // JSON null means an exception.
          if (images == null) {
            throw Util.unexpectedNull("images", "images", reader)
          }
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          sounds = listOfStringAdapter.fromJson(reader)
          if (sounds == null) {
            throw Util.unexpectedNull("sounds", "sounds", reader)
          }
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          actions = listOfActionAdapter.fromJson(reader)
          if (actions == null) {
            throw Util.unexpectedNull("actions", "actions", reader)
          }
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          iata = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          geofenceType = nullableGeofenceTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          routeId = nullableStringAdapter.fromJson(reader)
          // Bit 30 is the last one any key clears; bit 31 stays set in every mask passed on.
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        -1 -> {
          // Both calls are needed; skipping only the name would leave the unknown value to be read
          // as the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Throws if the object is not closed where the reader expects.
    reader.endObject()
    // The parameter list must match the synthetic default-arguments constructor exactly: the 31
    // property types in declaration order, boxed Int and Long where nullable, then a primitive int
    // mask and the marker class. Any change to Message.Data's constructor without a matching
    // change here makes getDeclaredConstructor throw NoSuchMethodException.
    val localConstructor: Constructor<Message.Data> = constructorRef ?:
        Message.Data::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, ILinkMessage.UrlType::class.java,
        Int::class.javaObjectType, String::class.java, String::class.java,
        Int::class.javaObjectType, List::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Long::class.javaObjectType,
        IActionsMessage.ActionType::class.java, String::class.java, String::class.java,
        List::class.java, List::class.java, List::class.java, String::class.java, String::class.java,
        GeofenceType::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Caches the constructor so the reflective lookup runs only once per adapter instance.
            constructorRef = it }
    // Arguments go in the same order as the parameter types above, with the mask next to last and
    // null for the marker. For example, {"title":"Hi","wid":3} clears bits 0 and 7, giving a mask
    // of 0xffffff7e, so only title and wid take the read values and the other 29 take their
    // defaults.
    return localConstructor.newInstance(
        title,
        message,
        url,
        urlType,
        bid,
        bookingToken,
        unsubscribe,
        wid,
        searchJson,
        affilId,
        utmSource,
        utmMedium,
        utmCampaign,
        utmContent,
        utmTerm,
        mktRoute,
        mktOrigin,
        mktAgency,
        mktPostback,
        mktForm,
        actionId,
        action,
        campaignId,
        campaignName,
        images,
        sounds,
        actions,
        iata,
        city,
        geofenceType,
        routeId,
        mask0,
        null
    )
  }

  /**
   * Unlike fromJson, this adapter does not accept a null value by itself; callers that may pass
   * null must use the nullSafe() wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value: Message.Data?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, in the same order as the options list, whether or not it
    // held a default; a null value goes through its adapter like any other.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("url_type")
    nullableUrlTypeAdapter.toJson(writer, value.url_type)
    writer.name("bid")
    nullableIntAdapter.toJson(writer, value.bid)
    writer.name("booking_token")
    nullableStringAdapter.toJson(writer, value.booking_token)
    writer.name("unsubscribe")
    nullableStringAdapter.toJson(writer, value.unsubscribe)
    writer.name("wid")
    nullableIntAdapter.toJson(writer, value.wid)
    writer.name("search_json")
    // Goes through the same qualified adapter that reads search_json, so both directions use the
    // SingleToArray handling.
    listOfBeSearchFormAtSingleToArrayAdapter.toJson(writer, value.search_json)
    writer.name("affil_id")
    nullableStringAdapter.toJson(writer, value.affil_id)
    writer.name("utm_source")
    nullableStringAdapter.toJson(writer, value.utm_source)
    writer.name("utm_medium")
    nullableStringAdapter.toJson(writer, value.utm_medium)
    writer.name("utm_campaign")
    nullableStringAdapter.toJson(writer, value.utm_campaign)
    writer.name("utm_content")
    nullableStringAdapter.toJson(writer, value.utm_content)
    writer.name("utm_term")
    nullableStringAdapter.toJson(writer, value.utm_term)
    writer.name("mkt_route")
    nullableStringAdapter.toJson(writer, value.mkt_route)
    writer.name("mkt_origin")
    nullableStringAdapter.toJson(writer, value.mkt_origin)
    writer.name("mkt_agency")
    nullableStringAdapter.toJson(writer, value.mkt_agency)
    writer.name("mkt_postback")
    nullableStringAdapter.toJson(writer, value.mkt_postback)
    writer.name("mkt_form")
    nullableStringAdapter.toJson(writer, value.mkt_form)
    writer.name("action_id")
    nullableLongAdapter.toJson(writer, value.action_id)
    writer.name("action")
    nullableActionTypeAdapter.toJson(writer, value.action)
    writer.name("campaign_id")
    nullableStringAdapter.toJson(writer, value.campaign_id)
    writer.name("campaign_name")
    nullableStringAdapter.toJson(writer, value.campaign_name)
    writer.name("images")
    listOfStringAdapter.toJson(writer, value.images)
    writer.name("sounds")
    listOfStringAdapter.toJson(writer, value.sounds)
    writer.name("actions")
    listOfActionAdapter.toJson(writer, value.actions)
    writer.name("iata")
    nullableStringAdapter.toJson(writer, value.iata)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("geofenceType")
    nullableGeofenceTypeAdapter.toJson(writer, value.geofenceType)
    writer.name("routeId")
    nullableStringAdapter.toJson(writer, value.routeId)
    // Closes the object that beginObject opened; nothing is written after it.
    writer.endObject()
  }
}
