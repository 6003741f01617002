/*
 * Names every attribute a node can carry and translates between these constants and the attribute
 * names used in JSON. Each constant stores its JSON name, and the static block copies every
 * constant except NONE into one name-to-key map in declaration order. Companion.from reads that
 * map and returns NONE on a miss. fromName adds one rule in front of from, sending the four plain
 * bounds names to the intrinsic bounds keys. isMarginKey and isPaddingKey group the shorthand and
 * per-side spacing keys, and the static methods on the enum only forward to Companion.
 */
package com.calreren.sdk.box.params;

import java.util.HashMap;

public enum JGONodeAttributeKey {
    /**
     * Result of from() for any name it cannot match; it is kept out of the lookup map, so
     * "unknown" resolves to NONE only through that fallback.
     */
    NONE("unknown"),
    ENV_VARIABLE_STATUSBAR_HEIGHT("statusBarHeight"),
    ENV_VARIABLE_PLATFORM("platform"),
    ENV_VARIABLE_DEVICE_TOKEN("device_token"),
    ENV_VARIABLE_BUILD_VERSION("buildVersion"),
    ENV_VARIABLE_IS_CALREREN_PLAYER("isCalrerenPlayer"),
    ENV_VARIABLE_SCALING_FACTOR("scalingFactor"),
    ENV_VARIABLE_IS_LANDSCAPE("isLandscape"),
    ENV_VARIABLE_IS_TABLET("isTablet"),
    ENV_VARIABLE_IS_WIDEMODE("isWideMode"),
    ENV_VARIABLE_ROOT_SCENEID("rootSceneId"),
    ENV_VARIABLE_HOME_SCENEID("homeSceneId"),
    ENV_VARIABLE_HOME_CONTENTID("homeContentId"),
    ENV_VARIABLE_START_SCENEID("startSceneId"),
    ENV_VARIABLE_START_CONTENTID("startContentId"),
    /**
     * Shares "left", "top", "width" and "height" with the BOX_BOUNDS keys declared later, so
     * from() never returns these four environment keys; from("left") gives BOX_BOUNDS_LEFT.
     */
    ENV_VARIABLE_LEFT("left"),
    ENV_VARIABLE_TOP("top"),
    ENV_VARIABLE_WIDTH("width"),
    ENV_VARIABLE_HEIGHT("height"),
    ENV_VARIABLE_LOCATION_STATUS("location_status"),
    ENV_VARIABLE_PUSH_SERVICE_ACCEPTED("push_service_accepted"),
    ENV_VARIABLE_LOCATION_SERVICE_ACCEPTED("location_service_accepted"),
    ENV_VARIABLE_CAMERA_SERVICE_ACCEPTED("camera_service_accepted"),
    ENV_VARIABLE_PLATFORM_VERSION("platformVersion"),


    SCENE_TEMPLATEID("scene_templateId"),
    SCENE_CONTENTID("scene_contentId"),
    SCENE_INSTANCEID("scene_instanceId"),
    SCENE_IS_RENDERED("scene_isRendered"),
    SCENE_ROOTBOX("scene_rootBox"),
    SCENE_ROOTSCENE("scene_rootScene"),


    VARIABLE_LASTVALUE("var_lastValue"),
    VARIABLE_DEFAULTVALUE("var_defaultValue"),
    VARIABLE_TTL("var_ttl"),


    BOX_IS_ROOTBOX("isRoot"),
    BOX_IS_ENV("isEnv"),
    BOX_CHILDREN("children"),
    BOX_OPACITY("opacity"),
    BOX_VISIBLE("visible"),
    BOX_ACCESSIBILITY_LABEL("accessibilityLabel"),
    BOX_PRESS_CONFIRMATION("pressConfirmation"),
    BOX_PRESS_CONFIRMATION_MESSAGE("pressConfirmationMessage"),
    BOX_PRESS_CONFIRMATION_NO_LABEL("pressConfirmationNoLabel"),
    BOX_PRESS_CONFIRMATION_YES_LABEL("pressConfirmationYesLabel"),
    BOX_FG_COLOR("fgColor"),
    BOX_OVERLAY_COLOR("overlayColor"),
    BOX_BG_COLOR("bgColor"),
    BOX_BLUR("blur"),
    BOX_BORDERS("border"),
    BOX_BORDER_LEFT("borderLeft"),
    BOX_BORDER_TOP("borderTop"),
    BOX_BORDER_RIGHT("borderRight"),
    BOX_BORDER_BOTTOM("borderBottom"),
    BOX_BORDER_COLORS("borderColor"),
    BOX_BORDER_COLOR_LEFT("borderColorLeft"),
    BOX_BORDER_COLOR_RIGHT("borderColorRight"),
    BOX_BORDER_COLOR_TOP("borderColorTop"),
    BOX_BORDER_COLOR_BOTTOM("borderColorBottom"),
    BOX_ROUNDED_CORNERS("roundedCorners"),
    BOX_ROUNDED_CORNER_TOPLEFT("roundedCornerTopLeft"),
    BOX_ROUNDED_CORNER_TOPRIGHT("roundedCornerTopRight"),
    BOX_ROUNDED_CORNER_BOTTOMRIGHT("roundedCornerBottomRight"),
    BOX_ROUNDED_CORNER_BOTTOMLEFT("roundedCornerBottomLeft"),
    /**
     * fromName sends the plain names "left", "top", "width" and "height" to these four keys;
     * from() finds them only by their own names, such as "intrinsicLeft".
     */
    BOX_BOUNDS_INTRINSIC_LEFT("intrinsicLeft"),
    BOX_BOUNDS_INTRINSIC_TOP("intrinsicTop"),
    BOX_BOUNDS_INTRINSIC_WIDTH("intrinsicWidth"),
    BOX_BOUNDS_INTRINSIC_HEIGHT("intrinsicHeight"),
    /**
     * Declared after the ENV_VARIABLE bounds keys with the same names, so these four win in
     * from(), while fromName sends the same names to the intrinsic keys instead.
     */
    BOX_BOUNDS_LEFT("left"),
    BOX_BOUNDS_TOP("top"),
    BOX_BOUNDS_WIDTH("width"),
    BOX_BOUNDS_HEIGHT("height"),
    BOX_MARGINS("margin"),
    BOX_MARGIN_LEFT("marginLeft"),
    BOX_MARGIN_TOP("marginTop"),
    BOX_MARGIN_RIGHT("marginRight"),
    BOX_MARGIN_BOTTOM("marginBottom"),
    BOX_PADDINGS("padding"),
    BOX_PADDING_LEFT("paddingLeft"),
    BOX_PADDING_TOP("paddingTop"),
    BOX_PADDING_RIGHT("paddingRight"),
    BOX_PADDING_BOTTOM("paddingBottom"),
    BOX_ELEVATION("elevation"),
    BOX_CONSTRAINTS_INNER_WIDTH("innerWidth"),
    BOX_CONSTRAINTS_INNER_HEIGHT("innerHeight"),
    BOX_CONSTRAINTS_OUTER_WIDTH("outerWidth"),
    BOX_CONSTRAINTS_OUTER_HEIGHT("outerHeight"),
    BOX_CONSTRAINTS_EXTENT_X("extentX"),
    BOX_CONSTRAINTS_EXTENT_Y("extentY"),
    BOX_CONSTRAINTS_MAX_CHILD_EXTENT_X("maxChildExtentX"),
    BOX_CONSTRAINTS_MAX_CHILD_EXTENT_Y("maxChildExtentY"),
    BOX_INCLUDE("include"),
    BOX_INCLUDE_CONTENTID("includeContentId"),
    BOX_INCLUDED_SCENE_INSTANCE("included"),
    BOX_SCROLL_X("scrollX"),
    BOX_SCROLL_Y("scrollY"),

    FONT_SIZE("fontSize"),
    FONT_FAMILY("fontFamily"),
    FONT_STYLE("fontStyle"),
    FONT_WEIGHT("fontWeight"),
    FONT_VARIANT("fontVariant"),

    FORMFIELDBOX_FORMID("formId"),
    FORMFIELDBOX_FORMFIELDID("formFieldId"),
    FORMFIELDBOX_CURRENTVALUE("currentValue"),
    FORMFIELDBOX_DEFAULTVALUE("defaultValue"),
    FORMFIELDBOX_ROLLBACKVALUE("rollbackValue"),
    FORMFIELDBOX_FOCUSED("focused"),
    FORMFIELDBOX_INVALID("invalid"),
    FORMFIELDBOX_TEXT_ISPASSWORD("password"),
    FORMFIELDBOX_TEXT_PLACEHOLDER("placeholder"),
    FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR("placeholderColor"),
    FORMFIELDBOX_TEXT_KEYBOARD("keyboard"),
    FORMFIELDBOX_TEXT_CAPITALIZATION("capitalization"),
    FORMFIELDBOX_TEXT_CONTENT_TYPE("contentType"),
    FORMFIELDBOX_EDITTEXT_HEIGHT("editTextHeight"),
    FORMFIELDBOX_VALIDATORS("validators"),
    /**
     * Shares "maxLength" with TEXTBOX_TEXT_MAXLENGTH, which is declared later, so from() never
     * returns this constant.
     */
    FORMFIELDBOX_VALIDATOR_MAXLENGTH("maxLength"),
    FORMFIELDBOX_VALIDATOR_MINLENGTH("minLength"),
    FORMFIELDBOX_VALIDATOR_ALLOWEDCHARS("allowedChars"),
    FORMFIELDBOX_VALIDATOR_MINVALUE("minValue"),
    FORMFIELDBOX_VALIDATOR_MAXVALUE("maxValue"),
    FORMFIELDBOX_SUBMIT_REQUIREPIN("requirePIN"),

    IMAGEBOX_IMAGE_SOURCE("imgSrc"),
    IMAGEBOX_IMAGE_POSITION("imgPosition"),
    IMAGEBOX_IMAGE_SIZE("imgSize"),
    IMAGEBOX_IMAGE_REPEAT("imgRepeat"),
    IMAGEBOX_ZOOM("zoom"),
    IMAGEBOX_PAN_X("panX"),
    IMAGEBOX_PAN_Y("panY"),
    IMAGEBOX_ZOOMABLE("zoomable"),
    IMAGEBOX_NATURAL_WIDTH("naturalWidth"),
    IMAGEBOX_NATURAL_HEIGHT("naturalHeight"),
    IMAGEBOX_NATURAL_ASPECT_RATIO("naturalAspectRatio"),

    VIDEOBOX_VIDEO_SOURCE("source"),
    VIDEOBOX_VIDEO_AUTOPLAY("autoplay"),
    VIDEOBOX_VIDEO_LOOP("loop"),
    VIDEOBOX_VIDEO_GRAVITY("gravity"),
    VIDEOBOX_VIDEO_CONTROLS("controls"),
    VIDEOBOX_VIDEO_VOLUME("volume"),
    VIDEOBOX_VIDEO_PLAYING("playing"),

    REPLICATORBOX_PREV_SIBLING("prevSibling"),
    REPLICATORBOX_REPLICANT_DATA("replicantData"),
    REPLICATORBOX_REPLICANT_INDEX("replicantIndex"),
    REPLICATORBOX_REPLICATION_DATA("replicationData"),
    REPLICATORBOX_REPLICATION_LAYOUT("replicationLayout"),
    REPLICATORBOX_REPLICATION_TEMPLATE("replicationTemplate"),

    TEXTBOX_TEXT("text"),
    /**
     * Declared after FORMFIELDBOX_VALIDATOR_MAXLENGTH, so it owns "maxLength" in the lookup map.
     */
    TEXTBOX_TEXT_MAXLENGTH("maxLength"),
    TEXTBOX_TEXT_WIDTH("textWidth"),
    TEXTBOX_TEXT_HEIGHT("textHeight"),
    TEXTBOX_TEXT_INDENT("textIndent"),
    TEXTBOX_TEXT_ALIGN("textAlign"),
    TEXTBOX_TEXT_TRANSFORM("textTransform"),
    TEXTBOX_TEXT_DECORATION("textDecoration"),
    TEXTBOX_MARKUP_SUPPORT("markup"),
    TEXTBOX_LINE_HEIGHT("lineHeight"),
    TEXTBOX_LETTER_SPACING("letterSpacing"),

    TIMERBOX_REPEAT("repeat"),
    TIMERBOX_DURATION("duration"),

    WEBVIEWBOX_INCLUDE_URL("includeUrl"),
    WEBVIEWBOX_REQUEST_METHOD("requestMethod"),
    WEBVIEWBOX_POST_DATA("postData"),

    GRADIENTBOX_ANGLE("gradientAngle"),
    GRADIENTBOX_START_COLOR("gradientStartColor"),
    GRADIENTBOX_START_OPACITY("gradientStartOpacity"),
    GRADIENTBOX_END_COLOR("gradientEndColor"),
    GRADIENTBOX_END_OPACITY("gradientEndOpacity"),

    ANNULUSBOX_ANIMATE_CHANGES("animateChanges"),
    ANNULUSBOX_ARC("arc"),
    ANNULUSBOX_COLOR("color"),
    ANNULUSBOX_END_CAP_ROUNDING("endCapRounding"),
    ANNULUSBOX_RADIUS("radius"),
    ANNULUSBOX_START_ANGLE("startAngle"),
    ANNULUSBOX_START_CAP_ROUNDING("startCapRounding"),
    ANNULUSBOX_THICKNESS("thickness"),

    USERINTERACTION_PRESSABLE("pressable"),
    USERINTERACTION_SCROLLABLE("scrollable"),
    USERINTERACTION_SCROLL_DIRECTION("scrollDirection"),

    FLEXBOX_DIRECTION("direction"),
    FLEXBOX_JUSTIFY_CONTENT("justifyContent"),
    FLEXBOX_ALIGN_ITEMS("alignItems"),
    FLEXBOX_CHILD_ATTR_GROW("grow"),
    FLEXBOX_CHILD_ATTR_ALIGN_SELF("alignSelf"),
    FLEXBOX_MAX_CHILD_GROW("maxChildGrow"),

    PAGERBOX_CURRENT_PAGE("currentPage"),
    PAGERBOX_CURRENT_PAGE_INDEX("currentPageIndex"),
    PAGERBOX_TRANSITION("transition"),

    BARCODEBOX_FORMAT("format"),
    BARCODEBOX_DATA("data"),
    /**
     * Declared after ANNULUSBOX_COLOR, so it wins the shared name "color" in the lookup map. Moving
     * it before ANNULUSBOX_COLOR would change what from("color") returns.
     */
    BARCODEBOX_COLOR("color"),
    /**
     * Text fields take these keys without storing them; they come last so that no other key's
     * ordinal moves.
     */
    FORMFIELDBOX_VALIDATOR_REGEX("regex"),
    FORMFIELDBOX_MASK("mask");

    /**
     * Holds the lookup and grouping logic; it is assigned in the static block before the map is
     * filled, and the enum's static methods forward to it.
     */
    public static final Companion Companion;

    /**
     * Maps each JSON name to a key with one entry per distinct name, so a name shared by two
     * constants keeps only the constant declared last.
     */
    private static final HashMap<String, JGONodeAttributeKey> jsonConstantsToObservableMaps;

    /**
     * The name as written in JSON; from() compares it case-sensitively.
     */
    private final String jsonName;

    static {
        Companion = new Companion();
        jsonConstantsToObservableMaps = new HashMap<>();
        // values() yields the constants in declaration order, and a later put replaces an earlier
        // entry, so that order decides the winner for every shared name.
        for (JGONodeAttributeKey key : values()) {
            // NONE needs no entry, because from() returns it on any miss.
            if (key == NONE) continue;
            jsonConstantsToObservableMaps.put(key.jsonName, key);
        }
    }

    JGONodeAttributeKey(String jsonName) {
        this.jsonName = jsonName;
    }

    /** The key a JSON attribute name stands for; NONE for null, empty or unknown names. */
    public static JGONodeAttributeKey from(String name) { return Companion.from(name); }

    /**
     * Forwards to Companion; a null key throws NullPointerException from the switch there.
     */
    public static boolean isMarginKey(JGONodeAttributeKey key) { return Companion.isMarginKey(key); }

    public static boolean isPaddingKey(JGONodeAttributeKey key) { return Companion.isPaddingKey(key); }

    public final String getJsonName() {
        return jsonName;
    }

    public static final class Companion {
        private Companion() {
        }

        // Plain bounds names resolve to the intrinsic bounds keys.
        public final JGONodeAttributeKey fromName(String name) {
            // The lowercased copy only decides the four bounds cases, so "Width" and "WIDTH" both
            // give BOX_BOUNDS_INTRINSIC_WIDTH. Every other name goes to from() unchanged, so
            // "MarginLeft" gives NONE because the map holds "marginLeft".
            String key = name != null ? name.toLowerCase() : null;
            if (key != null) {
                switch (key) {
                    case "left":
                        return BOX_BOUNDS_INTRINSIC_LEFT;
                    case "top":
                        return BOX_BOUNDS_INTRINSIC_TOP;
                    case "width":
                        return BOX_BOUNDS_INTRINSIC_WIDTH;
                    case "height":
                        return BOX_BOUNDS_INTRINSIC_HEIGHT;
                    default:
                        break;
                }
            }
            // Any other name is passed to from() as written (from() matches case-sensitively, so
            // camel-case names such as outerHeight or currentPageIndex resolve).
            return from(name);
        }

        /**
         * True for the all-sides margin key and its four per-side keys and false for every other
         * key, including NONE; a null key throws NullPointerException, as any switch on a null
         * enum does.
         */
        public final boolean isMarginKey(JGONodeAttributeKey key) {
            switch (key) {
                case BOX_MARGINS:
                case BOX_MARGIN_LEFT:
                case BOX_MARGIN_TOP:
                case BOX_MARGIN_RIGHT:
                case BOX_MARGIN_BOTTOM:
                    return true;

                default:
                    return false;
            }
        }

        /**
         * Uses the same grouping as isMarginKey for padding: BOX_PADDINGS and its four per-side
         * keys return true, and every other key returns false.
         */
        public final boolean isPaddingKey(JGONodeAttributeKey key) {
            switch (key) {
                case BOX_PADDINGS:
                case BOX_PADDING_LEFT:
                case BOX_PADDING_TOP:
                case BOX_PADDING_RIGHT:
                case BOX_PADDING_BOTTOM:
                    return true;

                default:
                    return false;
            }
        }

        public final JGONodeAttributeKey from(String name) {
            // Null and empty names return NONE before the map is read.
            if (name == null || name.length() == 0) return NONE;
            JGONodeAttributeKey key = jsonConstantsToObservableMaps.get(name);
            // A miss gives NONE rather than null, so callers can compare the result with NONE;
            // from("fontsize") is NONE because the map holds "fontSize".
            return key != null ? key : NONE;
        }
    }

}
