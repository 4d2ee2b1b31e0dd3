/*
 * Converts SaveBookingParams to and from a flat JSON object whose snake_case keys map onto its
 * properties, with some keys differing from the property names, such as loyalty_points for
 * loyaltyRedemptionPoints and visitor_uniqid for visitorUniqueId. The constructor resolves one
 * Moshi adapter per value type once, and both directions reuse them, so one String adapter serves
 * every text field. Reading matches each key by its position in options, keeps the value and a
 * flag saying the key was seen, then copies only seen values onto a newly constructed
 * SaveBookingParams. Writing emits all thirty-one keys in the same order as options.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.booking.model.bookflight.network.SaveBookingParams.AdditionalServices
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams.Baggage
import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Serializes [SaveBookingParams] into JSON and deserializes it back. */
public class SaveBookingParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveBookingParams>() {
  /**
   * The positions here are the numbers that the when in fromJson matches on, so a key can only be
   * added or moved together with its branch. For example, index 22 is passengers and must stay
   * paired with the branch that reads passengers. Matching is exact and case-sensitive, so "Price"
   * would fall through to the unknown-name branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accepted_price",
      "additional_services", "affily", "baggage", "billing", "billing_details", "booked_at",
      "booking_token", "currency", "deeplink_id", "external_click_id",
      "health_declaration_checked", "loyalty_aware", "override_duplicate_booking_warning",
      "is_tat_informed", "newsletter", "use_credits", "lang", "locale",
      "loyalty_points_collection", "loyalty_points", "loyalty_spending_rate", "passengers",
      "payment_gateway", "price", "promocode", "riskified_token", "total_price_in_currency",
      "user_token", "utm", "visitor_uniqid")

  /**
   * Asking for the boxed Double type gives an adapter that turns JSON null into Kotlin null
   * instead of failing, and the same holds for the Long, Boolean and Int adapters below. The last
   * argument is a hint for Moshi's lookup error messages, not a JSON key, so this one adapter also
   * serves price, total_price_in_currency and loyalty_spending_rate.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "acceptedPrice")

  private val nullableAdditionalServicesAdapter: JsonAdapter<AdditionalServices?> =
      moshi.adapter(AdditionalServices::class.java, emptySet(), "additionalServices")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "affily")

  /**
   * Types.newParameterizedType builds the List<Baggage> type at runtime. A bare List class literal
   * would lose the element type, and Moshi could then not choose the Baggage adapter for the
   * items.
   */
  private val nullableListOfBaggageAdapter: JsonAdapter<List<Baggage>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Baggage::class.java), emptySet(), "baggage")

  private val nullableCardHolderBillingDetailsAdapter: JsonAdapter<CardHolderBillingDetails?> =
      moshi.adapter(CardHolderBillingDetails::class.java, emptySet(), "billing")

  private val nullableBillingInfoParamsAdapter: JsonAdapter<BillingInfoParams?> =
      moshi.adapter(BillingInfoParams::class.java, emptySet(), "billingDetails")

  /**
   * Values are read with Moshi's long parsing, so a deeplink_id such as 1.5 is rejected rather
   * than rounded.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "deeplinkId")

  /**
   * One adapter serves all six flag keys, from health_declaration_checked through use_credits.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isHealthDeclarationChecked")

  /**
   * Shared by loyalty_points_collection and loyalty_points. A number with a fractional part, or
   * one outside the Int range, makes Moshi throw instead of truncating.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "loyaltyCollectionPoints")

  /**
   * The field target puts the qualifier on the Java backing field, which is where
   * getFieldJsonQualifierAnnotations looks. That call finds the field by the literal string below,
   * so renaming this property without changing that string makes construction of this class throw.
   * With the qualifier, the moshi-adapters library returns an adapter that writes a null array
   * even when the writer otherwise drops nulls. Types.arrayOf supplies the Array<PassengerParams>
   * type.
   */
  @field:SerializeNulls
  private val nullableArrayOfPassengerParamsAtSerializeNullsAdapter: JsonAdapter<Array<PassengerParams>?> =
      moshi.adapter(Types.arrayOf(PassengerParams::class.java),
          Types.getFieldJsonQualifierAnnotations(SaveBookingParamsJsonAdapter::class.java,
          "nullableArrayOfPassengerParamsAtSerializeNullsAdapter"), "passengers")

  private val nullableUtmParamsAdapter: JsonAdapter<UtmParams?> = moshi.adapter(UtmParams::class.java,
      emptySet(), "utm")


  /**
   * Keys may arrive in any order. A missing key keeps the constructor default, and a repeated key
   * keeps its last value because each branch overwrites the one before. beginObject throws if the
   * next token is not an object, so a top-level JSON null is not accepted here.
   */
  override fun fromJson(reader: JsonReader): SaveBookingParams {
    reader.beginObject()
    // Each property gets a value and a Set flag, because null alone cannot tell an absent key from
    // an explicit JSON null. For example, {"price": null} sets priceSet and leaves result.price
    // null, while {} leaves priceSet false and keeps whatever SaveBookingParams() assigned.
    var acceptedPrice: Double? = null
    var acceptedPriceSet: Boolean = false
    var additionalServices: AdditionalServices? = null
    var additionalServicesSet: Boolean = false
    var affily: String? = null
    var affilySet: Boolean = false
    var baggage: List<Baggage>? = null
    var baggageSet: Boolean = false
    var billing: CardHolderBillingDetails? = null
    var billingSet: Boolean = false
    var billingDetails: BillingInfoParams? = null
    var billingDetailsSet: Boolean = false
    var bookedAt: String? = null
    var bookedAtSet: Boolean = false
    var bookingToken: String? = null
    var bookingTokenSet: Boolean = false
    var currency: String? = null
    var currencySet: Boolean = false
    var deeplinkId: Long? = null
    var deeplinkIdSet: Boolean = false
    var externalClickId: String? = null
    var externalClickIdSet: Boolean = false
    var isHealthDeclarationChecked: Boolean? = null
    var isHealthDeclarationCheckedSet: Boolean = false
    var isLoyaltyAwareBooking: Boolean? = null
    var isLoyaltyAwareBookingSet: Boolean = false
    var isOverrideDuplicateBookingWarningAccepted: Boolean? = null
    var isOverrideDuplicateBookingWarningAcceptedSet: Boolean = false
    var isTatInformed: Boolean? = null
    var isTatInformedSet: Boolean = false
    var isUserAgreedToReceiveNewsletter: Boolean? = null
    var isUserAgreedToReceiveNewsletterSet: Boolean = false
    var isUsingCredits: Boolean? = null
    var isUsingCreditsSet: Boolean = false
    var lang: String? = null
    var langSet: Boolean = false
    var locale: String? = null
    var localeSet: Boolean = false
    var loyaltyCollectionPoints: Int? = null
    var loyaltyCollectionPointsSet: Boolean = false
    var loyaltyRedemptionPoints: Int? = null
    var loyaltyRedemptionPointsSet: Boolean = false
    var loyaltyRedemptionPointsToEurRate: Double? = null
    var loyaltyRedemptionPointsToEurRateSet: Boolean = false
    var passengers: Array<PassengerParams>? = null
    var passengersSet: Boolean = false
    var paymentGateway: String? = null
    var paymentGatewaySet: Boolean = false
    var price: Double? = null
    var priceSet: Boolean = false
    var promocode: String? = null
    var promocodeSet: Boolean = false
    var riskifiedToken: String? = null
    var riskifiedTokenSet: Boolean = false
    var totalPriceInCurrency: Double? = null
    var totalPriceInCurrencySet: Boolean = false
    var userToken: String? = null
    var userTokenSet: Boolean = false
    var utm: UtmParams? = null
    var utmSet: Boolean = false
    var visitorUniqueId: String? = null
    var visitorUniqueIdSet: Boolean = false
    // Nested objects and arrays are consumed whole by the adapter that reads them, so this loop
    // only ever sees the keys of this object.
    while (reader.hasNext()) {
      // On a match, selectName consumes the name and returns its index, so the chosen adapter then
      // reads exactly the value that follows that name.
      when (reader.selectName(options)) {
        0 -> {
          acceptedPrice = nullableDoubleAdapter.fromJson(reader)
          acceptedPriceSet = true
        }
        1 -> {
          additionalServices = nullableAdditionalServicesAdapter.fromJson(reader)
          additionalServicesSet = true
        }
        2 -> {
          affily = nullableStringAdapter.fromJson(reader)
          affilySet = true
        }
        3 -> {
          baggage = nullableListOfBaggageAdapter.fromJson(reader)
          baggageSet = true
        }
        4 -> {
          billing = nullableCardHolderBillingDetailsAdapter.fromJson(reader)
          billingSet = true
        }
        5 -> {
          billingDetails = nullableBillingInfoParamsAdapter.fromJson(reader)
          billingDetailsSet = true
        }
        6 -> {
          bookedAt = nullableStringAdapter.fromJson(reader)
          bookedAtSet = true
        }
        7 -> {
          bookingToken = nullableStringAdapter.fromJson(reader)
          bookingTokenSet = true
        }
        8 -> {
          currency = nullableStringAdapter.fromJson(reader)
          currencySet = true
        }
        9 -> {
          deeplinkId = nullableLongAdapter.fromJson(reader)
          deeplinkIdSet = true
        }
        10 -> {
          externalClickId = nullableStringAdapter.fromJson(reader)
          externalClickIdSet = true
        }
        11 -> {
          isHealthDeclarationChecked = nullableBooleanAdapter.fromJson(reader)
          isHealthDeclarationCheckedSet = true
        }
        12 -> {
          isLoyaltyAwareBooking = nullableBooleanAdapter.fromJson(reader)
          isLoyaltyAwareBookingSet = true
        }
        13 -> {
          isOverrideDuplicateBookingWarningAccepted = nullableBooleanAdapter.fromJson(reader)
          isOverrideDuplicateBookingWarningAcceptedSet = true
        }
        14 -> {
          isTatInformed = nullableBooleanAdapter.fromJson(reader)
          isTatInformedSet = true
        }
        15 -> {
          isUserAgreedToReceiveNewsletter = nullableBooleanAdapter.fromJson(reader)
          isUserAgreedToReceiveNewsletterSet = true
        }
        16 -> {
          isUsingCredits = nullableBooleanAdapter.fromJson(reader)
          isUsingCreditsSet = true
        }
        17 -> {
          lang = nullableStringAdapter.fromJson(reader)
          langSet = true
        }
        18 -> {
          locale = nullableStringAdapter.fromJson(reader)
          localeSet = true
        }
        19 -> {
          loyaltyCollectionPoints = nullableIntAdapter.fromJson(reader)
          loyaltyCollectionPointsSet = true
        }
        20 -> {
          loyaltyRedemptionPoints = nullableIntAdapter.fromJson(reader)
          loyaltyRedemptionPointsSet = true
        }
        21 -> {
          loyaltyRedemptionPointsToEurRate = nullableDoubleAdapter.fromJson(reader)
          loyaltyRedemptionPointsToEurRateSet = true
        }
        22 -> {
          passengers = nullableArrayOfPassengerParamsAtSerializeNullsAdapter.fromJson(reader)
          passengersSet = true
        }
        23 -> {
          paymentGateway = nullableStringAdapter.fromJson(reader)
          paymentGatewaySet = true
        }
        24 -> {
          price = nullableDoubleAdapter.fromJson(reader)
          priceSet = true
        }
        25 -> {
          promocode = nullableStringAdapter.fromJson(reader)
          promocodeSet = true
        }
        26 -> {
          riskifiedToken = nullableStringAdapter.fromJson(reader)
          riskifiedTokenSet = true
        }
        27 -> {
          totalPriceInCurrency = nullableDoubleAdapter.fromJson(reader)
          totalPriceInCurrencySet = true
        }
        28 -> {
          userToken = nullableStringAdapter.fromJson(reader)
          userTokenSet = true
        }
        29 -> {
          utm = nullableUtmParamsAdapter.fromJson(reader)
          utmSet = true
        }
        30 -> {
          visitorUniqueId = nullableStringAdapter.fromJson(reader)
          visitorUniqueIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1, selectName has not consumed the name, so skipName must run before skipValue.
          // skipValue then discards the whole value, including any nested object or array, which
          // leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller reading this object inside a larger document
    // continues at the token after it.
    reader.endObject()
    // Built only after the whole object has been read, through the no-argument constructor. Its
    // initial property values are the defaults that unseen keys fall back to.
    val result = SaveBookingParams()
    // When the key was absent, each assignment writes back the current value and leaves the
    // default untouched. When the key was present, even a JSON null replaces the default.
    result.acceptedPrice = if (acceptedPriceSet) acceptedPrice else result.acceptedPrice
    result.additionalServices = if (additionalServicesSet) additionalServices else
        result.additionalServices
    result.affily = if (affilySet) affily else result.affily
    result.baggage = if (baggageSet) baggage else result.baggage
    result.billing = if (billingSet) billing else result.billing
    result.billingDetails = if (billingDetailsSet) billingDetails else result.billingDetails
    result.bookedAt = if (bookedAtSet) bookedAt else result.bookedAt
    result.bookingToken = if (bookingTokenSet) bookingToken else result.bookingToken
    result.currency = if (currencySet) currency else result.currency
    result.deeplinkId = if (deeplinkIdSet) deeplinkId else result.deeplinkId
    result.externalClickId = if (externalClickIdSet) externalClickId else result.externalClickId
    result.isHealthDeclarationChecked = if (isHealthDeclarationCheckedSet) isHealthDeclarationChecked else result.isHealthDeclarationChecked
    result.isLoyaltyAwareBooking = if (isLoyaltyAwareBookingSet) isLoyaltyAwareBooking else
        result.isLoyaltyAwareBooking
    result.isOverrideDuplicateBookingWarningAccepted = if (isOverrideDuplicateBookingWarningAcceptedSet) isOverrideDuplicateBookingWarningAccepted else result.isOverrideDuplicateBookingWarningAccepted
    result.isTatInformed = if (isTatInformedSet) isTatInformed else result.isTatInformed
    result.isUserAgreedToReceiveNewsletter = if (isUserAgreedToReceiveNewsletterSet) isUserAgreedToReceiveNewsletter else result.isUserAgreedToReceiveNewsletter
    result.isUsingCredits = if (isUsingCreditsSet) isUsingCredits else result.isUsingCredits
    result.lang = if (langSet) lang else result.lang
    result.locale = if (localeSet) locale else result.locale
    result.loyaltyCollectionPoints = if (loyaltyCollectionPointsSet) loyaltyCollectionPoints else
        result.loyaltyCollectionPoints
    result.loyaltyRedemptionPoints = if (loyaltyRedemptionPointsSet) loyaltyRedemptionPoints else
        result.loyaltyRedemptionPoints
    result.loyaltyRedemptionPointsToEurRate = if (loyaltyRedemptionPointsToEurRateSet) loyaltyRedemptionPointsToEurRate else result.loyaltyRedemptionPointsToEurRate
    result.passengers = if (passengersSet) passengers else result.passengers
    result.paymentGateway = if (paymentGatewaySet) paymentGateway else result.paymentGateway
    result.price = if (priceSet) price else result.price
    result.promocode = if (promocodeSet) promocode else result.promocode
    result.riskifiedToken = if (riskifiedTokenSet) riskifiedToken else result.riskifiedToken
    result.totalPriceInCurrency = if (totalPriceInCurrencySet) totalPriceInCurrency else
        result.totalPriceInCurrency
    result.userToken = if (userTokenSet) userToken else result.userToken
    result.utm = if (utmSet) utm else result.utm
    result.visitorUniqueId = if (visitorUniqueIdSet) visitorUniqueId else result.visitorUniqueId
    return result
  }

  /**
   * Writes every property under its key, in the same order as options. For a null property the
   * nullable adapter writes a JSON null, and JsonWriter then drops both the name and the null
   * unless its serializeNulls setting is on.
   */
  override fun toJson(writer: JsonWriter, value: SaveBookingParams?) {
    // A null top-level value is rejected here instead of written. A caller that may pass null
    // wraps this adapter with nullSafe(), which writes JSON null before this method is reached.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name call must be followed by exactly one value from an adapter before the next name
    // or endObject, or JsonWriter throws an IllegalStateException.
    writer.beginObject()
    writer.name("accepted_price")
    nullableDoubleAdapter.toJson(writer, value.acceptedPrice)
    writer.name("additional_services")
    nullableAdditionalServicesAdapter.toJson(writer, value.additionalServices)
    writer.name("affily")
    nullableStringAdapter.toJson(writer, value.affily)
    writer.name("baggage")
    nullableListOfBaggageAdapter.toJson(writer, value.baggage)
    writer.name("billing")
    nullableCardHolderBillingDetailsAdapter.toJson(writer, value.billing)
    writer.name("billing_details")
    nullableBillingInfoParamsAdapter.toJson(writer, value.billingDetails)
    writer.name("booked_at")
    nullableStringAdapter.toJson(writer, value.bookedAt)
    writer.name("booking_token")
    nullableStringAdapter.toJson(writer, value.bookingToken)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("deeplink_id")
    nullableLongAdapter.toJson(writer, value.deeplinkId)
    writer.name("external_click_id")
    nullableStringAdapter.toJson(writer, value.externalClickId)
    writer.name("health_declaration_checked")
    nullableBooleanAdapter.toJson(writer, value.isHealthDeclarationChecked)
    writer.name("loyalty_aware")
    nullableBooleanAdapter.toJson(writer, value.isLoyaltyAwareBooking)
    writer.name("override_duplicate_booking_warning")
    nullableBooleanAdapter.toJson(writer, value.isOverrideDuplicateBookingWarningAccepted)
    writer.name("is_tat_informed")
    nullableBooleanAdapter.toJson(writer, value.isTatInformed)
    writer.name("newsletter")
    nullableBooleanAdapter.toJson(writer, value.isUserAgreedToReceiveNewsletter)
    writer.name("use_credits")
    nullableBooleanAdapter.toJson(writer, value.isUsingCredits)
    writer.name("lang")
    nullableStringAdapter.toJson(writer, value.lang)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value.locale)
    writer.name("loyalty_points_collection")
    nullableIntAdapter.toJson(writer, value.loyaltyCollectionPoints)
    writer.name("loyalty_points")
    nullableIntAdapter.toJson(writer, value.loyaltyRedemptionPoints)
    writer.name("loyalty_spending_rate")
    nullableDoubleAdapter.toJson(writer, value.loyaltyRedemptionPointsToEurRate)
    // Passengers is the only key written through a SerializeNulls adapter, so a null array still
    // appears as "passengers": null whatever the writer's null setting.
    writer.name("passengers")
    nullableArrayOfPassengerParamsAtSerializeNullsAdapter.toJson(writer, value.passengers)
    writer.name("payment_gateway")
    nullableStringAdapter.toJson(writer, value.paymentGateway)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value.price)
    writer.name("promocode")
    nullableStringAdapter.toJson(writer, value.promocode)
    writer.name("riskified_token")
    nullableStringAdapter.toJson(writer, value.riskifiedToken)
    writer.name("total_price_in_currency")
    nullableDoubleAdapter.toJson(writer, value.totalPriceInCurrency)
    writer.name("user_token")
    nullableStringAdapter.toJson(writer, value.userToken)
    writer.name("utm")
    nullableUtmParamsAdapter.toJson(writer, value.utm)
    writer.name("visitor_uniqid")
    nullableStringAdapter.toJson(writer, value.visitorUniqueId)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming SaveBookingParams. The builder capacity of 39 equals the label's
   * length: 21 characters for the prefix, 17 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SaveBookingParams").append(')') }
}
