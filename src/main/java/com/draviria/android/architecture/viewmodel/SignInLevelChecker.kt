/*
 * Exposes, through the injected login engine, a LiveData of the signed-in user's email and a check
 * of whether the user's sign-in level meets the level given at construction.
 */
package com.draviria.android.architecture.viewmodel

import androidx.lifecycle.LiveData
import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.login.engine.LoginEngine
import com.evtevia.skypicker.realm.RUser
import org.koin.core.component.inject

class SignInLevelChecker(private val requiredSignInLevel: RUser.SignInLevel) : ISignInLevelCheckable {

  private val loginEngine: LoginEngine by inject()
  /**
   * Captured lazily on first use, so later sufficiency checks compare against the email seen then,
   * not the current one.
   */
  private val initialUserEmail by lazy { loginEngine.email }

  override val userChanges: LiveData<String> by lazy {
    loginEngine.userSubject
        .map { it.email }
        .onErrorReturnItem("")
        .asLiveData()
  }

  override val isUserSignInLevelSufficient: Boolean
    get() = loginEngine.isUserSignLevelSufficient(requiredSignInLevel, initialUserEmail)
}
