/*
 * A Room database stored as compass.db that provides DAOs for client deals, SMS conversations and
 * their messages.
 */
package com.cydevex.compass.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cydevex.compass.clientDashboard.data.daos.ClientDealsDao
import com.cydevex.compass.dao.sms.MessageDao
import com.cydevex.compass.dao.sms.SmsDao
import unnamed.SingletonHolder

abstract class CompassRoomDatabase : RoomDatabase() {
    abstract fun clientDealsDao(): ClientDealsDao

    /** The agent's SMS conversations and their drafts. */
    abstract fun smsDao(): SmsDao

    /** The messages of the SMS conversations. */
    abstract fun messageDao(): MessageDao

    /**
     * The database is built from the application context, so it does not hold an activity. If the
     * schema changes without a migration, Room drops and recreates the tables, and the stored data
     * is lost.
     */
    companion object : SingletonHolder<Context, CompassRoomDatabase>({ context ->
        Room.databaseBuilder(context.applicationContext, CompassRoomDatabase::class.java, "compass.db")
            .fallbackToDestructiveMigration()
            .build()
    })
}
