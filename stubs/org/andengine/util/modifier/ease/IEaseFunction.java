// Stand-in for AndEngine (not served by any registry): ease function.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float elapsed, float duration);
}
