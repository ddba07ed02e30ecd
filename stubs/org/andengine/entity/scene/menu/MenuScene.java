// Stand-in for AndEngine (not served by any registry): menu scene.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.*;
import org.andengine.entity.scene.*;
import org.andengine.entity.scene.menu.item.*;
import org.andengine.input.touch.*;

public class MenuScene extends Scene {
    IOnMenuItemClickListener l;
    public MenuScene(Camera c) {}
    public void addMenuItem(IMenuItem i) { attachChild(i); registerTouchArea(i); }
    public void setOnMenuItemClickListener(IOnMenuItemClickListener l) { this.l = l; }
    /**
     * Empty here, so items keep their own positions; AndEngine's lays them out.
     */
    public void buildAnimations() {}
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
