package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for Getui's push entry point (the push service is not rebuilt): initialize starts
 * the app's push service; registerPushIntentService notes the app's message service, to which
 * messages are handed by starting it (see GTIntentService).
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }
}
