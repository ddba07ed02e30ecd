// Stand-in for AndEngine (not served by any registry): scale modifier.
package org.andengine.entity.modifier;

import java.util.*;
import org.andengine.entity.*;
import org.andengine.util.modifier.ease.*;

/**
 * Accepts only an EaseBackIn here, unlike AndEngine's ScaleModifier, which takes any
 * IEaseFunction.
 */
public class ScaleModifier implements IEntityModifier {
    float d, f, t, el;
    boolean st, fin;
    EaseBackIn e;
    ArrayList<IModifierListener<IEntity>> ls = new ArrayList<>();
    public ScaleModifier(float d, float f, float t, EaseBackIn e) { this.d = d; this.f = f; this.t = t; this.e = e; }
    public void reset() { el = 0; st = fin = false; }
    public boolean isFinished() { return fin; }
    public void addModifierListener(IModifierListener<IEntity> l) { ls.add(l); }
    public float onUpdate(float s, IEntity it) {
        if (fin) return 0;
        if (!st) for (IModifierListener<IEntity> l : ls) l.onModifierStarted(this, it);
        st = true;
        float u = Math.min(s, d - el);
        el += u;
        ((Entity) it).setScale(f + (t - f) * e.getPercentage(el, d));
        if (el < d) return u;
        fin = true;
        for (IModifierListener<IEntity> l : ls) l.onModifierFinished(this, it);
        return u;
    }
}
