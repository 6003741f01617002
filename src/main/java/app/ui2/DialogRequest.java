/*
 * Defines the requests a dialog layer receives, each carrying a CompletableDeferred that the side
 * showing the dialog completes with the user's answer. A caller builds a subclass and hands it to
 * DialogManager, which emits it on its flow; in request it then suspends on result until complete
 * or cancel is called. The type parameter fixes the answer type: DateValue, Time or DateTimeValue
 * from the pickers, an Integer from ListPicker, Boolean from Confirm and ViewMessage, and Unit for
 * Message and Toast. Subclass equality and hashing compare only the fields shown to the user,
 * never result.
 */
package app.ui2;

import app.data.convert.DateTimeValue;
import app.data.convert.DateValue;
import app.data.convert.Time;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public abstract class DialogRequest<T> {
    /**
     * Created with no parent job, so only complete or cancel on this request finish it; a kotlinx
     * CompletableDeferred accepts just the first completion and ignores later ones.
     */
    public final CompletableDeferred<T> result = CompletableDeferredKt.CompletableDeferred(null);

    public DialogRequest() {}

    /**
     * Any coroutine awaiting result, such as DialogManager.request, then resumes by throwing this
     * CancellationException instead of getting a value.
     */
    public final void cancel() {
        result.completeExceptionally(new CancellationException("Dialog cancelled"));
    }

    /**
     * Called with the user's answer by whoever shows the dialog; the suspended request call then
     * returns this value.
     */
    public final void complete(T value) {
        result.complete(value);
    }

    /**
     * A one-button message, by the name its callers use; the dialog's own button label is used.
     */
    public static Message MessageRequest(String msg) {
        return new Message(msg, null, null, 0);
    }

    /**
     * A one-button message with the given button label, by the name its callers use.
     */
    public static Message MessageRequest(String msg, String btnText) {
        return new Message(msg, btnText, null, 0);
    }

    /**
     * A yes/no question, by the name its callers use: true for the positive button.
     */
    public static Confirm ConfirmRequest(String message, String positiveLabel, String negativeLabel, String title) {
        return new Confirm(message, positiveLabel, negativeLabel, title);
    }

    /**
     * Answers with a DateValue; selectedDate is stored without a null check, and every comparison
     * below goes through Objects, so null is handled there.
     */
    public static final class DatePicker extends DialogRequest<DateValue> {
        public final String title;
        public final DateValue selectedDate;

        public DatePicker(String title, DateValue selectedDate) {
            super();
            this.title = title;
            this.selectedDate = selectedDate;
        }

        /**
         * Two pickers with the same title and date are equal even though each has its own result,
         * so a set or map of requests treats them as one; the same holds for every subclass below
         * that overrides equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DatePicker) {
                    DatePicker other = (DatePicker) o;
                    if (Objects.equals(title, other.title) && Objects.equals(selectedDate, other.selectedDate)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes with multiplier 31, null counting as 0: a null title
            // and a date hashing to 7 give 0 * 31 + 7 = 7.
            return Objects.hashCode(title) * 31 + Objects.hashCode(selectedDate);
        }

        @Override
        public String toString() {
            return "DatePicker(title=" + title + ", selectedDate=" + selectedDate + ")";
        }
    }

    /**
     * Same layout as DatePicker with a Time answer; title and the Time value are the only fields
     * compared.
     */
    public static final class TimePicker extends DialogRequest<Time> {
        public final String title;
        public final Time selectedDate;

        public TimePicker(String title, Time selectedDate) {
            super();
            this.title = title;
            this.selectedDate = selectedDate;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof TimePicker) {
                    TimePicker other = (TimePicker) o;
                    if (Objects.equals(title, other.title) && Objects.equals(selectedDate, other.selectedDate)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(title) * 31 + Objects.hashCode(selectedDate);
        }

        @Override
        public String toString() {
            return "TimePicker(title=" + title + ", selectedDate=" + selectedDate + ")";
        }
    }

    public static final class DateTimePicker extends DialogRequest<DateTimeValue> {
        public final String title;
        public final DateTimeValue selectedDate;

        public DateTimePicker(String title, DateTimeValue selectedDate) {
            super();
            this.title = title;
            this.selectedDate = selectedDate;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DateTimePicker) {
                    DateTimePicker other = (DateTimePicker) o;
                    if (Objects.equals(title, other.title) && Objects.equals(selectedDate, other.selectedDate)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(title) * 31 + Objects.hashCode(selectedDate);
        }

        @Override
        public String toString() {
            return "DateTimePicker(title=" + title + ", selectedDate=" + selectedDate + ")";
        }
    }

    public static final class ListPicker extends DialogRequest<Integer> {
        public final List<String> items;
        public final int initialIndex;
        public final String title;

        public ListPicker(List<String> items, int initialIndex, String title) {
            super();
            this.items = items;
            this.initialIndex = initialIndex;
            this.title = title;
        }

        @Override
        public boolean equals(Object o) {
            // items is compared with List equality, element by element in order, so the same
            // strings in a different order make two requests unequal.
            if (this != o) {
                if (o instanceof ListPicker) {
                    ListPicker other = (ListPicker) o;
                    if (Objects.equals(items, other.items) && initialIndex == other.initialIndex
                            && Objects.equals(title, other.title)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds three fields left to right: an items hash of 2, initialIndex 3 and a title
            // hash of 5 give (2 * 31 + 3) * 31 + 5 = 65 * 31 + 5 = 2020.
            int result = (Objects.hashCode(items) * 31 + initialIndex) * 31;
            return result + Objects.hashCode(title);
        }

        @Override
        public String toString() {
            return "ListPicker(items=" + items + ", initialIndex=" + initialIndex + ", title=" + title + ")";
        }
    }

    /**
     * Has no fields and no equals override, so unlike the other requests two instances are equal
     * only when they are the same object.
     */
    public static final class StringRequest extends DialogRequest<String> {
        /**
         * A single shared request: every caller using INSTANCE shares its one result, which can be
         * completed only once.
         */
        public static final StringRequest INSTANCE = new StringRequest();

        public StringRequest() {
            super();
        }
    }

    public static final class Message extends DialogRequest<Unit> {
        public final String msg;
        public final String btnText;
        public final String title;

        /**
         * defaults is a bit mask: bit 2 drops btnText and bit 4 drops title, storing null whatever
         * was passed. MessageRequest passes 0 and keeps both; DialogManager.showMessage passes 2,
         * so its button label is null; 6 would drop both.
         */
        public Message(String msg, String btnText, String title, int defaults) {
            super();
            this.msg = msg;
            this.btnText = (defaults & 2) != 0 ? null : btnText;
            this.title = (defaults & 4) != 0 ? null : title;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Message) {
                    Message other = (Message) o;
                    if (Objects.equals(msg, other.msg) && Objects.equals(btnText, other.btnText)
                            && Objects.equals(title, other.title)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same 31-based folding as ListPicker over msg, btnText and title, in that order.
            int result = Objects.hashCode(msg) * 31;
            result = (result + Objects.hashCode(btnText)) * 31;
            return result + Objects.hashCode(title);
        }

        @Override
        public String toString() {
            return "Message(msg=" + msg + ", btnText=" + btnText + ", title=" + title + ")";
        }
    }

    /**
     * A message whose answer is a Boolean rather than Unit; equality and hash depend on msg alone.
     */
    public static final class ViewMessage extends DialogRequest<Boolean> {
        public final String msg;

        public ViewMessage(String msg) {
            super();
            this.msg = msg;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ViewMessage) {
                    ViewMessage other = (ViewMessage) o;
                    if (Objects.equals(msg, other.msg)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(msg);
        }

        @Override
        public String toString() {
            return "ViewMessage(msg=" + msg + ")";
        }
    }

    /**
     * duration is a nullable Integer, compared and hashed through Objects, so a null duration
     * equals only another null.
     */
    public static final class Toast extends DialogRequest<Unit> {
        public final String msg;
        public final Integer duration;

        public Toast(String msg, Integer duration) {
            super();
            this.msg = msg;
            this.duration = duration;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Toast) {
                    Toast other = (Toast) o;
                    if (Objects.equals(msg, other.msg) && Objects.equals(duration, other.duration)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(msg) * 31 + Objects.hashCode(duration);
        }

        @Override
        public String toString() {
            return "Toast(msg=" + msg + ", duration=" + duration + ")";
        }
    }

    /**
     * Answers a Boolean; all four text fields, title among them, take part in equals, hashCode and
     * toString, so a Confirm from the five-argument constructor differs from one with a non-null
     * title.
     */
    public static final class Confirm extends DialogRequest<Boolean> {
        public final String message;
        public final String confirmBtn;
        public final String denyBtn;
        public final String title;

        /**
         * Stores all four arguments as given, title included; ConfirmRequest builds its requests
         * through this constructor.
         */
        public Confirm(String message, String confirmBtn, String denyBtn, String title) {
            super();
            this.message = message;
            this.confirmBtn = confirmBtn;
            this.denyBtn = denyBtn;
            this.title = title;
        }

        public Confirm(String message, String confirmBtn, String denyBtn, String title, int defaults) {
            super();
            this.message = message;
            this.confirmBtn = confirmBtn;
            this.denyBtn = denyBtn;
            // the title argument is not used; the title is always null
            this.title = null;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Confirm) {
                    Confirm other = (Confirm) o;
                    if (Objects.equals(message, other.message) && Objects.equals(confirmBtn, other.confirmBtn)
                            && Objects.equals(denyBtn, other.denyBtn) && Objects.equals(title, other.title)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Four fields folded with 31 in declaration order: message, confirmBtn, denyBtn,
            // title.
            int result = Objects.hashCode(message) * 31;
            result = (result + Objects.hashCode(confirmBtn)) * 31;
            result = (result + Objects.hashCode(denyBtn)) * 31;
            return result + Objects.hashCode(title);
        }

        @Override
        public String toString() {
            return "Confirm(message=" + message + ", confirmBtn=" + confirmBtn + ", denyBtn=" + denyBtn
                    + ", title=" + title + ")";
        }
    }
}
