/*
 * Base receiver that calls the subclass's onBoot hook only when the incoming action signals a
 * finished boot, either the standard one or one of two quick-boot power-on actions.
 */
package com.tortevex.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

abstract class CoreBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("onReceive")
        // A null intent or action makes every comparison false, so onBoot is skipped.
        if (intent?.action.equals("android.intent.action.BOOT_COMPLETED") ||
            intent?.action.equals("android.intent.action.QUICKBOOT_POWERON") ||
            intent?.action.equals("com.htc.intent.action.QUICKBOOT_POWERON")
        ) {
            onBoot(context)
        }
    }

    protected open fun onBoot(context: Context?) {
    }
}
