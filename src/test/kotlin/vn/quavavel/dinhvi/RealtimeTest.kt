package vn.quavavel.dinhvi

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.quavavel.dinhvi.fragment.RealtimeFragment
import vn.quavavel.dinhvi.ui.MainActivity

class RealtimeTest : AppTest() {
    private fun realtime(main: MainActivity): RealtimeFragment {
        waitFor("realtime screen") { main.supportFragmentManager.fragments.any { it is RealtimeFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is RealtimeFragment } as RealtimeFragment
    }

    private fun mapOf(f: RealtimeFragment): GoogleMap {
        var map: GoogleMap? = null
        (f.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitFor("map") { map != null }
        return map!!
    }

    private fun job(f: RealtimeFragment, name: String) =
        RealtimeFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(f)

    @Test
    fun explore() {
        val main = login()
        val f = realtime(main)
        val map = mapOf(f)
        waitFor("markers") { map.markers.size >= 5 }
        Thread.sleep(1500)
        waitFor("idle") { true }
        println("REQ " + server.requests)
        map.markers.forEach { m ->
            val b = m.icon.bitmap
            println("MARKER ${m.position} ${b?.width}x${b?.height} ${b?.let { shadowOf(it).description }}")
        }
        println("POLY " + map.polygons.map { it.points })
        println("JOB ${f.positionUpdateJob} ${f.qcvnUpdateJob} ${f.main_map === map}")
    }
}
