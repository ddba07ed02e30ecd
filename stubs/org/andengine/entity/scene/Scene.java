// Stand-in for AndEngine (not served by any registry): scene, touch dispatch.
package org.andengine.entity.scene;

import java.util.*;
import org.andengine.entity.scene.background.*;
import org.andengine.input.touch.*;

public class Scene extends org.andengine.entity.Entity {
    Background bg = new Background(0, 0, 0);
    boolean bgOn = true, bDown, bMove, f2b;
    ArrayList<ITouchArea> ta = new ArrayList<>();
    ITouchArea bound;
    Scene cs;

    public void setBackground(Background b) { bg = b; }
    public void setBackgroundEnabled(boolean b) { bgOn = b; }
    public void registerTouchArea(ITouchArea a) { ta.add(a); }
    public boolean unregisterTouchArea(ITouchArea a) { if (bound == a) bound = null; return ta.remove(a); }
    public void clearTouchAreas() { ta.clear(); bound = null; }
    public List<ITouchArea> getTouchAreas() { return ta; }
    public void setTouchAreaBindingOnActionDownEnabled(boolean b) { bDown = b; }
    public void setTouchAreaBindingOnActionMoveEnabled(boolean b) { bMove = b; }
    public void setOnAreaTouchTraversalFrontToBack() { f2b = true; }
    public void setChildScene(Scene s) { cs = s; }
    public Scene getChildScene() { return cs; }
    // Child scene not modal: this scene keeps updating and takes the touches it leaves.
    protected void onManagedUpdate(float s) {
        if (bgOn && bg != null) bg.onUpdate(s);
        super.onManagedUpdate(s);
        if (cs != null) cs.onUpdate(s);
    }
    /**
     * Touches no area takes just return false here; AndEngine's Scene passes them on to its scene
     * touch listener.
     */
    public boolean onSceneTouchEvent(TouchEvent e) {
        float x = e.getX(), y = e.getY();
        ITouchArea b = bound;
        if (b != null && !e.isActionDown()) {
            if (e.isActionUp() || e.isActionCancel()) bound = null;
            if (touch(e, b)) return true;
        }
        if (cs != null && cs.onSceneTouchEvent(e)) return true;
        ArrayList<ITouchArea> l = new ArrayList<>(ta);
        if (f2b) Collections.reverse(l);
        for (ITouchArea a : l) {
            if (a.contains(x, y) && touch(e, a)) {
                if (bDown && e.isActionDown() || bMove && e.isActionMove()) bound = a;
                return true;
            }
        }
        return false;
    }
    boolean touch(TouchEvent e, ITouchArea a) {
        float[] l = a.convertSceneToLocalCoordinates(e.getX(), e.getY());
        return onAreaTouchEvent(e, a, l[0], l[1]);
    }
    protected boolean onAreaTouchEvent(TouchEvent e, ITouchArea a, float x, float y) { return a.onAreaTouched(e, x, y); }
}
