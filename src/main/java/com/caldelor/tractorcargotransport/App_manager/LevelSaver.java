package com.caldelor.tractorcargotransport.App_manager;

import android.content.*;
import com.caldelor.tractorcargotransport.Object.WORLD_NAME_OBJECT;
import com.caldelor.tractorcargotransport.Small_Objects.LevelCompletePopup;

public class LevelSaver {
    private static final LevelSaver INSTANCE = new LevelSaver();

    public static LevelSaver getInstance() { return INSTANCE; }

    private SharedPreferences prefs() {
        return ResourcesManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
    }

    public WORLD_NAME_OBJECT getWorldReached() { return WORLD_NAME_OBJECT.valueOf(prefs().getString("world", "SPRING")); }

    public int getlevelReached(WORLD_NAME_OBJECT world) { return prefs().getInt(world + "_reached", 1); }

    /** Returns true when the time is the level's first or a new best. */
    public boolean saveLevelData(int millis, LevelCompletePopup.StarsType starsType, WORLD_NAME_OBJECT world, int level) {
        SharedPreferences p = prefs();
        String k = world + "_" + level;
        int old = p.getInt(k + "_time", -1);
        boolean best = old < 0 || millis < old;
        int stars = starsType == LevelCompletePopup.StarsType.ALL ? 3 : starsType == LevelCompletePopup.StarsType.FINISH ? 1 : 2;
        SharedPreferences.Editor e = p.edit();
        if (best) e.putInt(k + "_time", millis);
        if (stars > p.getInt(k + "_stars", 0)) e.putInt(k + "_stars", stars);
        if (level == getlevelReached(world)) e.putInt(world + "_reached", level + 1);
        e.commit();
        WORLD_NAME_OBJECT next = world.getNextWorld();
        if (getlevelReached(world) > world.getLevels() && next != null && getWorldReached().ordinal() < next.ordinal()) {
            int sum = 0;
            for (WORLD_NAME_OBJECT w : WORLD_NAME_OBJECT.values())
                for (int l = 1; l <= w.getLevels(); l++) sum += p.getInt(w + "_" + l + "_stars", 0);
            if (sum >= next.getStarsNeeded()) p.edit().putString("world", next.name()).commit();
        }
        return best;
    }
}
