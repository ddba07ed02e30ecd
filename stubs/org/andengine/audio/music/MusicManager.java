// Stand-in for AndEngine (not served by any registry): music manager.
package org.andengine.audio.music;

public class MusicManager {
}
