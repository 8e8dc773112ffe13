/*
 * Room database at schema version 3 holding the user and config tables, with one instance shared
 * per process through getInstance. The migration from 2 to 3 creates the config table.
 */
package vn.quavavel.dinhvi.data.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import vn.quavavel.dinhvi.model.TBL_Local_Config
import vn.quavavel.dinhvi.model.TBL_Local_User

@Database(entities = [TBL_Local_User::class, TBL_Local_Config::class], version = 3, exportSchema = false)
abstract class VGLDatabase : RoomDatabase() {
    abstract fun userDAO(): IUserDAO
    abstract fun configDAO(): IConfigDAO

    companion object{
        @Volatile
        private var INSTANCE: VGLDatabase? = null

        fun getInstance(context: Context): VGLDatabase {
            // Double-checked locking: the volatile read skips the lock once the database is built,
            // and the second check inside synchronized stops two threads from both building it.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        val MIGRATION_2_3: Migration = object: Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The columns and key must match the schema Room expects for TBL_Local_Config, or
                // validation fails when the migrated database is opened.
                database.execSQL("CREATE TABLE `TblConfig` (`id` INTEGER NOT NULL, `isLiveAllCam` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        private fun buildDatabase(context: Context): VGLDatabase {
            // The application context is used so the singleton never holds a reference to an
            // activity.
            return Room.databaseBuilder(context.applicationContext, VGLDatabase::class.java, "app.db")
                .addMigrations( MIGRATION_2_3)
                .build()
        }
    }
}
