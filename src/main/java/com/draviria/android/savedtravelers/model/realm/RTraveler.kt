/*
 * Holds one saved traveler as a Realm object: name parts, birth date and gender as strings, an
 * email readable only inside the class, an owner flag, optional phone, nationality and travel
 * document links, the owning user and a sort position. Every constructor parameter has a default,
 * so the class can be built with no arguments. Most setters are private, which leaves phone,
 * nationality and travelDocument as the only fields that can be reassigned after construction.
 */
package com.draviria.android.savedtravelers.model.realm

import com.draviria.mobile.util.extension.hash
import com.evtevia.skypicker.realm.RUser

import io.realm.RealmObject

open class RTraveler(
        id: String = "",
        firstName: String = "",
        lastName: String = "",
        middleName: String = "",
        fullName: String = "",
        birthDate: String = "",
        gender: String = "",
        email: String = "",
        isOwner: Boolean = false,
        phone: RPhone? = null,
        nationality: RTravelCountry? = null,
        travelDocument: RTravelerDocument? = null,
        user: RUser? = null,
        orderingIndex: Int = 0)

    : RealmObject() {

    var id: String = id
        private set

    var firstName: String = firstName
        private set

    var lastName: String = lastName
        private set

    var middleName: String = middleName
        private set

    var fullName: String = fullName
        private set

    var birthDate: String = birthDate
        private set

    var gender: String = gender
        private set

    /**
     * Has no public getter; inside this class it is read only by equals and hashCode.
     */
    private var email: String = email

    var isOwner: Boolean = isOwner
        private set

    var phone: RPhone? = phone

    var nationality: RTravelCountry? = nationality

    var travelDocument: RTravelerDocument? = travelDocument

    var user: RUser? = user
        private set

    var orderingIndex: Int = orderingIndex
        private set

    init {
        this.id = id
        this.firstName = firstName
        this.lastName = lastName
        this.middleName = middleName
        this.fullName = fullName
        this.birthDate = birthDate
        this.gender = gender
        this.email = email
        this.isOwner = isOwner
        this.phone = phone
        this.nationality = nationality
        this.travelDocument = travelDocument
        this.user = user
        this.orderingIndex = orderingIndex
    }

    /**
     * Returns true only when first name, last name, gender and birth date are all non-empty and a
     * nationality is set; for example, a traveler with every field filled except an empty gender
     * gives false.
     */
    fun isEmpty(): Boolean = (firstName.isNotEmpty()
            && lastName.isNotEmpty()
            && gender.isNotEmpty()
            && birthDate.isNotEmpty()
            && nationality != null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match exactly, so an instance of a subclass never equals an
        // instance of this class, even when every field value is the same.
        if (other?.javaClass != javaClass) return false

        other as RTraveler

        // fullName, user and orderingIndex are not compared, so two records that differ only in
        // those fields count as equal.
        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (middleName != other.middleName) return false
        if (birthDate != other.birthDate) return false
        if (gender != other.gender) return false
        if (email != other.email) return false
        if (isOwner != other.isOwner) return false
        if (phone != other.phone) return false
        if (nationality != other.nationality) return false
        if (travelDocument != other.travelDocument) return false

        return true
    }

    /**
     * Hashes the same eleven fields that equals compares, so equal objects always get equal hash
     * codes.
     */
    override fun hashCode(): Int = hash(id, firstName, lastName, middleName, birthDate, gender, email, isOwner, phone, nationality, travelDocument)
}
