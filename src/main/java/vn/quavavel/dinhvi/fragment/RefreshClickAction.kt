package vn.quavavel.dinhvi.fragment

// The refresh click's work on its fragment, handed to the tasks it posts to the UI thread.
class RefreshClickAction(val fragment: RealtimeFragment)
