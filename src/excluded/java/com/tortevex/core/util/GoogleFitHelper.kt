/*
 * Connects the app to Google Fit. It obtains the activity-recognition runtime permission and the
 * Fit OAuth scopes, turns Fit off, and writes finished workouts as Fit sessions.
 * onObserverAttached must run before onCreate, because onCreate registers the permission launcher
 * on the stored registry, and onDestroy unregisters it. enableGoogleFit keeps a weak reference to
 * the calling fragment, and the permission callback later uses it to go on to the scope request or
 * to system settings. Each permission result is emitted on permissionsGranted, and so is a
 * rationale snackbar dismissed without its action.
 */
package com.tortevex.core.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.tortevex.core.R
import com.tortevex.core.data.entity.getTitle
import com.tortevex.fitify.data.entity.workout.Workout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

class GoogleFitHelper @Inject constructor(
    @ApplicationContext val context: Context,
    private val fitnessOptions: FitnessOptions
) : ActivityResultObserver {

    companion object {
        /**
         * Request code passed to GoogleSignIn.requestPermissions, so the scope result comes back
         * to the fragment's onActivityResult under this code.
         */
        const val REQUEST_GOOGLE_FIT_PERMISSIONS = 120
    }

    /**
     * Held weakly so that a pending permission result does not keep a destroyed fragment alive;
     * enableGoogleFit sets it before any launch.
     */
    private lateinit var fragment: WeakReference<Fragment>
    private lateinit var permissionContract: ActivityResultLauncher<String>
    private lateinit var registry: ActivityResultRegistry
    /**
     * Separate options that cover only weight read and write, used by hasWeightPermission and
     * requestWeightScope instead of the injected options.
     */
    private val weightOptions = FitnessOptions.builder().run {
        addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
        addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
        build()
    }

    /**
     * An extra buffer of one lets tryEmit succeed from non-suspending callbacks while a collector
     * is still handling the previous value.
     */
    var permissionsGranted = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val grantedScopes: Set<Scope> get() = getAccount(context).grantedScopes
    /**
     * True only when the account for weightOptions already holds both weight read and write
     * access.
     */
    val hasWeightPermission: Boolean
        get() {
            val account = getAccount(context, weightOptions)
            return GoogleSignIn.hasPermissions(account, weightOptions)
        }

    override fun onObserverAttached(registry: ActivityResultRegistry) {
        this.registry = registry
    }

    /**
     * The launcher is registered here so it exists before enableGoogleFit can launch it; the fixed
     * key lets the registry match results across recreation.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        permissionContract = registry.register(
            "g_fit_permissions",
            owner,
            ActivityResultContracts.RequestPermission()
        ) {
            permissionsGranted.tryEmit(it)
            // The result is emitted before this check, so collectors learn the outcome even when
            // the fragment is already gone.
            val currentFragment = fragment.get() ?: return@register
            // Granted goes on to the OAuth scope request; denied shows a snackbar whose action
            // opens this app's details page in system settings.
            if (it == true) {
                requestOAuthScopes(currentFragment, fitnessOptions)
            } else {
                showSnackBarNavigateToSettings(currentFragment)
            }
        }
    }

    private fun showSnackBarNavigateToSettings(fragment: Fragment) {
        // navigate to settings
        Snackbar.make(
            fragment.requireView(),
            fragment.getString(R.string.permission_activity_recognition_open_settings),
            Snackbar.LENGTH_LONG
        ).setAction(fragment.getString(R.string.title_settings)) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireActivity().packageName, null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        }.show()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        permissionContract.unregister()
    }

    /**
     * Returns the Fit-extension account for the given options, or for the injected ones by
     * default; it is used for scope checks and requests.
     */
    private fun getAccount(
        context: Context,
        fitnessOptions: FitnessOptions = this.fitnessOptions
    ): GoogleSignInAccount {
        return GoogleSignIn.getAccountForExtension(context, fitnessOptions)
    }

    fun enableGoogleFit(fragment: Fragment) {
        this.fragment = WeakReference(fragment)
        // An already granted permission goes straight to the OAuth scope request, so no runtime
        // dialog appears.
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            requestOAuthScopes(fragment, fitnessOptions)
        } else {
            // When the system asks for a rationale, the snackbar's OK launches the runtime
            // request, and any other dismissal reports false.
            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)) {
                // show explanation?
                val snackbar = Snackbar.make(
                    fragment.requireView(),
                    R.string.permission_activity_recognition_rationale,
                    Snackbar.LENGTH_LONG
                )
                snackbar.setAction(R.string.ok) { v ->
                    v.removeCallbacks {}
                    // ACTIVITY_RECOGNITION is a runtime permission only from Android Q, so on
                    // older versions OK launches nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        permissionContract.launch(Manifest.permission.ACTIVITY_RECOGNITION)
                    }
                }
                snackbar.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // Tapping OK dismisses with DISMISS_EVENT_ACTION, so only timeouts, swipes
                        // and other dismissals count as a refusal.
                        if (event != DISMISS_EVENT_ACTION) permissionsGranted.tryEmit(false)
                    }
                })
                snackbar.show()
            } else {
                this.fragment = WeakReference(fragment)
                // Below Q there is no runtime permission to request, so the flow moves on to the
                // OAuth scopes directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionContract.launch(Manifest.permission.ACTIVITY_RECOGNITION)
                } else {
                    requestOAuthScopes(fragment, fitnessOptions)
                }
            }
        }
    }

    /**
     * Suspends until the disable task completes and resumes on success and failure alike; failures
     * are only logged.
     */
    suspend fun disableGoogleFit() {
        val account = getAccount(context, fitnessOptions)
        suspendCoroutine<Unit> { cont ->
            Fitness.getConfigClient(context, account)
                .disableFit()
                .addOnSuccessListener {
                    Timber.i("Google Fit has been disabled")
                }.addOnFailureListener {
                    Timber.e("Failed to disable Google Fit")
                    it.printStackTrace()
                }.addOnCompleteListener {
                    cont.resume(Unit)
                }
        }
    }

    /**
     * Shows Google's scope consent for the given options, using the account derived from the
     * injected options; the outcome arrives under REQUEST_GOOGLE_FIT_PERMISSIONS.
     */
    private fun requestOAuthScopes(
        fragment: Fragment,
        fitnessOptions: FitnessOptions = this.fitnessOptions
    ) {
        GoogleSignIn.requestPermissions(
            fragment,
            REQUEST_GOOGLE_FIT_PERMISSIONS,
            getAccount(context),
            fitnessOptions
        )
    }

    /**
     * Builds a session with calorie and heart-point data and starts an asynchronous insert. It
     * throws only when Fit permissions are missing; insert failures are logged after the call has
     * returned.
     */
    @Throws(GoogleFitPermissionException::class)
    fun insertSession(
        workout: Workout,
        sessionId: String,
        calories: Int,
        realDurationSec: Int,
        intensity: Float = 1f
    ) {
        val now = Date().time
        val roundToMinutes = 60_000
        // Floors the current time to a whole minute: for example, a now of 1_000_090_500 ms gives
        // an endTime of 1_000_080_000.
        val endTime = (now / roundToMinutes) * roundToMinutes
        // The duration is clamped to at least one minute and cut to whole minutes: 150 s gives
        // 150/60 = 2, so 120_000 ms, and 30 s becomes 60_000 ms.
        val realDuration = max(realDurationSec, 60) / 60 * roundToMinutes
        val startTime = endTime - realDuration
        Timber.i("Real duration: %s s", realDurationSec)
        Timber.i("Rounded duration: %s - %s (%s s)", startTime, endTime, (endTime - startTime) / 1000)
        Timber.i("Calories: %s", calories)
        Timber.i("Intensity: %s", intensity)
        Timber.i("Activity: %s", workout.googleFitActivity)
        val session = Session.Builder()
            .setName(workout.getTitle(context))
            .setIdentifier(sessionId)
            .setActivity(workout.googleFitActivity)
            .setStartTime(startTime, TimeUnit.MILLISECONDS)
            .setEndTime(endTime, TimeUnit.MILLISECONDS)
            .setActiveTime(realDurationSec.toLong(), TimeUnit.SECONDS)
            .build()
        val request = SessionInsertRequest.Builder().setSession(session)
        // An IllegalStateException while building the calorie data is only logged, and the session
        // is then inserted without calories.
        try {
            val caloriesDataSource = DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(DataType.TYPE_CALORIES_EXPENDED)
                .setType(DataSource.TYPE_DERIVED)
                .build()
            val caloriesDataPoint = DataPoint.builder(caloriesDataSource)
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .setField(Field.FIELD_CALORIES, calories.toFloat())
                .build()
            val caloriesDataSet = DataSet.builder(caloriesDataSource)
                .add(caloriesDataPoint)
                .build()
            request.addDataSet(caloriesDataSet)
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
        val heartPointsDataSource = DataSource.Builder()
            .setAppPackageName(context)
            .setDataType(DataType.TYPE_HEART_POINTS)
            .setType(DataSource.TYPE_DERIVED)
            .build()
        val heartPointsDataPoint = DataPoint.builder(heartPointsDataSource)
            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
            .setField(Field.FIELD_INTENSITY, intensity)
            .build()
        val heartPointsDataSet = DataSet.builder(heartPointsDataSource)
            .add(heartPointsDataPoint)
            .build()
        request.addDataSet(heartPointsDataSet)
        Timber.i("Inserting the session in the History API")
        val account = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
        // Checked after the request is built, so missing permissions stop the call before any data
        // is sent.
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            throw GoogleFitPermissionException()
        }
        Fitness.getSessionsClient(context, account)
            .insertSession(request.build())
            .addOnSuccessListener {
                Timber.i("Session insert was successful!")
            }
            .addOnFailureListener {
                Timber.e(GoogleFitException("There was a problem inserting the session", it))
            }
    }

    /**
     * Requests only the weight scopes; the result arrives the same way as the other scope
     * requests.
     */
    fun requestWeightScope(fragment: Fragment) {
        requestOAuthScopes(fragment, weightOptions)
    }

    /**
     * Open so that the permission exception below can extend it; catching GoogleFitException
     * covers both.
     */
    open class GoogleFitException(message: String, cause: Exception? = null) : Exception(message, cause)

    class GoogleFitPermissionException(cause: Exception? = null) :
        GoogleFitException("User does not have permissions", cause)
}
