package com.caldelor.tractorcargotransport.App_manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldelor.tractorcargotransport.Object.WORLD_NAME_OBJECT;
import com.caldelor.tractorcargotransport.Small_Objects.LevelCompletePopup;

/**
 * Keeps the player's progress in the shared preferences: each level's best time and stars, the
 * level reached in each world and the world reached.
 */
public class LevelSaver {

    private static final LevelSaver INSTANCE = new LevelSaver();

    public static LevelSaver getInstance() {
        return INSTANCE;
    }

    private SharedPreferences getPreferences() {
        return ResourcesManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
    }

    public WORLD_NAME_OBJECT getWorldReached() {
        return WORLD_NAME_OBJECT.valueOf(getPreferences().getString("world", "SPRING"));
    }

    public int getLevelReached(WORLD_NAME_OBJECT world) {
        return getPreferences().getInt(world + "_reached", 1);
    }

    /**
     * Saves a finished level. Finishing the level reached opens the next one, and finishing a
     * world's last level opens the next world once all the stars earned reach its need.
     *
     * @return true when the time is the level's first or a new best.
     */
    public boolean saveLevelData(int millis, LevelCompletePopup.StarsType starsType, WORLD_NAME_OBJECT world, int level) {
        SharedPreferences preferences = getPreferences();
        String levelKey = world + "_" + level;
        int oldTime = preferences.getInt(levelKey + "_time", -1);
        boolean newBestTime = oldTime < 0 || millis < oldTime;
        int stars = starsType.getStars();
        SharedPreferences.Editor editor = preferences.edit();
        if (newBestTime)
            editor.putInt(levelKey + "_time", millis);
        if (stars > preferences.getInt(levelKey + "_stars", 0))
            editor.putInt(levelKey + "_stars", stars);
        if (level == getLevelReached(world))
            editor.putInt(world + "_reached", level + 1);
        editor.commit();

        WORLD_NAME_OBJECT worldReached = getWorldReached(), nextWorld = worldReached.getNextWorld();
        if (getLevelReached(worldReached) > worldReached.getLevels() && nextWorld != null) {
            int starsSum = 0;
            for (WORLD_NAME_OBJECT eachWorld : WORLD_NAME_OBJECT.values()) {
                for (int i = 1; i <= eachWorld.getLevels(); i++) {
                    starsSum += preferences.getInt(eachWorld + "_" + i + "_stars", 0);
                }
            }
            if (starsSum >= nextWorld.getStarsNeeded())
                preferences.edit().putString("world", nextWorld.name()).commit();
        }
        return newBestTime;
    }
}
