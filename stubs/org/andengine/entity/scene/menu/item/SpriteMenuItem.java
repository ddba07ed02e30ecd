// Stand-in for AndEngine (not served by any registry): sprite menu item.
package org.andengine.entity.scene.menu.item;

public class SpriteMenuItem extends org.andengine.entity.sprite.Sprite implements IMenuItem {
    int id;
    public SpriteMenuItem(int id, org.andengine.opengl.texture.region.ITextureRegion t, org.andengine.opengl.vbo.VertexBufferObjectManager v) { super(0, 0, t, v); this.id = id; }
    public int getID() { return id; }
    public void onSelected() {}
    public void onUnselected() {}
}
