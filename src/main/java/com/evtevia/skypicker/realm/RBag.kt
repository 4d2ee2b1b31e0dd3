package com.evtevia.skypicker.realm

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BaggagesResponse
import com.draviria.android.feature.realm.api.domain.deprecated.IBag
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A bag definition of the booking, shared by the confirmed baggages that use it. Every parameter
 * has a default, so Realm has a no-argument constructor.
 */
open class RBag(
  @PrimaryKey final override var id: Int = 0,
  final override var category: String? = null,
  final override var height: Int = 0,
  final override var length: Int = 0,
  final override var width: Int = 0,
  final override var weight: Int = 0
) : RealmObject(), IBag {

  /**
   * The category is stored as its realmValue; an UNKNOWN category is stored as null.
   */
  constructor(bag: BaggagesResponse.Item.Bag) : this(
    id = bag.id,
    category = IBag.Category.entries.firstOrNull { it.name == bag.category?.name }?.realmValue,
    height = bag.height,
    length = bag.length,
    width = bag.width,
    weight = bag.weight
  )
}
