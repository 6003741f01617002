/*
 * Models a set of geofences (circles, polygons and beacons built on LatLng points) and converts it
 * to and from any kotlinx.serialization format through nested GeneratedSerializer singletons. Each
 * model's $serializer builds, in its static block, a descriptor that lists the wire keys in index
 * order, and childSerializers, deserialize and serialize all address elements by those same
 * indices. Deserialize records which keys arrived in a seen bitmask and passes it to the model's
 * int-mask constructor, which puts an absent value (null, Integer.MIN_VALUE or NaN) in each field
 * whose bit stayed clear. Serialize skips fields still holding their absent value, so decoding its
 * output rebuilds an equal model. The top-level serializer reaches the nested ones through
 * ArrayListSerializer, one element at a time.
 */
package com.calreren.sdk.network.models;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Top-level container for the three fence lists. Any list may be null, either because its key
 * never arrived or because it arrived as an explicit null. The no-arg constructor gives the
 * all-null model that a structure with no keys also decodes to.
 */
@Serializable
public final class JGOFencesModel {
    /** The serializer of this model (Kotlin callers write JGOFencesModel.serializer()). */
    public static KSerializer<JGOFencesModel> serializer() {
        // Returns the singleton created in the static block of $serializer, so every call yields
        // the same instance and the same descriptor.
        return $serializer.INSTANCE;
    }

    /**
     * Holds no state. Its serializer() returns the same singleton as the static serializer()
     * above, so both access paths are interchangeable.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Descriptor element 0, wire key "circles"; each element is a Circle decoded by
     * Circle.$serializer.
     */
    public final List<Circle> circles;
    /**
     * Descriptor element 1; on the wire this list travels under the key "polys", not "polygons".
     */
    public final List<Polygon> polygons;
    /**
     * Descriptor element 2, wire key "beacons".
     */
    public final List<Beacon> beacons;

    public static final class Companion {
        public Companion() {
        }

        /**
         * This marker-taking overload is the one the static Companion field calls; it does the
         * same as the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<JGOFencesModel> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Sets every list to null, the same result as the mask constructor with mask 0. That is why
     * new JGOFencesModel() equals the model decoded from an empty structure.
     */
    public JGOFencesModel() {
        this.circles = null;
        this.polygons = null;
        this.beacons = null;
    }

    /**
     * Bit layout of seen1: 1 is circles, 2 is polygons, 4 is beacons. A set bit stores the
     * argument as given, even when it is null. A clear bit sets the field to null whatever was
     * passed. Example: mask 5 (1|4) keeps circles and beacons and forces polygons to null. The
     * sequential decode path passes Integer.MAX_VALUE, which sets every bit.
     */
    public JGOFencesModel(int seen1, List circles, List polygons, List beacons) {
        // No element is required, so the required-field mask is 0 and this constructor raises no
        // missing-field exception; the mask constructors of the nested classes follow the same
        // pattern.
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            if ((seen1 & 1) != 0) {
                this.circles = circles;
            } else {
                this.circles = null;
            }
            if ((seen1 & 2) != 0) {
                this.polygons = polygons;
            } else {
                this.polygons = null;
            }
            if ((seen1 & 4) != 0) {
                this.beacons = beacons;
            } else {
                this.beacons = null;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JGOFencesModel) {
                JGOFencesModel model = (JGOFencesModel) other;
                // Intrinsics.areEqual is null-safe: two nulls match, and null against a list does
                // not. Otherwise List.equals compares the elements in order, using each Circle,
                // Polygon or Beacon equals.
                if (Intrinsics.areEqual(this.circles, model.circles) && Intrinsics.areEqual(this.polygons, model.polygons)
                        && Intrinsics.areEqual(this.beacons, model.beacons)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        List<Circle> circles = this.circles;
        // Computes (h(circles)*31 + h(polygons))*31 + h(beacons), with 0 for a null list and int
        // overflow wrapping silently. Example: all three lists null gives 0, and so do three empty
        // lists, because an empty List hashes to 1 only inside the formula: (1*31 + 1)*31 + 1 =
        // 993. So null lists and empty lists hash differently, in step with equals.
        int result = (circles != null ? circles.hashCode() : 0) * 31;
        List<Polygon> polygons = this.polygons;
        result = (result + (polygons != null ? polygons.hashCode() : 0)) * 31;
        List<Beacon> beacons = this.beacons;
        result += beacons != null ? beacons.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // Lists print through List.toString, which calls each element's own toString, so nested
        // shapes show with all their fields.
        return "JGOFencesModel(circles=" + this.circles + ", polygons=" + this.polygons + ", beacons=" + this.beacons + ")";
    }

    /**
     * Absent strings and position are null, and absent ints are Integer.MIN_VALUE. A real value of
     * Integer.MIN_VALUE therefore reads back the same as a missing one, and serialize leaves it
     * out unless output.shouldEncodeElementDefault(desc, i) returns true.
     */
    @Serializable
    public static final class Beacon {
        /**
         * Wire keys by index: 0 "position", 1 "id" (the fenceId field), 2 "label", 3 "url" (the
         * trigger field), 4 "ttl", 5 "major", 6 "minor", 7 "uuid". Polygon and Circle use
         * "fence_id" for their fenceId, so the same field name maps to different keys across
         * shapes.
         */
        public static final Companion Companion = new Companion(null);
        public final LatLng position;
        public final int fenceId;
        public final String label;
        public final String trigger;
        public final int ttl;
        public final int major;
        public final int minor;
        public final String uuid;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
            }

            public final KSerializer<JGOFencesModel.Beacon> serializer() {
                return JGOFencesModel.Beacon.$serializer.INSTANCE;
            }
        }

        /**
         * Sets every field to its absent value, matching the mask constructor called with 0, so
         * new Beacon() equals a Beacon decoded from an empty structure.
         */
        public Beacon() {
            this.position = null;
            this.fenceId = Integer.MIN_VALUE;
            this.label = null;
            this.trigger = null;
            this.ttl = Integer.MIN_VALUE;
            this.major = Integer.MIN_VALUE;
            this.minor = Integer.MIN_VALUE;
            this.uuid = null;
        }

        /**
         * Bit layout of seen1: 1 position, 2 fenceId, 4 label, 8 trigger, 16 ttl, 32 major, 64
         * minor, 128 uuid. Example: mask 130 (2|128) keeps fenceId and uuid, sets position, label
         * and trigger to null, and sets ttl, major and minor to Integer.MIN_VALUE, even though the
         * decoder passed 0 placeholders for them.
         */
        public Beacon(int seen1, LatLng position, int fenceId, String label, String trigger, int ttl, int major, int minor, String uuid) {
            if ((seen1 & 0) != 0) {
                PluginExceptionsKt.throwMissingFieldException(seen1, 0, $serializer.INSTANCE.getDescriptor());
                throw null;
            } else {
                if ((seen1 & 1) != 0) {
                    this.position = position;
                } else {
                    this.position = null;
                }
                if ((seen1 & 2) != 0) {
                    this.fenceId = fenceId;
                } else {
                    this.fenceId = Integer.MIN_VALUE;
                }
                if ((seen1 & 4) != 0) {
                    this.label = label;
                } else {
                    this.label = null;
                }
                if ((seen1 & 8) != 0) {
                    this.trigger = trigger;
                } else {
                    this.trigger = null;
                }
                if ((seen1 & 16) != 0) {
                    this.ttl = ttl;
                } else {
                    this.ttl = Integer.MIN_VALUE;
                }
                if ((seen1 & 32) != 0) {
                    this.major = major;
                } else {
                    this.major = Integer.MIN_VALUE;
                }
                if ((seen1 & 64) != 0) {
                    this.minor = minor;
                } else {
                    this.minor = Integer.MIN_VALUE;
                }
                if ((seen1 & 128) != 0) {
                    this.uuid = uuid;
                } else {
                    this.uuid = null;
                }
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Beacon) {
                    Beacon beacon = (Beacon) other;
                    // Reference fields go through null-safe Intrinsics.areEqual, and ints use ==.
                    // The && chain stops at the first field that differs.
                    if (Intrinsics.areEqual(this.position, beacon.position) && this.fenceId == beacon.fenceId
                            && Intrinsics.areEqual(this.label, beacon.label) && Intrinsics.areEqual(this.trigger, beacon.trigger)
                            && this.ttl == beacon.ttl && this.major == beacon.major && this.minor == beacon.minor
                            && Intrinsics.areEqual(this.uuid, beacon.uuid)) {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            LatLng position = this.position;
            // Each step multiplies the running value by 31 and adds the next field's hash. Null
            // references add 0, and int fields are added as they are, including Integer.MIN_VALUE
            // for absent ones. Overflow wraps silently, so negative hashes are normal.
            int result = ((position != null ? position.hashCode() : 0) * 31 + this.fenceId) * 31;
            String label = this.label;
            result = (result + (label != null ? label.hashCode() : 0)) * 31;
            String trigger = this.trigger;
            result = ((((result + (trigger != null ? trigger.hashCode() : 0)) * 31 + this.ttl) * 31
                    + this.major) * 31 + this.minor) * 31;
            String uuid = this.uuid;
            result += uuid != null ? uuid.hashCode() : 0;
            return result;
        }

        @Override
        public String toString() {
            // Absent ints print as -2147483648 and absent strings and position as null, so an
            // absent field shows its sentinel in logs.
            return "Beacon(position=" + this.position + ", fenceId=" + this.fenceId + ", label=" + this.label
                    + ", trigger=" + this.trigger + ", ttl=" + this.ttl + ", major=" + this.major + ", minor="
                    + this.minor + ", uuid=" + this.uuid + ")";
        }

        /**
         * Stateless singleton; the private constructor leaves INSTANCE as the only instance. The
         * static block assigns INSTANCE first and descriptor last.
         */
        public static final class $serializer implements GeneratedSerializer<JGOFencesModel.Beacon> {
            public static final JGOFencesModel.Beacon.$serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            private $serializer() {
            }

            /**
             * Slot order must match descriptor indices 0..7: position, fenceId, label, trigger,
             * ttl, major, minor, uuid. Only the four int slots use IntSerializer.INSTANCE directly.
             */
            @Override
            public KSerializer<?>[] childSerializers() {
                // The object and string slots are wrapped by getNullable so they accept null. The
                // int slots carry no nullable wrapper.
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(LatLng.$serializer.INSTANCE), intSerializer, BuiltinSerializersKt.getNullable(stringSerializer),
                        BuiltinSerializersKt.getNullable(stringSerializer), intSerializer, intSerializer, intSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                // Beacon has no type parameters, so the shared empty array from the plugin helpers
                // is returned.
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public JGOFencesModel.Beacon deserialize(Decoder decoder) {
                // Opens the structure, reads the elements either by index or sequentially, closes
                // the structure, and only then builds the Beacon. A failure inside the read leaves
                // no partly built object.
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                LatLng position;
                int fenceId;
                String label;
                String trigger;
                int ttl;
                int major;
                int minor;
                String uuid;
                int seen;
                // decodeSequentially returns true only for decoders that promise every element in
                // index order; those take the else branch with no index loop. All other decoders
                // report each element's index as it comes.
                if (!input.decodeSequentially()) {
                    // These zeros and nulls are placeholders only. A field whose bit never gets
                    // set is replaced by the constructor, so a missing major ends as
                    // Integer.MIN_VALUE, not 0.
                    position = null;
                    fenceId = 0;
                    label = null;
                    trigger = null;
                    ttl = 0;
                    major = 0;
                    minor = 0;
                    uuid = null;
                    seen = 0;
                    while (true) {
                        // Returns the descriptor index of the next element in the order the input
                        // holds them, or -1 (CompositeDecoder.DECODE_DONE) once the structure
                        // ends. The keys can therefore arrive in any order.
                        int index = input.decodeElementIndex(desc);
                        if (index == -1) {
                            break;
                        }
                        switch (index) {
                            case 0:
                                // The current value goes in as the previous value, so if the same
                                // key appears again the decoder is handed the earlier result. The
                                // bit is set even when the decoded value is null, so an explicit
                                // null stays null and is not treated as absent.
                                position = input.decodeNullableSerializableElement(desc, 0, LatLng.$serializer.INSTANCE, position);
                                seen |= 1;
                                break;
                            case 1:
                                // A repeated key simply overwrites the int read earlier; the bit
                                // stays set.
                                fenceId = input.decodeIntElement(desc, 1);
                                seen |= 2;
                                break;
                            case 2:
                                label = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, label);
                                seen |= 4;
                                break;
                            case 3:
                                trigger = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, trigger);
                                seen |= 8;
                                break;
                            case 4:
                                ttl = input.decodeIntElement(desc, 4);
                                seen |= 16;
                                break;
                            case 5:
                                major = input.decodeIntElement(desc, 5);
                                seen |= 32;
                                break;
                            case 6:
                                minor = input.decodeIntElement(desc, 6);
                                seen |= 64;
                                break;
                            case 7:
                                uuid = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, uuid);
                                seen |= 128;
                                break;
                            default:
                                // Any index outside 0..7 ends the whole decode with this
                                // exception, so no Beacon is returned for that input.
                                throw new UnknownFieldException(index);
                        }
                    }
                } else {
                    // Sequential decoding delivers every field in declaration order
                    position = input.decodeNullableSerializableElement(desc, 0, LatLng.$serializer.INSTANCE, null);
                    fenceId = input.decodeIntElement(desc, 1);
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    label = input.decodeNullableSerializableElement(desc, 2, stringSerializer, null);
                    trigger = input.decodeNullableSerializableElement(desc, 3, stringSerializer, null);
                    ttl = input.decodeIntElement(desc, 4);
                    major = input.decodeIntElement(desc, 5);
                    minor = input.decodeIntElement(desc, 6);
                    uuid = input.decodeNullableSerializableElement(desc, 7, stringSerializer, null);
                    // Integer.MAX_VALUE has bits 0 to 30 set, which covers all eight mask bits
                    // from 1 to 128, so the constructor keeps every value read here.
                    seen = Integer.MAX_VALUE;
                }

                // Closes the structure opened by beginStructure. It has to come after the last
                // element read and before the result is returned.
                input.endStructure(desc);
                // Routing the result through the mask constructor keeps the absent-value rule in
                // one place for both decode paths.
                return new JGOFencesModel.Beacon(seen, position, fenceId, label, trigger, ttl, major, minor, uuid);
            }

            @Override
            public void serialize(Encoder encoder, JGOFencesModel.Beacon value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor desc = descriptor;
                // Every encode call below uses the indices fixed by the descriptor, so their order
                // matches the element order 0 to 7.
                CompositeEncoder output = encoder.beginStructure(desc);
                Intrinsics.checkNotNullParameter(value, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(desc, "serialDesc");
                // Each field is written when it differs from its absent value, or when shouldEncodeElementDefault
                // returns true for that element. An omitted field is absent on decode and gets the
                // same absent value back, so a round trip keeps equals.
                if (!Intrinsics.areEqual(value.position, (Object) null) || output.shouldEncodeElementDefault(desc, 0)) {
                    output.encodeNullableSerializableElement(desc, 0, LatLng.$serializer.INSTANCE, value.position);
                }

                // Example: fenceId 42 is always written. fenceId Integer.MIN_VALUE is left out,
                // and its bit then stays clear on decode, giving Integer.MIN_VALUE back.
                if (value.fenceId != Integer.MIN_VALUE || output.shouldEncodeElementDefault(desc, 1)) {
                    output.encodeIntElement(desc, 1, value.fenceId);
                }

                if (!Intrinsics.areEqual(value.label, (Object) null) || output.shouldEncodeElementDefault(desc, 2)) {
                    output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.label);
                }

                if (!Intrinsics.areEqual(value.trigger, (Object) null) || output.shouldEncodeElementDefault(desc, 3)) {
                    output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.trigger);
                }

                // The ttl, major and minor checks use the same Integer.MIN_VALUE sentinel, so a
                // real 0 is always written and only the sentinel is omitted.
                if (value.ttl != Integer.MIN_VALUE || output.shouldEncodeElementDefault(desc, 4)) {
                    output.encodeIntElement(desc, 4, value.ttl);
                }

                if (value.major != Integer.MIN_VALUE || output.shouldEncodeElementDefault(desc, 5)) {
                    output.encodeIntElement(desc, 5, value.major);
                }

                if (value.minor != Integer.MIN_VALUE || output.shouldEncodeElementDefault(desc, 6)) {
                    output.encodeIntElement(desc, 6, value.minor);
                }

                if (!Intrinsics.areEqual(value.uuid, (Object) null) || output.shouldEncodeElementDefault(desc, 7)) {
                    output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.uuid);
                }

                // Closes the structure opened by beginStructure; every element write must come
                // before it.
                output.endStructure(desc);
            }

            static {
                // The instance is created before the descriptor so the descriptor can hold a
                // reference to its serializer. The count 8 must equal the number of addElement
                // calls. Their order fixes indices 0 to 7 used by childSerializers, every switch
                // case and every encode call. Each true argument marks the element optional, which
                // is why decoding never demands any key.
                JGOFencesModel.Beacon.$serializer instance = new JGOFencesModel.Beacon.$serializer();
                INSTANCE = instance;
                PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFencesModel.Beacon", instance, 8);
                serialDesc.addElement("position", true);
                // Element 1 (the fenceId field) uses the key "id" in Beacon.
                serialDesc.addElement("id", true);
                serialDesc.addElement("label", true);
                // Element 3 holds the trigger field but is read and written under the key "url".
                serialDesc.addElement("url", true);
                serialDesc.addElement("ttl", true);
                serialDesc.addElement("major", true);
                serialDesc.addElement("minor", true);
                serialDesc.addElement("uuid", true);
                descriptor = serialDesc;
            }
        }
    }

    @Serializable
    public static final class Polygon {
        /**
         * Same scheme as Beacon with five elements: 0 "points", 1 "fence_id", 2 "label", 3 "url"
         * (the trigger field), 4 "ttl". Absent points, label and trigger are null, and absent ints
         * are Integer.MIN_VALUE.
         */
        public static final Companion Companion = new Companion(null);
        public final List<LatLng> points;
        public final int fenceId;
        public final String label;
        public final String trigger;
        public final int ttl;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
            }

            public final KSerializer<JGOFencesModel.Polygon> serializer() {
                return JGOFencesModel.Polygon.$serializer.INSTANCE;
            }
        }

        /**
         * Matches the mask constructor called with 0, so new Polygon() equals a Polygon decoded
         * from an empty structure.
         */
        public Polygon() {
            this.points = null;
            this.fenceId = Integer.MIN_VALUE;
            this.label = null;
            this.trigger = null;
            this.ttl = Integer.MIN_VALUE;
        }

        /**
         * Bit layout of seen1: 1 points, 2 fenceId, 4 label, 8 trigger, 16 ttl. Example: mask 3
         * keeps points and fenceId, sets label and trigger to null, and sets ttl to
         * Integer.MIN_VALUE.
         */
        public Polygon(int seen1, List points, int fenceId, String label, String trigger, int ttl) {
            if ((seen1 & 0) != 0) {
                PluginExceptionsKt.throwMissingFieldException(seen1, 0, $serializer.INSTANCE.getDescriptor());
                throw null;
            } else {
                if ((seen1 & 1) != 0) {
                    this.points = points;
                } else {
                    this.points = null;
                }
                if ((seen1 & 2) != 0) {
                    this.fenceId = fenceId;
                } else {
                    this.fenceId = Integer.MIN_VALUE;
                }
                if ((seen1 & 4) != 0) {
                    this.label = label;
                } else {
                    this.label = null;
                }
                if ((seen1 & 8) != 0) {
                    this.trigger = trigger;
                } else {
                    this.trigger = null;
                }
                if ((seen1 & 16) != 0) {
                    this.ttl = ttl;
                } else {
                    this.ttl = Integer.MIN_VALUE;
                }
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Polygon) {
                    Polygon polygon = (Polygon) other;
                    // points goes through List.equals, so the vertices must match in order, each
                    // compared by LatLng.equals; the same vertices in a different order are not
                    // equal.
                    if (Intrinsics.areEqual(this.points, polygon.points) && this.fenceId == polygon.fenceId
                            && Intrinsics.areEqual(this.label, polygon.label)
                            && Intrinsics.areEqual(this.trigger, polygon.trigger) && this.ttl == polygon.ttl) {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            List<LatLng> points = this.points;
            // Same 31-multiplier chain as Beacon: a null points list adds 0, and a list adds
            // List.hashCode over its LatLng hashes.
            int result = ((points != null ? points.hashCode() : 0) * 31 + this.fenceId) * 31;
            String label = this.label;
            result = (result + (label != null ? label.hashCode() : 0)) * 31;
            String trigger = this.trigger;
            result = (result + (trigger != null ? trigger.hashCode() : 0)) * 31 + this.ttl;
            return result;
        }

        @Override
        public String toString() {
            return "Polygon(points=" + this.points + ", fenceId=" + this.fenceId + ", label=" + this.label
                    + ", trigger=" + this.trigger + ", ttl=" + this.ttl + ")";
        }

        public static final class $serializer implements GeneratedSerializer<JGOFencesModel.Polygon> {
            public static final JGOFencesModel.Polygon.$serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            private $serializer() {
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Slot 0 is a nullable list of LatLng, so both a null list and list elements
                // decoded by the LatLng singleton are accepted. A new ArrayListSerializer is
                // created on each call around that shared singleton.
                return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(LatLng.$serializer.INSTANCE)), intSerializer,
                        BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), intSerializer};
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public JGOFencesModel.Polygon deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                // points is declared with its starting null outside the branch, so the loop can
                // pass it as the previous value the first time key 0 appears.
                List points = null;
                int fenceId;
                String label;
                String trigger;
                int ttl;
                int seen;
                if (!input.decodeSequentially()) {
                    fenceId = 0;
                    label = null;
                    trigger = null;
                    ttl = 0;
                    seen = 0;
                    while (true) {
                        int index = input.decodeElementIndex(desc);
                        if (index == -1) {
                            break;
                        }
                        switch (index) {
                            case 0:
                                // Each list element is decoded by LatLng.$serializer, so a point
                                // missing a coordinate gets NaN for it rather than failing.
                                points = input.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer<>(LatLng.$serializer.INSTANCE), points);
                                seen |= 1;
                                break;
                            case 1:
                                fenceId = input.decodeIntElement(desc, 1);
                                seen |= 2;
                                break;
                            case 2:
                                label = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, label);
                                seen |= 4;
                                break;
                            case 3:
                                trigger = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, trigger);
                                seen |= 8;
                                break;
                            case 4:
                                ttl = input.decodeIntElement(desc, 4);
                                seen |= 16;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                } else {
                    // Sequential decoding delivers every field in declaration order
                    points = input.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer<>(LatLng.$serializer.INSTANCE), null);
                    fenceId = input.decodeIntElement(desc, 1);
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    label = input.decodeNullableSerializableElement(desc, 2, stringSerializer, null);
                    trigger = input.decodeNullableSerializableElement(desc, 3, stringSerializer, null);
                    ttl = input.decodeIntElement(desc, 4);
                    // Integer.MAX_VALUE covers the five mask bits 1 to 16, so every value read
                    // here is kept.
                    seen = Integer.MAX_VALUE;
                }

                input.endStructure(desc);
                return new JGOFencesModel.Polygon(seen, points, fenceId, label, trigger, ttl);
            }

            @Override
            public void serialize(Encoder encoder, JGOFencesModel.Polygon value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                Intrinsics.checkNotNullParameter(value, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(desc, "serialDesc");
                // Same omission rule as Beacon: a field equal to its absent value is written only
                // when shouldEncodeElementDefault returns true for its index.
                if (!Intrinsics.areEqual(value.points, (Object) null) || output.shouldEncodeElementDefault(desc, 0)) {
                    // Only a null list is left out. An empty list is not null, so it is always
                    // written and decodes back as an empty list.
                    output.encodeNullableSerializableElement(desc, 0, new ArrayListSerializer<>(LatLng.$serializer.INSTANCE), value.points);
                }

                // Example: fenceId 0 is written; only Integer.MIN_VALUE is treated as absent.
                if (value.fenceId != Integer.MIN_VALUE || output.shouldEncodeElementDefault(desc, 1)) {
                    output.encodeIntElement(desc, 1, value.fenceId);
                }

                if (!Intrinsics.areEqual(value.label, (Object) null) || output.shouldEncodeElementDefault(desc, 2)) {
                    output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.label);
                }

                if (!Intrinsics.areEqual(value.trigger, (Object) null) || output.shouldEncodeElementDefault(desc, 3)) {
                    output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.trigger);
                }

                if (value.ttl != Integer.MIN_VALUE || output.shouldEncodeElementDefault(desc, 4)) {
                    output.encodeIntElement(desc, 4, value.ttl);
                }

                output.endStructure(desc);
            }

            static {
                JGOFencesModel.Polygon.$serializer instance = new JGOFencesModel.Polygon.$serializer();
                INSTANCE = instance;
                // Five elements. The addElement order below fixes indices 0 to 4, which the switch
                // cases and encode calls use directly.
                PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFencesModel.Polygon", instance, 5);
                serialDesc.addElement("points", true);
                // Polygon uses "fence_id" for its fenceId, unlike Beacon's "id".
                serialDesc.addElement("fence_id", true);
                serialDesc.addElement("label", true);
                // The trigger field travels under the key "url", as in the other two shapes.
                serialDesc.addElement("url", true);
                serialDesc.addElement("ttl", true);
                descriptor = serialDesc;
            }
        }
    }

    @Serializable
    public static final class Circle {
        /**
         * Wire keys by index: 0 "center", 1 "radius", 2 "fence_id", 3 "label", 4 "url" (the
         * trigger field), 5 "ttl". Absent center, label and trigger are null, an absent radius is
         * NaN, and absent ints are Integer.MIN_VALUE.
         */
        public static final Companion Companion = new Companion(null);
        public final LatLng center;
        public final double radius;
        public final int fenceId;
        public final String label;
        public final String trigger;
        public final int ttl;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
            }

            public final KSerializer<JGOFencesModel.Circle> serializer() {
                return JGOFencesModel.Circle.$serializer.INSTANCE;
            }
        }

        /**
         * Matches the mask constructor called with 0, so new Circle() equals a Circle decoded from
         * an empty structure.
         */
        public Circle() {
            this.center = null;
            this.radius = Double.NaN;
            this.fenceId = Integer.MIN_VALUE;
            this.label = null;
            this.trigger = null;
            this.ttl = Integer.MIN_VALUE;
        }

        /**
         * Bit layout of seen1: 1 center, 2 radius, 4 fenceId, 8 label, 16 trigger, 32 ttl. Because
         * radius takes bit 2, fenceId sits one bit and one index later than in Polygon. Example:
         * mask 6 keeps radius and fenceId and gives null center, label and trigger and an
         * Integer.MIN_VALUE ttl.
         */
        public Circle(int seen1, LatLng center, double radius, int fenceId, String label, String trigger, int ttl) {
            if ((seen1 & 0) != 0) {
                PluginExceptionsKt.throwMissingFieldException(seen1, 0, $serializer.INSTANCE.getDescriptor());
                throw null;
            } else {
                if ((seen1 & 1) != 0) {
                    this.center = center;
                } else {
                    this.center = null;
                }
                if ((seen1 & 2) != 0) {
                    this.radius = radius;
                } else {
                    this.radius = Double.NaN;
                }
                if ((seen1 & 4) != 0) {
                    this.fenceId = fenceId;
                } else {
                    this.fenceId = Integer.MIN_VALUE;
                }
                if ((seen1 & 8) != 0) {
                    this.label = label;
                } else {
                    this.label = null;
                }
                if ((seen1 & 16) != 0) {
                    this.trigger = trigger;
                } else {
                    this.trigger = null;
                }
                if ((seen1 & 32) != 0) {
                    this.ttl = ttl;
                } else {
                    this.ttl = Integer.MIN_VALUE;
                }
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Circle) {
                    Circle circle = (Circle) other;
                    // radius uses Double.compare, not ==. Double.compare(NaN, NaN) is 0, so two
                    // circles with absent radius are equal, while == would report NaN unequal to
                    // itself. It also treats 0.0 and -0.0 as different.
                    if (Intrinsics.areEqual(this.center, circle.center) && Double.compare(this.radius, circle.radius) == 0
                            && this.fenceId == circle.fenceId && Intrinsics.areEqual(this.label, circle.label)
                            && Intrinsics.areEqual(this.trigger, circle.trigger) && this.ttl == circle.ttl) {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            LatLng center = this.center;
            int result = (center != null ? center.hashCode() : 0) * 31;
            double radius = this.radius;
            // Folds the 64 radius bits into an int as (int)(bits ^ bits >>> 32), the same folding
            // Double.hashCode uses. Example: radius 1.0 has bits 0x3FF0000000000000, which folds
            // to 0x3FF00000 = 1072693248. Using the bit pattern keeps hashing consistent with the
            // Double.compare test in equals.
            long temp = Double.doubleToLongBits(radius);
            result = ((result + (int) (temp ^ temp >>> 32)) * 31 + this.fenceId) * 31;
            String label = this.label;
            result = (result + (label != null ? label.hashCode() : 0)) * 31;
            String trigger = this.trigger;
            result = (result + (trigger != null ? trigger.hashCode() : 0)) * 31 + this.ttl;
            return result;
        }

        @Override
        public String toString() {
            // An absent radius prints as NaN and absent ints as -2147483648.
            return "Circle(center=" + this.center + ", radius=" + this.radius + ", fenceId=" + this.fenceId
                    + ", label=" + this.label + ", trigger=" + this.trigger + ", ttl=" + this.ttl + ")";
        }

        public static final class $serializer implements GeneratedSerializer<JGOFencesModel.Circle> {
            public static final JGOFencesModel.Circle.$serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            private $serializer() {
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Slot 1 is a plain DoubleSerializer with no nullable wrapper, unlike the object
                // and string slots.
                return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(LatLng.$serializer.INSTANCE), DoubleSerializer.INSTANCE, intSerializer,
                        BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), intSerializer};
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public JGOFencesModel.Circle deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                LatLng center;
                double radius;
                int fenceId;
                String label;
                String trigger;
                int ttl;
                int seen;
                if (!input.decodeSequentially()) {
                    center = null;
                    // The placeholder 0.0 never reaches the model when the key is missing: the
                    // clear bit 2 makes the constructor store NaN.
                    radius = 0.0;
                    fenceId = 0;
                    label = null;
                    trigger = null;
                    ttl = 0;
                    seen = 0;
                    while (true) {
                        int index = input.decodeElementIndex(desc);
                        if (index == -1) {
                            break;
                        }
                        switch (index) {
                            case 0:
                                center = input.decodeNullableSerializableElement(desc, 0, LatLng.$serializer.INSTANCE, center);
                                seen |= 1;
                                break;
                            case 1:
                                // Reads the radius as a primitive double. A repeated key
                                // overwrites the earlier value.
                                radius = input.decodeDoubleElement(desc, 1);
                                seen |= 2;
                                break;
                            case 2:
                                fenceId = input.decodeIntElement(desc, 2);
                                seen |= 4;
                                break;
                            case 3:
                                label = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, label);
                                seen |= 8;
                                break;
                            case 4:
                                trigger = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, trigger);
                                seen |= 16;
                                break;
                            case 5:
                                ttl = input.decodeIntElement(desc, 5);
                                seen |= 32;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                } else {
                    // Sequential decoding delivers every field in declaration order
                    center = input.decodeNullableSerializableElement(desc, 0, LatLng.$serializer.INSTANCE, null);
                    radius = input.decodeDoubleElement(desc, 1);
                    fenceId = input.decodeIntElement(desc, 2);
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    label = input.decodeNullableSerializableElement(desc, 3, stringSerializer, null);
                    trigger = input.decodeNullableSerializableElement(desc, 4, stringSerializer, null);
                    ttl = input.decodeIntElement(desc, 5);
                    // Integer.MAX_VALUE covers the six mask bits 1 to 32, so every value read here
                    // is kept.
                    seen = Integer.MAX_VALUE;
                }

                input.endStructure(desc);
                return new JGOFencesModel.Circle(seen, center, radius, fenceId, label, trigger, ttl);
            }

            @Override
            public void serialize(Encoder encoder, JGOFencesModel.Circle value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                Intrinsics.checkNotNullParameter(value, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(desc, "serialDesc");
                if (!Intrinsics.areEqual(value.center, (Object) null) || output.shouldEncodeElementDefault(desc, 0)) {
                    output.encodeNullableSerializableElement(desc, 0, LatLng.$serializer.INSTANCE, value.center);
                }

                // The test is true for any radius that is not NaN, including 0.0 and negative
                // values, so those are always written. Double.compare treats every NaN bit pattern
                // as one value, so any NaN radius is taken as absent and left out unless defaults
                // are requested.
                if (Double.compare(value.radius, Double.NaN) != 0 || output.shouldEncodeElementDefault(desc, 1)) {
                    output.encodeDoubleElement(desc, 1, value.radius);
                }

                // fenceId is element 2 in Circle, so the index here differs from the one Beacon
                // and Polygon use.
                if (value.fenceId != Integer.MIN_VALUE || output.shouldEncodeElementDefault(desc, 2)) {
                    output.encodeIntElement(desc, 2, value.fenceId);
                }

                if (!Intrinsics.areEqual(value.label, (Object) null) || output.shouldEncodeElementDefault(desc, 3)) {
                    output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.label);
                }

                if (!Intrinsics.areEqual(value.trigger, (Object) null) || output.shouldEncodeElementDefault(desc, 4)) {
                    output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.trigger);
                }

                if (value.ttl != Integer.MIN_VALUE || output.shouldEncodeElementDefault(desc, 5)) {
                    output.encodeIntElement(desc, 5, value.ttl);
                }

                output.endStructure(desc);
            }

            static {
                JGOFencesModel.Circle.$serializer instance = new JGOFencesModel.Circle.$serializer();
                INSTANCE = instance;
                // Six elements. The addElement order below fixes indices 0 to 5, which the switch
                // cases and encode calls use.
                PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFencesModel.Circle", instance, 6);
                serialDesc.addElement("center", true);
                serialDesc.addElement("radius", true);
                serialDesc.addElement("fence_id", true);
                serialDesc.addElement("label", true);
                serialDesc.addElement("url", true);
                serialDesc.addElement("ttl", true);
                descriptor = serialDesc;
            }
        }
    }

    @Serializable
    public static final class LatLng {
        /**
         * Holds two doubles. A coordinate that never arrived is NaN, and the no-arg constructor
         * produces the same all-NaN point.
         */
        public static final Companion Companion = new Companion(null);
        public final double latitude;
        public final double longitude;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
            }

            public final KSerializer<JGOFencesModel.LatLng> serializer() {
                return JGOFencesModel.LatLng.$serializer.INSTANCE;
            }
        }

        public LatLng() {
            this.latitude = Double.NaN;
            this.longitude = Double.NaN;
        }

        /**
         * Bit layout of seen1: 1 latitude, 2 longitude. Example: mask 1 keeps latitude and sets
         * longitude to NaN.
         */
        public LatLng(int seen1, double latitude, double longitude) {
            if ((seen1 & 0) != 0) {
                PluginExceptionsKt.throwMissingFieldException(seen1, 0, $serializer.INSTANCE.getDescriptor());
                throw null;
            } else {
                if ((seen1 & 1) != 0) {
                    this.latitude = latitude;
                } else {
                    this.latitude = Double.NaN;
                }
                if ((seen1 & 2) != 0) {
                    this.longitude = longitude;
                } else {
                    this.longitude = Double.NaN;
                }
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LatLng) {
                    LatLng latLng = (LatLng) other;
                    // Uses Double.compare so points with NaN coordinates can be equal; 0.0 and
                    // -0.0 are treated as different coordinates.
                    if (Double.compare(this.latitude, latLng.latitude) == 0
                            && Double.compare(this.longitude, latLng.longitude) == 0) {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            double temp = this.latitude;
            long tempBits = Double.doubleToLongBits(temp);
            // Each coordinate folds as (int)(bits ^ bits >>> 32), and the result is
            // latitudeHash*31 + longitudeHash. Example: LatLng(0.0, 1.0) gives 0*31 + 1072693248 =
            // 1072693248, since 0.0 has all-zero bits.
            int result = (int) (tempBits ^ tempBits >>> 32);
            temp = this.longitude;
            tempBits = Double.doubleToLongBits(temp);
            return result * 31 + (int) (tempBits ^ tempBits >>> 32);
        }

        @Override
        public String toString() {
            // Absent coordinates print as NaN.
            return "LatLng(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
        }

        public static final class $serializer implements GeneratedSerializer<JGOFencesModel.LatLng> {
            public static final JGOFencesModel.LatLng.$serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            private $serializer() {
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Two plain DoubleSerializer slots: latitude at index 0, longitude at index 1.
                return new KSerializer<?>[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public JGOFencesModel.LatLng deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                double latitude;
                double longitude;
                int seen;
                if (!input.decodeSequentially()) {
                    // The 0.0 placeholders are replaced by NaN in the constructor when their bits
                    // stay clear.
                    latitude = 0.0;
                    longitude = 0.0;
                    seen = 0;
                    while (true) {
                        int index = input.decodeElementIndex(desc);
                        if (index == -1) {
                            break;
                        }
                        switch (index) {
                            case 0:
                                latitude = input.decodeDoubleElement(desc, 0);
                                seen |= 1;
                                break;
                            case 1:
                                longitude = input.decodeDoubleElement(desc, 1);
                                seen |= 2;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                } else {
                    // Sequential decoding delivers every field in declaration order
                    latitude = input.decodeDoubleElement(desc, 0);
                    longitude = input.decodeDoubleElement(desc, 1);
                    // Integer.MAX_VALUE covers both mask bits 1 and 2, so both coordinates are
                    // kept.
                    seen = Integer.MAX_VALUE;
                }

                input.endStructure(desc);
                return new JGOFencesModel.LatLng(seen, latitude, longitude);
            }

            @Override
            public void serialize(Encoder encoder, JGOFencesModel.LatLng value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                Intrinsics.checkNotNullParameter(value, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(desc, "serialDesc");
                // A NaN latitude is left out unless defaults are requested, and decoding then
                // restores NaN through the clear bit. Any real number, 0.0 included, is written.
                if (Double.compare(value.latitude, Double.NaN) != 0 || output.shouldEncodeElementDefault(desc, 0)) {
                    output.encodeDoubleElement(desc, 0, value.latitude);
                }

                if (Double.compare(value.longitude, Double.NaN) != 0 || output.shouldEncodeElementDefault(desc, 1)) {
                    output.encodeDoubleElement(desc, 1, value.longitude);
                }

                output.endStructure(desc);
            }

            static {
                JGOFencesModel.LatLng.$serializer instance = new JGOFencesModel.LatLng.$serializer();
                INSTANCE = instance;
                // Two elements. The addElement order fixes latitude at 0 and longitude at 1.
                PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFencesModel.LatLng", instance, 2);
                serialDesc.addElement("latitude", true);
                serialDesc.addElement("longitude", true);
                descriptor = serialDesc;
            }
        }
    }

    /**
     * Serializer for the whole model. Each list is handled by an ArrayListSerializer that passes
     * every element to the matching nested singleton, so each element follows its own shape's
     * absent-value rules.
     */
    public static final class $serializer implements GeneratedSerializer<JGOFencesModel> {
        public static final JGOFencesModel.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Three nullable list slots in index order: circles, polygons, beacons. The order must
            // match the addElement calls in the static block.
            return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(JGOFencesModel.Circle.$serializer.INSTANCE)),
                    BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(JGOFencesModel.Polygon.$serializer.INSTANCE)),
                    BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(JGOFencesModel.Beacon.$serializer.INSTANCE))};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public JGOFencesModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // circles is declared with its starting null outside the branch, so the loop can pass
            // it as the previous value the first time key 0 appears.
            List circles = null;
            List polygons;
            List beacons;
            int seen;
            if (!input.decodeSequentially()) {
                polygons = null;
                beacons = null;
                seen = 0;
                while (true) {
                    // Returns the next element's index in input order, or -1 when the structure
                    // ends; any index other than 0, 1 or 2 throws below.
                    int index = input.decodeElementIndex(desc);
                    if (index == -1) {
                        break;
                    }
                    switch (index) {
                        case 0:
                            // Each list element runs through Circle.$serializer.deserialize, so a
                            // circle that lacks keys still decodes, with its absent values filled
                            // in.
                            circles = input.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer<>(JGOFencesModel.Circle.$serializer.INSTANCE), circles);
                            seen |= 1;
                            break;
                        case 1:
                            polygons = input.decodeNullableSerializableElement(desc, 1, new ArrayListSerializer<>(JGOFencesModel.Polygon.$serializer.INSTANCE), polygons);
                            seen |= 2;
                            break;
                        case 2:
                            beacons = input.decodeNullableSerializableElement(desc, 2, new ArrayListSerializer<>(JGOFencesModel.Beacon.$serializer.INSTANCE), beacons);
                            seen |= 4;
                            break;
                        default:
                            // An unexpected index ends the decode with this exception, so no model
                            // is returned for that input.
                            throw new UnknownFieldException(index);
                    }
                }
            } else {
                // Sequential decoding delivers every field in declaration order
                circles = input.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer<>(JGOFencesModel.Circle.$serializer.INSTANCE), null);
                polygons = input.decodeNullableSerializableElement(desc, 1, new ArrayListSerializer<>(JGOFencesModel.Polygon.$serializer.INSTANCE), null);
                beacons = input.decodeNullableSerializableElement(desc, 2, new ArrayListSerializer<>(JGOFencesModel.Beacon.$serializer.INSTANCE), null);
                // Integer.MAX_VALUE covers the three mask bits 1, 2 and 4, so all three lists are
                // kept as read.
                seen = Integer.MAX_VALUE;
            }

            input.endStructure(desc);
            // The mask constructor turns any list whose bit stayed clear into null.
            return new JGOFencesModel(seen, circles, polygons, beacons);
        }

        @Override
        public void serialize(Encoder encoder, JGOFencesModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            // Every encode call below addresses the list by its descriptor index, 0 to 2.
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // A null list is written only when shouldEncodeElementDefault returns true for its index. Otherwise the
            // key is left out, and it decodes back to null.
            if (!Intrinsics.areEqual(value.circles, (Object) null) || output.shouldEncodeElementDefault(desc, 0)) {
                output.encodeNullableSerializableElement(desc, 0, new ArrayListSerializer<>(JGOFencesModel.Circle.$serializer.INSTANCE), value.circles);
            }

            if (!Intrinsics.areEqual(value.polygons, (Object) null) || output.shouldEncodeElementDefault(desc, 1)) {
                // An empty polygons list is not null, so it is always written; only null is
                // skipped.
                output.encodeNullableSerializableElement(desc, 1, new ArrayListSerializer<>(JGOFencesModel.Polygon.$serializer.INSTANCE), value.polygons);
            }

            if (!Intrinsics.areEqual(value.beacons, (Object) null) || output.shouldEncodeElementDefault(desc, 2)) {
                output.encodeNullableSerializableElement(desc, 2, new ArrayListSerializer<>(JGOFencesModel.Beacon.$serializer.INSTANCE), value.beacons);
            }

            output.endStructure(desc);
        }

        static {
            // The instance is created before the descriptor so the descriptor can refer to it. The
            // count 3 must equal the addElement calls that follow, and their order sets indices 0
            // to 2.
            JGOFencesModel.$serializer instance = new JGOFencesModel.$serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFencesModel", instance, 3);
            serialDesc.addElement("circles", true);
            // The polygons field is read and written under the key "polys".
            serialDesc.addElement("polys", true);
            serialDesc.addElement("beacons", true);
            descriptor = serialDesc;
        }
    }
}
