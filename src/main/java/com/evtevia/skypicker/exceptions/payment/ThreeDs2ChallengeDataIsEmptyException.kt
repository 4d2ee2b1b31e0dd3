/*
 * A ThreeDs2Exception whose message is fixed, so callers pass no arguments.
 */
package com.evtevia.skypicker.exceptions.payment

class ThreeDs2ChallengeDataIsEmptyException : ThreeDs2Exception("3DS challenge data is empty")
