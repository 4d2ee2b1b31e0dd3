/*
 * A NoResultException with a null message, so only its type identifies it.
 */
package com.evtevia.skypicker.exceptions

class RTransactionNoResultException : NoResultException()
