package com.calreren.sdk.location.beacons;

import com.calreren.sdk.geometry.JGOPoint;
import com.calreren.sdk.location.fences.JGOFence;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JGOBeacon extends JGOFence implements Serializable
{
    private static final long serialVersionUID = 1L;
    public static final BeaconCompanion Companion = new BeaconCompanion(null);

    /**
     * Integer.MIN_VALUE, used as a marker for a major or minor value that was not set.
     */
    public static final int INVALID_INT = 0x80000000;

    public JGOPoint position;
    public String uuid;
    public int major;
    public int minor;

    @SuppressWarnings("unused")
    public JGOBeacon() {}

    /**
     * The uuid is compared ignoring case, but two null uuids count as equal; major, minor and
     * position must match exactly.
     */
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof JGOBeacon))
            return false;

        JGOBeacon obj = (JGOBeacon) o;
        return major == obj.major
            && minor == obj.minor
            && StringsKt.equals(uuid, obj.uuid, true)
            && Intrinsics.areEqual(position, obj.position);
    }

    @Override
    public int hashCode()
    {
        int h = 0;
        if (uuid != null)
            for (int i = 0; i < uuid.length(); i++)
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(uuid.charAt(i)));
        h = 31 * h + major;
        h = 31 * h + minor;
        // The position is left out: JGOPoint matches within a tolerance and keeps no hash of its own.
        return h;
    }

    /**
     * The parts are joined with ':' before major and minor, so for example major 1 minor 23 and
     * major 12 minor 3 give different identifiers; a null uuid adds nothing.
     */
    public final String getJgoBeaconIdentifier()
    {
        StringBuilder b = new StringBuilder(uuid == null ? "" : uuid.toLowerCase());
        b.append(':');
        b.append(major);
        b.append(':');
        b.append(minor);

        return b.toString();
    }

    public static final class BeaconCompanion
    {
        public BeaconCompanion(DefaultConstructorMarker marker) {}
    }
}
