/*
 * Runs a background service that keeps an ongoing status-bar notification and ticks a
 * once-per-second timer counter. onCreate prepares the notification manager and timer.
 * onStartCommand posts the notification and, the first time it runs, schedules the repeating task,
 * which advances a counter that wraps at 60 while the isStarted flag is set. Bound clients use the
 * binder to switch that flag and to show or remove the notification. When destroyed, the service
 * removes its notification, cancels the timer and starts itself again.
 */
package com.dradavik.tmidy.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.google.framework.util.MySystemTools;
import com.dradavik.tmidy.activity.ActivityMovieWelcome;
import com.dradavik.tmidy.res.R;

import java.util.Timer;
import java.util.TimerTask;


public class ServiceSystem extends Service {

    //服务BIND 名字
    public static final String SERVICE_SYSTEM_NAME = "com.dradavik.tmidy.service.ServiceSystemInterface";
    /**
     * Used both as the notification ID and as the request code of its PendingIntent, so notify,
     * cancel and the pending intent all refer to the same slot.
     */
    public static final int NOTIFICATION_ID = 65536;

    /**
     * 任务标识，服务开启后，每1秒执行一次
     */
    public static final long SERVICE_SYSTEM_INTERVAL_SECOND = 1000;
    /**
     * 任务标识，每20次执行一次
     */
    public static final long SERVICE_SYSTEM_NOTIFY_SECOND = 20;
    /*
    列如每60次执行一次
     */
    public static final long SERVICE_SYSTEM_MAX_SECOND = 60;

    /**
     * Counts timer ticks and stays in 0..59, because each tick takes it modulo
     * SERVICE_SYSTEM_MAX_SECOND.
     */
    private long intervalSecond = 0;
    private NotificationManager notificationManager = null;
    private Timer timer = null;
    //帮助和服务C\S通信
    private ServiceBinder serviceBinder = new ServiceBinder();
    //判断是否在定时器中运行代码逻辑
    private boolean isStarted = true;
    //定时任务是否已安排
    private boolean isScheduled = false;

    @Override
    public IBinder onBind(Intent intent) {
        return serviceBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public void onDestroy() {
        deleteIconToStatusbar();
        if (timer != null) {
            // A cancelled Timer cannot schedule again; a restarted instance gets a fresh one from
            // init in onCreate.
            timer.cancel();
        }

        // 服务被销毁后重新启动
        Intent i = new Intent();
        i.setClass(this, ServiceSystem.class);
        // Restarts the service right after teardown; the new instance runs onCreate with
        // isScheduled false, so its onStartCommand schedules a new task.
        this.startService(i);
    }

    @Override
    public int onStartCommand(Intent intent, int flagsSource, int startId) {
        // Posting with the fixed ID replaces any notification already shown, so repeated start
        // commands leave a single entry.
        addIconToStatusBar(R.drawable.ic_launcher);

        int flags = START_STICKY;
        // Runs first at once, then every 1000 ms at a fixed rate; a repeated onStartCommand call
        // keeps the one task already scheduled.
        if (!isScheduled) {
            isScheduled = true;
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (isStarted) {
                        timerTask();
                    }
                }
            }, 0, SERVICE_SYSTEM_INTERVAL_SECOND);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void init() {
        intervalSecond = 0;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        timer = new Timer();
    }

    //定时执行该函数
    private void timerTask() {
        intervalSecond++;
        // Wraps the tick count: at 59 the increment gives 60, which becomes 0.
        intervalSecond %= SERVICE_SYSTEM_MAX_SECOND;
    }


    /**
     * 将Icon添加到状态栏
     *
     * @param icoId：ICO ID of drawable
     */

    public void addIconToStatusBar(int icoId) {
        /* 建立一个状态条通知 */
        Notification notice = new Notification();
        notice.icon = icoId;
        notice.tickerText = getString(R.string.app_name);
        notice.when = System.currentTimeMillis();

        // The ongoing and no-clear flags keep the user from swiping the entry away.
        notice.flags |= Notification.FLAG_ONGOING_EVENT
                | Notification.FLAG_NO_CLEAR
                | Notification.FLAG_FOREGROUND_SERVICE;
        Intent intent = new Intent(this, ActivityMovieWelcome.class);
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code and
        // replaces its extras; Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent mPendingIntent = PendingIntent.getActivity(this,
                NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The custom layout fills one image and two text fields and replaces the default
        // notification body.
        RemoteViews notiView = new RemoteViews(getPackageName(), R.layout.view_notify_menu);
        notiView.setImageViewResource(R.id.itemImage, R.drawable.ic_launcher);
        notiView.setTextViewText(R.id.itemName,getString(R.string.app_name));
        notiView.setTextViewText(R.id.itemInfo,"公告推广信息");
        notice.contentView = notiView;
        notice.contentIntent = mPendingIntent;
        notificationManager.notify(NOTIFICATION_ID, notice);
    }

    /**
     * FUNCTION: 删除状态栏图标
     */
    public void deleteIconToStatusbar() {
        notificationManager.cancel(NOTIFICATION_ID);
    }



    private class ServiceBinder extends ServiceSystemInterface.Stub {

        @Override
        public void stop() throws RemoteException {
            // Stopping only pauses the timer work: the task keeps firing every second but skips
            // timerTask until start sets the flag again.
            isStarted = false;
        }

        @Override
        public void start() throws RemoteException {
            isStarted = true;
        }

        @Override
        public boolean isStarted() throws RemoteException {
            return isStarted;
        }

        @Override
        public void addIcon() throws RemoteException {
            addIconToStatusBar(R.drawable.ic_launcher);
        }

        @Override
        public void deleteIcon() throws RemoteException {
            deleteIconToStatusbar();
        }

        @Override
        public void shouInfo(String info) throws RemoteException {
            MySystemTools.logCat(info, ServiceSystem.this, false);
        }

    }


}
