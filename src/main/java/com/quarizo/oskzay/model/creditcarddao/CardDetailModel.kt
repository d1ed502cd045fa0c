/*
 * Room entity for cardDetailTable: each row is one saved card, and every column except the key is
 * stored as text.
 */
package com.quarizo.oskzay.model.creditcarddao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cardDetailTable")
class CardDetailModel {
    /**
     * A null userId on insert lets Room generate the key, so later rows get higher ids, which the
     * newest-row query relies on.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "userId")
    var userId: Int? = null

    @ColumnInfo(name = "cardHolderName")
    var cardHolderName = ""

    @ColumnInfo(name = "cardNumber")
    var cardNumber = ""

    @ColumnInfo(name = "cardCvv")
    var cardCvv = ""

    @ColumnInfo(name = "cardExpMonth")
    var cardExpMonth = ""

    @ColumnInfo(name = "cardExpYear")
    var cardExpYear = ""
}
