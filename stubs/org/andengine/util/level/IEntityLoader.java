// Stand-in for AndEngine (not served by any registry): element loader.
package org.andengine.util.level;

public interface IEntityLoader {
    org.andengine.entity.IEntity onLoadEntity(String entityName, org.xml.sax.Attributes attributes);
}
