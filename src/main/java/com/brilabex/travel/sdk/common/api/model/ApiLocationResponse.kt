package com.brilabex.travel.sdk.common.api.model

/**
 * The location the places API attaches to a medium; the media adapter only passes it through.
 */
class ApiLocationResponse
