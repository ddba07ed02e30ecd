// Stand-in for AndEngine (not served by any registry): SAX attributes.
package org.andengine.util;

import org.xml.sax.*;

public class SAXUtils {
    public static String getAttribute(Attributes a, String n, String d) { String v = a.getValue(n); return v == null ? d : v; }
    public static String getAttributeOrThrow(Attributes a, String n) {
        String v = a.getValue(n);
        if (v == null) throw new IllegalArgumentException("No attribute " + n);
        return v;
    }
    public static float getFloatAttributeOrThrow(Attributes a, String n) { return Float.parseFloat(getAttributeOrThrow(a, n)); }
    public static int getIntAttributeOrThrow(Attributes a, String n) { return Integer.parseInt(getAttributeOrThrow(a, n)); }
    public static float getFloatAttribute(Attributes a, String n, float d) { String v = a.getValue(n); return v == null ? d : Float.parseFloat(v); }
    public static int getIntAttribute(Attributes a, String n, int d) { String v = a.getValue(n); return v == null ? d : Integer.parseInt(v); }
}
