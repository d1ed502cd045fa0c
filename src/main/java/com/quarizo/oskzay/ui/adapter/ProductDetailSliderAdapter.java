/*
 * Builds ViewPager pages from a list of PictureModel entries, showing each as an image or a video.
 * Entries with a null file type load their URL into an ImageView through Glide with a placeholder.
 * Other entries get a new ExoPlayer that is prepared with a progressive media source for the URL
 * and left paused. Every player is kept in a list. destroyItem releases the player of the page
 * being removed, and onDestroy releases whatever is left, so the host calls it when the pager is
 * finished. Page taps go to an optional OnSliderClickListener along with the page position.
 */
package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.PictureModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Pager of product pictures and videos. Pages with a file type get an ExoPlayer, which is
 * released when its page is destroyed.
 */
public class ProductDetailSliderAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Overwritten by each video page, so it refers only to the player created most recently.
     */
    SimpleExoPlayer absPlayerInternal;
    /**
     * Every player created in instantiateItem is added here and removed once destroyItem releases
     * it, so onDestroy releases each remaining player exactly once.
     */
    private final List<SimpleExoPlayer> players = new ArrayList<>();
    /**
     * Held by reference; getCount reads its size on every call, so a null list fails there.
     */
    private List<PictureModel> pictureModels;
    private ProductDetailSliderAdapter.OnSliderClickListener sliderClickListener;


    public ProductDetailSliderAdapter(Context context, List<PictureModel> models) {
        this.context = context;
        this.pictureModels = models;
    }

    @Override
    public int getCount() {
        return pictureModels.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the inflated root returned by instantiateItem; the cast means that
        // root must be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    /**
     * Reassigned on every instantiateItem, so it points only at the most recently built page's
     * PlayerView.
     */
    PlayerView videoView;

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_productdetail_slider, container, false);
        ImageView imageView = view.findViewById(R.id.image_view);

        final ProgressBar videoProgress = view.findViewById(R.id.videoProgress);
        videoView = view.findViewById(R.id.video_view);
        RelativeLayout videoLayout = view.findViewById(R.id.video_rl);

        LinearLayout linearLayout = view.findViewById(R.id.layout);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);
        // A null file type is treated as a picture; any non-null value, whatever it is, is treated
        // as a video.
        if (pictureModels.get(position).getFileType() == null) {

            imageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            Glide.with(context)
                    .load(pictureModels.get(position).getPictureUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)
                    .into(imageView);

        } else {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.VISIBLE);


            DefaultTrackSelector trackSelectorDef = new DefaultTrackSelector();

            // The shared field holds the player created last; every live player is kept in players.
            absPlayerInternal = ExoPlayerFactory.newSimpleInstance(context, trackSelectorDef);
            players.add(absPlayerInternal);

            // The user-agent string for HTTP requests is built from the app-name string resource.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.kitchen_app_name)));
            String Youtube_Video_Url = pictureModels.get(position).getPictureUrl();
            Uri Watch_Video_uri = Uri.parse(Youtube_Video_Url);

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Watch_Video_uri);
            absPlayerInternal.prepare(mediaSource);
            // The media is prepared so it can buffer, but playback waits until the user starts it
            // from the player controls.
            absPlayerInternal.setPlayWhenReady(false);

            // The spinner is hidden on the first loading-state change, whether loading has started
            // or stopped.
            absPlayerInternal.addListener(new Player.EventListener() {

                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                    videoProgress.setVisibility(View.GONE);
                }
            });

            videoView.setPlayer(absPlayerInternal);
        }

        // PagerAdapter expects the page to be added to the container before it is returned as the
        // page object.
        container.addView(view);

        // position is captured per page, so each page reports its own index even after other pages
        // are created.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sliderClickListener != null) {
                    sliderClickListener.onSliderClick(v, position);
                }
            }
        });
        return view;
    }

    /**
     * Releases every player still tracked and empties the list; pages created after this call
     * start a new set.
     */
    public void onDestroy() {

        for (SimpleExoPlayer player : players) {
            Objects.requireNonNull(player).release();
        }
        players.clear();
    }

    /**
     * Fades the image from fully opaque to transparent over 1000 ms, then sets it to GONE so it no
     * longer takes space.
     */
    private void fadeOutImage(final ImageView img) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(1000);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                img.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });

        img.startAnimation(fadeOut);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Image pages never have a player attached, so getPlayer returns null, the instanceof
        // check fails and nothing is released.
        PlayerView pagePlayerView = ((View) object).findViewById(R.id.video_view);
        Player pagePlayer = pagePlayerView.getPlayer();
        if (pagePlayer instanceof SimpleExoPlayer) {
            // The view is detached first so it never holds a released player.
            pagePlayerView.setPlayer(null);
            ((SimpleExoPlayer) pagePlayer).release();
            // Dropping the released player from the list keeps onDestroy from releasing it a
            // second time.
            players.remove(pagePlayer);
        }
        container.removeView((LinearLayout) object);
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        this.sliderClickListener = listener;
    }

    public interface OnSliderClickListener {
        void onSliderClick(View v, int position);
    }
}
