// Stand-in for DivKit (not served): its date-time value.
package app.time;

public class DateTime {
    public static java.util.TimeZone timeZone = java.util.TimeZone.getDefault();
    public long timeMillis;
}
