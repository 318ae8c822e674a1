/*
 * Android broadcast receiver that passes every context and intent it receives straight to f_2.e.
 */
package com.telvono.behancefoundation.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import e.a.f.f_2;

public class GPBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        f_2.e(context, intent);
    }
}
