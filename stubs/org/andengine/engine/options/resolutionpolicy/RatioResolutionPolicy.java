// Stand-in for AndEngine (not served by any registry): resolution policy.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float w, float h) {}
}
