package com.draviria.android.feature.account.impl.network

/**
 * Basic common interface for every possible responses from API
 */

internal interface UserResponse {

  /**
   * A null or blank error code counts as success.
   */
  val errorCode: String?
  val message: String?

  /**
   * Return if the particular result is successful
   */
  fun isSuccess(): Boolean =
      errorCode.isNullOrBlank()
}
