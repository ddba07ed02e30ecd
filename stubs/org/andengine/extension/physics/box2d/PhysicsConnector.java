// Stand-in for AndEngine (not served by any registry): entity centred on body.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.*;
import org.andengine.entity.*;

public class PhysicsConnector implements org.andengine.engine.handler.IUpdateHandler {
    Entity s;
    Body b;
    boolean ur;
    public PhysicsConnector(Entity s, Body b) { this(s, b, true, true); }
    /**
     * up is ignored, so position always follows the body, unlike AndEngine.
     */
    public PhysicsConnector(Entity s, Body b, boolean up, boolean ur) { this.s = s; this.b = b; this.ur = ur; }
    public void onUpdate(float t) {
        s.setPosition(b.getPosition().x * 32 - s.getWidth() / 2, b.getPosition().y * 32 - s.getHeight() / 2);
        if (ur) s.setRotation((float) Math.toDegrees(b.getAngle()));
    }
}
