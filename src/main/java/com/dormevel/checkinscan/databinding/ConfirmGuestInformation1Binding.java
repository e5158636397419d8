/*
 * Declares typed references to the id-bearing views of the confirm_guest_information1 layout, plus
 * static factories that produce them. The three non-deprecated inflate and bind methods pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts hand
 * R.layout.confirm_guest_information1 to ViewDataBinding, which inflates or looks up the views and
 * builds the binding. ConfirmGuestInformation1BindingImpl locates each view and passes it to the
 * protected constructor, which stores it in a final field that callers read directly.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

/**
 * Abstract because the view lookup and dirty-state handling live in the subclass; the fields here
 * are all callers need to reach the views.
 */
public abstract class ConfirmGuestInformation1Binding extends ViewDataBinding {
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
  public final TextViewSemiBold expiryText;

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
  public final ImageView ivGrid11;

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

  @NonNull
  public final LinearLayout linearBack;

  /**
   * This field and the other carbon.widget.LinearLayout fields are typed to that library's class
   * rather than android.widget.LinearLayout, matching the casts in the subclass.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearDateOfBirth;

  @NonNull
  public final carbon.widget.LinearLayout linearExpiryDate;

  @NonNull
  public final LinearLayout linearGender;

  @NonNull
  public final carbon.widget.LinearLayout linearGuestSignature;

  @NonNull
  public final carbon.widget.LinearLayout linearIDType;

  @NonNull
  public final LinearLayout linearLastName;

  @NonNull
  public final LinearLayout linearLastName2;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final carbon.widget.LinearLayout linearNationality;

  @NonNull
  public final carbon.widget.LinearLayout linearPassportIssueDate;

  @NonNull
  public final LinearLayout linearPassportNumber;

  @NonNull
  public final TextViewSemiBold lname2Text;

  @NonNull
  public final TextViewSemiBold lnameText;

  @NonNull
  public final LinearLayout mainGuestLayout;

  /**
   * Being a ToggleButton, this view's on/off state can be read through the field.
   */
  @NonNull
  public final ToggleButton mainguest;

  @NonNull
  public final TextViewSemiBold passportText;

  @NonNull
  public final TextViewSemiBold passportissueText;

  @NonNull
  public final RelativeLayout relativePassportIssueDate;

  @NonNull
  public final TextViewSemiBold tvDateOfBirth;

  @NonNull
  public final TextViewSemiBold tvDateOfIssue;

  @NonNull
  public final TextViewSemiBold tvExpiryDate;

  @NonNull
  public final TextViewRegular tvGenderFemale;

  @NonNull
  public final TextViewRegular tvGenderMale;

  @NonNull
  public final TextViewSemiBold tvNationality;

  @NonNull
  public final TextViewSemiBold tvNationalityTxt;

  @NonNull
  public final TextViewBold tvNext;

  @NonNull
  public final TextViewSemiBold tvTitle;

  @NonNull
  public final TextViewSemiBold tvTypeOfID;

  /**
   * Parameters follow the fields in alphabetical order and are stored one to one. The subclass
   * supplies them from its binding array, for example dobText from slot 35. _localFieldCount is
   * the number of observable fields the binding tracks, and the subclass passes 0.
   */
  protected ConfirmGuestInformation1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextViewSemiBold dobText, EditText etLastName, EditText etLastName2, EditText etName,
                                            EditText etPassportNumber, TextViewSemiBold expiryText, TextViewSemiBold fnameText,
                                            TextViewSemiBold idText, ImageView ivGenderFemale, ImageView ivGenderMale, ImageView ivGrid1,
                                            ImageView ivGrid10, ImageView ivGrid11, ImageView ivLogoDemo, ImageView ivLogoDev,
                                            ImageView ivNext, ImageView ivPassport1, ImageView ivPassport2, ImageView ivWhatIsThis,
                                            LinearLayout linearBack, carbon.widget.LinearLayout linearDateOfBirth,
                                            carbon.widget.LinearLayout linearExpiryDate,
                                            LinearLayout linearGender, carbon.widget.LinearLayout linearGuestSignature,
                                            carbon.widget.LinearLayout linearIDType,
                                            LinearLayout linearLastName, LinearLayout linearLastName2, LinearLayout linearName,
                                            carbon.widget.LinearLayout linearNationality,
                                            carbon.widget.LinearLayout linearPassportIssueDate,
                                            LinearLayout linearPassportNumber, TextViewSemiBold lname2Text, TextViewSemiBold lnameText,
                                            LinearLayout mainGuestLayout, ToggleButton mainguest, TextViewSemiBold passportText,
                                            TextViewSemiBold passportissueText, RelativeLayout relativePassportIssueDate,
                                            TextViewSemiBold tvDateOfBirth, TextViewSemiBold tvDateOfIssue, TextViewSemiBold tvExpiryDate,
                                            TextViewRegular tvGenderFemale, TextViewRegular tvGenderMale, TextViewSemiBold tvNationality,
                                            TextViewSemiBold tvNationalityTxt, TextViewBold tvNext, TextViewSemiBold tvTitle,
                                            TextViewSemiBold tvTypeOfID) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set only here, so the view references stay fixed for the life of the
    // binding.
    this.dobText = dobText;
    this.etLastName = etLastName;
    this.etLastName2 = etLastName2;
    this.etName = etName;
    this.etPassportNumber = etPassportNumber;
    this.expiryText = expiryText;
    this.fnameText = fnameText;
    this.idText = idText;
    this.ivGenderFemale = ivGenderFemale;
    this.ivGenderMale = ivGenderMale;
    this.ivGrid1 = ivGrid1;
    this.ivGrid10 = ivGrid10;
    this.ivGrid11 = ivGrid11;
    this.ivLogoDemo = ivLogoDemo;
    this.ivLogoDev = ivLogoDev;
    this.ivNext = ivNext;
    this.ivPassport1 = ivPassport1;
    this.ivPassport2 = ivPassport2;
    this.ivWhatIsThis = ivWhatIsThis;
    this.linearBack = linearBack;
    this.linearDateOfBirth = linearDateOfBirth;
    this.linearExpiryDate = linearExpiryDate;
    this.linearGender = linearGender;
    this.linearGuestSignature = linearGuestSignature;
    this.linearIDType = linearIDType;
    this.linearLastName = linearLastName;
    this.linearLastName2 = linearLastName2;
    this.linearName = linearName;
    this.linearNationality = linearNationality;
    this.linearPassportIssueDate = linearPassportIssueDate;
    this.linearPassportNumber = linearPassportNumber;
    this.lname2Text = lname2Text;
    this.lnameText = lnameText;
    this.mainGuestLayout = mainGuestLayout;
    this.mainguest = mainguest;
    this.passportText = passportText;
    this.passportissueText = passportissueText;
    this.relativePassportIssueDate = relativePassportIssueDate;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDateOfIssue = tvDateOfIssue;
    this.tvExpiryDate = tvExpiryDate;
    this.tvGenderFemale = tvGenderFemale;
    this.tvGenderMale = tvGenderMale;
    this.tvNationality = tvNationality;
    this.tvNationalityTxt = tvNationalityTxt;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvTypeOfID = tvTypeOfID;
  }

  @NonNull
  public static ConfirmGuestInformation1Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfirmGuestInformation1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned binding's root is detached and gets no parent
    // layout parameters.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ConfirmGuestInformation1Binding bind(@NonNull View view) {
    // The view should be the root of an already inflated confirm_guest_information1 layout,
    // because the lookup is keyed by that layout id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmGuestInformation1Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.confirm_guest_information1 and returns the binding created
    // for it, typed here through the generic parameter.
    return ViewDataBinding.<ConfirmGuestInformation1Binding>inflateInternal(inflater, R.layout.confirm_guest_information1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConfirmGuestInformation1Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
    // Behaves like the four-argument overload with no parent and no attachment, but takes the
    // component explicitly instead of using the default.
    return ViewDataBinding.<ConfirmGuestInformation1Binding>inflateInternal(inflater, R.layout.confirm_guest_information1, null, false, component);
  }

  @Deprecated
  public static ConfirmGuestInformation1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id yields a ConfirmGuestInformation1Binding, which holds when
    // the view came from this layout.
    return (ConfirmGuestInformation1Binding)bind(component, view, R.layout.confirm_guest_information1);
  }
}
