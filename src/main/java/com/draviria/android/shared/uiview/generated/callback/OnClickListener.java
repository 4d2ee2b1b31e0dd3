/*
 * Forwards each click on a view to a shared Listener together with the integer sourceId fixed at
 * construction, so one listener can handle many views and tell them apart by that id.
 */
package com.draviria.android.shared.uiview.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

      @SuppressWarnings({"WeakerAccess", "MemberConventions"})
      public interface Listener {
          void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
      }

      final Listener mListener;
      final int mSourceId;

      public OnClickListener(Listener listener, int sourceId) {
          this.mListener = listener;
          this.mSourceId = sourceId;
      }

      @Override
      public void onClick(android.view.View callbackArg_0) {
          mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
      }
}
