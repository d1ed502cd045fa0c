/*
 * Defines the Room database that holds CardDetailModel rows and exposes them through the
 * CreditCardDao from cardDetails(). getInstance builds one process-wide instance on first use, and
 * destroyInstance clears it so the next getInstance call builds a fresh one. Two Migration objects
 * rebuild the card table with SQL statements that must run in the order written.
 */
package com.quarizo.oskzay.table

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.quarizo.oskzay.model.creditcarddao.CardDetailModel
import com.quarizo.oskzay.model.creditcarddao.CreditCardDao

@Database(
    entities = [CardDetailModel::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun cardDetails(): CreditCardDao
    fun destroyInstance() {
        Instance = null
    }

    companion object {

        //For singleton instantiation
        private const val DB_NAME = "mart.db"
        @Volatile
        private var Instance: AppDatabase? = null
        /**
         * Copies five columns into a new table, drops the old table and renames the copy, so the
         * result keeps only those columns. The drop must come after the copy, or the rows are
         * lost.
         */
        val mygration1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE cardDetailTable_NEW AS SELECT "
                            + "cardHolderName, cardNumber,cardCvv,cardExpMonth,cardExpYear from cardDetailTable"
                )
                database.execSQL("DROP TABLE cardDetailTable")
                database.execSQL("ALTER TABLE cardDetailTable_NEW  RENAME TO cardDetailTable")
            }
        }

        val mygration2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE cardDetailTable_NEW AS SELECT "
                            + "cardHolderName, cardNumber,cardCvv,cardExpMonth,cardExpYear from cardDetailTable"
                )
                database.execSQL("DROP TABLE cardDetailTable")
                database.execSQL("ALTER TABLE cardDetailTable_NEW  RENAME TO cardDetailTable")
                // Adds one row in which only cardHolderName is given.
                database.execSQL("INSERT INTO cardDetailTable (cardHolderName) values ('')")
            }
        }

        fun getInstance(context: Context): AppDatabase {
            if (Instance == null) {
                synchronized(AppDatabase::class) {
                    if (Instance == null) Instance = Room.databaseBuilder(
                        context.applicationContext, AppDatabase::class.java, DB_NAME
                    ).allowMainThreadQueries().build()
                }
            }
            return Instance!!
        }
    }
}
