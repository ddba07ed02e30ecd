// Stand-in for AndEngine (not served by any registry): entity modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.*;
import org.andengine.util.modifier.*;

public interface IEntityModifier extends IModifier<IEntity> {
    interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
    }
}
