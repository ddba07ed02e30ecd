/*
 * Fixed list of worlds, each holding its level count, the stars needed to unlock it, whether it is
 * the last world, and a link to the following world.
 */
package com.caldelor.tractorcargotransport.Object;

public enum WORLD_NAME_OBJECT {

    /**
     * Arguments are the last-world flag, the level count and the stars needed; for example AUTUMN
     * opens at 60 stars.
     */
    SPRING(false, 15, 0),
    SUMMER(false, 15, 28),
    AUTUMN(false, 15, 60),
    WINTER(false, 15, 88),
    WORLD_5(true, 15, 116);

    static {
        SPRING.nextWorld = SUMMER;
        SUMMER.nextWorld = AUTUMN;
        AUTUMN.nextWorld = WINTER;
        WINTER.nextWorld = WORLD_5;
    }

    private boolean lastFlag;
    private WORLD_NAME_OBJECT nextWorld;
    private int levels;
    private int starsNeeded;

    WORLD_NAME_OBJECT(boolean lastFlag, int levels, int starsNeeded) {
        this.lastFlag = lastFlag;
        this.levels = levels;
        this.starsNeeded = starsNeeded;
    }

    public int getLevels() {
        return levels;
    }

    public WORLD_NAME_OBJECT getNextWorld() {
        return nextWorld;
    }

    public int getStarsNeeded() {
        return starsNeeded;
    }

    public boolean isLast() {
        return lastFlag;
    }


}
