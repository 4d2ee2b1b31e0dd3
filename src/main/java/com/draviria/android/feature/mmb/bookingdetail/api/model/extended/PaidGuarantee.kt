/*
 * Pairs a guarantee type with one of seven banner variants; nothing here ties the two together.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

data class PaidGuarantee(val type: Type, val banner: Banner) {

    enum class Type { Legacy, Paid, NotPaid }

    enum class Banner { PaidMetaPartnerVi, NotPaidMetaPartnerVi, PaidVi, PaidNonVi, NotPaidVi, NotPaidNonVi, Legacy }
}
