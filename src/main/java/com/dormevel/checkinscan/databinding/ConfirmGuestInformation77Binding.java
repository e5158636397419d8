/*
 * Holds typed, final references to the views of the confirm_guest_information77 layout and
 * provides the static ways to get them. Callers use inflate to build the view tree from that
 * layout, or bind to wrap a tree already inflated from it. Both routes hand off to
 * ViewDataBinding, which yields a ConfirmGuestInformation77Binding whose constructor receives
 * every view. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so every path
 * ends in inflateInternal or bind, keyed by R.layout.confirm_guest_information77.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

/**
 * Abstract, so the views can only be supplied through a subclass calling the protected
 * constructor; callers obtain instances through inflate or bind.
 */
public abstract class ConfirmGuestInformation77Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextViewSemiBold dobText;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etLastName2;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassportNumber;

  @NonNull
  public final TextViewSemiBold fnameText;

  @NonNull
  public final TextViewSemiBold idText;

  @NonNull
  public final ImageView ivGenderFemale;

  @NonNull
  public final ImageView ivGenderMale;

  @NonNull
  public final ImageView ivGrid1;

  @NonNull
  public final ImageView ivGrid10;

  @NonNull
  public final ImageView ivLogoDemo;

  @NonNull
  public final ImageView ivLogoDev;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPassport1;

  @NonNull
  public final ImageView ivPassport2;

  @NonNull
  public final ImageView ivWhatIsThis;

  /**
   * The line* fields are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View lineLastName;

  @NonNull
  public final View lineLastName2;

  @NonNull
  public final View lineName;

  @NonNull
  public final View linePassportNumber;

  @NonNull
  public final LinearLayout linearBack;

  /**
   * This field is a CardView despite its linear prefix, as are linearIDType, linearNationality,
   * linearNationalityIssuing, linearNationalityResidence, linearPassportIssueDate and
   * linearProvince; code that treats them as LinearLayout will not compile.
   */
  @NonNull
  public final CardView linearDateOfBirth;

  @NonNull
  public final LinearLayout linearGender;

  @NonNull
  public final LinearLayout linearGenderFemale;

  @NonNull
  public final LinearLayout linearGenderMale;

  /**
   * Carbon's LinearLayout, written with its full name because the short name LinearLayout already
   * means android.widget.LinearLayout in this file; the two types are not interchangeable.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearGuestSignature;

  @NonNull
  public final CardView linearIDType;

  @NonNull
  public final LinearLayout linearLastName;

  @NonNull
  public final LinearLayout linearLastName2;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final CardView linearNationality;

  @NonNull
  public final CardView linearNationalityIssuing;

  @NonNull
  public final CardView linearNationalityResidence;

  @NonNull
  public final CardView linearPassportIssueDate;

  @NonNull
  public final LinearLayout linearPassportNumber;

  @NonNull
  public final CardView linearProvince;

  @NonNull
  public final LinearLayout linearTermsAndConditions;

  @NonNull
  public final TextViewSemiBold lname2Text;

  @NonNull
  public final TextViewSemiBold lnameText;

  @NonNull
  public final LinearLayout mainGuestLayout;

  /**
   * A ToggleButton, so its on or off state is read with isChecked rather than from its text.
   */
  @NonNull
  public final ToggleButton mainguest;

  @NonNull
  public final TextViewSemiBold passportText;

  @NonNull
  public final TextViewSemiBold passportissueText;

  @NonNull
  public final RelativeLayout relativeDob;

  @NonNull
  public final RelativeLayout relativeIDType;

  @NonNull
  public final RelativeLayout relativeIssue;

  @NonNull
  public final RelativeLayout relativeNationality;

  @NonNull
  public final RelativeLayout relativeNationalityIssuing;

  @NonNull
  public final RelativeLayout relativeNationalityResidence;

  @NonNull
  public final RelativeLayout relativePassportIssueDate;

  @NonNull
  public final RelativeLayout relativeProvince;

  @NonNull
  public final TextViewSemiBold tvDateOfBirth;

  @NonNull
  public final TextViewSemiBold tvDateOfIssue;

  @NonNull
  public final TextViewRegular tvGenderFemale;

  @NonNull
  public final TextViewRegular tvGenderMale;

  @NonNull
  public final TextViewRegular tvMainGuest;

  @NonNull
  public final TextViewSemiBold tvNationality;

  @NonNull
  public final TextViewSemiBold tvNationalityIssuing;

  @NonNull
  public final TextViewSemiBold tvNationalityIssuingTxt;

  @NonNull
  public final TextViewSemiBold tvNationalityResidence;

  @NonNull
  public final TextViewSemiBold tvNationalityResidenceTxt;

  @NonNull
  public final TextViewSemiBold tvNationalityTxt;

  @NonNull
  public final TextViewBold tvNext;

  @NonNull
  public final TextViewSemiBold tvProvince;

  @NonNull
  public final TextViewSemiBold tvProvinceTxt;

  /**
   * A plain TextView, unlike the TextViewRegular, TextViewSemiBold and TextViewBold types used for
   * the other text fields.
   */
  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextViewSemiBold tvTitle;

  @NonNull
  public final TextViewSemiBold tvTypeOfID;

  /**
   * Parameter order is the contract with the subclass, which passes its views positionally.
   * Swapping two arguments of the same type still compiles but binds the wrong view to a field, so
   * any new view must be added here, as a field, and at the matching position in the subclass call
   * together.
   */
  protected ConfirmGuestInformation77Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cb, TextViewSemiBold dobText, EditText etLastName,
      EditText etLastName2, EditText etName, EditText etPassportNumber, TextViewSemiBold fnameText,
      TextViewSemiBold idText, ImageView ivGenderFemale, ImageView ivGenderMale, ImageView ivGrid1,
      ImageView ivGrid10, ImageView ivLogoDemo, ImageView ivLogoDev, ImageView ivNext,
      ImageView ivPassport1, ImageView ivPassport2, ImageView ivWhatIsThis, View lineLastName,
      View lineLastName2, View lineName, View linePassportNumber, LinearLayout linearBack,
      CardView linearDateOfBirth, LinearLayout linearGender, LinearLayout linearGenderFemale,
      LinearLayout linearGenderMale, carbon.widget.LinearLayout linearGuestSignature,
      CardView linearIDType, LinearLayout linearLastName, LinearLayout linearLastName2,
      LinearLayout linearName, CardView linearNationality, CardView linearNationalityIssuing,
      CardView linearNationalityResidence, CardView linearPassportIssueDate,
      LinearLayout linearPassportNumber, CardView linearProvince,
      LinearLayout linearTermsAndConditions, TextViewSemiBold lname2Text,
      TextViewSemiBold lnameText, LinearLayout mainGuestLayout, ToggleButton mainguest,
      TextViewSemiBold passportText, TextViewSemiBold passportissueText,
      RelativeLayout relativeDob, RelativeLayout relativeIDType, RelativeLayout relativeIssue,
      RelativeLayout relativeNationality, RelativeLayout relativeNationalityIssuing,
      RelativeLayout relativeNationalityResidence, RelativeLayout relativePassportIssueDate,
      RelativeLayout relativeProvince, TextViewSemiBold tvDateOfBirth,
      TextViewSemiBold tvDateOfIssue, TextViewRegular tvGenderFemale, TextViewRegular tvGenderMale,
      TextViewRegular tvMainGuest, TextViewSemiBold tvNationality,
      TextViewSemiBold tvNationalityIssuing, TextViewSemiBold tvNationalityIssuingTxt,
      TextViewSemiBold tvNationalityResidence, TextViewSemiBold tvNationalityResidenceTxt,
      TextViewSemiBold tvNationalityTxt, TextViewBold tvNext, TextViewSemiBold tvProvince,
      TextViewSemiBold tvProvinceTxt, TextView tvTermsAndConditions, TextViewSemiBold tvTitle,
      TextViewSemiBold tvTypeOfID) {
    // _localFieldCount tells ViewDataBinding how many observed local fields to track; the subclass
    // in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.dobText = dobText;
    this.etLastName = etLastName;
    this.etLastName2 = etLastName2;
    this.etName = etName;
    this.etPassportNumber = etPassportNumber;
    this.fnameText = fnameText;
    this.idText = idText;
    this.ivGenderFemale = ivGenderFemale;
    this.ivGenderMale = ivGenderMale;
    this.ivGrid1 = ivGrid1;
    this.ivGrid10 = ivGrid10;
    this.ivLogoDemo = ivLogoDemo;
    this.ivLogoDev = ivLogoDev;
    this.ivNext = ivNext;
    this.ivPassport1 = ivPassport1;
    this.ivPassport2 = ivPassport2;
    this.ivWhatIsThis = ivWhatIsThis;
    this.lineLastName = lineLastName;
    this.lineLastName2 = lineLastName2;
    this.lineName = lineName;
    this.linePassportNumber = linePassportNumber;
    this.linearBack = linearBack;
    this.linearDateOfBirth = linearDateOfBirth;
    this.linearGender = linearGender;
    this.linearGenderFemale = linearGenderFemale;
    this.linearGenderMale = linearGenderMale;
    this.linearGuestSignature = linearGuestSignature;
    this.linearIDType = linearIDType;
    this.linearLastName = linearLastName;
    this.linearLastName2 = linearLastName2;
    this.linearName = linearName;
    this.linearNationality = linearNationality;
    this.linearNationalityIssuing = linearNationalityIssuing;
    this.linearNationalityResidence = linearNationalityResidence;
    this.linearPassportIssueDate = linearPassportIssueDate;
    this.linearPassportNumber = linearPassportNumber;
    this.linearProvince = linearProvince;
    this.linearTermsAndConditions = linearTermsAndConditions;
    this.lname2Text = lname2Text;
    this.lnameText = lnameText;
    this.mainGuestLayout = mainGuestLayout;
    this.mainguest = mainguest;
    this.passportText = passportText;
    this.passportissueText = passportissueText;
    this.relativeDob = relativeDob;
    this.relativeIDType = relativeIDType;
    this.relativeIssue = relativeIssue;
    this.relativeNationality = relativeNationality;
    this.relativeNationalityIssuing = relativeNationalityIssuing;
    this.relativeNationalityResidence = relativeNationalityResidence;
    this.relativePassportIssueDate = relativePassportIssueDate;
    this.relativeProvince = relativeProvince;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDateOfIssue = tvDateOfIssue;
    this.tvGenderFemale = tvGenderFemale;
    this.tvGenderMale = tvGenderMale;
    this.tvMainGuest = tvMainGuest;
    this.tvNationality = tvNationality;
    this.tvNationalityIssuing = tvNationalityIssuing;
    this.tvNationalityIssuingTxt = tvNationalityIssuingTxt;
    this.tvNationalityResidence = tvNationalityResidence;
    this.tvNationalityResidenceTxt = tvNationalityResidenceTxt;
    this.tvNationalityTxt = tvNationalityTxt;
    this.tvNext = tvNext;
    this.tvProvince = tvProvince;
    this.tvProvinceTxt = tvProvinceTxt;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTitle = tvTitle;
    this.tvTypeOfID = tvTypeOfID;
  }

  /**
   * With attachToRoot true the new tree is also added to root; with false, root only supplies
   * layout parameters and the caller must add getRoot() itself.
   */
  @NonNull
  public static ConfirmGuestInformation77Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the two-argument overload, which passes no parent and false, so no parent layout
   * parameters are applied and the tree stays detached.
   */
  @NonNull
  public static ConfirmGuestInformation77Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ConfirmGuestInformation77Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmGuestInformation77Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path builds the same layout regardless of
    // which overload was called.
    return ViewDataBinding.<ConfirmGuestInformation77Binding>inflateInternal(inflater, R.layout.confirm_guest_information77, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConfirmGuestInformation77Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false is the detached case used by the single-argument inflate.
    return ViewDataBinding.<ConfirmGuestInformation77Binding>inflateInternal(inflater, R.layout.confirm_guest_information77, null, false, component);
  }

  @Deprecated
  public static ConfirmGuestInformation77Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type, and it relies on view
    // having been inflated from confirm_guest_information77.
    return (ConfirmGuestInformation77Binding)bind(component, view, R.layout.confirm_guest_information77);
  }
}
