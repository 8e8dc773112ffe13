/*
 * Room entity for table TblUser, holding a uid, user name and password for each row.
 */
package vn.quavavel.dinhvi.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

@Entity(tableName = "TblUser")
class TBL_Local_User(var uid: String, var userName: String, var password: String) {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var lastOpen: Long = 0
    var createdAt: Long = 0

    init {
        val c: Calendar = Calendar.getInstance()
        // createdAt is stamped with the current time in epoch milliseconds at construction;
        // lastOpen stays 0 until set.
        createdAt = c.timeInMillis
    }
}
