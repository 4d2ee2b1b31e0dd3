/*
 * Upgrades the app's stored data from any older schema version to the current one. Realm hands a
 * dynamic realm and an old and a new version number to RealmMigrations, which walks forward one
 * version at a time and calls the matching private step. Each step edits the shared RealmSchema by
 * adding, renaming or removing fields and classes and by rewriting row values through transform.
 * Some steps also rewrite or clear keys in the injected SharedPreferences, and one renames
 * downloaded files. Steps build on what earlier steps left behind, so they must run strictly in
 * version order, and getOrFail turns any missing class into a RealmMigrationNeededException that
 * aborts the whole migration.
 */
package com.draviria.android.core.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import androidx.core.content.edit
import com.draviria.android.feature.realm.api.domain.TicketTypePrefix
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import io.realm.RealmSchema
import io.realm.exceptions.RealmMigrationNeededException
import timber.log.Timber
import java.io.File
import java.util.UUID

/**
 * Holds the Context used for file access, the Moshi instance used for the preference JSON
 * rewritten at version 65, and the SharedPreferences that several steps read and clear alongside
 * the schema changes. Only getRealmMigrations is public.
 */
@Suppress("SpellCheckingInspection")
class MigrationHelper(private val context: Context, private val moshi: Moshi, private val preferences: SharedPreferences) {
    /**
     * Adds the first round of fields. Fields with primitive Boolean, Int, Long or Double types are
     * required in Realm, so existing rows get false or 0. String fields are nullable, so existing
     * rows hold null.
     */
    private fun migrateFrom0To1(schema: RealmSchema) {
        Timber.d("migrateFrom0To1()")

        getOrFail(schema, "RDepartureArrival").addField("gate", String::class.java)

        getOrFail(schema, "RFlight").apply {
            addField("hasTransferFromAirport", Boolean::class.javaPrimitiveType)
            addField("hasCarRental", Boolean::class.javaPrimitiveType)
            addField("hasHotel", Boolean::class.javaPrimitiveType)
            addField("hasActivities", Boolean::class.javaPrimitiveType)
        }

        // Version 1: added journey auth token
        getOrFail(schema, "RJourney").apply {
            addField("authToken", String::class.java)

            addField("contactPersonPassengerId", Int::class.javaPrimitiveType)

            addField("hasTransfers", Boolean::class.javaPrimitiveType)
        }

        getOrFail(schema, "RRoute").apply {
            addField("hasTransferToAirport", Boolean::class.javaPrimitiveType)
            addField("hasOvernight", Boolean::class.javaPrimitiveType)
            addField("hasLounge", Boolean::class.javaPrimitiveType)
        }

        // Version 1: added creation time and lowest found price
        getOrFail(schema, "RWatchdog").apply {
            addField("created", Long::class.javaPrimitiveType)
            addField("lowestFoundPrice", Double::class.javaPrimitiveType)
        }
    }

    /**
     * Moves login data from preferences into RUser rows and drops the isLoggedIn flag. A value is
     * copied only when it is present and not blank, and its key is removed once copied. Because
     * edit applies to the in-memory preferences at once, each value can reach at most one RUser
     * row: the first one visited.
     */
    private fun migrateFrom1To2(schema: RealmSchema) {
        Timber.d("migrateFrom1To2()")

        // Version 2: added user auth token
        getOrFail(schema, "RUser").removeField("isLoggedIn").transform {
            // The token is also kept in preferences under the new key user_token. The other three
            // values move to the row only.
            val loginToken = preferences.getString("user_login_token", null)
            if (loginToken?.isBlank() == false) {
                preferences.edit {
                    remove("user_login_token")
                    putString("user_token", loginToken)
                }
                it["token"] = loginToken
            }
            val loginUserId = preferences.getString("user_login_email", null)
            if (loginUserId?.isBlank() == false) {
                preferences.edit { remove("user_login_email") }
                it["userId"] = loginUserId
            }
            val loginFirstName = preferences.getString("user_first_name", null)
            if (loginFirstName?.isBlank() == false) {
                preferences.edit { remove("user_first_name") }
                it["firstName"] = loginFirstName
            }
            val loginLastName = preferences.getString("user_last_name", null)
            if (loginLastName?.isBlank() == false) {
                preferences.edit { remove("user_last_name") }
                it["lastName"] = loginLastName
            }
        }
    }

    private fun migrateFrom2To3(schema: RealmSchema) {
        Timber.d("migrateFrom2To3()")

        // Version 3: added document airport checkin price
        getOrFail(schema, "RDocumentOptions").apply {
            addField("airportCheckinPrice", Float::class.javaPrimitiveType)

            addField("checkinDate", Long::class.javaPrimitiveType)
        }

        getOrFail(schema, "RFlight").addField("hasParking", Boolean::class.javaPrimitiveType)

        // RTravelDocument is created inside the argument and given its own link back to
        // RPassenger. RPassenger gets a one-to-one travelDocument field, and the new class points
        // back at that same passenger schema.
        val passengerSchema = getOrFail(schema, "RPassenger")
        passengerSchema.addRealmObjectField(
            "travelDocument", schema.create("RTravelDocument").apply {
                addField("id", String::class.java)
                    .addPrimaryKey("id")
                addField("cardno", String::class.java)
                addField("expiration", Long::class.javaPrimitiveType)
            }.addRealmObjectField("passenger", passengerSchema)
        )
    }

    /**
     * The three String fields start as null, the Long starts at 0 and the Boolean at false. The
     * step for version 38 removes all of them again, together with the tries counter added at
     * version 6.
     */
    private fun migrateFrom3To4(schema: RealmSchema) {
        Timber.d("migrateFrom3To4()")

        // Version 4: added Netverify identity verification
        getOrFail(schema, "RBooking").apply {
            addField("netverifyStatus", String::class.java)
            addField("netverifyAuthToken", String::class.java)
            addField("netverifyCustomerId", String::class.java)
            addField("netverifyMerchantId", Long::class.javaPrimitiveType)
            addField("netverifyRequested", Boolean::class.javaPrimitiveType)
        }
    }

    /**
     * Builds the place graph in two passes. Every class is first created with its scalar fields,
     * and the links are added only afterwards, because a link field needs its target class to
     * exist. RAirline is renamed to RCarrier before a fresh RAirline is created, since two classes
     * cannot share a name. The rename keeps the existing carrier rows.
     */
    private fun migrateFrom4To5(schema: RealmSchema) {
        Timber.d("migrateFrom4To5()")

        val cInt = Int::class.javaPrimitiveType
        val cDouble = Double::class.javaPrimitiveType

        val place = schema.create("RPlace")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .addField("name", String::class.java)
        place.addField("rank", cInt)
            .addField("type", String::class.java)
            .addField("slug", String::class.java)
            .addField("normalizedName", String::class.java)

        val airport = schema.create("RAirport")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
        airport.addField("lon", cDouble)
            .addField("lat", cDouble)
            .addField("timezone", String::class.java)

        val city = schema.create("RCity")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .addField("code", String::class.java)
            .addField("numberOfAirports", cInt)
            .addField("timezone", String::class.java)
            .addField("population", cInt)
            .addField("lon", cDouble)
            .addField("lat", cDouble)

        val subdivision = schema.create("RSubdivision")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .addField("code", String::class.java)

        val country = schema.create("RCountry")
            .addField("id", String::class.java)
            .addPrimaryKey("id")

        // From here the classes link to each other in both directions; for example, a place links
        // to its city, and the city links back to its place and holds a list of airports. The step
        // for version 27 removes all these links before rebuilding the classes.
        place.addRealmObjectField("city", city)
            .addRealmObjectField("country", country)
            .addRealmObjectField("airport", airport)
            .addRealmObjectField("subdivision", subdivision)

        airport.addRealmObjectField("place", place)
            .addRealmObjectField("country", country)
            .addRealmObjectField("city", city)

        city.addRealmObjectField("place", place)
            .addRealmObjectField("country", country)
            .addRealmObjectField("subdivision", subdivision)
            .addRealmListField("airports", airport)

        subdivision.addRealmObjectField("place", place)
            .addRealmObjectField("country", country)
            .addRealmListField("cities", city)

        country.addRealmObjectField("place", place)
            .addRealmListField("subdivisions", subdivision)
            .addRealmListField("cities", city)

        // Version 5: added currency rates
        schema.create("RCurrency")
            .addField("code", String::class.java)
            .addPrimaryKey("code")
            .addField("value", cDouble)

        // Version 5: renamed RAirline to RCarrier
        schema.rename("RAirline", "RCarrier")

        // Version 5: added carrier airlines
        schema.create("RAirline")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .addField("lcc", String::class.java)
            .addField("name", String::class.java)

        // Version 5: added isNsu under user
        getOrFail(schema, "RUser").addField("isNsu", Boolean::class.javaPrimitiveType)
            .transform { user ->
                with(user.getString("token")) {
                    // isNsu is true when the stored token is null or blank and false otherwise.
                    // The step for version 6 turns this flag into signInMethod.
                    user["isNsu"] = isNullOrBlank()
                }
            }

        // Drops five cached list keys in a single edit. Removing a key that is absent has no
        // effect.
        preferences.edit {
            remove("pref_key_recent_flights")
            remove("pref_key_cheapest_flights")
            remove("pref_key_weekend_flights")
            remove("pref_key_popular_flights")
            remove("pref_key_hotels")
        }
    }

    private fun migrateFrom5To6(schema: RealmSchema) {
        Timber.d("migrateFrom5To6()")

        // Version 6: added Netverify tries
        getOrFail(schema, "RBooking").addField("netverifyTries", Int::class.javaPrimitiveType)
    }

    /**
     * Replaces the isNsu flag with a String: true becomes NSU and false becomes UNKNOWN. The new
     * field is added and filled before isNsu is removed, because the transform still reads isNsu.
     */
    private fun migrateFrom6To7(schema: RealmSchema) {
        Timber.d("migrateFrom6To7()")

        // Version 7: changed sign in method
        getOrFail(schema, "RUser").addField("signInMethod", String::class.java)
            .transform {
                val signInMethod = if (it.getBoolean("isNsu")) "NSU" else "UNKNOWN"
                it["signInMethod"] = signInMethod
            }
            .removeField("isNsu")
    }

    /**
     * Makes no schema change. It only resets the places timestamp through invalidatePlacesCache.
     */
    private fun migrateFrom7To8() {
        Timber.d("migrateFrom7To8()")

        // Version 8: invalidate places cache
        invalidatePlacesCache()
    }

    /**
     * Gives every RDepartureArrival row a random UUID before id becomes the primary key. The order
     * matters: a primary key needs a distinct value in each row, and a freshly added String field
     * holds null in all rows.
     */
    private fun migrateFrom8To9(schema: RealmSchema) {
        Timber.d("migrateFrom8To9()")

        // Version 9: add id to RDepartureArrival
        getOrFail(schema, "RDepartureArrival")
            .addField("id", String::class.java)
            .transform {
                it["id"] = UUID.randomUUID().toString()
            }
            .addPrimaryKey("id")
    }

    private fun migrateFrom9To10(schema: RealmSchema) {
        Timber.d("migrateFrom9To10()")

        // Version 10: add passenger insurance
        getOrFail(schema, "RPassenger").addField("insurance", String::class.java)
    }

    /**
     * Adds RStation linked to the existing place, country and city classes, and adds links from
     * place and city back to stations. Every existing route is given the vehicleType aircraft, so
     * no route is left with null. The places timestamp is reset at the end.
     */
    private fun migrateFrom10To11(schema: RealmSchema) {
        Timber.d("migrateFrom10To11()")
        val place = getOrFail(schema, "RPlace")
        val city = getOrFail(schema, "RCity")
        val country = getOrFail(schema, "RCountry")

        // Version 11: add stations
        val station = schema.create("RStation").apply {
            addField("id", String::class.java)
                .addPrimaryKey("id")
                .addField("lon", Double::class.javaPrimitiveType)
                .addField("lat", Double::class.javaPrimitiveType)
                .addField("timezone", String::class.java)
                .addRealmObjectField("place", place)
                .addRealmObjectField("country", country)
                .addRealmObjectField("city", city)
        }
        place.addRealmObjectField("station", station)
        city.addRealmListField("stations", station)

        // Version 11: add route vehicle type
        getOrFail(schema, "RRoute").addField("vehicleType", String::class.java)
            .transform {
                it["vehicleType"] = "aircraft"
            }
        invalidatePlacesCache()
    }

    /**
     * Changes flightNumber from Int to String in four steps. A temporary field is added, each
     * row's number is copied as text (123 becomes "123"), the Int field is dropped, and the
     * temporary field takes the old name. The rename has to come after the removal, because the
     * name stays taken until then.
     */
    private fun migrateFrom11To12(schema: RealmSchema) {
        Timber.d("migrateFrom11To12()")

        //  Version 12: changed flight number in RRoute from int to str
        getOrFail(schema, "RRoute").addField("flightNumberStr", String::class.java)
            .transform {
                it.setString("flightNumberStr", it.getInt("flightNumber").toString())
            }
            .removeField("flightNumber")
            .renameField("flightNumberStr", "flightNumber")
    }

    /**
     * Adds the standalone RVoucher class keyed by an Int. No rows are created here, and the step
     * for version 33 removes the class.
     */
    private fun migrateFrom12To13(schema: RealmSchema) {
        Timber.d("migrateFrom12To13()")

        //  Version 13: add new schema - RVoucher
        val cInt = Int::class.javaPrimitiveType

        schema.create("RVoucher").apply {
            addField("voucherId", cInt)
                .addPrimaryKey("voucherId")
                .addField("terminalId", cInt)
                .addField("validUntil", Long::class.javaPrimitiveType)
                .addField("type", String::class.java)
                .addField("value", String::class.java)
        }
    }

    /**
     * Makes type and value required only where the field exists and is still optional. On a schema
     * where they are already required, this step changes nothing.
     */
    private fun migrateFrom13To14(schema: RealmSchema) {
        Timber.d("migrateFrom13To14()")

        val realmObjectSchema = getOrFail(schema, "RVoucher")
        if (realmObjectSchema.hasField("type") && !realmObjectSchema.isRequired("type")) {
            realmObjectSchema.setRequired("type", true)
        }
        if (realmObjectSchema.hasField("value") && !realmObjectSchema.isRequired("value")) {
            realmObjectSchema.setRequired("value", true)
        }
    }

    /**
     * The new Boolean is required, so every existing carrier starts with false.
     */
    private fun migrateFrom14To15(schema: RealmSchema) {
        Timber.d("migrateFrom14To15()")

        getOrFail(schema, "RCarrier").addField("cardCopyEticketRequired", Boolean::class.javaPrimitiveType)
    }

    /**
     * Adds the journey detail classes. Each new class gets a link back to RJourney, and the
     * journey's forward links are added at the end, once all the targets exist. RBagRestrictions
     * has no links of its own and is reused for both the hands and holds lists of
     * RBagsRestrictions.
     */
    private fun migrateFrom15To16(schema: RealmSchema) {
        Timber.d("migrateFrom15To16()")
        val journey = getOrFail(schema, "RJourney")
        val passenger = getOrFail(schema, "RPassenger")
        val departureArrival = getOrFail(schema, "RDepartureArrival")

        val contact = schema.create("RContact")
        val cInt = Int::class.javaPrimitiveType
        val cLong = Long::class.javaPrimitiveType
        val cFloat = Float::class.javaPrimitiveType
        val cBool = Boolean::class.javaPrimitiveType

        contact
            .addField("id", cInt, FieldAttribute.PRIMARY_KEY)
            .addField("pid", cInt)
            .addField("email", String::class.java)
            .addField("phone", String::class.java)
            .addRealmObjectField("journey", journey)

        val additionalBooking = schema.create("RAdditionalBooking")
        additionalBooking
            .addField("abid", cInt, FieldAttribute.PRIMARY_KEY)
            .addField("category", String::class.java)
            .addField("finalStatus", String::class.java)
            .addField("comment", String::class.java)
            .addField("price", cFloat)
            .addField("bags", cInt)
            .addField("paymentExpiration", cLong)
            .addField("paymentToken", String::class.java)
            .addRealmObjectField("journey", journey)

        val pendingAdditionalService = schema.create("RPendingAdditionalService")
        pendingAdditionalService
            .addField("abid", cInt, FieldAttribute.PRIMARY_KEY)
            .addField("category", String::class.java)
            .addField("created", cLong)
            .addField("updated", cLong)
            .addField("currency", String::class.java)
            .addField("price", cFloat)
            .addField("description", String::class.java)
            .addField("comment", String::class.java)
            .addField("status", String::class.java)
            .addRealmObjectField("journey", journey)

        val infantsConditions = schema.create("RInfantsConditions")
        infantsConditions
            .addField("id", cInt, FieldAttribute.PRIMARY_KEY)
            .addField("trolley", cBool)
            .addField("handWeight", cInt)
            .addRealmObjectField("journey", journey)

        val bagParams = schema.create("RBagParams")
        bagParams
            .addField("id", cInt, FieldAttribute.PRIMARY_KEY)
            .addField("hand2Height", cInt)
            .addField("hand2Length", cInt)
            .addField("hand2Width", cInt)
            .addField("hand2Weight", cInt)
            .addField("hand2Note", String::class.java)
            .addField("handHeight", cInt)
            .addField("handLength", cInt)
            .addField("handWidth", cInt)
            .addField("handWeight", cInt)
            .addField("handNote", String::class.java)
            .addField("holdHeight", cInt)
            .addField("holdLength", cInt)
            .addField("holdWidth", cInt)
            .addField("holdWeight", cInt)
            .addField("note", String::class.java)
            .addRealmObjectField("journey", journey)

        val bagRestrictions = schema.create("RBagRestrictions")
        bagRestrictions
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
            .addField("length", cInt)
            .addField("height", cInt)
            .addField("width", cInt)
            .addField("weight", cInt)

        val bagsRestrictions = schema.create("RBagsRestrictions")
        bagsRestrictions
            .addField("id", cInt, FieldAttribute.PRIMARY_KEY)
            .addRealmListField("hands", bagRestrictions)
            .addRealmListField("holds", bagRestrictions)

        // RTravelInfo is created with only its key so that RVisa can link to it. Its own links to
        // RPassenger and to the visa list are added once RVisa exists.
        val travelInfo = schema.create("RTravelInfo")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)

        val visa = schema.create("RVisa")
        visa
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
            .addField("country", String::class.java)
            .addField("info", String::class.java)
            .addField("timestamp", cLong)
            .addField("status", String::class.java)
            .addRealmObjectField("travelInfo", travelInfo)
            .addRealmObjectField("departureArrival", departureArrival)

        travelInfo
            .addRealmObjectField("passenger", passenger)
            .addRealmListField("visas", visa)

        // Renaming keeps the stored values, so the old hasLounge data carries over as
        // hasArrivalLounge. hasDepartureLounge is new and starts as false.
        getOrFail(schema, "RRoute")
            .addField("hasDepartureLounge", cBool)
            .renameField("hasLounge", "hasArrivalLounge")

        journey
            .addRealmObjectField("contact", contact)
            .addRealmListField("additionalBookings", additionalBooking)
            .addRealmListField("pendingAdditionalServices", pendingAdditionalService)
            .addRealmObjectField("bagParams", bagParams)
            .addRealmObjectField("bagsRestrictions", bagsRestrictions)
            .addRealmObjectField("infantsConditions", infantsConditions)

        getOrFail(schema, "RBooking")
            .addField("maxNumberOfBags", cInt)

        // The three bag counts are required Ints, so existing passengers start at 0.
        passenger
            .addField("bags", cInt)
            .addField("handExtraCount", cInt)
            .addField("handCount", cInt)
            .addRealmObjectField("travelInfo", travelInfo)
    }

    /**
     * Moves the booking primary key to a new id taken from the linked journey's bookingId; a
     * booking whose journey has bookingId 4711 gets id 4711. A booking with no journey throws,
     * which aborts the migration. The old key is removed before the new one is set, because a
     * class has only one primary key. Price is then copied from the journey, and only after that
     * are the journey's authToken and price dropped.
     */
    private fun migrateFrom16To17(schema: RealmSchema) {
        Timber.d("migrateFrom16To17()")
        val booking = getOrFail(schema, "RBooking")

        booking.addField("id", Int::class.javaPrimitiveType)
            .transform {
                it.setInt(
                    "id",
                    it.getObject("journey")?.getInt("bookingId")
                        ?: throw RealmMigrationNeededException("", "Booking does not have RJourney")
                )
            }
            .removePrimaryKey()
            .addPrimaryKey("id")
            .addField("price", Float::class.javaPrimitiveType)
            .transform {
                // Falls back to 0 when no journey is linked. The transform above has already
                // thrown for such rows, so this fallback is not reached.
                it.setFloat("price", it.getObject("journey")?.getFloat("price") ?: 0f)
            }

        getOrFail(schema, "RJourney")
            .removeField("authToken")
            .removeField("price")
    }

    private fun migrateFrom17To18(schema: RealmSchema) {
        Timber.d("migrateFrom17To18()")
        getOrFail(schema, "RWatchdog")
            .addField("currency", String::class.java)
            .addField("originalPrice", Double::class.javaPrimitiveType)
            .addField("unsubscribeHash", String::class.java)
    }

    private fun migrateFrom18To19(schema: RealmSchema) {
        Timber.d("migrateFrom18To19()")
        getOrFail(schema, "RPassenger").addField("hasPriorityBoardingCabinHandBag", Boolean::class.javaPrimitiveType)
        getOrFail(schema, "RRoute").addField("isCabinBagsWithPriorityBoarding", Boolean::class.javaPrimitiveType)
    }

    /**
     * Replaces the per-passenger priority boarding flag with a list of routes. No values are
     * carried over, so every list starts empty.
     */
    private fun migrateFrom19To20(schema: RealmSchema) {
        Timber.d("migrateFrom19To20()")
        val route = getOrFail(schema, "RRoute")
            .addField("vehicleManufacturer", String::class.java)
            .addField("vehicleModel", String::class.java)

        getOrFail(schema, "RBooking")
            .addField("areBagsChangesDisabled", Boolean::class.javaPrimitiveType)

        getOrFail(schema, "ROperatingAirline")
            .addField("iata", String::class.java)

        getOrFail(schema, "RPassenger")
            .addRealmListField("routesWithOrderedPriorityBoarding", route)
            .removeField("hasPriorityBoardingCabinHandBag")
    }

    /**
     * Creates RInsurance inside the argument, with a link back to RBooking, so the class exists
     * before the booking's one-to-one insurance field refers to it.
     */
    private fun migrateFrom20To21(schema: RealmSchema) {
        Timber.d("migrateFrom20To21()")
        val booking = getOrFail(schema, "RBooking")

        booking.addRealmObjectField(
            "insurance",
            schema.create("RInsurance")
                .addField("id", Int::class.javaPrimitiveType)
                .addPrimaryKey("id")
                .addField("priceTravelBasic", Float::class.javaPrimitiveType)
                .addField("priceTravelPlus", Float::class.javaPrimitiveType)
                .addRealmObjectField("booking", booking)
        )

        getOrFail(schema, "RPassenger")
            .addField("insurancePrice", Double::class.javaPrimitiveType)
    }

    /**
     * Same pattern for RScheduleChange: the class is built inside the argument with a link back to
     * the journey. Its action String is made required as soon as it is added.
     */
    private fun migrateFrom21To22(schema: RealmSchema) {
        Timber.d("migrateFrom21To22()")
        val journey = getOrFail(schema, "RJourney")

        journey.addRealmObjectField(
            "scheduleChange",
            schema.create("RScheduleChange")
                .addField("id", Int::class.javaPrimitiveType)
                .addPrimaryKey("id")
                .addField("scheduleChangeIsLive", Boolean::class.javaPrimitiveType)
                .addField("scheduleChangeAction", String::class.java).setRequired("scheduleChangeAction", true)
                .addField("scheduleChangeRemainingTime", Long::class.javaPrimitiveType)
                .addRealmObjectField("journey", journey)
        )
    }

    private fun migrateFrom22To23(schema: RealmSchema) {
        Timber.d("migrateFrom22To23()")
        getOrFail(schema, "RRoute").addField("isHidden", Boolean::class.javaPrimitiveType)
    }

    /**
     * Links RAirport and RStation to the existing RSubdivision class, then resets the places
     * timestamp as the other place steps do.
     */
    private fun migrateFrom23To24(schema: RealmSchema) {
        Timber.d("migrateFrom22To23()")
        val subdivision = getOrFail(schema, "RSubdivision")

        getOrFail(schema, "RAirport").addRealmObjectField("subdivision", subdivision)
        getOrFail(schema, "RStation").addRealmObjectField("subdivision", subdivision)

        invalidatePlacesCache()
    }

    /**
     * Replaces a null user token with an empty string. Rows that already have a token, blank or
     * not, are left unchanged.
     */
    private fun migrateFrom24To25(schema: RealmSchema) {
        Timber.d("migrateFrom24To25()")
        getOrFail(schema, "RUser").transform {
            if (it.isNull("token")) {
                it.setString("token", "")
            }
        }
    }

    /**
     * Makes no schema change. It only renames downloaded ticket files.
     */
    private fun migrateFrom25To26() {
        Timber.d("migrateFrom25To26()")
        addPdfExtensionToTicketsFileNames()
    }

    /**
     * Makes documentRequirement required, then adds reservation data. RPassengerReservationDetail
     * is keyed by passengerId and linked to a route. RReservationDetail is keyed by a required
     * flightId and lists those details, and RJourney lists the RReservationDetail rows. The step
     * for version 101 later replaces the passengerId key.
     */
    private fun migrateFrom26To27(schema: RealmSchema) {
        Timber.d("migrateFrom26To27()")

        getOrFail(schema, "RDocumentOptions").setRequired("documentRequirement", true)

        val route = getOrFail(schema, "RRoute")
            .addField("guarantee", Boolean::class.javaPrimitiveType)
            .addField("reservationNumber", String::class.java)

        val passengerReservationDetail = schema.create("RPassengerReservationDetail")
            .addRealmObjectField("route", route)
            .addField("passengerId", Int::class.javaPrimitiveType).addPrimaryKey("passengerId")
            .addField("eTicketNumber", String::class.java)
            .addField("reservationNumber", String::class.java)
            .setRequired("eTicketNumber", true)
            .setRequired("reservationNumber", true)

        val reservationDetail = schema.create("RReservationDetail")
            .addField("flightId", String::class.java).setRequired("flightId", true)
            .addPrimaryKey("flightId")
            .addRealmListField("passengerReservationDetailList", passengerReservationDetail)

        getOrFail(schema, "RJourney").addRealmListField("reservationDetails", reservationDetail)
    }

    /**
     * Rebuilds the place classes from scratch. First every link field among the six classes is
     * removed, so no remaining class links to one being dropped. Then all six classes are removed
     * with their rows and created again. The new versions store related places as String ids, and
     * only the place links stay as objects. The places timestamp is reset at the end.
     */
    private fun migrateFrom27To28(schema: RealmSchema) {
        Timber.d("migrateFrom27To28()")


        getOrFail(schema, "RAirport")
            .removeField("place")
            .removeField("country")
            .removeField("subdivision")
            .removeField("city")

        getOrFail(schema, "RCity")
            .removeField("place")
            .removeField("country")
            .removeField("subdivision")
            .removeField("airports")
            .removeField("stations")

        getOrFail(schema, "RCountry")
            .removeField("place")
            .removeField("cities")
            .removeField("subdivisions")

        getOrFail(schema, "RPlace")
            .removeField("city")
            .removeField("country")
            .removeField("airport")
            .removeField("subdivision")

        getOrFail(schema, "RStation")
            .removeField("place")
            .removeField("country")
            .removeField("subdivision")
            .removeField("city")

        getOrFail(schema, "RSubdivision")
            .removeField("place")
            .removeField("country")
            .removeField("cities")

        schema.remove("RAirport")
        schema.remove("RCity")
        schema.remove("RCountry")
        schema.remove("RPlace")
        schema.remove("RStation")
        schema.remove("RSubdivision")

        val cDouble = Double::class.javaPrimitiveType
        val cInt = Int::class.javaPrimitiveType

        // The new RAirport ties to its city through the cityId String rather than a link. RStation
        // below does the same.
        val airport = schema.create("RAirport")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .addField("lon", cDouble)
            .addField("lat", cDouble)
            .addField("timezone", String::class.java)
            .addField("cityId", String::class.java)

        val city = schema.create("RCity")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .addField("code", String::class.java)
            .addField("numberOfAirports", cInt)
            .addField("timezone", String::class.java)
            .addField("population", cInt)
            .addField("lon", cDouble)
            .addField("lat", cDouble)
            .addField("continentId", String::class.java)
            .addField("regionId", String::class.java)
            .addField("countryId", String::class.java)
            .addField("subdivisionId", String::class.java)
            .addField("territoryId", String::class.java)

        val continent = schema.create("RContinent")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .setRequired("id", true)

        // neighbours is a list of Strings, not a list of RCountry links.
        val country = schema.create("RCountry")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .addRealmListField("neighbours", String::class.java)
            .addField("continentId", String::class.java)
            .addField("regionId", String::class.java)

        val place = schema.create("RPlace")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .addField("name", String::class.java)
            .addField("rank", cInt)
            .addField("type", String::class.java)
            .addField("slug", String::class.java)
            .addField("normalizedName", String::class.java)

        val region = schema.create("RRegion")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .setRequired("id", true)
            .addField("continentId", String::class.java)

        val station = schema.create("RStation")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .addField("lon", cDouble)
            .addField("lat", cDouble)
            .addField("timezone", String::class.java)
            .addField("cityId", String::class.java)

        val subdivision = schema.create("RSubdivision")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .addField("code", String::class.java)
            .addField("continentId", String::class.java)
            .addField("regionId", String::class.java)
            .addField("countryId", String::class.java)

        val territory = schema.create("RTerritory")
            .addField("id", String::class.java)
            .addPrimaryKey("id")
            .setRequired("id", true)
            .addField("code", String::class.java)
            .setRequired("code", true)
            .addField("continentId", String::class.java)
            .addField("regionId", String::class.java)
            .addField("countryId", String::class.java)

        // RPlace links to one object of each of the eight kinds, and each kind links back to its
        // place below. These links are added only after all eight classes exist.
        place.addRealmListField("alternativeNames", String::class.java)
            .addRealmObjectField("continent", continent)
            .addRealmObjectField("region", region)
            .addRealmObjectField("country", country)
            .addRealmObjectField("subdivision", subdivision)
            .addRealmObjectField("territory", territory)
            .addRealmObjectField("city", city)
            .addRealmObjectField("airport", airport)
            .addRealmObjectField("station", station)

        airport
            .addRealmObjectField("place", place)

        city
            .addRealmObjectField("place", place)

        continent
            .addRealmObjectField("place", place)

        country
            .addRealmObjectField("place", place)

        region
            .addRealmObjectField("place", place)

        station
            .addRealmObjectField("place", place)

        subdivision
            .addRealmObjectField("place", place)

        territory
            .addRealmObjectField("place", place)

        invalidatePlacesCache()
    }

    private fun migrateFrom28To29(schema: RealmSchema) {
        Timber.d("migrateFrom28To29()")

        getOrFail(schema, "RBooking").addField("servicePackage", String::class.java)
    }

    private fun migrateFrom29To30(schema: RealmSchema) {
        Timber.d("migrateFrom29To30()")
        getOrFail(schema, "RAirline").removeField("lcc")
    }

    /**
     * Adds checked baggage and turns each booking's single invoice link into a list. RBag and
     * RConfirmedBaggage are created, and the journey gets a list of confirmed baggage. The old
     * restriction classes are removed after the journey field that pointed at them. This step also
     * receives the DynamicRealm, because it creates RInvoice rows and not only fields.
     */
    private fun migrateFrom30To31(realm: DynamicRealm, schema: RealmSchema) {
        Timber.d("migrateFrom30To31()")

        val passenger = getOrFail(schema, "RPassenger")
        val route = getOrFail(schema, "RRoute")

        val bag = schema.create("RBag")
        val cInt = Int::class.javaPrimitiveType
        bag.addField("id", cInt, FieldAttribute.PRIMARY_KEY)
            .addField("category", String::class.java)
            .addField("height", cInt)
            .addField("length", cInt)
            .addField("width", cInt)
            .addField("weight", cInt)

        val confirmedBaggage = schema.create("RConfirmedBaggage")
        confirmedBaggage.addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            .addRealmObjectField("bag", bag)
            .addField("index", cInt)
            .addRealmObjectField("passenger", passenger)
            .addRealmObjectField("route", route)

        getOrFail(schema, "RJourney")
            .addRealmListField("confirmedBaggages", confirmedBaggage)
            .removeField("bagsRestrictions")

        // RBagsRestrictions is removed first. Within the steps here it is the only class that
        // refers to RBagRestrictions, through its hands and holds lists.
        schema.remove("RBagsRestrictions")
        schema.remove("RBagRestrictions")

        // Every booking's hasHolidaysPackage is set to false. RInvoice then gets a type field, and
        // RBooking gets an invoices list of RInvoice.
        getOrFail(schema, "RBooking")
            .addField("hasHolidaysPackage", Boolean::class.javaPrimitiveType)
            .transform {
                it.set("hasHolidaysPackage", false)
            }
            .addRealmListField("invoices", getOrFail(schema, "RInvoice").addField("type", String::class.java))
            .transform {
                // For each booking that has an invoice, a new RInvoice is created with the key of
                // the booking id plus ":invoice"; booking 42 gives "42:invoice". The new row gets
                // type invoice, the old invoice's info object and a link back to the booking, and
                // is then added to the booking's list. Bookings without an invoice keep an empty
                // list. The invoice field is removed only after this transform, because the
                // transform still reads it.
                it.getObject("invoice")?.let { invoice ->
                    val invoiceTransform = realm.createObject("RInvoice", "${it.getInt("id")}:invoice")
                    invoiceTransform.setString("type", "invoice")
                    invoiceTransform.setObject("info", invoice.getObject("info"))
                    invoiceTransform.setObject("booking", it)
                    it.getList("invoices").add(invoiceTransform)
                }
            }
            .removeField("invoice")
    }

    private fun migrateFrom31To32() {
        Timber.d("migrateFrom31To32()")

        preferences.edit { remove("pref_key_cars_params") }
    }

    /**
     * Adds check-in state per route and per passenger. RRouteCheckIn is keyed by its segment code,
     * links to its route and lists RPassengerCheckIn rows, which link to the passenger, the
     * boarding pass and the pkpass. The route then links to its check-in. All four existing
     * classes are looked up first, so a missing one fails before anything is created.
     */
    private fun migrateFrom32To33(schema: RealmSchema) {
        Timber.d("migrateFrom32To33()")

        val passenger = getOrFail(schema, "RPassenger")
        val boardingPass = getOrFail(schema, "RBoardingPass")
        val pkPass = getOrFail(schema, "RPkPass")
        val route = getOrFail(schema, "RRoute")

        val passengerCheckIn = schema.create("RPassengerCheckIn")
            .addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
            .addField("status", String::class.java, FieldAttribute.REQUIRED)
            .addField("airportFee", Double::class.javaPrimitiveType)
            .addField("airportFeeCurrency", String::class.java, FieldAttribute.REQUIRED)
            .addRealmObjectField("passenger", passenger)
            .addRealmObjectField("boardingPass", boardingPass)
            .addRealmObjectField("pkPass", pkPass)

        val routeCheckIn = schema.create("RRouteCheckIn")
            .addField("segmentCode", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
            .addField("status", String::class.java, FieldAttribute.REQUIRED)
            .addField("passportDeadlineAt", String::class.java, FieldAttribute.REQUIRED)
            .addField("openAt", String::class.java, FieldAttribute.REQUIRED)
            .addField("closeAt", String::class.java, FieldAttribute.REQUIRED)
            .addRealmObjectField("route", route)
            .addRealmListField("passengers", passengerCheckIn)

        route.addRealmObjectField("checkIn", routeCheckIn)
    }

    private fun migrateFrom33To34(schema: RealmSchema) {
        Timber.d("migrateFrom33To34()")

        schema.remove("RVoucher")
    }

    private fun migrateFrom34To35(schema: RealmSchema) {
        Timber.d("migrateFrom34To35()")

        getOrFail(schema, "RPlace").addRealmListField("tags", String::class.java)
    }

    /**
     * Every existing user gets an empty accountId rather than null. The step for version 36 does
     * the same for bookedAt on bookings.
     */
    private fun migrateFrom35To36(schema: RealmSchema) {
        Timber.d("migrateFrom35To36()")

        getOrFail(schema, "RUser")
            .addField("accountId", String::class.java)
            .transform {
                it["accountId"] = ""
            }
    }

    private fun migrateFrom36To37(schema: RealmSchema) {
        Timber.d("migrateFrom36To37()")

        getOrFail(schema, "RBooking")
            .addField("bookedAt", String::class.java)
            .transform {
                it["bookedAt"] = ""
            }
    }

    /**
     * Drops hasHolidaysPackage and copies affiliate and UTM values from separate preference keys
     * into two JSON strings stored under general_affil_parameters and
     * general_marketing_parameters. A missing timestamp reads as 0. The old keys are read but not
     * removed. The step for version 64 later overwrites both new keys from marketing_info.
     */
    private fun migrateFrom37To38(schema: RealmSchema) {
        Timber.d("migrateFrom37To38()")

        getOrFail(schema, "RBooking")
            .removeField("hasHolidaysPackage")

        val timestamp = preferences.getLong("affil_timestamp", 0)
        val affilParams = preferences.getString("affil_id", null)
        val utmCampaign = preferences.getString("utm_campaign", null)
        val utmMedium = preferences.getString("utm_medium", null)
        val utmSource = preferences.getString("utm_source", null)

        val generalAffilParams = """
            {
                "timestamp": $timestamp,
                "affilId":"$affilParams"
            }
            """.trimIndent()

        val marketingParams = """
            {
                "timestamp": $timestamp,
                "utmCampaign": "$utmCampaign",
                "utmMedium": "$utmMedium",
                "utmSource": "$utmSource",
            }
            """.trimIndent()

        preferences.edit {
            putString("general_affil_parameters", generalAffilParams)
            putString("general_marketing_parameters", marketingParams)
        }
    }

    /**
     * Removes the five identity verification fields from version 4 and the tries counter from
     * version 6. Each name is checked with hasField first, so a field that is already gone is
     * skipped rather than passed to removeField.
     */
    private fun migrateFrom38To39(schema: RealmSchema) {
        Timber.d("migrateFrom38To39()")

        val booking = getOrFail(schema, "RBooking")

        listOf(
            "netverifyStatus",
            "netverifyAuthToken",
            "netverifyCustomerId",
            "netverifyMerchantId",
            "netverifyTries",
            "netverifyRequested"
        ).forEach {
            if (booking.hasField(it)) {
                booking.removeField(it)
            }
        }
    }

    private fun migrateFrom39To40(schema: RealmSchema) {
        Timber.d("migrateFrom39To40()")

        getOrFail(schema, "RBooking")
            .addField("fareType", String::class.java)
    }

    /**
     * Replaces the String servicePackage with a link to the new RServicePackageRuleset. No value
     * is carried over, so every booking's ruleset link starts as null.
     */
    private fun migrateFrom40To41(schema: RealmSchema) {
        Timber.d("migrateFrom40To41()")

        val rServicePackageRuleset = schema.create("RServicePackageRuleset").apply {
            addField("rulesetId", Int::class.javaPrimitiveType, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("level", String::class.java)
                .addField("handlingFee", Float::class.javaPrimitiveType)
                .addField("currency", String::class.java)
        }

        getOrFail(schema, "RBooking")
            .addRealmObjectField("servicePackageRuleset", rServicePackageRuleset)
            .removeField("servicePackage")
    }

    private fun migrateFrom41To42() {
        Timber.d("migrateFrom41To42()")

        preferences.edit {
            remove("pref_key_cars_params")
            remove("pref_key_new_cars_params")
        }
    }

    /**
     * Drops a cached preference. Then wasNotificationBannerDismissed is added as a nullable boxed
     * Boolean, but every existing booking is set to false, so no existing row holds null.
     */
    private fun migrateFrom42To43(schema: RealmSchema) {
        Timber.d("migrateFrom42To43()")

        preferences.edit { remove("pref_key_rooms_params") }

        getOrFail(schema, "RBooking")
            .addField("wasNotificationBannerDismissed", Boolean::class.javaObjectType)
            .transform { it["wasNotificationBannerDismissed"] = false }

        getOrFail(schema, "RRoute")
            .addField("fareCategory", String::class.java)
    }

    private fun migrateFrom43To44(schema: RealmSchema) {
        Timber.d("migrateFrom43To44()")

        getOrFail(schema, "RPassenger").removeField("pkPasses")
    }

    /**
     * Creates RPendingRefund inside the argument, with a link back to the journey, so that
     * RJourney's pendingRefunds list can refer to it.
     */
    private fun migrateFrom44To45(schema: RealmSchema) {
        Timber.d("migrateFrom44To45()")

        val journey = getOrFail(schema, "RJourney")
        val rPendingRefund = schema.create("RPendingRefund")
        journey.addRealmListField("pendingRefunds", rPendingRefund
            .addField("id", Int::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
            .addField("status", String::class.java, FieldAttribute.REQUIRED)
            .addRealmObjectField("journey", journey)
        )
    }

    /**
     * Same pattern as the step above, for pending flight changes keyed by a required String.
     */
    private fun migrateFrom45To46(schema: RealmSchema) {
        Timber.d("migrateFrom45To46()")

        val journey = getOrFail(schema, "RJourney")
        val rPendingFlightChange = schema.create("RPendingFlightChange").apply {
            addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("price", Int::class.java, FieldAttribute.REQUIRED)
                .addRealmObjectField("journey", journey)
        }
        journey.addRealmListField("pendingFlightChanges", rPendingFlightChange)
    }

    private fun migrateFrom46To47() {
        Timber.d("migrateFrom46To47()")

        preferences.edit {
            remove("pref_key_payment_card")
            remove("pref_key_payment_cards")
        }
    }

    /**
     * Creates the traveler profile classes in two passes. Each class first gets its scalar fields,
     * all of them required, and the links are added once every target exists. RTraveler links to a
     * phone, a nationality country, a travel document and its RUser. RPhone and RTravelerDocument
     * link back to the traveler, and RUser lists its travelers. The step for version 88 removes
     * this whole group.
     */
    private fun migrateFrom47To48(schema: RealmSchema) {
        Timber.d("migrateFrom47To48()")

        val rTravelCountry = schema.create("RTravelCountry").apply {
            addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("name", String::class.java, FieldAttribute.REQUIRED)
                .addField("code", String::class.java, FieldAttribute.REQUIRED)
                .addField("slug", String::class.java, FieldAttribute.REQUIRED)
                .addField("callingCode", String::class.java, FieldAttribute.REQUIRED)
        }
        val rTravelerDocument = schema.create("RTravelerDocument").apply {
            addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("documentNumber", String::class.java, FieldAttribute.REQUIRED)
                .addField("expiration", String::class.java, FieldAttribute.REQUIRED)
                .addField("hasNoExpiration", Boolean::class.java, FieldAttribute.REQUIRED)
        }
        val rPhone = schema.create("RPhone").apply {
            addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("phoneNumber", String::class.java, FieldAttribute.REQUIRED)
        }
        val rTraveler = schema.create("RTraveler").apply {
            addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("firstName", String::class.java, FieldAttribute.REQUIRED)
                .addField("lastName", String::class.java, FieldAttribute.REQUIRED)
                .addField("fullName", String::class.java, FieldAttribute.REQUIRED)
                .addField("birthDate", String::class.java, FieldAttribute.REQUIRED)
                .addField("gender", String::class.java, FieldAttribute.REQUIRED)
                .addField("email", String::class.java, FieldAttribute.REQUIRED)
                .addField("isOwner", Boolean::class.java, FieldAttribute.REQUIRED)
                .addField("orderingIndex", Int::class.java, FieldAttribute.REQUIRED)
        }

        rTravelerDocument
            .addRealmObjectField("traveler", rTraveler)

        rPhone
            .addRealmObjectField("country", rTravelCountry)
            .addRealmObjectField("traveler", rTraveler)

        val user = getOrFail(schema, "RUser")
        rTraveler
            .addRealmObjectField("phone", rPhone)
            .addRealmObjectField("nationality", rTravelCountry)
            .addRealmObjectField("travelDocument", rTravelerDocument)
            .addRealmObjectField("user", user)
        user.addRealmListField("travelers", rTraveler)
    }

    /**
     * Adds saved cards: RCard links back to RUser, and RUser gets a cards list. The step for
     * version 54 makes paymentNetwork optional, the one for version 58 replaces it with vendor,
     * and the one for version 88 removes the class.
     */
    private fun migrateFrom48To49(schema: RealmSchema) {
        Timber.d("migrateFrom48To49()")

        val user = getOrFail(schema, "RUser")

        val rCard = schema.create("RCard").apply {
            addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("number", String::class.java, FieldAttribute.REQUIRED)
                .addField("expirationYear", String::class.java, FieldAttribute.REQUIRED)
                .addField("expirationMonth", String::class.java, FieldAttribute.REQUIRED)
                .addField("holderName", String::class.java, FieldAttribute.REQUIRED)
                .addField("paymentNetwork", String::class.java, FieldAttribute.REQUIRED)
                .addField("isDefault", Boolean::class.java, FieldAttribute.REQUIRED)
        }
        user.addRealmListField("cards", rCard.addRealmObjectField("user", user))
    }

    /**
     * RBlocker gets a link back to RBooking before the booking's blockers list is added.
     */
    private fun migrateFrom49To50(schema: RealmSchema) {
        Timber.d("migrateFrom49To50()")

        val rBooking = getOrFail(schema, "RBooking")

        val rBlocker = schema.create("RBlocker").apply {
            addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("name", String::class.java, FieldAttribute.REQUIRED)
                .addField("status", String::class.java, FieldAttribute.REQUIRED)
        }
        rBooking.addRealmListField("blockers", rBlocker.addRealmObjectField("booking", rBooking))
    }

    /**
     * hasHoldBagsAvailable is a nullable Boolean, so existing bookings start with null.
     * maxNumberOfBags is dropped without being copied.
     */
    private fun migrateFrom50To51(schema: RealmSchema) {
        Timber.d("migrateFrom50To51()")

        getOrFail(schema, "RBooking")
            .addField("hasHoldBagsAvailable", Boolean::class.javaObjectType)
            .removeField("maxNumberOfBags")
    }

    private fun migrateFrom51To52(schema: RealmSchema) {
        Timber.d("migrateFrom51To52()")

        getOrFail(schema, "RScheduleChange")
            .addRealmListField("emergencyScenarios", String::class.java)
    }

    /**
     * The journey's bagParams link is removed before the RBagParams class itself.
     */
    private fun migrateFrom52To53(schema: RealmSchema) {
        Timber.d("migrateFrom52To53()")

        getOrFail(schema, "RJourney").removeField("bagParams")

        schema.remove("RBagParams")
    }

    private fun migrateFrom53To54() {
        Timber.d("migrateFrom53To54()")

        preferences.edit { remove("pref_key_travel_params_store") }
    }

    private fun migrateFrom54To55(schema: RealmSchema) {
        Timber.d("migrateFrom54To55()")

        // paymentNetwork becomes optional so rows may hold null. The step for version 58 maps such
        // nulls to an empty vendor.
        getOrFail(schema, "RCard").setRequired("paymentNetwork", false)
    }

    /**
     * Each route's flightNumber, a String since version 12, is copied into carrierSegmentCode
     * before the old field is removed, so a null stays null.
     */
    private fun migrateFrom55To56(schema: RealmSchema) {
        Timber.d("migrateFrom55To56()")

        getOrFail(schema, "RRoute")
            .addField("carrierSegmentCode", String::class.java)
            .transform {
                it.setString("carrierSegmentCode", it.getString("flightNumber"))
            }
            .removeField("flightNumber")
    }

    /**
     * The Boolean is added as a primitive and then made nullable right away. The same pattern is
     * used for isPassThrough and for the two journey flags further down.
     */
    private fun migrateFrom56To57(schema: RealmSchema) {
        Timber.d("migrateFrom56To57()")

        getOrFail(schema, "RBooking")
            .addField("hasPaxata", Boolean::class.javaPrimitiveType)
            .setRequired("hasPaxata", false)
    }

    /**
     * Drops the passenger travelInfo link, and gives every traveler a required middleName set to
     * an empty string. The step for version 79 removes middleName again.
     */
    private fun migrateFrom57To58(schema: RealmSchema) {
        Timber.d("migrateFrom57To58()")

        getOrFail(schema, "RPassenger").removeField("travelInfo")

        getOrFail(schema, "RTraveler")
            .addField("middleName", String::class.java, FieldAttribute.REQUIRED)
            .transform {
                it["middleName"] = ""
            }
    }

    /**
     * Replaces paymentNetwork with vendor by copying. The required vendor gets the old value, or
     * an empty string where the old value was null, because a required field cannot hold null.
     */
    private fun migrateFrom58To59(schema: RealmSchema) {
        Timber.d("migrateFrom58To59()")

        getOrFail(schema, "RCard")
            .addField("vendor", String::class.java, FieldAttribute.REQUIRED)
            .transform {
                it.setString("vendor", it["paymentNetwork"] as String? ?: "")
            }
            .removeField("paymentNetwork")
    }

    private fun migrateFrom59To60() {
        Timber.d("migrateFrom59To60()")

        preferences.edit {
            remove("pref_key_payment_cards")
            remove("pref_key_payment_card")
        }
    }

    /**
     * Creates RRefundApplication, which starts with no rows, and gives RBooking a list of them.
     * Its reason and refundState fields are nullable Strings.
     */
    private fun migrateFrom60To61(schema: RealmSchema) {
        Timber.d("migrateFrom60To61()")

        val rRefundApplication = schema.create("RRefundApplication").apply {
            addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("reason", String::class.java)
                .transform {
                    it["reason"] = ""
                }
                .addField("refundState", String::class.java)
                .transform {
                    it["refundState"] = ""
                }
        }

        getOrFail(schema, "RBooking")
            .addRealmListField("refundApplications", rRefundApplication)
    }

    private fun migrateFrom61To62(schema: RealmSchema) {
        Timber.d("migrateFrom61To62()")

        getOrFail(schema, "RBooking")
            .addField("isPassThrough", Boolean::class.javaPrimitiveType)
            .setRequired("isPassThrough", false)
    }

    private fun migrateFrom62To63(schema: RealmSchema) {
        Timber.d("migrateFrom62To63()")

        getOrFail(schema, "RJourney")
            .addField("allowedToChangeItinerary", Boolean::class.javaPrimitiveType)
            .setRequired("allowedToChangeItinerary", false)
            .addField("allowedToChangeSegments", Boolean::class.javaPrimitiveType)
            .setRequired("allowedToChangeSegments", false)
    }

    /**
     * Creates RBillingDetails with only required Strings and no link to any other class. The step
     * for version 86 removes it.
     */
    private fun migrateFrom63to64(schema: RealmSchema) {
        Timber.d("migrateFrom63to64()")

        schema.create("RBillingDetails").apply {
            addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("billingDetailsType", String::class.java, FieldAttribute.REQUIRED)
                .addField("taxId", String::class.java, FieldAttribute.REQUIRED)
                .addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                .addField("companyId", String::class.java, FieldAttribute.REQUIRED)
                .addField("streetAddress", String::class.java, FieldAttribute.REQUIRED)
                .addField("city", String::class.java, FieldAttribute.REQUIRED)
                .addField("postalCode", String::class.java, FieldAttribute.REQUIRED)
                .addField("countryCode", String::class.java, FieldAttribute.REQUIRED)
                .addField("countryStateCode", String::class.java, FieldAttribute.REQUIRED)
                .addField("firstName", String::class.java, FieldAttribute.REQUIRED)
                .addField("lastName", String::class.java, FieldAttribute.REQUIRED)
        }
    }

    /**
     * Converts the JSON stored under marketing_info into the two newer shapes. The lenient adapter
     * accepts loosely formed JSON. When the key is missing, "{}" is parsed, which gives an object
     * with every field null. The timestamp comes from marketing_info_timestamp, or 0 if absent.
     * The old keys are left in place.
     */
    private fun migrateFrom64To65() {
        Timber.d("migrateFrom64To65()")

        //Migrate old format of MarketingParameters to new affilParameters and marketingParameters
        val moshiAdapter = moshi.adapter(V64MarketingParameters::class.java).lenient()
        val parameters = moshiAdapter.fromJson(preferences.getString("marketing_info", null) ?: "{}")
        val timestamp = preferences.getLong("marketing_info_timestamp", 0)

        // deeplink and timestamp go into both outputs. affiliateId becomes affilId in the
        // affiliate JSON, and the UTM and mkt values are copied unchanged into the marketing JSON.
        val affilParams = moshi.adapter(V65AffilParameters::class.java).lenient().toJson(
            V65AffilParameters(
                parameters?.deeplink,
                timestamp,
                parameters?.affiliateId
            )
        )

        val marketingParams = moshi.adapter(V65MarketingParameters::class.java).lenient().toJson(
            V65MarketingParameters(
                parameters?.deeplink,
                timestamp,
                parameters?.utmSource,
                parameters?.utmMedium,
                parameters?.utmContent,
                parameters?.utmCampaign,
                parameters?.utmTerm,
                parameters?.mktAgency,
                parameters?.mktCampaign,
                parameters?.mktForm,
                parameters?.mktEmail,
                parameters?.mktRoute,
                parameters?.mktOrigin,
                parameters?.mktPostback
            )
        )

        // These writes replace whatever the step for version 37 stored under the same two keys.
        preferences.edit {
            putString("general_affil_parameters", affilParams)
            putString("general_marketing_parameters", marketingParams)
        }
    }

    /**
     * Removes a cached preference key. The preference-only steps at versions 68 and 70 do the same
     * for their keys.
     */
    private fun migrateFrom65to66() {
        Timber.d("migrateFrom65to66()")

        preferences.edit {
            remove("pref_key_saved_passengers")
        }
    }

    /**
     * isHold is required, and every existing confirmed baggage row is set to false.
     */
    private fun migrateFrom66To67(schema: RealmSchema) {
        Timber.d("migrateFrom66To67()")

        getOrFail(schema, "RConfirmedBaggage")
            .addField("isHold", Boolean::class.javaPrimitiveType, FieldAttribute.REQUIRED)
            .transform {
                it["isHold"] = false
            }
    }

    /**
     * Moves hasHotel and hasCarRental from RFlight to RRoute. The flight values are dropped, not
     * copied. On the route, hasOvernight is renamed to hasHotel so its values stay, and
     * hasCarRental is a new nullable Boolean.
     */
    private fun migrateFrom67To68(schema: RealmSchema) {
        Timber.d("migrateFrom67To68()")
        getOrFail(schema, "RFlight").apply {
            removeField("hasHotel")
            removeField("hasCarRental")
        }
        getOrFail(schema, "RRoute")
            .renameField("hasOvernight", "hasHotel")
            .addField("hasCarRental", Boolean::class.javaObjectType)
    }

    private fun migrateFrom68To69() {
        Timber.d("migrateFrom68To69()")
        preferences.edit {
            remove("pref_key_messaging_token")
        }
    }

    private fun migrateFrom69To70(schema: RealmSchema) {
        Timber.d("migrateFrom69To70()")
        getOrFail(schema, "RBooking")
            .addField("paidGuarantee", String::class.java)
    }

    private fun migrateFrom70To71() {
        Timber.d("migrateFrom70To71()")
        //remove cached locations in recent travel places
        preferences.edit {
            remove("pref_key_recent_place_travel_from")
            remove("pref_key_recent_places_travel_to")
        }
    }

    private fun migrateFrom71To72(schema: RealmSchema) {
        Timber.d("migrateFrom71To72()")
        getOrFail(schema, "RBooking").addField("displayStatus", String::class.java)
    }

    /**
     * Renames two fields, adds three nullable Strings, then makes eleven fields required. The
     * transform runs before the setRequired calls so that every null is first replaced by a known
     * value: an empty string for the Strings and 0 for time and timeUtc. Values that are already
     * set stay as they are. id, the primary key since version 9, is only marked required.
     */
    private fun migrateFrom72To73(schema: RealmSchema) {
        Timber.d("migrateFrom72To73()")
        getOrFail(schema, "RDepartureArrival")
            .renameField("flyCode", "stationId")
            .renameField("city", "cityName")
            .addField("stationName", String::class.java)
            .addField("countryId", String::class.java)
            .addField("cityId", String::class.java)
            .transform {
                it.setValueIfNull("cityId", "")
                it.setValueIfNull("cityName", "")
                it.setValueIfNull("countryId", "")
                it.setValueIfNull("gate", "")
                it.setValueIfNull("mapId", "")
                it.setValueIfNull("stationId", "")
                it.setValueIfNull("stationName", "")
                it.setValueIfNull("terminal", "")
                it.setValueIfNull("time", 0L)
                it.setValueIfNull("timeUtc", 0L)
            }
            .setRequired("id", true)
            .setRequired("cityId", true)
            .setRequired("cityName", true)
            .setRequired("countryId", true)
            .setRequired("gate", true)
            .setRequired("mapId", true)
            .setRequired("stationId", true)
            .setRequired("stationName", true)
            .setRequired("terminal", true)
            .setRequired("time", true)
            .setRequired("timeUtc", true)
    }

    /**
     * Removes transfers. The journey flag and every link into or between RTransfer and
     * RTransferTicket are removed first, and only then the two classes themselves.
     */
    private fun migrateFrom73To74(schema: RealmSchema) {
        Timber.d("migrateFrom73To74()")
        getOrFail(schema, "RJourney").removeField("hasTransfers")
        getOrFail(schema, "RFlight").removeField("transfers")
        getOrFail(schema, "RDepartureArrival").apply {
            removeField("departureTransfer")
            removeField("arrivalTransfer")
        }
        getOrFail(schema, "RTransfer").removeField("ticket")
        getOrFail(schema, "RTransferTicket").removeField("transfer")
        schema.remove("RTransfer")
        schema.remove("RTransferTicket")
    }

    private fun migrateFrom74To75(schema: RealmSchema) {
        Timber.d("migrateFrom74To75()")
        // refundOfferIds is a list of boxed Integers.
        getOrFail(schema, "RRefundApplication").addRealmListField("refundOfferIds", Int::class.javaObjectType)
    }

    private fun migrateFrom75To76(schema: RealmSchema) {
        Timber.d("migrateFrom75To76()")
        getOrFail(schema, "RBooking").addField("wasGeofenceBannerDismissed", Boolean::class.javaObjectType)
            .transform {
                it["wasGeofenceBannerDismissed"] = false
            }
    }

    /**
     * Every traveler gets a required userId set to an empty string, and the user link is renamed
     * to accountOwner. The rename keeps the linked user.
     */
    private fun migrateFrom76To77(schema: RealmSchema) {
        Timber.d("migrateFrom76To77()")
        getOrFail(schema, "RTraveler").addField("userId", String::class.java, FieldAttribute.REQUIRED)
            .transform {
                it["userId"] = ""
            }
            .renameField("user", "accountOwner")
    }
    
    /**
     * Adds a second RPkPass link to RPassengerCheckIn, next to the pkPass link from version 33.
     * The step for version 106 adds a third.
     */
    private fun migrateFrom77To78(schema: RealmSchema) {
        Timber.d("migrateFrom77To78()")
        val generatedPkPass = getOrFail(schema, "RPkPass")
        getOrFail(schema, "RPassengerCheckIn").addRealmObjectField("generatedPkPass", generatedPkPass)
    }

    private fun migrateFrom78To79(schema: RealmSchema) {
        Timber.d("migrateFrom78To79()")
        // The rename keeps each route's guarantee value under isSelfTransfer.
        getOrFail(schema, "RRoute").renameField("guarantee", "isSelfTransfer")
    }

    private fun migrateFrom79To80(schema: RealmSchema) {
        Timber.d("migrateFrom79To80()")
        getOrFail(schema, "RTraveler").removeField("middleName")
    }

    private fun migrateFrom80To81(schema: RealmSchema) {
        Timber.d("migrateFrom80To81()")
        getOrFail(schema, "RBooking").addField("guaranteeBanner", String::class.java)
    }

    /**
     * Deletes every row of every class still in the schema by visiting each object through
     * transform. The classes themselves remain. Only the step for version 107 calls it.
     */
    private fun deleteAllObjects(schema: RealmSchema) {
        schema.all.forEach {
            it.transform { obj -> obj.deleteFromRealm() }
        }
    }

    private fun migrateFrom81To82(schema: RealmSchema) {
        Timber.d("migrateFrom81To82()")
        getOrFail(schema, "RPassenger").addField("usInsurance", String::class.java)
    }

    private fun migrateFrom82To83(schema: RealmSchema) {
        Timber.d("migrateFrom82To83()")
        getOrFail(schema, "RUser").removeField("watchdogs")
        schema.remove("RWatchdog")
    }

    /**
     * Changes neither schema nor preferences. The case for version 83 still has to exist, because
     * migrate throws for any version that has no step.
     */
    private fun migrateFrom83To84(schema: RealmSchema) {
        Timber.d("migrateFrom83To84()")
    }

    /**
     * Creates RCheckInDocument with a required String key, a link to a downloadable file and a
     * link back to its RRouteCheckIn, and gives RRouteCheckIn a one-to-one link to it.
     * RRouteCheckIn is looked up twice by the same name.
     */
    private fun migrateFrom84To85(schema: RealmSchema) {
        Timber.d("migrateFrom84To85()")

        val rDownloadableFile = getOrFail(schema, "RDownloadableFile")
        val routeCheckIn = getOrFail(schema, "RRouteCheckIn")

        val checkInDocument = schema.create("RCheckInDocument").apply {
            addField("id", String::class.java)
                .addPrimaryKey("id")
                .setRequired("id", true)
                .addRealmObjectField("info", rDownloadableFile)
                .addRealmObjectField("routeCheckIn", routeCheckIn)

        }
        getOrFail(schema, "RRouteCheckIn")
            .addRealmObjectField("checkInDocument", checkInDocument)
    }

    /**
     * Creates RRefundOffer keyed by a required Int and gives RBooking a list of them. Offers have
     * no link back to the booking.
     */
    private fun migrateFrom85To86(schema: RealmSchema) {
        Timber.d("migrateFrom85To86()")
        val refundOffer = schema.create("RRefundOffer").apply {
            addField("id", Int::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("type", String::class.java, FieldAttribute.REQUIRED)
        }
        getOrFail(schema, "RBooking")
            .addRealmListField("refundOffers", refundOffer)
    }

    private fun migrateFrom86To87(schema: RealmSchema) {
        Timber.d("migrateFrom86To87()")
        schema.remove("RBillingDetails")
    }

    /**
     * REmergencyBanner stores its bookingId as a required String instead of linking back to the
     * booking.
     */
    private fun migrateFrom87To88(schema: RealmSchema) {
        Timber.d("migrateFrom87To88()")
        val emergencyBanner = schema.create("REmergencyBanner").apply {
            addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("type", String::class.java, FieldAttribute.REQUIRED)
                .addField("title", String::class.java, FieldAttribute.REQUIRED)
                .addField("description", String::class.java, FieldAttribute.REQUIRED)
                .addField("actionTitle", String::class.java, FieldAttribute.REQUIRED)
                .addField("actionUrl", String::class.java, FieldAttribute.REQUIRED)
                .addField("bookingId", String::class.java, FieldAttribute.REQUIRED)

        }
        getOrFail(schema, "RBooking")
            .addRealmListField("emergencyBanners", emergencyBanner)
    }

    /**
     * Removes saved cards and traveler profiles, cutting links before classes. RUser loses cards
     * before RCard goes. RTraveler loses its links to the user, phone, country and document before
     * those classes and RTraveler itself are removed. RPhone's own links go with RPhone.
     */
    private fun migrateFrom88To89(schema: RealmSchema) {
        Timber.d("migrateFrom88To89()")

        getOrFail(schema, "RUser").removeField("cards")
        schema.remove("RCard")
        getOrFail(schema, "RUser").removeField("travelers")
        getOrFail(schema, "RTraveler").removeField("nationality")
        getOrFail(schema, "RTraveler").removeField("travelDocument")
        getOrFail(schema, "RTraveler").removeField("accountOwner")
        getOrFail(schema, "RTraveler").removeField("phone")
        schema.remove("RPhone")
        schema.remove("RTravelCountry")
        schema.remove("RTravelerDocument")
        schema.remove("RTraveler")
    }

    private fun migrateFrom89To90(schema: RealmSchema) {
        Timber.d("migrateFrom89To90()")
        val invoiceSchema = getOrFail(schema, "RInvoice")
        getOrFail(schema, "RAdditionalBooking").addRealmObjectField("invoice", invoiceSchema)
    }

    /**
     * The first String field is dropped, and the other keeps its values under the new name.
     */
    private fun migrateFrom90To91(schema: RealmSchema) {
        Timber.d("migrateFrom90To91()")

        getOrFail(schema, "RPassenger")
            .removeField("insurance")
            .renameField("usInsurance", "axaInsurance")
    }

    /**
     * Drops the remaining extra-service flags from flights and routes without copying them
     * anywhere.
     */
    private fun migrateFrom91To92(schema: RealmSchema) {
        Timber.d("migrateFrom91To92()")

        getOrFail(schema, "RFlight")
            .removeField("hasTransferFromAirport")
            .removeField("hasActivities")
            .removeField("hasParking")

        getOrFail(schema, "RRoute")
            .removeField("hasCarRental")
            .removeField("hasTransferToAirport")
            .removeField("hasHotel")
            .removeField("hasDepartureLounge")
            .removeField("hasArrivalLounge")
    }

    /**
     * Cuts the link between bookings and users in both directions. The booking and user rows
     * remain.
     */
    private fun migrateFrom92To93(schema: RealmSchema) {
        Timber.d("migrateFrom92To93()")

        getOrFail(schema, "RBooking")
            .removeField("user")

        getOrFail(schema, "RUser")
            .removeField("bookings")
    }

    /**
     * Replaces the isHidden flag with a String reason: a null or false flag gives an empty reason,
     * and true gives unknown. The flag is read inside the transform, so it is removed only
     * afterwards.
     */
    private fun migrateFrom93To94(schema: RealmSchema) {
        Timber.d("migrateFrom93To94()")

        getOrFail(schema, "RRoute")
            .addField("hidingReason", String::class.java)
            .transform {
                it["hidingReason"] = if (it.isNull("isHidden") || !it.getBoolean("isHidden")) {
                    ""
                } else {
                    "unknown"
                }
            }
            .removeField("isHidden")
    }

    /**
     * Both Ints are added as primitives and then made nullable, so they can hold null from this
     * version on.
     */
    private fun migrateFrom94To95(schema: RealmSchema) {
        Timber.d("migrateFrom94To95()")

        getOrFail(schema, "RRouteCheckIn")
            .addField("passportDeadlineHoursBeforeDeparture", Int::class.javaPrimitiveType)
            .setNullable("passportDeadlineHoursBeforeDeparture", true)
            .addField("boardingPassExpectedHoursBeforeDeparture", Int::class.javaPrimitiveType)
            .setNullable("boardingPassExpectedHoursBeforeDeparture", true)
    }

    /**
     * combinationId is a nullable Integer. The step for version 98 turns the value -1 into null.
     */
    private fun migrateFrom95To96(schema: RealmSchema) {
        Timber.d("migrateFrom95To96()")

        getOrFail(schema, "RRoute")
            .addField("combinationId", Int::class.javaObjectType)
    }

    /**
     * The renames drop the scheduleChange prefix and keep their values. isResolved is required and
     * set to false on every existing row.
     */
    private fun migrateFrom96To97(schema: RealmSchema) {
        Timber.d("migrateFrom96To97()")

        getOrFail(schema, "RScheduleChange")
            .renameField("scheduleChangeAction", "action")
            .renameField("scheduleChangeIsLive", "isLive")
            .renameField("scheduleChangeRemainingTime", "remainingTime")
            .addField("isResolved", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
            .transform {
                it["isResolved"] = false
            }
    }

    private fun migrateFrom97To98(schema: RealmSchema) {
        Timber.d("migrateFrom97To98()")

        // Every existing route gets sectorIndex 0.
        getOrFail(schema, "RRoute")
            .addField("sectorIndex", Int::class.javaObjectType, FieldAttribute.REQUIRED)
            .transform {
                it["sectorIndex"] = 0
            }
    }

    /**
     * Clears combinationId where it holds -1, so -1 becomes null while 3 or null stay unchanged.
     * The isNull check comes first so that getInt is only called on a set value.
     */
    private fun migrateFrom98To99(schema: RealmSchema) {
        Timber.d("migrateFrom98To99()")

        getOrFail(schema, "RRoute")
            .transform {
                if (!it.isNull("combinationId") && it.getInt("combinationId") == -1) {
                    it.setNull("combinationId")
                }
            }
    }

    /**
     * Uses the same temporary-field pattern as version 12. Each non-null Float fee is written as
     * text (2.5 becomes "2.5"), rows with null keep null, then the Float field is dropped and the
     * temporary field takes its name.
     */
    private fun migrateFrom99To100(schema: RealmSchema) {
        Timber.d("migrateFrom99To100()")

        // changing type of "handlingFee" field from Float to String
        getOrFail(schema, "RServicePackageRuleset")
            .addField("tempHandlingFee", String::class.java)
            .transform { realmObject ->
                if (!realmObject.isNull("handlingFee")) {
                    val handlingFeeFloat = realmObject.getFloat("handlingFee")
                    realmObject.setString("tempHandlingFee", handlingFeeFloat.toString())
                }
            }
            .removeField("handlingFee")
            .renameField("tempHandlingFee", "handlingFee")
    }

    private fun migrateFrom100To101(schema: RealmSchema) {
        Timber.d("migrateFrom100To101()")

        // Every existing departure or arrival gets a required delay of 0.
        getOrFail(schema, "RDepartureArrival")
            .addField("departureDelay", Long::class.javaPrimitiveType, FieldAttribute.REQUIRED)
            .transform {
                it["departureDelay"] = 0L
            }
    }

    /**
     * Replaces the passengerId primary key with a composite String. It is built from passengerId,
     * an underscore and the linked route's routeId, so passenger 7 on route r1 gets "7_r1". With
     * no route or a null routeId the suffix is -1, giving "7_-1". The new field is filled for
     * every row before the old key is removed and the new one set.
     */
    private fun migrateFrom101To102(schema: RealmSchema) {
        Timber.d("migrateFrom101To102()")

        getOrFail(schema, "RPassengerReservationDetail")
            .addField("id", String::class.java, FieldAttribute.REQUIRED)
            .transform {
                val routeId =
                    (((it["route"] as DynamicRealmObject?)?.getString("routeId")))
                val passengerId = it.getInt("passengerId")
                it["id"] = passengerId.toString() + "_" + (routeId ?: "-1")
            }
            .removePrimaryKey()
            .addPrimaryKey("id")
    }

    /**
     * Removes the priority boarding list added to passengers at version 20 and the matching route
     * flag from version 18.
     */
    private fun migrateFrom102To103(schema: RealmSchema) {
        Timber.d("migrateFrom102To103()")

        getOrFail(schema, "RPassenger")
            .removeField("routesWithOrderedPriorityBoarding")
        getOrFail(schema, "RRoute")
            .removeField("isCabinBagsWithPriorityBoarding")
    }

    /**
     * Removes the journey list before dropping the RPendingAdditionalService class it refers to.
     * Then adds nullable offer and price details to RAdditionalBooking, with the price parts
     * stored as Strings.
     */
    private fun migrateFrom103To104(schema: RealmSchema) {
        Timber.d("migrateFrom103To104()")

        getOrFail(schema, "RJourney").removeField("pendingAdditionalServices")
        schema.remove("RPendingAdditionalService")

        getOrFail(schema, "RAdditionalBooking")
            .addField("offerId", Int::class.javaObjectType)
            .addField("priceCurrency", String::class.java)
            .addField("priceAmount", String::class.java)
            .addField("priceBase", String::class.java)
            .addField("priceService", String::class.java)
            .addField("priceServiceFlat", String::class.java)
            .addField("priceMerchant", String::class.java)
            .addField("expiresAt", Long::class.javaObjectType)
    }

    /**
     * RStatusBanner has the same shape as REmergencyBanner plus a secondary action title and URL.
     * All its Strings are required.
     */
    private fun migrateFrom104To105(schema: RealmSchema) {
        Timber.d("migrateFrom104To105()")

        val statusBanner = schema.create("RStatusBanner").apply {
            addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("type", String::class.java, FieldAttribute.REQUIRED)
                .addField("title", String::class.java, FieldAttribute.REQUIRED)
                .addField("description", String::class.java, FieldAttribute.REQUIRED)
                .addField("actionTitle", String::class.java, FieldAttribute.REQUIRED)
                .addField("actionUrl", String::class.java, FieldAttribute.REQUIRED)
                .addField("secondaryActionTitle", String::class.java, FieldAttribute.REQUIRED)
                .addField("secondaryActionUrl", String::class.java, FieldAttribute.REQUIRED)
                .addField("bookingId", String::class.java, FieldAttribute.REQUIRED)
        }

        getOrFail(schema, "RBooking")
            .addRealmListField("statusBanners", statusBanner)
    }

    private fun migrateFrom105To106(schema: RealmSchema) {
        Timber.d("migrateFrom105To106()")

        // bannerId is added as a required String on every status banner.
        getOrFail(schema, "RStatusBanner")
            .addField("bannerId", String::class.java, FieldAttribute.REQUIRED)
    }

    /**
     * Links RPassengerCheckIn to another RPkPass under the name checkInDocument. Unlike the
     * route-level field from version 85, the target here is RPkPass, not RCheckInDocument.
     */
    private fun migrateFrom106To107(schema: RealmSchema) {
        Timber.d("migrateFrom106To107()")

        val operatorBoardingPass = getOrFail(schema, "RPkPass")
        getOrFail(schema, "RPassengerCheckIn")
            .addRealmObjectField("checkInDocument", operatorBoardingPass)
    }

    /**
     * Wipes user data. The transform only records whether any RUser row exists. RUser is then
     * removed with its rows, and if there was at least one user, every row of every other class is
     * deleted too. With no stored user, the other data is kept.
     */
    private fun migrateFrom107To108(schema: RealmSchema) {
        Timber.d("migrateFrom107To108()")

        // Any stored user means the remaining data belongs to them and is wiped as well
        var hasUser = false
        getOrFail(schema, "RUser").transform {
            hasUser = true
        }

        schema.remove("RUser")

        if (hasUser) {
            deleteAllObjects(schema)
        }
    }

    /**
     * Realm calls migrate when the stored schema version is lower than the configured one. Through
     * the step methods, this inner class uses the outer helper's preferences, Moshi and Context.
     */
    private inner class RealmMigrations : RealmMigration {
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
            Timber.w("migrate(): oldVersion %d, newVersion %d", oldVersion, newVersion)

            // All steps share this one schema object, so each step sees the changes made by the
            // steps before it.
            val schema = realm.schema
            var version = oldVersion
            // Runs the step for the current version and then counts up. With oldVersion 105 and
            // newVersion 108, the steps for 105, 106 and 107 run in that order. Reaching version
            // 108 or higher before newVersion hits the else branch, which throws and aborts the
            // migration.
            while (version < newVersion) {
                when (version.toInt()) {
                    0 -> migrateFrom0To1(schema)
                    1 -> migrateFrom1To2(schema)
                    2 -> migrateFrom2To3(schema)
                    3 -> migrateFrom3To4(schema)
                    4 -> migrateFrom4To5(schema)
                    5 -> migrateFrom5To6(schema)
                    6 -> migrateFrom6To7(schema)
                    7 -> migrateFrom7To8()
                    8 -> migrateFrom8To9(schema)
                    9 -> migrateFrom9To10(schema)
                    10 -> migrateFrom10To11(schema)
                    11 -> migrateFrom11To12(schema)
                    12 -> migrateFrom12To13(schema)
                    13 -> migrateFrom13To14(schema)
                    14 -> migrateFrom14To15(schema)
                    15 -> migrateFrom15To16(schema)
                    16 -> migrateFrom16To17(schema)
                    17 -> migrateFrom17To18(schema)
                    18 -> migrateFrom18To19(schema)
                    19 -> migrateFrom19To20(schema)
                    20 -> migrateFrom20To21(schema)
                    21 -> migrateFrom21To22(schema)
                    22 -> migrateFrom22To23(schema)
                    23 -> migrateFrom23To24(schema)
                    24 -> migrateFrom24To25(schema)
                    25 -> migrateFrom25To26()
                    26 -> migrateFrom26To27(schema)
                    27 -> migrateFrom27To28(schema)
                    28 -> migrateFrom28To29(schema)
                    29 -> migrateFrom29To30(schema)
                    // Only this step receives the DynamicRealm, because it creates RInvoice rows.
                    30 -> migrateFrom30To31(realm, schema)
                    31 -> migrateFrom31To32()
                    32 -> migrateFrom32To33(schema)
                    33 -> migrateFrom33To34(schema)
                    34 -> migrateFrom34To35(schema)
                    35 -> migrateFrom35To36(schema)
                    36 -> migrateFrom36To37(schema)
                    37 -> migrateFrom37To38(schema)
                    38 -> migrateFrom38To39(schema)
                    39 -> migrateFrom39To40(schema)
                    40 -> migrateFrom40To41(schema)
                    41 -> migrateFrom41To42()
                    42 -> migrateFrom42To43(schema)
                    43 -> migrateFrom43To44(schema)
                    44 -> migrateFrom44To45(schema)
                    45 -> migrateFrom45To46(schema)
                    46 -> migrateFrom46To47()
                    47 -> migrateFrom47To48(schema)
                    48 -> migrateFrom48To49(schema)
                    49 -> migrateFrom49To50(schema)
                    50 -> migrateFrom50To51(schema)
                    51 -> migrateFrom51To52(schema)
                    52 -> migrateFrom52To53(schema)
                    53 -> migrateFrom53To54()
                    54 -> migrateFrom54To55(schema)
                    55 -> migrateFrom55To56(schema)
                    56 -> migrateFrom56To57(schema)
                    57 -> migrateFrom57To58(schema)
                    58 -> migrateFrom58To59(schema)
                    59 -> migrateFrom59To60()
                    60 -> migrateFrom60To61(schema)
                    61 -> migrateFrom61To62(schema)
                    62 -> migrateFrom62To63(schema)
                    63 -> migrateFrom63to64(schema)
                    64 -> migrateFrom64To65()
                    65 -> migrateFrom65to66()
                    66 -> migrateFrom66To67(schema)
                    67 -> migrateFrom67To68(schema)
                    68 -> migrateFrom68To69()
                    69 -> migrateFrom69To70(schema)
                    70 -> migrateFrom70To71()
                    71 -> migrateFrom71To72(schema)
                    72 -> migrateFrom72To73(schema)
                    73 -> migrateFrom73To74(schema)
                    74 -> migrateFrom74To75(schema)
                    75 -> migrateFrom75To76(schema)
                    76 -> migrateFrom76To77(schema)
                    77 -> migrateFrom77To78(schema)
                    78 -> migrateFrom78To79(schema)
                    79 -> migrateFrom79To80(schema)
                    80 -> migrateFrom80To81(schema)
                    81 -> migrateFrom81To82(schema)
                    82 -> migrateFrom82To83(schema)
                    83 -> migrateFrom83To84(schema)
                    84 -> migrateFrom84To85(schema)
                    85 -> migrateFrom85To86(schema)
                    86 -> migrateFrom86To87(schema)
                    87 -> migrateFrom87To88(schema)
                    88 -> migrateFrom88To89(schema)
                    89 -> migrateFrom89To90(schema)
                    90 -> migrateFrom90To91(schema)
                    91 -> migrateFrom91To92(schema)
                    92 -> migrateFrom92To93(schema)
                    93 -> migrateFrom93To94(schema)
                    94 -> migrateFrom94To95(schema)
                    95 -> migrateFrom95To96(schema)
                    96 -> migrateFrom96To97(schema)
                    97 -> migrateFrom97To98(schema)
                    98 -> migrateFrom98To99(schema)
                    99 -> migrateFrom99To100(schema)
                    100 -> migrateFrom100To101(schema)
                    101 -> migrateFrom101To102(schema)
                    102 -> migrateFrom102To103(schema)
                    103 -> migrateFrom103To104(schema)
                    104 -> migrateFrom104To105(schema)
                    105 -> migrateFrom105To106(schema)
                    106 -> migrateFrom106To107(schema)
                    107 -> migrateFrom107To108(schema)
                    else -> throw RealmMigrationNeededException("", "migrate(): missing migration from version $version to version ${version + 1}")
                }
                version++
            }
        }
    }

    /**
     * Returns a new RealmMigrations on each call, bound to this helper's preferences, Moshi and
     * Context.
     */
    fun getRealmMigrations(): RealmMigration = RealmMigrations()

    /**
     * Looks up a class by name and throws RealmMigrationNeededException instead of returning null,
     * so a step stops at the first missing class rather than going on with a null schema.
     */
    private fun getOrFail(schema: RealmSchema, name: String): RealmObjectSchema = (schema.get(name) ?: throw RealmMigrationNeededException("", "$name schema doesn't exist."))

    /**
     * Writes -1 under places_timestamp. It is called by the steps for versions 7, 10, 23 and 27.
     */
    private fun invalidatePlacesCache() {
        preferences.edit { putLong("places_timestamp", -1) }
    }

    /**
     * Appends .pdf to each file in the app's external downloads folder whose lowercased name
     * starts with one of the TicketTypePrefix values and whose extension is not exactly pdf; a
     * matching file named with no extension gets .pdf added. It returns early when the folder is
     * unavailable or empty. A failed rename is only logged, so the migration goes on.
     */
    private fun addPdfExtensionToTicketsFileNames() {
        Timber.d("addPdfExtensionToTicketsFileNames()")

        // getExternalFilesDir returns null when shared storage is unavailable, and then there is
        // nothing to rename.
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return
        val children = directory.listFiles()
        if (children.isNullOrEmpty()) {
            return
        }

        val possibleFilePrefixes = listOf(
            TicketTypePrefix.INVOICE.prefix,
            TicketTypePrefix.E.prefix,
            TicketTypePrefix.BOARDING.prefix,
            TicketTypePrefix.TRANSFER.prefix,
            TicketTypePrefix.PK_PASS.prefix,
            TicketTypePrefix.UNKNOWN.prefix
        )

        for (file in children) {
            val lowerFileName = file.name.lowercase()
            if (possibleFilePrefixes.any { lowerFileName.startsWith(it) }) {
                if ("pdf" != file.extension) {
                    // renameTo reports failure by returning false rather than throwing, and such a
                    // file keeps its old name.
                    if (!file.renameTo(File(file.absolutePath + ".pdf"))) {
                        Timber.e("addPdfExtensionToTicketsFileNames(): failed to rename: %s", lowerFileName)
                    }
                }
            }
        }
    }

    /**
     * Sets a field only when it currently holds null, so existing values are kept. The step for
     * version 72 uses it before making fields required.
     */
    private fun DynamicRealmObject.setValueIfNull(fieldName: String, value: Any?) {
        if (get<Any?>(fieldName) != null) return
        set(fieldName, value)
    }

    /**
     * The shape of the JSON read from marketing_info at version 64. Every field has a null
     * default, so a missing key reads as null.
     */
    @SuppressLint("MoshiUsageUseData")
    @JsonClass(generateAdapter = true)
    class V64MarketingParameters(
        val deeplink: String? = null,
        val affiliateId: String? = null,

        val utmSource: String? = null,
        val utmMedium: String? = null,
        val utmContent: String? = null,
        val utmCampaign: String? = null,
        val utmTerm: String? = null,

        val mktAgency: String? = null,
        val mktCampaign: String? = null,
        val mktForm: String? = null,
        val mktEmail: String? = null,
        val mktRoute: String? = null,
        val mktOrigin: String? = null,
        val mktPostback: String? = null
    )

    /**
     * The shape written under general_affil_parameters at version 64.
     */
    @SuppressLint("MoshiUsageUseData")
    @JsonClass(generateAdapter = true)
    class V65AffilParameters(
        val deeplink: String? = null,
        val timestamp: Long? = null,
        val affilId: String? = null
    )

    /**
     * The shape written under general_marketing_parameters at version 64. It has the same UTM and
     * mkt fields as V64MarketingParameters, without affiliateId and with a timestamp added.
     */
    @SuppressLint("MoshiUsageUseData")
    @JsonClass(generateAdapter = true)
    class V65MarketingParameters(
        val deeplink: String? = null,
        val timestamp: Long? = null,

        val utmSource: String? = null,
        val utmMedium: String? = null,
        val utmContent: String? = null,
        val utmCampaign: String? = null,
        val utmTerm: String? = null,

        val mktAgency: String? = null,
        val mktCampaign: String? = null,
        val mktForm: String? = null,
        val mktEmail: String? = null,
        val mktRoute: String? = null,
        val mktOrigin: String? = null,
        val mktPostback: String? = null
    )
}
