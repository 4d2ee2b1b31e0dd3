package com.draviria.android.feature.login.api.domain.usecase

import com.draviria.android.feature.login.api.domain.model.ErrorType
import com.draviria.android.feature.login.api.domain.model.ReplaceUserData
import com.draviria.android.feature.login.api.domain.model.Result
import com.draviria.android.feature.login.api.domain.model.Token

interface ISimpleTokenLoginUseCase {
    /** Tells whether signing in with the token would replace the signed-in user. */
    suspend fun getReplaceUserActionData(token: Token.SimpleToken): Result<ReplaceUserData, ErrorType>
}
