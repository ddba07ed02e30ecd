// Stand-in for AndEngine (not served by any registry): SAX attributes.
package org.andengine.util;

import org.xml.sax.*;

public class SAXUtils {
    public static String getAttributeOrThrow(Attributes a, String n) {
        String v = a.getValue(n);
        if (v == null) throw new IllegalArgumentException("No attribute " + n);
        return v;
    }
    public static float getFloatAttributeOrThrow(Attributes a, String n) { return Float.parseFloat(getAttributeOrThrow(a, n)); }
    public static int getIntAttributeOrThrow(Attributes a, String n) { return Integer.parseInt(getAttributeOrThrow(a, n)); }
}
