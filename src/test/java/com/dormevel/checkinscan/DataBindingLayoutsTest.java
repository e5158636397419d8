/*
 * Checks the app's generated data-binding classes against its layouts. assertInflatesTo inflates
 * one layout, checks the exact binding class, checks that the root view maps back to the same
 * binding, runs pending bindings and checks that each public View field was found. One test runs
 * it over every row of LAYOUTS in the default configuration. Another runs it for the signature
 * layout under a landscape configuration. A third drives DataBinderMapperImpl directly with wrong,
 * missing and unknown tags and layout ids.
 */
package com.dormevel.checkinscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.databinding.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout the app's DataBinderMapperImpl knows inflates through DataBindingUtil to the binding
 * class the mapper picks for its root tag; tags the mapper does not know are refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

    /**
     * Rows of layout id and the exact generated class expected for it. activity_signature_2 is
     * listed for the default configuration; its landscape class is checked separately.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.account_setup, AccountSetupBindingImpl.class},
            {R.layout.activity_signature_2, ActivitySignature2BindingImpl.class},
            {R.layout.activity_signature_2_land, ActivitySignature2LandBindingImpl.class},
            {R.layout.check_in_activity, CheckInActivityBindingImpl.class},
            {R.layout.check_in_guests, CheckInGuestsBindingImpl.class},
            {R.layout.check_in_success, CheckInSuccessBindingImpl.class},
            {R.layout.client_list, ClientListBindingImpl.class},
            {R.layout.client_list1, ClientList1BindingImpl.class},
            {R.layout.client_list_orig, ClientListOrigBindingImpl.class},
            {R.layout.confirm_guest_information, ConfirmGuestInformationBindingImpl.class},
            {R.layout.confirm_guest_information1, ConfirmGuestInformation1BindingImpl.class},
            {R.layout.confirm_guest_information77, ConfirmGuestInformation77BindingImpl.class},
            {R.layout.continue_sign_up, ContinueSignUpBindingImpl.class},
            {R.layout.finalize_check_in, FinalizeCheckInBindingImpl.class},
            {R.layout.forgot_password, ForgotPasswordBindingImpl.class},
            {R.layout.home, HomeBindingImpl.class},
            {R.layout.home_user_logged_activity, HomeUserLoggedActivityBindingImpl.class},
            {R.layout.introduction, IntroductionBindingImpl.class},
            {R.layout.preview_issue_date, PreviewIssueDateBindingImpl.class},
            {R.layout.qr_scan_success, QrScanSuccessBindingImpl.class},
            {R.layout.reserve_view, ReserveViewBindingImpl.class},
            {R.layout.reset_password, ResetPasswordBindingImpl.class},
            {R.layout.scan_qr, ScanQrBindingImpl.class},
            {R.layout.settings, SettingsBindingImpl.class},
            {R.layout.sign_in, SignInBindingImpl.class},
            {R.layout.sign_up, SignUpBindingImpl.class},
            {R.layout.sign_up_success, SignUpSuccessBindingImpl.class},
            {R.layout.terms_and_conditions, TermsAndConditionsBindingImpl.class},
            {R.layout.transparent_activity, TransparentActivityBindingImpl.class},
            {R.layout.tutorial_lite, TutorialLiteBindingImpl.class},
            {R.layout.tutorial_post_splash, TutorialPostSplashBindingImpl.class},
            {R.layout.web_view_parte_viajero, WebViewParteViajeroBindingImpl.class},
    };

    /**
     * Views that are in only one of the two activity_signature_2 variants, so their binding field
     * may be null.
     */
    private static final List<String> SIGNATURE_VARIANT_VIEWS =
            Arrays.asList("ivRetake", "linearContainer", "linearExtern", "tvSignHere");

    /**
     * A fresh wrapper on each call, themed so Material widgets can inflate.
     */
    private static Context context() {
        // Material text fields need a Material theme; the app theme is not what is under test.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    }

    /**
     * The name is used only in failure messages, so a failing row says which layout it was.
     */
    private static void assertInflatesTo(int layoutId, Class<?> expected) {
        String name = context().getResources().getResourceEntryName(layoutId);
        // Inflated with no parent and not attached, so the binding's root is the layout's own
        // root.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context()), layoutId, null, false);
        assertTrue(name + " gave no binding", binding != null);
        // Exact class equality: a subclass of the expected class fails.
        assertEquals(name, expected, binding.getClass());
        // The root must map back to this same binding object, not to a new one.
        assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
        // Runs the layout's binding expressions with no variables set. An expression that throws
        // on unset data fails here.
        binding.executePendingBindings();
        // A view the layout lacks would leave its field null. Only the views that one
        // activity_signature_2 variant has and the other lacks may be null.
        for (Field field : binding.getClass().getFields()) {
            // This applies to any binding that is an ActivitySignature2Binding.
            boolean variantOnly = binding instanceof ActivitySignature2Binding
                    && SIGNATURE_VARIANT_VIEWS.contains(field.getName());
            if (View.class.isAssignableFrom(field.getType()) && !variantOnly) {
                try {
                    assertTrue(name + "." + field.getName() + " not found", field.get(binding) != null);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        for (Object[] row : LAYOUTS) {
            // Each row is an Integer layout id and the expected Class.
            assertInflatesTo((Integer) row[0], (Class<?>) row[1]);
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSignatureLayoutGetsItsOwnBinding() {
        assertInflatesTo(R.layout.activity_signature_2, ActivitySignature2BindingLandImpl.class);
        // The base class's static inflate must pick the same landscape class as DataBindingUtil.
        assertTrue(ActivitySignature2Binding.inflate(LayoutInflater.from(context()))
                instanceof ActivitySignature2BindingLandImpl);
    }

    @Test
    public void unknownTagsAndLayoutsAreRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(context());

        // A version suffix the mapper does not know for home: it must be refused with the tag in
        // the message, not bound.
        view.setTag("layout/home_1");
        try {
            mapper.getDataBinder(null, view, R.layout.home);
            fail("wrong tag accepted");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("layout/home_1"));
        }
        // No tag at all fails with its own message.
        view.setTag(null);
        try {
            mapper.getDataBinder(null, view, R.layout.home);
            fail("missing tag accepted");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // A layout that is not a binding layout gets no binding, through the mapper and DataBindingUtil.
        view.setTag("layout/home_0");
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1));
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(context()), android.R.layout.simple_list_item_1, null, false));
        // An unknown tag maps to 0. A landscape tag maps to the base layout's id.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals(R.layout.activity_signature_2, mapper.getLayoutId("layout-land/activity_signature_2_0"));
    }
}
