// Stand-in for AndEngine (not served by any registry): entity.
package org.andengine.entity;

public interface IEntity {
    boolean attachChild(IEntity e);
    void setIgnoreUpdate(boolean b);
}
