// Stand-in for AndEngine (not served by any registry): scaling menu item.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.*;
import org.andengine.entity.scene.menu.item.*;
import org.andengine.input.touch.*;

public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
    IMenuItem i;
    float s, u;
    public ScaleMenuItemDecorator(IMenuItem i, float s, float u) {
        this.i = i; this.s = s; this.u = u;
        setSize(((Entity) i).getWidth(), ((Entity) i).getHeight());
        // Here the item becomes a child; AndEngine forwards calls to it instead.
        attachChild(i);
        setScale(u);
    }
    public int getID() { return i.getID(); }
    public void onSelected() { setScale(s); i.onSelected(); }
    public void onUnselected() { setScale(u); i.onUnselected(); }
    public boolean onAreaTouched(TouchEvent e, float x, float y) { return i.onAreaTouched(e, x, y); }
}
