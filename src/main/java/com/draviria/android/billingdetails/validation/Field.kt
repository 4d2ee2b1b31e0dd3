package com.draviria.android.billingdetails.validation

/**
 * Names the billing details inputs used as keys of validation result maps.
 */
internal enum class Field {
    City,
    CompanyId,
    CompanyName,
    GivenNames,
    Nationality,
    PostalCode,
    StateProvince,
    StreetAddress,
    Surnames,
    TaxId
}
