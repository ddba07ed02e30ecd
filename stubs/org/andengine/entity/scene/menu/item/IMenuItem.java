// Stand-in for AndEngine (not served by any registry): menu item.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem extends org.andengine.entity.IEntity, org.andengine.entity.scene.ITouchArea {
    int getID();
    void onSelected();
    void onUnselected();
    void setPosition(float x, float y);
    void registerEntityModifier(org.andengine.entity.modifier.IEntityModifier m);
}
