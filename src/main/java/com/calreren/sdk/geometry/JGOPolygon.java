/*
 * Keeps a list of geographic points and projects each one into planar UTM x/y as it is added. The
 * UTM zone is set by the first point, and all later points share the same WaveEvaluator. The
 * polygon answers point-in-polygon queries on latitude/longitude. It also builds a smallest
 * enclosing circle from the projected x/y and maps that circle's center back through the same
 * projection. Deserialization replays the stored points through addPoint, so the transient
 * projection and each point's x/y agree again.
 */
package com.calreren.sdk.geometry;

import app.waveform.WaveEvaluator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressWarnings("unused")
public final class JGOPolygon implements Serializable
{
    /**
     * A shared instance of the empty PolygonCompanion, created once when the class loads.
     */
    public static final PolygonCompanion Companion = new PolygonCompanion(null);

    /**
     * Kept in insertion order, which both equals and contains depend on; points that went through
     * addPoint carry UTM x/y set there.
     */
    public final ArrayList<JGOPoint> points = new ArrayList<>();

    /**
     * Transient, so it is rebuilt from the restored points after deserialization.
     */
    public transient WaveEvaluator utmProjection = new WaveEvaluator();
    /**
     * Also serialized, but reset on restore so the projection is set up again from the first point.
     */
    private boolean isUtmInited;
    private static final long serialVersionUID = 1L;

    /**
     * After the default fields are restored, a fresh projection is created and the flag cleared,
     * then the points are copied, the list emptied and each point re-added, so the zone comes
     * again from the first point and every x/y is recomputed. The copy is needed because addPoint
     * appends to points, which would otherwise change the list being iterated.
     * smallestEnclosingCircle is final and keeps the value that was read; it is not rebuilt.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        utmProjection = new WaveEvaluator();
        isUtmInited = false;
        final ArrayList<JGOPoint> restored = new ArrayList<>(points);
        points.clear();
        for (JGOPoint p : restored)
        {
            addPoint(p);
        }
    }

    /**
     * The circle stays null because the field is final; points added later through addPoint never
     * produce one.
     */
    public JGOPolygon()
    {
        smallestEnclosingCircle = null;
    }

    /**
     * Points are projected in list order before the circle is built, because
     * constructEnclosingCircle reads their UTM x/y; the first element fixes the zone for all of
     * them, and an empty list leaves the circle null.
     */
    public JGOPolygon(ArrayList<JGOPoint> _points)
    {
        for (JGOPoint p : _points)
        {
            addPoint(p);
        }

        smallestEnclosingCircle = constructEnclosingCircle();
    }

    /**
     * Comparison depends on order: the same points rotated or reversed are not equal, and the
     * circle is not compared.
     */
    public boolean equals(Object aOther)
    {
        if (!(aOther instanceof JGOPolygon))
        {
            return false;
        }

        JGOPolygon aPoly = (JGOPolygon) aOther;
        if (points.size() != aPoly.points.size())
            return false;

        for (int i = 0; i < points.size(); ++i)
        {
            JGOPoint a = points.get(i);
            JGOPoint b = aPoly.points.get(i);

            if (!a.equals(b))
                return false;
        }
        return true;
    }

    /**
     * Null for the no-argument constructor or an empty list; otherwise a circle whose center has
     * been converted back to latitude/longitude.
     */
    public final JGOCircle smallestEnclosingCircle;


    @SuppressWarnings({"UnusedDeclaration"})
    public final void addPoint(JGOPoint aPoint)
    {
        // Only the first call sets up the projection, so every later point is projected into that
        // same zone even if it lies in a neighbouring one, keeping all x/y values in one plane.
        if (!isUtmInited)
        {
            isUtmInited = true;

            //set up the ellipsoid and the UTM zone of the first point
            WaveEvaluator projection = utmProjection;
            double longitude = aPoint.longitude;
            projection.degToRad = 0.017453292519943295;
            projection.equatorialRadius = 6.378206E06;
            projection.polarRadius = 6.356584E06;
            projection.eccentricitySquared = 0.006768470918181445;
            projection.secondEccentricity = Math.sqrt(2.7535162938E11) / projection.polarRadius;
            projection.scaleFactor = 0.9996;
            double e2 = projection.eccentricitySquared;
            double e4 = e2 * e2;
            double e6 = e4 * e2;
            double e8 = e6 * e2;
            double scale = (1.0 - e2) * projection.equatorialRadius;
            double threeQuarterE2 = e2 * 0.75;
            projection.arcTermPhi = (0.67291259765625 * e8 + (0.68359375 * e6 + (0.703125 * e4 + (threeQuarterE2 + 1.0)))) * scale;
            projection.arcTermSin2 = scale / -2.0 * (1.07666015625 * e8 + (1.025390625 * e6 + (0.9375 * e4 + threeQuarterE2)));
            projection.arcTermSin4 = (0.538330078125 * e8 + (0.41015625 * e6 + e4 * 0.234375)) * (scale / 4.0);
            projection.arcTermSin6 = (e8 * 0.15380859375 + e6 * 0.068359375) * (scale / -6.0);
            // Picks the 6-degree zone of the first longitude and stores its middle meridian in
            // radians: for longitude 13, (180 - 13) / 6 = 27.83 truncates to 27, plus 1 gives 28,
            // and 183 - 168 = 15 degrees; for longitude -74 the result is 183 - 258 = -75 degrees.
            projection.centralMeridian = (183.0 - ((int) ((180.0 - longitude) / 6.0) + 1) * 6.0) * projection.degToRad;
        }

        //project latitude/longitude to UTM easting/northing
        WaveEvaluator projection = utmProjection;
        double latitude = aPoint.latitude;
        double longitude = aPoint.longitude;
        double degToRad = projection.degToRad;
        double phi = latitude * degToRad;
        double deltaLon = projection.centralMeridian - degToRad * longitude;
        double sin = Math.sin(phi);
        double cos = Math.cos(phi);
        double tan = sin / cos;
        double ep = projection.secondEccentricity;
        double eta2 = ep * ep * cos * cos;
        double nu = projection.equatorialRadius / Math.sqrt(1.0 - projection.eccentricitySquared * sin * sin);
        double term3 = Math.pow(cos, 3.0) * nu / 6.0;
        double tan2 = tan * tan;
        double term5 = Math.pow(cos, 5.0) * nu / 120.0;
        double poly5 = 72.0 * eta2 + (Math.pow(tan, 4.0) + (5.0 - 18.0 * tan * tan));
        double arc = projection.evaluate(phi);
        double term4 = (eta2 * 4.0 * eta2 + (9.0 * eta2 + (5.0 - tan2))) * (Math.pow(cos, 3.0) * (nu / 24.0 * sin));
        double term6 = Math.pow(cos, 5.0) * (nu / 720.0 * sin);
        double poly6 = eta2 * 600.0 + (Math.pow(tan, 4.0) + (61.0 - tan * 58.0 * tan));
        double ep6 = projection.secondEccentricity;
        double eastingBase = Math.pow(deltaLon, 3.0) * ((1.0 - tan2 + eta2) * term3) + nu * cos * deltaLon;
        // Adds the usual UTM false easting of 500000; easting and northing pass through the shared
        // projection fields before being copied into the point.
        projection.easting = (Math.pow(deltaLon, 5.0) * ((poly5 - ep * 58.0 * ep) * term5) + eastingBase) * projection.scaleFactor + 500000.0;
        double northingBase = Math.pow(deltaLon, 4.0) * term4 + (nu / 2.0 * sin * cos * deltaLon * deltaLon + arc);
        projection.northing = (Math.pow(deltaLon, 6.0) * ((poly6 - 330.0 * ep6 * ep6) * term6) + northingBase) * projection.scaleFactor;

        // This writes into the caller's own point object, so the argument is changed as well as
        // stored.
        aPoint.setXY(utmProjection.easting, utmProjection.northing);

        points.add(aPoint);
    }

    /**
     * Winding-number test on raw latitude/longitude, not on the projected x/y; fewer than three
     * points always gives false.
     */
    public final boolean contains(JGOPoint aPoint)
    {
        if (points.size() < 3)
        {
            return false;
        }

        //we make a local copy, since we will add the first item to the bottom.
        ArrayList<JGOPoint> p = new ArrayList<>(this.points);
        // Appending the first point closes the ring, so the loop also checks the edge from the
        // last point back to the first.
        p.add(p.get(0));

        int winding = 0;

        double lat = aPoint.latitude;
        double lon = aPoint.longitude;
        for (int i=0, j; i < p.size() - 1; i=j)
        {
            j = i+1;
            JGOPoint iPoint = p.get(i);
            JGOPoint jPoint = p.get(j);

            // Example with vertices (lat, lon) (0,0), (0,1), (1,1), (1,0) and test point (0.5,
            // 0.5): upward edge (0,1)->(1,1) gives 0.5 > 0 and adds 1, downward edge (1,0)->(0,0)
            // gives 0.5, not below 0, so winding is 1 (inside); at lon 2 the values are -1 and 2
            // and winding stays 0.
            if ((iPoint.latitude <= lat   // the edge starts at or below the test point
                    && jPoint.latitude > lat)      // and ends above it
                    && (Double.compare((lat - iPoint.latitude) * (jPoint.longitude - iPoint.longitude)
                    - (jPoint.latitude - iPoint.latitude) * (lon - iPoint.longitude), 0) > 0))   // the point is to the left

            {
                ++winding;    // upward crossing
            }

            else if (jPoint.latitude <= lat   // the edge ends at or below the test point
                    && iPoint.latitude > lat      // and starts above it
                    && Double.compare((lat - iPoint.latitude) * (jPoint.longitude - iPoint.longitude)
                    - (jPoint.latitude - iPoint.latitude) * (lon - iPoint.longitude), 0) < 0)  // the point is to the right

            {
                --winding;    // downward crossing
            }
        }

        // A nonzero total of either sign counts as inside.
        return winding != 0;
    }

    /**
     * Grows the circle over the points in order, using the projected x/y through containsByUtm; an
     * empty list gives null.
     */
    @SuppressWarnings("UnaryPlus")
    public final JGOCircle constructEnclosingCircle()
    {
        //  this grows the smallest enclosing circle point by point,
        //  rebuilding it through two or three points whenever a point lies outside

        if (points.size() == 0)
        {
            return null;
        }

        JGOCircle enclosingCircle = null;

        // The loops work on a copy, so the list they walk stays fixed for the whole run.
        final ArrayList<JGOPoint> copied = new ArrayList<>(points);
        final int size = copied.size();

        for (int i = 0; i < size; i++)
        {
            final JGOPoint p = copied.get(i);

            // A point already inside the current circle keeps that circle; an outside point forces
            // a new circle built over it and all earlier points.
            if (enclosingCircle != null && enclosingCircle.containsByUtm(p))
            {
                continue;
            }

            final List<JGOPoint> knownPoints = copied.subList(0, i);

            //create a degenerate circle
            JGOCircle circle = new JGOCircle(p, 0);
            // Starting from radius 0 at p, each earlier point q that falls outside makes p and q
            // boundary points.
            for (int j = 0, knownPointsSize = knownPoints.size(); j < knownPointsSize; j++)
            {
                final JGOPoint q = knownPoints.get(j);
                if (!circle.containsByUtm(q))
                {
                    //the point lies outside, so the circle has to pass through p and q

                    if (circle.radius == 0)
                    {
                        circle = JGOCircle.Companion.fromDiameter(p, q);
                    }
                    else
                    {
                        final List<JGOPoint> others = knownPoints.subList(0, j);

                        JGOCircle useXH = null;
                        JGOCircle useXK = null;

                        // The diameter circle of p and q is tried first; if it already covers
                        // every point before q, it is kept and the loop moves on to the next q.
                        circle = JGOCircle.Companion.fromDiameter(p, q);
                        if (circle.containsByUtm(others))
                        {
                            continue;
                        }
                        else
                        {
                            circle = null;
                        }

                        // Otherwise each earlier point x that lies outside that diameter circle
                        // yields a candidate circle through p, q and x.
                        for (@SuppressWarnings("CodeBlock2Expr") final JGOPoint x : others)
                        {
                            if (JGOCircle.Companion.fromDiameter(p, q).containsByUtm(x))
                            {
                                continue;
                            }
                            //we check on which side of p-q the point lies...

                            final JGOPoint a = q.subtract(p);
                            // The sign of this cross product tells which side of the line p-q x
                            // lies on; x exactly on the line yields no candidate.
                            final double a_k2 = a.cross(x.subtract(p));

                            //circle through p, q and x; coincident points fall back to a diameter circle
                            JGOCircle tmpCircle;
                            if (p.equals(q))
                            {
                                tmpCircle = JGOCircle.Companion.fromDiameter(p, x);
                            }
                            else if (p.equals(x))
                            {
                                tmpCircle = JGOCircle.Companion.fromDiameter(p, q);
                            }
                            else if (q.equals(x))
                            {
                                tmpCircle = JGOCircle.Companion.fromDiameter(p, q);
                            }
                            else
                            {
                                // Example: for p (0,0), q (2,0), x (0,2), d = (0 + 4 + 0) * 2 = 8;
                                // for collinear p (0,0), q (1,0), x (2,0), d = 0 and no circle is
                                // made.
                                final double d = ((p.y - q.y) * x.x + ((x.y - p.y) * q.x + (q.y - x.y) * p.x)) * 2;
                                if (d == 0.0)
                                {
                                    //collinear points
                                    tmpCircle = null;
                                }
                                else
                                {
                                    final double centerX = ((p.y - q.y) * x.norm() + ((x.y - p.y) * q.norm() + (q.y - x.y) * p.norm())) / d;
                                    final double centerY = ((q.x - p.x) * x.norm() + ((p.x - x.x) * q.norm() + (x.x - q.x) * p.norm())) / d;
                                    final JGOPoint center = JGOPoint.Companion.fromXY(centerX, centerY);
                                    // The radius is the distance from the computed center to p,
                                    // measured with distanceToPointUTM.
                                    tmpCircle = new JGOCircle(center, center.distanceToPointUTM(p));
                                }
                            }

                            if (tmpCircle != null)
                            {
                                if (a_k2 > 0)
                                {
                                    // On each side of p-q the candidate kept is the one whose
                                    // center lies farthest toward that side: the largest cross
                                    // value on the positive side, the smallest on the negative
                                    // side.
                                    if (useXH == null || a.cross(tmpCircle.center.subtract(p)) > a.cross(useXH.center.subtract(p)))
                                    {
                                        useXH = tmpCircle;
                                    }
                                }
                                else if (a_k2 < 0)
                                {
                                    if (useXK == null || a.cross(tmpCircle.center.subtract(p)) < a.cross(useXK.center.subtract(p)))
                                    {
                                        useXK = tmpCircle;
                                    }
                                }
                            }
                        }

                        if (useXH == null)
                        {
                            circle = useXK;
                        }
                        else if (useXK == null)
                        {
                            circle = useXH;
                        }
                        else
                        {
                            // With a candidate on both sides, the smaller radius wins, and a tie
                            // goes to the positive side.
                            circle = (useXH.radius <= useXK.radius) ? useXH : useXK;
                        }
                    }
                }
            }

            // The circle rebuilt around p becomes the current circle for the rest of the points.
            enclosingCircle = circle;
        }

        //convert to lat/lon
        if (enclosingCircle != null)
        {
            // The center was computed in the projected plane, so it is mapped back to
            // latitude/longitude with the projection the points used; the radius is not converted
            // here.
            enclosingCircle.center.reverseUtm(utmProjection);
        }

        return enclosingCircle;
    }

    public static final class PolygonCompanion
    {
        /**
         * Empty holder; the marker argument is ignored.
         */
        public PolygonCompanion(DefaultConstructorMarker marker) {}
    }
}
