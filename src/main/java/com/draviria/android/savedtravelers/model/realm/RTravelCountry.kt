/*
 * Stores a country's id, name, code, slug and calling code as a Realm object, which can be built
 * from a network Country.
 */
package com.draviria.android.savedtravelers.model.realm

import com.draviria.android.savedtravelers.model.network.response.account.Country
import com.draviria.mobile.util.extension.hash
import io.realm.RealmObject

open class RTravelCountry(
    var id: String = "",
    var name: String = "",
    var code: String = "",
    var slug: String = "",
    var callingCode: String = ""
) : RealmObject() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        other as RTravelCountry

        // Equality and hashCode both use all five fields, so country comparisons inside RPhone
        // depend on each of them.
        return id == other.id &&
                name == other.name &&
                code == other.code &&
                slug == other.slug &&
                callingCode == other.callingCode
    }

    override fun hashCode(): Int = hash(id, name, code, slug, callingCode)

    /**
     * A nullable name, code, slug or calling code becomes an empty string, so none of the stored
     * text fields is ever null.
     */
    constructor(country: Country) : this(
            id = country.id,
            name = country.name.orEmpty(),
            code = country.code.orEmpty(),
            slug = country.slug.orEmpty(),
            callingCode = country.callingCode.orEmpty()
    )
}
