package com.caldelor.tractorcargotransport.Calculate_Object;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

// Ground outline helpers: [0] and [1] are the left wall, [size-2] the last ground point, [size-1] the closing point.
public class Smooth {

    // Drops interior points nearer than minDistance px to the previously kept one.
    public static void preparePointsForChainShape(ArrayList<Vector2> points, int minDistance) {
        int n = points.size();
        ArrayList<Vector2> out = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            Vector2 p = points.get(i);
            if (i < 2 || i >= n - 2 || p.dst(out.get(out.size() - 1)) >= minDistance) out.add(p);
        }
        points.clear();
        points.addAll(out);
    }

    // Catmull-Rom curve through points[1 .. size-2], `segments` steps per span; the ends stay exact.
    public static void smoothShape(ArrayList<Vector2> points, int segments) {
        int n = points.size();
        if (n < 4) return;
        ArrayList<Vector2> out = new ArrayList<>(n * segments);
        out.add(points.get(0));
        out.add(points.get(1));
        for (int k = 1; k < n - 2; k++) {
            Vector2 a = points.get(Math.max(k - 1, 1)), b = points.get(k), c = points.get(k + 1), d = points.get(Math.min(k + 2, n - 2));
            for (int s = 1; s < segments; s++) {
                float t = (float) s / segments;
                add(out, new Vector2(cr(a.x, b.x, c.x, d.x, t), cr(a.y, b.y, c.y, d.y, t)), false);
            }
            add(out, c, k == n - 3);
        }
        add(out, points.get(n - 1), true);
        points.clear();
        points.addAll(out);
    }

    // Keeps consecutive points at least 1 px apart (ChainShape rejects near-coincident ones);
    // a point that must stay replaces the near ones before it.
    private static void add(ArrayList<Vector2> out, Vector2 v, boolean keep) {
        while (keep && out.size() > 2 && v.dst(out.get(out.size() - 1)) < 1) out.remove(out.size() - 1);
        if (v.dst(out.get(out.size() - 1)) >= 1) out.add(v);
    }

    private static float cr(float a, float b, float c, float d, float t) {
        return 0.5f * (2 * b + (c - a) * t + (2 * a - 5 * b + 4 * c - d) * t * t + (3 * b - a - 3 * c + d) * t * t * t);
    }
}
