/*
 * Converts date-time strings and epoch milliseconds between time zones and display layouts, and
 * turns elapsed time into short labels. Most input strings are parsed with a formatter pinned to
 * UTC or GMT, so a stored timestamp is read as universal time and then formatted again in
 * Config.TimeZone, the device default zone or a named zone. Config.TimeZone, APP_TIME_DEFAULT,
 * APP_TIME_SPLIT and APP_TIME_MODE are mutable statics shared by every caller, so changing one
 * changes the output of later calls everywhere. covertToDuration builds on covertToAppTime and
 * covertCustom, and the pass-time methods hand a millisecond gap to TimePass.toDuration. Each
 * method builds its own SimpleDateFormat and catches exceptions, returning an empty string, zero
 * or a fixed label instead of throwing.
 */
package pellara.widget.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import pellara.widget.log.L;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * 时区转换
 */
@SuppressLint("SimpleDateFormat")
public class CAppTime {

    /**
     * Maps time-zone abbreviations to IDs that TimeZone.getTimeZone accepts; a standard and a
     * daylight name often share one ID (PST and PDT both give America/Los_Angeles), so the zone's
     * own rules decide the offset for a given instant.
     */
    public static HashMap<String, String> timeZoneMap;

    /**
     * Layout that stored timestamp strings are expected to use: a 24-hour clock with no zone
     * field, so the zone comes only from the formatter that parses the string.
     */
    public static final String DEFAULT_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * covertToDuration derives shorter layouts from this text with String.replace, so editing it
     * also changes those derived layouts.
     */
    public static final String MMMM_d_yyyy_long = "MMMM d, yyyy hh:mm a";
    public static final String H_mm_aa = "H:mm aa";
    public static final String H_mm = "H:mm";
    public static final String h_mm_aa = "h:mm aa";
    public static final String h_mm = "h:mm";
    public static final String month = "MMMM";
    public static final String week = "EEEE";
    public static final String day = "d";
    public static final String month_short = "MMM";
    public static final String week_short = "EEE";

    public static final String DEFAULT_OUTPUT_FORMAT = MMMM_d_yyyy_long;


    static {
        timeZoneMap = new HashMap<>();

        // 时区缩写 -> 时区ID
        timeZoneMap.put("SST", "Pacific/Pago_Pago");
        timeZoneMap.put("HST", "Pacific/Honolulu");
        timeZoneMap.put("AKDT", "America/Yakutat");
        timeZoneMap.put("PDT", "America/Los_Angeles");
        timeZoneMap.put("PST", "America/Los_Angeles");
        timeZoneMap.put("MDT", "America/Denver");
        timeZoneMap.put("MST", "America/Denver");
        timeZoneMap.put("CDT", "America/Chicago");
        timeZoneMap.put("CST", "America/Chicago");
        timeZoneMap.put("EDT", "America/Montreal");
        timeZoneMap.put("EST", "America/Montreal");
        timeZoneMap.put("VET", "America/Caracas");
        timeZoneMap.put("AST", "America/Barbados");
        timeZoneMap.put("CLT", "America/Santiago");
        timeZoneMap.put("BRT", "America/Sao_Paulo");
        timeZoneMap.put("AZOST", "Atlantic/Azores");
        timeZoneMap.put("BST", "Europe/London");
        timeZoneMap.put("CET", "Europe/Brussels");
        timeZoneMap.put("CEST", "Europe/Brussels");
        timeZoneMap.put("EET", "Europe/Kaliningrad");
        timeZoneMap.put("ADT", "Asia/Baghdad");
        timeZoneMap.put("GST", "Asia/Dubai");
        timeZoneMap.put("AFT", "Asia/Kabul");
        timeZoneMap.put("PKT", "Asia/Karachi");
        timeZoneMap.put("IST", "Asia/Jerusalem");
        timeZoneMap.put("NPT", "Asia/Katmandu");
        timeZoneMap.put("BDT", "Asia/Dhaka");
        timeZoneMap.put("MMT", "Asia/Rangoon");
        timeZoneMap.put("ICT", "Asia/Bangkok");
        timeZoneMap.put("HKT", "Asia/Hong_Kong");
        timeZoneMap.put("JST", "Asia/Tokyo");
        timeZoneMap.put("ACST", "Australia/Darwin");
        timeZoneMap.put("PGT", "Pacific/Port_Moresby");
        timeZoneMap.put("MAGT", "Asia/Magadan");
        timeZoneMap.put("FJT", "Pacific/Fiji");

    }

    public static class Config {
        /**
         * App-wide display zone, taken from the device default when the class loads; reassign it
         * to change the zone used by covertToAppTime, getCurrentTime(String), covertCustom and
         * covertLong(long, String).
         */
        public static TimeZone TimeZone = java.util.TimeZone.getDefault();
    }

    /**
     * TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a misspelled or empty
     * ID formats in GMT instead of failing.
     */
    public static TimeZone getAPPTimeZone(String timeZoneId) {
        return TimeZone.getTimeZone(timeZoneId);
    }

    /**
     * APP展示统一格式
     */
    public static String  APP_TIME_DEFAULT = "MMMM d, yyyy";
    /**
     * Text placed between the start and the end in covertToDuration.
     */
    public static String   APP_TIME_SPLIT   = " to ";

    public static final int      APPTIME_MODE_DETAIL  = 1;
    public static final int      APPTIME_MODE_AWESOME = 2; // 只精确到天
    /**
     * Chooses the covertToDuration branch; the switch there tests the literals 1 and 2, which must
     * stay equal to these constants, and any other value gives an empty duration.
     */
    public static int     APP_TIME_MODE        = APPTIME_MODE_DETAIL;

    /**
     * 转换成app显示时间，默认使用app配置的时区
     */
    public static String covertToAppTime(String mydate) {
        // Null or empty input returns "" before any parsing.
        if (TextUtils.isEmpty(mydate)) {
            return "";
        }

        try {
            SimpleDateFormat inputSdf = new SimpleDateFormat(DEFAULT_INPUT_FORMAT);
            // Input is read as GMT, so a wall time of 02:30:00 becomes 02:30 UTC; formatted in a
            // zone eight hours behind, it lands on the previous calendar day.
            inputSdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date rawDate = inputSdf.parse(mydate);

            L.d("inputSdf.parse后的rawDate，由于默认遵守系统默认时区，rawDate 在这里已经默认加了8小时:" + rawDate);

            // APP_TIME_DEFAULT has no time of day, so only the date survives the conversion.
            SimpleDateFormat outputSdf = new SimpleDateFormat(APP_TIME_DEFAULT);
            outputSdf.setTimeZone(Config.TimeZone); // 系统TimeZone
            L.d("outputSdf默认使用当前时区：" + outputSdf.format(rawDate));
            return outputSdf.format(rawDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将UTC的DATE时间字符串按fromFormat解析，并格式化成{@code fromTimeZone}时区的targetFormat格式
     *
     * @param mydate
     * @param fromTimeZone
     * @param fromFormat
     * @param targetFormat
     * @return
     */
    public static String covertWithTimeZone(String mydate, String fromTimeZone, String fromFormat, String targetFormat) {
        if (TextUtils.isEmpty(mydate)) {
            return "";
        }

        try {
            // A null zone becomes "", which getAPPTimeZone resolves to GMT, so the output then
            // stays in GMT.
            fromTimeZone = fromTimeZone == null ? "" : fromTimeZone;
            // A null fromFormat or targetFormat makes the SimpleDateFormat constructor throw; the
            // catch turns that into "".
            SimpleDateFormat inputSdf = new SimpleDateFormat(fromFormat, Locale.getDefault());
            inputSdf.setTimeZone(TimeZone.getTimeZone("UTC")); // 需要指定正确时区，否则拿到可能是-8小时的时区
            Date myDate = inputSdf.parse(mydate);
            SimpleDateFormat outputSdf = new SimpleDateFormat(targetFormat, Locale.getDefault());
            // Despite its name, fromTimeZone is the zone of the output; the input is always read
            // as UTC.
            outputSdf.setTimeZone(getAPPTimeZone(fromTimeZone));

            return outputSdf.format(myDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_INPUT_FORMAT);
        // Produces the stored-input layout in UTC, so the result can be passed back to the methods
        // here that read that layout as UTC or GMT.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    public static String getCurrentTime(String fromFormat) {
        SimpleDateFormat format = new SimpleDateFormat(fromFormat, Locale.getDefault());
        // Unlike the no-argument overload, this formats in Config.TimeZone rather than UTC.
        format.setTimeZone(Config.TimeZone);
        return format.format(new Date());
    }

    public static String covertToDuration(String mydate, String edate) {
        String duration = "";
        switch (APP_TIME_MODE) {
            case 2:
                // Mode 2 extracts the day, month and year of each end with isAPPTimeZone false, so
                // both the comparison and the output use the device default zone, not
                // Config.TimeZone.
                String fromD = CAppTime.covertCustom(mydate, DEFAULT_INPUT_FORMAT, CAppTime.day, false);
                String toD = CAppTime.covertCustom(edate, DEFAULT_INPUT_FORMAT, CAppTime.day, false);

                String fromM = CAppTime.covertCustom(mydate, DEFAULT_INPUT_FORMAT, "MM", false);
                String toM = CAppTime.covertCustom(edate, DEFAULT_INPUT_FORMAT, "MM", false);

                String fromY = CAppTime.covertCustom(mydate, DEFAULT_INPUT_FORMAT, "yyyy", false);
                String toY = CAppTime.covertCustom(edate, DEFAULT_INPUT_FORMAT, "yyyy", false);

                // The nesting picks the shortest unambiguous text: same day prints the start once;
                // same month prints MMMM d, the split and d, yyyy, so days 3 and 5 give "<month> 3
                // to 5, <year>"; same year prints MMMM d to MMMM d, yyyy; different years print
                // both in full. If both ends fail to parse, every part is "", all tests match and
                // the result is "".
                if (fromY.equals(toY)) {
                    if (fromM.equals(toM)) {
                        if (fromD.equals(toD)) {
                            // Removing " hh:mm a" gives MMMM d, yyyy; removing ", yyyy hh:mm a"
                            // gives MMMM d; replacing the whole layout gives d, yyyy.
                            duration = CAppTime.covertCustom(mydate, DEFAULT_INPUT_FORMAT,
                                    CAppTime.MMMM_d_yyyy_long.replace(" hh:mm a", ""), false);
                        } else {
                            duration = CAppTime.covertCustom(mydate, DEFAULT_INPUT_FORMAT,
                                    CAppTime.MMMM_d_yyyy_long.replace(", yyyy hh:mm a", ""), false) + APP_TIME_SPLIT
                                    + CAppTime.covertCustom(edate, DEFAULT_INPUT_FORMAT,
                                            CAppTime.MMMM_d_yyyy_long.replace("MMMM d, yyyy hh:mm a", "d, yyyy"),
                                            false);
                        }
                    } else {
                        duration = CAppTime.covertCustom(mydate, DEFAULT_INPUT_FORMAT,
                                CAppTime.MMMM_d_yyyy_long.replace(", yyyy hh:mm a", ""), false) + APP_TIME_SPLIT
                                + CAppTime.covertCustom(edate, DEFAULT_INPUT_FORMAT,
                                        CAppTime.MMMM_d_yyyy_long.replace(" hh:mm a", ""), false);
                    }
                } else {
                    duration = CAppTime.covertCustom(mydate, DEFAULT_INPUT_FORMAT,
                            APP_TIME_DEFAULT, false) + APP_TIME_SPLIT
                            + CAppTime.covertCustom(edate, DEFAULT_INPUT_FORMAT,
                                    APP_TIME_DEFAULT, false);
                }
                break;
            case 1:
                // Mode 1 runs each end through covertToAppTime, so both use Config.TimeZone and
                // APP_TIME_DEFAULT; an unparseable end leaves "" beside the split text.
                duration = CAppTime.covertToAppTime(mydate) + APP_TIME_SPLIT
                        + CAppTime.covertToAppTime(edate);
                break;
            default:
                break;
        }
        return duration;
    }

    /**
     * 本地 定制格式
     */
    public static String covertCustom(String mydate, String fromFormat, String targetFormat) {
        // The three-argument form always formats in Config.TimeZone.
        return covertCustom(mydate, fromFormat, targetFormat, true);
    }

    public static String covertCustom(String mydate, String fromFormat, String targetFormat, boolean isAPPTimeZone) {
        // Only null is screened here; an empty string fails in parse and returns "" from the
        // catch.
        if (mydate == null)
            return "";

        try {
            // Null layouts fall back to the stored-input layout and the long display layout.
            fromFormat = fromFormat == null ? DEFAULT_INPUT_FORMAT : fromFormat;
            targetFormat = targetFormat == null ? DEFAULT_OUTPUT_FORMAT : targetFormat;
            SimpleDateFormat inputSdf = new SimpleDateFormat(fromFormat, Locale.getDefault());
            inputSdf.setTimeZone(TimeZone.getTimeZone("GMT")); // 需要指定正确时区，否则拿到可能是-8小时的时区
            Date myDate = inputSdf.parse(mydate);
            SimpleDateFormat outputSdf = new SimpleDateFormat(targetFormat);
            // Chooses the app zone or the device zone at call time; they differ when
            // Config.TimeZone has been reassigned or the device zone has changed since the class
            // loaded.
            if (isAPPTimeZone)
                outputSdf.setTimeZone(Config.TimeZone); // 系统TimeZone
            else {
                outputSdf.setTimeZone(TimeZone.getDefault());
            }
            L.d("Local time conversion : " + mydate + " ---to---" + " " + Config.TimeZone.getDisplayName() + " :"
                    + outputSdf.format(myDate));

            return outputSdf.format(myDate);
        } catch (Exception e) {
            // Any parse or layout error returns "" without printing a stack trace, unlike the
            // sibling methods.
            return "";
        }
    }

    /**
     * Parses as UTC and returns epoch milliseconds; any failure, including null input, returns 0,
     * which cannot be told apart from a real timestamp at the epoch.
     */
    public static long getTime(String mydate, @Nullable String fromFormat) {
        long format = 0;
        try {
            fromFormat = fromFormat == null ? DEFAULT_INPUT_FORMAT : fromFormat;
            // 需要指定正确时区，否则拿到可能是-8小时的时区
            SimpleDateFormat inputSdf = new SimpleDateFormat(fromFormat, Locale.getDefault());
            inputSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = inputSdf.parse(mydate);
            format = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * 用于比较时间, 或者时间差之类的很有用, 获取{date}在{fromFormat}格式自1970年来的毫秒数UTC时区
     * @param date
     * @param fromFormat
     * @return
     */
    public static long getTimeSince1970(String date, String fromFormat) {
        return getTimeSince1970(date, fromFormat, "UTC");
    }
    public static long getTimeSince1970(String date, String fromFormat, String zoneId) {
        long format = 0;
        try {
            fromFormat = fromFormat == null ? DEFAULT_INPUT_FORMAT : fromFormat;
            // 需要指定正确时区，否则拿到可能是-8小时的时区
            SimpleDateFormat inputSdf = new SimpleDateFormat(fromFormat, Locale.getDefault());
            // An unrecognised zoneId resolves to GMT rather than failing.
            inputSdf.setTimeZone(TimeZone.getTimeZone(zoneId));
            Date date1 = inputSdf.parse(date);
            format = date1.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    public static String covertLong(long mydate, String targetFormat) {
        String format = "";
        try {
            // A null layout falls back to the 24-hour stored-input layout here, while the
            // three-argument overload falls back to the long display layout.
            targetFormat = targetFormat == null ? DEFAULT_INPUT_FORMAT : targetFormat;
            Date date = new Date(mydate);
            SimpleDateFormat outputSdf = new SimpleDateFormat(targetFormat, Locale.getDefault());
            outputSdf.setTimeZone(Config.TimeZone); // 系统TimeZone
            format = outputSdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * 从1970时间戳转换到标准时间
     * @param mydate
     * @param targetFormat
     * @param zoneId
     * @return
     */
    public static String covertLong(long mydate, String targetFormat, String zoneId) {
        String format = "";
        try {
            targetFormat = targetFormat == null ? DEFAULT_OUTPUT_FORMAT : targetFormat;
            Date date = new Date(mydate);
            SimpleDateFormat outputSdf = new SimpleDateFormat(targetFormat, Locale.getDefault());
            // The zone comes from zoneId through getAPPTimeZone, so an unknown ID formats in GMT.
            outputSdf.setTimeZone(getAPPTimeZone(zoneId));
            format = outputSdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }


    /**
     * 按America/Los_Angeles时区解析时间，计算距今的时长
     *
     * @param s
     * @return
     */
    public static String calculatePassTime(String s) {
        if (s == null)
            return null;
        String result = "";
        try {
            SimpleDateFormat dstSdf = new SimpleDateFormat(DEFAULT_INPUT_FORMAT, Locale.getDefault());

            // Reads the string as Los Angeles wall time, so daylight saving decides whether it is
            // treated as UTC-8 or UTC-7.
            TimeZone usa = TimeZone.getTimeZone("America/Los_Angeles");
            dstSdf.setTimeZone(usa);
            Date date = dstSdf.parse(s);
            // A time in the future gives a negative gap, which toDuration reports as "now".
            result = TimePass.toDuration(new Date().getTime() - date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure reports "now" instead of an error, while null input returns null.
            result = "now";
        }

        return result;
    }

    /**
     * 按UTC时区解析时间，计算距今的时长
     *
     * @param s
     * @return
     */
    public static String calculatePassTimeIgnoreTimeZone(String s) {
        if (s == null)
            return null;
        String result = "";
        try {
            SimpleDateFormat dstSdf = new SimpleDateFormat(DEFAULT_INPUT_FORMAT, Locale.getDefault());

            // Same flow as calculatePassTime, but the string is read as UTC.
            TimeZone usa = TimeZone.getTimeZone("UTC");
            dstSdf.setTimeZone(usa);
            Date date = dstSdf.parse(s);
            result = TimePass.toDuration(new Date().getTime() - date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            result = "now";
        }

        return result;
    }

    public static class TimePass {
        public static Long week;

        static {
            week = TimeUnit.DAYS.toMillis(7);
        }

        /**
         * Unit lengths in descending order, paired by index with timesString; a month counts as 30
         * days and a year as 365, so both lists must keep the same order and size.
         */
        public static final List<Long> times = Arrays.asList(
                TimeUnit.DAYS.toMillis(365), TimeUnit.DAYS.toMillis(30), TimeUnit.DAYS.toMillis(1),
                TimeUnit.HOURS.toMillis(1), TimeUnit.MINUTES.toMillis(1));

        public static final List<String> timesString = Arrays.asList(
                "y", "mo", "d", "h", "m");

        public static String toDuration(long duration) {
            // Zero or negative gaps, including times in the future, return "now".
            if (duration <= 0)
                return "now";
            StringBuilder res = new StringBuilder();
            // 只取最大的一个单位
            for (int i = 0; i < times.size(); i++) {
                // Takes the first unit with a whole quotient and truncates: 90,000,000 ms gives 0
                // years, 0 months, then 90,000,000 / 86,400,000 = 1, so "1d".
                Long current = times.get(i);
                long temp = duration / current;
                if (temp > 0) {
                    res.append(temp).append("").append(timesString.get(i));

                    break;
                }
            }

            // A positive gap under one minute matches no unit and is rounded up to "1m".
            if ("".equals(res.toString())) {
                res.append("1m");
            }

            return res.toString();
        }

        public static String getPass(String s) {
            SimpleDateFormat dstSdf = new SimpleDateFormat(DEFAULT_INPUT_FORMAT, Locale.getDefault());

            // 需要指定正确时区，否则拿到可能是-8小时的时区
            dstSdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Reads the string as GMT; unlike calculatePassTime, a parse failure returns "1m"
            // rather than "now".
            try {
                Date date = dstSdf.parse(s);
                long duration = new Date().getTime() - date.getTime();
                return toDuration(duration);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "1m";

        }
    }
}
