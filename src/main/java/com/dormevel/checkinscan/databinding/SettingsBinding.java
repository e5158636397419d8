/*
 * Holds every id-bearing view of R.layout.settings as a public final field, so callers reach these
 * views without looking them up by id. Static methods either inflate that layout or bind an
 * existing view of it. The protected constructor takes the views in the same order as the fields
 * and assigns each one to the field of the same name, with no lookup or checking of its own. The
 * two-argument and one-argument inflate and the one-argument bind add DataBindingUtil's default
 * component and delegate to the deprecated overloads, which hand R.layout.settings to
 * ViewDataBinding's helpers.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class SettingsBinding extends ViewDataBinding {
  /**
   * Fields are declared in the same order as the constructor's parameters; keep both in step when
   * adding a view.
   */
  @NonNull
  public final CardView cardViewFooter;

  @NonNull
  public final CheckBox cb;

  /**
   * Typed ToggleButton despite the iv prefix, as are ivFrontCamera, ivScanCredit, ivScanner1080,
   * ivSelfCheckIn, ivSignMode and the toggle declared at 388. Their on/off state is read with
   * isChecked.
   */
  @NonNull
  public final ToggleButton ivAgentCheckIn;

  /**
   * ivClock, ivClock1 and ivNext are plain ImageViews, unlike the toggles that share their prefix.
   */
  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivClock1;

  @NonNull
  public final ToggleButton ivFrontCamera;

  @NonNull
  public final ToggleButton ivInstabugEnabled;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ToggleButton ivScanCredit;

  @NonNull
  public final ToggleButton ivScanner1080;

  @NonNull
  public final ToggleButton ivSelfCheckIn;

  @NonNull
  public final ToggleButton ivSignMode;

  @NonNull
  public final LinearLayout layout123;

  @NonNull
  public final LinearLayout linearAgentCheckIn;

  @NonNull
  public final LinearLayout linearBack;

  /**
   * Typed RelativeLayout although named linear, as are linearFrontCamera, linearScanner1080 and
   * linearSignMode, so code using them gets the RelativeLayout API.
   */
  @NonNull
  public final RelativeLayout linearDemoMode;

  @NonNull
  public final LinearLayout linearExpand;

  /**
   * Spelled out as carbon.widget.LinearLayout because android.widget.LinearLayout already owns the
   * imported simple name; linearLanguage and linearTo use the same carbon class.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearFrom;

  @NonNull
  public final RelativeLayout linearFrontCamera;

  @NonNull
  public final LinearLayout linearInstabug;

  @NonNull
  public final RelativeLayout linearInstabugEnabled;

  @NonNull
  public final carbon.widget.LinearLayout linearLanguage;

  @NonNull
  public final LinearLayout linearLogOut;

  @NonNull
  public final LinearLayout linearPublicise;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearScanAlert;

  @NonNull
  public final LinearLayout linearScanner;

  @NonNull
  public final RelativeLayout linearScanner1080;

  @NonNull
  public final LinearLayout linearSelfCheckIn;

  @NonNull
  public final RelativeLayout linearSignMode;

  @NonNull
  public final LinearLayout linearSnooze;

  @NonNull
  public final LinearLayout linearStartCheckinDemo;

  @NonNull
  public final LinearLayout linearTestQR;

  @NonNull
  public final LinearLayout linearTextStartCheckinDemo;

  @NonNull
  public final carbon.widget.LinearLayout linearTo;

  @NonNull
  public final LinearLayout linearWatchTutorial;

  /**
   * A LinearLayout although named relative, while relativeTimings below really is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout relativeLanguage;

  @NonNull
  public final RelativeLayout relativeTimings;

  /**
   * From here on, the text fields use TextViewSemiBold or TextViewBold. Only tvLangTitle,
   * tvNotificationsTitle and tvOthersTitle are TextViewBold.
   */
  @NonNull
  public final TextViewSemiBold tvAgentCheckIn;

  @NonNull
  public final TextViewSemiBold tvDeleteAccount;

  @NonNull
  public final TextViewSemiBold tvFrom;

  @NonNull
  public final TextViewSemiBold tvFrontCamera;

  @NonNull
  public final TextViewSemiBold tvInstabugEnabled;

  @NonNull
  public final TextViewBold tvLangTitle;

  @NonNull
  public final TextViewSemiBold tvLanguage;

  @NonNull
  public final TextViewBold tvNotificationsTitle;

  @NonNull
  public final TextViewBold tvOthersTitle;

  @NonNull
  public final TextViewSemiBold tvScanAlert;

  @NonNull
  public final TextViewSemiBold tvScanner1080;

  @NonNull
  public final TextViewSemiBold tvSelfCheckIn;

  @NonNull
  public final TextViewSemiBold tvSignMode;

  @NonNull
  public final TextViewSemiBold tvSnooze;

  @NonNull
  public final TextViewSemiBold tvTestQR;

  @NonNull
  public final TextViewSemiBold tvTextStartCheckinDemo;

  @NonNull
  public final TextViewSemiBold tvTo;

  @NonNull
  public final TextViewSemiBold tvTutorial;

  @NonNull
  public final TextViewSemiBold tvVersion;

  /**
   * Many parameters share a type, such as the ToggleButtons and the many LinearLayouts. A caller
   * that shifts arguments would still compile and leave fields holding the wrong views.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewFooter, CheckBox cb, ToggleButton ivAgentCheckIn, ImageView ivClock,
      ImageView ivClock1, ToggleButton ivFrontCamera, ToggleButton ivInstabugEnabled,
      ImageView ivNext, ToggleButton ivScanCredit, ToggleButton ivScanner1080,
      ToggleButton ivSelfCheckIn, ToggleButton ivSignMode, LinearLayout layout123,
      LinearLayout linearAgentCheckIn, LinearLayout linearBack, RelativeLayout linearDemoMode,
      LinearLayout linearExpand, carbon.widget.LinearLayout linearFrom,
      RelativeLayout linearFrontCamera, LinearLayout linearInstabug,
      RelativeLayout linearInstabugEnabled, carbon.widget.LinearLayout linearLanguage,
      LinearLayout linearLogOut, LinearLayout linearPublicise, LinearLayout linearSave,
      LinearLayout linearScanAlert, LinearLayout linearScanner,
      RelativeLayout linearScanner1080, LinearLayout linearSelfCheckIn,
      RelativeLayout linearSignMode, LinearLayout linearSnooze, LinearLayout linearStartCheckinDemo,
      LinearLayout linearTestQR, LinearLayout linearTextStartCheckinDemo,
      carbon.widget.LinearLayout linearTo, LinearLayout linearWatchTutorial,
      LinearLayout relativeLanguage, RelativeLayout relativeTimings,
      TextViewSemiBold tvAgentCheckIn, TextViewSemiBold tvDeleteAccount,
      TextViewSemiBold tvFrom, TextViewSemiBold tvFrontCamera,
      TextViewSemiBold tvInstabugEnabled, TextViewBold tvLangTitle,
      TextViewSemiBold tvLanguage, TextViewBold tvNotificationsTitle, TextViewBold tvOthersTitle,
      TextViewSemiBold tvScanAlert, TextViewSemiBold tvScanner1080,
      TextViewSemiBold tvSelfCheckIn, TextViewSemiBold tvSignMode, TextViewSemiBold tvSnooze,
      TextViewSemiBold tvTestQR, TextViewSemiBold tvTextStartCheckinDemo,
      TextViewSemiBold tvTo, TextViewSemiBold tvTutorial, TextViewSemiBold tvVersion) {
    // _localFieldCount goes to ViewDataBinding, which uses it as the number of observable fields
    // it tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null checks, so the @NonNull promise on each field rests
    // on the caller passing real views.
    this.cardViewFooter = cardViewFooter;
    this.cb = cb;
    this.ivAgentCheckIn = ivAgentCheckIn;
    this.ivClock = ivClock;
    this.ivClock1 = ivClock1;
    this.ivFrontCamera = ivFrontCamera;
    this.ivInstabugEnabled = ivInstabugEnabled;
    this.ivNext = ivNext;
    this.ivScanCredit = ivScanCredit;
    this.ivScanner1080 = ivScanner1080;
    this.ivSelfCheckIn = ivSelfCheckIn;
    this.ivSignMode = ivSignMode;
    this.layout123 = layout123;
    this.linearAgentCheckIn = linearAgentCheckIn;
    this.linearBack = linearBack;
    this.linearDemoMode = linearDemoMode;
    this.linearExpand = linearExpand;
    this.linearFrom = linearFrom;
    this.linearFrontCamera = linearFrontCamera;
    this.linearInstabug = linearInstabug;
    this.linearInstabugEnabled = linearInstabugEnabled;
    this.linearLanguage = linearLanguage;
    this.linearLogOut = linearLogOut;
    this.linearPublicise = linearPublicise;
    this.linearSave = linearSave;
    this.linearScanAlert = linearScanAlert;
    this.linearScanner = linearScanner;
    this.linearScanner1080 = linearScanner1080;
    this.linearSelfCheckIn = linearSelfCheckIn;
    this.linearSignMode = linearSignMode;
    this.linearSnooze = linearSnooze;
    this.linearStartCheckinDemo = linearStartCheckinDemo;
    this.linearTestQR = linearTestQR;
    this.linearTextStartCheckinDemo = linearTextStartCheckinDemo;
    this.linearTo = linearTo;
    this.linearWatchTutorial = linearWatchTutorial;
    this.relativeLanguage = relativeLanguage;
    this.relativeTimings = relativeTimings;
    this.tvAgentCheckIn = tvAgentCheckIn;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvFrom = tvFrom;
    this.tvFrontCamera = tvFrontCamera;
    this.tvInstabugEnabled = tvInstabugEnabled;
    this.tvLangTitle = tvLangTitle;
    this.tvLanguage = tvLanguage;
    this.tvNotificationsTitle = tvNotificationsTitle;
    this.tvOthersTitle = tvOthersTitle;
    this.tvScanAlert = tvScanAlert;
    this.tvScanner1080 = tvScanner1080;
    this.tvSelfCheckIn = tvSelfCheckIn;
    this.tvSignMode = tvSignMode;
    this.tvSnooze = tvSnooze;
    this.tvTestQR = tvTestQR;
    this.tvTextStartCheckinDemo = tvTextStartCheckinDemo;
    this.tvTo = tvTo;
    this.tvTutorial = tvTutorial;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the delegate passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SettingsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.settings rather than inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.settings; the component is passed through as given and may be null.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, null, false, component);
  }

  @Deprecated
  public static SettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for R.layout.settings is a SettingsBinding.
    return (SettingsBinding)bind(component, view, R.layout.settings);
  }
}
