// Stand-in for AndEngine (not served by any registry): modifier.
package org.andengine.util.modifier;

public interface IModifier<T> {
    boolean isFinished();
    float onUpdate(float s, T t);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> m, T t);
        void onModifierFinished(IModifier<T> m, T t);
    }
}
