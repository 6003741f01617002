/*
 * Declares screen geometry and orientation as named variables in a variable repository and reads
 * them back as plain ints and booleans for layout code. The constructor registers each variable
 * with a default: zero for positions and sizes, 1 for the scale values, false for the flags. The
 * int getters resolve a variable against an expression context and coerce whatever it holds (a
 * number, a numeric string or a DimensionValue), falling back to 0. setLandscape writes the
 * orientation flag and derives wide mode from it and the current width, so the two flags are
 * updated together.
 */
package app.box.form;

import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.parsers.JGOExpressionContext;

import app.data.convert.BooleanConverter;
import app.data.convert.DimensionValue;
import runtime.SceneVariable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScreenLayoutSpec {
   public static final Companion Companion = new Companion(null);
   public final JGOVariableRepository variables;
   public final SceneVariable<Boolean> softKeyboardVisible;
   /** softKeyboardVisible under the name the root container writes it by. */
   public final SceneVariable<Boolean> keyboardVisible;
   public final SceneVariable<Number> left;
   public final SceneVariable<Number> top;
   public final SceneVariable<Number> width;
   public final SceneVariable<Number> height;
   public final SceneVariable<Number> scalingFactor;
   public final SceneVariable<Number> fontScale;
   public final SceneVariable<Number> statusBarHeight;
   public final SceneVariable<Boolean> isLandscape;
   public final SceneVariable<Boolean> isWideMode;

   public ScreenLayoutSpec(JGOLogger logger, JGOVariableRepository variableRepository) {
      Intrinsics.checkNotNullParameter(logger, "logger");
      Intrinsics.checkNotNullParameter(variableRepository, "variableRepository");
      this.variables = variableRepository;
      this.softKeyboardVisible =
         variableRepository.createInstanceVariable("softKeyboardVisible", JGOVariableValueType.BooleanType.instance, false);
      // Both fields refer to the same variable object, so a write through either is seen through
      // the other.
      this.keyboardVisible = this.softKeyboardVisible;
      JGOVariableValueType.NumberType numberType = JGOVariableValueType.NumberType.instance;
      this.left = variableRepository.createInstanceVariable("left", numberType, (Number)0);
      this.top = variableRepository.createInstanceVariable("top", numberType, (Number)0);
      this.width = variableRepository.createInstanceVariable("width", numberType, (Number)0);
      this.height = variableRepository.createInstanceVariable("height", numberType, (Number)0);
      // The two scale variables default to 1.0f, the neutral factor, unlike the position and size
      // variables, which start at 0.
      this.scalingFactor = variableRepository.createInstanceVariable("scalingFactor", numberType, (float)1);
      this.fontScale = variableRepository.createInstanceVariable("fontScale", numberType, (float)1);
      this.statusBarHeight = variableRepository.createInstanceVariable("statusBarHeight", numberType, (Number)0);
      JGOVariableValueType.BooleanType booleanType = JGOVariableValueType.BooleanType.instance;
      this.isLandscape = variableRepository.createInstanceVariable("isLandscape", booleanType, false);
      // registered with the repository only; no reference is kept
      variableRepository.createInstanceVariable("isTablet", booleanType, false);
      this.isWideMode = variableRepository.createInstanceVariable("isWideMode", booleanType, false);
   }

   /**
    * Reads the variable's current value with getValue and no expression context, then passes it
    * through BooleanConverter.isTruthy. The field of the same name is the variable itself; this
    * method gives its boolean reading.
    */
   public final boolean isLandscape() {
      return BooleanConverter.isTruthy(this.isLandscape.getValue());
   }

   /**
    * Coerces the resolved value in steps. A Number is truncated by intValue, so 720.9 gives 720. A
    * non-blank String is parsed with toIntOrNull: "1080" gives 1080, while "1080.5" and " 1080"
    * give null. A DimensionValue yields its epochMillis cast to int. Anything else, including null
    * or a blank string, ends as 0, so a 0 result can't tell a stored zero from an unreadable
    * value.
    */
   public final int getHeight(JGOExpressionContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Object value = this.height.resolveValue(context);
      Integer result = null;
      if (value != null) {
         if (value instanceof Number) {
            result = ((Number)value).intValue();
         } else if (value instanceof String) {
            if (!StringsKt.isBlank((String)value)) {
               result = StringsKt.toIntOrNull((String)value);
            }
         } else if (value instanceof DimensionValue) {
            result = (int)((DimensionValue)value).epochMillis;
         }
      }

      if (result == null) {
         result = 0;
      }

      return result;
   }

   /**
    * Same coercion chain as getHeight, applied to left, with 0 for a null, blank, unparsable or
    * unsupported value.
    */
   public final int getLeft(JGOExpressionContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Object value = this.left.resolveValue(context);
      Integer result = null;
      if (value != null) {
         if (value instanceof Number) {
            result = ((Number)value).intValue();
         } else if (value instanceof String) {
            if (!StringsKt.isBlank((String)value)) {
               result = StringsKt.toIntOrNull((String)value);
            }
         } else if (value instanceof DimensionValue) {
            result = (int)((DimensionValue)value).epochMillis;
         }
      }

      if (result == null) {
         result = 0;
      }

      return result;
   }

   /**
    * Same coercion chain as getHeight, applied to top.
    */
   public final int getTop(JGOExpressionContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Object value = this.top.resolveValue(context);
      Integer result = null;
      if (value != null) {
         if (value instanceof Number) {
            result = ((Number)value).intValue();
         } else if (value instanceof String) {
            if (!StringsKt.isBlank((String)value)) {
               result = StringsKt.toIntOrNull((String)value);
            }
         } else if (value instanceof DimensionValue) {
            result = (int)((DimensionValue)value).epochMillis;
         }
      }

      if (result == null) {
         result = 0;
      }

      return result;
   }

   /**
    * Same coercion as getHeight, applied to width. setLandscape reads width through this method,
    * so an unreadable width counts as 0 and can never turn on wide mode.
    */
   public final int getWidth(JGOExpressionContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Object value = this.width.resolveValue(context);
      Integer result = null;
      if (value != null) {
         if (value instanceof Number) {
            result = ((Number)value).intValue();
         } else if (value instanceof String) {
            if (!StringsKt.isBlank((String)value)) {
               result = StringsKt.toIntOrNull((String)value);
            }
         } else if (value instanceof DimensionValue) {
            result = (int)((DimensionValue)value).epochMillis;
         }
      }

      if (result == null) {
         result = 0;
      }

      return result;
   }

   public final void setLandscape(boolean value) {
      // The orientation flag is written first and unconditionally, so it always matches the
      // argument, even when wide mode stays false.
      this.isLandscape.assignValue(value, true);
      SceneVariable<Boolean> wideModeVariable = this.isWideMode;
      boolean wideMode = false;
      // wide mode only in landscape with a width of at least 1024
      if (value) {
         // Width is resolved with the empty context, not a caller's, and is widened to float for
         // the comparison. In landscape, a width of 1280 sets wide mode, 800 clears it, and 1024
         // itself passes.
         if (this.getWidth(JGOExpressionContext.EMPTY) >= 1024.0F) {
            wideMode = true;
         } else {
            wideMode = false;
         }
      }

      // Wide mode is written on every call, so a portrait call always clears a flag that was set
      // before.
      wideModeVariable.assignValue(wideMode, true);
   }

   /**
    * Has no members; its constructor ignores the marker argument, which is why the static instance
    * is made with null.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
