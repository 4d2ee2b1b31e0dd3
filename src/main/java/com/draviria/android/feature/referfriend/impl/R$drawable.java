/*
 * Holds two integer drawable identifiers in mutable static fields for other code to read.
 */
package com.draviria.android.feature.referfriend.impl;

public final class R$drawable {
  public static int illustration_gift_and_tickets = 2131231342;

  public static int invitation_header = 2131231349;
}
