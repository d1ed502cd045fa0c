// Stand-in: ExoPlayerFactory was removed in ExoPlayer 2.12; the registry serves only 2.14.2 and 2.19.1.
// This keeps the project's 2.10/2.11-era call compiling against 2.14.2.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {}

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }
}
