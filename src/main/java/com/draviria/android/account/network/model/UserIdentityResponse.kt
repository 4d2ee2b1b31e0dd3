/*
 * Models the response for the signed-in viewer. viewer is either Unauthorized with an optional
 * reason or User with an optional Identity, and these two subclasses are the only members of the
 * sealed Viewer type.
 */
package com.draviria.android.account.network.model

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public class UserIdentityResponse(public val viewer: Viewer?) {
  @Union(unionTypes = [
    Viewer.Unauthorized::class,
    Viewer.User::class
  ])
  @JsonClass(generateAdapter = true)
  @Keep
  public sealed class Viewer { @JsonClass(generateAdapter = true)
    @Keep
    public class Unauthorized(
      public val reason: String?,
    ) : Viewer()
    @JsonClass(generateAdapter = true)
    @Keep
    public class User(
      public val identity: Identity?,
    ) : Viewer()
  }
}
