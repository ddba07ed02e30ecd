// Stand-in for AndEngine (not served by any registry): SAX level loader.
package org.andengine.util.level;

import java.io.*;
import java.util.*;
import org.andengine.entity.*;
import org.xml.sax.*;
import org.xml.sax.helpers.*;

public class LevelLoader {
    HashMap<String, IEntityLoader> m = new HashMap<>();
    public void registerEntityLoader(String n, IEntityLoader l) { m.put(n, l); }
    // An entity goes under the nearest enclosing non-null entity.
    public void loadLevelFromAsset(android.content.res.AssetManager am, String p) throws IOException {
        ArrayList<IEntity> st = new ArrayList<>();
        try (InputStream in = am.open(p)) {
            javax.xml.parsers.SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                public void startElement(String u, String l, String q, Attributes a) {
                    IEntityLoader el = m.get(q);
                    if (el == null) throw new IllegalArgumentException("No loader for " + q);
                    IEntity e = el.onLoadEntity(q, a);
                    for (int i = st.size() - 1; e != null && i >= 0; i--) if (st.get(i) != null) { st.get(i).attachChild(e); break; }
                    st.add(e);
                }
                public void endElement(String u, String l, String q) { st.remove(st.size() - 1); }
            });
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
            throw new IOException(e);
        }
        onAfterLoadLevel();
    }
    protected void onAfterLoadLevel() {}
}
