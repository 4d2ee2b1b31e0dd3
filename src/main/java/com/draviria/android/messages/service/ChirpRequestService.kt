/*
 * Declares an interface with no members, so it requires nothing of implementers.
 */
package com.draviria.android.messages.service

interface ChirpRequestService
