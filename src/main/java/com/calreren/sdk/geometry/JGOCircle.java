/*
 * Models a circle by a center point and a radius, and tests whether points fall inside it. One
 * test uses GeoMath distance on latitude/longitude and the other uses planar distance on UTM x/y.
 * The collection overloads require every point to pass the matching single-point test. The
 * companion builds a circle from the two ends of a diameter given in UTM coordinates.
 */
package com.calreren.sdk.geometry;

import app.data.convert.GeoMath;

import java.io.Serializable;
import java.util.Collection;
import java.util.Objects;

public final class JGOCircle implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final Companion Companion = new Companion();
    public final JGOPoint center;
    public final double radius;

    public JGOCircle(JGOPoint center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    /**
     * Uses a strict comparison of GeoMath.distanceMeters on latitude/longitude against the radius,
     * so a point exactly at the radius counts as outside.
     */
    public final boolean contains(JGOPoint aPoint) {
        return GeoMath.distanceMeters(center, aPoint) < radius;
    }

    /**
     * Reads only the x/y fields of both points, so they must carry UTM coordinates; the boundary
     * is inclusive.
     */
    public final boolean containsByUtm(JGOPoint p) {
        // Small epsilon tolerates rounding errors
        return center.distanceToPointUTM(p) <= radius + 0.000000000001;
    }

    @Override
    public boolean equals(Object other) {
        // Centers are compared with JGOPoint.equals, i.e. latitude and longitude within 1e-05.
        // Radii must also differ by less than 1e-05, and a NaN radius never matches.
        if (other instanceof JGOCircle) {
            JGOCircle circle = (JGOCircle) other;
            if (Objects.equals(center, circle.center)) {
                return !Double.isNaN(radius) && !Double.isNaN(circle.radius)
                        && Math.abs(radius - circle.radius) < 1e-05;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "JGOCircle(" + center.latitude + ',' + center.longitude + ',' + radius + ')';
    }

    /**
     * An empty collection returns true; otherwise the loop stops at the first point outside.
     */
    public final boolean containsByUtm(Collection<JGOPoint> points) {
        for (JGOPoint p : points) {
            if (!containsByUtm(p)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as the UTM overload but uses the GeoMath test, so boundary points fail here.
     */
    public final boolean contains(Collection<JGOPoint> points) {
        for (JGOPoint p : points) {
            if (!contains(p)) {
                return false;
            }
        }
        return true;
    }

    public static final class Companion {
        private Companion() {}

        // Circle whose diameter is the segment between a and b
        public final JGOCircle fromDiameter(JGOPoint a, JGOPoint b) {
            // Example: a at (0,0) and b at (6,8) give center (3,4) and radius 5. The new center
            // has x/y only, and its latitude and longitude stay 0.
            JGOPoint center = JGOPoint.Companion.fromXY((a.x + b.x) / 2, (a.y + b.y) / 2);
            double radius = a.distanceToPointUTM(b) / 2;
            return new JGOCircle(center, radius);
        }
    }
}
