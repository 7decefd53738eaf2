/*
 * setImageResources fills infos, gives the pager a fresh CycleAdapter and schedules cycle. cycle
 * advances one page and reposts itself every CYCLE_DELAY while there are two or more images.
 * removeCallbacks keeps at most one run pending and stops it when the view is detached. Pages are
 * ImageViews built on demand by the adapter, which calls the listener, so the listener must be
 * non-null.
 */
package app.garberen.qd.com.newindustry.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per ADInfo, moving on by itself every three seconds while it is
 * attached and has more than one image. The listener loads each image and hears taps.
 */
public class ImageCycleView extends FrameLayout {
    private static final long CYCLE_DELAY = 3000;
    private final ViewPager pager;
    private final List<ADInfo> infos = new ArrayList<>();
    private ImageCycleViewListener listener;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // With one image or none, cycle returns without reposting and stays stopped until
            // setImageResources runs again.
            if (infos.size() > 1) {
                // The modulo wraps from the last page to the first; for example, with 3 images,
                // page 2 goes to page 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % infos.size());
                postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the images and restarts the cycle from the first one.
     */
    public void setImageResources(ArrayList<ADInfo> infoList, ImageCycleViewListener imageCycleViewListener) {
        listener = imageCycleViewListener;
        infos.clear();
        infos.addAll(infoList);
        // A new adapter makes the pager rebuild every page and start at page 0.
        pager.setAdapter(new CycleAdapter());
        // Cancels a run pending from an earlier call, so two chains never advance the pager
        // together.
        removeCallbacks(cycle);
        postDelayed(cycle, CYCLE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the repost chain; it does not restart on reattach, only on the next
        // setImageResources.
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private class CycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the ImageView returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final ADInfo info = infos.get(position);
            // position is captured per page, so a tap reports this image's index in infos.
            imageView.setOnClickListener(v -> listener.onImageClick(info, position, v));
            container.addView(imageView);
            listener.displayImage(info.getUrl(), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Supplied by the screen: loads one image and handles a tap on it.
     */
    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(ADInfo info, int postion, View imageView);
    }
}
