/*
 * Gives subclasses a lazy data-binding delegate that sets a layout as the activity's content view.
 */
package vn.quavavel.dinhvi.ui

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseActivity : AppCompatActivity() {
    /**
     * The content view is set only when the delegated property is first read.
     */
    protected fun <T : ViewDataBinding> binding(@LayoutRes resId: Int): Lazy<T> = lazy {
        // noinspection UNCHECKED_CAST cannot verify T statically
        DataBindingUtil.setContentView<ViewDataBinding>(this, resId) as T
    }
}
