/*
 * Gives each screen an integer code, grouped as 0–6, 10–12, 20–22 and 30–32, with gaps between
 * groups.
 */
package vn.quavavel.dinhvi.model

enum class DisplayScreen(val value: Int) {
    LogOut(0),
    Realtime(1),
    History(2),
    Image(3),
    Playback(4),
    Support(5),
    Change_Password(6),
    GeneralReport(10),
    DistanceReport(11),
    FuelReport(12),
    RealtimeTracker(20),
    ImageFullScreen(21),
    HistoryDetailScreen(22),
    GeneralDetailReport(30),
    DistanceDetailReport(31),
    FuelDetailReport(32)
}
