/*
 * Supplies ViewPager pages from a list of picture models, where each page shows either an image
 * loaded with Glide or a video played by its own ExoPlayer instance. instantiateItem inflates a
 * page, chooses image or video from the model, adds the page to the container and routes taps to
 * the optional click listener with the page position. destroyItem finds the player through the
 * destroyed page's own PlayerView, so cleanup does not depend on the shared fields that each new
 * page overwrites.
 */
package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.util.List;

public class DetailsSliderAdapter extends PagerAdapter {

    private Context context;
    private List<PictureModel> pictureModels;
    /**
     * Fetched again on every instantiateItem call rather than once in the constructor.
     */
    private LayoutInflater layoutInflater;

    /**
     * May stay null; taps are then ignored.
     */
    private OnSliderClickListener sliderClickListener;
    /**
     * Each video page replaces this reference. Destroying a page releases the player attached
     * to that page's own view.
     */
    SimpleExoPlayer absPlayerInternal;
    /**
     * Reassigned for every page, image pages included, so it refers to the most recently created
     * page's PlayerView.
     */
    PlayerView videoView;

    public interface OnSliderClickListener{
        void onSliderClick(View v, int pos);
    }

    public DetailsSliderAdapter(Context context, List<PictureModel> pictureModels){
        this.context = context;
        this.pictureModels = pictureModels;
    }

    @Override
    public int getCount() {
        return pictureModels.size();
    }

    /**
     * The key object is the page root returned by instantiateItem, so the layout's root must be a
     * RelativeLayout or this cast throws.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((RelativeLayout)object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position){

        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view= layoutInflater.inflate(R.layout.layout_viewpager_slider,container,false);

        ImageView imageView=(ImageView)view.findViewById(R.id.image_view);
        final RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.layout);
        RelativeLayout videoLayout=(RelativeLayout) view.findViewById(R.id.video_rl);
        new GlideDrawableImageViewTarget(imageView);


        videoView=(PlayerView) view.findViewById(R.id.video_view);
        final ProgressBar videoProgress=(ProgressBar) view.findViewById(R.id.videoProgress);
        // A URL without a file type is a picture; everything else is played as video
        if (pictureModels.get(position).getPictureUrl() != null && pictureModels.get(position).getFileType()==null) {
            videoLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(pictureModels.get(position).getPictureUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        } else {
            // Reached when the model has a file type, for example a video entry.
            videoLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            // Each video page gets its own player, which is released when that page is destroyed.
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            absPlayerInternal = ExoPlayerFactory.newSimpleInstance(context,trackSelector);

             // The app name string builds the user agent sent with the video HTTP requests.
             String userAgent = Util.getUserAgent(context, context.getString(R.string.kitchen_app_name));

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
            Uri videoUri = Uri.parse(pictureModels.get(position).getPictureUrl());

            // A progressive source reads the URL as a single media file, not as an adaptive
            // stream.
            ProgressiveMediaSource videoMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(videoUri);

            absPlayerInternal.prepare(videoMediaSource);
            // The video is prepared and buffered but does not start playing by itself.
            absPlayerInternal.setPlayWhenReady(false);
            // The spinner is hidden on the first loading change, whether loading started or
            // stopped, and nothing shows it again.
            absPlayerInternal.addListener(new Player.EventListener() {
                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                    videoProgress.setVisibility(View.GONE);
                }

            });
            // Attaching the player to this page's view is what lets destroyItem find and release
            // it later.
            videoView.setPlayer(absPlayerInternal);
        }

        // The page must be in the container before it is returned as its key.
        container.addView(view);

        // The position is captured when the page is created, so the listener gets that page's
        // index.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sliderClickListener!=null)
                    sliderClickListener.onSliderClick(v,position);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Destroying a page releases the player attached to that page's view.
        PlayerView pageVideoView = (PlayerView) ((View) object).findViewById(R.id.video_view);
        Player pagePlayer = pageVideoView.getPlayer();
        // Image pages never had a player attached, so for them only the view is removed.
        if (pagePlayer!=null) {
            pagePlayer.release();
            // Detaching keeps the view from holding a player that has already been released.
            pageVideoView.setPlayer(null);
        }
        container.removeView( (RelativeLayout)object);
    }

    /**
     * Can be called after pages exist, because the null check happens at tap time.
     */
    public void setOnSliderClickListener(OnSliderClickListener onSliderClickListener){
        this.sliderClickListener=onSliderClickListener;
    }
}
