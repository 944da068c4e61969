/*
 * Test screen for time-zone conversion with two cases. The first formats one instant, either typed
 * in DEFAULT_INPUT_FORMAT or the current time, in GMT+8, GMT and CST with the default pattern. The
 * second passes a typed time, zone, input pattern and output pattern to
 * CAppTime.covertWithTimeZone. It calls once for the typed zone and once for each fixed zone, then
 * shows the four results together.
 */
package com.test;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import pellara.widget.utils.CAppTime;

import com.ixrodex.aws.R;
import com.cyrozo.ixrodex.databinding.ActivityTestTimezoneBinding;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeZoneTestActivity extends AppCompatActivity {

    /**
     * Pattern the first case uses to parse the typed source time: four-digit year, month, day,
     * then 24-hour time with seconds.
     */
    public static final String DEFAULT_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    ActivityTestTimezoneBinding binding;

    public static void start(Context context) {
        Intent starter = new Intent(context, TimeZoneTestActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_timezone);
        binding.btn1.setOnClickListener(v -> testcase1());
        binding.btn2.setOnClickListener(v -> testcase2());
    }

    private void testcase2() {
        String st2 = binding.st2.getText().toString().trim();
        String tz2 = binding.tz2.getText().toString().trim();

        String inputFormat = binding.inputFormat.getText().toString().trim();
        String outFormat = binding.outFormat.getText().toString().trim();

        if (TextUtils.isEmpty(st2)) {
            // An empty time becomes "now", formatted with the typed pattern so the converter
            // parses it back with that same pattern. An invalid pattern is reported in the output
            // and nothing is converted.
            try {
                st2 = new SimpleDateFormat(inputFormat).format(new Date());
            } catch (IllegalArgumentException e) {
                binding.TargetTime2.setText("invalid input format: " + inputFormat);
                return;
            }
        }
        // The same time string and patterns go to all four calls, so only the target zone differs
        // between the lines shown.
        String result = CAppTime.covertWithTimeZone(st2, tz2, inputFormat, outFormat);

        String gmt = CAppTime.covertWithTimeZone(st2, "GMT", inputFormat, outFormat);
        String gmt8 = CAppTime.covertWithTimeZone(st2, "GMT+8:00", inputFormat, outFormat);
        String cst = CAppTime.covertWithTimeZone(st2, "CST", inputFormat, outFormat);

        binding.TargetTime2.setText("you input " + tz2 + " result :" + result + '\n'
                + "GMT timezone result :" + gmt + "\n"
                + "GMT+8:00 timezone result :" + gmt8 + "\n"
                + "CST timezone result :" + cst + "\n");
    }

    private void testcase1() {
        String source = binding.sourceTime.getText().toString().trim();
        if (TextUtils.isEmpty(source)) {
            convertTimeZoneUsingDate(new Date());
        } else {
            // A new SimpleDateFormat uses the device's default zone for parsing.
            SimpleDateFormat sdfDate = new SimpleDateFormat(DEFAULT_INPUT_FORMAT);
            Date now;
            try {
                now = sdfDate.parse(source);
                convertTimeZoneUsingDate(now);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void appendToT1(String s) {
        String s1 = binding.TagetTime.getText().toString();
        // Adds the new text after a newline, so after clearing the view the first entry starts on
        // a blank line.
        binding.TagetTime.setText(String.format("%s\n%s", s1, s));
    }

    public void convertTimeZoneUsingDate(Date now) {
        binding.TagetTime.setText("");
        // A no-argument SimpleDateFormat uses the locale's default short date-time pattern, so the
        // three lines differ only in the zone set on each formatter.
        DateFormat sdf = new SimpleDateFormat();
        DateFormat gmtFormat = new SimpleDateFormat();
        DateFormat cstFormat = new SimpleDateFormat();

        // GMT+8:00 is read as a custom offset of eight hours; TimeZone.getTimeZone returns GMT for
        // any ID it does not recognise.
        TimeZone gmtPlus8 = TimeZone.getTimeZone("GMT+8:00");
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        TimeZone cst = TimeZone.getTimeZone("CST");

        gmtFormat.setTimeZone(gmt);
        cstFormat.setTimeZone(cst);
        sdf.setTimeZone(gmtPlus8);

        appendToT1("NOW Time: " + sdf.format(now));
        appendToT1("GMT Time:" + gmtFormat.format(now));
        appendToT1("CST Time: " + cstFormat.format(now));
    }

}
