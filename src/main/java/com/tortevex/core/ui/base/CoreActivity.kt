package com.tortevex.core.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.tortevex.core.util.throwUnknownVmClassException
import java.lang.reflect.ParameterizedType

/**
 * Base class for all activities with the new "Core" functionality.
 */
abstract class CoreActivity<VM : CoreViewModel> : AppCompatActivity() {

    /**
     * Used only when the runtime class's direct superclass does not name VM as a type argument,
     * e.g. a subclass of a concrete CoreActivity subclass.
     */
    protected open val vmClazz: Class<VM>? = null

    /**
     * The view model instance for this activity.
     */
    val viewModel: VM by lazy {
        // 尝试从父类参数名中获取VM类型
        val superclassType = javaClass.genericSuperclass as? ParameterizedType
        // 如果失败就尝试使用已设置的属性
        val clazz = superclassType?.actualTypeArguments?.get(0) as? Class<VM>
            ?: vmClazz
            ?: throwUnknownVmClassException(javaClass.genericSuperclass)
        ViewModelLazy(
            clazz.kotlin, { viewModelStore }, { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ).value
    }

    /**
     * Registers the observers of this ui.
     * Gets called in [onCreate] after the view model is initialized.
     */
    protected open fun registerObservers() {}

    // region lifecycle hooks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model outlives activity recreation, so this setup runs once per view model
        // instance.
        if (!viewModel.isInitialized) {
            initViewModel(savedInstanceState)
        }

        registerObservers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    // endregion

    private fun initViewModel(savedInstanceState: Bundle?) {
        // Extras go in first, so saved state restored afterwards overrides launch arguments.
        intent.extras?.let {
            viewModel.initWithBundle(it)
        }
        viewModel.onCreate()
        savedInstanceState?.let {
            viewModel.onRestoreSavedInstanceState(it)
        }
        viewModel.isInitialized = true
    }
}
