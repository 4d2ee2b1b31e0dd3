/*
 * Holds the logging enums for booking management screens and events. Each constant implements
 * LoggingEnum through its value string, and that string, not the constant name, is what gets
 * logged. Renaming a constant therefore leaves logs unchanged, while editing a string changes
 * them. The enums hold no state and need no call order.
 */
package com.evtevia.skypicker.logging.event.model.enums

/**
 * Only a namespace with no members of its own. Enum classes nested in a Kotlin class are static,
 * so they are reached as ManageMyBooking.FareType without an instance.
 */
class ManageMyBooking {

    /**
     * Its first two strings are the same as FlightServiceError's, so a logged availability state
     * and a logged error reason read alike; only AVAILABLE is extra here.
     */
    enum class BaggageAvailability(override val value: String) : LoggingEnum {
        BAGGAGE_DISABLED("Baggage disabled"),
        LATE_FOR_CHANGES("Late for changes"),
        AVAILABLE("Available"),
    }

    enum class ChangesAndCancellationOption(override val value: String) : LoggingEnum {
        REFUND("Refund"),
        CANCELLATION("Cancellation"),
        CHANGE_ITINERARY("Change itinerary"),
    }

    enum class ExplorePlaceType(override val value: String) : LoggingEnum {
        AIRPORT("Airport"),
        DESTINATION("Destination"),
    }

    /**
     * NONE is a real logged value, None, so a missing fare type still produces a string.
     */
    enum class FareType(override val value: String) : LoggingEnum {
        NONE("None"),
        LEGACY("Legacy"),
        SAVER("Saver"),
        STANDARD("Standard"),
        FLEXI("Flexi"),
    }

    /**
     * Values are camelCase identifiers, unlike the title-case strings of most enums here. Several
     * match PendingPaymentCategory values, such as mealsOnBoard.
     */
    enum class FlightService(override val value: String) : LoggingEnum {
        BAGGAGE("baggage"),
        SEATING("seating"),
        SPECIAL_ASSISTANCE("specialAssistance"),
        SPORTS_EQUIPMENT("sportsEquipment"),
        TRAVELING_WITH_PETS("travelingWithPets"),
        MUSICAL_EQUIPMENT("musicalEquipment"),
        MEALS_ON_BOARD("mealsOnBoard"),
    }

    enum class FlightServiceError(override val value: String) : LoggingEnum {
        BAGGAGE_DISABLED("Baggage disabled"),
        LATE_FOR_CHANGES("Late for changes"),
    }

    enum class ListScreenType(override val value: String) : LoggingEnum {
        LOGIN("Login"),
        SEARCH("Search"),
        PAST_BOOKINGS("Past Bookings"),
        ACTIVE_BOOKINGS("Active Bookings"),
        OFFLINE("Offline"),
    }

    enum class NotificationBannerOption(override val value: String) : LoggingEnum {
        ALLOW("Allow"),
        DENY("Deny"),
    }

    @Suppress("unused")
    enum class PendingPaymentCategory(override val value: String) : LoggingEnum {
        BAGS("bags"),
        BOOKING_RESTORE("bookingRestore"),
        EXTRAS_BAGS("extrasBags"),
        EXTRAS_CHANGE_FLIGHT("extrasChangeFlight"),
        EXTRAS_OTHER("extrasOther"),
        EXTRAS_PASSENGER_DETAILS_CHANGE("extrasPassengerDetailsChange"),
        FLIGHTS("extrasChangeFlight"),
        MEALS_ON_BOARD("mealsOnBoard"),
        MUSICAL_EQUIPMENT("musicalEquipment"),
        OTHER("other"),
        PASSENGER_DETAILS_CHANGE("extrasPassengerDetailsChange"),
        PET_PASSENGERS("travelingWithPets"),
        PRICE_CHANGE("priceChange"),
        SEAT_SELECTION("allocatedSeating"),
        SPECIAL_ASSISTANCE("specialAssistance"),
        SPORTS_EQUIPMENT("sportsEquipment"),
        UPDATE_INSURANCES("updateInsurances"),
        SERVICE_BAGGAGE("serviceBaggage"),
        SERVICE_INFANT("serviceInfant"),
        SERVICE_OTHER("serviceOther"),
        SERVICE_PRIORITY_BOARDING("servicePriorityBoarding"),
    }

    /**
     * Declaration order does not follow the phase numbers: 5b is declared before 4b, and 4a after
     * 4d. So ordinal or compareTo cannot sort by phase, and NO_BOOKING stands outside the
     * numbering.
     */
    enum class Phase(override val value: String) : LoggingEnum {
        PREPARE_1("1"),
        BEFORE_DEPARTURE_2("2"),
        FLYING_3("3"),
        LANDED_IN_TRANSFER_DESTINATION_5B("5b"),
        LANDED_SAME_AP_TRANSFER_4B("4b"),
        LANDED_DIFFERENT_AP_TRANSFER_4C("4c"),
        LANDED_SAME_OR_DIFFERENT_AP_TRANSFER_4D("4d"),
        LANDED_LAST_ROUTE_4A("4a"),
        LANDED_IN_FINAL_DESTINATION_5A("5a"),
        NO_BOOKING("no booking"),
    }

    enum class ServicePackage(override val value: String) : LoggingEnum {
        NONE("None"),
        BASIC("Basic"),
        PLUS("Plus"),
        PREMIUM("Premium"),
    }

    /**
     * Values are title case, whereas Tickets.Status logs lowercase strings.
     */
    enum class Status(override val value: String) : LoggingEnum {
        SUCCESS("Success"),
        FAILED("Failed"),
    }

    enum class Trip(override val value: String) : LoggingEnum {
        DOMESTIC("Domestic"),
        INTERNATIONAL("International"),
    }

    enum class TripService(override val value: String) : LoggingEnum {
        LOUNGE("lounge"),
        HOTEL("hotel"),
        CAR_RENTAL("carRental"),
        PARKING("parking"),
        TRANSPORTATION("transportation"),
    }

    /**
     * The only constant logs the short code TAT rather than its full name.
     */
    enum class WarningBannerType(override val value: String) : LoggingEnum {
        THROW_AWAY_TICKET("TAT"),
    }
}
