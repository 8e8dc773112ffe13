/*
 * Room access to the local config table: it reads a config row and saves one with
 * replace-on-conflict.
 */
package vn.quavavel.dinhvi.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import vn.quavavel.dinhvi.model.TBL_Local_Config

@Dao
interface IConfigDAO {

    /**
     * There is no LIMIT, and with a single nullable result Room returns the first row, or null
     * when the table is empty.
     */
    @Query("SELECT * FROM TblConfig")
    suspend fun getLocalConfig() : TBL_Local_Config?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveConfig(config: TBL_Local_Config)
}
