/*
 * Persists one bag record linking a bag, passenger and route in Realm, keyed by a string id and
 * read through IConfirmedBaggage.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IConfirmedBaggage
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so Realm can create instances with no arguments; index starts at
 * 1 unless given.
 */
open class RConfirmedBaggage(
  @PrimaryKey private var id: String = "",
  bag: RBag? = null,
  index: Int = 1,
  passenger: RPassenger? = null,
  var route: RRoute? = null,
  isHold: Boolean = false
) : RealmObject(), IConfirmedBaggage {
  // Only getters are exposed; Realm writes the backing fields through its proxy.
  final override var bag: RBag? = bag
    private set

  final override var index: Int = index
    private set

  final override var passenger: RPassenger? = passenger
    private set

  final override var isHold: Boolean = isHold
    private set
}
