/*
 * Empty interface that declares no members, so it works only as a type.
 */
package com.draviria.android.feature.billingdetails.api

interface IBillingDetailsPickerFactory
