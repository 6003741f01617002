/*
 * Holds a location both as geographic degrees and as projected UTM x/y. The factories fill one
 * pair and leave the other at zero. The planar helpers (distance, norm, cross, subtract) read only
 * x/y, while equality and the polygon and circle distances use only latitude/longitude through
 * GeoMath. reverseUtm fills latitude/longitude from x/y using the ellipsoid parameters of a
 * WaveEvaluator, and writes its result into that evaluator as well. The polygon distance
 * approximates the nearest point on each edge by repeated bisection along the great circle.
 */
package com.calreren.sdk.geometry;

import app.waveform.WaveEvaluator;
import app.data.convert.GeoMath;

import java.io.Serializable;
import java.util.ArrayList;

public final class JGOPoint implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final Companion Companion = new Companion();
    /**
     * Latitude/longitude in degrees and projected x/y are independent; nothing keeps them in sync
     * except reverseUtm, which rewrites the geographic pair from x/y.
     */
    public double longitude;
    public double latitude;
    public double x;
    public double y;

    public JGOPoint() {
    }

    public final void setXY(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "[" + latitude + "," + longitude + " > " + (long) x + "," + (long) y + "]";
    }

    @Override
    public boolean equals(Object other) {
        // Only latitude and longitude are compared, each within 1e-05 degrees. x/y are ignored,
        // and any NaN makes the points unequal.
        if (other != null && other instanceof JGOPoint) {
            JGOPoint point = (JGOPoint) other;
            boolean latitudeEqual = !Double.isNaN(latitude) && !Double.isNaN(point.latitude)
                    && Math.abs(latitude - point.latitude) < 1e-05;
            if (latitudeEqual) {
                return !Double.isNaN(longitude) && !Double.isNaN(point.longitude)
                        && Math.abs(longitude - point.longitude) < 1e-05;
            }
        }
        return false;
    }

    /**
     * Planar Euclidean distance on x/y only; for example, (0,0) to (3,4) is 5.
     */
    public final double distanceToPointUTM(JGOPoint p) {
        return Math.hypot(x - p.x, y - p.y);
    }

    /**
     * Returns Double.MAX_VALUE for a null or empty polygon. Otherwise it returns the smallest
     * GeoMath distance from this point to any edge's approximated nearest point.
     */
    public final double distanceToPolygon_meters(JGOPolygon polygon) {
        double minDistance = Double.MAX_VALUE;
        if (polygon == null) {
            return Double.MAX_VALUE;
        }
        ArrayList<JGOPoint> points = polygon.points;
        int count = points.size();
        for (int i = 0; i < count; i++) {
            // Wraps the last vertex back to the first, e.g. with 4 points the edges are 0-1, 1-2,
            // 2-3 and 3-0.
            int j = i + 1 == count ? 0 : i + 1;
            JGOPoint p1 = points.get(i);
            JGOPoint p2 = points.get(j);

            // Bisect the edge p1-p2 along the great circle towards the end nearer to this point
            JGOPoint pointStart = Companion.fromLatLon(p1.latitude, p1.longitude);
            JGOPoint pointM = Companion.fromLatLon(p2.latitude, p2.longitude);
            JGOPoint pointEnd = pointM;
            // Thirty halvings shrink the edge segment by a factor of about 2^30, so the final
            // midpoint stands in for the closest point on the edge.
            for (int step = 0; step < 30; step++) {
                double distStart = GeoMath.distanceMiles(this, pointStart);
                double distEnd = GeoMath.distanceMiles(this, pointEnd);

                // Latitudes are converted to radians here, but lon1 stays in degrees until it is
                // added to the midpoint longitude below.
                double lat1 = pointStart.latitude / 180.0 * Math.PI;
                double lon1 = pointStart.longitude;
                double lat2 = pointEnd.latitude / 180.0 * Math.PI;
                double deltaLon = (pointEnd.longitude - lon1) / 180.0 * Math.PI;
                double bx = Math.cos(deltaLon) * Math.cos(lat2);
                double by = Math.sin(deltaLon) * Math.cos(lat2);
                double sumSin = Math.sin(lat2) + Math.sin(lat1);
                double sumCos = Math.cos(lat1) + bx;
                // Great-circle midpoint latitude of the current start and end points.
                double midLat = Math.atan2(sumSin, Math.sqrt(by * by + (Math.cos(lat1) + bx) * sumCos));
                // Normalise longitude to +/- PI
                double midLon = (Math.atan2(by, Math.cos(lat1) + bx) + lon1 / 180.0 * Math.PI
                        + 3.0 * Math.PI) % (2.0 * Math.PI) - Math.PI;
                pointM = Companion.fromLatLon(midLat * 180.0 / Math.PI, midLon * 180.0 / Math.PI);

                // Keeps the half whose endpoint is nearer: if start is farther, start moves to the
                // midpoint, otherwise end does.
                if (distStart > distEnd) {
                    pointStart = pointM;
                } else {
                    pointEnd = pointM;
                }
            }

            // Measured to the last midpoint computed, not to either endpoint.
            double distFromPoly = GeoMath.distanceMeters(this, pointM);
            if (distFromPoly < minDistance) {
                minDistance = distFromPoly;
            }
        }
        return minDistance;
    }

    public final double distanceToPolygon_miles(JGOPolygon polygon) {
        double minDistance = Double.MAX_VALUE;
        double distMeters = distanceToPolygon_meters(polygon);
        // The MAX_VALUE sentinel for a missing polygon passes through unconverted; otherwise, for
        // example, 1000 m gives 0.621371 miles.
        if (distMeters != Double.MAX_VALUE)
            minDistance = distMeters * 0.000621371; // meters -> miles
        return minDistance;
    }

    public final double distanceToCircle_meters(JGOCircle circle) {
        // Negative when this point lies inside the circle; the radius is subtracted as metres.
        return GeoMath.distanceMeters(this, circle.center) - circle.radius;
    }

    public final double distanceToCircle_miles(JGOCircle circle) {
        // The radius is converted with the same metres-to-miles factor before subtracting.
        return GeoMath.distanceMiles(this, circle.center) - circle.radius * 0.000621371;
    }

    public final double norm() {
        // Squared length, not the length itself: (3,4) gives 25.
        return x * x + y * y;
    }

    public final double cross(JGOPoint p) {
        // The z component of the 2D cross product, positive when p lies counterclockwise from this
        // vector; for example, (1,0) cross (0,1) is 1.
        return x * p.y - y * p.x;
    }

    public final JGOPoint subtract(JGOPoint p) {
        // The result carries only x/y; its latitude and longitude are 0.
        return Companion.fromXY(x - p.x, y - p.y);
    }

    // Converts the UTM x/y of this point back to latitude/longitude
    public final void reverseUtm(WaveEvaluator utmInst) {
        double x = this.x;
        double y = this.y;

        // First estimate of the footpoint latitude, adjusted by the series terms in eccentricity
        // squared below before iteration.
        double mu = y / (utmInst.arcTermPhi * utmInst.scaleFactor);
        double es = utmInst.eccentricitySquared;
        double phi0 = Math.sin(mu * 2.0) + (0.1875 * es * es + 0.375 * es);
        double phi = Math.sin(mu * 4.0) * (0.08203125 * utmInst.eccentricitySquared * utmInst.eccentricitySquared) + phi0 + mu;

        // Refine the footpoint latitude until the meridian arc matches y
        int iteration = 0;
        double diff;
        // Runs at most 11 times, stopping once the gap between y and the scaled meridian arc at
        // phi is 1 or less.
        do {
            double scale = utmInst.scaleFactor;
            diff = y - utmInst.evaluate(phi) * scale;
            phi += diff / utmInst.arcTermPhi;
        } while (++iteration <= 10 && Math.abs(diff) > 1.0);

        double sinPhi = Math.sin(phi);
        double cosPhi = Math.cos(phi);
        double t = sinPhi / cosPhi;
        double ep = utmInst.secondEccentricity;
        double eta2 = ep * ep * cosPhi * cosPhi;
        double n = utmInst.equatorialRadius / Math.sqrt(1.0 - utmInst.eccentricitySquared * sinPhi * sinPhi);
        // d is the easting with the 500000 offset removed, divided by the scale factor and by the
        // radius of curvature n at phi.
        double d = (x - 500000.0) / utmInst.scaleFactor / n;
        double eta2Plus1 = eta2 + 1.0;
        double lat6Term = Math.pow(t, 4.0) * 45.0 + (298.0 * eta2 + (90.0 * t * t + 61.0));
        double threeEta4 = eta2 * 3.0 * eta2;
        double lon5Coeff = (Math.pow(t, 4.0) * 24.0
                + (8.0 * ep * ep + (28.0 * t * t + (5.0 - eta2 * 2.0) - threeEta4))) / 120.0 / cosPhi;
        // Latitude in radians as a series in even powers of d (d^2, d^4, d^6) around the footpoint
        // latitude.
        double latRad = Math.pow(d, 4.0)
                * ((10.0 * eta2 + (t * 3.0 * t + 5.0) - eta2 * 4.0 * eta2 - 9.0 * ep * ep) * (t / 24.0 * eta2Plus1))
                + (phi - t / 2.0 * eta2Plus1 * d * d)
                - Math.pow(d, 6.0) * ((lat6Term - 252.0 * ep * ep - threeEta4) * (t / 720.0 * eta2Plus1));
        double lonBase = utmInst.centralMeridian - 1.0 / cosPhi * d;
        double lonRad = Math.pow(d, 3.0) * ((t * 2.0 * t + 1.0 + eta2) / 6.0 / cosPhi) + lonBase
                - Math.pow(d, 5.0) * lon5Coeff;

        double degToRad = utmInst.degToRad;
        // The degrees are also stored in utmInst.latitude and utmInst.longitude, so the evaluator
        // keeps the last converted point.
        double latResult = utmInst.latitude = latRad / degToRad;
        double lonResult = utmInst.longitude = lonRad / degToRad;

        latitude = latResult;
        longitude = lonResult;
    }

    /** A point at the given latitude and longitude in degrees. */
    public static JGOPoint fromLatLng(double latInDegrees, double lngInDegrees) {
        return Companion.fromLatLon(latInDegrees, lngInDegrees);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * x and y stay 0 until setXY is called.
         */
        public final JGOPoint fromLatLon(double latitude, double longitude) {
            JGOPoint p = new JGOPoint();
            p.latitude = latitude;
            p.longitude = longitude;
            return p;
        }

        /**
         * Latitude and longitude stay 0 until reverseUtm fills them.
         */
        public final JGOPoint fromXY(double x, double y) {
            JGOPoint p = new JGOPoint();
            p.x = x;
            p.y = y;
            return p;
        }
    }
}
