// Stands in for carbon.R, the resource class of the Carbon UI library (tk.zielony:carbon), which no
// registry here serves. Carbon's colours are not linked into this build; the app's resources hold
// the ones the code names, so these fields carry the app's ids.
package carbon;

public final class R {

    public static final class color {
        public static final int carbon_orange_700 = com.dormevel.checkinscan.R.color.carbon_orange_700;
    }
}
