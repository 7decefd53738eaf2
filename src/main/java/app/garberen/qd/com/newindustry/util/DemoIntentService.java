/*
 * Receives events from the igexin push SDK and turns transparent messages into system
 * notifications. `onReceiveMessageData` wraps the payload bytes in braces, parses them with Gson
 * into `GTpayloadBean`, and passes the id, name and detail to `notice`. `notice` builds a
 * high-importance channel and a notification whose tap opens `NoticeInfo` with the id as an extra.
 * Command results with action 10009 are logged through `setTagResult`; the other callbacks are
 * empty or only log what arrives.
 */
package app.garberen.qd.com.newindustry.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.garberen.qd.com.newindustry.NoticeInfo;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.GTpayloadBean;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

public class DemoIntentService extends GTIntentService {

    private static final String TAG = "Check";
    public DemoIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        Log.e(TAG, "onReceiveMessageData -> "
                + "\nappid = " + gtTransmitMessage.getAppid()
                + "\ntaskid = " + gtTransmitMessage.getTaskId()
                + "\nmessageid = " + gtTransmitMessage.getMessageId()
                + "\npkg = " + gtTransmitMessage.getPkgName()
                + "\ncid = " + gtTransmitMessage.getClientId()
                + "\nplayload = " + (gtTransmitMessage.getPayload() == null ? null : new String(gtTransmitMessage.getPayload())));
        // With no payload, only a log line is written and no notification is shown.
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload == null){
            String msg = "receiver payload = null";
            Log.e(TAG,msg);

        }else {
            // The payload text is wrapped in braces before parsing, so the sender sends only the
            // object's members. Example: "id":"5","name":"A" becomes {"id":"5","name":"A"}.
            String data = "{"+new String(payload)+"}";
            Log.e(TAG, "receiver payload =======" + data);

            GTpayloadBean gTpayloadBean=new Gson().fromJson(data,GTpayloadBean.class);
            String id=gTpayloadBean.getId();
            String title=gTpayloadBean.getName();
            // Used as the notification text when the payload carries no detail.
            String content="点击查看详情";
            if (gTpayloadBean.getDetail()!=null){
                content=gTpayloadBean.getDetail();
            }
            Log.e(TAG, "data --------> "+id+"\n-----"+title +"\n-----"+content );

            notice(id,title,content);
        }
    }

    private void notice(String id,String title,String content){

        // The channel and the notification are both built inside this API 26 (Android O) branch,
        // the level where `NotificationChannel` exists.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent=new Intent(this, NoticeInfo.class);
            intent.putExtra("GTpayload",id);
            // The id, parsed as an int, is both the request code and the notification id. Example:
            // id "42" gives request code 42 and notification 42, so a later message with id 42
            // replaces that notification and, through FLAG_UPDATE_CURRENT, updates its intent
            // extras.
            PendingIntent pendingIntent=PendingIntent.getActivity(this,Integer.parseInt(id),intent,PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID="kopuGT";
            String name=getString(R.string.app_name);
            String description=getString(R.string.app_name);

            final int importance=NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel= new NotificationChannel(CHANNEL_ID,name,importance);
            notificationChannel.setDescription(description);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Values alternate wait and vibrate in milliseconds: wait 100, vibrate 500, pause 500,
            // vibrate 500.
            notificationChannel.setVibrationPattern(new long[]{100, 500, 500, 500});
            // This runs on every message; registering a channel whose ID already exists does not
            // add a second channel.
            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification =new NotificationCompat.Builder(this,CHANNEL_ID)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.push_small)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.push))
                    .build();
            notificationManager.notify(Integer.parseInt(id),notification);

        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {


    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        int action = cmdMessage.getAction();

        // 10009: result of a set-tag command
        if (action == 10009) {
            // The cast depends on action 10009 always carrying a `SetTagCmdMessage`.
            setTagResult((SetTagCmdMessage) cmdMessage);
        }
    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        // Logs the serial number and result code of the set-tag request.
        Log.e("Check","settag result sn = " + sn + ", code = " + code);
    }


    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e(TAG, "onNotificationMessageArrived -> "
                + "\nappid = " + gtNotificationMessage.getAppid()
                + "\ntaskid = " + gtNotificationMessage.getTaskId()
                + "\nmessageid = " + gtNotificationMessage.getMessageId()
                + "\npkg = " + gtNotificationMessage.getPkgName()
                + "\ncid = " + gtNotificationMessage.getClientId()
                + "\ncontent = " + gtNotificationMessage.getContent()
                + "\ntitle = " + gtNotificationMessage.getTitle());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e(TAG, "onNotificationMessageClicked -> "
                + "\nappid = " + gtNotificationMessage.getAppid()
                + "\ntaskid = " + gtNotificationMessage.getTaskId()
                + "\nmessageid = " + gtNotificationMessage.getMessageId()
                + "\npkg = " + gtNotificationMessage.getPkgName()
                + "\ncid = " + gtNotificationMessage.getClientId()
                + "\ncontent = " + gtNotificationMessage.getContent()
                + "\ntitle = " + gtNotificationMessage.getTitle());
    }

}
