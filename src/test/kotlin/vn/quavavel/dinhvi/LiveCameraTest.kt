/*
 * Drives the live-camera flow under Robolectric: log in, tap a tracker's marker on the realtime
 * map to open its detail sheet, then tap a camera button and check the player activity that
 * starts. openSheet must run first in each test, since the camera buttons live in that sheet and
 * which ones show depends on the all-cameras setting. Player state is read from the libvlc
 * MediaPlayer the activity holds, and stream ends are simulated with signalEndReached. The stub
 * server's data is changed under a lock on server.data before a tap so the next request sees it,
 * and its request log shows which camera endpoint was called and how often.
 */
package vn.quavavel.dinhvi

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.gson.JsonArray
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.videolan.libvlc.MediaPlayer
import stubserver.str
import vn.quavavel.dinhvi.fragment.RealtimeFragment
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.MultiVLCActivity
import vn.quavavel.dinhvi.ui.VLCActivity
import vn.quavavel.dinhvi.viewmodel.MainViewModel

/** Live cameras from the realtime sheet, one channel (VLCActivity) and all channels (MultiVLCActivity). */
class LiveCameraTest : AppTest() {
    /**
     * Each channel's address is this prefix plus the channel number, so channel 2 is the prefix
     * followed by "2"; player URIs are compared against that.
     */
    private val videoStream = "rtsp://127.0.0.1:8554/860000000000002/"

    /**
     * Null until a RealtimeFragment is attached, so callers either wait on it or force it with !!.
     */
    private fun realtime(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<RealtimeFragment>().firstOrNull()

    /** Taps [trackerId]'s marker on the realtime map and waits for its detail sheet. */
    private fun openSheet(main: MainActivity, trackerId: String) {
        // The marker appears only after realtime data arrives, so it is polled.
        var marker: Marker? = null
        waitFor("marker of $trackerId") {
            // runCatching turns a missing fragment, null data or no matching tracker (first
            // throws) into null, so waitFor keeps polling instead of failing.
            marker = runCatching { realtime(main)!!.viewModel.userRealtimeData!!.first { it.tracker.id == trackerId }.marker }.getOrNull()
            marker != null
        }
        // getMapAsync hands the map to a callback, so it is captured in a var and polled until
        // set.
        var map: GoogleMap? = null
        (realtime(main)!!.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitFor("map") { map != null }
        map!!.clickMarker(marker!!)
        // The sheet shows the tracker's system id, not its internal id, so that value is read from
        // the server data under its lock and used to recognise the right sheet.
        val imei = synchronized(server.data) { server.data.tracker(trackerId)!!.str("tracker_system_id") }
        waitFor("sheet of $trackerId") { main.findViewById<TextView>(R.id.txtDeviceID).text.toString() == imei }
    }

    private fun tap(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idling the main looper runs whatever the click posted, so asserts right after a tap see
        // its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The drawable's shadow records the resource it was built from, so an icon swap can be checked
     * by resource id.
     */
    private fun icon(activity: android.app.Activity, id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Null while there is no player or no media yet; the delayed-start test relies on that.
     */
    private fun address(player: MediaPlayer?) = player?.media?.uri?.toString()

    /**
     * !! fails the test at once if the activity has no player.
     */
    private fun vlcPlayer(vlc: VLCActivity) = vlc.mMediaPlayer!!

    @Test
    fun camOneAndTwoOpenThePlayerWithThatChannel() {
        val main = login()
        openSheet(main, "trk_video")
        // With the all-cameras setting off, only the per-channel buttons show.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.viewCam).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.viewAllCam).visibility)

        // Each pass opens a fresh player on another channel and closes it, so the second pass
        // proves the channel number reaches the address.
        for (channel in 1..2) {
            tap(main, if (channel == 1) R.id.btnCam1 else R.id.btnCam2)
            val vlc = follow(main, VLCActivity::class.java)
            waitFor("playing") { vlcPlayer(vlc).isPlaying }
            assertEquals(videoStream + channel, address(vlcPlayer(vlc)))
            assertEquals(View.GONE, vlc.findViewById<ProgressBar>(R.id.videoLoading).visibility)
            // It starts muted in portrait; each button switches its own setting and icon.
            assertEquals(0, vlcPlayer(vlc).volume)
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, vlc.requestedOrientation)
            tap(vlc, R.id.imgSound)
            assertEquals(100, vlcPlayer(vlc).volume)
            assertEquals(R.drawable.icon_mute, icon(vlc, R.id.imgSound))
            tap(vlc, R.id.imgScreen)
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, vlc.requestedOrientation)
            assertEquals(R.drawable.icon_exit_fullscreen, icon(vlc, R.id.imgScreen))
            tap(vlc, R.id.imgScreen)
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, vlc.requestedOrientation)
            viewWithText(vlc.window.decorView, vlc.getString(R.string.close)).performClick()
            assertTrue(vlc.isFinishing)
        }
        // One live-info request per channel opened; a retry or extra call would change this count.
        assertEquals(2, server.requests.count { it == "Camera/LiveCameraInfor" })
        // Closing the player brings the realtime screen back to the front.
        assertTrue(realtime(main)!!.isResumed)
    }

    @Test
    fun allCamerasSettingOpensTwoPlayersEachWithItsOwnControls() {
        val main = login()
        // The label's parent row holds the click listener, so the click goes to it; this link
        // leads to the support screen with the switch.
        viewWithText(main.window.decorView, "Hỗ trợ").let { (it.parent as View).performClick() }
        waitFor("support screen") { main.findViewById<Switch>(R.id.switchLiveAllCam) != null }
        main.findViewById<Switch>(R.id.switchLiveAllCam).performClick()
        val model = ViewModelProvider(main).get(MainViewModel::class.java)
        // Waiting on the view model flag makes sure the setting is in place before the sheet reads
        // it.
        waitFor("setting saved") { model.isLiveAllCamera }
        viewWithText(main.window.decorView, "Giám sát trực tuyến").let { (it.parent as View).performClick() }
        waitFor("realtime screen") { realtime(main) != null }
        openSheet(main, "trk_video")
        // With the setting on, the sheet swaps the per-channel buttons for the single all-cameras
        // button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.viewCam).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.viewAllCam).visibility)

        tap(main, R.id.btnAllCam)
        val multi = follow(main, MultiVLCActivity::class.java)
        // Both players are kept so later asserts follow the same objects across restarts.
        val p1 = multi.mMediaPlayer1!!
        val p2 = multi.mMediaPlayer2!!
        waitFor("both playing") { p1.isPlaying && p2.isPlaying }
        assertEquals(videoStream + 1, address(p1))
        assertEquals(videoStream + 2, address(p2))
        // Unlike the single-channel player, both start at volume 100.
        assertEquals(listOf(100, 100), listOf(p1.volume, p2.volume))

        // Muting player 1 leaves player 2 as it is.
        tap(multi, R.id.imgSound1)
        assertEquals(listOf(0, 100), listOf(p1.volume, p2.volume))
        // Full screen of player 2: landscape, player 1 and its controls hidden.
        tap(multi, R.id.imgScreen2)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, multi.requestedOrientation)
        assertEquals(View.GONE, multi.findViewById<View>(R.id.video_layout1).visibility)
        assertEquals(View.GONE, multi.findViewById<View>(R.id.videoPlayerControl1).visibility)
        assertEquals(View.VISIBLE, multi.findViewById<View>(R.id.video_layout2).visibility)
        tap(multi, R.id.imgScreen2)
        // Full screen of player 1 mutes the hidden player 2 until both show again.
        tap(multi, R.id.imgScreen1)
        assertEquals(View.GONE, multi.findViewById<View>(R.id.video_layout2).visibility)
        assertEquals(listOf(0, 0), listOf(p1.volume, p2.volume))
        // Both streams end meanwhile: the pair restarts, and the hidden player 2 stays muted.
        p1.signalEndReached()
        p2.signalEndReached()
        waitFor("both playing again") { p1.isPlaying && p2.isPlaying }
        // Both stay at 0 after the restart, so the restart keeps the mute state instead of
        // resetting volume.
        assertEquals(listOf(0, 0), listOf(p1.volume, p2.volume))
        tap(multi, R.id.imgScreen1)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, multi.requestedOrientation)
        assertEquals(View.VISIBLE, multi.findViewById<View>(R.id.video_layout2).visibility)
        // Leaving full screen gives player 2 its 100 back, while player 1 keeps the 0 from its own
        // sound button.
        assertEquals(listOf(0, 100), listOf(p1.volume, p2.volume))

        // The pair restarts only when both streams have ended.
        p1.signalEndReached()
        // After only player 1 ends, idling shows nothing restarts: player 1 stays stopped and
        // player 2 plays on.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(p1.isPlaying)
        assertTrue(p2.isPlaying)
        p2.signalEndReached()
        waitFor("both playing again") { p1.isPlaying && p2.isPlaying }
        // The restart reopens each player on its own channel.
        assertEquals(videoStream + 2, address(p2))

        viewWithText(multi.window.decorView, multi.getString(R.string.close)).performClick()
        assertTrue(multi.isFinishing)
        // One all-cameras request and no single-channel request over the whole flow, so the
        // restarts make no further camera request.
        assertEquals(listOf("Camera/LiveAllCameraInfor"), server.requests.filter { it.startsWith("Camera/") })
    }

    @Test
    fun cameraNotThereOpensNoPlayer() {
        val main = login()
        openSheet(main, "trk_video")
        // Channel 2 offline: the server gives no address for it.
        synchronized(server.data) { server.data.tracker("trk_video")!!.add("offline_channels", JsonArray().apply { add(2) }) }
        tap(main, R.id.btnCam2)
        // A toast takes the place of the player.
        waitFor("camera not online") { latestToast() == main.getString(R.string.camera_not_online) }
        assertNull(shadowOf(main).nextStartedActivity)

        // The camera taken off the vehicle: the server refuses.
        synchronized(server.data) { server.data.tracker("trk_video")!!.addProperty("camera_state", 0) }
        tap(main, R.id.btnCam1)
        // The count reaching 2 shows the refused request went out; the sleep gives its response
        // time to arrive before the looper is idled, so a late start would still be caught.
        waitFor("server refusal") { server.requests.count { it == "Camera/LiveCameraInfor" } == 2 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun waitOneDelaysTheStreamThreeSecondsThenRestartsAtOnce() {
        val main = login()
        // This tracker's stream is opened only after a delay.
        openSheet(main, "trk_s500")
        tap(main, R.id.btnCam1)
        val vlc = follow(main, VLCActivity::class.java)
        val player = vlcPlayer(vlc)
        // At 2900 ms of looper time no media is set and the spinner still shows; the next 100 ms
        // reaches 3000 ms, when the stream opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(player.media)
        assertEquals(View.VISIBLE, vlc.findViewById<ProgressBar>(R.id.videoLoading).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitFor("playing") { player.isPlaying }
        assertEquals("rtsp://127.0.0.1:8554/860000000000003/1", address(player))
        assertEquals(View.GONE, vlc.findViewById<ProgressBar>(R.id.videoLoading).visibility)

        // A stream that ends is opened again at once, without the wait.
        player.signalEndReached()
        // One idle with no time advanced is enough, so the three-second delay applies only to the
        // first open.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isPlaying)
    }
}
