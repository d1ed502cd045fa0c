/*
 * Adapts a View click into a Listener call tagged with the sourceId given at construction, so one
 * Listener can serve many views and tell them apart by that id.
 */
package com.quarizo.oskzay.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View arg0) {
        mListener._internalCallbackOnClick(mSourceId, arg0);
    }

    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
