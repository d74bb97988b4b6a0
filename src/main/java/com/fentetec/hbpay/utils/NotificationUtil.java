/*
 * Posts notifications: a plain message that opens MainActivity, a simulated download progress bar,
 * and a heads-up notification with a full-screen intent. showNotification uses the platform
 * Notification.Builder with channel "1" on API 26 and up and NotificationCompat below;
 * createNotificationChannel is not called from here, so that channel must already exist for the
 * message to appear on newer systems. The fixed ids 2 and 3 make a new progress or heads-up
 * notification replace the earlier one of the same kind, while messages get a random id.
 */
package com.fentetec.hbpay.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.fentetec.hbpay.MainActivity;
import com.fentetec.hbpay.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationUtil {

    /**
     * The annotation asks callers for API 24 or later; the body itself also branches at API 26.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void showNotification(Context context,String content,String title){
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Ids range from 0 to 29, so a repeated id replaces whichever earlier message had it.
        int id = new Random().nextInt(30);
        Notification notification ;
        if(Build.VERSION.SDK_INT>=26) {
            String CHANNEL_ONE_ID = "1";
            Notification.Builder builder = new Notification.Builder(context,CHANNEL_ONE_ID);
            builder.setSmallIcon(R.drawable.ic_launcher).setContentText(content)
                    .setContentTitle(title).setTicker("畅付通")
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(PendingIntent.getActivity(context, 1, new Intent(context,MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT))
                    .setOngoing(false).setBadgeIconType(Notification.BADGE_ICON_NONE)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).setAutoCancel(true);
            notification = builder.build();
        }else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setSmallIcon(R.drawable.ic_launcher).setTicker("畅付通")
                    .setContentTitle(title).setContentText(content).setWhen(System.currentTimeMillis())
                    .setAutoCancel(true).setOngoing(false).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setContentIntent(PendingIntent.getActivity(context, 1, new Intent(context,MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT));

            notification = builder.build();
        }
        notificationManager.notify(id, notification);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }


    public static void showNotificationProgress(final Context context){

        final NotificationCompat.Builder builderProgress = new NotificationCompat.Builder(context);
        builderProgress.setContentTitle("下载中") ;
        builderProgress.setSmallIcon(R.drawable.ic_launcher) ;
        builderProgress.setTicker("进度条通知") ;
        // Max 100, current 0 and indeterminate false show an empty determinate bar.
        builderProgress.setProgress(100, 0, false);
        Notification notification = builderProgress.build();
        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(2,notification);

        final Timer timer = new Timer();
        // With delay 0 the task runs once on the Timer's own thread, so the sleeps inside it do
        // not block the caller.
        timer.schedule(new TimerTask() {
            int progress = 0;

            @Override
            public void run() {
                Log.i("progress",""+progress);
                // Each pass adds one, sleeps 100 ms and reposts; starting from 0, the loop posts
                // values 1 through 101, about ten seconds in all.
                while(progress<=100){
                    progress++ ;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    builderProgress.setProgress(100, progress, false);
                    notificationManager.notify(2, builderProgress.build());
                }
                // Cancels the Timer, which also ends its thread.
                timer.cancel();
                // Removes the progress notification once the loop ends.
                notificationManager.cancel(2);
            }
        }, 0) ;

    }

    public static void showFullScreen(Context context,String content){
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context) ;
        //点击后调用系统浏览器查看消息
        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example/")) ;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mIntent, 0) ;
        mBuilder.setContentIntent(pendingIntent) ;

        mBuilder.setSmallIcon(R.drawable.ic_launcher) ;
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher)) ;
        mBuilder.setAutoCancel(true) ;
        mBuilder.setContentTitle("悬挂式通知") ;
        mBuilder.setContentText(content) ;

        Intent hangIntent = new Intent() ;
        hangIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
        hangIntent.setClass(context, MainActivity.class) ;
        // Both PendingIntents use request code 0 but differ in their Intents, so they stay
        // separate.
        PendingIntent hangPendingIntent = PendingIntent.getActivity(context, 0, hangIntent, Intent.FLAG_ACTIVITY_NEW_TASK) ;
        // With the high-priority flag true, the system may show a heads-up popup or launch
        // MainActivity directly, for example when the screen is off.
        mBuilder.setFullScreenIntent(hangPendingIntent, true) ;

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification mNotification = mBuilder.build() ;
        // Fixed id 3 means each call replaces the previous heads-up notification.
        mNotificationManager.notify(3, mNotification) ;

    }
}
