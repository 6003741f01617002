/*
 * Models the actions an ActionHandler can carry out as a closed set of immutable value classes
 * nested under one abstract base. Each subclass keeps its parameters in public final fields.
 * Subclasses with required parameters reject null for them at construction, and the other
 * parameters stay nullable. Every subclass except NoopAction overrides equals, hashCode and
 * toString field by field, so two actions with the same values compare equal and hash alike. These
 * instances are what ActionHandler.handle receives.
 */
package app.actions;

import app.data.convert.Color2;
import app.data.convert.DimensionValue;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an action handled by a platform's `ActionHandler`.
 */
public abstract class IntentAction {
    /**
     * Represents the absence of an action.
     */
    public static final class NoopAction extends IntentAction {
        /**
         * Shared instance meaning no action. NoopAction does not override equals, so it compares
         * by identity, and a separately constructed NoopAction would not equal this one.
         */
        public static final NoopAction INSTANCE = new NoopAction();
    }

    /**
     * Used to open a url in the web / browser.
     *
     * @param uri The url to open.
     * @param toolbarColor A browser theme color hint.
     */
    public static final class UriAction extends IntentAction {
        public final String uri;
        public final Color2 toolbarColor;
        /**
         * The null check on uri runs before any field is set. toolbarColor may be null.
         */
        public UriAction(String uri, Color2 toolbarColor) {
            super();
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
            this.toolbarColor = toolbarColor;
        }

        // Default-argument form: the toolbar color is always left unset
        public UriAction(String uri, Color2 toolbarColor, int defaultsMask) {
            super();
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
            this.toolbarColor = null;
        }

        @Override
        public boolean equals(Object o) {
            // Identity returns true at once. Otherwise only another UriAction can match, and a
            // null argument fails the instanceof test and returns false. Intrinsics.areEqual
            // treats two nulls as equal, so two actions without a toolbar color compare on uri
            // alone.
            if (this != o) {
                if (o instanceof UriAction) {
                    UriAction other = (UriAction) o;
                    return Intrinsics.areEqual(uri, other.uri)
                            && Intrinsics.areEqual(toolbarColor, other.toolbarColor);

                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes 31 * hash(uri) + hash(toolbarColor), with a null field adding 0, so equal
            // actions always hash alike. For uri "a" (hash 97) and no color, the result is 97 * 31
            // + 0 = 3007. Large values wrap on int overflow, which only changes the hash.
            int ansi = 0;
            ansi += uri != null ? uri.hashCode() : 0;
            ansi *= 31;
            ansi += toolbarColor != null ? toolbarColor.hashCode() : 0;
            return ansi;
        }

        @Override
        public String toString() {
            // Uses the short name Uri and prints null fields as null, e.g. Uri(uri=a,
            // toolbarColor=null).
            return "Uri(uri=" + uri + ", toolbarColor=" + toolbarColor + ")";
        }
    }

    /**
     * Used to send a text message.
     *
     * @param recipient The recipient's phone number.
     * @param message The default message to prepopulate in the SMS body.
     */
    public static final class SmsAction extends IntentAction {
        public final String recipient;
        public final String message;

        /**
         * recipient is required and null-checked, while message may be null when no body is
         * prefilled.
         */
        public SmsAction(String recipient, String message) {
            super();
            Intrinsics.checkNotNullParameter(recipient, "recipient");
            this.recipient = recipient;
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            // Same pattern as UriAction: identity first, then type, then a null-tolerant
            // comparison of each field.
            if (this != o) {
                if (o instanceof SmsAction) {
                    SmsAction other = (SmsAction) o;
                    return Intrinsics.areEqual(recipient, other.recipient)
                            && Intrinsics.areEqual(message, other.message);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With recipient "a" and a null message, the result is 97 * 31 = 3007, which is the
            // same hash as a UriAction with uri "a" and no color. Such collisions across
            // subclasses are expected, because equals still tells the two apart.
            int ansi = 0;
            ansi += recipient != null ? recipient.hashCode() : 0;
            ansi *= 31;
            ansi += message != null ? message.hashCode() : 0;
            return ansi;
        }

        @Override
        public String toString() {
            return "Sms(recipient=" + recipient + ", message=" + message + ")";
        }
    }

    /**
     * Opens the phone's dial pad with the given phone number.
     * @param tel The telephone number to dial.
     */
    public static final class DialAction extends IntentAction {
        public final String tel;

        /**
         * The single field tel is required and null-checked. It is stored as given, with no format
         * check.
         */
        public DialAction(String tel) {
            super();
            Intrinsics.checkNotNullParameter(tel, "tel");
            this.tel = tel;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DialAction) {
                    DialAction other = (DialAction) o;
                    return Intrinsics.areEqual(tel, other.tel);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With only one field, the hash is tel's own hash, e.g. 97 for "a", and no multiplier
            // is applied.
            return tel != null ? tel.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Dial(tel=" + tel + ")";
        }
    }

    /**
     * Opens the preferred email client.
     *
     * @param mailto The mail recipient string.
     * @param mailSubject The pre-populated mail subject string, may be null.
     * @param mailMessage The pre-populated mail message string, may be null.
     */
    public static final class EmailAction extends IntentAction {
        public final String mailto;
        public final String mailSubject;
        public final String mailMessage;

        /**
         * Only mailto is required. Subject and message stay null when not given, and they are
         * compared and hashed as null.
         */
        public EmailAction(String mailto, String mailSubject, String mailMessage) {
            super();
            Intrinsics.checkNotNullParameter(mailto, "mailto");
            this.mailto = mailto;
            this.mailSubject = mailSubject;
            this.mailMessage = mailMessage;
        }


        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof EmailAction) {
                    EmailAction other = (EmailAction) o;
                    return Intrinsics.areEqual(mailto, other.mailto)
                            && Intrinsics.areEqual(mailSubject, other.mailSubject)
                            && Intrinsics.areEqual(mailMessage, other.mailMessage);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the three fields as (h(mailto) * 31 + h(subject)) * 31 + h(message). For
            // mailto "a" with no subject or message, that is (97 * 31 + 0) * 31 + 0 = 93217. Field
            // order matters, so swapping subject and message changes the hash.
            int ansi = 0;
            ansi += mailto != null ? mailto.hashCode() : 0;
            ansi *= 31;
            ansi += mailSubject != null ? mailSubject.hashCode() : 0;
            ansi *= 31;
            ansi += mailMessage != null ? mailMessage.hashCode() : 0;
            return ansi;
        }

        @Override
        public String toString() {
            return "Email(mailto=" + mailto
                    + ", mailSubject=" + mailSubject
                    + ", mailMessage=" + mailMessage + ")";
        }
    }

    /**
     * Adds a calendar event.
     *
     * @param title The title of the event.
     * @param startInstant The start of the event.
     * @param endInstant The end of the event.
     * @param isAllDay Whether this is an all-day event.
     * @param alarm Whether to set an alarm for the event.
     * @param location The location string.
     * @param notes Optional. Extra notes field to include in the event.
     * @param url Optional.
     */
    public static final class AddToCalendarAction extends IntentAction {
        public final String title;
        public final DimensionValue startInstant;
        public final DimensionValue endInstant;
        public final boolean isAllDay;
        public final boolean alarm;
        public final String location;
        public final String notes;
        public final String url;

        /**
         * title, startInstant and endInstant are checked in that order, so a null title is
         * reported first even when the instants are also null. location, notes and url may be
         * null.
         */
        public AddToCalendarAction(
                String title,
                DimensionValue startInstant,
                DimensionValue endInstant,
                boolean isAllDay,
                boolean alarm,
                String location,
                String notes,
                String url
        ) {
            super();
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(startInstant, "startInstant");
            Intrinsics.checkNotNullParameter(endInstant, "endInstant");
            this.title = title;
            this.startInstant = startInstant;
            this.endInstant = endInstant;
            this.isAllDay = isAllDay;
            this.alarm = alarm;
            this.location = location;
            this.notes = notes;
            this.url = url;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof AddToCalendarAction) {
                    AddToCalendarAction other = (AddToCalendarAction) o;
                    // The two flags compare with ==, and the rest use null-tolerant areEqual. All
                    // eight fields must match.
                    return Intrinsics.areEqual(title, other.title)
                            && Intrinsics.areEqual(startInstant, other.startInstant)
                            && Intrinsics.areEqual(endInstant, other.endInstant)
                            && isAllDay == other.isAllDay
                            && alarm == other.alarm
                            && Intrinsics.areEqual(location, other.location)
                            && Intrinsics.areEqual(notes, other.notes)
                            && Intrinsics.areEqual(url, other.url);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int ansi = 0;
            ansi += title != null ? title.hashCode() : 0;
            ansi *= 31;
            ansi += startInstant != null ? startInstant.hashCode() : 0;
            ansi *= 31;
            ansi += endInstant != null ? endInstant.hashCode() : 0;
            ansi *= 31;
            // Booleans add 1 or 0 here, not Boolean.hashCode's 1231 or 1237. Each step multiplies
            // the running value by 31 before adding the next field.
            ansi += isAllDay ? 1 : 0;
            ansi *= 31;
            ansi += alarm ? 1 : 0;
            ansi *= 31;
            ansi += location != null ? location.hashCode() : 0;
            ansi *= 31;
            ansi += notes != null ? notes.hashCode() : 0;
            ansi *= 31;
            ansi += url != null ? url.hashCode() : 0;
            return ansi;
        }

        @Override
        public String toString() {
            return "AddToCalendar(title=" + title
                    + ", startInstant=" + startInstant
                    + ", endInstant=" + endInstant
                    + ", isAllDay=" + isAllDay
                    + ", alarm=" + alarm
                    + ", location=" + location
                    + ", notes=" + notes
                    + ", url=" + url + ")";
        }
    }

    /**
     * Display a map view for the given location parameters.  All parameters
     * are optional.
     *
     * @param query The location to search for.
     * @param lat The latitude.
     * @param lng The longitude.
     * @param zoom The zoom level.
     */
    public static final class MapAction extends IntentAction {
        public final String query;
        public final Double lat;
        public final Double lng;
        public final Integer zoom;

        /**
         * No argument is checked, so any or all fields may be null. lat, lng and zoom are boxed so
         * that absence can be null.
         */
        public MapAction(String query, Double lat, Double lng, Integer zoom) {
            super();
            this.query = query;
            this.lat = lat;
            this.lng = lng;
            this.zoom = zoom;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof MapAction) {
                    MapAction other = (MapAction) o;
                    // Boxed Doubles compare through Double.equals. So a NaN latitude equals
                    // another NaN, and 0.0 differs from -0.0, unlike with primitive ==.
                    return Intrinsics.areEqual(query, other.query)
                            && Intrinsics.areEqual(lat, other.lat)
                            && Intrinsics.areEqual(lng, other.lng)
                            && Intrinsics.areEqual(zoom, other.zoom);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Double.hashCode and Integer.hashCode on the boxed values agree with the
            // Double.equals rules used above.
            int ansi = 0;
            ansi += query != null ? query.hashCode() : 0;
            ansi *= 31;
            ansi += lat != null ? lat.hashCode() : 0;
            ansi *= 31;
            ansi += lng != null ? lng.hashCode() : 0;
            ansi *= 31;
            ansi += zoom != null ? zoom.hashCode() : 0;
            return ansi;
        }

        @Override
        public String toString() {
            return "Map(query=" + query
                    + ", lat=" + lat
                    + ", lng=" + lng
                    + ", zoom=" + zoom + ")";
        }

    }

    /**
     * The private constructor means only classes declared inside IntentAction can extend it, so
     * the seven nested types here are all of its subclasses.
     */
    private IntentAction() {}
}
