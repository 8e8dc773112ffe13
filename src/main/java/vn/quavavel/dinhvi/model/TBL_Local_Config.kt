package vn.quavavel.dinhvi.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TblConfig")
class TBL_Local_Config(var isLiveAllCam: Boolean) {
    /**
     * With id 0 treated as unset, Room generates a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
