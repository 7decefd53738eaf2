package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;

/**
 * Plain stand-in for Getui's message service base (the push service is not rebuilt): a message
 * handed to the service in its start intent (extra "message": a GTTransmitMessage,
 * GTNotificationMessage with extra "clicked", or GTCmdMessage) goes to the matching callback of the
 * app's subclass.
 */
public abstract class GTIntentService extends Service {
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CLICKED = "clicked";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only message, notification and command results arrive, through the start intent; this
        // stub never calls the client id, service pid or online state callbacks, while Getui's SDK
        // calls them as its push service connects.
        Serializable message = intent == null ? null : intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof GTTransmitMessage) {
            onReceiveMessageData(this, (GTTransmitMessage) message);
        } else if (message instanceof GTNotificationMessage) {
            if (intent.getBooleanExtra(EXTRA_CLICKED, false)) {
                onNotificationMessageClicked(this, (GTNotificationMessage) message);
            } else {
                onNotificationMessageArrived(this, (GTNotificationMessage) message);
            }
        } else if (message instanceof GTCmdMessage) {
            onReceiveCommandResult(this, (GTCmdMessage) message);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
