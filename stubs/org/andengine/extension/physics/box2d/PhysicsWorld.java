// Stand-in for AndEngine (not served by any registry): libGDX World.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.*;
import com.badlogic.gdx.physics.box2d.*;
import com.badlogic.gdx.utils.*;
import java.util.*;

public class PhysicsWorld implements org.andengine.engine.handler.IUpdateHandler {
    World w;
    int vi, pi;
    ArrayList<PhysicsConnector> cs = new ArrayList<>();
    public PhysicsWorld(Vector2 g, boolean s, int v, int p) { w = new World(g, s); vi = v; pi = p; }
    public void onUpdate(float s) { w.step(s, vi, pi); for (int i = 0; i < cs.size(); i++) cs.get(i).onUpdate(s); }
    public void reset() {}
    public Body createBody(BodyDef d) { return w.createBody(d); }
    public Joint createJoint(JointDef d) { return w.createJoint(d); }
    public void destroyBody(Body b) { w.destroyBody(b); }
    public void destroyJoint(Joint j) { w.destroyJoint(j); }
    public Iterator<Body> getBodies() { Array<Body> a = new Array<>(); w.getBodies(a); return a.iterator(); }
    public Iterator<Joint> getJoints() { Array<Joint> a = new Array<>(); w.getJoints(a); return a.iterator(); }
    public void setContactListener(ContactListener l) { w.setContactListener(l); }
    public void setContinuousPhysics(boolean b) { w.setContinuousPhysics(b); }
    public void clearForces() { w.clearForces(); }
    public void registerPhysicsConnector(PhysicsConnector c) { cs.add(c); }
    public void clearPhysicsConnectors() { cs.clear(); }
    public void dispose() { w.dispose(); }
}
