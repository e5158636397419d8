// Stands in for com.wang.avi.R, the resource class of the AVLoadingIndicatorView library, which no
// registry here serves. Its resources are not linked into this build; the app's resources hold the
// ones the code names, so these fields carry the app's ids.
package com.wang.avi;

public final class R {

    public static final class string {
        public static final int app_name = com.dormevel.checkinscan.R.string.app_name;
    }
}
