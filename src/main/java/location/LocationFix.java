/*
 * Holds one position reading as mutable floats plus a timestamp and provider, and turns it into
 * strings and a JGOPoint. A latitude or longitude of -1000 marks an unknown fix:
 * hasValidCoordinates tests for it, and the OrNull methods return null rather than format such a
 * fix. equals and hashCode both work on exact float bits, so they agree with each other.
 */
package location;

import app.data.convert.NumberFormatter;

import com.calreren.sdk.geometry.JGOPoint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationFix {
  public static final Companion Companion = new Companion(null);

  /**
   * Sentinel with every float at -1000, time 0 and no provider. hasValidCoordinates returns false
   * for it, because -1000 is not greater than -1000.
   */
  public static final LocationFix UNKNOWN_FIX =
      new LocationFix(
          -1000.0F, -1000.0F, -1000.0F, -1000.0F, -1000.0F, -1000.0F, /* timestamp */ 0L,
          /* provider */ null);

  public float latitude;

  public float longitude;

  public float altitude;

  public float accuracy;

  public float bearing;

  public float speed;

  public long timestamp;

  public String provider;

  public LocationFix(
      float latitude,
      float longitude,
      float altitude,
      float accuracy,
      float bearing,
      float speed,
      long timestamp,
      String provider) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.altitude = altitude;
    this.accuracy = accuracy;
    this.bearing = bearing;
    this.speed = speed;
    this.timestamp = timestamp;
    this.provider = provider;
  }

  /**
   * Joins the fields with slashes in the order altitude, accuracy, a fixed 0, speed, bearing,
   * timestamp, provider. Altitude, speed and bearing are rounded to whole numbers, and accuracy
   * goes through the formatter with 2 as its argument. For example, altitude 12.6, speed 3.4 and
   * bearing 90.2 give 13, 3 and 90 in their slots. A null provider appears as the text null.
   * Latitude and longitude are not part of this string.
   */
  public final String toPathString() {
    return kotlin.math.MathKt.roundToInt(altitude)
        + "/"
        + NumberFormatter.instance.formatFixed(accuracy, 2)
        + "/0/"
        + kotlin.math.MathKt.roundToInt(speed)
        + "/"
        + kotlin.math.MathKt.roundToInt(bearing)
        + "/"
        + timestamp
        + "/"
        + provider;
  }

  public final String toPathStringOrNull() {
    return !hasValidCoordinates() ? null : toPathString();
  }

  public final String toLatLngStringOrNull() {
    return !hasValidCoordinates() ? null : (latitude + "," + longitude);
  }

  /**
   * Both coordinates must be strictly above -1000, so a fix with only one valid coordinate still
   * counts as invalid.
   */
  public final boolean hasValidCoordinates() {
    return (latitude > -1000.0F) && (longitude > -1000.0F);
  }

  public final JGOPoint toJGOPoint() {
    return JGOPoint.Companion.fromLatLon(latitude, longitude);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof LocationFix)) {
        return false;
      }

      LocationFix fix = (LocationFix)other;
      // Float.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0; this
      // matches the floatToIntBits values used in hashCode.
      if (!Float.valueOf(this.latitude).equals(fix.latitude)) {
        return false;
      }

      if (!Float.valueOf(this.longitude).equals(fix.longitude)) {
        return false;
      }

      if (!Float.valueOf(this.altitude).equals(fix.altitude)) {
        return false;
      }

      if (!Float.valueOf(this.accuracy).equals(fix.accuracy)) {
        return false;
      }

      if (!Float.valueOf(this.bearing).equals(fix.bearing)) {
        return false;
      }

      if (!Float.valueOf(this.speed).equals(fix.speed)) {
        return false;
      }

      if (this.timestamp != fix.timestamp) {
        return false;
      }

      if (!Intrinsics.areEqual(this.provider, fix.provider)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Applies the usual multiply-by-31 hash over the same fields that equals checks; the long
    // timestamp is folded to an int by XOR-ing its high and low halves.
    return ((((((Float.floatToIntBits(this.latitude) * 31
                                + Float.floatToIntBits(this.longitude))
                            * 31
                        + Float.floatToIntBits(this.altitude))
                    * 31
                + Float.floatToIntBits(this.accuracy))
            * 31
        + Float.floatToIntBits(this.bearing))
        * 31
        + Float.floatToIntBits(this.speed))
        * 31
        + (int) (this.timestamp ^ (this.timestamp >>> 32)))
        * 31
        + (this.provider != null ? this.provider.hashCode() : 0);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("JGOLocationFix(latitude=")
        .append(latitude)
        .append(", longitude=")
        .append(longitude)
        .append(", altitude=")
        .append(altitude)
        .append(", accuracy=")
        .append(accuracy)
        .append(", bearing=")
        .append(bearing)
        .append(", speed=")
        .append(speed)
        .append(", timestamp=")
        .append(timestamp)
        .append(", provider=")
        .append(provider)
        .append(")");
    return sb.toString();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
