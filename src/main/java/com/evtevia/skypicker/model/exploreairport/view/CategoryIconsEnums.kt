/*
 * Lists the explore-airport categories. Each constant supplies an English label and an icon
 * resource id through two abstract properties that every entry overrides. The labels are
 * hard-coded literals, not string resources. The icons are R.string ids, and several are shared by
 * more than one category, so an icon alone does not identify a category.
 */
package com.evtevia.skypicker.model.exploreairport.view

import com.skypicker.main.R

/**
 * Declaration order sets ordinal and values() order, so reordering the entries changes both.
 */
enum class CategoryIconsEnums {
    ENTERTAINMENT {
        override val description: String
            get() = "Entertainment"
        override val icon: Int
            get() = R.string.ic_sports
    },
    /**
     * Shares ic_suitcase with WORK.
     */
    BUSINESS_MEETINGS {
        override val description: String
            get() = "Business Meetings"
        override val icon: Int
            get() = R.string.ic_suitcase
    },
    WIFI {
        override val description: String
            get() = "Wifi"
        override val icon: Int
            get() = R.string.ic_wifi
    },
    WORK {
        override val description: String
            get() = "Work"
        override val icon: Int
            get() = R.string.ic_suitcase
    },
    RELAX {
        override val description: String
            get() = "Relax"
        override val icon: Int
            get() = R.string.ic_relax
    },
    DOGS {
        override val description: String
            get() = "Dogs"
        override val icon: Int
            get() = R.string.ic_pet
    },
    ATM_AND_CURRENCY_EXCHANGE {
        override val description: String
            get() = "ATM and Currency Exchange"
        override val icon: Int
            get() = R.string.ic_money
    },
    SHOWERS {
        override val description: String
            get() = "Showers"
        override val icon: Int
            get() = R.string.ic_spa
    },
    SERVICES {
        override val description: String
            get() = "Services"
        override val icon: Int
            get() = R.string.ic_flight_services
    },

    /**
     * This label differs from the constant name and reads Layover & Relax.
     */
    LAYOVER {
        override val description: String
            get() = "Layover & Relax"
        override val icon: Int
            get() = R.string.ic_accomodation
    },
    /**
     * Shares ic_restaurant with DINING, under a different label.
     */
    FOOD_AND_DRINK {
        override val description: String
            get() = "Food & Drink"
        override val icon: Int
            get() = R.string.ic_restaurant
    },
    TRANSPORTATION {
        override val description: String
            get() = "Transportation"
        override val icon: Int
            get() = R.string.ic_bus
    },
    TRAIN {
        override val description: String
            get() = "Train"
        override val icon: Int
            get() = R.string.ic_train
    },
    DINING {
        override val description: String
            get() = "Dining"
        override val icon: Int
            get() = R.string.ic_restaurant
    },
    /**
     * The label contains the non-ASCII character é, so any exact comparison against it must use
     * the same character.
     */
    CAFES {
        override val description: String
            get() = "Coffee & Cafés"
        override val icon: Int
            get() = R.string.ic_coffee
    },
    ALCOHOL_AND_BARS {
        override val description: String
            get() = "Alcohol & Bars"
        override val icon: Int
            get() = R.string.ic_cocktail
    },
    SHOPPING {
        override val description: String
            get() = "Shopping"
        override val icon: Int
            get() = R.string.ic_shopping
    },
    CHILDREN {
        override val description: String
            get() = "Children"
        override val icon: Int
            get() = R.string.ic_child
    },
    /**
     * Shares ic_tips with TOP_DEAL.
     */
    DEALS {
        override val description: String
            get() = "Deals"
        override val icon: Int
            get() = R.string.ic_tips
    },
    /**
     * This is the only label not in title case, so exact string comparisons must use this
     * spelling.
     */
    AIRPORT_TIPS {
        override val description: String
            get() = "Airport tips"
        override val icon: Int
            get() = R.string.ic_ticket
    },

    BASIC_AIRPORT_INFO {
        override val description: String
            get() = "Basic Airport Information"
        override val icon: Int
            get() = R.string.ic_information_circle
    },
    CAR_RENTAL {
        override val description: String
            get() = "Car Rental"
        override val icon: Int
            get() = R.string.ic_car_rental
    },
    BRANDS {
        override val description: String
            get() = "Brands"
        override val icon: Int
            get() = R.string.ic_star_full
    },
    TOP_DEAL {
        override val description: String
            get() = "Top Deal"
        override val icon: Int
            get() = R.string.ic_tips
    },
    PARKING {
        override val description: String
            get() = "Parking"
        override val icon: Int
            get() = R.string.ic_parking
    },
    LOUNGES {
        override val description: String
            get() = "Lounges"
        override val icon: Int
            get() = R.string.ic_lounge
    };

    /**
     * A display label, returned by each constant's getter as a fixed literal.
     */
    abstract val description: String
    /**
     * An R.string resource id, not a drawable id, so resolve it through string resources.
     */
    abstract val icon: Int
}
