/*
 * Turns touch events on a view into four swipe callbacks that subclasses override. Every event
 * passed to onTouch goes to a GestureDetector, whose inner listener compares the start and end
 * points of a fling and calls at most one of onSwipeRight, onSwipeLeft, onSwipeTop or
 * onSwipeBottom. The base callbacks do nothing.
 */
package vn.quavavel.dinhvi.asset

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener

import kotlin.math.abs

import vn.quavavel.dinhvi.util.LogUtil

open class OnSwipeTouchListener(ctx : Context) : OnTouchListener {

    private val gestureDetector: GestureDetector = GestureDetector(ctx, GestureListener())

    override fun onTouch(v: View?, event: MotionEvent?): Boolean
    {
        return this.gestureDetector.onTouchEvent(event!!)
    }

    open fun onSwipeRight(){}
    open fun onSwipeLeft(){}
    open fun onSwipeTop(){}
    open fun onSwipeBottom(){}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener()
    {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        override fun onDown(e: MotionEvent): Boolean
        {
            // Claiming the down event is needed for the detector to go on and report the fling
            // that follows it.
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean
        {
            var result = false
            try
            {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // The larger axis decides the direction, so for a move of 150 px right and 40 px
                // down only the horizontal branch is tested.
                if (abs(diffX) > abs(diffY))
                {
                    // Both the distance and the speed must exceed 100, so an 80 px fling calls
                    // nothing however fast it is.
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD)
                    {
                        if (diffX > 0)
                        {
                            onSwipeRight()
                        }
                        else
                        {
                            onSwipeLeft()
                        }
                    }
                }
                else
                {
                    if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD)
                    {
                        if (diffY > 0)
                        {
                            onSwipeBottom()
                        }
                        else
                        {
                            onSwipeTop()
                        }
                    }
                }
                // True is returned even when no swipe callback ran, and only an exception yields
                // false.
                result = true
            }
            catch (exception: Exception)
            {
                LogUtil.e("GestureListener > onFling > " + exception.localizedMessage)
            }
            return result
        }
    }
}
