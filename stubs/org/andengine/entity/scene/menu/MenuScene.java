// Stand-in for AndEngine (not served by any registry): menu scene.
package org.andengine.entity.scene.menu;

import java.util.*;
import org.andengine.engine.camera.*;
import org.andengine.entity.*;
import org.andengine.entity.scene.*;
import org.andengine.entity.scene.menu.item.*;
import org.andengine.input.touch.*;

public class MenuScene extends Scene {
    Camera c;
    ArrayList<IMenuItem> items = new ArrayList<>();
    IOnMenuItemClickListener l;
    public MenuScene(Camera c) { this.c = c; }
    public void addMenuItem(IMenuItem i) { items.add(i); attachChild(i); registerTouchArea(i); }
    public void setOnMenuItemClickListener(IOnMenuItemClickListener l) { this.l = l; }
    public void buildAnimations() {
        float y = c.getHeight();
        for (IMenuItem i : items) y -= ((Entity) i).getHeight();
        y /= 2;
        for (IMenuItem i : items) {
            Entity e = (Entity) i;
            i.setPosition((c.getWidth() - e.getWidth()) / 2, y);
            y += e.getHeight();
        }
    }
    protected boolean onAreaTouchEvent(TouchEvent e, ITouchArea a, float x, float y) {
        if (!(a instanceof IMenuItem)) return super.onAreaTouchEvent(e, a, x, y);
        IMenuItem m = (IMenuItem) a;
        if (e.isActionDown()) m.onSelected();
        if (!e.isActionUp()) return true;
        m.onUnselected();
        return l != null && l.onMenuItemClicked(this, m, x, y);
    }
    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene s, IMenuItem i, float x, float y);
    }
}
