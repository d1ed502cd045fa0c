/*
 * Shows a product's pictures full screen: onCreate copies the title, start position and picture
 * list from the intent, storing the position and list in static fields, then a pager shows large
 * images while a horizontal thumbnail strip tracks the selection. Tapping a thumbnail moves the
 * pager through onItemSelect, and a page change writes its index into FullImagesAdapter.row_index
 * and refreshes the strip, so both stay in step through that shared static. The thumbnail adapter
 * can also ask the activity to attach the circle indicator. The static list and position must be
 * set before setViewPager and setImagesIntoRecycler, which both read them.
 */
package com.quarizo.oskzay.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.PictureModel;
import com.quarizo.oskzay.ui.adapter.DetailsSliderAdapter;
import com.quarizo.oskzay.ui.adapter.FullImagesAdapter;
import com.quarizo.oskzay.ui.customview.TouchImageView;
import com.quarizo.oskzay.ui.views.PinchViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class FullScreenImageActivity extends MotherActivity implements FullImagesAdapter.OnImageSelectListener {

    @BindView(R.id.app_toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView_image)
    RecyclerView recyclerView_image;
    /**
     * Not bound by annotation; it is looked up in onCreate as a PinchViewPager after
     * ButterKnife.bind.
     */
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.btn_wishlist)
    ImageButton btnWishList;
    /**
     * Static, so these values are shared by the class and overwritten on each onCreate from the
     * intent extras.
     */
    public static int sliderPosition = 0;
    public static List<PictureModel> pictureModels;
    private FullImagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Resets the shared selection index before the thumbnail adapter is created.
        FullImagesAdapter.row_index = 0;
        viewPager = (PinchViewPager) findViewById(R.id.view_pager_slider);

        // Hides the cart action in the options menu for this screen.
        showHideCart(false);
        if (getSupportActionBar() != null) {
            String product_name = getIntent().getStringExtra("product_name");
            sliderPosition = getIntent().getIntExtra("slider", 0);
            // The list must arrive as a Serializable extra under "list"; the cast to
            // List<PictureModel> is unchecked.
            pictureModels = (List<PictureModel>) getIntent().getExtras().getSerializable("list");
            if (product_name == null || product_name.isEmpty())
                product_name = "";

            getSupportActionBar().setTitle(product_name);
            toolbar.setNavigationIcon(R.drawable.ic_action_nav_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FullScreenImageActivity.this.finish();
                }
            });
        }
        // The pager gets its adapter before the thumbnail strip is built, because the strip's
        // callbacks move the pager.
        setViewPager();
        onGalleryCloseBtnClicked();
        setImagesIntoRecycler(pictureModels);
    }

    private void setImagesIntoRecycler(List<PictureModel> models) {
        recyclerView_image.setItemAnimator(new DefaultItemAnimator());
        recyclerView_image.setLayoutManager(getLinearLayoutManagerHorizontal());
        // The starting position is passed in and scrolled to, so the strip opens on the same
        // picture the pager shows.
        adapter = new FullImagesAdapter(recyclerView_image, this, models, sliderPosition, this);
        recyclerView_image.setAdapter(adapter);
        recyclerView_image.scrollToPosition(sliderPosition);
        recyclerView_image.setNestedScrollingEnabled(false);
    }

    /**
     * Pager adapter that creates a zoomable view per picture, allowing up to 4x zoom, and loads
     * its URL with Glide.
     */
    class TouchImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictureModels.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            TouchImageView img = new TouchImageView(container.getContext());
            img.setMaxZoom(4f);

            Glide.with(FullScreenImageActivity.this)
                    .load(pictureModels.get(position).getPictureUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, so identity comparison matches a page to its
            // view.
            return view == object;
        }
    }

    private void onGalleryCloseBtnClicked() {
        // The btn_wishlist button closes this screen here.
        btnWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setViewPager() {
        DetailsSliderAdapter sliderAdapter =
                new DetailsSliderAdapter(this, pictureModels);
        viewPager.setAdapter(sliderAdapter);
        viewPager.setCurrentItem(sliderPosition);
        pageChageListener();
    }


    @Override
    public void onItemSelect(int position, PictureModel pictureModel) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void showCirclePageIndicator(boolean progressdrawable) {
        // Only true attaches the indicator to the pager and sets its colors; false leaves it
        // untouched.
        if (progressdrawable) {
            circlePageIndicator.setViewPager(viewPager);
            circlePageIndicator.setFillColor(ContextCompat.getColor(this, R.color.primaryDark));
            circlePageIndicator.setPageColor(ContextCompat.getColor(this, R.color.dark_gray));
            circlePageIndicator.setStrokeColor(ContextCompat.getColor(this, R.color.transparent));
        }
    }

    private void pageChageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int row_index) {
                // Swiping to page 2, for example, sets row_index to 2 and redraws the strip
                // against that index.
                FullImagesAdapter.row_index = row_index;
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
