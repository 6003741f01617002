/*
 * Holds a startup response, which is a success flag plus an optional Data payload, and the
 * kotlinx.serialization serializers that convert both to and from a format. Decoding goes through
 * the outer $serializer, which reads the flag itself and hands the data element to
 * Data.$serializer. Each serializer records every element it actually reads as a bit in an int
 * mask and passes that mask to a constructor that fills in defaults for the cleared bits. Encoding
 * leaves out any element still equal to its default unless the format asks for defaults. For each
 * element, the descriptor index, the childSerializers slot, the deserialize case, the mask bit and
 * the serialize branch must all line up.
 */
package com.calreren.sdk.network.models;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.ui.StatusBarTheme;

import app.box.form.ContentIdSerializer;
import app.box.form.JGOSceneIdSerializer;
import app.serial.ReadOnlyMap;
import app.serial.ReadOnlyMapSerializer;
import app.serial.ReadOnlyPairList;
import app.serial.ReadOnlyStartupCacheList;
import app.serial.StartupCacheSerializer;
import app.serial.StartupVariablesSerializer;
import app.serial.StatusBarThemeSerializer;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Both fields are optional when decoding: a missing success becomes false and a missing data
 * becomes null.
 */
@Serializable
public final class JGOStartupModel {
    /** The serializer of this model (Kotlin callers write JGOStartupModel.serializer()). */
    public static KSerializer<JGOStartupModel> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * A single shared instance, built through the marker overload with a null argument; it only
     * hands out the serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Defaults to false, and serialize writes it only when it is true or when the format asks for
     * defaults.
     */
    public final boolean success;
    /**
     * Null when the key is absent or holds an explicit null, so readers must check it before using
     * any startup settings.
     */
    public final Data data;
    
    /**
     * Gives the same values as decoding an empty object: success false and data null.
     */
    public JGOStartupModel() {
        this.success = false;
        Data data = null;
        this.data = data;
    }
    
    public JGOStartupModel(boolean success, Data data, final int mask) {
        if ((mask & 0x1) != 0x0) {
            success = false;
        }
        final int dataMask = mask & 0x2;
        final Data data2 = null;
        this.success = success;
        this.data = data2;
    }
    
    // Fields whose bit is clear in mask take their default values.
    public JGOStartupModel(final int mask, final boolean success, final Data data) {
        if ((mask & 0x0) != 0x0) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 0x1 stands for element 0, success, and deserialize sets it when that key is read.
        // The sequential path passes Integer.MAX_VALUE, which sets both bits, so both arguments
        // are kept.
        if ((mask & 0x1) != 0x0) {
            this.success = success;
        }
        else {
            this.success = false;
        }
        // Bit 0x2 stands for element 1, data. When it is clear, the field becomes null whatever
        // the argument holds.
        if ((mask & 0x2) != 0x0) {
            this.data = data;
        }
        else {
            this.data = null;
        }
    }
    
    /**
     * A reference-equal object returns true at once; otherwise the flags are compared, then the
     * payloads through Intrinsics.areEqual, which counts two nulls as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof JGOStartupModel) {
                final JGOStartupModel jgoStartupModel = (JGOStartupModel)o;
                if (this.success != jgoStartupModel.success || !Intrinsics.areEqual(this.data, jgoStartupModel.data)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // The flag counts as 1 or 0, so success true with null data hashes to 1 * 31 + 0 = 31,
        // matching equals, which also treats null data as a plain value.
        final int success = this.success ? 1 : 0;
        final Data data = this.data;
        return success * 31 + ((data != null) ? data.hashCode() : 0);
    }
    
    @Override
    public String toString() {
        // The default instance prints as JGOStartupModel(success=false, data=null), and a non-null
        // payload prints through Data.toString.
        final StringBuilder h = new StringBuilder("JGOStartupModel(success=");
        h.append(this.success);
        h.append(", data=");
        h.append(this.data);
        h.append(")");
        return h.toString();
    }
    
    /**
     * The startup payload. All fifteen descriptor elements are optional, so an empty object
     * decodes to the same values the no-arg constructor sets.
     */
    @Serializable
    public static final class Data
    {
        /**
         * Shared holder whose only job is to return Data.$serializer.INSTANCE.
         */
        public static final Companion Companion = new Companion(null);
        /**
         * Read and written under the key app_id, not the field name, because that is the name
         * given to element 0 in the descriptor.
         */
        public final String appId;
        public final JGOSceneId startSceneId;
        public final JGOContentId startContentId;
        public final JGOSceneId homeSceneId;
        public final JGOContentId homeContentId;
        public final StatusBarTheme statusBarTheme;
        /**
         * Boxed so that null can mean "not sent". It is encoded through a nullable Int serializer,
         * so an explicit null also round-trips.
         */
        public final Integer returnTimeout;
        /**
         * A primitive float with no null state. A missing key yields 30.0f and a missing delay
         * yields 2.0f, the values set in both constructors and tested in serialize.
         */
        public final float longPollThreshold;
        public final float longPollDelay;
        /**
         * Defaults to an empty ReadOnlyPairList rather than null, and its serializer is not
         * wrapped as nullable, unlike globals, locales and sceneTimestamps.
         */
        public final ReadOnlyPairList variables;
        /**
         * Audios and videos share one serializer and both default to a fresh empty wrapper, so an
         * unset field and an empty one look alike to callers.
         */
        public final ReadOnlyStartupCacheList audios;
        public final ReadOnlyStartupCacheList videos;
        public final ReadOnlyMap globals;
        /**
         * Null when absent, not an empty list, so callers must tell "not sent" apart from "sent
         * empty".
         */
        public final List<String> locales;
        /**
         * Null when absent. When present, it is decoded into a map that keeps the key order of the
         * input, as the element-14 serializer declares.
         */
        public final Map<JGOSceneId, Double> sceneTimestamps;
        
        /**
         * These defaults must match those in the mask constructor for cleared bits and those
         * tested in serialize. Changing one place alone would make an absent key and an omitted
         * key decode differently.
         */
        public Data() {
            this.appId = null;
            this.startSceneId = null;
            this.startContentId = null;
            this.homeSceneId = null;
            this.homeContentId = null;
            this.statusBarTheme = null;
            this.returnTimeout = null;
            this.longPollThreshold = 30.0f;
            this.longPollDelay = 2.0f;
            // The one EmptyList is wrapped three times, so variables, audios and videos are three
            // separate wrapper objects over the same empty list.
            final EmptyList instance = EmptyList.INSTANCE;
            this.variables = new ReadOnlyPairList(instance);
            this.audios = new ReadOnlyStartupCacheList(instance);
            this.videos = new ReadOnlyStartupCacheList(instance);
            this.globals = null;
            this.locales = null;
            this.sceneTimestamps = null;
        }
        
        // Fields whose bit is clear in mask take their default values.
        public Data(final int mask, final String appId, final JGOSceneId startSceneId, final JGOContentId startContentId, final JGOSceneId homeSceneId, final JGOContentId homeContentId, final StatusBarTheme statusBarTheme, final Integer returnTimeout, final float longPollThreshold, final float longPollDelay, final ReadOnlyPairList variables, final ReadOnlyStartupCacheList audios, final ReadOnlyStartupCacheList videos, final ReadOnlyMap globals, final List locales, final Map sceneTimestamps) {
            if ((mask & 0x0) != 0x0) {
                PluginExceptionsKt.throwMissingFieldException(mask, 0, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            // Element index i maps to bit 1 << i. For example, element 5 (statusBarTheme) is 0x20
            // and element 13 (locales) is 0x2000, and deserialize must set the same bit for each
            // case.
            if ((mask & 0x1) != 0x0) {
                this.appId = appId;
            }
            else {
                this.appId = null;
            }
            if ((mask & 0x2) != 0x0) {
                this.startSceneId = startSceneId;
            }
            else {
                this.startSceneId = null;
            }
            if ((mask & 0x4) != 0x0) {
                this.startContentId = startContentId;
            }
            else {
                this.startContentId = null;
            }
            if ((mask & 0x8) != 0x0) {
                this.homeSceneId = homeSceneId;
            }
            else {
                this.homeSceneId = null;
            }
            if ((mask & 0x10) != 0x0) {
                this.homeContentId = homeContentId;
            }
            else {
                this.homeContentId = null;
            }
            if ((mask & 0x20) != 0x0) {
                this.statusBarTheme = statusBarTheme;
            }
            else {
                this.statusBarTheme = null;
            }
            if ((mask & 0x40) != 0x0) {
                this.returnTimeout = returnTimeout;
            }
            else {
                this.returnTimeout = null;
            }
            // This branch matters because deserialize starts its local at 0.0f. If
            // longPollThreshold is absent, bit 0x80 stays clear and the field becomes 30.0f
            // instead of that placeholder.
            if ((mask & 0x80) != 0x0) {
                this.longPollThreshold = longPollThreshold;
            }
            else {
                this.longPollThreshold = 30.0f;
            }
            // Likewise, a missing longPollDelay leaves bit 0x100 clear, so the 0.0f placeholder is
            // replaced by 2.0f.
            if ((mask & 0x100) != 0x0) {
                this.longPollDelay = longPollDelay;
            }
            else {
                this.longPollDelay = 2.0f;
            }
            // Deserialize's null placeholder for variables is never stored: a clear bit 0x200
            // builds a new empty wrapper instead.
            if ((mask & 0x200) != 0x0) {
                this.variables = variables;
            }
            else {
                this.variables = new ReadOnlyPairList(EmptyList.INSTANCE);
            }
            // The same default is rebuilt here for audios (bit 0x400) and, below, for videos (bit
            // 0x800), so neither field ends up holding a decoder placeholder.
            if ((mask & 0x400) != 0x0) {
                this.audios = audios;
            }
            else {
                this.audios = new ReadOnlyStartupCacheList(EmptyList.INSTANCE);
            }
            if ((mask & 0x800) != 0x0) {
                this.videos = videos;
            }
            else {
                this.videos = new ReadOnlyStartupCacheList(EmptyList.INSTANCE);
            }
            // Bits 0x1000 to 0x4000 cover the three nullable collections, whose default is null,
            // so a cleared bit and a decoded null give the same field value.
            if ((mask & 0x1000) != 0x0) {
                this.globals = globals;
            }
            else {
                this.globals = null;
            }
            if ((mask & 0x2000) != 0x0) {
                this.locales = locales;
            }
            else {
                this.locales = null;
            }
            if ((mask & 0x4000) != 0x0) {
                this.sceneTimestamps = sceneTimestamps;
            }
            else {
                this.sceneTimestamps = null;
            }
        }
        
        /**
         * Compares all fifteen fields in declaration order. The floats use Float.compare, so NaN
         * equals NaN while 0.0f and -0.0f count as different.
         */
        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof Data) {
                    final Data data = (Data)o;
                    if (!Intrinsics.areEqual(this.appId, data.appId) || !Intrinsics.areEqual(this.startSceneId, data.startSceneId) || !Intrinsics.areEqual(this.startContentId, data.startContentId) || !Intrinsics.areEqual(this.homeSceneId, data.homeSceneId) || !Intrinsics.areEqual(this.homeContentId, data.homeContentId) || !Intrinsics.areEqual(this.statusBarTheme, data.statusBarTheme) || !Intrinsics.areEqual(this.returnTimeout, data.returnTimeout) || Float.compare(this.longPollThreshold, data.longPollThreshold) != 0 || Float.compare(this.longPollDelay, data.longPollDelay) != 0 || !Intrinsics.areEqual(this.variables, data.variables) || !Intrinsics.areEqual(this.audios, data.audios) || !Intrinsics.areEqual(this.videos, data.videos) || !Intrinsics.areEqual(this.globals, data.globals) || !Intrinsics.areEqual(this.locales, data.locales) || !Intrinsics.areEqual(this.sceneTimestamps, data.sceneTimestamps)) {
                        return false;
                    }
                }
                else {
                    return false;
                }
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            final String appId = this.appId;
            // This local serves as both the running default and the sceneTimestamps slot; it stays
            // 0 when that map is null.
            int hashCode = 0;
            int hashCode2;
            if (appId != null) {
                hashCode2 = appId.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final JGOSceneId startSceneId = this.startSceneId;
            int hashCode3;
            if (startSceneId != null) {
                hashCode3 = startSceneId.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            final JGOContentId startContentId = this.startContentId;
            int hashCode4;
            if (startContentId != null) {
                hashCode4 = startContentId.hashCode();
            }
            else {
                hashCode4 = 0;
            }
            final JGOSceneId homeSceneId = this.homeSceneId;
            int hashCode5;
            if (homeSceneId != null) {
                hashCode5 = homeSceneId.hashCode();
            }
            else {
                hashCode5 = 0;
            }
            final JGOContentId homeContentId = this.homeContentId;
            int hashCode6;
            if (homeContentId != null) {
                hashCode6 = homeContentId.hashCode();
            }
            else {
                hashCode6 = 0;
            }
            final StatusBarTheme statusBarTheme = this.statusBarTheme;
            int hashCode7;
            if (statusBarTheme != null) {
                hashCode7 = statusBarTheme.hashCode();
            }
            else {
                hashCode7 = 0;
            }
            final Integer returnTimeout = this.returnTimeout;
            int hashCode8;
            if (returnTimeout != null) {
                hashCode8 = returnTimeout.hashCode();
            }
            else {
                hashCode8 = 0;
            }
            // The floats are hashed by their bit patterns, which agrees with the Float.compare
            // test in equals: equal floats give equal bits.
            final int floatToIntBits = Float.floatToIntBits(this.longPollThreshold);
            final int floatToIntBits2 = Float.floatToIntBits(this.longPollDelay);
            final ReadOnlyPairList variables = this.variables;
            int hashCode9;
            if (variables != null) {
                hashCode9 = variables.hashCode();
            }
            else {
                hashCode9 = 0;
            }
            final ReadOnlyStartupCacheList audios = this.audios;
            int hashCode10;
            if (audios != null) {
                hashCode10 = audios.hashCode();
            }
            else {
                hashCode10 = 0;
            }
            final ReadOnlyStartupCacheList videos = this.videos;
            int hashCode11;
            if (videos != null) {
                hashCode11 = videos.hashCode();
            }
            else {
                hashCode11 = 0;
            }
            final ReadOnlyMap globals = this.globals;
            int hashCode12;
            if (globals != null) {
                hashCode12 = globals.hashCode();
            }
            else {
                hashCode12 = 0;
            }
            final List<String> locales = this.locales;
            int hashCode13;
            if (locales != null) {
                hashCode13 = locales.hashCode();
            }
            else {
                hashCode13 = 0;
            }
            final Map<JGOSceneId, Double> sceneTimestamps = this.sceneTimestamps;
            if (sceneTimestamps != null) {
                hashCode = sceneTimestamps.hashCode();
            }
            // Each field is folded in with a multiplier of 31, in declaration order, so appId
            // carries weight 31^14. Overflow wraps silently, and reordering fields changes every
            // hash.
            return (((((((((((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + floatToIntBits) * 31 + floatToIntBits2) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode;
        }
        
        @Override
        public String toString() {
            // Output lists every field as name=value in declaration order, and null fields print
            // as null.
            final StringBuilder h = new StringBuilder("Data(appId=");
            h.append(this.appId);
            h.append(", startSceneId=");
            h.append(this.startSceneId);
            h.append(", startContentId=");
            h.append(this.startContentId);
            h.append(", homeSceneId=");
            h.append(this.homeSceneId);
            h.append(", homeContentId=");
            h.append(this.homeContentId);
            h.append(", statusBarTheme=");
            h.append(this.statusBarTheme);
            h.append(", returnTimeout=");
            h.append(this.returnTimeout);
            h.append(", longPollThreshold=");
            h.append(this.longPollThreshold);
            h.append(", longPollDelay=");
            h.append(this.longPollDelay);
            h.append(", variables=");
            h.append(this.variables);
            h.append(", audios=");
            h.append(this.audios);
            h.append(", videos=");
            h.append(this.videos);
            h.append(", globals=");
            h.append(this.globals);
            h.append(", locales=");
            h.append(this.locales);
            h.append(", sceneTimestamps=");
            h.append(this.sceneTimestamps);
            h.append(")");
            return h.toString();
        }
        
        /**
         * Lets callers reach the Data serializer without touching the nested $serializer type.
         */
        public static final class Companion
        {
            public Companion() {
            }
            
            public Companion(final DefaultConstructorMarker marker) {
            }
            
            public final KSerializer<Data> serializer() {
                return $serializer.INSTANCE;
            }
        }
        
        /**
         * Stateless singleton serializer for Data, holding only static serializers and the
         * descriptor.
         */
        public static final class $serializer implements GeneratedSerializer<Data>
        {
            /** Element 13: the locale tags. */
            @SuppressWarnings({"unchecked", "rawtypes"})
            private static final KSerializer<List<String>> LOCALES_SERIALIZER =
                    (KSerializer) new ArrayListSerializer<>(StringSerializer.INSTANCE);
            /** Element 14: the last-modified time of each scene, by scene id, in insertion order. */
            @SuppressWarnings({"unchecked", "rawtypes"})
            private static final KSerializer<Map<JGOSceneId, Double>> SCENE_TIMESTAMPS_SERIALIZER =
                    (KSerializer) new LinkedHashMapSerializer<>(JGOSceneIdSerializer.INSTANCE, DoubleSerializer.INSTANCE);

            /**
             * This initializer runs before the static block below because it comes first in the
             * source. The descriptor built there therefore receives a non-null INSTANCE.
             */
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor $$serialDesc;
            
            static {
                // Fifteen elements, added in index order. Passing true to each addElement marks it
                // optional, so a missing key takes its default instead of raising a missing-field
                // error.
                final PluginGeneratedSerialDescriptor $serial$DESC = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOStartupModel.Data", INSTANCE, 15);
                // The wire name of element 0 differs from the field name appId; renaming either
                // side breaks round-tripping.
                $serial$DESC.addElement("app_id", true);
                $serial$DESC.addElement("startSceneId", true);
                $serial$DESC.addElement("startContentId", true);
                $serial$DESC.addElement("homeSceneId", true);
                $serial$DESC.addElement("homeContentId", true);
                $serial$DESC.addElement("statusBarTheme", true);
                $serial$DESC.addElement("returnTimeout", true);
                $serial$DESC.addElement("longPollThreshold", true);
                $serial$DESC.addElement("longPollDelay", true);
                $serial$DESC.addElement("variables", true);
                $serial$DESC.addElement("audios", true);
                $serial$DESC.addElement("videos", true);
                $serial$DESC.addElement("globals", true);
                $serial$DESC.addElement("locales", true);
                $serial$DESC.addElement("sceneTimestamps", true);
                $$serialDesc = $serial$DESC;
            }
            
            private $serializer() {
            }
            
            /**
             * One serializer per element, in descriptor order. Elements that may be null are
             * wrapped with getNullable; the two floats and the three list wrappers are not.
             */
            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JGOSceneIdSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ContentIdSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JGOSceneIdSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ContentIdSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StatusBarThemeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, StartupVariablesSerializer.INSTANCE, StartupCacheSerializer.INSTANCE, StartupCacheSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ReadOnlyMapSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LOCALES_SERIALIZER), BuiltinSerializersKt.getNullable(SCENE_TIMESTAMPS_SERIALIZER) };
            }
            
            @Override
            public Data deserialize(final Decoder decoder) {
                final SerialDescriptor descriptor = this.getDescriptor();
                // Every element read must happen between beginStructure and endStructure on this
                // same CompositeDecoder.
                final CompositeDecoder input = decoder.beginStructure(descriptor);
                int mask = 0;
                String appId;
                JGOSceneId startSceneId;
                JGOContentId startContentId;
                JGOSceneId homeSceneId;
                JGOContentId homeContentId;
                StatusBarTheme statusBarTheme;
                Integer returnTimeout;
                float longPollThreshold;
                float longPollDelay;
                ReadOnlyPairList variables;
                ReadOnlyStartupCacheList audios;
                ReadOnlyStartupCacheList videos;
                ReadOnlyMap globals;
                List<String> locales;
                Map<JGOSceneId, Double> sceneTimestamps;
                // When the format promises every element in descriptor order, the else branch
                // reads them straight through; otherwise elements are pulled by index in whatever
                // order they arrive.
                if (!input.decodeSequentially()) {
                    // These are only placeholders. Any element whose key never arrives keeps its
                    // mask bit clear, and the constructor then replaces the placeholder with the
                    // real default.
                    appId = null;
                    startSceneId = null;
                    startContentId = null;
                    homeSceneId = null;
                    homeContentId = null;
                    statusBarTheme = null;
                    returnTimeout = null;
                    longPollThreshold = 0.0f;
                    longPollDelay = 0.0f;
                    variables = null;
                    audios = null;
                    videos = null;
                    globals = null;
                    locales = null;
                    sceneTimestamps = null;
                    readLoop:
                    while (true) {
                        // Returns the index of the next key found. A value of -1 means the
                        // structure is done and ends the loop.
                        final int index = input.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1: {
                                break readLoop;
                            }
                            case 0: {
                                appId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, appId);
                                // A repeated key is read again and ORs in the same bit, so the
                                // mask does not change and the later read takes effect.
                                mask |= 0x1;
                                continue;
                            }
                            case 1: {
                                startSceneId = input.decodeNullableSerializableElement(descriptor, 1, JGOSceneIdSerializer.INSTANCE, startSceneId);
                                mask |= 0x2;
                                continue;
                            }
                            case 2: {
                                startContentId = input.decodeNullableSerializableElement(descriptor, 2, ContentIdSerializer.INSTANCE, startContentId);
                                mask |= 0x4;
                                continue;
                            }
                            case 3: {
                                homeSceneId = input.decodeNullableSerializableElement(descriptor, 3, JGOSceneIdSerializer.INSTANCE, homeSceneId);
                                mask |= 0x8;
                                continue;
                            }
                            case 4: {
                                homeContentId = input.decodeNullableSerializableElement(descriptor, 4, ContentIdSerializer.INSTANCE, homeContentId);
                                mask |= 0x10;
                                continue;
                            }
                            case 5: {
                                statusBarTheme = input.decodeNullableSerializableElement(descriptor, 5, StatusBarThemeSerializer.INSTANCE, statusBarTheme);
                                mask |= 0x20;
                                continue;
                            }
                            case 6: {
                                returnTimeout = input.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, returnTimeout);
                                mask |= 0x40;
                                continue;
                            }
                            case 7: {
                                // Read as a primitive float with no nullable wrapper, matching the
                                // plain FloatSerializer slot in childSerializers.
                                longPollThreshold = input.decodeFloatElement(descriptor, 7);
                                mask |= 0x80;
                                continue;
                            }
                            case 8: {
                                longPollDelay = input.decodeFloatElement(descriptor, 8);
                                mask |= 0x100;
                                continue;
                            }
                            case 9: {
                                // Uses the non-nullable element call because childSerializers
                                // gives variables a plain StartupVariablesSerializer.
                                variables = input.decodeSerializableElement(descriptor, 9, StartupVariablesSerializer.INSTANCE, variables);
                                mask |= 0x200;
                                continue;
                            }
                            case 10: {
                                audios = input.decodeSerializableElement(descriptor, 10, StartupCacheSerializer.INSTANCE, audios);
                                mask |= 0x400;
                                continue;
                            }
                            case 11: {
                                videos = input.decodeSerializableElement(descriptor, 11, StartupCacheSerializer.INSTANCE, videos);
                                mask |= 0x800;
                                continue;
                            }
                            case 12: {
                                globals = input.decodeNullableSerializableElement(descriptor, 12, ReadOnlyMapSerializer.INSTANCE, globals);
                                mask |= 0x1000;
                                continue;
                            }
                            case 13: {
                                locales = input.decodeNullableSerializableElement(descriptor, 13, LOCALES_SERIALIZER, locales);
                                mask |= 0x2000;
                                continue;
                            }
                            case 14: {
                                sceneTimestamps = input.decodeNullableSerializableElement(descriptor, 14, SCENE_TIMESTAMPS_SERIALIZER, sceneTimestamps);
                                mask |= 0x4000;
                                continue;
                            }
                            // An index outside 0 to 14 throws UnknownFieldException, which ends
                            // decoding before endStructure and before any Data is built.
                            default: {
                                throw new UnknownFieldException(index);
                            }
                        }
                    }
                }
                else {
                    // The sequential path reads elements in addElement order, so this sequence has
                    // to follow the descriptor exactly.
                    appId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                    startSceneId = input.decodeNullableSerializableElement(descriptor, 1, JGOSceneIdSerializer.INSTANCE, null);
                    startContentId = input.decodeNullableSerializableElement(descriptor, 2, ContentIdSerializer.INSTANCE, null);
                    homeSceneId = input.decodeNullableSerializableElement(descriptor, 3, JGOSceneIdSerializer.INSTANCE, null);
                    homeContentId = input.decodeNullableSerializableElement(descriptor, 4, ContentIdSerializer.INSTANCE, null);
                    statusBarTheme = input.decodeNullableSerializableElement(descriptor, 5, StatusBarThemeSerializer.INSTANCE, null);
                    returnTimeout = input.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, null);
                    longPollThreshold = input.decodeFloatElement(descriptor, 7);
                    longPollDelay = input.decodeFloatElement(descriptor, 8);
                    variables = input.decodeSerializableElement(descriptor, 9, StartupVariablesSerializer.INSTANCE, null);
                    audios = input.decodeSerializableElement(descriptor, 10, StartupCacheSerializer.INSTANCE, null);
                    videos = input.decodeSerializableElement(descriptor, 11, StartupCacheSerializer.INSTANCE, null);
                    globals = input.decodeNullableSerializableElement(descriptor, 12, ReadOnlyMapSerializer.INSTANCE, null);
                    locales = input.decodeNullableSerializableElement(descriptor, 13, LOCALES_SERIALIZER, null);
                    sceneTimestamps = input.decodeNullableSerializableElement(descriptor, 14, SCENE_TIMESTAMPS_SERIALIZER, null);
                    // Integer.MAX_VALUE has all 31 low bits set, covering 0x1 through 0x4000, so
                    // the constructor keeps every value that was read.
                    mask = Integer.MAX_VALUE;
                }
                // Closed only after the last element read, for both paths.
                input.endStructure(descriptor);
                // The mask goes first so that the constructor can choose, per field, between the
                // decoded value and its default.
                return new Data(mask, appId, startSceneId, startContentId, homeSceneId, homeContentId, statusBarTheme, returnTimeout, longPollThreshold, longPollDelay, variables, audios, videos, globals, locales, sceneTimestamps);
            }
            
            @Override
            public void serialize(final Encoder encoder, final Data data) {
                final SerialDescriptor descriptor = this.getDescriptor();
                final CompositeEncoder output = encoder.beginStructure(descriptor);
                // Each element is written only if it differs from its default or
                // shouldEncodeElementDefault returns true for it. For example, with defaults off,
                // a null appId leaves out the app_id key entirely.
                if (!Intrinsics.areEqual(data.appId, null) || output.shouldEncodeElementDefault(descriptor, 0)) {
                    output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, data.appId);
                }
                if (!Intrinsics.areEqual(data.startSceneId, null) || output.shouldEncodeElementDefault(descriptor, 1)) {
                    output.encodeNullableSerializableElement(descriptor, 1, JGOSceneIdSerializer.INSTANCE, data.startSceneId);
                }
                if (!Intrinsics.areEqual(data.startContentId, null) || output.shouldEncodeElementDefault(descriptor, 2)) {
                    output.encodeNullableSerializableElement(descriptor, 2, ContentIdSerializer.INSTANCE, data.startContentId);
                }
                if (!Intrinsics.areEqual(data.homeSceneId, null) || output.shouldEncodeElementDefault(descriptor, 3)) {
                    output.encodeNullableSerializableElement(descriptor, 3, JGOSceneIdSerializer.INSTANCE, data.homeSceneId);
                }
                if (!Intrinsics.areEqual(data.homeContentId, null) || output.shouldEncodeElementDefault(descriptor, 4)) {
                    output.encodeNullableSerializableElement(descriptor, 4, ContentIdSerializer.INSTANCE, data.homeContentId);
                }
                if (!Intrinsics.areEqual(data.statusBarTheme, null) || output.shouldEncodeElementDefault(descriptor, 5)) {
                    output.encodeNullableSerializableElement(descriptor, 5, StatusBarThemeSerializer.INSTANCE, data.statusBarTheme);
                }
                if (!Intrinsics.areEqual(data.returnTimeout, null) || output.shouldEncodeElementDefault(descriptor, 6)) {
                    output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, data.returnTimeout);
                }
                // With defaults off, a threshold of 30.0f is skipped and 15.0f is written. Because
                // == is used here, a NaN value never matches 30.0f, so it is always written.
                boolean b = true;
                if (data.longPollThreshold == 30.0f && !output.shouldEncodeElementDefault(descriptor, 7)) {
                    b = false;
                }
                if (b) {
                    output.encodeFloatElement(descriptor, 7, data.longPollThreshold);
                }
                boolean b2;
                // The delay uses the same rule against 2.0f: with defaults off, 2.0f is left out
                // and any other value is written.
                if (data.longPollDelay == 2.0f && !output.shouldEncodeElementDefault(descriptor, 8)) {
                    b2 = false;
                }
                else {
                    b2 = true;
                }
                if (b2) {
                    output.encodeFloatElement(descriptor, 8, data.longPollDelay);
                }
                // Compared with a new empty wrapper through Intrinsics.areEqual, so whether an
                // empty variables list is omitted depends on ReadOnlyPairList's equals.
                if (!Intrinsics.areEqual(data.variables, new ReadOnlyPairList(EmptyList.INSTANCE)) || output.shouldEncodeElementDefault(descriptor, 9)) {
                    output.encodeSerializableElement(descriptor, 9, StartupVariablesSerializer.INSTANCE, data.variables);
                }
                // Audios and videos are each tested against their own new empty
                // ReadOnlyStartupCacheList before being written with the shared
                // StartupCacheSerializer.
                if (!Intrinsics.areEqual(data.audios, new ReadOnlyStartupCacheList(EmptyList.INSTANCE)) || output.shouldEncodeElementDefault(descriptor, 10)) {
                    output.encodeSerializableElement(descriptor, 10, StartupCacheSerializer.INSTANCE, data.audios);
                }
                if (!Intrinsics.areEqual(data.videos, new ReadOnlyStartupCacheList(EmptyList.INSTANCE)) || output.shouldEncodeElementDefault(descriptor, 11)) {
                    output.encodeSerializableElement(descriptor, 11, StartupCacheSerializer.INSTANCE, data.videos);
                }
                // The last three elements default to null, so with defaults off they are written
                // only when present.
                if (!Intrinsics.areEqual(data.globals, null) || output.shouldEncodeElementDefault(descriptor, 12)) {
                    output.encodeNullableSerializableElement(descriptor, 12, ReadOnlyMapSerializer.INSTANCE, data.globals);
                }
                if (!Intrinsics.areEqual(data.locales, null) || output.shouldEncodeElementDefault(descriptor, 13)) {
                    output.encodeNullableSerializableElement(descriptor, 13, LOCALES_SERIALIZER, data.locales);
                }
                if (!Intrinsics.areEqual(data.sceneTimestamps, null) || output.shouldEncodeElementDefault(descriptor, 14)) {
                    output.encodeNullableSerializableElement(descriptor, 14, SCENE_TIMESTAMPS_SERIALIZER, data.sceneTimestamps);
                }
                // Closes the structure opened at the start of serialize, after the last
                // conditional write.
                output.endStructure(descriptor);
            }
            
            /**
             * Data has no type parameters, so no argument serializers are needed.
             */
            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
            
            /**
             * Returns the descriptor built once in the static block, shared by every call and by
             * the outer serializer's nullable wrapper.
             */
            @Override
            public SerialDescriptor getDescriptor() {
                return $$serialDesc;
            }
        }
    }
    
    /**
     * Shared holder whose only job is to return the outer $serializer.
     */
    public static final class Companion
    {
        public Companion() {
        }
        
        public Companion(final DefaultConstructorMarker marker) {
        }
        
        public final KSerializer<JGOStartupModel> serializer() {
            return $serializer.INSTANCE;
        }
    }
    
    /**
     * Serializer for the outer model. It handles the flag itself and leaves the whole payload to
     * Data.$serializer.
     */
    public static final class $serializer implements GeneratedSerializer<JGOStartupModel>
    {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor $$serialDesc;
        
        static {
            // Two optional elements, success at index 0 and data at index 1, so an empty object
            // decodes to false and null.
            final PluginGeneratedSerialDescriptor $serial$DESC = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOStartupModel", INSTANCE, 2);
            $serial$DESC.addElement("success", true);
            $serial$DESC.addElement("data", true);
            $$serialDesc = $serial$DESC;
        }
        
        private $serializer() {
        }
        
        @Override
        public KSerializer<?>[] childSerializers() {
            // The flag uses a plain boolean serializer, while data is wrapped as nullable,
            // matching the nullable element calls below.
            return new KSerializer[] { BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(Data.$serializer.INSTANCE) };
        }
        
        @Override
        public JGOStartupModel deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            int mask = 0;
            boolean success;
            Data data;
            // As in Data, sequential formats read both elements in order; other formats loop over
            // keys in any order.
            if (!input.decodeSequentially()) {
                success = false;
                data = null;
                while (true) {
                    final int index = input.decodeElementIndex(descriptor);
                    // A value of -1 signals that no keys remain.
                    if (index == -1) {
                        break;
                    }
                    if (index == 0) {
                        success = input.decodeBooleanElement(descriptor, 0);
                        mask |= 0x1;
                    }
                    else {
                        // Any index other than 0 or 1 throws UnknownFieldException.
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // The nested object is decoded by Data.$serializer, whose own mask and
                        // defaults fill in any keys missing inside it.
                        data = input.decodeNullableSerializableElement(descriptor, 1, Data.$serializer.INSTANCE, data);
                        mask |= 0x2;
                    }
                }
            }
            else {
                success = input.decodeBooleanElement(descriptor, 0);
                data = input.decodeNullableSerializableElement(descriptor, 1, Data.$serializer.INSTANCE, null);
                // Every bit is set, so the constructor keeps both values that were read.
                mask = Integer.MAX_VALUE;
            }
            input.endStructure(descriptor);
            // The mask constructor turns a clear 0x1 into false and a clear 0x2 into null.
            return new JGOStartupModel(mask, success, data);
        }
        
        @Override
        public void serialize(final Encoder encoder, final JGOStartupModel jgoStartupModel) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            // Success is written only when true unless defaults are requested. With defaults off,
            // a false flag is omitted and decodes back to false.
            if (jgoStartupModel.success || output.shouldEncodeElementDefault(descriptor, 0)) {
                output.encodeBooleanElement(descriptor, 0, jgoStartupModel.success);
            }
            // A null payload is omitted with defaults off and decodes back to null because element
            // 1 is optional.
            if (!Intrinsics.areEqual(jgoStartupModel.data, null) || output.shouldEncodeElementDefault(descriptor, 1)) {
                output.encodeNullableSerializableElement(descriptor, 1, Data.$serializer.INSTANCE, jgoStartupModel.data);
            }
            output.endStructure(descriptor);
        }
        
        /**
         * JGOStartupModel is not generic, so the array is empty.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        /**
         * Returns the two-element descriptor built once in the static block.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }
}
