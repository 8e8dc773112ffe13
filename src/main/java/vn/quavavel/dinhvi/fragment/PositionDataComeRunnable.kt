/*
 * Merges a batch of GPS records into the realtime tracker models and updates their map markers,
 * deciding per tracker whether to animate, snap or only refresh the marker. For each model not
 * bound to a position, the first record with the tracker's id is used: the newest record with sig
 * true becomes goodPosition, and a newer record moves position into oldPosition. Bound models get
 * a generated record instead. After the loop it settles which tracker the map focuses on and, if
 * any tracker was set up to animate, starts one periodic step every 100 ms.
 */
package vn.quavavel.dinhvi.fragment

import com.google.android.gms.maps.model.LatLng

import java.util.Calendar
import java.util.Date

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import vn.quavavel.dinhvi.model.RealtimeDataModel
import vn.quavavel.dinhvi.model.pojo.Ad
import vn.quavavel.dinhvi.model.pojo.Io
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data

class PositionDataComeRunnable(private val models:List<RealtimeDataModel>,private val fragment:RealtimeFragment, private val gpsData: List<TBL_GPS_Data?>): Runnable {
    override fun run() {
        // Any running animation is stopped first, because a new one may be started at the end of
        // this run.
        fragment.stopMarkerAnimation()
        var animated = false
        // Starts true once the first load is done, so the fallback focus at the end can only run
        // on the pass that completes the first load.
        var isNeedFocus = !fragment.isFirstLoadGPS
        for(model in models) {
            if (!model.tracker.isBindPostion) {
                var anyNewData = false
                for (gps in gpsData) {
                    // The break below means only the first matching record per tracker is applied,
                    // even if later ones are newer.
                    if (gps != null && model.tracker.id == gps.id) {
                        if (gps.sig) {
                            if (model.goodPosition != null) {
                                if (gps.time.after(model.goodPosition!!.time)) {
                                    model.goodPosition = gps
                                }
                            } else {
                                model.goodPosition = gps
                            }
                        }
                        // A record that is not newer than the current position is not applied; the
                        // existing marker is only refreshed.
                        if (model.position != null && gps.time.after(model.position!!.time)) {
                            model.oldPosition = model.position
                            model.position = gps
                            anyNewData = true
                        } else if (model.position == null) {
                            model.oldPosition = model.position
                            model.position = gps
                            anyNewData = true
                        } else {
                            if(model.marker != null){
                                fragment.setTrackerMarker(model)
                            }
                        }
                        // Any match clears the first-load flag, which updatePositions also passes
                        // to the repository.
                        fragment.isFirstLoadGPS = false
                        break
                    }
                }
                if(anyNewData) {
                    if (model.oldPosition != null) {
                        if (model.oldPosition!!.sig) {
                            fragment.setTrackerMarker(model)
                            if (model.position!!.sig) {
                                // Animate only moving trackers whose two fixes are less than 15 minutes apart
                                if (model.position!!.spd > 5 && abs(model.position!!.time.time - model.oldPosition!!.time.time) < 1000 * 60 * 15) {
                                    // Example: spd 40 with fixes 10 minutes apart animates, while
                                    // spd 3 or fixes 20 minutes apart snaps the marker instead.
                                    fragment.createDestinationMarker(model)
                                    model.animationCounter = 0
                                    animated = true
                                } else {
                                    model.marker?.position = LatLng(model.position!!.lat, model.position!!.lng)
                                }
                            }
                        } else {
                            // When the old fix had no signal, the marker jumps straight to the new
                            // fix rather than animating from it.
                            if (model.position!!.sig) {
                                fragment.setTrackerMarker(model)
                                model.marker?.position = LatLng(model.position!!.lat, model.position!!.lng)
                            }
                        }
                    } else {
                        if (model.position!!.sig) {
                            fragment.setTrackerMarker(model)
                            model.marker?.position = LatLng(model.position!!.lat, model.position!!.lng)
                        }
                    }
                }
            } else {
                // Trackers bound to a fixed position get a synthetic GPS record at that position
                val currentDate = Calendar.getInstance().timeInMillis
                val currentDateObj = Date(currentDate - 2.5237E7.toLong())
                model.position = TBL_GPS_Data(
                    0,model.tracker.lat,model.tracker.lng,0.0,0.0,0.0, Io(false,false,false,false),
                    Ad(0.0,0.0),0.0,true,model.tracker.id,
                    currentDateObj
                )
                if(model.marker == null) {
                    fragment.setTrackerMarker(model)
                }
            }
            if (fragment.isFocus) {
                // The monitored tracker is focused only when it already has a marker; setting
                // isNeedFocus suppresses the fallback below.
                if (model.marker != null && model.tracker.id == fragment.viewModel.currentMornitorTracker?.id) {
                    fragment.focusToTracker(model, fragment.isFirstRun)
                    isNeedFocus = true
                }
            }
        }
        // Fallback: on the pass that completed the first load, if the monitored tracker was not
        // focused, the first model with a marker becomes the monitored tracker.
        if(!isNeedFocus && fragment.isFocus && !fragment.isFirstLoadGPS){
            fragment.viewModel.currentMornitorTracker = null
            for (model in models) {
                if(model.marker != null){
                    fragment.viewModel.currentMornitorTracker = model.tracker
                    fragment.focusToTracker(model, fragment.isFirstRun)
                    break
                }
            }
        }
        // isFirstRun is passed to focusToTracker during the first run only.
        fragment.isFirstRun = false
        if(animated){
            // A single job on the IO dispatcher serves every tracker that was set up to animate in
            // this run.
            fragment.animationMarkerJob = fragment.launchPeriodicAsync(CoroutineScope(Dispatchers.IO),100){
                fragment.onCarMarkerAnimationStep()
            }
        }
    }
}
