/*
 * Sets a named variable from an action whose positional arguments are scope, name and value.
 * process first resolves the variable. For scene scope it looks for a variable the monitor already
 * watches, then one keyed by the scene template, creating it if absent; for environment scope it
 * calls getOrCreateVariable. Object-typed variables get their value coerced to a map or list.
 * Reserved names and "locale" on env-sourced variables are filtered out, and the value is then
 * applied through the variable monitor. Applied env variables are queued as pending, and
 * "property" is also pushed to content settings.
 */
package com.calreren.sdk.actiondata;

import app.action.BoxAction;
import support.convert.CoroutineResultKt;
import app.action.ScanProcessor;
import app.action.SdkContext;
import app.box.form.VariableName;
import app.box.layout.ValueType2.AnyType;
import app.runtime.LocaleManager;
import app.data.convert.TypeConverter;
import runtime.SceneVariable;
import runtime.VariableWatcher;

import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.monitor.JGOVariableSource;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.util.JGOTypeConverter;

import java.util.List;
import java.util.Map;
import java.util.Set;


import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JGOADSetVariable implements ScanProcessor {
  public enum Scope {
    SCENE,
    ENV
  }
  
  /**
   * An env-sourced variable whose requested name is in this set is never written; process returns
   * before applyValue.
   */
  public static final Set<String> reservedVarNames = kotlin.collections.SetsKt.setOf(new String[]{
   "language_code",
   "country_code",
   "deepLink",
   "fontScale",
   "statusBarHeight",
   "platform",
   "platformVersion",
   "buildVersion",
   "width",
   "height",
   "top",
   "left",
   "isLandscape",
   "rootSceneId",
   "softKeyboardVisible"
  });
  
  /**
   * Only the exact, case-sensitive text "environment" selects ENV; null, empty or any other text
   * such as "Environment" gives SCENE.
   */
  public final Scope getScope()
  {
    String scopeStr = CoroutineResultKt.asString(scopeParam);
    if (scopeStr == null || scopeStr.length() == 0) {
      return Scope.SCENE;
    }
    else if ("environment".equals(scopeStr)) {
      return Scope.ENV;
    }
    return Scope.SCENE;
  }
  
  public final BoxAction params;
  
  /**
   * Readers fixed by position in the constructor: argument 0 is the scope, 1 the variable name and
   * 2 the value.
   */
  public final BoxAction.ValueReader scopeParam;
  public final BoxAction.ValueReader varNameParam;
  public final BoxAction.ValueReader valueParam;

  public static final Companion Companion = new Companion(null);

  public JGOADSetVariable(BoxAction params) {
    this.params   = params;
    scopeParam    = params.argumentAt(0);
    varNameParam  = params.argumentAt(1);
    valueParam    = params.argumentAt(2);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
  
  @Override
  public Object process(SdkContext context, Continuation<? super Unit> continuation)
  { Unit unit = Unit.INSTANCE;
    SceneVariable var;

    String varNameValue = CoroutineResultKt.asString(varNameParam);
    // An absent or empty name makes the whole action do nothing.
    if (varNameValue == null || varNameValue.length() == 0) return unit;

    // Ordinal 0 is SCENE and 1 is ENV by Scope's declaration order, so reordering Scope would swap
    // these branches.
    int ordinal = getScope().ordinal();
    if (ordinal == 0) // SCENE
    {
      // A variable the monitor already watches under this name takes precedence over the
      // repository lookup.
      VariableWatcher holder = context.variableMonitor.findHolder(varNameValue);
      if (holder == null || (var = holder.variable) == null)
      {
        // look up the variable by its scene template key, creating it when absent
        JGOVariableRepository repository = context.variableRepository;
        JGOVariableValueType.StringType valueType = JGOVariableValueType.StringType.instance;
        JGOScene scene = params.box.params.scene;
        VariableName.Companion keys = VariableName.Companion;
        // The key combines the name with the current scene's templateId, so the same name in two
        // templates resolves to separate variables.
        var = repository.findVariableByKey(keys.sceneVar(varNameValue, scene.templateId));
        if (var == null)
        {
          JGOSceneId sceneTemplateId = scene.templateId;
          // A newly created scene variable is persistent, string-typed and has source NONE, so the
          // env checks below pass it straight to applyValue.
          var = repository.createPersistentVariable(varNameValue, JGOVariableSource.NONE, valueType,
              keys.sceneVar(varNameValue, sceneTemplateId), null, 0, null);
        }
      }
    }
    else if (ordinal == 1) // ENV
    {
      // Environment variables are found by bare name and created as string-typed when absent.
      var = context.variableRepository.getOrCreateVariable( 
          varNameValue,
          JGOVariableValueType.StringType.instance,
            null);
    }
    else
      throw new NoWhenBranchMatchedException();

    Object value = valueParam.read(AnyType.instance);

    // Only object-typed variables are coerced. Maps and Lists pass unchanged, a String such as
    // "[1,2]" is parsed as JSON, and unparseable text or any other type, e.g. an Integer, is
    // logged as a failure and becomes null, which is still applied.
    if (value != null && Intrinsics.areEqual(var.valueType, JGOVariableValueType.ObjectType.instance))
    {
      TypeConverter converter = context.typeConverter;

      if (!(value instanceof Map) && !(value instanceof List))
      {
        if (value instanceof String)
        {
          try
          {
            value = TypeConverter.Companion.parseJson((String) value);
          }
          catch (RuntimeException e)
          {
            kotlin.jvm.functions.Function0<String> message = JGOTypeConverter.fail(value, "map or list");
            converter.logger.error("JGOTypeConverter", e, message);
            value = null;
          }
        }
        else
        {
          TypeConverter.fail$default(converter, value, "map or list", null, 4);
          value = null;
        }
      }
    }

    // The check uses the variable's own source, not the requested scope, so a variable found
    // through the watcher under SCENE scope can still take this path.
    JGOVariableSource source = var.source;

    if (source == JGOVariableSource.ENV)
    {
      boolean skipVarSettingDueToDeprecation = false;
      if (reservedVarNames.contains(varNameValue))
        skipVarSettingDueToDeprecation = true;
      else
      {
        // "locale" is never stored as a variable: a non-null value is saved only when its text is
        // in supportedTags, with the check and the save both done while holding the LocaleManager
        // lock.
        if (Intrinsics.areEqual(var.name, "locale"))
        {
          if (value != null)
          {
            LocaleManager localeSettings = context.localeSettings;
            String tag = value.toString();
            synchronized (localeSettings)
            {
              if (localeSettings.supportedTags.contains(tag))
                localeSettings.saveLocale(tag);
            }
          }
          skipVarSettingDueToDeprecation = true;
        }
      }
      if (skipVarSettingDueToDeprecation)
        return unit;
    }

    JGOVariableMonitor varMonitor = context.variableMonitor;

    // The value is applied even when it is null, including after a failed conversion.
    varMonitor.applyValue(var, value);

    if (var.source == JGOVariableSource.ENV)
    {
      // The "property" variable also sends its text, or null, to content settings.
      if (Intrinsics.areEqual(var.name, "property"))
        varMonitor.contentSettings.setProperty(value != null ? value.toString() : null);

      varMonitor.pendingVariables.add(var);
    }
    return unit;
  }

  @Override public String toString()
  {
    // Reads the name and value through asString and recomputes the scope, so this text reflects
    // the raw arguments, not any converted value.
    return new StringBuilder().append("SET_VARIABLE>mVarName=").append(
      CoroutineResultKt.asString(varNameParam)).append(",mValue=").append(CoroutineResultKt.asString(valueParam))
      .append(",mScope=").append(getScope()).toString();
  }
}
