/*
 * Test screen that posts sample local notifications, one per button, to show how the support
 * library's notification styles look. Each button builds a NotificationCompat.Builder with fixed
 * titles, texts, icons and the app's main color. It may attach a big-text, inbox or big-picture
 * style, then posts through the NotificationManager obtained in onCreate under a fixed id from the
 * TYPE_ constants.
 */
package com.test;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;

import com.ixrodex.aws.R;
import com.cyrozo.ixrodex.databinding.ActivityTestNotificationUiBinding;

public class NotificationUiActivity extends AppCompatActivity {



    /**
     * Notification ids, one per sample kind. Posting again with the same id replaces the earlier
     * notification of that kind instead of adding another; only 1, 3, 4 and 5 are posted here.
     */
    public static final int TYPE_Normal = 1;
    public static final int TYPE_Progress = 2;
    public static final int TYPE_BigText= 3;
    public static final int TYPE_Inbox= 4;
    public static final int TYPE_BigPicture= 5;
    public static final int TYPE_Hangup = 6;
    public static final int TYPE_Media = 7;
    public static final int TYPE_Customer = 8;
    /**
     * Set in onCreate before any button listener is wired, so every builder method can post
     * through it.
     */
    private NotificationManager manger;


    ActivityTestNotificationUiBinding notificationUiBinding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The binding inflates the layout; btn1 to btn4 map to the plain, big-text, inbox and
        // big-picture samples.
        notificationUiBinding = DataBindingUtil.setContentView(this,R.layout.activity_test_notification_ui);
        notificationUiBinding.btn1.setOnClickListener(v -> normal());
        notificationUiBinding.btn2.setOnClickListener(v -> bigTextStyle());
        notificationUiBinding.btn3.setOnClickListener(v -> InboxStyle());
        notificationUiBinding.btn4.setOnClickListener(v -> BigPictureStyle());

    }




    private void normal() {

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

        mBuilder.setTicker("a SimPle Notification");


        mBuilder.setContentTitle("Content Title");
        mBuilder.setContentText("Content Text");
        mBuilder.setSubText("this is SubText");
        mBuilder.setNumber(2);
        mBuilder.setColor(getResources().getColor(R.color.app_c_main));
        // Removes the notification when the user taps it.
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.mipmap.ic_notification);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.prf_header));

        // Maximum priority together with all default sound, light and vibration lets older Android
        // versions show it as a heads-up banner.
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        // use defaults sound ,light ,vibrate
        mBuilder.setDefaults( Notification.DEFAULT_ALL);



        // Id TYPE_Normal (1): tapping this button again replaces the same notification rather than
        // stacking a new one.
        manger.notify(TYPE_Normal, mBuilder.build());


    }

    private void bigTextStyle(){
        // bigStyle
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // The long resource string is shown in full only when the notification is expanded;
        // collapsed, the content text is shown.
        bigTextStyle.bigText(getString(R.string.reminder_instructional));
        bigTextStyle.setBigContentTitle("Big Text Detail");
        bigTextStyle.setSummaryText("Big Text Summary");

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setTicker("A bigTextStyle Notification");
        mBuilder.setContentTitle("Content Title");
        mBuilder.setContentText("Content Text");
        mBuilder.setSubText("this is bigTextStyle SubText");
        // The style's title and summary replace the content title and subtext in the expanded
        // view.
        mBuilder.setStyle(bigTextStyle);

        mBuilder.setPriority(Notification.PRIORITY_MAX);

        mBuilder.setNumber(2);
        mBuilder.setColor(getResources().getColor(R.color.app_c_main));

        mBuilder.setAutoCancel(true);

        mBuilder.setDefaults( Notification.DEFAULT_ALL);

        mBuilder.setSmallIcon(R.mipmap.ic_notification);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.prf_header));


        manger.notify(TYPE_BigText, mBuilder.build());

    }

    private void InboxStyle()
    {

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        inboxStyle.setBigContentTitle("InboxStyle  Detail");

        // Html.fromHtml turns the inline tags into styled spans, so names show bold inside each
        // line.
        inboxStyle.addLine(Html.fromHtml("<b>Sam Lee</b>: Hi Mira"));
        inboxStyle.addLine(Html.fromHtml("<b>Sam Lee</b>: I have sent you a new build"));
        // The string resource is a format pattern filled with "New Friend" before it is parsed as
        // HTML.
        inboxStyle.addLine(Html.fromHtml(getString(R.string.html_test,"New Friend")));
        inboxStyle.addLine(Html.fromHtml("<i>italic</i> <b>bold</b> text works"));
        inboxStyle.addLine(Html.fromHtml("at least <strong>one word</strong> should be bold!"));


        inboxStyle.setSummaryText("InboxStyle Summary");

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setTicker(" InboxStyle ");
        mBuilder.setContentTitle("New Messages");
        // The collapsed text stays fixed; it is not derived from the five lines added above.
        mBuilder.setContentText("Your has got 3 messages from Mira Stone");
        mBuilder.setSubText("this is InboxStyle SubText");
        mBuilder.setContentInfo("2");
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setSmallIcon(R.mipmap.ic_notification);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.prf_header));
        mBuilder.setStyle(inboxStyle);
        mBuilder.setNumber(10);
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        mBuilder.setColor(getResources().getColor(R.color.app_c_main));
        mBuilder.setAutoCancel(true);
        manger.notify(TYPE_Inbox, mBuilder.build());

    }

    private void BigPictureStyle() {

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

        bigPictureStyle.setBigContentTitle("bigPictureStyle title");
        bigPictureStyle.setSummaryText("bigPictureStyle Summary text");
        // The same drawable is both the expanded picture and the large icon shown when expanded;
        // the collapsed view keeps the profile-header large icon set on the builder.
        bigPictureStyle.bigLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.image_text_google));

        bigPictureStyle.bigPicture(BitmapFactory.decodeResource(getResources(),R.drawable.image_text_google));

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setTicker("a BigPictureStyle Notification");
        mBuilder.setContentTitle("Content Title");
        mBuilder.setContentText("Content Text");
        mBuilder.setSubText("this is BigPictureStyle SubText");
        mBuilder.setStyle(bigPictureStyle);
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        mBuilder.setNumber(2);

        mBuilder.setColor(getResources().getColor(R.color.app_c_main));

        mBuilder.setAutoCancel(true);

        mBuilder.setSmallIcon(R.mipmap.ic_notification);

        mBuilder.setDefaults(Notification.DEFAULT_ALL);

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.prf_header));

        // Posted under id 5, replacing any earlier big-picture sample.
        manger.notify(TYPE_BigPicture, mBuilder.build());

    }



}
