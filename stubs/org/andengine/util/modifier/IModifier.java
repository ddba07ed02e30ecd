// Stand-in for AndEngine (not served by any registry): modifier with listeners.
package org.andengine.util.modifier;

public interface IModifier<T> {
    void reset();
    boolean isFinished();
    float onUpdate(float s, T t);
    void addModifierListener(IModifierListener<T> l);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> m, T t);
        void onModifierFinished(IModifier<T> m, T t);
    }
}
