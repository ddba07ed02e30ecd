package com.caldelor.tractorcargotransport.Small_Objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.Filters;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

// Cargo items; the type name is the level file's and the art's (gfx/items/<type>.png).
public class PrzedmiotFactoryObject {

    public static class Przedmiot extends Sprite {
        private boolean canCollide = true;

        Przedmiot(float x, float y, String type) {
            super(x, y, ResourcesManager.getInstance().getGameRegion("items/" + type), ResourcesManager.getInstance().vbom);
        }

        public boolean canCollide() { return canCollide; }

        public void setCanCollide(boolean canCollide) { this.canCollide = canCollide; }
    }

    private static Przedmiot c(String type, float x, float y, float r, boolean circle, PhysicsWorld w) {
        Przedmiot p = new Przedmiot(x, y, type);
        p.setRotation(r);
        FixtureDef fd = PhysicsFactory.createFixtureDef(1, 0.1f, 0.9f, false, Filters.CATEGORY_ITEM, Filters.MASK_ITEM, (short) 0);
        Body b = TrailerBaseObject.body(w, p, BodyType.DynamicBody, circle, fd);
        b.setUserData(p);
        return p;
    }

    public static Przedmiot createSnop(float x, float y, PhysicsWorld w) { return c("snop", x, y, 0, false, w); }
    public static Przedmiot createKrag(float x, float y, PhysicsWorld w) { return c("krag", x, y, 0, true, w); }
    public static Przedmiot createBeczka(float x, float y, float r, int v, PhysicsWorld w) { return c(v == 1 ? "beczkaGreen" : "beczkaGray", x, y, r, false, w); }
    public static Przedmiot createSkrzynia(float x, float y, float r, PhysicsWorld w) { return c("box", x, y, r, false, w); }
    public static Przedmiot createSkrzyniaCiemna(float x, float y, float r, PhysicsWorld w) { return c("boxDark", x, y, r, false, w); }
    public static Przedmiot createSnopRectangle(float x, float y, float r, PhysicsWorld w) { return c("snopRect", x, y, r, false, w); }
    public static Przedmiot createKamien(float x, float y, float r, PhysicsWorld w) { return c("kamien", x, y, r, true, w); }
    public static Przedmiot createKamienBig(float x, float y, float r, PhysicsWorld w) { return c("kamienBig", x, y, r, true, w); }
    public static Przedmiot createKamienSmall(float x, float y, float r, PhysicsWorld w) { return c("kamienSmall", x, y, r, true, w); }
    public static Przedmiot createBanka(float x, float y, float r, PhysicsWorld w) { return c("banka", x, y, r, false, w); }
    public static Przedmiot createDrzewo(float x, float y, float r, int v, PhysicsWorld w) { return c(v == 1 ? "drzewoC" : "drzewoJ", x, y, r, false, w); }
    public static Przedmiot createPustak(float x, float y, float r, PhysicsWorld w) { return c("pustak", x, y, r, false, w); }
    public static Przedmiot createCzacha(float x, float y, float r, PhysicsWorld w) { return c("czacha", x, y, r, false, w); }
    public static Przedmiot createArbuz(float x, float y, PhysicsWorld w) { return c("arbuz", x, y, 0, true, w); }
    public static Przedmiot createBeczkaDrewno(float x, float y, float r, PhysicsWorld w) { return c("beczkaDrew", x, y, r, false, w); }
    public static Przedmiot createBag(float x, float y, float r, PhysicsWorld w) { return c("bag", x, y, r, false, w); }
    public static Przedmiot createIce(float x, float y, float r, PhysicsWorld w) { return c("ice", x, y, r, false, w); }
    public static Przedmiot createIceSmall(float x, float y, float r, PhysicsWorld w) { return c("iceSmall", x, y, r, false, w); }
    public static Przedmiot createButlaGaz(float x, float y, float r, PhysicsWorld w) { return c("butlagaz", x, y, r, false, w); }
    public static Przedmiot createFotel(float x, float y, float r, PhysicsWorld w) { return c("fotel", x, y, r, false, w); }
    public static Przedmiot createKanapa(float x, float y, float r, PhysicsWorld w) { return c("kanapa", x, y, r, false, w); }
    public static Przedmiot createKrzesloCiemne(float x, float y, float r, PhysicsWorld w) { return c("krzesloCiemne", x, y, r, false, w); }
    public static Przedmiot createKrzesloJasne(float x, float y, float r, PhysicsWorld w) { return c("krzesloJasne", x, y, r, false, w); }
    public static Przedmiot createLodowka(float x, float y, float r, PhysicsWorld w) { return c("lodowka", x, y, r, false, w); }
    public static Przedmiot createPralka(float x, float y, float r, PhysicsWorld w) { return c("pralka", x, y, r, false, w); }
    public static Przedmiot createSlupek(float x, float y, float r, PhysicsWorld w) { return c("slupek", x, y, r, false, w); }
    public static Przedmiot createSzafa(float x, float y, float r, PhysicsWorld w) { return c("szafa", x, y, r, false, w); }
}
