/*
 * Builds the playback list for the selected tracker, channel and date from one camera video
 * record. Three mediators chain together: two recompute filtered lists whenever an input changes,
 * one for ordinary recordings matched by day and one for S500 trackers, and a third turns
 * whichever list applies into PlaybackDataModel items. For any tracker, at most one filtered list
 * can be non-empty, because each filter rejects the other's model. An unset channel is treated as
 * 1 throughout.
 */
package vn.quavavel.dinhvi.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import vn.quavavel.dinhvi.model.PlaybackDataModel
import vn.quavavel.dinhvi.model.pojo.C43Playback
import vn.quavavel.dinhvi.model.pojo.TBL_Camera_Playback
import vn.quavavel.dinhvi.model.pojo.TBL_Camera_Video
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor

class PlaybackFragmentViewModel: ViewModel(), LifecycleObserver {
    val currentCameraTracker = MutableLiveData<TBL_Tracker_Infor?>(null)
    val currentChannel = MutableLiveData(1)
    /**
     * Expected in dd/MM/yyyy form. Only the non-S500 filter reads it, and null or empty yields no
     * recordings.
     */
    val currentDate = MutableLiveData<String?>(null)
    val data = MutableLiveData<TBL_Camera_Video?>(null)
    var calendars: List<String>? = null

    val jcPlaybacks = MediatorLiveData<List<TBL_Camera_Playback>>()
    val c43Playbacks = MediatorLiveData<List<C43Playback>>()

    val playbacks = MediatorLiveData<List<PlaybackDataModel>>()

    init{
        // Each observer passes its own new value and reads the other inputs' current values, so
        // the result is recomputed whichever input changes.
        jcPlaybacks.addSource(currentCameraTracker){
            jcPlaybacks.value = filterJCPlayback(it, currentChannel.value?:1, currentDate.value, data.value)
        }
        jcPlaybacks.addSource(currentChannel){
            jcPlaybacks.value = filterJCPlayback(currentCameraTracker.value, it, currentDate.value, data.value)
        }
        jcPlaybacks.addSource(currentDate){
            jcPlaybacks.value = filterJCPlayback(currentCameraTracker.value, currentChannel.value?:1, it, data.value)
        }
        jcPlaybacks.addSource(data){
            jcPlaybacks.value = filterJCPlayback(currentCameraTracker.value, currentChannel.value?:1, currentDate.value, it)
        }

        // Date is not a source here, so S500 playbacks are never filtered by day.
        c43Playbacks.addSource(currentCameraTracker){
            c43Playbacks.value = filterC43Playback(it, currentChannel.value?:1, data.value)
        }
        c43Playbacks.addSource(currentChannel){
            c43Playbacks.value = filterC43Playback(currentCameraTracker.value, it, data.value)
        }
        c43Playbacks.addSource(data){
            c43Playbacks.value = filterC43Playback(currentCameraTracker.value, currentChannel.value?:1, it)
        }


        // Channel changes arrive indirectly through the two filtered lists, which both observe the
        // channel.
        playbacks.addSource(currentCameraTracker){
            playbacks.value = parsePlayback(it, jcPlaybacks.value , c43Playbacks.value)
        }
        playbacks.addSource(jcPlaybacks){
            playbacks.value = parsePlayback(currentCameraTracker.value, it, c43Playbacks.value)
        }
        playbacks.addSource(c43Playbacks){
            playbacks.value = parsePlayback(currentCameraTracker.value, jcPlaybacks.value , it)
        }
    }



    /**
     * Returns an empty list unless the tracker and video record share an id and the tracker is not
     * an S500. Otherwise it collects recordings from every entry for the requested channel whose
     * day matches dateString. For example, recordings at 09:00 and 18:30 on the chosen day come
     * out with 18:30 first.
     */
    fun filterJCPlayback(trackerInfor: TBL_Tracker_Infor?, channel : Int, dateString: String?, data: TBL_Camera_Video?): List<TBL_Camera_Playback> {

        if(trackerInfor == null) return arrayListOf()
        if(data == null) return arrayListOf()
        if(dateString.isNullOrEmpty()) return arrayListOf()
        if(trackerInfor.id != data.id) return arrayListOf()
        // S500 trackers use C43 playbacks instead
        if(trackerInfor.modelName == "S500") return arrayListOf()

        val playbackList = arrayListOf<TBL_Camera_Playback>()

        // Uses the default locale and time zone, so the day boundary is the device's local
        // midnight.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")

        data.channels.forEach { channelPlayback ->
            if(channelPlayback == null) return@forEach
            if(channelPlayback.playbacks.isNullOrEmpty()) return@forEach
            if(channelPlayback.channel != channel) return@forEach
            channelPlayback.playbacks?.forEach {
                if(it == null) return@forEach
                if(dateFormat.format(it.time) != dateString) return@forEach
                playbackList.add(it)
            }
        }

        return playbackList.sortedByDescending { it.time }.toMutableList()
    }

    /**
     * Applies the same id check as the JC filter but accepts only S500 trackers.
     */
    fun filterC43Playback(trackerInfor: TBL_Tracker_Infor?, channel: Int, data: TBL_Camera_Video?): List<C43Playback> {
        if(trackerInfor == null) return arrayListOf()
        if(data == null) return arrayListOf()
        if(trackerInfor.id != data.id) return arrayListOf()
        if(trackerInfor.modelName != "S500") return arrayListOf()

        var c43Playbacks: List<C43Playback>? = null
        // Only the first non-empty entry for the channel is used, and later entries with the same
        // channel are ignored.
        for (channelPlayback in data.channels) {
            if(channelPlayback == null) continue
            if(channelPlayback.c43Playbacks.isNullOrEmpty()) continue
            if(channelPlayback.channel != channel) continue
            c43Playbacks = channelPlayback.c43Playbacks
            break
        }
        if(c43Playbacks == null) return arrayListOf()

        return c43Playbacks!!.sortedByDescending { it.start }.toMutableList()
    }

    /**
     * Branches on the tracker model, not on which list is non-empty. Entries from the other branch
     * are ignored.
     */
    fun parsePlayback(trackerInfor: TBL_Tracker_Infor?, jcList: List<TBL_Camera_Playback>?, c43List: List<C43Playback>?): List<PlaybackDataModel>{
        if(trackerInfor == null) return arrayListOf()

        val playbacks = arrayListOf<PlaybackDataModel>()
        if(trackerInfor.modelName == "S500"){
            if(c43List == null) return playbacks

            c43List.forEach {
                val playback = it

                // The channel comes from currentChannel at call time, not from the entry. The file
                // name stays null for S500 items.
                playbacks.add(PlaybackDataModel(currentChannel.value?:1, playback.start, playback.end, null))
            }
        }

        else{
            if(jcList == null) return playbacks
            // This is a full timestamp, unlike the filter's day-only format, so every item keeps
            // its time of day.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            jcList.forEach {
                val playback = it

                playbacks.add(PlaybackDataModel(currentChannel.value?:1, dateFormat.format(playback.time), null, playback.filename))

            }
        }
        return playbacks
    }


}
