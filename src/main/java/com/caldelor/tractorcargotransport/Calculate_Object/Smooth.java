package com.caldelor.tractorcargotransport.Calculate_Object;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/**
 * Ground outline helpers. Points 0 and 1 are the left wall, the one before last is the last ground
 * point and the last closes the outline; these stay as the level loader set them.
 */
public class Smooth {

    /**
     * Drops the inner points nearer than minDistance px to the point kept before them.
     */
    public static void preparePointsForChainShape(ArrayList<Vector2> points, int minDistance) {
        int size = points.size();
        ArrayList<Vector2> keptPoints = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            Vector2 point = points.get(i);
            if (i < 2 || i >= size - 2 || point.dst(keptPoints.get(keptPoints.size() - 1)) >= minDistance)
                keptPoints.add(point);
        }
        points.clear();
        points.addAll(keptPoints);
    }

    /**
     * Lays a Catmull-Rom curve through the ground points, with the given number of steps between
     * each two of them.
     */
    public static void smoothShape(ArrayList<Vector2> points, int segments) {
        int size = points.size();
        if (size < 4)
            return;
        ArrayList<Vector2> smoothPoints = new ArrayList<>(size * segments);
        smoothPoints.add(points.get(0));
        smoothPoints.add(points.get(1));
        for (int k = 1; k < size - 2; k++) {
            Vector2 before = points.get(Math.max(k - 1, 1));
            Vector2 start = points.get(k);
            Vector2 end = points.get(k + 1);
            Vector2 after = points.get(Math.min(k + 2, size - 2));
            for (int step = 1; step < segments; step++) {
                float progress = (float) step / segments;
                addPoint(smoothPoints, new Vector2(catmullRom(before.x, start.x, end.x, after.x, progress),
                        catmullRom(before.y, start.y, end.y, after.y, progress)), false);
            }
            addPoint(smoothPoints, end, k == size - 3);
        }
        addPoint(smoothPoints, points.get(size - 1), true);
        points.clear();
        points.addAll(smoothPoints);
    }

    /**
     * Keeps neighbouring points at least 1 px apart, as ChainShape rejects nearly equal ones. A point
     * that must stay takes the place of the near ones before it.
     */
    private static void addPoint(ArrayList<Vector2> points, Vector2 point, boolean mustStay) {
        while (mustStay && points.size() > 2 && point.dst(points.get(points.size() - 1)) < 1) {
            points.remove(points.size() - 1);
        }
        if (point.dst(points.get(points.size() - 1)) >= 1)
            points.add(point);
    }

    private static float catmullRom(float before, float start, float end, float after, float progress) {
        return 0.5f * (2 * start + (end - before) * progress + (2 * before - 5 * start + 4 * end - after) * progress * progress
                + (3 * start - before - 3 * end + after) * progress * progress * progress);
    }
}
