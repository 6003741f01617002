/*
 * Checks the geometry behind geofences: winding-number containment for a roughly 0.1-degree square
 * polygon, the polygon's enclosing circle in UTM distance with its centre converted back to
 * latitude and longitude, haversine containment and distance for circles, and the enter/none/exit
 * events that fences report. The fence test relies on fences remembering the previous location, so
 * its calls must run in the order shown.
 */
package com.calreren.sdk.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calreren.sdk.location.fences.JGOCircleFence;
import com.calreren.sdk.location.fences.JGOFence;
import com.calreren.sdk.location.fences.JGOPolygonFence;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The geometry the geofence job rests on. */
public class GeofenceGeometryTest {
    /**
     * Corners go east, then north, then west from (45.0, −122.0), giving a 0.1-degree square.
     */
    private static JGOPolygon square() {
        JGOPolygon polygon = new JGOPolygon();
        for (double[] p : new double[][] {{45.0, -122.0}, {45.0, -121.9}, {45.1, -121.9}, {45.1, -122.0}}) {
            polygon.addPoint(JGOPoint.Companion.fromLatLon(p[0], p[1]));
        }
        return polygon;
    }

    @Test
    public void polygonContainsByWindingNumber() {
        JGOPolygon polygon = square();
        // The centre of the square is inside; 45.2 lies north of it and −121.8 lies east of it, so
        // both are outside.
        assertTrue(polygon.contains(JGOPoint.Companion.fromLatLon(45.05, -121.95)));
        assertFalse(polygon.contains(JGOPoint.Companion.fromLatLon(45.2, -121.95)));
        assertFalse(polygon.contains(JGOPoint.Companion.fromLatLon(45.05, -121.8)));
        // Fewer than three points never contain anything.
        JGOPolygon line = new JGOPolygon();
        line.addPoint(JGOPoint.Companion.fromLatLon(45.0, -122.0));
        line.addPoint(JGOPoint.Companion.fromLatLon(45.1, -121.9));
        assertFalse(line.contains(JGOPoint.Companion.fromLatLon(45.05, -121.95)));
    }

    @Test
    public void enclosingCircleHoldsEveryCornerAndComesBackToLatLon() {
        JGOPolygon polygon = square();
        // The check uses the corner list taken before the circle is built.
        ArrayList<JGOPoint> corners = new ArrayList<>(polygon.points);
        JGOCircle circle = polygon.constructEnclosingCircle();
        assertNotNull(circle);
        for (JGOPoint corner : corners) {
            // Each corner lies on the circle itself, within 1 mm, so the circle passes through all
            // four corners.
            assertEquals(circle.radius, circle.center.distanceToPointUTM(corner), 0.001);
        }
        // The centre is converted back to latitude/longitude: the middle of the square.
        assertEquals(45.05, circle.center.latitude, 0.001);
        assertEquals(-121.95, circle.center.longitude, 0.001);
        // Half the diagonal of a square about 7.9 km by 11.1 km.
        assertEquals(6800, circle.radius, 150);
        // An empty polygon has no enclosing circle and gives null.
        assertEquals(null, new JGOPolygon().constructEnclosingCircle());
    }

    @Test
    public void circleContainsByHaversineDistance() {
        JGOCircle circle = new JGOCircle(JGOPoint.Companion.fromLatLon(51.5, 0.0), 1000.0);
        // 0.008 degrees of latitude is about 890 m, 0.01 about 1112 m.
        assertTrue(circle.contains(JGOPoint.Companion.fromLatLon(51.508, 0.0)));
        assertFalse(circle.contains(JGOPoint.Companion.fromLatLon(51.51, 0.0)));
        // Against a circle of radius 0 the distance is the distance between the centres: 0.01° of
        // latitude ≈ 1112 m, within 2 m.
        assertEquals(1112.0, JGOPoint.Companion.fromLatLon(51.5, 0.0).distanceToCircle_meters(
                new JGOCircle(JGOPoint.Companion.fromLatLon(51.51, 0.0), 0.0)), 2.0);
    }

    @Test
    public void fencesReportEnterOnceThenExit() {
        // The first location inside gives ENTER. 51.501 is about 111 m from the centre, still
        // inside, so nothing changes and the event is NONE. 52.0 is about 55 km away, giving EXIT.
        JGOCircleFence circle = new JGOCircleFence(new JGOCircle(JGOPoint.Companion.fromLatLon(51.5, 0.0), 1000.0));
        assertEquals(JGOFence.FENCE_EVENT_ENTER, circle.getFenceEventForLocation(51.5, 0.0));
        assertEquals(JGOFence.FENCE_EVENT_NONE, circle.getFenceEventForLocation(51.501, 0.0));
        assertEquals(JGOFence.FENCE_EVENT_EXIT, circle.getFenceEventForLocation(52.0, 0.0));
        // The polygon fence follows the same rule with the square: its centre enters, and 46.0, a
        // degree north, exits.
        JGOPolygonFence polygon = new JGOPolygonFence(square());
        assertEquals(JGOFence.FENCE_EVENT_ENTER, polygon.getFenceEventForLocation(45.05, -121.95));
        assertEquals(JGOFence.FENCE_EVENT_EXIT, polygon.getFenceEventForLocation(46.0, -121.95));
    }
}
