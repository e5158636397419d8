/*
 * Shows the pages of a swipeable tutorial. Each page inflates the same layout and uses its
 * position to pick which of three bullet groups to show. The image and title for a page come from
 * two parallel arrays, and page 3 is hidden entirely. The constructor's age and reserva_mode
 * values change the bullet text. The close button ends the hosting TutorialActivity and, when no
 * session is logged in, first opens the MRZ scan screen.
 */
package com.dormevel.checkinscan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dormevel.checkinscan.R;
import com.dormevel.checkinscan.TutorialActivity;
import com.dormevel.checkinscan.mrz.ScanMrzActivity;
import com.support.checkinscan.utils.AppSession;

public class IntroductionAdapter extends PagerAdapter {

    //    members of you pager adapter
    private Context mContext;
    /**
     * One drawable per page, read at the page's position; its length is also the page count
     * returned by getCount, so title must have at least as many entries.
     */
    private int[] mResources;
    private String[] title;
    /**
     * Substituted for the "XX" placeholder in the tutorial_1_c bullet; a value of 0 hides that
     * bullet unless reserva_mode shows it again.
     */
    private int age;
    private String pol;
    /**
     * When true, the first and third bullet groups are rewritten with the reserve-specific strings
     * near the end of instantiateItem.
     */
    private boolean reserva_mode;

    public IntroductionAdapter(Context mContext, int[] mResources, String[] title, int age,String pol, boolean reserva_mode) {
        this.mContext = mContext;
        this.mResources = mResources;
        this.title = title;
        this.age = age;
        this.pol = pol;
        this.reserva_mode = reserva_mode;
    }

    //our adapter function
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        View mItemView;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        mItemView = inflater.inflate(R.layout.introduction_item, container, false);
        ImageView imageView = mItemView.findViewById(R.id.img_pager_item);
        TextView tvTitle = mItemView.findViewById(R.id.title);
        LinearLayout line1 = mItemView.findViewById(R.id.linear1);
        LinearLayout line2 = mItemView.findViewById(R.id.linear2);
        LinearLayout line3 = mItemView.findViewById(R.id.linear3);
        TextView tutorial1a = mItemView.findViewById(R.id.tutorial_1_a);
        TextView tutorial1b = mItemView.findViewById(R.id.tutorial_1_b);
        TextView tutorial1c = mItemView.findViewById(R.id.tutorial_1_c);
        // This hiding is undone later when reserva_mode is set, because that branch forces
        // tutorial1c visible.
        if (age == 0) {
            tutorial1c.setVisibility(View.GONE);
        }
        TextView tutorial2a = mItemView.findViewById(R.id.tutorial_2_a);
        TextView tutorial2b = mItemView.findViewById(R.id.tutorial_2_b);
        TextView tutorial2c = mItemView.findViewById(R.id.tutorial_2_c);
        TextView tutorialA = mItemView.findViewById(R.id.tutorial_a);
        TextView tutorialB = mItemView.findViewById(R.id.tutorial_b);
        TextView tutorialC = mItemView.findViewById(R.id.tutorial_c);
        ImageView exit = mItemView.findViewById(R.id.ivClose);

        RelativeLayout layoutWhole = mItemView.findViewById(R.id.whole_layout);

        // The casts require the pager's context to be a TutorialActivity. A logged-in session just
        // closes the tutorial; otherwise ScanMrzActivity is started with request code 1002 before
        // finishing.
        exit.setOnClickListener(v -> {
            AppSession appSession = new AppSession(mContext);
            if(appSession.isLogin()){
                ((TutorialActivity) mContext).finish();

            }else{
                Intent intent=new Intent(mContext, ScanMrzActivity.class);
                ((TutorialActivity) mContext).startActivityForResult(intent, 1002);
                ((TutorialActivity) mContext).finish();
            }
        });

        AppSession sess = new AppSession(mContext);

        // For example, with age 18 every "XX" in tutorial_1_c becomes "18"; the text goes through
        // Html.fromHtml, so the string resource may carry markup.
        tutorial1c.setText(Html.fromHtml("\u2022    " + mContext.getResources().getString(R.string.tutorial_1_c).replace("XX", age + "")));

        // Positions 0, 1 and 2 each show exactly one group; any other position leaves the groups
        // as the layout inflates them.
        if (position == 0) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        } else if (position == 1) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);
        } else if (position == 2) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.VISIBLE);
        }

        // Page 3 reads neither array and collapses its content and close button. Every other page
        // takes its image and title at its index, with each '9' in the title replaced by '&'.
        if (position != 3) {
            imageView.setImageResource(mResources[position]);
            tvTitle.setText(title[position].replace("9", "&") + "");
        } else {
            exit.setVisibility(View.GONE);
            layoutWhole.setVisibility(View.GONE);
        }

        String res1a = mContext.getResources().getString(R.string.tutorial_1_a);
        String res1b = mContext.getResources().getString(R.string.tutorial_1_b);
        String res2a = mContext.getResources().getString(R.string.tutorial_2_a);
        String res2b = mContext.getResources().getString(R.string.tutorial_2_b);
        String res2c = mContext.getResources().getString(R.string.tutorial_2_c);
        String resA = mContext.getResources().getString(R.string.tutorial_3_aa);
        String resB = mContext.getResources().getString(R.string.tutorial_3_bb);
        String resC = mContext.getResources().getString(R.string.tutorial_3_cc);

        // Each bullet is a bullet character plus four spaces before the resource text, parsed as
        // HTML so tags in the strings render as styling.
        tutorial1a.setText(Html.fromHtml("•    " + res1a ));
        tutorial1b.setText(Html.fromHtml("•    "+ res1b));
        tutorial2a.setText(Html.fromHtml("•    "+ res2a));
        tutorial2b.setText(Html.fromHtml("•    "+ res2b));
        tutorial2c.setText(Html.fromHtml("•    "+ res2c));
        tutorialA.setText(Html.fromHtml("•    "+ resA));
        tutorialB.setText(Html.fromHtml("•    "+ resB));
        tutorialC.setText(Html.fromHtml("•    "+ resC));

        // Runs after the default texts are set, so it overwrites them. The first group keeps only
        // tutorial1c, now showing tutorial_1_d. The third group drops its first bullet and
        // replaces the other two with the reserve variants.
        if(reserva_mode){
            tutorial1a.setVisibility(View.GONE);
            tutorial1b.setVisibility(View.GONE);
            tutorial1c.setVisibility(View.VISIBLE);
            String resReserve = mContext.getResources().getString(R.string.tutorial_1_d);
            tutorial1c.setText(Html.fromHtml("•    "+ resReserve));
            tutorialA.setVisibility(View.GONE);
            String resReserveA = mContext.getResources().getString(R.string.tutorial_3_reserve_a);
            tutorialB.setText(Html.fromHtml("•    "+ resReserveA));
            String resReserveB = mContext.getResources().getString(R.string.tutorial_3_reserve_b);
            tutorialC.setText(Html.fromHtml("•    "+ resReserveB));
        }

        // The inflated view itself is returned as the page key, which destroyItem and
        // isViewFromObject rely on.
        container.addView(mItemView);
        return mItemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // Removes the same view object that instantiateItem returned; the cast assumes the
        // inflated root is a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        //the return the number of images in the slider.
        return mResources.length;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // A page matches its key only by identity, since the key is the view itself.
        return view == ((RelativeLayout) object);
    }

}
