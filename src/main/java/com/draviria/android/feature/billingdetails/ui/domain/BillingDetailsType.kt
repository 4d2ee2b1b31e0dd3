/*
 * The two billing kinds the factory branches on to build personal or company details.
 */
package com.draviria.android.feature.billingdetails.ui.domain

enum class BillingDetailsType { Personal, Company }
