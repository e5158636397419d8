/*
 * Runs a swipeable tutorial and, when the user reaches the last page, either closes (if started
 * with isFromSettings) or opens ScanMrzActivity and passes that activity's result back to its own
 * caller. onCreate reads the intent extras and session state, chooses the first page's image from
 * the property's guest age and builds the adapter. It then attaches two page listeners: one tracks
 * the current page and starts the scanner, the other moves the dot indicator that
 * setUiPageViewController creates. currentPage and scanLaunched are shared between those
 * callbacks. onResume sends a logged-out user who has no nologin extra to HomeActivity.
 */
package com.dormevel.checkinscan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.dormevel.checkinscan.adapter.IntroductionAdapter;
import com.dormevel.checkinscan.databinding.IntroductionBinding;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.dormevel.checkinscan.mrz.ScanMrzActivity;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.Utilities;

import java.util.Locale;

public class TutorialActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, AppConstants {
    private Context context;
    IntroductionBinding introBinding;
    IntroductionAdapter pagerAdapter;
    private int dotsCount;
    private ImageView[] dots;
    private AppSession appSession;
    private Utilities utilities;
    /**
     * Image ids for each page in order. Slot 0 is overwritten according to guest age, and the
     * fourth slot holds 0 rather than a drawable id.
     */
    private int[] mImageResources = {R.drawable.tutorial_14, R.drawable.mobile, R.drawable.guest, 0};
    /**
     * scanLaunched works as a 0/1 latch, because onPageScrolled fires many times while the pager
     * sits on the last page and only the first of those calls may start the scanner.
     */
    int currentPage = 0, guestAge, scanLaunched = 0;
    boolean fromSettings = false;
    /**
     * Used both to start the scanner and to recognise its reply in onActivityResult.
     */
    final int scanRequestCode = 1002;
    String checkInDate = "", checkOutDate = "", policeId = "";
    boolean firstScan = false, reservaMode = false;

    /**
     * Creates one dot fewer than the adapter's page count, so the final page has no dot of its
     * own, and marks dot 0 as selected. It must run after the adapter is set. With a page count of
     * 1 the array is empty and dots[0] throws.
     */
    private void setUiPageViewController() {
        dotsCount = pagerAdapter.getCount() - 1;
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.indicator_unselected));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the spacing is not scaled by screen density.
            params.setMargins(4, 0, 4, 0);
            introBinding.viewPagerCountDots.addView(dots[i], params);
        }

        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.indicator_selected));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromSettings = getIntent().getBooleanExtra("isFromSettings", false);
        appSession = new AppSession(this);
        appSession.setHasIntroduced(true);
        // Runs before setContentView, so the layout and the titles are read with the saved
        // language already applied.
        changeAppLanguage(appSession.getAppLanguage());

        getExtraData();

        // A logged-in user always gets the no-age image: setImagesAccordingToAge(0) falls through
        // to its else branch and picks tutorial_no.
        if (appSession.isLogin()) {
            guestAge = 0;
            setImagesAccordingToAge(0);
        } else {
            PropertyDTO selectedProperty = appSession.getProperty();
            try {
                // Reading the value through a string means that a null property
                // (NullPointerException) or a non-numeric value (NumberFormatException) both land
                // in the catch and fall back to tutorial_no. For example, "16" gives 16 and then
                // tutorial_16.
                guestAge = Integer.valueOf("" + selectedProperty.getData_collection_guest_age());

                if (guestAge == 0) {
                    mImageResources[0] = R.drawable.tutorial_no;
                } else {
                    setImagesAccordingToAge(guestAge);
                }
            } catch (Exception e) {
                guestAge = 0;
                mImageResources[0] = R.drawable.tutorial_no;
            }
        }

        utilities = Utilities.getInstance(TutorialActivity.this);
        context = this;
        policeId = getIntent().getStringExtra("police_id");
        firstScan = getIntent().getBooleanExtra("isFirstScan", false);
        reservaMode = getIntent().getBooleanExtra("reserva_mode", false);


        introBinding = DataBindingUtil.setContentView(this, R.layout.introduction);

        String[] tutorialTitles = {getResources().getString(R.string.tutorial_1_title),
                getResources().getString(R.string.tutorial_2_title), !reservaMode ? getResources().getString(R.string.tutorial_3_title) : getResources().getString(R.string.tutorial_3_title_reserve), ""};

        // guestAge can have been reset to 0 inside setImagesAccordingToAge for an unsupported age
        // such as 20, so the no-age image is applied again here.
        if (guestAge == 0) {
            mImageResources[0] = R.drawable.tutorial_no;
        }

        // The adapter gets the normalised guestAge, which is 0 or a value from 14 to 18.
        pagerAdapter = new IntroductionAdapter(context, mImageResources, tutorialTitles, guestAge, policeId, reservaMode);
        introBinding.pagerHome.setAdapter(pagerAdapter);

        // onPageSelected sets currentPage, and onPageScrolled reads it on every scroll tick.
        introBinding.pagerHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                utilities.hideKeyboard();
                Log.e("pageNo", i + " " + i1);

                // Reaching the last page opens the scanner once
                if (currentPage == 3) {
                    if (scanLaunched == 0) {
                        scanLaunched = 1;

                        if (fromSettings) {
                            finish();
                        } else {
                            Intent i2 = new Intent(TutorialActivity.this, ScanMrzActivity.class);
                            // Copies the check-in and check-out dates and the request code into
                            // the scanner intent.
                            i2 = putExtraData(i2, scanRequestCode);
                            i2 = putExtraData(i2, scanRequestCode);
                            i2.putExtra("police_id", policeId);
                            // nologin is forwarded only when it was present and true.
                            if (getIntent().getBooleanExtra("nologin", false))
                                i2.putExtra("nologin", true);
                            i2.putExtra("isFirstScan", firstScan);
                            startActivityForResult(i2, scanRequestCode);
                        }
                    }
                } else {
                    // Any page other than the last one resets the latch, so swiping away and back
                    // to the last page starts the scanner again.
                    scanLaunched = 0;
                }
            }

            @Override
            public void onPageSelected(int i) {
                Log.e("selectedPageNo", "" + i);
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.e("Pagestate", "" + i);
            }
        });

        // ViewPager keeps this single listener apart from the ones added with
        // addOnPageChangeListener, so both receive every page event.
        introBinding.pagerHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                for (int i = 0; i < dotsCount; i++) {
                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.indicator_unselected));
                }
                // Only indexes 0 to 2 have dots, so on the last page every dot stays unselected.
                if (position < 3) {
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

    /**
     * getStringExtra returns null when an extra is missing, so these fields can become null even
     * though they start as "".
     */
    public void getExtraData() {
        try {
            checkInDate = getIntent().getStringExtra("check_in_YYMMDD");
            checkOutDate = getIntent().getStringExtra("check_out_YYMMDD");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFocusChange(View view, boolean show) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flags clear the whole task, so this activity is removed as well when the user is not
        // logged in.
        if (!(appSession.isLogin()) && !getIntent().getBooleanExtra("nologin", false)) {
            Intent i2 = new Intent(context, HomeActivity.class);
            i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the scanner's intent is passed back only when it carries a "data" bundle.
        // Without that bundle this activity stays open.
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
     * Changes the given intent and returns that same object, so the return value can be ignored.
     */
    public Intent putExtraData(Intent intent, int code) {
        intent.putExtra("check_in_YYMMDD", checkInDate);
        intent.putExtra("check_out_YYMMDD", checkOutDate);
        intent.putExtra("requestCode", code);

        return intent;
    }

    /**
     * Changes the JVM default locale and this activity's resource configuration, then saves the
     * language in the session. Strings read after this call use the new locale.
     */
    public void changeAppLanguage(String languageToLoad) {
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Log.e("langg", ":" + languageToLoad);
        Resources resources = this.getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.setLocale(locale);
        appSession.setAppLanguage(languageToLoad);
        resources.updateConfiguration(conf, dm);
        onConfigurationChanged(conf);

    }

    /**
     * Left empty, so the back key does nothing. The user leaves by reaching the last page or by
     * the back control.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Only ages 14 to 18 have their own image. Any other value, for example 21, sets the guestAge
     * field (not the parameter) to 0 and uses tutorial_no.
     */
    public void setImagesAccordingToAge(int guestAge) {

        if (guestAge == 18) {
            mImageResources[0] = R.drawable.tutorial_18;
        } else if (guestAge == 17) {
            mImageResources[0] = R.drawable.tutorial_17;
        } else if (guestAge == 16) {
            mImageResources[0] = R.drawable.tutorial_16;
        } else if (guestAge == 15) {
            mImageResources[0] = R.drawable.tutorial_15;
        } else if (guestAge == 14) {
            mImageResources[0] = R.drawable.tutorial_14;
        } else {
            this.guestAge = 0;
            mImageResources[0] = R.drawable.tutorial_no;
        }
    }

}
