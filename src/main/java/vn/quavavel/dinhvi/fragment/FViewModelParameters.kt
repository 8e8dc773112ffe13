/*
 * Supplies Koin definition parameters that hold the single string "hey" each time it is invoked.
 */
package vn.quavavel.dinhvi.fragment

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

object FViewModelParameters :()->DefinitionParameters{
    override fun invoke(): DefinitionParameters {
        return parametersOf("hey")
    }
}
