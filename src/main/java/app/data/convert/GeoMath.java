/*
 * Computes the great-circle distance between two latitude/longitude points given in degrees, using
 * the haversine formula on a sphere. The result is in miles; the meters version scales that mile
 * result.
 */
package app.data.convert;

import com.calreren.sdk.geometry.JGOPoint;

/**
 * Contains geo related math methods
 */
public final class GeoMath
{
    public static final double distanceMiles(JGOPoint pointA, JGOPoint pointB)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pointA, "pointA");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pointB, "pointB");

        // Using the Haversine formula
        double lat1 = pointA.latitude;
        double lon1 = pointA.longitude;
        double lat2 = pointB.latitude;
        double lon2 = pointB.longitude;

        // earth radius in miles
        double r = 3958.75;
        // Degrees to radians: a 1 degree difference gives about 0.017453.
        double dLat = ((lat2 - lat1) / 180)*Math.PI;
        double dLon = ((lon2 - lon1) / 180)*Math.PI;

        double sqrtValA = Math.sin(dLat/2);
        double sqrtValB = Math.sin(dLon/2);

        double valA = (sqrtValA * sqrtValA) + (Math.cos((lat1/180) * Math.PI) *
                        Math.cos((lat2/180)*Math.PI) *
                        sqrtValB * sqrtValB);

        // atan2 of the two roots gives the central angle in radians. Equal points give 0, and
        // opposite points give π, about 12436.6 miles.
        double valB = 2 * Math.atan2(Math.sqrt(valA), Math.sqrt(1 - valA));

        return r * valB;
    }

    // 1609.34 meters per mile
    public static final double distanceMeters(JGOPoint pointA, JGOPoint pointB)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pointA, "pointA");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pointB, "pointB");

        double miles = distanceMiles(pointA, pointB);

        // Points 0,0 and 0,1 are about 69.09 miles apart, which is about 111194 meters.
        return miles * 1609.34;
    }
}
