/*
 * Turns a message's LocalDateTime into a short label relative to the current time. Messages from
 * an earlier calendar year show their date with the year, and earlier days show month and day.
 * Messages at least a minute old show the time of day, and anything newer shows a localized
 * just-now string. The three formatters are built once from the locale.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

public final class MessageTimestampFormatter {
    public final Context context;
    public final DateTimeFormatter timeOnlyFormat;
    public final DateTimeFormatter dayAndTimeFormat;
    public final DateTimeFormatter monthDayAndYearFormat;

    public MessageTimestampFormatter(Context context, Locale locale, boolean is24HourFormat) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(locale, "locale");
        this.context = context;
        // With is24HourFormat the time is H:mm with no leading zero; otherwise it is h:mm followed
        // by the locale's AM/PM marker.
        this.timeOnlyFormat = DateTimeFormatter.ofPattern(is24HourFormat ? "H:mm" : "h:mm a", locale);
        // This pattern gives the month and day only, with no time.
        this.dayAndTimeFormat = DateTimeFormatter.ofPattern("MMM dd", locale);
        this.monthDayAndYearFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy", locale);
    }

    public final boolean bothTrue(boolean left, boolean right) {
        return left && right;
    }

    public final String formatDayAndTime(LocalDateTime timestamp) {
        NullChecks.checkParameter(timestamp, "timestamp");
        String format = dayAndTimeFormat.format(timestamp);
        NullChecks.checkValue(format, "dayAndTimeFormat.format(timestamp)");
        return format;
    }

    public final String formatRelativeTimestamp(LocalDateTime localDateTimeFromMessage, LocalDateTime currentDateTime) {
        NullChecks.checkParameter(localDateTimeFromMessage, "localDateTimeFromMessage");
        NullChecks.checkParameter(currentDateTime, "currentDateTime");

        // Only calendar years are compared, so a message sent late on the last day of a year shows
        // its year one minute after midnight. A message with a later year than now falls through
        // to the checks below.
        int yearsAgo = currentDateTime.getYear() - localDateTimeFromMessage.getYear();
        boolean isFromPreviousYear = yearsAgo >= 1;
        if (isFromPreviousYear) return formatMonthDayAndYear(localDateTimeFromMessage);

        // DAYS.between counts whole 24-hour periods, so a message 23 hours old gives 0 and has to
        // be caught by the day-of-month checks below.
        long daysAgo = ChronoUnit.DAYS.between(localDateTimeFromMessage, currentDateTime);
        boolean isBeforeToday = daysAgo >= 1;
        boolean isAnotherDay = currentDateTime.getDayOfMonth() != localDateTimeFromMessage.getDayOfMonth();
        boolean isSameMonth = currentDateTime.getMonthValue() == localDateTimeFromMessage.getMonthValue();
        boolean isNextMonth = currentDateTime.getMonthValue() > localDateTimeFromMessage.getMonthValue();
        boolean isNextDay = currentDateTime.getDayOfMonth() > localDateTimeFromMessage.getDayOfMonth();
        // Example: a message at 23:50 on the 10th, read at 00:10 on the 11th of the same month,
        // gives daysAgo 0 but isSameMonth and isNextDay, so month and day are returned. A message
        // on the 31st read on the 1st of the next month is caught by isNextMonth and isAnotherDay.
        if (isBeforeToday || bothTrue(isNextMonth, isAnotherDay) || bothTrue(isSameMonth, isNextDay)) {
            return formatDayAndTime(localDateTimeFromMessage);
        } else {
            long oneMinuteAgoMS = 60000L;
            // The gap in milliseconds between the two times as EpochConverter reports them; a gap
            // of 60000 or more shows the time of day, so a message 59 seconds old still reads as
            // just now.
            long msAgo = EpochConverter.toEpochMillis(currentDateTime, null, 1, null) - EpochConverter.toEpochMillis(localDateTimeFromMessage, null, 1, null);
            boolean isFromPastMinute = msAgo >= oneMinuteAgoMS;
            if (isFromPastMinute) {
                return formatTimeOnly(localDateTimeFromMessage);
            } else {
                String string = context.getString(StringResourceIds.justNow);
                NullChecks.checkValue(string, "{\n                    co\u2026st_now)\n                }");
                return string;
            }
        }
    }

    public final String formatMonthDayAndYear(LocalDateTime timestamp) {
        NullChecks.checkParameter(timestamp, "timestamp");
        String format = monthDayAndYearFormat.format(timestamp);
        NullChecks.checkValue(format, "monthDayAndYearFormat.format(timestamp)");
        return format;
    }

    public final String formatTimeOnly(LocalDateTime timestamp) {
        NullChecks.checkParameter(timestamp, "timestamp");
        String format = timeOnlyFormat.format(timestamp);
        NullChecks.checkValue(format, "timeOnlyFormat.format(timestamp)");
        return format;
    }

}
