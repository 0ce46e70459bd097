package com.gardeto.android.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

/**
 * Implementation of {@link GCMBroadcastReceiver} that hard-codes the
 * intent service class name to {@link NemoGCMIntentService}.
 */
public class NemoGCMBroadcastReceiver extends GCMBroadcastReceiver {

	@Override
	protected final String getGCMIntentServiceClassName(Context context) {
		// getName() keeps this in step if NemoGCMIntentService is renamed.
		return NemoGCMIntentService.class.getName();
	}
}
