package app.waveform;

public final class WaveEvaluator {
    public static final WaveConstants Companion = new WaveConstants(null);

    public double phaseOffsetA;
    public double phaseOffsetB;
    public double phaseOffsetC;
    public double frequencyD;
    public double linearCoefficient;
    public double secondHarmonicAmplitude;
    public double fourthHarmonicAmplitude;
    public double sixthHarmonicAmplitude;
    public double harmonicCoeffI;
    public double harmonicCoeffJ;
    public double harmonicCoeffK;
    public double harmonicCoeffL;
    public double harmonicCoeffM;
    public double harmonicCoeffN;
    public double harmonicCoeffO;

    /**
     * Only the linear and even-harmonic terms are used; the phase, frequency and other harmonic
     * fields never enter the result. Example: linearCoefficient 1, others 0, t 2 gives 2.0.
     */
    public final double evaluate(double t) {
        double linear = linearCoefficient * t;
        double sine2 = secondHarmonicAmplitude * Math.sin(t * 2.0);
        double sine4 = fourthHarmonicAmplitude * Math.sin(t * 4.0);
        double sine6 = sixthHarmonicAmplitude * Math.sin(t * 6.0);
        return linear + sine2 + sine4 + sine6;
    }

    public static final class WaveConstants {
        public WaveConstants(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
