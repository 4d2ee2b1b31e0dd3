/*
 * Declares an interface with no members of its own.
 */
package com.draviria.android.feature.mmb.base.api.navigation.factory

interface IMmbCarRentalParamsFactory
