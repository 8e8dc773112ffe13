/*
 * Plays two network video streams side by side, each through its own LibVLC instance and
 * MediaPlayer, drawn into one of two SurfaceViews. The stream addresses and an optional start
 * delay come from the launching intent. The lifecycle methods set up and tear down the players in
 * a fixed order: create in onCreate, attach views in onStart, lay out and start in onResume, stop
 * in onPause, detach in onStop and release in onDestroy. The shared field playerFullScreen (0 for
 * split view, or 1 or 2 for one player in full screen) drives both the layout in setScreen and the
 * muting in setVolume. When both players reach state 6, the one event listener restarts playback
 * through initPlay.
 */
package vn.quavavel.dinhvi.ui

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import kotlin.math.roundToInt
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IVLCVout
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.util.LogUtil

class MultiVLCActivity : BaseActivity(),  MediaPlayer.EventListener, IVLCVout.Callback {
    private var USE_TEXTURE_VIEW = false
    private val ENABLE_SUBTITLES = true

    private var mVideoLayout1: SurfaceView? = null
    private var mVideoLayout2: SurfaceView? = null

    /**
     * Both LibVLC engines and both MediaPlayers are built in onCreate and released in onDestroy,
     * each player before its engine.
     */
    @JvmField
    var mLibVLC1: LibVLC? = null
    @JvmField
    var mMediaPlayer1: MediaPlayer? = null
    @JvmField
    var mLibVLC2: LibVLC? = null
    @JvmField
    var mMediaPlayer2: MediaPlayer? = null

    private var loadingDlg: ProgressBar? = null

    var vidLink1: String? = null
    private var btnVolume1: ImageView? = null
    private var btnScreen1: ImageView? = null

    var vidLink2: String? = null
    private var btnVolume2: ImageView? = null
    private var btnScreen2: ImageView? = null

    private var playerControlView1: View? = null
    private var playerControlView2: View? = null

    /**
     * 0 shows both players stacked; 1 or 2 names the single player shown full screen, with the
     * other hidden and muted.
     */
    private var playerFullScreen = 0
    private var vout1: IVLCVout? = null
    private var vout2: IVLCVout? = null

    /**
     * Cleared in onPause and set again in onResume; both the restart in onEvent and the delayed
     * start in initPlay check it before playing.
     */
    var canRestart = true
    /**
     * Read from the IS_WAIT extra, default true; when true, the first start after each resume
     * waits 3000 ms.
     */
    private var isWait = true
    /**
     * Reset to true on every onResume, so with isWait each resume delays its first start again.
     */
    private var isFirst = true
    /**
     * Bound to the main looper, so the delayed start in initPlay runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_vlc)

        vidLink1 = intent.getStringExtra("VIDEO_LINK1")
        vidLink2 = intent.getStringExtra("VIDEO_LINK2")

        // A missing extra counts as true, so the delayed start is the default.
        isWait = intent.getBooleanExtra("IS_WAIT", true)

        loadingDlg = findViewById(R.id.videoLoading)

        // The same option list is passed to both LibVLC instances, so both streams get the same
        // 1500 ms network and live caching and verbose logging.
        val options = ArrayList<String>()
        options.add("-vvv") // debugging
        options.add("--clock-jitter=1500")
        options.add("--live-caching=1500")
        options.add("--network-caching=1500")
        options.add("--file-caching=3000")
        options.add("--no-drop-late-frames")
        options.add("--no-skip-frames")

        mLibVLC1 = LibVLC(this, options)
        mMediaPlayer1 = MediaPlayer(mLibVLC1)
        mVideoLayout1 = findViewById(R.id.video_layout1)

        mLibVLC2 = LibVLC(this, options)
        mMediaPlayer2 = MediaPlayer(mLibVLC2)
        mVideoLayout2 = findViewById(R.id.video_layout2)

        playerControlView1 = findViewById(R.id.videoPlayerControl1)
        btnVolume1 = findViewById(R.id.imgSound1)
        btnScreen1 = findViewById(R.id.imgScreen1)

        playerControlView2 = findViewById(R.id.videoPlayerControl2)
        btnVolume2 = findViewById(R.id.imgSound2)
        btnScreen2 = findViewById(R.id.imgScreen2)

        // The video outputs are kept in fields because setScreen attaches and resizes them again
        // after onStop has detached the views.
        vout1 = mMediaPlayer1?.vlcVout
        vout2 = mMediaPlayer2?.vlcVout
        LogUtil.i("MultiVLCActivity > onCreate")
    }

    /**
     * Connects each video output to its surface before onResume starts playback; the same activity
     * is both the surface callback and the event listener for both players.
     */
    override fun onStart() {
        super.onStart()

        // The window size uses the shorter screen side as the width and a 16:9 height, so on a
        // 1080 x 1920 screen both outputs get 1080 x 607 (607.5 truncated).
        val dm = resources.displayMetrics
        var width = dm.widthPixels
        val height = dm.heightPixels
        if (width > height) {
            width = height
        }
        val videoHeight = width * 9f / 16f
        vout1?.setVideoView(mVideoLayout1)
        vout1?.setWindowSize(width, videoHeight.toInt())
        vout1?.addCallback(this)
        vout1?.attachViews()
        mMediaPlayer1?.setEventListener(this)

        vout2?.setVideoView(mVideoLayout2)
        vout2?.setWindowSize(width, videoHeight.toInt())
        vout2?.addCallback(this)
        vout2?.attachViews()
        mMediaPlayer2?.setEventListener(this)
        LogUtil.i("MultiVLCActivity > onStart")
    }

    /**
     * Every resume returns both buttons to their default icons and tags, goes back to split view
     * and starts both streams again, since onPause stopped them.
     */
    override fun onResume() {
        super.onResume()

        loadingDlg?.visibility = View.VISIBLE

        isFirst = true
        canRestart = true

        btnScreen1?.let {
            it.tag = "fullscreen"
            it.setImageResource(R.drawable.icon_fullscreen)
        }
        btnScreen2?.let {
            it.tag = "fullscreen"
            it.setImageResource(R.drawable.icon_fullscreen)
        }
        playerFullScreen = 0
        // Runs before initPlay so the volumes set after each play() already know which player, if
        // any, is full screen.
        setScreen()

        btnVolume1?.let {
            it.tag = "unmute"
            it.setImageResource(R.drawable.icon_unmute)
        }
        btnVolume2?.let {
            it.tag = "unmute"
            it.setImageResource(R.drawable.icon_unmute)
        }
        
        initPlay()

        LogUtil.i("MultiVLCActivity > onResume")
    }

    /**
     * canRestart is cleared first so that a stop event raised by the stop() calls below does not
     * start playback again in onEvent.
     */
    override fun onPause() {
        super.onPause()
        canRestart = false
        // A start still waiting out its delay is dropped; onResume posts a new one.
        handler.removeCallbacksAndMessages(null)
        mMediaPlayer1?.stop()
        mMediaPlayer2?.stop()

        LogUtil.i("MultiVLCActivity > onPause")
    }

    override fun onStop() {
        super.onStop()
        mMediaPlayer1?.detachViews()
        mMediaPlayer2?.detachViews()

        LogUtil.i("MultiVLCActivity > onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        mMediaPlayer1?.release()
        mLibVLC1?.release()
        
        mMediaPlayer2?.release()
        mLibVLC2?.release()

        LogUtil.i("MultiVLCActivity > onDestroy")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
    }

    /**
     * Calls the parent back handling directly, so a dismiss click closes the screen with the same
     * transition as the back key.
     */
    fun onDismissClick(v: View) {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
    }

    /**
     * Works out which player's button was pressed from the view id: imgSound2 means player 2, any
     * other id means player 1.
     */
    fun onToogleVolume(v: View) {
        val player: Int
        val btnVolume =
        if( v.id == R.id.imgSound2 ){
            player = 2
            btnVolume2
        }else{
            player = 1
            btnVolume1
        }

        btnVolume?.let {
            // The button's tag holds its current state as the text "unmute" or "mute", and each
            // press flips it before the new volume is applied.
            if (it.tag.toString() == "unmute") {
                it.tag = "mute"
                it.setImageResource(R.drawable.icon_mute)
            } else {
                it.tag = "unmute"
                it.setImageResource(R.drawable.icon_unmute)
            }

            setVolume(player)
        }
    }
    
    /**
     * Sets the volume of player 1 or 2 to either 0 or 100 from the full-screen state and the tag
     * of its volume button; a missing button counts as unmuted.
     */
    fun setVolume(player: Int){
        val isMute : Boolean
        val btnVolume = if(player == 2) btnVolume2 else btnVolume1
        
        // A player hidden behind the other one's full screen stays muted, whatever its button says.
        if (playerFullScreen != 0 && playerFullScreen != player) {
            isMute = true
        } else if (btnVolume != null) {
            isMute = btnVolume.tag.toString() == "mute"
        } else {
            isMute = false
        }

        if(player == 1){
            if (isMute) {
                mMediaPlayer1?.setVolume(0)
            } else {
                mMediaPlayer1?.setVolume(100)
            }
        } else {
            if (isMute) {
                mMediaPlayer2?.setVolume(0)
            } else {
                mMediaPlayer2?.setVolume(100)
            }
        }
    }

    /**
     * A click on imgScreen1 toggles player 1 and any other clicked view toggles player 2; entering
     * full screen stores that player's number and leaving it stores 0, after which setScreen
     * applies the change.
     */
    fun onToogleScreen(v: View) {
        if(v.id == R.id.imgScreen1) {
            btnScreen1?.let {
                if (it.tag.toString() == "fullscreen") {
                    it.tag = "exit_fullscreen"
                    it.setImageResource(R.drawable.icon_exit_fullscreen)
                    playerFullScreen = 1
                } else {
                    it.tag = "fullscreen"
                    it.setImageResource(R.drawable.icon_fullscreen)
                    playerFullScreen = 0
                }

                setScreen()
            }
        } else {
            btnScreen2?.let {
                if (it.tag.toString() == "fullscreen") {
                    it.tag = "exit_fullscreen"
                    it.setImageResource(R.drawable.icon_exit_fullscreen)
                    playerFullScreen = 2
                } else {
                    it.tag = "fullscreen"
                    it.setImageResource(R.drawable.icon_fullscreen)
                    playerFullScreen = 0
                }

                setScreen()
            }
        }
    }

    /**
     * Lays out both surfaces for the current playerFullScreen value and resizes the matching video
     * outputs. The sizes come from the display metrics read at the time of the call, and they use
     * the shorter and longer sides rather than width and height, so the result does not depend on
     * whether the orientation change requested first has happened yet.
     */
    private fun setScreen(){
        requestedOrientation = if (playerFullScreen == 0)
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val dm = resources.displayMetrics
        val width = dm.widthPixels
        val height = dm.heightPixels
        val density = dm.density

        if(playerFullScreen == 0) {
            playerControlView1?.visibility = View.VISIBLE
            playerControlView2?.visibility = View.VISIBLE

            mVideoLayout1?.visibility = View.VISIBLE
            mVideoLayout2?.visibility = View.VISIBLE

            // Split view stacks two 16:9 surfaces: player 1 starts 66 dp from the top and player 2
            // starts 50 dp below player 1's bottom edge.
            val widthVideo = if (width > height) height else width
            val heightVideo = widthVideo * 9f / 16f


            // On a 1080 x 1920 screen with density 3, heightVideo is 607.5, player 1 gets top
            // margin 198 and bottom margin 1920 - 198 - 607.5 = 1114.5, rounded to 1115.
            val fullHeight = if (width > height) width else height
            mVideoLayout1?.let { videoLayout ->
                videoLayout.layoutParams.height = heightVideo.toInt()
                val layoutParams1 = videoLayout.layoutParams as ViewGroup.MarginLayoutParams
                val topVideo = 66 * density
                layoutParams1.topMargin = topVideo.roundToInt()
                layoutParams1.bottomMargin = (fullHeight - topVideo - heightVideo).roundToInt()
                videoLayout.requestLayout()
            }
            vout1?.let {
                // Views detached in onStop are attached again here, so a layout change after the
                // activity returns finds a working surface.
                if (!it.areViewsAttached()) {
                    it.setVideoView(mVideoLayout1)
                    it.attachViews()
                }
                it.setWindowSize(widthVideo, heightVideo.toInt())
            }
            // Split view shows both players, so each volume is worked out again from its own
            // button.
            setVolume(1)

            mVideoLayout2?.let { videoLayout ->
                videoLayout.layoutParams.height = heightVideo.toInt()
                val layoutParams2 = videoLayout.layoutParams as ViewGroup.MarginLayoutParams
                // With the same 1080 x 1920 screen and density 3, the top margin is 348 + 607.5 =
                // 955.5, rounded to 956, and the bottom margin is 1920 - 955.5 - 607.5 = 357.
                val topVideo = 116 * density + heightVideo
                layoutParams2.topMargin = topVideo.roundToInt()
                layoutParams2.bottomMargin = (fullHeight - topVideo - heightVideo).roundToInt()
                videoLayout.requestLayout()
            }
            vout2?.let {
                if (!it.areViewsAttached()) {
                    it.setVideoView(mVideoLayout2)
                    it.attachViews()
                }
                it.setWindowSize(widthVideo, heightVideo.toInt())
            }
            setVolume(2)


        }
        else if(playerFullScreen == 1) {
            playerControlView1?.visibility = View.VISIBLE
            playerControlView2?.visibility = View.GONE

            mVideoLayout1?.visibility = View.VISIBLE
            mVideoLayout2?.visibility = View.GONE

            // The hidden player is muted directly here; setVolume would give the same result
            // because playerFullScreen no longer matches it.
            mMediaPlayer2?.setVolume(0)

            // In full screen the surface height is the shorter screen side, and the video output
            // gets the longer side as its width, so a 1080 x 1920 screen gives a 1080 px tall
            // surface and a 1920 x 1080 output.
            val widthVideo = if (width > height) height else width
            val heightVideo = widthVideo
            val fullHeight = if (width > height) width else height
            mVideoLayout1?.let { videoLayout ->
                videoLayout.layoutParams.height = heightVideo
                val layoutParams1 = videoLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 0
                layoutParams1.bottomMargin = 0
                videoLayout.requestLayout()
            }
            vout1?.let {
                if (!it.areViewsAttached()) {
                    it.setVideoView(mVideoLayout1)
                    it.attachViews()
                }
                it.setWindowSize(fullHeight, heightVideo)
            }
        }
        else {
            playerControlView1?.visibility = View.GONE
            playerControlView2?.visibility = View.VISIBLE

            mVideoLayout1?.visibility = View.GONE
            mVideoLayout2?.visibility = View.VISIBLE

            // Same layout as the branch above, with the two players swapped: player 1 is hidden
            // and muted, and player 2 fills the screen.
            mMediaPlayer1?.setVolume(0)

            val widthVideo = if (width > height) height else width
            val heightVideo = widthVideo
            val fullHeight = if (width > height) width else height
            mVideoLayout2?.let { videoLayout ->
                videoLayout.layoutParams.height = heightVideo
                val layoutParams2 = videoLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams2.topMargin = 0
                layoutParams2.bottomMargin = 0
                videoLayout.requestLayout()
            }
            vout2?.let {
                if (!it.areViewsAttached()) {
                    it.setVideoView(mVideoLayout2)
                    it.attachViews()
                }
                it.setWindowSize(fullHeight, heightVideo)
            }
        }

        // The sizes logged here are the views' last measured sizes, not the new layout parameters,
        // which only take effect after the next layout pass.
        LogUtil.i("MultiVLCActivity > setScreen: width " + width + " height " + height
        + " - Player1_width " + mVideoLayout1!!.width + " Player1_height " + mVideoLayout1!!.height
        + " - Player2_width " + mVideoLayout2!!.width + " Player2_height " + mVideoLayout2!!.height
        )
    }

    /**
     * Both players share this listener, and every event from either one re-checks the state of
     * both, whichever player raised it.
     */
    override fun onEvent(event: MediaPlayer.Event) {
        if (mMediaPlayer1 != null) {
            // The loading indicator follows player 1 only: it shows while player 1 is not playing,
            // is not in state 3 and a restart is still allowed.
            if (!(mMediaPlayer1?.isPlaying ?: false)
                && mMediaPlayer1?.playerState != 3 && canRestart) {
                loadingDlg?.visibility = View.VISIBLE
            } else {
                loadingDlg?.visibility = View.GONE
            }

            // Only when both players are in state 6 at once are they stopped and given fresh
            // media, which keeps the pair in step.
            if (mMediaPlayer1?.playerState == 6 && mMediaPlayer2?.playerState == 6 && canRestart) {
                LogUtil.i("VLCActivity > onEvent: initPlay")
                mMediaPlayer1?.stop()
                mMediaPlayer2?.stop()
                initPlay()
            }
        } else {
            loadingDlg?.visibility = View.VISIBLE
        }
    }

    /**
     * Creates new Media for both links and plays them. With isWait it waits 3000 ms, but only the
     * first time after each resume; restarts from onEvent happen at once.
     */
    private fun initPlay(){
        LogUtil.i("VLCActivity > initPlay")

        // isFirst is cleared before the delay starts, so a restart from onEvent during the wait
        // goes straight to the else branch and does not schedule a second delayed start.
        if (isFirst && isWait) {
            isFirst = false

            handler.postDelayed({

                // onPause removes a start still waiting, and canRestart is checked again when the
                // delay ends.
                if (canRestart) {
                    runOnUiThread {
                        try {

                            // Each Media is released right after it is handed to its player, so
                            // the only reference that remains is the player's own.
                            var media = Media(mLibVLC1, Uri.parse(vidLink1))
                            mMediaPlayer1?.media = media
                            media.release()
                            mMediaPlayer1?.play()
                            // The volume is applied after play(), so each player starts with the
                            // mute and full-screen state already set.
                            setVolume(1)

                            media = Media(mLibVLC2, Uri.parse(vidLink2))
                            mMediaPlayer2?.media = media
                            media.release()
                            mMediaPlayer2?.play()
                            setVolume(2)

                            LogUtil.i("MultiVLCActivity > setScreen: init" +
                                    " - Player1_width " + mVideoLayout1!!.width + " Player1_height " + mVideoLayout1!!.height +
                                    " - Player2_width " + mVideoLayout2!!.width + " Player2_height " + mVideoLayout2!!.height
                            )
                        } catch (ex: Exception) {
                            // Any exception thrown while building either Media or starting either
                            // player is only logged, so if player 1 fails, player 2 is not started
                            // in this pass.
                            LogUtil.e("MultiVLCActivity > initPlay error: " + ex.localizedMessage)
                        }
                    }
                }
            }, 3000)
        } else {
            // The immediate path runs the same steps as the delayed one, on the caller's thread,
            // which is the UI thread for both onResume and the player events.
            if (canRestart) {
                try {

                    var media = Media(mLibVLC1, Uri.parse(vidLink1))
                    mMediaPlayer1?.media = media
                    media.release()
                    mMediaPlayer1?.play()
                    setVolume(1)

                    media = Media(mLibVLC2, Uri.parse(vidLink2))
                    mMediaPlayer2?.media = media
                    media.release()
                    mMediaPlayer2?.play()
                    setVolume(2)

                    LogUtil.i("MultiVLCActivity > setScreen: init" +
                            " - Player1_width " + mVideoLayout1!!.width + " Player1_height " + mVideoLayout1!!.height +
                            " - Player2_width " + mVideoLayout2!!.width + " Player2_height " + mVideoLayout2!!.height
                    )
                } catch (ex: Exception) {
                    LogUtil.e("MultiVLCActivity > initPlay error: " + ex.localizedMessage)
                }
            }
        }
    }

    /**
     * Required by IVLCVout.Callback; nothing is done when either player's surfaces are created or
     * destroyed.
     */
    override fun onSurfacesCreated(vlcVout: IVLCVout) {

    }

    override fun onSurfacesDestroyed(vlcVout: IVLCVout) {

    }

}
