package vn.quavavel.dinhvi.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor

/**
 * State of the image screen that outlives its view: the tracker whose camera images are shown
 * (the header binds it), and the date picker's state that ImageFragment saves on pause and
 * restores on resume.
 */
class ImageFragmentViewModel: ViewModel(), LifecycleObserver {
    val currentCameraTracker = MutableLiveData<TBL_Tracker_Infor?>(null)

    var from: Date? = null
    var to: Date? = null
    var now: Date? = null
    var page = 0
    var mode = false
}
