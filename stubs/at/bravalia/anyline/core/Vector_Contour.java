// Stands in for at.bravalia.anyline.core.Vector_Contour of the scanning SDK's native-core wrapper (not in
// the vendored copy): the contours the core reports as scan info.
package at.bravalia.anyline.core;

import java.util.ArrayList;

public class Vector_Contour extends ArrayList<Contour> {
}
