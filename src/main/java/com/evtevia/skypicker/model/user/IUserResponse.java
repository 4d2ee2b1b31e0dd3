/*
 * Contract for user responses, exposing only their message text.
 */
package com.evtevia.skypicker.model.user;

public interface IUserResponse {

    String getMessage();

}
