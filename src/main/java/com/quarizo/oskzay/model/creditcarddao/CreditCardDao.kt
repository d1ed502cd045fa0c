/*
 * Room access to cardDetailTable: write a card by insert or update, and read back only the newest
 * row.
 */
package com.quarizo.oskzay.model.creditcarddao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CreditCardDao {
    /**
     * REPLACE overwrites any existing row with the same userId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCardDetails(card: CardDetailModel)

    @Update
    fun updateCardDetails(card: CardDetailModel): Int

    /**
     * Highest userId wins; returns null when the table is empty.
     */
    @Query("Select * From cardDetailTable order by userId desc Limit 1 ")
    fun getCardDetails(): CardDetailModel?
}
