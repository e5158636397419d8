/*
 * Drives a five-page tutorial pager in which every page is inflated from the same layout and then
 * set up per position: which animation card, title and logo show, and which Lottie animation
 * starts. instantiateItem keeps the animation view of pages 0 to 3 in fields, and freeAnimation
 * later reloads and replays the asset of one page through those fields. freeAnimation therefore
 * depends on instantiateItem having already run for that position. Page 4 hides its close icon and
 * its whole layout.
 */
package com.dormevel.checkinscan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;

public class TutorialPostSplashAdapter extends PagerAdapter {

    /**
     * Used to inflate each page and to build the session object in the close-icon listener.
     */
    private Context mContext;
    /**
     * Each refers to the animation view of its own page, because instantiateItem assigns a field
     * only for the matching position.
     */
    private LottieAnimationView imageView2,imageView1,imageView3, imageView4;
    private String title[];

    /**
     * The array is kept by reference; the page count does not depend on its length.
     */
    public TutorialPostSplashAdapter(Context context, String[] title) {
        this.mContext = context;
        this.title = title;
    }

    /**
     * Replays the animation of one page by setting its asset again and starting it. Positions 0
     * and 2 restart on every call. Position 1 restarts only when its animation is not already
     * running, so repeated calls do not reset it midway. Position 3 skips the replay when its page
     * has not been inflated yet. Any other position, such as 4, does nothing.
     */
    public void freeAnimation(int position) {
        // Positions 0 to 2 dereference their field directly, so their page must have been
        // instantiated before this is called.
        if (position == 0) {
            imageView1.setAnimation("ani_intro.json");
            imageView1.playAnimation();
            Log.e("paused:", String.valueOf(position));
        } else {
            if (position == 1) {
                // Guards against restarting an animation that is still playing; the log line after
                // the block runs either way.
                if (!imageView2.isAnimating()) {
                    imageView2.setAnimation("ani_scan.json");
                    imageView2.playAnimation();
                    Log.e("paused:", String.valueOf(position));
                }
                Log.e("paused:", String.valueOf(position));
            } else if (position == 2) {
                imageView3.setAnimation("ani_sign.json");
                imageView3.playAnimation();
                Log.e("paused:", String.valueOf(position));
            } else if (position == 3) {
                // Only this position checks for a missing view before using it.
                if(imageView4!=null){
                    imageView4.setAnimation("ani_parte.json");
                    imageView4.playAnimation();
                }
                Log.e("paused:", String.valueOf(position));
            }
        }
    }

    @Override
    public int getCount() {
        // Fixed at five pages: four content pages (0 to 3) plus page 4, which instantiateItem
        // blanks out.
        return 5;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Casts the key to RelativeLayout, so the root of the item layout must be a
        // RelativeLayout; destroyItem makes the same assumption.
        return view == ((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.e("InstantiateItem:", String.valueOf(position));
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without attaching, so the call returns the item view itself; it is added to the
        // container once, at the end of the method.
        View viewItem = inflater.inflate(R.layout.tutorial_post_splash_item, container, false);
        LottieAnimationView logo = viewItem.findViewById(R.id.logo);
        LottieAnimationView imgSlider = viewItem.findViewById(R.id.img_pager_item1);
        // Each lookup is stored in a field only for its own position, e.g. page 2 assigns
        // imageView3 and leaves the other three fields as they were.
        if (position == 0) imageView1 = imgSlider;
        LottieAnimationView imgSlider2 = viewItem.findViewById(R.id.img_pager_item2);
        if (position == 1) imageView2 = imgSlider2;
        LottieAnimationView imgSlider3 = viewItem.findViewById(R.id.img_pager_item3);
        if (position == 2) imageView3 = imgSlider3;
        LottieAnimationView imgSlider4 = viewItem.findViewById(R.id.img_pager_item4);
        if (position == 3) imageView4 = imgSlider4;
        LottieAnimationView imgSlider5 = viewItem.findViewById(R.id.img_pager_item5);
        // The casts require these ids to be the project's custom text view classes in the layout,
        // or a ClassCastException is thrown.
        TextView normalTitleBold = (TextViewBold) viewItem.findViewById(R.id.super_title);
        TextView normalTitle = (TextViewRegular) viewItem.findViewById(R.id.title1);
        TextView normalTitle1 = (TextViewRegular) viewItem.findViewById(R.id.title2);
        TextView normalTitle2 = (TextViewRegular) viewItem.findViewById(R.id.title3);
        FrameLayout frameLayout1 = (CardView) viewItem.findViewById(R.id.cardViewAnimation1);
        FrameLayout frameLayout2 = (CardView) viewItem.findViewById(R.id.cardViewAnimation2);
        FrameLayout frameLayout3 = (CardView) viewItem.findViewById(R.id.cardViewAnimation3);
        FrameLayout frameLayout4 = (CardView) viewItem.findViewById(R.id.cardViewAnimation4);
        ImageView ivClose = viewItem.findViewById(R.id.ivClose);
        RelativeLayout relativeLayout = viewItem.findViewById(R.id.whole_layout);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSession session = new AppSession(mContext);
            }
        });

        // Page 0 shows the logo instead of the bold title and reveals only the first card.
        // frameLayout4 is not touched here, so it keeps its visibility from the layout.
        if (position == 0) {
            imgSlider.setAnimation("ani_intro.json");
            imgSlider.playAnimation();
            // On the first page the second animation view is stopped while the intro asset plays
            // in the first view.
            imgSlider2.cancelAnimation();
            normalTitle.setText(R.string.tutorial_slide_subtitle_1);
            logo.setVisibility(View.VISIBLE);
            normalTitleBold.setVisibility(View.GONE);
            frameLayout1.setVisibility(View.VISIBLE);
            frameLayout2.setVisibility(View.GONE);
            frameLayout3.setVisibility(View.GONE);
        } else if (position == 1) {
            logo.setVisibility(View.GONE);
            normalTitleBold.setVisibility(View.VISIBLE);
            normalTitleBold.setText(R.string.tutorial_slide_title_2);
            frameLayout1.setVisibility(View.GONE);
            frameLayout2.setVisibility(View.VISIBLE);
            frameLayout3.setVisibility(View.GONE);
        } else if (position == 2) {
            logo.setVisibility(View.GONE);
            normalTitleBold.setVisibility(View.VISIBLE);
            normalTitleBold.setText(R.string.tutorial_slide_title_3);
            frameLayout1.setVisibility(View.GONE);
            frameLayout2.setVisibility(View.GONE);
            frameLayout3.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            logo.setVisibility(View.GONE);
            normalTitleBold.setVisibility(View.VISIBLE);
            normalTitleBold.setText(R.string.tutorial_slide_title_4);
            // Page 3 starts the fifth animation view without setting an asset here and makes the
            // fourth card visible. frameLayout4 is made visible only in this branch.
            imgSlider5.playAnimation();
            frameLayout1.setVisibility(View.GONE);
            frameLayout2.setVisibility(View.GONE);
            frameLayout3.setVisibility(View.GONE);
            frameLayout4.setVisibility(View.VISIBLE);
        }
        // This is a separate check, and none of the branches above match 4, so page 4 gets no
        // title or card setup before its close icon and whole layout are hidden.
        if (position == 4) {
            ivClose.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        }
        // A PagerAdapter must add the page view to the container itself; the returned view is the
        // key later passed to isViewFromObject and destroyItem.
        container.addView(viewItem);
        return viewItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added, found through the key it returned.
        container.removeView((RelativeLayout) object);
    }
}
