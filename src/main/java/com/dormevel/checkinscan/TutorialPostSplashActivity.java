/*
 * Shows the tutorial pager after the splash screen. When page index 4 becomes current, it records
 * in the session that the first launch is over, starts HomeActivity and finishes. onCreate builds
 * the adapter from four titles and attaches two listeners. The first tracks currentPage, passes
 * each selected index to the adapter's freeAnimation and triggers the move to HomeActivity. The
 * second moves the four-dot indicator. transitionDone keeps the repeated scroll callbacks from
 * starting HomeActivity more than once.
 */
package com.dormevel.checkinscan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.dormevel.checkinscan.adapter.TutorialPostSplashAdapter;
import com.dormevel.checkinscan.databinding.IntroductionBinding;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.Utilities;

public class TutorialPostSplashActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, AppConstants {
    private Context context;
    IntroductionBinding introBinding;
    TutorialPostSplashAdapter pagerAdapter;
    private int dotsCount;
    private ImageView[] dots;
    private AppSession appSession;
    private Utilities utilities;
    int currentPage = 0, transitionDone = 0;
    boolean fromSettings = false;
    final int scanRequestCode = 1002;
    boolean firstScan = false;

    private void setUiPageViewController() {
        // The dot count is fixed at 4 and is not taken from the adapter.
        dotsCount = 4;
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.indicator_unselected));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            introBinding.viewPagerCountDots.addView(dots[i], params);
        }

        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.indicator_selected));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appSession = new AppSession(this);
        appSession.setHasIntroduced(true);

        utilities = Utilities.getInstance(TutorialPostSplashActivity.this);
        context = this;
        firstScan = getIntent().getBooleanExtra("isFirstScan", false);


        introBinding = DataBindingUtil.setContentView(this, R.layout.introduction);

        String[] tutorialTitles = {getResources().getString(R.string.tutorial_1_title),
                getResources().getString(R.string.tutorial_2_title),
                getResources().getString(R.string.tutorial_3_title), ""};


        pagerAdapter = new TutorialPostSplashAdapter(context, tutorialTitles);
        introBinding.pagerHome.setAdapter(pagerAdapter);

        introBinding.pagerHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                utilities.hideKeyboard();
                Log.e("pageNo", i + " " + i1);

                // Reaching the last page opens the home screen once
                if (currentPage == 4) {
                    // onPageScrolled keeps firing on the same page, so this 0/1 latch lets only
                    // the first of those calls start the move.
                    if (transitionDone == 0) {
                        transitionDone = 1;

                        if (fromSettings) {
                            finish();
                        } else {
                            // The first-launch flag is cleared before HomeActivity opens.
                            appSession.setFirstLaunch(false);
                            Intent i2 = new Intent(TutorialPostSplashActivity.this, HomeActivity.class);
                            i2 = putExtraData(i2, scanRequestCode);

                            startActivityForResult(i2, scanRequestCode);
                            // finish runs straight after the launch, so this screen is not left in
                            // the back stack.
                            finish();

                        }
                    }
                } else {
                    // Leaving index 4 resets the latch.
                    transitionDone = 0;
                }
            }

            @Override
            public void onPageSelected(int i) {
                Log.e("selectedPageNo", "" + i);
                currentPage = i;
                // The newly selected index is passed to the adapter's freeAnimation. The null
                // check covers events that arrive before the adapter is assigned.
                if (pagerAdapter != null)
                    pagerAdapter.freeAnimation(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.e("Pagestate", "" + i);
            }
        });

        introBinding.pagerHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                for (int i = 0; i < dotsCount; i++) {
                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.indicator_unselected));
                }
                // Dots exist only for indexes 0 to 3, so at index 4 all of them show as
                // unselected.
                if (position < 4) {
                    dots[position].setImageDrawable(getResources().getDrawable(R.drawable.indicator_selected));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setUiPageViewController();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ImageView imageView : dots) {
            System.gc();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.linearBack:
                finish();
                break;
            case R.id.tvForgotPassword:

                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean show) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same result relay as the scanner path: RESULT_OK with a "data" bundle, or result code 1,
        // is passed back and this activity finishes.
        if (requestCode == scanRequestCode && resultCode == RESULT_OK) {
            if (data.getBundleExtra("data") != null) {
                Intent intent = data;
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == scanRequestCode && resultCode == 1) {
            Intent intent = data;
            setResult(1, intent);
            finish();
        } else {
            Log.e("onActivityResultTut", "No_match");
        }
    }

    /**
     * Adds only the request code to the given intent and returns that same intent.
     */
    public Intent putExtraData(Intent intent, int code) {
        intent.putExtra("requestCode", code);
        return intent;
    }


    /**
     * Left empty, so the back key does nothing during this tutorial.
     */
    @Override
    public void onBackPressed() {
    }

}
