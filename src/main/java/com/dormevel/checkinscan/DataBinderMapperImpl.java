/*
 * Connects this app's layout resources to their data-binding classes, in both directions. A static
 * table turns each R.layout id into a small local constant. getDataBinder switches on that
 * constant, checks the root view's tag string against the tag expected for that layout, and
 * constructs the matching binding class. getLayoutId goes the other way, from a tag string to an
 * R.layout id, through a nested holder class. convertBrIdToString turns a local variable id into
 * its name, and collectDependencies returns two further mappers that the data-binding runtime can
 * also consult.
 */
package com.dormevel.checkinscan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.databinding.AccountSetupBindingImpl;
import com.dormevel.checkinscan.databinding.ActivitySignature2BindingImpl;
import com.dormevel.checkinscan.databinding.ActivitySignature2BindingLandImpl;
import com.dormevel.checkinscan.databinding.ActivitySignature2LandBindingImpl;
import com.dormevel.checkinscan.databinding.CheckInActivityBindingImpl;
import com.dormevel.checkinscan.databinding.CheckInGuestsBindingImpl;
import com.dormevel.checkinscan.databinding.CheckInSuccessBindingImpl;
import com.dormevel.checkinscan.databinding.ClientList1BindingImpl;
import com.dormevel.checkinscan.databinding.ClientListBindingImpl;
import com.dormevel.checkinscan.databinding.ClientListOrigBindingImpl;
import com.dormevel.checkinscan.databinding.ConfirmGuestInformation1BindingImpl;
import com.dormevel.checkinscan.databinding.ConfirmGuestInformation77BindingImpl;
import com.dormevel.checkinscan.databinding.ConfirmGuestInformationBindingImpl;
import com.dormevel.checkinscan.databinding.ContinueSignUpBindingImpl;
import com.dormevel.checkinscan.databinding.FinalizeCheckInBindingImpl;
import com.dormevel.checkinscan.databinding.ForgotPasswordBindingImpl;
import com.dormevel.checkinscan.databinding.HomeBindingImpl;
import com.dormevel.checkinscan.databinding.HomeUserLoggedActivityBindingImpl;
import com.dormevel.checkinscan.databinding.IntroductionBindingImpl;
import com.dormevel.checkinscan.databinding.PreviewIssueDateBindingImpl;
import com.dormevel.checkinscan.databinding.QrScanSuccessBindingImpl;
import com.dormevel.checkinscan.databinding.ReserveViewBindingImpl;
import com.dormevel.checkinscan.databinding.ResetPasswordBindingImpl;
import com.dormevel.checkinscan.databinding.ScanQrBindingImpl;
import com.dormevel.checkinscan.databinding.SettingsBindingImpl;
import com.dormevel.checkinscan.databinding.SignInBindingImpl;
import com.dormevel.checkinscan.databinding.SignUpBindingImpl;
import com.dormevel.checkinscan.databinding.SignUpSuccessBindingImpl;
import com.dormevel.checkinscan.databinding.TermsAndConditionsBindingImpl;
import com.dormevel.checkinscan.databinding.TransparentActivityBindingImpl;
import com.dormevel.checkinscan.databinding.TutorialLiteBindingImpl;
import com.dormevel.checkinscan.databinding.TutorialPostSplashBindingImpl;
import com.dormevel.checkinscan.databinding.WebViewParteViajeroBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data-binding runtime can ask it for bindings by layout id. All
 * of its state is held in static final tables, filled once at class initialization; no method
 * shown here writes to them afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run from 1 to 32 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 can mean "not a layout of this mapper" in getDataBinder.
   */
  private static final int LAYOUT_ACCOUNTSETUP = 1;

  private static final int LAYOUT_ACTIVITYSIGNATURE2 = 2;

  private static final int LAYOUT_ACTIVITYSIGNATURE2LAND = 3;

  private static final int LAYOUT_CHECKINACTIVITY = 4;

  private static final int LAYOUT_CHECKINGUESTS = 5;

  private static final int LAYOUT_CHECKINSUCCESS = 6;

  private static final int LAYOUT_CLIENTLIST = 7;

  private static final int LAYOUT_CLIENTLIST1 = 8;

  private static final int LAYOUT_CLIENTLISTORIG = 9;

  private static final int LAYOUT_CONFIRMGUESTINFORMATION = 10;

  private static final int LAYOUT_CONFIRMGUESTINFORMATION1 = 11;

  private static final int LAYOUT_CONFIRMGUESTINFORMATION77 = 12;

  private static final int LAYOUT_CONTINUESIGNUP = 13;

  private static final int LAYOUT_FINALIZECHECKIN = 14;

  private static final int LAYOUT_FORGOTPASSWORD = 15;

  private static final int LAYOUT_HOME = 16;

  private static final int LAYOUT_HOMEUSERLOGGEDACTIVITY = 17;

  private static final int LAYOUT_INTRODUCTION = 18;

  private static final int LAYOUT_PREVIEWISSUEDATE = 19;

  private static final int LAYOUT_QRSCANSUCCESS = 20;

  private static final int LAYOUT_RESERVEVIEW = 21;

  private static final int LAYOUT_RESETPASSWORD = 22;

  private static final int LAYOUT_SCANQR = 23;

  private static final int LAYOUT_SETTINGS = 24;

  private static final int LAYOUT_SIGNIN = 25;

  private static final int LAYOUT_SIGNUP = 26;

  private static final int LAYOUT_SIGNUPSUCCESS = 27;

  private static final int LAYOUT_TERMSANDCONDITIONS = 28;

  private static final int LAYOUT_TRANSPARENTACTIVITY = 29;

  private static final int LAYOUT_TUTORIALLITE = 30;

  private static final int LAYOUT_TUTORIALPOSTSPLASH = 31;

  private static final int LAYOUT_WEBVIEWPARTEVIAJERO = 32;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants. The capacity of 32
   * matches the 32 puts in the static block, and each resource id appears exactly once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once, when the class is initialized, before any method can read the table. Adding a
    // layout takes four matching edits: a new constant, a put here, a case in getDataBinder and a
    // tag in InnerLayoutIdLookup. A layout left out of this table falls through to null in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_setup, LAYOUT_ACCOUNTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature_2, LAYOUT_ACTIVITYSIGNATURE2);
    // This is a separate layout resource, with its own constant and binding class. It is not the
    // layout-land folder variant of activity_signature_2, which shares that layout's id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature_2_land, LAYOUT_ACTIVITYSIGNATURE2LAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_in_activity, LAYOUT_CHECKINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_in_guests, LAYOUT_CHECKINGUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_in_success, LAYOUT_CHECKINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_list, LAYOUT_CLIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_list1, LAYOUT_CLIENTLIST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_list_orig, LAYOUT_CLIENTLISTORIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_guest_information, LAYOUT_CONFIRMGUESTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_guest_information1, LAYOUT_CONFIRMGUESTINFORMATION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_guest_information77, LAYOUT_CONFIRMGUESTINFORMATION77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continue_sign_up, LAYOUT_CONTINUESIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finalize_check_in, LAYOUT_FINALIZECHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password, LAYOUT_FORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home, LAYOUT_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_user_logged_activity, LAYOUT_HOMEUSERLOGGEDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.introduction, LAYOUT_INTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_issue_date, LAYOUT_PREVIEWISSUEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_scan_success, LAYOUT_QRSCANSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reserve_view, LAYOUT_RESERVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password, LAYOUT_RESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_qr, LAYOUT_SCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in, LAYOUT_SIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up, LAYOUT_SIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_success, LAYOUT_SIGNUPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_and_conditions, LAYOUT_TERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transparent_activity, LAYOUT_TRANSPARENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_lite, LAYOUT_TUTORIALLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_post_splash, LAYOUT_TUTORIALPOSTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_parte_viajero, LAYOUT_WEBVIEWPARTEVIAJERO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new carbon.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id that was never put in the static block gives SparseIntArray's default of 0,
    // which fails the test below and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag links the inflated root view to one specific layout file and resource folder.
      // Comparing it against a literal decides which binding class gets built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The lookup can only yield the 32 constants, each of which has
      // a case, or 0, which the check above already excludes.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTSETUP: {
          // equals is called on the string literal, so a tag that is not a String never matches
          // and reaches the throw below instead of failing on a cast.
          if ("layout/account_setup_0".equals(tag)) {
            return new AccountSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNATURE2: {
          // Two tags are accepted for this one layout id. The default folder tag builds
          // ActivitySignature2BindingImpl, and the layout-land tag builds
          // ActivitySignature2BindingLandImpl. Both tags must also stay in InnerLayoutIdLookup.
          if ("layout/activity_signature_2_0".equals(tag)) {
            return new ActivitySignature2BindingImpl(component, view);
          }
          if ("layout-land/activity_signature_2_0".equals(tag)) {
            return new ActivitySignature2BindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signature_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNATURE2LAND: {
          // Only one tag is accepted here. This layout's name ends in _land, but it lives in the
          // default layout folder, so its tag starts with "layout/".
          if ("layout/activity_signature_2_land_0".equals(tag)) {
            return new ActivitySignature2LandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signature_2_land is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKINACTIVITY: {
          if ("layout/check_in_activity_0".equals(tag)) {
            return new CheckInActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKINGUESTS: {
          if ("layout/check_in_guests_0".equals(tag)) {
            return new CheckInGuestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_guests is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKINSUCCESS: {
          if ("layout/check_in_success_0".equals(tag)) {
            return new CheckInSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_in_success is invalid. Received: " + tag);
        }
        case  LAYOUT_CLIENTLIST: {
          if ("layout/client_list_0".equals(tag)) {
            return new ClientListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for client_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CLIENTLIST1: {
          if ("layout/client_list1_0".equals(tag)) {
            return new ClientList1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for client_list1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CLIENTLISTORIG: {
          if ("layout/client_list_orig_0".equals(tag)) {
            return new ClientListOrigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for client_list_orig is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMGUESTINFORMATION: {
          if ("layout/confirm_guest_information_0".equals(tag)) {
            return new ConfirmGuestInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_guest_information is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMGUESTINFORMATION1: {
          if ("layout/confirm_guest_information1_0".equals(tag)) {
            return new ConfirmGuestInformation1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_guest_information1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMGUESTINFORMATION77: {
          if ("layout/confirm_guest_information77_0".equals(tag)) {
            return new ConfirmGuestInformation77BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_guest_information77 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTINUESIGNUP: {
          if ("layout/continue_sign_up_0".equals(tag)) {
            return new ContinueSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for continue_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FINALIZECHECKIN: {
          if ("layout/finalize_check_in_0".equals(tag)) {
            return new FinalizeCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for finalize_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGOTPASSWORD: {
          if ("layout/forgot_password_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME: {
          if ("layout/home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEUSERLOGGEDACTIVITY: {
          if ("layout/home_user_logged_activity_0".equals(tag)) {
            return new HomeUserLoggedActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_user_logged_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INTRODUCTION: {
          if ("layout/introduction_0".equals(tag)) {
            return new IntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWISSUEDATE: {
          if ("layout/preview_issue_date_0".equals(tag)) {
            return new PreviewIssueDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_issue_date is invalid. Received: " + tag);
        }
        case  LAYOUT_QRSCANSUCCESS: {
          if ("layout/qr_scan_success_0".equals(tag)) {
            return new QrScanSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_scan_success is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVEVIEW: {
          if ("layout/reserve_view_0".equals(tag)) {
            return new ReserveViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reserve_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORD: {
          if ("layout/reset_password_0".equals(tag)) {
            return new ResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANQR: {
          if ("layout/scan_qr_0".equals(tag)) {
            return new ScanQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGS: {
          if ("layout/settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNIN: {
          if ("layout/sign_in_0".equals(tag)) {
            return new SignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUP: {
          if ("layout/sign_up_0".equals(tag)) {
            return new SignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPSUCCESS: {
          if ("layout/sign_up_success_0".equals(tag)) {
            return new SignUpSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_success is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSANDCONDITIONS: {
          if ("layout/terms_and_conditions_0".equals(tag)) {
            return new TermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSPARENTACTIVITY: {
          if ("layout/transparent_activity_0".equals(tag)) {
            return new TransparentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transparent_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALLITE: {
          if ("layout/tutorial_lite_0".equals(tag)) {
            return new TutorialLiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_lite is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALPOSTSPLASH: {
          if ("layout/tutorial_post_splash_0".equals(tag)) {
            return new TutorialPostSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_post_splash is invalid. Received: " + tag);
        }
        // This is the last case. Like every case above, it returns a binding or throws, so control
        // never falls out of the switch for a known layout.
        case  LAYOUT_WEBVIEWPARTEVIAJERO: {
          if ("layout/web_view_parte_viajero_0".equals(tag)) {
            return new WebViewParteViajeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_parte_viajero is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table. Returning null instead of throwing
    // keeps unknown layouts from failing here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class. The 33-entry map
    // is therefore built only when a tag lookup is first needed, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check. Returning a null Integer straight into this int
    // result would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a layout id in the table; an unknown id never touches views[0].
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class. Its table is built the first time convertBrIdToString touches sKeys, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Holder class for the tag-to-layout table. It has 33 entries for 32 layouts because
   * activity_signature_2 has both a default tag and a layout-land tag. Each key must equal,
   * character for character, the literal that getDataBinder tests for the same layout; otherwise
   * getLayoutId and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      sKeys.put("layout/account_setup_0", R.layout.account_setup);
      sKeys.put("layout/activity_signature_2_0", R.layout.activity_signature_2);
      // This key and the one above both map to R.layout.activity_signature_2. They are different
      // strings, so neither entry overwrites the other.
      sKeys.put("layout-land/activity_signature_2_0", R.layout.activity_signature_2);
      sKeys.put("layout/activity_signature_2_land_0", R.layout.activity_signature_2_land);
      sKeys.put("layout/check_in_activity_0", R.layout.check_in_activity);
      sKeys.put("layout/check_in_guests_0", R.layout.check_in_guests);
      sKeys.put("layout/check_in_success_0", R.layout.check_in_success);
      sKeys.put("layout/client_list_0", R.layout.client_list);
      sKeys.put("layout/client_list1_0", R.layout.client_list1);
      sKeys.put("layout/client_list_orig_0", R.layout.client_list_orig);
      sKeys.put("layout/confirm_guest_information_0", R.layout.confirm_guest_information);
      sKeys.put("layout/confirm_guest_information1_0", R.layout.confirm_guest_information1);
      sKeys.put("layout/confirm_guest_information77_0", R.layout.confirm_guest_information77);
      sKeys.put("layout/continue_sign_up_0", R.layout.continue_sign_up);
      sKeys.put("layout/finalize_check_in_0", R.layout.finalize_check_in);
      sKeys.put("layout/forgot_password_0", R.layout.forgot_password);
      sKeys.put("layout/home_0", R.layout.home);
      sKeys.put("layout/home_user_logged_activity_0", R.layout.home_user_logged_activity);
      sKeys.put("layout/introduction_0", R.layout.introduction);
      sKeys.put("layout/preview_issue_date_0", R.layout.preview_issue_date);
      sKeys.put("layout/qr_scan_success_0", R.layout.qr_scan_success);
      sKeys.put("layout/reserve_view_0", R.layout.reserve_view);
      sKeys.put("layout/reset_password_0", R.layout.reset_password);
      sKeys.put("layout/scan_qr_0", R.layout.scan_qr);
      sKeys.put("layout/settings_0", R.layout.settings);
      sKeys.put("layout/sign_in_0", R.layout.sign_in);
      sKeys.put("layout/sign_up_0", R.layout.sign_up);
      sKeys.put("layout/sign_up_success_0", R.layout.sign_up_success);
      sKeys.put("layout/terms_and_conditions_0", R.layout.terms_and_conditions);
      sKeys.put("layout/transparent_activity_0", R.layout.transparent_activity);
      sKeys.put("layout/tutorial_lite_0", R.layout.tutorial_lite);
      sKeys.put("layout/tutorial_post_splash_0", R.layout.tutorial_post_splash);
      // Every key follows the shape folder/layoutname_0, the same strings tested in getDataBinder.
      sKeys.put("layout/web_view_parte_viajero_0", R.layout.web_view_parte_viajero);
    }
  }
}
