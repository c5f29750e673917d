/*
 * Writes one finished workout as an exercise record into the Samsung Health data store.
 * insertSession passes its insert code to connectedService as a callback. connectedService puts a
 * new HealthDataStore in the shared healthDataStore field, connects, checks that write permission
 * for the exercise type is already held, and then runs the callback or calls onPermissionRevoked.
 * The insert builds one HealthData from the workout, calories and real duration. The connection is
 * closed when the insert result arrives or the insert throws, and onDisconnected clears the field.
 */
package com.tortevex.core.util

import android.content.Context
import com.tortevex.fitify.data.entity.workout.Workout
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult
import com.samsung.android.sdk.healthdata.HealthData
import com.samsung.android.sdk.healthdata.HealthDataResolver
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.samsung.android.sdk.healthdata.HealthDeviceManager
import com.samsung.android.sdk.healthdata.HealthPermissionManager
import com.samsung.android.sdk.healthdata.HealthResultHolder
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import java.util.HashSet
import java.util.TimeZone
import javax.inject.Inject
import timber.log.Timber

class SamsungHealthHelper @Inject constructor(@ApplicationContext val context: Context) {

    /**
     * Set by connectedService before each connection and cleared in onDisconnected; the listener
     * and the insert block read this field rather than holding their own reference.
     */
    var healthDataStore: HealthDataStore? = null

    fun insertSession(
        workout: Workout,
        calories: Int,
        realDurationSec: Int,
        onPermissionRevoked: (() -> Unit)? = null
    ) {
        // The whole insert runs inside the connected callback, so nothing is written unless the
        // store connected and exercise write permission was already granted.
        connectedService(onPermissionRevoked) {
            val insertRequest: HealthDataResolver.InsertRequest = HealthDataResolver.InsertRequest.Builder()
                .setDataType("com.samsung.health.exercise").build()

            val localDeviceInfo = HealthDeviceManager(healthDataStore).localDevice

            val endTime = Date().time
            // Times are epoch milliseconds: the session ends now and starts realDurationSec
            // earlier, e.g. 90 seconds gives startTime = endTime - 90000.
            val startTime = (endTime - 1000 * realDurationSec)
            // Offset of the default zone from UTC at this moment, in milliseconds, so any daylight
            // saving now in force is included; UTC+2 gives 7200000.
            val timeOffset = TimeZone.getDefault().getOffset(Date().time).toLong()

            val data = HealthData().apply {
                putString("comment",
                    context.getString(workout.title))
                putLong("start_time", startTime)
                putLong("end_time", endTime)
                putLong("time_offset", timeOffset)
                putFloat("calorie", calories.toFloat())
                // Stored in milliseconds to match the start and end times.
                putLong("duration", realDurationSec * 1000L)
                putInt("exercise_type", workout.samsungHealthActivity)
                sourceDevice = localDeviceInfo.uuid
            }
            insertRequest.addHealthData(data)
            try {
                val resolver = HealthDataResolver(healthDataStore, null)
                val insertRequestResult = resolver.insert(insertRequest)
                // The insert is asynchronous: this listener logs the status and record count, then
                // closes the connection.
                insertRequestResult.setResultListener {
                    if (it.status == HealthResultHolder.BaseResult.STATUS_SUCCESSFUL) {
                        Timber.i("SamsungHealth: Session insert was successful!")
                    } else {
                        Timber.i("SamsungHealth: There was a problem inserting the session")
                    }
                    Timber.d("status: ${it.status}")
                    Timber.d("count: ${it.count}")
                    healthDataStore?.disconnectService()
                }
            } catch (e: Exception) {
                Timber.d("resolver.insert() fails.")
                Timber.e(SamsungHealthException("SamsungHealth: resolver.insert() failed; ${e.message}"))
                e.printStackTrace()
                // When insert throws, the listener is never set, so the connection is closed here
                // instead.
                healthDataStore?.disconnectService()
            }
        }
    }

    /**
     * Only checks the permission and never asks the user for it; onConnected runs only after the
     * store connects and the exercise WRITE permission is reported as acquired.
     */
    private fun connectedService(
        onPermissionRevoked: (() -> Unit)? = null, onConnected: () -> Unit
    ) {
        val connectionListener = object : HealthDataStore.ConnectionListener {
            override fun onConnected() {
                val pmsManager = HealthPermissionManager(healthDataStore)
                try {
                    val pmsKeySet = HashSet<HealthPermissionManager.PermissionKey>()
                    pmsKeySet.add(HealthPermissionManager.PermissionKey(
                        "com.samsung.health.exercise",
                        HealthPermissionManager.PermissionType.WRITE
                    ))
                    val resultMap: Map<HealthPermissionManager.PermissionKey, Boolean?> = pmsManager.isPermissionAcquired(
                        pmsKeySet
                    )
                    // Each requested key maps to a flag, and any false means write access is
                    // missing: the caller is told through onPermissionRevoked, onConnected is
                    // skipped and the connection is dropped.
                    if (resultMap.containsValue(false)) {
                        Timber.e("SamsungHealth: User permission is not acquired.")
                        Timber.e(SamsungHealthException("SamsungHealth: User permission is not acquired."))
                        onPermissionRevoked?.invoke()
                        healthDataStore?.disconnectService()
                    } else {
                        onConnected.invoke()
                    }
                } catch (e: Exception) {
                    Timber.i("SamsungHealth: There was a problem inserting the session: ${e.localizedMessage}")
                }
            }

            override fun onConnectionFailed(error: HealthConnectionErrorResult) {
                Timber.d("SamsungHealth connection error")
                when (error.errorCode) {
                    // Only these three error codes reach the caller as a revoked permission; every
                    // other connection error is only logged.
                    2, 6, 9 -> onPermissionRevoked?.invoke()
                }
            }

            override fun onDisconnected() {
                healthDataStore = null
            }
        }

        // Each call replaces whatever store the field held before, so the listener methods, which
        // read the field, work on the latest store.
        healthDataStore = HealthDataStore(context, connectionListener)
        // Request the connection to the health data store
        healthDataStore!!.connectService()
    }

    /**
     * Lets failure messages be passed to Timber as exceptions, so they are logged with a stack
     * trace.
     */
    class SamsungHealthException(message: String) : Exception(message)
}
