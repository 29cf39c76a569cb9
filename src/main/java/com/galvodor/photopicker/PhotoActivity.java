/*
 * Builds a full-screen photo pager entirely in code. start packs the photo list and a starting
 * index into the intent, and onCreate reads them back, clamps the index and shows the pages. A
 * "current/total" label updates on each page change. Each page is an ImageView loaded through
 * Universal Image Loader after toUri adds the file scheme to local paths.
 */
package com.galvodor.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Full-screen viewer that pages through photos (web addresses or local paths); a tap closes it.
 */
public class PhotoActivity extends Activity {
    /**
     * Keys shared by start, which writes the extras, and onCreate, which reads them.
     */
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_POSITION = "extra_current_item";

    private ArrayList<String> photos;
    private TextView indicator;

    public static void start(Context context, ArrayList<String> photos, int position) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
        intent.putExtra(EXTRA_POSITION, position);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        // A missing extra becomes an empty list: the pager shows no pages and the label stays
        // blank.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PhotoAdapter());
        root.addView(pager);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // Registered before setCurrentItem so the label also follows the user's swipes.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The upper bound is the last index. For example, 5 with 3 photos gives min(5, 2) = 2 and
        // the label "3/3"; an empty list gives min(x, 0), so anything non-negative becomes 0.
        int position = Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), Math.max(0, photos.size() - 1));
        pager.setCurrentItem(position);
        // Called directly because moving to item 0 on a fresh pager is no change, so
        // onPageSelected does not fire.
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // The label is 1-based: position 0 of 4 photos shows "1/4".
        indicator.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }

    /**
     * Local paths get the file scheme the image loader needs.
     */
    static String toUri(String photo) {
        return photo != null && photo.startsWith("/") ? "file://" + photo : photo;
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap on any page closes the viewer.
            image.setOnClickListener(v -> finish());
            ImageLoader.getInstance().displayImage(toUri(photos.get(position)), image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Runs when the pager drops a page outside its retained range; the key is the view, so
            // removing it frees the page.
            container.removeView((View) object);
        }
    }
}
