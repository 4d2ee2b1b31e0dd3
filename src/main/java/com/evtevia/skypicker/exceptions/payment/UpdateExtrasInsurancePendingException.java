/*
 * An empty subtype that inherits the fixed message and differs only by its type in a catch clause.
 */
package com.evtevia.skypicker.exceptions.payment;

public class UpdateExtrasInsurancePendingException extends UpdateExtrasException {
}
