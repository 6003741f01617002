/*
 * Describes a scene as an immutable value that is read from and written to JSON. It holds an
 * optional id, a last-modified value, a ttl, an orientation, an optional status bar theme, a
 * required root box decoded polymorphically into a JGOAbstractBoxModel subtype, and a map of named
 * JGOSceneVarModel variables. The nested $serializer singleton builds a seven-element descriptor
 * once and decodes elements in any order, recording each one it sees in a bit mask. It then passes
 * the mask to the constructor, which rejects a missing root box and substitutes defaults for other
 * absent elements. Encoding always writes the box and writes every other element only when it
 * differs from that same default, unless the format asks for defaults, so decoding the output
 * gives an equal model.
 */
package com.calreren.sdk.network.models;

import com.calreren.sdk.box.params.JGOOrientationType;
import com.calreren.sdk.ui.StatusBarTheme;

import app.serial.DoubleAsLongSerializer;
import app.serial.OrientationTypeSerializer;
import app.serial.StatusBarThemeSerializer;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A model that represents a Scene.
 */
@Serializable
public final class JGOSceneModel {
    /** The serializer of this model (Kotlin callers write JGOSceneModel.serializer()). */
    public static KSerializer<JGOSceneModel> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Gives a second entry point, Companion.serializer(), which returns the same
     * $serializer.INSTANCE as the static method above.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Null when "id" is absent or holds JSON null.
     */
    public final String id;
    /**
     * Read and written under the key "last_modified" through DoubleAsLongSerializer, and 0 when
     * that key is absent.
     */
    public final long lastModified;
    /**
     * 86400 when "ttl" is absent, and that is also the value serialize leaves out.
     */
    public final int ttl;
    /**
     * OT_PORTRAIT when "orientation" is absent.
     */
    public final JGOOrientationType orientation;
    /**
     * Null when "statusBarTheme" is absent or holds JSON null.
     */
    public final StatusBarTheme statusBarTheme;
    /**
     * Serialized under "root_box", with its concrete subclass chosen at run time by
     * PolymorphicSerializer on the JGOAbstractBoxModel base class; no model can be decoded without
     * it.
     */
    public final JGOAbstractBoxModel box;
    /**
     * Serialized under "variables" as a map from name to JGOSceneVarModel, and an empty map when
     * absent.
     */
    public final Map<String, JGOSceneVarModel> vars;

    public static final class $serializer implements GeneratedSerializer<JGOSceneModel> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor $$serialDesc;

        static {
            final $serializer instance = new $serializer();
            INSTANCE = instance;
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSceneModel", instance, 7);
            // Call order fixes both the element index and the seen bit of each element: id is
            // 0/0x1, last_modified 1/0x2, ttl 2/0x4, orientation 3/0x8, statusBarTheme 4/0x10,
            // root_box 5/0x20 and variables 6/0x40. Only root_box is added as non-optional.
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.addElement("last_modified", true);
            pluginGeneratedSerialDescriptor.addElement("ttl", true);
            pluginGeneratedSerialDescriptor.addElement("orientation", true);
            pluginGeneratedSerialDescriptor.addElement("statusBarTheme", true);
            pluginGeneratedSerialDescriptor.addElement("root_box", false);
            pluginGeneratedSerialDescriptor.addElement("variables", true);
            $$serialDesc = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            final KSerializer<?>[] array = new KSerializer[7];
            // Entries follow element-index order, and only id and statusBarTheme are wrapped as
            // nullable.
            array[0] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            array[1] = DoubleAsLongSerializer.INSTANCE;
            array[2] = IntSerializer.INSTANCE;
            array[3] = OrientationTypeSerializer.INSTANCE;
            array[4] = BuiltinSerializersKt.getNullable(StatusBarThemeSerializer.INSTANCE);
            // The box element goes through PolymorphicSerializer rather than a fixed serializer,
            // so its concrete type is resolved from the input.
            array[5] = new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(JGOAbstractBoxModel.class));
            array[6] = new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JGOSceneVarModel.$serializer.INSTANCE);
            return array;
        }

        @Override
        public JGOSceneModel deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = JGOSceneModel.$serializer.INSTANCE.getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            String id;
            long lastModified;
            int seen;
            int ttl;
            JGOOrientationType orientation;
            StatusBarTheme statusBarTheme;
            JGOAbstractBoxModel abstractBoxModel;
            Map vars;
            // With sequential decoding, every element arrives in index order, so all seven are
            // read directly and seen is set to all ones, which also passes the root_box check in
            // the constructor.
            if (input.decodeSequentially()) {
                id = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                // DoubleAsLongSerializer yields a value typed as Number here, which longValue()
                // turns into the primitive long.
                lastModified = ((Number)input.decodeSerializableElement(descriptor, 1, DoubleAsLongSerializer.INSTANCE, 0L)).longValue();
                ttl = input.decodeIntElement(descriptor, 2);
                orientation = (JGOOrientationType)input.decodeSerializableElement(descriptor, 3, OrientationTypeSerializer.INSTANCE, null);
                statusBarTheme = (StatusBarTheme)input.decodeNullableSerializableElement(descriptor, 4, StatusBarThemeSerializer.INSTANCE, null);
                abstractBoxModel = (JGOAbstractBoxModel)input.decodeSerializableElement(descriptor, 5, new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(JGOAbstractBoxModel.class)), null);
                vars = (Map)input.decodeSerializableElement(descriptor, 6, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JGOSceneVarModel.$serializer.INSTANCE), null);
                seen = Integer.MAX_VALUE;
            }
            else {
                // In the keyed path, fields start at placeholder values and seen at 0. The
                // constructor replaces any field whose bit stays clear with its real default, so
                // these starting values never reach the model.
                id = null;
                orientation = null;
                statusBarTheme = null;
                abstractBoxModel = null;
                vars = null;
                lastModified = 0L;
                ttl = 0;
                seen = 0;
                loop:
                while (true) {
                    final int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE, which ends the object.
                        case -1: {
                            break loop;
                        }
                        case 6: {
                            // Each case passes the value read so far as the previous value and ORs
                            // its own bit into seen, so a repeated key leaves the mask unchanged.
                            vars = (Map)input.decodeSerializableElement(descriptor, 6, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JGOSceneVarModel.$serializer.INSTANCE), vars);
                            seen |= 0x40;
                            break;
                        }
                        case 5: {
                            abstractBoxModel = (JGOAbstractBoxModel)input.decodeSerializableElement(descriptor, 5, new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(JGOAbstractBoxModel.class)), abstractBoxModel);
                            seen |= 0x20;
                            break;
                        }
                        case 4: {
                            statusBarTheme = (StatusBarTheme)input.decodeNullableSerializableElement(descriptor, 4, StatusBarThemeSerializer.INSTANCE, statusBarTheme);
                            seen |= 0x10;
                            break;
                        }
                        case 3: {
                            orientation = (JGOOrientationType)input.decodeSerializableElement(descriptor, 3, OrientationTypeSerializer.INSTANCE, orientation);
                            seen |= 0x8;
                            break;
                        }
                        case 2: {
                            ttl = input.decodeIntElement(descriptor, 2);
                            seen |= 0x4;
                            break;
                        }
                        case 1: {
                            lastModified = ((Number)input.decodeSerializableElement(descriptor, 1, DoubleAsLongSerializer.INSTANCE, lastModified)).longValue();
                            seen |= 0x2;
                            break;
                        }
                        case 0: {
                            id = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
                            seen |= 0x1;
                            break;
                        }
                        default: {
                            // No element exists beyond index 6 in this descriptor.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            input.endStructure(descriptor);
            // For {"root_box":{...},"ttl":60}, seen is 0x20 | 0x4 = 0x24, so the constructor keeps
            // the box and ttl 60 and defaults the rest. Without root_box, seen would be 0x4 and
            // construction throws.
            return new JGOSceneModel(seen, id, lastModified, ttl, orientation, statusBarTheme, abstractBoxModel, vars);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(final Encoder encoder, final JGOSceneModel jgoSceneModel) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(jgoSceneModel, "value");
            final SerialDescriptor descriptor = JGOSceneModel.$serializer.INSTANCE.getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(jgoSceneModel, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Each optional element is compared with the default the constructor assigns when it
            // is absent and skipped if equal, unless shouldEncodeElementDefault asks for it. Those
            // defaults are null, 0, 86400, OT_PORTRAIT, null and an empty map.
            if (!Intrinsics.areEqual(jgoSceneModel.id, null) || output.shouldEncodeElementDefault(descriptor, 0)) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, jgoSceneModel.id);
            }
            if (jgoSceneModel.lastModified != 0L || output.shouldEncodeElementDefault(descriptor, 1)) {
                output.encodeSerializableElement(descriptor, 1, DoubleAsLongSerializer.INSTANCE, jgoSceneModel.lastModified);
            }
            if (jgoSceneModel.ttl != 86400 || output.shouldEncodeElementDefault(descriptor, 2)) {
                output.encodeIntElement(descriptor, 2, jgoSceneModel.ttl);
            }
            if (!Intrinsics.areEqual(jgoSceneModel.orientation, JGOOrientationType.OT_PORTRAIT) || output.shouldEncodeElementDefault(descriptor, 3)) {
                output.encodeSerializableElement(descriptor, 3, OrientationTypeSerializer.INSTANCE, jgoSceneModel.orientation);
            }
            if (!Intrinsics.areEqual(jgoSceneModel.statusBarTheme, null) || output.shouldEncodeElementDefault(descriptor, 4)) {
                output.encodeNullableSerializableElement(descriptor, 4, StatusBarThemeSerializer.INSTANCE, jgoSceneModel.statusBarTheme);
            }
            // root_box has no default, so it is always written; output without it would fail the
            // required-element check on decoding.
            output.encodeSerializableElement(descriptor, 5, new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(JGOAbstractBoxModel.class)), jgoSceneModel.box);
            // Map equality compares contents, so any empty vars map is skipped, not only the
            // emptyMap instance.
            if (!Intrinsics.areEqual(jgoSceneModel.vars, MapsKt.emptyMap()) || output.shouldEncodeElementDefault(descriptor, 6)) {
                output.encodeSerializableElement(descriptor, 6, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JGOSceneVarModel.$serializer.INSTANCE), jgoSceneModel.vars);
            }
            output.endStructure(descriptor);
        }
    }

    /**
     * Takes the presence mask from deserialize; for each optional element, a clear bit means the
     * argument is ignored and the default is stored instead.
     */
    public JGOSceneModel(final int seen, final String id, long lastModified, final int ttl, final JGOOrientationType orientation, final StatusBarTheme statusBarTheme, final JGOAbstractBoxModel box, final Map vars) {
        // root_box (bit 0x20) is the only required element
        if (0x20 != (seen & 0x20)) {
            // throwMissingFieldException throws, with 32 (0x20) as the required mask so the error
            // can name root_box. The throw null that follows only marks this branch as never
            // completing.
            PluginExceptionsKt.throwMissingFieldException(seen, 32, JGOSceneModel.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 0x1) != 0x0) {
            this.id = id;
        }
        else {
            this.id = null;
        }
        if ((seen & 0x2) != 0x0) {
            this.lastModified = lastModified;
        }
        else {
            this.lastModified = 0L;
        }
        if ((seen & 0x4) != 0x0) {
            this.ttl = ttl;
        }
        else {
            // This 86400 must match the value serialize compares ttl against; otherwise an omitted
            // ttl would decode to a different number than was encoded.
            this.ttl = 86400;
        }
        if ((seen & 0x8) != 0x0) {
            this.orientation = orientation;
        }
        else {
            this.orientation = JGOOrientationType.OT_PORTRAIT;
        }
        if ((seen & 0x10) != 0x0) {
            this.statusBarTheme = statusBarTheme;
        }
        else {
            this.statusBarTheme = null;
        }
        // Assigned without a bit test, because the check above has already ensured that root_box
        // was seen.
        this.box = box;
        if ((seen & 0x40) != 0x0) {
            this.vars = vars;
        }
        else {
            // Absent variables give the empty map from MapsKt.emptyMap() rather than null.
            this.vars = MapsKt.emptyMap();
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof JGOSceneModel) {
                final JGOSceneModel jgoSceneModel = (JGOSceneModel)o;
                // All seven fields take part in the comparison, and Intrinsics.areEqual handles
                // null on the reference fields.
                if (Intrinsics.areEqual(this.id, jgoSceneModel.id) && this.lastModified == jgoSceneModel.lastModified && this.ttl == jgoSceneModel.ttl && Intrinsics.areEqual(this.orientation, jgoSceneModel.orientation) && Intrinsics.areEqual(this.statusBarTheme, jgoSceneModel.statusBarTheme) && Intrinsics.areEqual(this.box, jgoSceneModel.box) && Intrinsics.areEqual(this.vars, jgoSceneModel.vars)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String id = this.id;
        int hashCode = 0;
        int hashCode2;
        if (id != null) {
            hashCode2 = id.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final long lastModified = this.lastModified;
        // Fields are folded in declaration order with a multiplier of 31. The long is reduced to
        // an int by XORing its high and low 32 bits, so a lastModified of 5 contributes 5.
        final int n = ((hashCode2 * 31 + (int)(lastModified ^ lastModified >>> 32)) * 31 + this.ttl) * 31;
        final JGOOrientationType orientation = this.orientation;
        int hashCode3;
        // Each null reference field contributes 0, and so do id, statusBarTheme, box and vars
        // below.
        if (orientation != null) {
            hashCode3 = orientation.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final StatusBarTheme statusBarTheme = this.statusBarTheme;
        int hashCode4;
        if (statusBarTheme != null) {
            hashCode4 = statusBarTheme.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final JGOAbstractBoxModel box = this.box;
        int hashCode5;
        if (box != null) {
            hashCode5 = box.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        final Map<String, JGOSceneVarModel> vars = this.vars;
        if (vars != null) {
            hashCode = vars.hashCode();
        }
        // Finishes the same 31-based chain with orientation, statusBarTheme, box and vars, keeping
        // the hash consistent with equals.
        return (((n + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode;
    }

    @Override
    public String toString() {
        // Gives, for example, "JGOSceneModel(id=null, lastModified=0, ttl=86400, orientation=...,
        // statusBarTheme=null, box=..., vars={})".
        final StringBuilder h = new StringBuilder("JGOSceneModel(id=");
        h.append(this.id);
        h.append(", lastModified=");
        h.append(this.lastModified);
        h.append(", ttl=");
        h.append(this.ttl);
        h.append(", orientation=");
        h.append(this.orientation);
        h.append(", statusBarTheme=");
        h.append(this.statusBarTheme);
        h.append(", box=");
        h.append(this.box);
        h.append(", vars=");
        h.append(this.vars);
        h.append(")");
        return h.toString();
    }

    public static final class Companion
    {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
        }

        /**
         * Returns the same singleton as the static serializer() method, for callers that reach it
         * through the Companion field.
         */
        public final KSerializer<JGOSceneModel> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
