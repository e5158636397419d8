package com.support.checkinscan.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Shared formats, patterns and lists. The date formats are shared instances and not thread-safe,
 * so use them from the main thread only.
 */
public interface AppConstants {

    /** Day-precision dates as the app stores them, e.g. "31/12/2024". */
    SimpleDateFormat DD_MM_YYYY = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    /** Server timestamps such as created_at and sent_to_police_at, e.g. "2024-12-31 18:05:00". */
    SimpleDateFormat YYYY_MM_DD_HH_MM_SS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /** Matched against the number with every non-digit removed (Utilities.checkMobile). */
    Pattern MOBILE_NUMBER_PATTERN = Pattern.compile("[0-9]{6,15}");

    Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    /**
     * Language names offered by the sign-up picker. Each is a key of SignUpActivity.languageCodes,
     * and the position is the index stored with AppSession.setLanguageIndex.
     */
    String[] languages = {"English", "Espa\u00f1ol", "Catal\u00e0", "Italiano", "Portugu\u00eas"};
}
