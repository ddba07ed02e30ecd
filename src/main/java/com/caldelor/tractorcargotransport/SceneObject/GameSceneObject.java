/*
 * Runs one playable level: the constructor builds a Box2D physics world, a parallax background and
 * a HUD, then loads a level file whose entity loaders build the ground, tractor, trailers,
 * obstacles and items into this scene. A contact listener lowers itemsCount each time a
 * still-counted item touches the ground body or a sensor whose body user data is "o". When the
 * count falls below the level's pass threshold it raises shouldGameOver. The HUD pedals drive the
 * static gas_pressed and brake_pressed flags and start the timer on first use. levelComplete and
 * gameOver stop the timer, disable both pedals, freeze every body and show a popup. Entities
 * created here are kept through saveEntity, so disposeScene can destroy joints, bodies and
 * entities on the update thread.
 */
package com.caldelor.tractorcargotransport.SceneObject;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.caldelor.tractorcargotransport.App_manager.LevelSaver;
import com.caldelor.tractorcargotransport.App_manager.ResourcesManager;
import com.caldelor.tractorcargotransport.App_manager.SceneManager;
import com.caldelor.tractorcargotransport.Calculate_Object.Smooth;
import com.caldelor.tractorcargotransport.Filters;
import com.caldelor.tractorcargotransport.Object.MaxStepWorldObject;
import com.caldelor.tractorcargotransport.Object.SceneObject;
import com.caldelor.tractorcargotransport.Object.TractorObject;
import com.caldelor.tractorcargotransport.Object.WORLD_NAME_OBJECT;
import com.caldelor.tractorcargotransport.Small_Objects.BridgeCreatorObject;
import com.caldelor.tractorcargotransport.Small_Objects.GameOverPopup;
import com.caldelor.tractorcargotransport.Small_Objects.KlatkaObject;
import com.caldelor.tractorcargotransport.Small_Objects.LevelCompletePopup;
import com.caldelor.tractorcargotransport.Small_Objects.ObstaclesFactoryObject;
import com.caldelor.tractorcargotransport.Small_Objects.PausePopup;
import com.caldelor.tractorcargotransport.Small_Objects.PrzedmiotFactoryObject;
import com.caldelor.tractorcargotransport.Small_Objects.Przyczepa;
import com.caldelor.tractorcargotransport.Small_Objects.TimerTextObject;
import com.caldelor.tractorcargotransport.Small_Objects.TraktorBlueObject;
import com.caldelor.tractorcargotransport.Small_Objects.TraktorEsObject;
import com.caldelor.tractorcargotransport.Small_Objects.TraktorFordObject;
import com.caldelor.tractorcargotransport.Small_Objects.TraktorGreenObject;
import com.caldelor.tractorcargotransport.Small_Objects.TraktorRedObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.primitive.TexturedPolygon;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.SAXUtils;
import org.andengine.util.color.Color;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

/**
 * Pedal state, the timer and the level rules live in fields of one instance; the flags and the
 * timer that other code reads are static.
 */
public class GameSceneObject extends SceneObject implements Filters {

    /**
     * Passed to the trailer constructor together with the ZIELONA textures.
     */
    private final Color colorRed = new Color(0.67058825f, 0.0235294117f, 0.0235294117f);

    /**
     * Passed to the trailer constructor together with the SZARA textures.
     */
    private final Color colorBrown = new Color(0.61568627f, 0.46666667f, 0.2627451f);

    /**
     * Static, so their values outlive a scene; the constructor resets both to false so a new level
     * never starts with a pedal counted as held.
     */
    public static boolean gas_pressed = false,

    brake_pressed = false;
    /**
     * Set true only by checkForGameOver; nothing in this class reads it back.
     */
    public boolean shouldGameOver;
    /**
     * Static and replaced on each createHUD call, so it always refers to the timer of the newest
     * game scene.
     */
    public static TimerTextObject timerTextObject;
    private ParallaxBackground background;
    private HUD gameHUD;
    private Przyczepa przyczepa;
    private Przyczepa przyczepa2;
    private Przyczepa przyczepa3;
    private TractorObject tractor;
    private KlatkaObject klatkaObject;
    private KlatkaObject klatka_Object_rear;
    /**
     * Milliseconds: the level loader multiplies the file's "time" attribute by 1000, so time="45"
     * gives 45000.
     */
    private int maxTimeForStar;
    /**
     * Read from the "bag" attribute; at least this many items must remain for the item star.
     */
    private int minItemsForStar;
    /**
     * Read from the "minBag" attribute; checkForGameOver raises shouldGameOver once itemsCount
     * falls below it.
     */
    private int itemsCountForPassLevel;
    /**
     * Two fixed leading points, then the file's points, then a closing point; createGround and
     * createFlag both read this list after smoothing.
     */
    private ArrayList<Vector2> groundPointList;
    private PhysicsWorld mPhysicsWorld;
    /**
     * Static, written by createFlag and exposed through getFlagPositionX, so it holds the flag of
     * the most recently loaded level.
     */
    private static float flagPositionX;
    /**
     * Makes disposeScene run its teardown once only, even if it is called again.
     */
    private boolean sceneDisposed = false;
    /**
     * Set by gameOver and levelComplete; both pedal handlers ignore every touch once it is true.
     */
    private boolean levelFinished = false;
    /**
     * Incremented once per item element loaded and decremented once per item lost, so it holds the
     * number of items still carried.
     */
    private int itemsCount = 0;
    /**
     * clearEntities sets it to null, so saveEntity can only be used before teardown.
     */
    private ArrayList<Entity> allEntitiesArray = new ArrayList<Entity>(45);
    private ArrayList<ParallaxBackground.ParallaxEntity> parallaxEntities = new ArrayList<ParallaxBackground.ParallaxEntity>(4);
    /**
     * Set by the first pedal touch made while the pause popup is not shown, or by setTimerStarted,
     * so the timer starts only once.
     */
    private boolean timerStarted = false;

    /**
     * Checks time first, then items, and returns the matching star type. Example with
     * maxTimeForStar 60000 and minItemsForStar 5: 45000 ms with 4 items fails the first test and
     * passes the second, giving FINISH_AND_TIME; 70000 ms with 6 items gives FINISH_AND_BAGGAGE.
     */
    private LevelCompletePopup.StarsType calculateStarsType(int millis) {
        LevelCompletePopup.StarsType starsType;
        if (millis <= maxTimeForStar && itemsCount >= minItemsForStar)
            starsType = LevelCompletePopup.StarsType.ALL;
        else if (millis <= maxTimeForStar)
            starsType = LevelCompletePopup.StarsType.FINISH_AND_TIME;
        else if (itemsCount >= minItemsForStar)
            starsType = LevelCompletePopup.StarsType.FINISH_AND_BAGGAGE;
        else starsType = LevelCompletePopup.StarsType.FINISH;
        return starsType;
    }

    /**
     * The order of the calls below matters: the level loaders pass mPhysicsWorld, and PausePopup
     * needs gameHUD, so both must exist before the popup is created and the level is loaded.
     */
    public GameSceneObject() {
        super();
        // Field initializers already set these values; they are assigned again here so a new scene
        // starts with no pedal held, no items and empty entity lists.
        brake_pressed = false;
        gas_pressed = false;
        sceneDisposed = false;
        levelFinished = false;
        itemsCount = 0;
        allEntitiesArray = new ArrayList<>(45);
        parallaxEntities = new ArrayList<>(4);
        // Sets up the shared filter that beginContact later applies to every fixture of a lost
        // item; it must be configured before any contact can happen.
        FILTER_PRZEDMIOT.categoryBits = CATEGORY_LOST_ITEM;
        FILTER_PRZEDMIOT.maskBits = -27;
        // Must run before loadLevelFromAssets, because every loader that builds bodies uses
        // mPhysicsWorld.
        createPhysicsWorld();
        createBackground();
        createHUD();
        // Needs gameHUD from createHUD; the pause button and onBackKeyPressed both call
        // pausePopup.isVisible.
        pausePopup = new PausePopup(gameHUD, vbom);
        // Loads the level last, because its loaders rely on the physics world, the resources and
        // the HUD timer created above.
        loadLevelFromAssets(SceneManager.getInstance().getLevelId());
        if (SceneManager.getInstance().canMusic)
            playBackgroundMusic(true);
    }

    /**
     * Only sets the flag and never clears it. Example with minBag 3: the count going from 3 to 2
     * sets it. While a game-over or level-complete popup is shown, further losses change nothing.
     */
    private void checkForGameOver() {
        if (itemsCount < itemsCountForPassLevel && !GameOverPopup.isShown() && !LevelCompletePopup.isShown()) {
            shouldGameOver = true;
        }
    }

    /**
     * Runs on the update thread at the end of clearObjects, after the physics world has been
     * disposed.
     */
    private void clearEntities() {
        // Stops the tractor updating first, so it does not act on bodies that were just destroyed;
        // tractor must be non-null here.
        tractor.setIgnoreUpdate(true);
        if (parallaxEntities != null) {
            Iterator<ParallaxBackground.ParallaxEntity> pEntityIterator = parallaxEntities.iterator();
            while (pEntityIterator.hasNext()) {
                background.detachParallaxEntity(pEntityIterator.next());
            }
            // Nulling the list makes a second call skip this block.
            parallaxEntities = null;
        }
        if (allEntitiesArray != null) {
            for (Entity entity : allEntitiesArray) {
                if (entity != null) {
                    // Modifiers and update handlers are removed before detaching, so none of them
                    // fires on an entity that is already detached or disposed.
                    entity.clearEntityModifiers();
                    entity.clearUpdateHandlers();
                    entity.detachSelf();
                    // The same entity may have been disposed already through its parent, so
                    // dispose runs only when it has not been.
                    if (!entity.isDisposed()) {
                        entity.dispose();
                    }
                }
            }
            // Like parallaxEntities, nulling it makes a repeated call a no-op.
            allEntitiesArray = null;
        }
    }

    /**
     * Posts the teardown to the engine's update thread, so bodies and joints are never destroyed
     * while the world is being stepped.
     */
    private void clearObjects() {
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // Removes the scene's update handlers, the registered physics world among them, so
                // the world is not stepped after it is disposed below.
                clearUpdateHandlers();
                if (mPhysicsWorld != null) {
                    // Joints are copied into a list first, so destroying them does not disturb the
                    // world's own iterator; they are destroyed before their bodies.
                    ArrayList<Joint> joints = new ArrayList<Joint>();
                    Iterator<Joint> jointIterator = mPhysicsWorld.getJoints();
                    while (jointIterator.hasNext()) {
                        joints.add(jointIterator.next());
                    }
                    for (Joint joint : joints) {
                        // Each destroy is wrapped on its own, so one failing joint does not stop
                        // the rest of the teardown.
                        try {
                            if (joint != null)
                                mPhysicsWorld.destroyJoint(joint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Connectors are removed before the bodies are destroyed, so no connector
                    // copies a position from a destroyed body onto a sprite.
                    mPhysicsWorld.clearPhysicsConnectors();
                    // Copied into a list for the same reason as the joints before each body is
                    // destroyed.
                    ArrayList<Body> bodies = new ArrayList<Body>();
                    Iterator<Body> bodyIterator = mPhysicsWorld.getBodies();
                    while (bodyIterator.hasNext()) {
                        bodies.add(bodyIterator.next());
                    }
                    for (Body body : bodies) {
                        try {
                            if (body != null)
                                mPhysicsWorld.destroyBody(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mPhysicsWorld.clearForces();
                    // reset and dispose free the native world; the field is then set to null so
                    // the mPhysicsWorld checks here and in disposeScene skip a second teardown.
                    mPhysicsWorld.reset();
                    mPhysicsWorld.dispose();
                    mPhysicsWorld = null;
                }
                // Runs only after the physics teardown, so the sprites no longer have connectors
                // or bodies attached.
                clearEntities();
            }
        });
    }

    private void createBackground() {
        // Moves the parallax layers by how far the camera centre has travelled along x since the
        // last frame. Example: the centre moving from 400 to 410 adds 10 to parallaxValueOffset.
        background = new ParallaxBackground(0.3f, 0.3f, 0.9f) {
            float cameraPreviousX = 0;
            float parallaxValueOffset = 0;

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                float cameraCurrentX = camera.getCenterX();
                // The value is pushed only on frames where the camera actually moved.
                if (cameraPreviousX != cameraCurrentX) {
                    parallaxValueOffset += (cameraCurrentX - cameraPreviousX);
                    this.setParallaxValue(parallaxValueOffset);
                    cameraPreviousX = cameraCurrentX;
                }
                super.onUpdate(pSecondsElapsed);
            }
        };

        // The first sprite gets factor 0, and every layer after it moves 0.06 more: the factors
        // run 0, -0.03, -0.09, -0.15 for four sprites.
        int index = 0;
        float parallaxFactor = 0;

        for (final Sprite sprite : resourcesManager.getCurrentParallaxSprites()) {
            // Sprites are saved so clearEntities disposes them; parallaxEntities lets
            // clearEntities detach the layers first.
            saveEntity(sprite);
            ParallaxBackground.ParallaxEntity p = new ParallaxBackground.ParallaxEntity(parallaxFactor, sprite);
            parallaxEntities.add(p);
            background.attachParallaxEntity(p);
            if (index == 0) {
                parallaxFactor -= 0.03f;
            } else {
                parallaxFactor -= 0.06f;
            }
            index++;
        }
        setBackground(background);
    }

    /**
     * The flag sits 300 to the left of the second-to-last ground point, one point before the
     * closing point the ground loader appends, and 64 below the y of the third-to-last point. The
     * list must therefore hold at least three points.
     */
    private void createFlag() {
        flagPositionX = groundPointList.get(groundPointList.size() - 2).x - 300;
        final Sprite sprite = new Sprite(flagPositionX, groundPointList.get(groundPointList.size() - 3).y - 64, resourcesManager.flag_region, vbom);
        saveEntity(sprite);
        attachChild(sprite);
    }

    /**
     * Builds the level's static ground from groundPointList: a Box2D chain body, a textured
     * surface polygon and a shadow polygon.
     */
    private void createGround() {
        ChainShape groundShape = new ChainShape();
        Vector2[] points = new Vector2[groundPointList.size()];
        // Pixels per metre. Example: the pixel point (640, 240) becomes (20, 7.5) in Box2D units.
        final float PTM = 32f;
        for (int i = 0; i < groundPointList.size(); i++) {
            points[i] = new Vector2(groundPointList.get(i).x / PTM, groundPointList.get(i).y / PTM);
        }
        groundShape.createChain(points);
        FixtureDef boxFixtureDef = new FixtureDef();

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        Body body = mPhysicsWorld.createBody(bodyDef);
        // The "g" tag is what the contact listener checks to treat an item touching this body as
        // lost.
        body.setUserData("g");
        // Winter ground gets friction 0.5; every other world gets 3.
        if (WorldSelector.getCurrentWorld() == WORLD_NAME_OBJECT.WINTER) {
            boxFixtureDef.friction = 0.5f;
        } else {
            boxFixtureDef.friction = 3f;
        }
        boxFixtureDef.shape = groundShape;
        body.createFixture(boxFixtureDef);
        // The fixture holds its own copy of the shape, so the ChainShape can be disposed as soon
        // as the fixture exists.
        groundShape.dispose();
        // Converts the metre points back to pixels for the polygons, so the drawn ground matches
        // the physics chain.
        float[] xPoints = new float[points.length];
        float[] yPoints = new float[points.length];

        for (int i = 0; i < points.length; i++) {
            xPoints[i] = points[i].x * PTM;
            yPoints[i] = points[i].y * PTM;
        }
        TexturedPolygon groundPolygon;
        // The surface texture depends on the current world: snow for WINTER, autumn grass for
        // AUTUMN, sand grass for WORLD_5, plain grass otherwise.
        if (WorldSelector.getCurrentWorld() == WORLD_NAME_OBJECT.WINTER) {
            groundPolygon = new TexturedPolygon(0, 0, xPoints, yPoints, resourcesManager.mSnowRegion, vbom);
        } else if (WorldSelector.getCurrentWorld() == WORLD_NAME_OBJECT.AUTUMN) {
            groundPolygon = new TexturedPolygon(0, 0, xPoints, yPoints, resourcesManager.mGrassAutumnRegion, vbom);
        } else if (WorldSelector.getCurrentWorld() == WORLD_NAME_OBJECT.WORLD_5) {
            groundPolygon = new TexturedPolygon(0, 0, xPoints, yPoints, resourcesManager.mGrassSandRegion, vbom);
        } else {
            groundPolygon = new TexturedPolygon(0, 0, xPoints, yPoints, resourcesManager.mGrassRegion, vbom);
        }
        saveEntity(groundPolygon);
        attachChild(groundPolygon);

        float[] yShadowShift = new float[points.length];
        float[] xShadowShift = new float[points.length];

        for (int i = 0; i < points.length; i++) {
            xShadowShift[i] = points[i].x * PTM;
            // The shadow polygon reuses the surface outline, moved 11 units along y.
            yShadowShift[i] = points[i].y * PTM + 11;
        }
        TexturedPolygon groundShadowPolygon;
        if (WorldSelector.getCurrentWorld() == WORLD_NAME_OBJECT.WORLD_5) {
            groundShadowPolygon = new TexturedPolygon(0, 0, xShadowShift, yShadowShift, resourcesManager.groundSandRegion, vbom);
        } else {
            groundShadowPolygon = new TexturedPolygon(0, 0, xShadowShift, yShadowShift, resourcesManager.groundRegion, vbom);
        }
        // Culling lets the engine skip drawing the polygons when they are off screen.
        groundPolygon.setCullingEnabled(true);
        groundShadowPolygon.setCullingEnabled(true);
        saveEntity(groundShadowPolygon);
        attachChild(groundShadowPolygon);
    }

    /**
     * Builds the game HUD: a timer sprite and text, a pause button, and gas and brake pedals that
     * take touches after an action down or move.
     */
    private void createHUD() {
        gameHUD = new HUD();
        saveEntity(gameHUD);
        Sprite timerSprite = new Sprite(0, 0, resourcesManager.timer_region, vbom);
        timerSprite.setScale(0.5f);
        timerSprite.setPosition(-12, -12);
        saveEntity(timerSprite);
        timerTextObject = new TimerTextObject(0, 0, resourcesManager.font_game, vbom);
        // The timer stays stopped until the first pedal touch or setTimerStarted.
        timerTextObject.stop();
        timerTextObject.setScale(0.88f);
        timerTextObject.setPosition(33, 10);
        saveEntity(timerTextObject);
        final Sprite pauseButton = new Sprite(723, 1, resourcesManager.pause_btn_region, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Pauses only when no popup is showing; the button always returns true, so the
                // touch is always consumed.
                if (!pausePopup.isVisible() && !GameOverPopup.isShown() && !LevelCompletePopup.isShown()) {
                    pauseGame();
                    setDark(GameSceneObject.this);
                }
                return true;
            }
        };
        saveEntity(pauseButton);
        pauseButton.setScale(0.85f);
        final AnimatedSprite mGasPedal = new AnimatedSprite(650, 290, resourcesManager.pedal_region, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (tractor != null && !levelFinished) {
                    // Press: an action down, or a move while gas is not held, which covers a
                    // finger sliding onto the pedal. Any other event that is not a move releases
                    // it.
                    if (pSceneTouchEvent.isActionDown() || (!gas_pressed && pSceneTouchEvent.isActionMove())) {
                        // The first gas press starts the timer, unless the pause popup is shown.
                        if (!timerStarted) {
                            if (!PausePopup.isShown) {
                                timerStarted = true;
                                timerTextObject.start();
                            }
                        }
                        gas_pressed = true;
                        setCurrentTileIndex(1);
                        // Pressing zooms out to 0.7 with a faster zoom change of 0.05. Releasing
                        // returns to 0.85 at 0.015 per change.
                        camera.setMaxZoomFactorChange(0.05f);
                        camera.setZoomFactor(0.7f);
                        // The particle systems may be missing, so each is checked. Gas swaps the
                        // slow emitter for the fast one, and release swaps them back.
                        if (tractor.getParticleSystemFast() != null) {
                            tractor.getParticleSystemFast().setParticlesSpawnEnabled(true);
                        }
                        if (tractor.getParticleSystemSlow() != null) {
                            tractor.getParticleSystemSlow().setParticlesSpawnEnabled(false);
                        }
                    } else if (!pSceneTouchEvent.isActionMove()) {
                        gas_pressed = false;
                        setCurrentTileIndex(0);
                        camera.setMaxZoomFactorChange(0.015f);
                        camera.setZoomFactor(0.85f);
                        if (tractor.getParticleSystemFast() != null) {
                            tractor.getParticleSystemFast().setParticlesSpawnEnabled(false);
                        }
                        if (tractor.getParticleSystemSlow() != null) {
                            tractor.getParticleSystemSlow().setParticlesSpawnEnabled(true);
                        }
                    }
                }
                return true;
            }
        };
        // gameOver and levelComplete look the gas pedal up by tag 4 and the brake pedal by tag 3,
        // so these tags must stay in step with those lookups.
        mGasPedal.setTag(4);
        final AnimatedSprite mBrakePedal = new AnimatedSprite(0, 290, resourcesManager.pedal_region, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (tractor != null && !levelFinished) {
                    // Unlike the gas pedal, this timer check runs for every brake touch event, a
                    // release included.
                    if (!timerStarted) {
                        if (!PausePopup.isShown) {
                            timerStarted = true;
                            timerTextObject.start();
                        }
                    }
                    // Uses the same press and release rule as the gas pedal; only the first
                    // trailer has its brake set.
                    if (pSceneTouchEvent.isActionDown() || (!brake_pressed && pSceneTouchEvent.isActionMove())) {
                        brake_pressed = true;
                        if (przyczepa != null) {
                            przyczepa.setBrake(true);
                        }
                        setCurrentTileIndex(1);
                    } else if (!pSceneTouchEvent.isActionMove()) {
                        brake_pressed = false;
                        if (przyczepa != null) {
                            przyczepa.setBrake(false);
                        }
                        setCurrentTileIndex(0);
                    }
                }
                return true;
            }
        };
        mBrakePedal.setTag(3);
        saveEntity(mGasPedal);
        saveEntity(mBrakePedal);
        gameHUD.attachChild(timerSprite);
        gameHUD.attachChild(timerTextObject);
        // With binding on, later move and up events reach the pedal where the touch began even
        // after the finger leaves it, which lets the release branches run.
        gameHUD.setTouchAreaBindingOnActionDownEnabled(true);
        gameHUD.setTouchAreaBindingOnActionMoveEnabled(true);
        gameHUD.registerTouchArea(pauseButton);
        gameHUD.registerTouchArea(mGasPedal);
        gameHUD.registerTouchArea(mBrakePedal);
        gameHUD.attachChild(pauseButton);
        gameHUD.attachChild(mGasPedal);
        gameHUD.attachChild(mBrakePedal);
        // Touch areas are tested from the front-most child backwards.
        gameHUD.setOnAreaTouchTraversalFrontToBack();
        camera.setHUD(gameHUD);
    }

    /**
     * typ 1 and 2 both fill klatkaObject, at x 96 and -82. Any other value fills
     * klatka_Object_rear at x -46. All of them get z-index 2.
     */
    private void createKlatka(int typ) {
        if (typ == 1) {
            klatkaObject = new KlatkaObject(96, 168, vbom, mPhysicsWorld, activity, this);
            saveEntity(klatkaObject);
            attachChild(klatkaObject);
            klatkaObject.setZIndex(2);
        } else if (typ == 2) {
            klatkaObject = new KlatkaObject(-82, 168, vbom, mPhysicsWorld, activity, this);
            saveEntity(klatkaObject);
            attachChild(klatkaObject);
            klatkaObject.setZIndex(2);
        } else {
            klatka_Object_rear = new KlatkaObject(-46, 168, vbom, mPhysicsWorld, activity, this);
            saveEntity(klatka_Object_rear);
            attachChild(klatka_Object_rear);
            klatka_Object_rear.setZIndex(2);
        }
    }

    private void createPhysicsWorld() {
        // Gravity is 9.8 along positive y.
        mPhysicsWorld = new MaxStepWorldObject(30, new Vector2(0, 9.8f), false, 8, 3);
        // Continuous collision keeps fast bodies from passing through thin shapes such as the
        // ground chain between steps.
        mPhysicsWorld.setContinuousPhysics(true);
        mPhysicsWorld.setContactListener(new ContactListener() {
            // These two fields are overwritten at the start of each beginContact call and hold
            // nothing between contacts.
            Fixture fixtureA, fixtureB;

            @Override
            public void beginContact(Contact contact) {
                fixtureA = contact.getFixtureA();
                fixtureB = contact.getFixtureB();
                // A sensor touching a still-counted item always switches the item to
                // FILTER_PRZEDMIOT and sends it to z-index 0. The item is marked uncollidable and
                // counted lost only when the sensor's body has user data "o".
                if (fixtureA.isSensor() && (fixtureB.getBody().getUserData() instanceof PrzedmiotFactoryObject.Przedmiot) && ((PrzedmiotFactoryObject.Przedmiot) fixtureB.getBody().getUserData()).canCollide()) {
                    for (Fixture fixture : fixtureB.getBody().getFixtureList()) {
                        fixture.setFilterData(FILTER_PRZEDMIOT);
                    }
                    ((PrzedmiotFactoryObject.Przedmiot) fixtureB.getBody().getUserData()).setZIndex(0);
                    sortChildren();
                    if ("o".equals(fixtureA.getBody().getUserData())) {
                        ((PrzedmiotFactoryObject.Przedmiot) fixtureB.getBody().getUserData()).setCanCollide(false);
                        itemsCount--;
                        checkForGameOver();
                    }
                } else if (fixtureB.isSensor() && (fixtureA.getBody().getUserData() instanceof PrzedmiotFactoryObject.Przedmiot) && ((PrzedmiotFactoryObject.Przedmiot) fixtureA.getBody().getUserData()).canCollide()) {
                    for (Fixture fixture : fixtureA.getBody().getFixtureList()) {
                        fixture.setFilterData(FILTER_PRZEDMIOT);
                    }
                    ((Sprite) fixtureA.getBody().getUserData()).setZIndex(0);
                    sortChildren();
                    if ("o".equals(fixtureB.getBody().getUserData())) {
                        ((PrzedmiotFactoryObject.Przedmiot) fixtureA.getBody().getUserData()).setCanCollide(false);
                        itemsCount--;
                        checkForGameOver();
                    }
                }

                // Any still-counted item touching the ground body is lost. setCanCollide(false)
                // runs before the decrement, so a later ground contact with the same item fails
                // the canCollide test and the item is counted only once. Example with 5 items and
                // minBag 4: the first drop leaves 4 and no flag; the second leaves 3 and sets
                // shouldGameOver.
                if ("g".equals(fixtureA.getBody().getUserData()) && (fixtureB.getBody().getUserData() instanceof PrzedmiotFactoryObject.Przedmiot) && ((PrzedmiotFactoryObject.Przedmiot) fixtureB.getBody().getUserData()).canCollide()) {
                    ((PrzedmiotFactoryObject.Przedmiot) fixtureB.getBody().getUserData()).setCanCollide(false);
                    for (Fixture fixture : fixtureB.getBody().getFixtureList()) {
                        fixture.setFilterData(FILTER_PRZEDMIOT);
                    }
                    ((PrzedmiotFactoryObject.Przedmiot) fixtureB.getBody().getUserData()).setZIndex(0);
                    sortChildren();
                    itemsCount--;
                    checkForGameOver();
                } else if ("g".equals(fixtureB.getBody().getUserData()) && (fixtureA.getBody().getUserData() instanceof PrzedmiotFactoryObject.Przedmiot) && ((PrzedmiotFactoryObject.Przedmiot) fixtureA.getBody().getUserData()).canCollide()) {
                    ((PrzedmiotFactoryObject.Przedmiot) fixtureA.getBody().getUserData()).setCanCollide(false);
                    for (Fixture fixture : fixtureA.getBody().getFixtureList()) {
                        fixture.setFilterData(FILTER_PRZEDMIOT);
                    }
                    ((Sprite) fixtureA.getBody().getUserData()).setZIndex(0);
                    sortChildren();
                    itemsCount--;
                    checkForGameOver();
                }

            }

            @Override
            public void endContact(Contact contact) {

            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {

            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {

            }
        });
        // Registered on the scene, so the world steps with the scene's updates and stops when the
        // scene ignores updates, as pauseGame makes it do.
        registerUpdateHandler(mPhysicsWorld);
    }

    /**
     * The first trailer sits at x 57.71. The second and third sit 179.51 further back each, at
     * -121.8 and -301.31. ZIELONA selects the przyczepa textures with colorRed, and any other look
     * selects the szara textures with colorBrown.
     */
    private void createPrzyczepa1(WYGLAD_PRZYCZEPY wygladPrzyczepy, boolean useAttributes) {
        if (wygladPrzyczepy == WYGLAD_PRZYCZEPY.ZIELONA)
            przyczepa = new Przyczepa(useAttributes, 57.71f, 173, resourcesManager.przyczepa_region, resourcesManager.przyczepa_kolo_region, colorRed, vbom, mPhysicsWorld, activity, this);
        else
            przyczepa = new Przyczepa(useAttributes, 57.71f, 173, resourcesManager.przyczepa_szara_region, resourcesManager.przyczepa_szara_kolo_region, colorBrown, vbom, mPhysicsWorld, activity, this);
        saveEntity(przyczepa);
        attachChild(przyczepa);
        przyczepa.setZIndex(3);
    }

    private void createPrzyczepa2(WYGLAD_PRZYCZEPY wygladPrzyczepy, boolean useAttributes) {
        if (wygladPrzyczepy == WYGLAD_PRZYCZEPY.ZIELONA)
            przyczepa2 = new Przyczepa(useAttributes, -121.8f, 173, resourcesManager.przyczepa_region, resourcesManager.przyczepa_kolo_region, colorRed, vbom, mPhysicsWorld, activity, this);
        else
            przyczepa2 = new Przyczepa(useAttributes, -121.8f, 173, resourcesManager.przyczepa_szara_region, resourcesManager.przyczepa_szara_kolo_region, colorBrown, vbom, mPhysicsWorld, activity, this);
        saveEntity(przyczepa2);
        attachChild(przyczepa2);
        przyczepa2.setZIndex(3);
    }

    private void createPrzyczepa3(WYGLAD_PRZYCZEPY wygladPrzyczepy, boolean useAttributes) {
        if (wygladPrzyczepy == WYGLAD_PRZYCZEPY.ZIELONA)
            przyczepa3 = new Przyczepa(useAttributes, -301.31f, 173, resourcesManager.przyczepa_region, resourcesManager.przyczepa_kolo_region, colorRed, vbom, mPhysicsWorld, activity, this);
        else
            przyczepa3 = new Przyczepa(useAttributes, -301.31f, 173, resourcesManager.przyczepa_szara_region, resourcesManager.przyczepa_szara_kolo_region, colorBrown, vbom, mPhysicsWorld, activity, this);
        saveEntity(przyczepa3);
        attachChild(przyczepa3);
        przyczepa3.setZIndex(3);
    }

    /**
     * An invisible, static 4 by 55 box at (206, 183). Its connector copies the body's position to
     * the rectangle but not its rotation.
     */
    private void createStartBlock() {
        Rectangle rectangle = new Rectangle(206, 183, 4, 55, vbom);
        saveEntity(rectangle);
        Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, rectangle, BodyDef.BodyType.StaticBody,
                PhysicsFactory.createFixtureDef(1, 0.01f, 0.01f, false, CATEGORY_GROUND, (short) -28, (short) 0));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(rectangle, body, true, false));
        rectangle.setZIndex(6);
        attachChild(rectangle);
        rectangle.setVisible(false);
    }

    /**
     * typ 1 to 5 map to the red, green, blue, es and ford tractors, each with its own start
     * position and z-index 4. The tractor loader supplies typ from the file's "type" attribute.
     */
    private void createTraktor(int typ) {
        if (typ == 1) {
            tractor = new TraktorRedObject(239.8f, 140, vbom, mPhysicsWorld, activity, this);
            tractor.setZIndex(4);
        } else if (typ == 2) {
            tractor = new TraktorGreenObject(237.17f, 130, vbom, mPhysicsWorld, activity, this);
            tractor.setZIndex(4);
        } else if (typ == 3) {
            tractor = new TraktorBlueObject(243.5f, 141, vbom, mPhysicsWorld, activity, this);
            tractor.setZIndex(4);
        } else if (typ == 4) {
            tractor = new TraktorEsObject(237.48f, 142.17f, vbom, mPhysicsWorld, activity, this);
            tractor.setZIndex(4);
        } else if (typ == 5) {
            tractor = new TraktorFordObject(249, 142.67f, vbom, mPhysicsWorld, activity, this);
            tractor.setZIndex(4);
        }
        saveEntity(tractor);
        attachChild(tractor);
    }

    /**
     * Bodies are copied into a list before any is changed. An inactive body takes no part in
     * simulation or collision, so the level freezes behind the end-of-level popups.
     */
    private void deactivateBodies() {
        ArrayList<Body> bodies = new ArrayList<>();
        Iterator<Body> bodyIterator = mPhysicsWorld.getBodies();
        while (bodyIterator.hasNext()) {
            bodies.add(bodyIterator.next());
        }
        for (Body b : bodies) {
            b.setActive(false);
        }
    }

    /**
     * Static, so it returns the flag x of the last level loaded by any instance.
     */
    public static float getFlagPositionX() {
        return flagPositionX;
    }

    /**
     * Order rule for the level file: the tractor element must come before any trailer, trailer 1
     * before trailer 2 before trailer 3, and klatka1 before klatka3, because each loader attaches
     * to an object an earlier one created.
     */
    private void loadLevelFromAssets(int levelNumber) {
        // Pre-sized to 900 for the file's points and the points smoothing adds.
        groundPointList = new ArrayList<>(900);
        // These two points always come before the file's ground points, so the chain begins at x
        // -360.
        groundPointList.add(new Vector2(-360, 800));
        groundPointList.add(new Vector2(-350, 240));

        final LevelLoader levelLoader = new LevelLoader() {
            @Override
            protected void onAfterLoadLevel() {
                super.onAfterLoadLevel();
                sortChildren();
            }
        };

        levelLoader.registerEntityLoader("trailer", new IEntityLoader() {

            @Override
            public IEntity onLoadEntity(final String entityName, final Attributes attributes) {
                // "szara" anywhere in the type selects the SZARA look, the leading text selects
                // the trailer slot, and "nosensor" passes false for useAttributes. Example:
                // "2szara_nosensor" creates trailer 2 with the SZARA look, without attributes, and
                // attaches it behind trailer 1.
                final String typ = SAXUtils.getAttributeOrThrow(attributes, "type");
                WYGLAD_PRZYCZEPY wygladPrzyczepy;
                if (typ.contains("szara")) {
                    wygladPrzyczepy = WYGLAD_PRZYCZEPY.SZARA;
                } else {
                    wygladPrzyczepy = WYGLAD_PRZYCZEPY.ZIELONA;
                }
                if (typ.startsWith("1")) {
                    if (typ.contains("nosensor")) {
                        createPrzyczepa1(wygladPrzyczepy, false);
                    } else {
                        createPrzyczepa1(wygladPrzyczepy, true);
                    }
                    przyczepa.attachToTractor(tractor);
                } else if (typ.startsWith("2")) {
                    if (typ.contains("nosensor")) {
                        createPrzyczepa2(wygladPrzyczepy, false);
                    } else {
                        createPrzyczepa2(wygladPrzyczepy, true);
                    }
                    przyczepa.attachAnother(przyczepa2);
                } else if (typ.startsWith("3")) {
                    if (typ.contains("nosensor")) {
                        createPrzyczepa3(wygladPrzyczepy, false);
                    } else {
                        createPrzyczepa3(wygladPrzyczepy, true);
                    }
                    przyczepa2.attachAnother(przyczepa3);
                } else if (typ.startsWith("klatka1")) {
                    createKlatka(1);
                    klatkaObject.attachToTractor(tractor);
                } else if (typ.startsWith("klatka2")) {
                    createKlatka(2);
                    przyczepa.attachKlatka(klatkaObject);
                } else if (typ.startsWith("klatka3")) {
                    createKlatka(3);
                    klatka_Object_rear.attachToAnother(klatkaObject);
                }
                // Trailers and cages attach themselves to the scene in their create methods, so
                // the loader returns nothing to add.
                return null;
            }
        });

        levelLoader.registerEntityLoader("level", new IEntityLoader() {

            @Override
            public IEntity onLoadEntity(final String entityName, final Attributes attributes) {
                // Reads the level's rules; missing attributes throw. The scene itself is returned
                // as this element's entity.
                SceneManager.getInstance().setCameraMove(SAXUtils.getIntAttributeOrThrow(attributes, "cameraMove"));
                maxTimeForStar = SAXUtils.getIntAttributeOrThrow(attributes, "time") * 1000;
                minItemsForStar = SAXUtils.getIntAttributeOrThrow(attributes, "bag");
                itemsCountForPassLevel = SAXUtils.getIntAttributeOrThrow(attributes, "minBag");
                return GameSceneObject.this;
            }
        });

        levelLoader.registerEntityLoader("ground", new IEntityLoader() {

            @Override
            public IEntity onLoadEntity(final String entityName, final Attributes attributes) {
                // "points" is a flat list of x,y pairs. Example: "0,240,500,260" adds (0, 240) and
                // (500, 260). An odd number of values makes the read of pointArray[i + 1] go out
                // of bounds.
                String pointString = SAXUtils.getAttributeOrThrow(attributes, "points");
                String[] pointArray = pointString.split(",");
                for (int i = 0; i < pointArray.length; i += 2) {
                    groundPointList.add(new Vector2(Float.valueOf(pointArray[i]), Float.valueOf(pointArray[i + 1])));
                }
                // Adds a closing point 200 to the right of the last file point, at y 800.
                groundPointList.add(new Vector2(groundPointList.get(groundPointList.size() - 1).x + 200, 800));
                Smooth.preparePointsForChainShape(groundPointList, 2);
                Smooth.smoothShape(groundPointList, 15);
                // Ground, start block and flag are built here because they need the finished point
                // list; createFlag relies on the closing point added above.
                createGround();
                createStartBlock();
                createFlag();
                return null;
            }
        });

        levelLoader.registerEntityLoader("most", new IEntityLoader() {

            @Override
            public IEntity onLoadEntity(final String entityName, final Attributes attributes) {
                // A bridge is built from x1 to x2 at height y1 with the given number of segments.
                int segments = SAXUtils.getIntAttributeOrThrow(attributes, "segments");
                float x1 = SAXUtils.getFloatAttributeOrThrow(attributes, "x1");
                float y1 = SAXUtils.getFloatAttributeOrThrow(attributes, "y1");
                float x2 = SAXUtils.getFloatAttributeOrThrow(attributes, "x2");
                // y2 is required in the level file but not used for the bridge
                SAXUtils.getFloatAttributeOrThrow(attributes, "y2");
                BridgeCreatorObject.createBridge(x1, x2, y1, segments, vbom, GameSceneObject.this, mPhysicsWorld, activity);
                return null;
            }
        });

        levelLoader.registerEntityLoader("obstacle", new IEntityLoader() {

            @Override
            public IEntity onLoadEntity(final String entityName, final Attributes attributes) {
                // The type must be one of the five listed, because object is used right after the
                // chain. "bal" ignores the angle.
                Entity object = null;
                final String typ = SAXUtils.getAttributeOrThrow(attributes, "type");
                final float x = SAXUtils.getFloatAttributeOrThrow(attributes, "x");
                final float y = SAXUtils.getFloatAttributeOrThrow(attributes, "y");
                final float rotation = SAXUtils.getFloatAttributeOrThrow(attributes, "angle");
                if (typ.equals("platform")) {
                    object = ObstaclesFactoryObject.createPlatformYellow(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("kolek")) {
                    object = ObstaclesFactoryObject.createKolek(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("pustak")) {
                    object = ObstaclesFactoryObject.createPustak(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("bal")) {
                    object = ObstaclesFactoryObject.createBal(x, y, mPhysicsWorld);
                } else if (typ.equals("kamienSmall")) {
                    object = ObstaclesFactoryObject.createKamienSmall(x, y, rotation, mPhysicsWorld);
                }
                object.setZIndex(1);
                saveEntity(object);
                return object;
            }
        });

        levelLoader.registerEntityLoader("tractor", new IEntityLoader() {

            @Override
            public IEntity onLoadEntity(final String entityName, final Attributes attributes) {
                // Maps the type to createTraktor's number; an unlisted type creates no tractor.
                String typ = SAXUtils.getAttributeOrThrow(attributes, "type");
                if (typ.equals("red")) {
                    createTraktor(1);
                } else if (typ.equals("green")) {
                    createTraktor(2);
                } else if (typ.equals("blue")) {
                    createTraktor(3);
                } else if (typ.equals("es")) {
                    createTraktor(4);
                } else if (typ.equals("ford")) {
                    createTraktor(5);
                }
                return null;
            }
        });

        levelLoader.registerEntityLoader("item", new IEntityLoader() {

            @Override
            public IEntity onLoadEntity(final String entityName, final Attributes attributes) {
                // Every item element raises itemsCount once, so the count starts at the number of
                // items in the file.
                PrzedmiotFactoryObject.Przedmiot object = null;
                final String typ = SAXUtils.getAttributeOrThrow(attributes, "type");
                final float x = SAXUtils.getFloatAttributeOrThrow(attributes, "x");
                final float y = SAXUtils.getFloatAttributeOrThrow(attributes, "y");
                final float rotation = SAXUtils.getFloatAttributeOrThrow(attributes, "angle");
                if (typ.equals("snop")) {
                    object = PrzedmiotFactoryObject.createSnop(x, y, mPhysicsWorld);
                } else if (typ.equals("krag")) {
                    object = PrzedmiotFactoryObject.createKrag(x, y, mPhysicsWorld);
                } else if (typ.equals("beczkaGreen")) {
                    object = PrzedmiotFactoryObject.createBeczka(x, y, rotation, 1, mPhysicsWorld);
                } else if (typ.equals("beczkaGray")) {
                    object = PrzedmiotFactoryObject.createBeczka(x, y, rotation, 2, mPhysicsWorld);
                } else if (typ.equals("box")) {
                    object = PrzedmiotFactoryObject.createSkrzynia(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("boxDark")) {
                    object = PrzedmiotFactoryObject.createSkrzyniaCiemna(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("snopRect")) {
                    object = PrzedmiotFactoryObject.createSnopRectangle(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("kamien")) {
                    object = PrzedmiotFactoryObject.createKamien(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("kamienBig")) {
                    object = PrzedmiotFactoryObject.createKamienBig(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("kamienSmall")) {
                    object = PrzedmiotFactoryObject.createKamienSmall(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("banka")) {
                    object = PrzedmiotFactoryObject.createBanka(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("drzewoC")) {
                    object = PrzedmiotFactoryObject.createDrzewo(x, y, rotation, 1, mPhysicsWorld);
                } else if (typ.equals("drzewoJ")) {
                    object = PrzedmiotFactoryObject.createDrzewo(x, y, rotation, 2, mPhysicsWorld);
                } else if (typ.equals("pustak")) {
                    object = PrzedmiotFactoryObject.createPustak(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("czacha")) {
                    object = PrzedmiotFactoryObject.createCzacha(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("arbuz")) {
                    object = PrzedmiotFactoryObject.createArbuz(x, y, mPhysicsWorld);
                } else if (typ.equals("beczkaDrew")) {
                    object = PrzedmiotFactoryObject.createBeczkaDrewno(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("bag")) {
                    object = PrzedmiotFactoryObject.createBag(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("ice")) {
                    object = PrzedmiotFactoryObject.createIce(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("iceSmall")) {
                    object = PrzedmiotFactoryObject.createIceSmall(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("butlagaz")) {
                    object = PrzedmiotFactoryObject.createButlaGaz(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("fotel")) {
                    object = PrzedmiotFactoryObject.createFotel(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("kanapa")) {
                    object = PrzedmiotFactoryObject.createKanapa(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("krzesloCiemne")) {
                    object = PrzedmiotFactoryObject.createKrzesloCiemne(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("krzesloJasne")) {
                    object = PrzedmiotFactoryObject.createKrzesloJasne(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("lodowka")) {
                    object = PrzedmiotFactoryObject.createLodowka(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("pralka")) {
                    object = PrzedmiotFactoryObject.createPralka(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("slupek")) {
                    object = PrzedmiotFactoryObject.createSlupek(x, y, rotation, mPhysicsWorld);
                } else if (typ.equals("szafa")) {
                    object = PrzedmiotFactoryObject.createSzafa(x, y, rotation, mPhysicsWorld);
                }
                itemsCount++;
                saveEntity(object);
                return object;
            }
        });

        try {
            // The path is "levels/" + the current world's string form + "/lvl" + levelNumber +
            // ".gdlvl", so level 3 gives ".../lvl3.gdlvl". An IOException is only printed, and the
            // scene keeps whatever was built before the failure.
            levelLoader.loadLevelFromAsset(activity.getAssets(), "levels/" + WorldSelector.getCurrentWorld() + "/lvl" + levelNumber + ".gdlvl");
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when there is no gameplay music or it is already playing. The constructor
     * passes true to restart from 0, and resuming passes false to continue where it paused.
     */
    private void playBackgroundMusic(boolean fromStart) {
        if (resourcesManager.getCurrentGameplayMusic() != null)
            if (!resourcesManager.getCurrentGameplayMusic().isPlaying()) {
                if (fromStart)
                    resourcesManager.getCurrentGameplayMusic().seekTo(0);
                resourcesManager.getCurrentGameplayMusic().play();
            }
    }

    @Override
    public void disposeScene() {
        if (!sceneDisposed) {
            try {
                GameOverPopup.resetShowFlag();
                LevelCompletePopup.resetShowFlag();
                PausePopup.resetShowFlag();
                if (mPhysicsWorld != null) {
                    clearObjects();
                }

                camera.setCenterDirect(400, 225);
                camera.setZoomFactorDirect(1);
                camera.setCenterDirect(400, 225);
                camera.setHUD(null);
                resourcesManager.unloadGameTextures();
                pauseMusicAndSounds();
            } catch (final Exception ignored) {
            }
            sceneDisposed = true;
        }
    }

    /**
     * Stops the timer, unregisters and freezes both pedals by tag, shows a GameOverPopup,
     * deactivates every body and silences the tractor. levelFinished is set first so pedal touches
     * already in flight do nothing.
     */
    public void gameOver() {
        levelFinished = true;
        timerTextObject.stop();
        gameHUD.unregisterTouchArea((ITouchArea) gameHUD.getChildByTag(3));
        gameHUD.unregisterTouchArea((ITouchArea) gameHUD.getChildByTag(4));
        gameHUD.getChildByTag(3).setIgnoreUpdate(true);
        gameHUD.getChildByTag(4).setIgnoreUpdate(true);
        setDark(GameSceneObject.this);
        camera.setZoomFactorDirect(1);
        GameOverPopup gameOverPopup = new GameOverPopup(vbom);
        saveEntity(gameOverPopup);
        gameOverPopup.display();
        deactivateBodies();
        tractor.pauseSound();
        tractor.setSoundEnabled(false);
        if (resourcesManager.activity != null) {
            resourcesManager.activity.showBanner();
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    /**
     * Converts the timer to milliseconds. Example: 1 minute, 5 seconds and 250 thousandths give
     * 60000 + 5000 + 250 = 65250. The save call and the popup each call calculateStarsType on the
     * same millis and itemsCount, so both get the same type.
     */
    public void levelComplete() {
        levelFinished = true;
        timerTextObject.stop();
        int millis = timerTextObject.getMinutesSum() * 60000 + timerTextObject.getSecondsSum() * 1000 + timerTextObject.getTysieczneSekundy();
        boolean newHighScore = LevelSaver.getInstance().saveLevelData(millis, calculateStarsType(millis), WorldSelector.getCurrentWorld(), SceneManager.getInstance().getLevelId());
        LevelCompletePopup.StarsType starsType = calculateStarsType(millis);
        // The pedals are reached through the camera's HUD, which disposeScene sets to null, so
        // they are only touched while a HUD is present.
        if (ResourcesManager.getInstance().camera.getHUD() != null) {
            final AnimatedSprite mBrakePedal = (AnimatedSprite) ResourcesManager.getInstance().camera.getHUD().getChildByTag(3);
            final AnimatedSprite mGasPedal = (AnimatedSprite) ResourcesManager.getInstance().camera.getHUD().getChildByTag(4);
            ResourcesManager.getInstance().camera.getHUD().unregisterTouchArea(mBrakePedal);
            ResourcesManager.getInstance().camera.getHUD().unregisterTouchArea(mGasPedal);
            mBrakePedal.setIgnoreUpdate(true);
            mGasPedal.setIgnoreUpdate(true);
        }
        ResourcesManager.getInstance().camera.setZoomFactorDirect(1);
        SceneManager.getInstance().getCurrentScene().setDark(this);
        LevelCompletePopup levelCompletePopup = new LevelCompletePopup(vbom);
        saveEntity(levelCompletePopup);
        levelCompletePopup.display(starsType, newHighScore);
        deactivateBodies();
        tractor.pauseSound();
        tractor.setSoundEnabled(false);
        if (resourcesManager.activity != null) {
            resourcesManager.activity.showBanner();
        }
    }

    @Override
    public void onBackKeyPressed() {
        if (!pausePopup.isVisible() && !GameOverPopup.isShown() && !LevelCompletePopup.isShown()) {
            pauseGame();
            setDark(GameSceneObject.this);
        } else if (pausePopup.isVisible()) {
            resumeGame();
        } else {
            disposeScene();
            SceneManager.getInstance().loadMenuScene(engine, true);
        }
    }

    /**
     * setIgnoreUpdate(true) stops the scene's own updates, the physics world's step included,
     * while the popup's updates are turned back on. Sound is paused before the popup is shown,
     * because pauseMusicAndSounds acts only while PausePopup.isShown is false.
     */
    public void pauseGame() {
        timerTextObject.stop();
        pauseMusicAndSounds();
        pausePopup.setVisible(true);
        pausePopup.setIgnoreUpdate(false);
        setIgnoreUpdate(true);
        if (resourcesManager.activity != null) {
            resourcesManager.activity.showBanner();
        }
    }

    @Override
    public void pauseMusicAndSounds() {
        if (!PausePopup.isShown) {
            if (tractor != null)
                tractor.pauseSound();
            if (SceneManager.getInstance().canMusic && resourcesManager.getCurrentGameplayMusic() != null)
                if (resourcesManager.getCurrentGameplayMusic().isPlaying()) {
                    resourcesManager.getCurrentGameplayMusic().pause();
                }
        }
    }

    /**
     * Undoes pauseGame in reverse: hides and freezes the popup, resumes scene updates and sound,
     * brightens the scene, resumes the timer and hides the banner.
     */
    public void resumeGame() {
        pausePopup.setVisible(false);
        pausePopup.setIgnoreUpdate(true);
        setIgnoreUpdate(false);
        resumeMusicAndSounds();
        setBright();
        timerTextObject.resume();
        if (resourcesManager.activity != null) {
            resourcesManager.activity.hideBannerAds();
        }
    }

    @Override
    public void resumeMusicAndSounds() {
        // Nothing plays behind the pause popup; its resume button hides it before calling this.
        if (SceneManager.getInstance().canMusic && !PausePopup.isShown) {
            playBackgroundMusic(false);
            if (tractor != null)
                tractor.resumeSound();
        }
    }

    /**
     * Created in the constructor after createHUD, so the pause button's handler finds it set by
     * the time a touch arrives.
     */
    private PausePopup pausePopup;

    /**
     * Saved entities are cleared and disposed by clearEntities during teardown; the method is
     * public so objects built with this scene can register their own.
     */
    public void saveEntity(Entity entity) {
        allEntitiesArray.add(entity);
    }

    /**
     * Starts the timer regardless of whether the pause popup is shown, unlike the pedal handlers.
     */
    public void setTimerStarted() {
        timerStarted = true;
        timerTextObject.start();
    }

    /**
     * The trailer look, taken from whether the trailer's type attribute contains "szara".
     */
    private enum WYGLAD_PRZYCZEPY {
        SZARA,
        ZIELONA
    }

    /**
     * Field initializers run before the constructor body, so this instance exists when the
     * constructor sets its bits, even though it is declared last.
     */
    private Filter FILTER_PRZEDMIOT = new Filter();
}
