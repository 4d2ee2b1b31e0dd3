/*
 * Nests the invoice models inside one sealed class: booking, extra and Russian invoices each hold
 * an id and a nullable url, and extras also carry a category.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

sealed class Invoice {

    /**
     * A null url means the booking invoice has no link to open.
     */
    data class Booking(val id: String, val url: String?)

    data class Extra(val id: String, val url: String?, val category: Category) {

        /**
         * Twenty-three categories: ones prefixed Extras or Service, standalone change, restore and
         * refund kinds, and Unknown.
         */
        enum class Category {
            ExtrasBags,
            ExtrasChangeFLight,
            ExtrasOther,
            ExtrasPassengerDetailsChange,
            Bags,
            BookingRestore,
            Flights,
            PassengerDetailsChange,
            PriceChange,
            SpecialAssistance,
            UpdateInsurances,
            AssistedRefund,
            ServiceBaggage,
            ServiceInfant,
            ServiceMealsOnBoard,
            ServiceMusicalEquipment,
            ServiceOther,
            ServicePets,
            ServicePriorityBoarding,
            ServiceSeating,
            ServiceSpecialAssistance,
            ServiceSportsEquipment,
            Unknown
        }
    }

    data class Russian(val id: String, val url: String?)
}
