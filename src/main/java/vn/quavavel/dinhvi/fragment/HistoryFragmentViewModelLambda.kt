/*
 * Defers resolving HistoryFragmentViewModel through Koin until it is invoked, tied to the given
 * lifecycle owner with an optional qualifier and parameters.
 */
package vn.quavavel.dinhvi.fragment

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import vn.quavavel.dinhvi.viewmodel.HistoryFragmentViewModel

class HistoryFragmentViewModelLambda(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HistoryFragmentViewModel {
    /**
     * Each call goes to getViewModel, and the owner's ViewModelStore returns the same instance
     * while the owner lives.
     */
    override fun invoke(): HistoryFragmentViewModel =
        owner.getViewModel(HistoryFragmentViewModel::class, qualifier, parameters)

}
