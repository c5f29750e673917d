/*
 * Base fragment that resolves its view model class by reflection, creates it in this fragment's
 * view model store, and initializes it once in onCreate from the arguments and any saved state.
 * After the view is created, it registers itself as a menu provider tied to the view lifecycle,
 * calls registerObservers, and requests insets. triggerResult forwards a bundle to the host
 * context only while the fragment is attached, and only when that context implements
 * OnFragmentResultListener.
 */
package com.tortevex.core.ui.base

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import com.tortevex.core.ui.base.theme.ThemeFragment
import com.tortevex.core.util.throwUnknownVmClassException
import java.lang.reflect.ParameterizedType

/**
 * Base class for all new "core" fragments.
 */
abstract class CoreFragment<VM : CoreViewModel>(contentLayoutId: Int) :
    ThemeFragment(contentLayoutId), MenuProvider {

    /**
     * Fallback used when the direct superclass's first type argument is not a Class, for example
     * when an intermediate generic subclass passes a type variable through.
     */
    protected open val vmClazz: Class<VM>? = null

    /**
     * The view model for this ui.
     */
    val viewModel: VM by lazy {
        // 尝试从父类参数名中获取VM类型
        val superclassType = javaClass.genericSuperclass as? ParameterizedType
        // 如果失败就尝试使用已设置的属性
        val clazz = superclassType?.actualTypeArguments?.get(0) as? Class<VM>
            ?: vmClazz
            ?: throwUnknownVmClassException(javaClass.genericSuperclass)
        // Reading value creates the view model on first access, scoped to this fragment's store,
        // so it outlives a view recreation.
        createViewModelLazy(clazz.kotlin, { viewModelStore }).value
    }

    /**
     * The minimum lifecycle state of the view at which this fragment's
     * MenuProvider is active. Defaults to [Lifecycle.State.CREATED].
     */
    protected open val menuProviderLifecycleThresholdState: Lifecycle.State =
        Lifecycle.State.CREATED

    /**
     * Gets executed as soon as the view of this ui has been created.
     * Also registers the live data observers of this ui.
     */
    protected open fun registerObservers() {}

    private var onFragmentResultListener: OnFragmentResultListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This listener is set here and cleared in onDetach, so triggerResult does nothing while
        // the fragment is detached.
        if (context is OnFragmentResultListener) {
            onFragmentResultListener = context
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    override fun onDetach() {
        super.onDetach()
        onFragmentResultListener = null
    }

    protected fun triggerResult(data: Bundle) {
        onFragmentResultListener?.onFragmentResult(data)
    }

    // region lifecycle hooks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model can outlive this fragment instance, so the flag keeps initWithBundle,
        // onCreate and restore from running a second time.
        if (!viewModel.isInitialized) {
            initViewModel(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MenuHost).addMenuProvider(
            this,
            viewLifecycleOwner,
            menuProviderLifecycleThresholdState
        )
        registerObservers()
        view.requestApplyInsets()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.onSaveInstanceState(outState)
    }

    // endregion

    private fun initViewModel(savedInstanceState: Bundle?) {
        // Arguments are applied before saved state is restored, so restored values override values
        // from the arguments.
        arguments?.let {
            viewModel.initWithBundle(it)
        }
        viewModel.onCreate()
        savedInstanceState?.let {
            viewModel.onRestoreSavedInstanceState(it)
        }
        viewModel.isInitialized = true
    }
}
