/*
 * Holds one integer identifier, named as the preference key for a profile feature switch.
 */
package com.draviria.android.feature.referfriend.api;

public final class R$string {
  public static int pref_key_feature_is_profile_refer_a_friend_enabled = 2131952796;
}
