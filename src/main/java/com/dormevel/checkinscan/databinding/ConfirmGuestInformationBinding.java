/*
 * Declares the typed view holder for the guest-confirmation layout: one final field per view with
 * an id, set once by a protected constructor that a subclass calls after locating the views.
 * Callers get an instance through the static bind and inflate methods. Each of these passes the
 * layout resource and a binding component to the data binding library, which builds the concrete
 * subclass. The overloads without a component fill in the library's default component and forward
 * to the overloads marked deprecated, so every path ends in either ViewDataBinding.bind or
 * inflateInternal.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.support.checkinscan.utils.TextViewSemiBold;

/**
 * Abstract, so instances come only from the static factories below, which return a library-built
 * subclass; the public fields let a caller reach each view without findViewById.
 */
public abstract class ConfirmGuestInformationBinding extends ViewDataBinding {
    /**
     * The NonNull marks on these fields rest on the subclass passing a located view for every
     * constructor argument; nothing in this class checks for null.
     */
    @NonNull
    public final AppBarLayout appbar;
    /**
     * Both navigation buttons are carbon.widget.Button, per the import above, not
     * android.widget.Button, so their API is the carbon library's.
     */
    @NonNull
    public final Button buttonBack;
    @NonNull
    public final Button buttonNext;
    @NonNull
    public final TextInputEditText etLastName;
    @NonNull
    public final TextInputEditText etLastName2;
    @NonNull
    public final TextInputEditText etName;
    @NonNull
    public final TextInputEditText etPassportNumber;
    @NonNull
    public final ImageView ivDeleteSign;
    /**
     * Typed as LottieAnimationView rather than ImageView, so it can play an animation and not only
     * show a drawable.
     */
    @NonNull
    public final LottieAnimationView ivExpandSign;
    /**
     * The two gender fields are separate CheckBox views with independent checked state; this class
     * does nothing to keep them mutually exclusive.
     */
    @NonNull
    public final CheckBox ivGenderFemale;
    @NonNull
    public final CheckBox ivGenderMale;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivLogoDemo;
    @NonNull
    public final ImageView ivLogoDev;
    @NonNull
    public final ImageView ivWhatIsThis;
    @NonNull
    public final TextInputLayout layoutAddress;
    @NonNull
    public final TextInputLayout layoutDateOfBirth;
    @NonNull
    public final TextInputLayout layoutEmail;
    @NonNull
    public final TextInputLayout layoutIDType;
    @NonNull
    public final TextInputLayout layoutLastName;
    @NonNull
    public final TextInputLayout layoutLastName2;
    @NonNull
    public final TextInputLayout layoutName;
    @NonNull
    public final TextInputLayout layoutNationality;
    @NonNull
    public final TextInputLayout layoutNationalityIssuing;
    @NonNull
    public final TextInputLayout layoutNationalityResidence;
    @NonNull
    public final TextInputLayout layoutPassportIssueDate;
    @NonNull
    public final TextInputLayout layoutPassportNumber;
    @NonNull
    public final TextInputLayout layoutProvince;
    @NonNull
    public final RelativeLayout layoutSignature;
    @NonNull
    public final TextInputLayout layoutTelephone;
    @NonNull
    public final LinearLayout linearAddress;
    @NonNull
    public final RelativeLayout linearBack;
    @NonNull
    public final RelativeLayout linearCanvas;
    @NonNull
    public final RelativeLayout linearContainer;
    @NonNull
    public final RelativeLayout linearContainerTop;
    @NonNull
    public final LinearLayout linearDateOfBirth;
    @NonNull
    public final LinearLayout linearEmail;
    @NonNull
    public final LinearLayout linearGender;
    @NonNull
    public final LinearLayout linearIDType;
    @NonNull
    public final LinearLayout linearLastName;
    @NonNull
    public final LinearLayout linearLastName2;
    @NonNull
    public final LinearLayout linearName;
    @NonNull
    public final LinearLayout linearNationality;
    @NonNull
    public final LinearLayout linearNationalityIssuing;
    @NonNull
    public final LinearLayout linearNationalityResidence;
    /**
     * Fully qualified because it is carbon's LinearLayout, whose simple name would clash with the
     * imported android.widget.LinearLayout.
     */
    @NonNull
    public final carbon.widget.LinearLayout linearNext;
    @NonNull
    public final RelativeLayout linearPassportIssueDate;
    @NonNull
    public final LinearLayout linearPassportNumber;
    @NonNull
    public final LinearLayout linearProvince;
    @NonNull
    public final LinearLayout linearTelephone;
    @NonNull
    public final LinearLayout linearTermsAndConditions;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final TextViewSemiBold subTitleAppbar;
    @NonNull
    public final TextViewSemiBold titleAppbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputEditText tvAddress;
    @NonNull
    public final TextInputEditText tvDateOfBirth;
    @NonNull
    public final TextInputEditText tvDateOfIssue;
    @NonNull
    public final TextInputEditText tvEmail;
    @NonNull
    public final TextInputEditText tvNationality;
    @NonNull
    public final TextInputEditText tvNationalityIssuing;
    @NonNull
    public final TextInputEditText tvNationalityResidence;
    @NonNull
    public final TextInputEditText tvProvince;
    @NonNull
    public final TextInputEditText tvTelephone;
    @NonNull
    public final TextView tvTermsAndConditions;
    @NonNull
    public final TextInputEditText tvTypeOfID;

    /**
     * Protected, so only a subclass builds a binding; it receives the views already located and
     * stores each in its matching final field. The parameter order is the contract with the
     * subclass: swapping two arguments of the same type, such as two TextInputLayouts, still
     * compiles but wires the wrong view to a field.
     */
    protected ConfirmGuestInformationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appbar, Button buttonBack, Button buttonNext,
        TextInputEditText etLastName, TextInputEditText etLastName2, TextInputEditText etName,
        TextInputEditText etPassportNumber, ImageView ivDeleteSign,
        LottieAnimationView ivExpandSign, CheckBox ivGenderFemale, CheckBox ivGenderMale,
        ImageView ivLogo, ImageView ivLogoDemo, ImageView ivLogoDev, ImageView ivWhatIsThis,
        TextInputLayout layoutAddress, TextInputLayout layoutDateOfBirth,
        TextInputLayout layoutEmail, TextInputLayout layoutIDType, TextInputLayout layoutLastName,
        TextInputLayout layoutLastName2, TextInputLayout layoutName,
        TextInputLayout layoutNationality, TextInputLayout layoutNationalityIssuing,
        TextInputLayout layoutNationalityResidence, TextInputLayout layoutPassportIssueDate,
        TextInputLayout layoutPassportNumber, TextInputLayout layoutProvince,
        RelativeLayout layoutSignature, TextInputLayout layoutTelephone, LinearLayout linearAddress,
        RelativeLayout linearBack, RelativeLayout linearCanvas, RelativeLayout linearContainer,
        RelativeLayout linearContainerTop, LinearLayout linearDateOfBirth,
        LinearLayout linearEmail, LinearLayout linearGender, LinearLayout linearIDType,
        LinearLayout linearLastName, LinearLayout linearLastName2, LinearLayout linearName,
        LinearLayout linearNationality, LinearLayout linearNationalityIssuing,
        LinearLayout linearNationalityResidence, carbon.widget.LinearLayout linearNext,
        RelativeLayout linearPassportIssueDate, LinearLayout linearPassportNumber,
        LinearLayout linearProvince, LinearLayout linearTelephone,
        LinearLayout linearTermsAndConditions, NestedScrollView nestedScroll,
        TextViewSemiBold subTitleAppbar, TextViewSemiBold titleAppbar, Toolbar toolbar,
        TextInputEditText tvAddress, TextInputEditText tvDateOfBirth,
        TextInputEditText tvDateOfIssue, TextInputEditText tvEmail, TextInputEditText tvNationality,
        TextInputEditText tvNationalityIssuing, TextInputEditText tvNationalityResidence,
        TextInputEditText tvProvince, TextInputEditText tvTelephone, TextView tvTermsAndConditions,
        TextInputEditText tvTypeOfID) {
        // Hands the component, root and local field count to ViewDataBinding first, as Java
        // requires before the field assignments; the count sizes the library's table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.buttonBack = buttonBack;
        this.buttonNext = buttonNext;
        this.etLastName = etLastName;
        this.etLastName2 = etLastName2;
        this.etName = etName;
        this.etPassportNumber = etPassportNumber;
        this.ivDeleteSign = ivDeleteSign;
        this.ivExpandSign = ivExpandSign;
        this.ivGenderFemale = ivGenderFemale;
        this.ivGenderMale = ivGenderMale;
        this.ivLogo = ivLogo;
        this.ivLogoDemo = ivLogoDemo;
        this.ivLogoDev = ivLogoDev;
        this.ivWhatIsThis = ivWhatIsThis;
        this.layoutAddress = layoutAddress;
        this.layoutDateOfBirth = layoutDateOfBirth;
        this.layoutEmail = layoutEmail;
        this.layoutIDType = layoutIDType;
        this.layoutLastName = layoutLastName;
        this.layoutLastName2 = layoutLastName2;
        this.layoutName = layoutName;
        this.layoutNationality = layoutNationality;
        this.layoutNationalityIssuing = layoutNationalityIssuing;
        this.layoutNationalityResidence = layoutNationalityResidence;
        this.layoutPassportIssueDate = layoutPassportIssueDate;
        this.layoutPassportNumber = layoutPassportNumber;
        this.layoutProvince = layoutProvince;
        this.layoutSignature = layoutSignature;
        this.layoutTelephone = layoutTelephone;
        this.linearAddress = linearAddress;
        this.linearBack = linearBack;
        this.linearCanvas = linearCanvas;
        this.linearContainer = linearContainer;
        this.linearContainerTop = linearContainerTop;
        this.linearDateOfBirth = linearDateOfBirth;
        this.linearEmail = linearEmail;
        this.linearGender = linearGender;
        this.linearIDType = linearIDType;
        this.linearLastName = linearLastName;
        this.linearLastName2 = linearLastName2;
        this.linearName = linearName;
        this.linearNationality = linearNationality;
        this.linearNationalityIssuing = linearNationalityIssuing;
        this.linearNationalityResidence = linearNationalityResidence;
        this.linearNext = linearNext;
        this.linearPassportIssueDate = linearPassportIssueDate;
        this.linearPassportNumber = linearPassportNumber;
        this.linearProvince = linearProvince;
        this.linearTelephone = linearTelephone;
        this.linearTermsAndConditions = linearTermsAndConditions;
        this.nestedScroll = nestedScroll;
        this.subTitleAppbar = subTitleAppbar;
        this.titleAppbar = titleAppbar;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvDateOfBirth = tvDateOfBirth;
        this.tvDateOfIssue = tvDateOfIssue;
        this.tvEmail = tvEmail;
        this.tvNationality = tvNationality;
        this.tvNationalityIssuing = tvNationalityIssuing;
        this.tvNationalityResidence = tvNationalityResidence;
        this.tvProvince = tvProvince;
        this.tvTelephone = tvTelephone;
        this.tvTermsAndConditions = tvTermsAndConditions;
        this.tvTypeOfID = tvTypeOfID;
    }

    /**
     * Binds to a view already inflated from this layout, using the default component registered
     * with DataBindingUtil, which is null when none was set.
     */
    public static ConfirmGuestInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmGuestInformationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding.bind looks up or creates the binding for the view under this layout id;
        // the cast holds because that layout id yields this class's subclass.
        return (ConfirmGuestInformationBinding)bind(component, view, R.layout.confirm_guest_information);
    }

    @NonNull
    public static ConfirmGuestInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached tree with the default component; the effect is the same as the
        // four-argument overload with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmGuestInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root supplies layout params, and when attachToRoot
        // is true the new tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmGuestInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout through the given inflater and builds the binding
        // from the result, so the returned object already holds every field.
        return (ConfirmGuestInformationBinding)inflateInternal(inflater, R.layout.confirm_guest_information, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ConfirmGuestInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the inflater ignores layout_ attributes on the
        // root element and returns the tree unattached; the caller must add it to a parent.
        return (ConfirmGuestInformationBinding)inflateInternal(inflater, R.layout.confirm_guest_information, null, false, component);
    }
}
