/*
 * Room access to one saved login: it reads the first row, inserts or replaces by key, and deletes
 * every row to log out.
 */
package vn.quavavel.dinhvi.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import vn.quavavel.dinhvi.model.TBL_Local_User

@Dao
interface IUserDAO {

    @Query("SELECT * FROM TblUser LIMIT 1")
    suspend fun getSavedLogIn() : TBL_Local_User?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLogIn(user: TBL_Local_User)

    /**
     * Clears the whole table, so getSavedLogIn returns null afterwards.
     */
    @Query("DELETE FROM TblUser")
    suspend fun deleteSavedLogIn()
}
