// Stand-in for AndEngine (not served by any registry): sound manager.
package org.andengine.audio.sound;

public class SoundManager {
}
