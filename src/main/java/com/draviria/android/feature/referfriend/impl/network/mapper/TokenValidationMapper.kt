package com.draviria.android.feature.referfriend.impl.network.mapper

internal class TokenValidationMapper
