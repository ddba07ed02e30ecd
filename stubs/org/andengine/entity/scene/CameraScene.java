// Stand-in for AndEngine (not served by any registry): camera scene.
package org.andengine.entity.scene;

public class CameraScene extends Scene {
}
