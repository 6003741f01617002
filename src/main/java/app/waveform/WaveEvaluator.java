package app.waveform;

public final class WaveEvaluator {
    public static final WaveConstants Companion = new WaveConstants(null);

    public double degToRad;
    public double equatorialRadius;
    public double eccentricitySquared;
    public double secondEccentricity;
    public double arcTermPhi;
    public double arcTermSin2;
    public double arcTermSin4;
    public double arcTermSin6;
    public double polarRadius;
    public double scaleFactor;
    public double centralMeridian;
    public double easting;
    public double northing;
    public double latitude;
    public double longitude;

    /**
     * The meridian arc length at latitude t (radians): only the linear and even-harmonic series
     * terms enter the result. Example: arcTermPhi 1, others 0, t 2 gives 2.0.
     */
    public final double evaluate(double t) {
        double linear = arcTermPhi * t;
        double sine2 = arcTermSin2 * Math.sin(t * 2.0);
        double sine4 = arcTermSin4 * Math.sin(t * 4.0);
        double sine6 = arcTermSin6 * Math.sin(t * 6.0);
        return linear + sine2 + sine4 + sine6;
    }

    public static final class WaveConstants {
        public WaveConstants(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
