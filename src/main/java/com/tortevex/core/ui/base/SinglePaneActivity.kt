/*
 * Hosts a single fragment in the content container and, by default, locks phones to portrait. It
 * routes back presses, up navigation, toolbar changes and results. The fragment from
 * onCreateFragment is added once, with the intent extras as its arguments. Back presses go to that
 * fragment first if it is BackPressable. Results reach the fragment at index 0 through
 * navigateBackWithResultInternal, which pops the back stack and hands the Bundle to that fragment
 * as a NavigationResult.
 */
package com.tortevex.core.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tortevex.core.R
import com.tortevex.core.ui.BackPressable
import com.tortevex.core.util.addOnBackPressedCallback
import com.tortevex.core.util.popOrFinish
import kotlin.properties.Delegates

abstract class SinglePaneActivity : AppCompatActivity(), OnToolbarChangeListener, OnFragmentResultListener {

    protected open fun isPortraitLocked(): Boolean = true

    protected abstract fun onCreateFragment(): Fragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Devices flagged by the is_tablet resource keep free rotation even when isPortraitLocked
        // returns true.
        val isTabletDevice = resources.getBoolean(R.bool.is_tablet)
        if (isPortraitLocked() && !isTabletDevice) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            onCreateFragment()?.also { fragment ->
                val transaction = supportFragmentManager.beginTransaction()
                if (intent != null) {
                    fragment.arguments = buildFragmentArguments()
                }
                transaction.add(android.R.id.content, fragment)
                transaction.commit()
            }
        }

        addOnBackPressedCallback {
            val currentFragment = supportFragmentManager.findFragmentById(android.R.id.content)
            // A BackPressable fragment that returns true has consumed the press; otherwise
            // popOrFinish handles it.
            if (currentFragment is BackPressable && currentFragment.onBackPressed()) {
                return@addOnBackPressedCallback
            } else {
                popOrFinish()
            }
        }
    }

    protected open fun buildFragmentArguments(): Bundle? = intent.extras

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // parentActivityIntent is non-null only when a parent activity is declared;
                // without one, up simply finishes this activity.
                if (parentActivityIntent != null) {
                    NavUtils.navigateUpFromSameTask(this)
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onToolbarChanged(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
    }

    override fun onUpEnabled() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onTitleChanged(title: String?) {
        setTitle(title)
    }

    private fun navigateBackWithResultInternal(result: Bundle, invokeBackStackListener: Boolean) {
        val fm = supportFragmentManager
        // Delegates.notNull lets the lambda refer to its own listener, so it can unregister itself
        // after one call.
        var backStackListener: FragmentManager.OnBackStackChangedListener by Delegates.notNull()
        backStackListener = FragmentManager.OnBackStackChangedListener {
            // The fragment at index 0 must implement NavigationResult, or the cast throws; an
            // empty fragment list also throws here.
            val currentFragment = fm.fragments[0]
            (currentFragment as NavigationResult).onNavigationResult(result)
            fm.removeOnBackStackChangedListener(backStackListener)
        }
        fm.addOnBackStackChangedListener(backStackListener)
        // popBackStack is asynchronous, so without invokeBackStackListener the result arrives only
        // when the pop is applied.
        fm.popBackStack()
        if (invokeBackStackListener) {
            // Dialog results are delivered at once instead, and the listener removes itself during
            // this call, so the later pop does not deliver the result a second time.
            backStackListener.onBackStackChanged()
        }
    }

    override fun onDialogResult(data: Bundle) {
        navigateBackWithResultInternal(data, true)
    }

    override fun onFragmentResult(data: Bundle) {
        navigateBackWithResultInternal(data, false)
    }
}
