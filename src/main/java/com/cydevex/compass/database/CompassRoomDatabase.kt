package com.cydevex.compass.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cydevex.compass.clientDashboard.data.daos.ClientDealsDao
import unnamed.SingletonHolder

abstract class CompassRoomDatabase : RoomDatabase() {
    abstract fun clientDealsDao(): ClientDealsDao

    /**
     * Built from the application context, so the singleton never holds on to an Activity or other
     * short-lived context.
     */
    companion object : SingletonHolder<Context, CompassRoomDatabase>({ context ->
        Room.databaseBuilder(context.applicationContext, CompassRoomDatabase::class.java, "compass.db")
            .fallbackToDestructiveMigration()
            .build()
    })
}
