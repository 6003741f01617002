/*
 * Reads an add-to-calendar action's arguments and either launches a calendar intent or reports the
 * failure and shows an apology dialog. process reads the title, start and end dates, two flags and
 * three optional strings from params. If the title is blank or either date is missing, it logs an
 * error through context.report, queues a message dialog and awaits its result through the
 * continuation. Otherwise it passes every value to context.intents. toString renders the title and
 * the two date arguments as text for logging.
 */
package com.calreren.sdk.actiondata;

import app.action.BoxAction;
import support.convert.CoroutineResultKt;
import app.action.ScanProcessor;
import app.action.SdkContext;
import app.box.layout.ValueType2.ObjectValueType;
import app.actions.IntentAction.AddToCalendarAction;
import app.ui2.DialogManager;
import app.ui2.DialogRequest;
import app.data.convert.DimensionValue;

import com.calreren.sdk.report.JGOReportEventType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

public final class JGOADAddToCalendar implements ScanProcessor {
  /**
   * The action that process and toString read their arguments from, kept as passed to the
   * constructor.
   */
  public final BoxAction params;

  /**
   * Keys passed to params.argument to select each calendar field.
   */
  public enum Parameters {
    TITLE,
    START_DATE,
    END_DATE,
    IS_ALL_DAY,
    ALARM,
    LOCATION,
    NOTES,
    URL,
  }

  public JGOADAddToCalendar(BoxAction params) {
    this.params = params;
  }

  @Override
  public Object process(SdkContext context, Continuation<? super Unit> continuation)
  {
    // argument parsing
    Unit unit = Unit.INSTANCE;
    String title         = CoroutineResultKt.asString(params.argument(Parameters.TITLE));
    DimensionValue startDate  = params.argument(Parameters.START_DATE).read(ObjectValueType.instance);
    DimensionValue endDate    = params.argument(Parameters.END_DATE).read(ObjectValueType.instance);
    Boolean isAllDayArg  = CoroutineResultKt.asBoolean(params.argument(Parameters.IS_ALL_DAY));
    // A null from asBoolean counts as false, so an absent flag gives a timed, not all-day, event;
    // alarm is defaulted the same way.
    boolean isAllDay     = isAllDayArg != null ? isAllDayArg : false;
    Boolean alarmArg     = CoroutineResultKt.asBoolean(params.argument(Parameters.ALARM));
    boolean alarm        = alarmArg != null ? alarmArg : false;
    String location      = CoroutineResultKt.asString(params.argument(Parameters.LOCATION));
    String notes         = CoroutineResultKt.asString(params.argument(Parameters.NOTES));
    String url           = CoroutineResultKt.asString(params.argument(Parameters.URL));
    // The title must be non-null and not blank, so "  " fails, and both dates must read as
    // non-null; location, notes and url may stay null and are still passed to the launched action.
    if (title == null || StringsKt.isBlank(title) || startDate == null || endDate == null) {
      context.report.error(
          JGOReportEventType.ERROR,
          "Missing parameters: add_to_calendar('" + title + "', " + startDate + "," + endDate + ", ...)");

      DialogManager dialogManager = context.dialogs;
      DialogRequest dialogRequest = new DialogRequest.Message(
          "Sorry, something went wrong. This event was not added to your calendar.",
          null,
          null,
          6);
      dialogManager.enqueueRequest(dialogRequest);
      // When await suspends, the COROUTINE_SUSPENDED marker is returned to the caller as suspend
      // functions do; an immediate result falls through and returns Unit like the launch path.
      Object obj = dialogRequest.result.await(continuation);
      if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return obj;
      }
    } else {
      context.intents.launch(new AddToCalendarAction(
        title, startDate, endDate, isAllDay, alarm, location, notes, url));
    }
    return unit;
  }
  
  @Override public String toString()
  {
    // The dates are rendered with asString rather than read as DimensionValue, so this text can
    // differ from the values process uses.
    return "AddToCalendar(" + "title=" + CoroutineResultKt.asString(
      params.argument(Parameters.TITLE)) + ", start=" + CoroutineResultKt.asString(
      params.argument(Parameters.START_DATE)) + ", end=" + CoroutineResultKt.asString(
      params.argument(Parameters.END_DATE)) + ')';
  }
}
