/*
 * Static factories for cargo items. Each createX passes createPrzedmiot an art type string and
 * chooses a circle or box shape. createPrzedmiot builds a Przedmiot sprite from "items/" + type,
 * gives it a dynamic body filtered to the item category, and makes the sprite the body's user data
 * so contact code can get back to it. The returned sprite is not attached to any scene here.
 */
package com.caldelor.tractorcargotransport.Small_Objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.Filters;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Creates the cargo items. An item's type is its name in the level files and its art's file name
 * (gfx/items/type.png), which gives its size.
 */
public class PrzedmiotFactoryObject {

    /**
     * A cargo item: the user data of its body, so that the contact listener can count it lost.
     */
    public static class Przedmiot extends Sprite {

        /**
         * Starts true. This class never reads it; other code sets and reads it through the
         * accessors.
         */
        private boolean canCollide = true;

        /**
         * Package-private, so items are only made through the factory methods. The art's size sets
         * the body's size.
         */
        Przedmiot(float x, float y, String type) {
            super(x, y, ResourcesManager.getInstance().getGameRegion("items/" + type), ResourcesManager.getInstance().vbom);
        }

        public boolean canCollide() {
            return canCollide;
        }

        public void setCanCollide(boolean canCollide) {
            this.canCollide = canCollide;
        }
    }

    private static Przedmiot createPrzedmiot(String type, float x, float y, float rotation, boolean circle, PhysicsWorld world) {
        Przedmiot przedmiot = new Przedmiot(x, y, type);
        przedmiot.setRotation(rotation);
        // Density 1, elasticity 0.1, friction 0.9, not a sensor, group 0. The category and mask
        // come from Filters, so what an item hits depends on those constants and not on Box2D's
        // defaults.
        FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1, 0.1f, 0.9f, false, Filters.CATEGORY_ITEM, Filters.MASK_ITEM, (short) 0);
        Body body = TrailerBaseObject.createSpriteBody(world, przedmiot, BodyDef.BodyType.DynamicBody, circle, fixtureDef);
        // The sprite itself is the user data, where other bodies in these files carry strings such
        // as "g" or "o".
        body.setUserData(przedmiot);
        return przedmiot;
    }

    /**
     * Always unrotated, like krag and arbuz.
     */
    public static Przedmiot createSnop(float x, float y, PhysicsWorld world) {
        return createPrzedmiot("snop", x, y, 0, false, world);
    }

    /**
     * Circle bodies are used for krag, kamien, kamienBig, kamienSmall and arbuz. Every other item
     * is a box of the art's bounds.
     */
    public static Przedmiot createKrag(float x, float y, PhysicsWorld world) {
        return createPrzedmiot("krag", x, y, 0, true, world);
    }

    public static Przedmiot createBeczka(float x, float y, float rotation, int variant, PhysicsWorld world) {
        // Only variant 1 gives green; 0, 2 or any other value gives gray.
        return createPrzedmiot(variant == 1 ? "beczkaGreen" : "beczkaGray", x, y, rotation, false, world);
    }

    public static Przedmiot createSkrzynia(float x, float y, float rotation, PhysicsWorld world) {
        // The type string, not the method name, must match the art file's name exactly: box,
        // boxDark, snopRect, beczkaDrew and lowercase butlagaz differ from their methods' names.
        return createPrzedmiot("box", x, y, rotation, false, world);
    }

    public static Przedmiot createSkrzyniaCiemna(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("boxDark", x, y, rotation, false, world);
    }

    public static Przedmiot createSnopRectangle(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("snopRect", x, y, rotation, false, world);
    }

    public static Przedmiot createKamien(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("kamien", x, y, rotation, true, world);
    }

    public static Przedmiot createKamienBig(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("kamienBig", x, y, rotation, true, world);
    }

    /**
     * A dynamic circle that is filtered as an item, unlike the static box obstacle of the same
     * name, whose art comes from the obstacles folder.
     */
    public static Przedmiot createKamienSmall(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("kamienSmall", x, y, rotation, true, world);
    }

    public static Przedmiot createBanka(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("banka", x, y, rotation, false, world);
    }

    public static Przedmiot createDrzewo(float x, float y, float rotation, int variant, PhysicsWorld world) {
        // Only variant 1 gives "drzewoC"; any other value gives "drzewoJ".
        return createPrzedmiot(variant == 1 ? "drzewoC" : "drzewoJ", x, y, rotation, false, world);
    }

    public static Przedmiot createPustak(float x, float y, float rotation, PhysicsWorld world) {
        // An item with the item filter, unlike ObstaclesFactoryObject.createPustak, which builds a
        // box with default filter bits from the obstacles art.
        return createPrzedmiot("pustak", x, y, rotation, false, world);
    }

    public static Przedmiot createCzacha(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("czacha", x, y, rotation, false, world);
    }

    public static Przedmiot createArbuz(float x, float y, PhysicsWorld world) {
        return createPrzedmiot("arbuz", x, y, 0, true, world);
    }

    public static Przedmiot createBeczkaDrewno(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("beczkaDrew", x, y, rotation, false, world);
    }

    public static Przedmiot createBag(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("bag", x, y, rotation, false, world);
    }

    public static Przedmiot createIce(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("ice", x, y, rotation, false, world);
    }

    public static Przedmiot createIceSmall(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("iceSmall", x, y, rotation, false, world);
    }

    public static Przedmiot createButlaGaz(float x, float y, float rotation, PhysicsWorld world) {
        // The lowercase "g" in "butlagaz" is part of the art file's name.
        return createPrzedmiot("butlagaz", x, y, rotation, false, world);
    }

    public static Przedmiot createFotel(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("fotel", x, y, rotation, false, world);
    }

    public static Przedmiot createKanapa(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("kanapa", x, y, rotation, false, world);
    }

    public static Przedmiot createKrzesloCiemne(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("krzesloCiemne", x, y, rotation, false, world);
    }

    public static Przedmiot createKrzesloJasne(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("krzesloJasne", x, y, rotation, false, world);
    }

    public static Przedmiot createLodowka(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("lodowka", x, y, rotation, false, world);
    }

    public static Przedmiot createPralka(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("pralka", x, y, rotation, false, world);
    }

    public static Przedmiot createSlupek(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("slupek", x, y, rotation, false, world);
    }

    public static Przedmiot createSzafa(float x, float y, float rotation, PhysicsWorld world) {
        return createPrzedmiot("szafa", x, y, rotation, false, world);
    }
}
