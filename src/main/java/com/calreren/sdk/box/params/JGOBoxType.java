/*
 * Lists the kinds of box a layout can declare and turns the type strings found in JSON into these
 * constants. Each constant keeps its JSON string, and the static block builds one lookup table
 * from all of them plus an extra name for FLEX. Companion.fromJsonValue reads that table, and
 * serialization is routed through BoxTypeSerializer.
 */
package com.calreren.sdk.box.params;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.data.convert.TypeMappings;
import app.serial.BoxTypeSerializer;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.Serializable;

@Serializable(with = BoxTypeSerializer.class)
public enum JGOBoxType {
   BOX("box"),
   INCLUDE("include"),

   ANNULUS("annulus"),
   GRADIENT("gradient"),

   HIDDENFIELD("hiddenfield"),
   IMAGE("image"),
   VIDEO("video"),
   PULL("pull"),

   REPLICATOR("replicator"),
   SHAKE("shake"),
   SUBMITBUTTON("submitbutton"),
   SWIPE("swipe"),

   TEXT("text"),
   TEXTFIELD("textfield"),
   TEXTAREA("textarea"),
   TIMER("timer"),
   WEBVIEW("webview"),
   HW_BTN("hardwarebutton"),
   FLEX("flex"),
   /**
    * The JSON string differs from the constant name here: "carousel" maps to PAGER.
    */
   PAGER("carousel"),
   BARCODE("barcode");

   public static final Companion Companion = new Companion();

   private static final TypeMappings<JGOBoxType> btMappings;

   private final String jsonValue;

   static {
      JGOBoxType[] types = values();
      Collection<Pair<String, JGOBoxType>> pairs = new ArrayList<>(types.length);
      for (JGOBoxType type : types) {
         pairs.add(new Pair<>(type.jsonValue, type));
      }
      // "nonscrollingflex" is accepted as an alias for FLEX
      List<Pair<String, JGOBoxType>> list = CollectionsKt.plus(pairs, new Pair<>("nonscrollingflex", FLEX));
      // Built once from every constant's string plus the alias, so
      // fromJsonValue("nonscrollingflex") returns FLEX while FLEX.getJsonValue() stays "flex".
      btMappings = new TypeMappings<>(list);
   }

   JGOBoxType(String jsonValue) {
      this.jsonValue = jsonValue;
   }

   public final String getJsonValue() {
      return jsonValue;
   }

   public static final class Companion {
      private Companion() {
      }

      // Null, empty or unknown values fall back to BOX.
      public final JGOBoxType fromJsonValue(String str) {
         // An empty string is turned into null here, so it takes the same fallback path as a null
         // argument and never reaches the table.
         String key = str != null && str.length() != 0 ? str : null;
         if (key != null) {
            JGOBoxType type = btMappings.map.get(key);
            if (type != null) {
               return type;
            }
         }
         return BOX;
      }
   }
}
