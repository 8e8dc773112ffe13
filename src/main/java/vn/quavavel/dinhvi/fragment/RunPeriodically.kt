/*
 * Runs action right away when repeatMillis is zero or less; otherwise it waits repeatMillis before
 * every run, looping while the scope stays active.
 */
package vn.quavavel.dinhvi.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun runPeriodically(scope: CoroutineScope, repeatMillis: Long, action: () -> Unit){
   if (repeatMillis <= 0L) {
      action.invoke()
   }
   else {
      while (scope.isActive) {
         delay(repeatMillis)
         action.invoke()
      }
   }
}
