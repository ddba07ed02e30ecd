// Stand-in for AndEngine (not served by any registry): scene graph node.
package org.andengine.entity;

import java.util.*;
import org.andengine.engine.camera.*;
import org.andengine.engine.handler.*;
import org.andengine.entity.modifier.*;
import org.andengine.opengl.util.*;
import org.andengine.util.color.*;

public class Entity implements IEntity {
    float x, y, w, h, r, sx = 1, sy = 1;
    boolean vis = true, ign, disp;
    int z, tag = Integer.MIN_VALUE;
    Entity p;
    ArrayList<Entity> ch = new ArrayList<>();
    ArrayList<IUpdateHandler> uh = new ArrayList<>();
    ArrayList<IEntityModifier> em = new ArrayList<>();

    public Entity() {}
    public Entity(float x, float y) { this.x = x; this.y = y; }
    public float getX() { return x; }
    public float getY() { return y; }
    public void setX(float v) { x = v; }
    public void setPosition(float a, float b) { x = a; y = b; }
    public float getWidth() { return w; }
    public float getHeight() { return h; }
    public void setSize(float a, float b) { w = a; h = b; }
    public float getRotation() { return r; }
    public void setRotation(float d) { r = d; }
    public float getScaleX() { return sx; }
    public float getScaleY() { return sy; }
    public void setScale(float s) { sx = sy = s; }
    public boolean isVisible() { return vis; }
    public void setVisible(boolean v) { vis = v; }
    public void setIgnoreUpdate(boolean v) { ign = v; }
    public void setZIndex(int v) { z = v; }
    public void setTag(int v) { tag = v; }
    public Entity getParent() { return p; }
    /**
     * An entity that already has a parent is moved here silently, unlike AndEngine, which throws
     * IllegalStateException.
     */
    public boolean attachChild(IEntity c) { Entity e = (Entity) c; e.detachSelf(); e.p = this; return ch.add(e); }
    public boolean detachSelf() {
        if (p == null || !p.ch.remove(this)) return false;
        p = null;
        return true;
    }
    public int getChildCount() { return ch.size(); }
    public IEntity getChildByIndex(int i) { return ch.get(i); }
    public IEntity getChildByTag(int t) { for (Entity e : ch) if (e.tag == t) return e; return null; }
    public void sortChildren() { ch.sort((a, b) -> a.z - b.z); }
    public void registerUpdateHandler(IUpdateHandler u) { uh.add(u); }
    public void clearUpdateHandlers() { uh.clear(); }
    public void registerEntityModifier(IEntityModifier m) { em.add(m); }
    public void clearEntityModifiers() { em.clear(); }
    /**
     * Colours are not stored here, so tinting has no effect, unlike AndEngine, where the colour is
     * kept and used when drawing.
     */
    public void setColor(Color c) {}
    public void setColor(float r, float g, float b) {}
    public void setCullingEnabled(boolean c) {}
    public void dispose() { disp = true; }
    public boolean isDisposed() { return disp; }
    public float[] getSceneCenterCoordinates() { return convertLocalToSceneCoordinates(w / 2, h / 2); }
    // Scale and rotate about the centre, move, then the parents' transforms.
    public float[] convertLocalToSceneCoordinates(float a, float b) {
        double q = Math.toRadians(r);
        float c = (float) Math.cos(q), s = (float) Math.sin(q), dx = (a - w / 2) * sx, dy = (b - h / 2) * sy;
        a = x + w / 2 + dx * c - dy * s;
        b = y + h / 2 + dx * s + dy * c;
        return p == null ? new float[]{a, b} : p.convertLocalToSceneCoordinates(a, b);
    }
    public float[] convertSceneToLocalCoordinates(float a, float b) {
        float[] l = p == null ? new float[]{a, b} : p.convertSceneToLocalCoordinates(a, b);
        double q = Math.toRadians(r);
        float c = (float) Math.cos(q), s = (float) Math.sin(q), dx = l[0] - x - w / 2, dy = l[1] - y - h / 2;
        return new float[]{w / 2 + (dx * c + dy * s) / sx, h / 2 + (dy * c - dx * s) / sy};
    }
    public boolean contains(float a, float b) {
        float[] l = convertSceneToLocalCoordinates(a, b);
        return l[0] >= 0 && l[0] <= w && l[1] >= 0 && l[1] <= h;
    }
    public final void onUpdate(float s) { if (!ign) onManagedUpdate(s); }
    // Index loops: handlers may unregister, children may be attached meanwhile.
    protected void onManagedUpdate(float s) {
        for (int i = em.size() - 1; i >= 0; i--) {
            if (i >= em.size()) continue;
            IEntityModifier m = em.get(i);
            m.onUpdate(s, this);
            if (m.isFinished()) em.remove(m);
        }
        for (int i = uh.size() - 1; i >= 0; i--) if (i < uh.size()) uh.get(i).onUpdate(s);
        for (int i = 0; i < ch.size(); i++) ch.get(i).onUpdate(s);
    }
    protected void preDraw(GLState g, Camera c) {}
}
