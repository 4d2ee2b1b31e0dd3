/*
 * Declares the TokenValidationMapper class, which has no members.
 */
package com.draviria.android.feature.referfriend.impl.network.mapper

class TokenValidationMapper
