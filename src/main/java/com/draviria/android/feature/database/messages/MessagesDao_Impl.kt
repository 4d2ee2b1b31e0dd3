/*
 * Implements MessagesDao on top of a Room database: it writes message rows together with their
 * texts, actions and detail components, and reads them back as MessageWithRelations objects.
 * Writes go through four upsertion adapters, each pairing an INSERT with an UPDATE on the table's
 * key, and through fixed or per-call UPDATE and DELETE statements, each run inside a database
 * transaction. Reads select rows from messages, gather their ids into three ArrayMaps, fill those
 * maps with one IN query per child table, then walk the cursor a second time to assemble results.
 * Flow queries keep their bound statement for the flow's whole life and re-run when an observed
 * table changes, while suspend queries release it after one run.
 */
package com.draviria.android.feature.database.messages

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.db.SupportSQLiteStatement
import com.draviria.android.feature.database.Converters
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Every DAO method works through __db. Writes acquire a prepared statement or an adapter, bind
 * arguments by 1-based position and run between beginTransaction and endTransaction. Reads map
 * cursor columns field by field into MessageEntity and its embedded ExponeaData and TramData
 * groups. Enum columns hold the enum constant's name, written and read by the private when-mappers
 * near the end of the class. All fields are vals assigned once in init and only read afterwards.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class MessagesDao_Impl(
  __db: RoomDatabase,
) : MessagesDao {
  /**
   * Database that every statement, cursor and transaction in this class goes through. Each write
   * brackets its work with beginTransaction, setTransactionSuccessful and endTransaction, so an
   * exception thrown before setTransactionSuccessful leaves the data as it was.
   */
  private val __db: RoomDatabase

  /**
   * Used only for MessageActionType: when binding the type column of actions and the
   * button_action_type of detail components, and when reading both back. Because the instance is
   * created here, getRequiredConverters in the companion asks the database for no converter
   * objects.
   */
  private val __converters: Converters = Converters()

  /**
   * Upserts messages rows. The adapter tries the INSERT half first and, when that fails on a
   * unique constraint, runs the UPDATE half keyed by id with the same entity, so a known id is
   * updated in place.
   */
  private val __upsertionAdapterOfMessageEntity: EntityUpsertionAdapter<MessageEntity>

  /**
   * Upserts messages_texts rows. Its UPDATE half matches on the pair language and message_id, so
   * texts are told apart by that pair.
   */
  private val __upsertionAdapterOfMessageTextsEntity: EntityUpsertionAdapter<MessageTextsEntity>

  /**
   * Upserts messages_actions rows. Its UPDATE half matches on index and message_id, so an action
   * is identified by its position within its message.
   */
  private val __upsertionAdapterOfMessageActionEntity: EntityUpsertionAdapter<MessageActionEntity>

  /**
   * Upserts messages_detail_components rows. Its UPDATE half matches on index and message_id while
   * also setting language, so language is not part of the match.
   */
  private val __upsertionAdapterOfMessageDetailComponentEntity:
      EntityUpsertionAdapter<MessageDetailComponentEntity>

  /**
   * Shared statement that sets read_at for a single id. Callers acquire it, bind both
   * placeholders, execute and release it in a finally, so it can be reused by the next call.
   */
  private val __preparedStmtOfUpdateUnreadMessageReadAt: SharedSQLiteStatement

  /**
   * Shared statement for interacted_at of a single id, used with the same acquire, bind, execute
   * and release sequence as the read_at statement.
   */
  private val __preparedStmtOfUpdateUninteractedMessageInteractedAt: SharedSQLiteStatement

  /**
   * Shared statement without placeholders that empties the messages table; nothing is bound before
   * it runs.
   */
  private val __preparedStmtOfDeleteAllMessages: SharedSQLiteStatement

  /**
   * Sets read_at only on rows whose type is EXPONEA and whose read_at is still NULL, so rows read
   * earlier keep their first timestamp.
   */
  private val __preparedStmtOfUpdateUnreadExponeaMessagesReadAt: SharedSQLiteStatement

  /**
   * Builds every adapter and shared statement against the same database. At this point the objects
   * only carry their SQL text and binding code; SharedSQLiteStatement compiles the SQL lazily when
   * it is first acquired.
   */
  init {
    this.__db = __db
    // The first object supplies the INSERT and the second the UPDATE. EntityUpsertionAdapter runs
    // the UPDATE only after the INSERT hits a unique-constraint conflict, so a message whose id
    // already exists is updated in place and keeps its row.
    this.__upsertionAdapterOfMessageEntity = EntityUpsertionAdapter<MessageEntity>(object :
        EntityInsertionAdapter<MessageEntity>(__db) {
      // Column order here fixes the placeholder numbers used in bind: id is 1, type 2, created_at
      // 3, and so on up to tram_is_click_event_pending at 19. Adding or moving a column means
      // changing this list, both bind methods and the UPDATE text together.
      protected override fun createQuery(): String = "INSERT INTO `messages` (`id`,`type`,`created_at`,`updated_at`,`push_sent_at`,`read_at`,`interacted_at`,`exponea_image`,`exponea_sound`,`exponea_url_params`,`exponea_attributes`,`exponea_message_history_id`,`tram_type`,`tram_category`,`tram_badge`,`tram_booking_id`,`tram_rhino_id`,`tram_is_read_event_pending`,`tram_is_click_event_pending`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MessageEntity) {
        // id is bound with bindString and no null check, so MessageEntity.id must be a non-null
        // String. type is written as its enum constant name; a TRAM message stores the text TRAM,
        // which the type filters in the SELECT and UPDATE statements compare against.
        statement.bindString(1, entity.id)
        val _tmp: String? = __Type_enumToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        statement.bindLong(3, entity.createdAt)
        statement.bindLong(4, entity.updatedAt)
        // push_sent_at is the only fractional column and is bound with bindDouble; the other
        // timestamps are whole numbers bound with bindLong and read back with getLong.
        if (entity.pushSentAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, entity.pushSentAt)
        }
        // read_at and interacted_at stay NULL until set. The unread count, the Exponea read update
        // and the category read update all select rows by testing read_at IS NULL, so NULL is the
        // only value meaning unread.
        val _tmpReadAt: Long? = entity.readAt
        if (_tmpReadAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpReadAt)
        }
        val _tmpInteractedAt: Long? = entity.interactedAt
        if (_tmpInteractedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpInteractedAt)
        }
        // The five exponea_* columns hold the embedded ExponeaData. Each field may be NULL on its
        // own, but the readers rebuild ExponeaData only when at least one of the five is non-NULL,
        // so an ExponeaData whose fields are all null is stored as five NULLs and reads back as a
        // null exponea.
        val _tmpExponea: MessageEntity.ExponeaData? = entity.exponea
        if (_tmpExponea != null) {
          val _tmpImage: String? = _tmpExponea.image
          if (_tmpImage == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmpImage)
          }
          val _tmpSound: String? = _tmpExponea.sound
          if (_tmpSound == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpSound)
          }
          val _tmpUrlParams: String? = _tmpExponea.urlParams
          if (_tmpUrlParams == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmpUrlParams)
          }
          val _tmpAttributes: String? = _tmpExponea.attributes
          if (_tmpAttributes == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmpAttributes)
          }
          val _tmpMessageHistoryId: String? = _tmpExponea.messageHistoryId
          if (_tmpMessageHistoryId == null) {
            statement.bindNull(12)
          } else {
            statement.bindString(12, _tmpMessageHistoryId)
          }
        } else {
          // A missing ExponeaData writes NULL to all five columns, which is exactly what the
          // readers take to mean no ExponeaData.
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
        }
        // TramData fills columns 13 to 19. tram_type is bound with bindString without a null
        // check, so it must be non-null whenever tram is present.
        val _tmpTram: MessageEntity.TramData? = entity.tram
        if (_tmpTram != null) {
          statement.bindString(13, _tmpTram.type)
          // Category and badge are stored by constant name, for example BOOKING_UPDATE. The same
          // text is what the category queries bind into their IN lists, so a stored category and a
          // queried one compare equal only when both come from __Category_enumToString.
          val _tmp_1: String? = __Category_enumToString(_tmpTram.category)
          if (_tmp_1 == null) {
            statement.bindNull(14)
          } else {
            statement.bindString(14, _tmp_1)
          }
          val _tmp_2: String? = __Badge_enumToString(_tmpTram.badge)
          if (_tmp_2 == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmp_2)
          }
          // bookingId is an Int widened to Long for binding; the readers get it back with getInt,
          // so it fits only because it started as an Int.
          val _tmpBookingId: Int? = _tmpTram.bookingId
          if (_tmpBookingId == null) {
            statement.bindNull(16)
          } else {
            statement.bindLong(16, _tmpBookingId.toLong())
          }
          val _tmpRhinoId: String? = _tmpTram.rhinoId
          if (_tmpRhinoId == null) {
            statement.bindNull(17)
          } else {
            statement.bindString(17, _tmpRhinoId)
          }
          // The two flags are stored as 1 or 0. The pending-event queries match the value 1, and
          // the readers treat any non-zero integer as true.
          val _tmp_3: Int = if (_tmpTram.isReadEventPending) 1 else 0
          statement.bindLong(18, _tmp_3.toLong())
          val _tmp_4: Int = if (_tmpTram.isClickEventPending) 1 else 0
          statement.bindLong(19, _tmp_4.toLong())
        } else {
          // Without TramData all seven tram columns are NULL. Because a present TramData always
          // writes 0 or 1 into the two flag columns, a present tram never reads back as null.
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
      }
    }, object : EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      // Twenty placeholders: 1 to 19 set every column in INSERT order and 20 is the WHERE id. The
      // id is also written at 1, with the same value, so the row keeps its key.
      protected override fun createQuery(): String = "UPDATE `messages` SET `id` = ?,`type` = ?,`created_at` = ?,`updated_at` = ?,`push_sent_at` = ?,`read_at` = ?,`interacted_at` = ?,`exponea_image` = ?,`exponea_sound` = ?,`exponea_url_params` = ?,`exponea_attributes` = ?,`exponea_message_history_id` = ?,`tram_type` = ?,`tram_category` = ?,`tram_badge` = ?,`tram_booking_id` = ?,`tram_rhino_id` = ?,`tram_is_read_event_pending` = ?,`tram_is_click_event_pending` = ? WHERE `id` = ?"

      // Binds positions 1 to 19 exactly as the insert half does, so any change to how a column is
      // written has to be made in both bind methods or inserts and updates would store different
      // values.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MessageEntity) {
        statement.bindString(1, entity.id)
        val _tmp: String? = __Type_enumToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        statement.bindLong(3, entity.createdAt)
        statement.bindLong(4, entity.updatedAt)
        if (entity.pushSentAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, entity.pushSentAt)
        }
        val _tmpReadAt: Long? = entity.readAt
        if (_tmpReadAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpReadAt)
        }
        val _tmpInteractedAt: Long? = entity.interactedAt
        if (_tmpInteractedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpInteractedAt)
        }
        val _tmpExponea: MessageEntity.ExponeaData? = entity.exponea
        if (_tmpExponea != null) {
          val _tmpImage: String? = _tmpExponea.image
          if (_tmpImage == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmpImage)
          }
          val _tmpSound: String? = _tmpExponea.sound
          if (_tmpSound == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpSound)
          }
          val _tmpUrlParams: String? = _tmpExponea.urlParams
          if (_tmpUrlParams == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmpUrlParams)
          }
          val _tmpAttributes: String? = _tmpExponea.attributes
          if (_tmpAttributes == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmpAttributes)
          }
          val _tmpMessageHistoryId: String? = _tmpExponea.messageHistoryId
          if (_tmpMessageHistoryId == null) {
            statement.bindNull(12)
          } else {
            statement.bindString(12, _tmpMessageHistoryId)
          }
        } else {
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
        }
        val _tmpTram: MessageEntity.TramData? = entity.tram
        if (_tmpTram != null) {
          statement.bindString(13, _tmpTram.type)
          val _tmp_1: String? = __Category_enumToString(_tmpTram.category)
          if (_tmp_1 == null) {
            statement.bindNull(14)
          } else {
            statement.bindString(14, _tmp_1)
          }
          val _tmp_2: String? = __Badge_enumToString(_tmpTram.badge)
          if (_tmp_2 == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmp_2)
          }
          val _tmpBookingId: Int? = _tmpTram.bookingId
          if (_tmpBookingId == null) {
            statement.bindNull(16)
          } else {
            statement.bindLong(16, _tmpBookingId.toLong())
          }
          val _tmpRhinoId: String? = _tmpTram.rhinoId
          if (_tmpRhinoId == null) {
            statement.bindNull(17)
          } else {
            statement.bindString(17, _tmpRhinoId)
          }
          val _tmp_3: Int = if (_tmpTram.isReadEventPending) 1 else 0
          statement.bindLong(18, _tmp_3.toLong())
          val _tmp_4: Int = if (_tmpTram.isClickEventPending) 1 else 0
          statement.bindLong(19, _tmp_4.toLong())
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // Key for the WHERE clause, taken from the same entity as the SET values.
        statement.bindString(20, entity.id)
      }
    })
    // All four text columns are bound with bindString and no null checks, so every
    // MessageTextsEntity field must be non-null on both insert and update.
    this.__upsertionAdapterOfMessageTextsEntity =
           EntityUpsertionAdapter<MessageTextsEntity>(object :
        EntityInsertionAdapter<MessageTextsEntity>(__db) {
      protected override fun createQuery(): String = "INSERT INTO `messages_texts` (`language`,`message_id`,`title`,`message`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MessageTextsEntity) {
        statement.bindString(1, entity.language)
        statement.bindString(2, entity.messageId)
        statement.bindString(3, entity.title)
        statement.bindString(4, entity.message)
      }
    }, object : EntityDeletionOrUpdateAdapter<MessageTextsEntity>(__db) {
      // The row to update is found by language and message_id, which are bound a second time at 5
      // and 6 after the four SET values.
      protected override fun createQuery(): String = "UPDATE `messages_texts` SET `language` = ?,`message_id` = ?,`title` = ?,`message` = ? WHERE `language` = ? AND `message_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MessageTextsEntity) {
        statement.bindString(1, entity.language)
        statement.bindString(2, entity.messageId)
        statement.bindString(3, entity.title)
        statement.bindString(4, entity.message)
        // Positions 5 and 6 repeat 1 and 2, so an update never changes the key columns of the row
        // it matched.
        statement.bindString(5, entity.language)
        statement.bindString(6, entity.messageId)
      }
    })
    // Action rows: index is an Int widened to Long, title and url are non-null strings, and type
    // passes through Converters.
    this.__upsertionAdapterOfMessageActionEntity =
           EntityUpsertionAdapter<MessageActionEntity>(object :
        EntityInsertionAdapter<MessageActionEntity>(__db) {
      protected override fun createQuery(): String = "INSERT INTO `messages_actions` (`index`,`message_id`,`title`,`type`,`url`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MessageActionEntity) {
        statement.bindLong(1, entity.index.toLong())
        statement.bindString(2, entity.messageId)
        statement.bindString(3, entity.title)
        // The Converters result is nullable; a null result writes NULL to the type column instead
        // of failing the bind.
        val _tmp: String? = __converters.messageActionTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        statement.bindString(5, entity.url)
      }
    }, object : EntityDeletionOrUpdateAdapter<MessageActionEntity>(__db) {
      // Matches on index and message_id at positions 6 and 7, both taken from the entity being
      // written, so an existing action at that position is overwritten field by field.
      protected override fun createQuery(): String = "UPDATE `messages_actions` SET `index` = ?,`message_id` = ?,`title` = ?,`type` = ?,`url` = ? WHERE `index` = ? AND `message_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MessageActionEntity) {
        statement.bindLong(1, entity.index.toLong())
        statement.bindString(2, entity.messageId)
        statement.bindString(3, entity.title)
        val _tmp: String? = __converters.messageActionTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        statement.bindString(5, entity.url)
        // Repeats the key from positions 1 and 2 for the WHERE clause.
        statement.bindLong(6, entity.index.toLong())
        statement.bindString(7, entity.messageId)
      }
    })
    // Detail components flatten four optional parts into one row: title_title, text_markdown,
    // promo_code_code and the four button_* columns. index, language and message_id are always
    // written.
    this.__upsertionAdapterOfMessageDetailComponentEntity = EntityUpsertionAdapter<MessageDetailComponentEntity>(object :
        EntityInsertionAdapter<MessageDetailComponentEntity>(__db) {
      protected override fun createQuery(): String = "INSERT INTO `messages_detail_components` (`index`,`language`,`message_id`,`title_title`,`text_markdown`,`promo_code_code`,`button_is_primary`,`button_action_title`,`button_action_type`,`button_action_url`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: MessageDetailComponentEntity) {
        statement.bindLong(1, entity.index.toLong())
        statement.bindString(2, entity.language)
        statement.bindString(3, entity.messageId)
        // Title, Text and PromoCode each map to one column. A null part writes NULL, and the
        // reader rebuilds a part only when its column is non-NULL, so these three parts round-trip
        // exactly.
        val _tmpTitle: MessageDetailComponentEntity.Title? = entity.title
        if (_tmpTitle != null) {
          statement.bindString(4, _tmpTitle.title)
        } else {
          statement.bindNull(4)
        }
        val _tmpText: MessageDetailComponentEntity.Text? = entity.text
        if (_tmpText != null) {
          statement.bindString(5, _tmpText.markdown)
        } else {
          statement.bindNull(5)
        }
        val _tmpPromoCode: MessageDetailComponentEntity.PromoCode? = entity.promoCode
        if (_tmpPromoCode != null) {
          statement.bindString(6, _tmpPromoCode.code)
        } else {
          statement.bindNull(6)
        }
        // A present Button writes button_is_primary as 1 or 0 plus its Action's title, type and
        // url; a missing Button writes NULL to all four columns, which the reader turns back into
        // a null Button.
        val _tmpButton: MessageDetailComponentEntity.Button? = entity.button
        if (_tmpButton != null) {
          val _tmp: Int = if (_tmpButton.isPrimary) 1 else 0
          statement.bindLong(7, _tmp.toLong())
          val _tmpAction: MessageDetailComponentEntity.Button.Action = _tmpButton.action
          // Action title and url are bound without null checks; only the converted type may be
          // NULL.
          statement.bindString(8, _tmpAction.title)
          val _tmp_1: String? =
              __converters.messageActionTypeToString(_tmpAction.type)
          if (_tmp_1 == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmp_1)
          }
          statement.bindString(10, _tmpAction.url)
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
        }
      }
    }, object : EntityDeletionOrUpdateAdapter<MessageDetailComponentEntity>(__db) {
      // Rows are matched by index and message_id only, at positions 11 and 12; language is set
      // like any other column and takes no part in the match.
      protected override fun createQuery(): String = "UPDATE `messages_detail_components` SET `index` = ?,`language` = ?,`message_id` = ?,`title_title` = ?,`text_markdown` = ?,`promo_code_code` = ?,`button_is_primary` = ?,`button_action_title` = ?,`button_action_type` = ?,`button_action_url` = ? WHERE `index` = ? AND `message_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: MessageDetailComponentEntity) {
        statement.bindLong(1, entity.index.toLong())
        statement.bindString(2, entity.language)
        statement.bindString(3, entity.messageId)
        val _tmpTitle: MessageDetailComponentEntity.Title? = entity.title
        if (_tmpTitle != null) {
          statement.bindString(4, _tmpTitle.title)
        } else {
          statement.bindNull(4)
        }
        val _tmpText: MessageDetailComponentEntity.Text? = entity.text
        if (_tmpText != null) {
          statement.bindString(5, _tmpText.markdown)
        } else {
          statement.bindNull(5)
        }
        val _tmpPromoCode: MessageDetailComponentEntity.PromoCode? = entity.promoCode
        if (_tmpPromoCode != null) {
          statement.bindString(6, _tmpPromoCode.code)
        } else {
          statement.bindNull(6)
        }
        val _tmpButton: MessageDetailComponentEntity.Button? = entity.button
        if (_tmpButton != null) {
          val _tmp: Int = if (_tmpButton.isPrimary) 1 else 0
          statement.bindLong(7, _tmp.toLong())
          val _tmpAction: MessageDetailComponentEntity.Button.Action = _tmpButton.action
          statement.bindString(8, _tmpAction.title)
          val _tmp_1: String? =
              __converters.messageActionTypeToString(_tmpAction.type)
          if (_tmp_1 == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmp_1)
          }
          statement.bindString(10, _tmpAction.url)
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
        }
        // WHERE values follow the ten SET values, taken from the same entity.
        statement.bindLong(11, entity.index.toLong())
        statement.bindString(12, entity.messageId)
      }
    })
    // Sets read_at for the one row with the given id. This SQL has no read_at IS NULL filter, so
    // an existing timestamp is overwritten by the new value.
    this.__preparedStmtOfUpdateUnreadMessageReadAt = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE messages SET read_at = ? WHERE id = ?"
        return _query
      }
    }
    // Sets interacted_at for one id and, like the read_at statement, overwrites any earlier value.
    this.__preparedStmtOfUpdateUninteractedMessageInteractedAt = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE messages SET interacted_at = ? WHERE id = ?"
        return _query
      }
    }
    // Removes every messages row. Only the messages table is named, so messages_texts,
    // messages_actions and messages_detail_components are not touched by this statement itself.
    this.__preparedStmtOfDeleteAllMessages = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM messages"
        return _query
      }
    }
    // The literal EXPONEA matches the text __Type_enumToString writes for
    // MessageEntity.Type.EXPONEA, so renaming the enum constant would stop this update from
    // matching any row.
    this.__preparedStmtOfUpdateUnreadExponeaMessagesReadAt = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE messages SET read_at = ? WHERE type = 'EXPONEA' AND read_at IS NULL"
        return _query
      }
    }
  }

  /**
   * Binds readAt at 1, NULL when null, which clears the timestamp, and id at 2, then runs the
   * update through CoroutinesRoom.execute with inTransaction true so the work happens on the
   * database's transaction path.
   */
  public override suspend fun updateUnreadMessageReadAt(id: String, readAt: Long?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // acquire hands out the shared compiled statement. The outer finally releases it even when
      // binding or execution throws, so the next caller can use it again.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateUnreadMessageReadAt.acquire()
      if (readAt == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, readAt)
      }
      _stmt.bindString(2, id)
      try {
        // The inner finally always ends the transaction; the change is committed only if
        // setTransactionSuccessful was reached, so an exception from executeUpdateDelete undoes
        // it.
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of changed rows, which is not passed on; an id
          // that matches no row changes nothing and raises no error.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateUnreadMessageReadAt.release(_stmt)
      }
    }
  })

  /**
   * Same sequence as updateUnreadMessageReadAt for interacted_at: a null value clears the column,
   * otherwise the given value is stored on the row with this id.
   */
  public override suspend fun updateUninteractedMessageInteractedAt(id: String,
      interactedAt: Long?): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfUpdateUninteractedMessageInteractedAt.acquire()
      if (interactedAt == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, interactedAt)
      }
      // id goes to position 2 because position 1 belongs to the SET value.
      _stmt.bindString(2, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateUninteractedMessageInteractedAt.release(_stmt)
      }
    }
  })

  /**
   * Nothing is bound; the statement is executed as acquired inside a transaction and released in
   * the outer finally.
   */
  public override suspend fun deleteAllMessages(): Unit = CoroutinesRoom.execute(__db, true, object
      : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllMessages.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllMessages.release(_stmt)
      }
    }
  })

  /**
   * Only readAt is bound, at position 1. A null readAt writes NULL onto rows that are already
   * NULL, so that call changes nothing visible.
   */
  public override suspend fun updateUnreadExponeaMessagesReadAt(readAt: Long?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfUpdateUnreadExponeaMessagesReadAt.acquire()
      if (readAt == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, readAt)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateUnreadExponeaMessagesReadAt.release(_stmt)
      }
    }
  })

  /**
   * Writes all four lists in one transaction, so either every upsert commits or, on any exception,
   * none does. Rows already stored but absent from the lists are left as they are; nothing here
   * deletes texts, actions or components that a message no longer has.
   */
  public override suspend fun upsertMessages(messageEntities: List<MessageEntity>,
      messageTextsEntities: List<MessageTextsEntity>,
      messageActionEntities: List<MessageActionEntity>,
      messageDetailComponentEntities: List<MessageDetailComponentEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The transaction is opened inside the callable so the four adapters' statements all run
      // within it; endTransaction in the finally commits only after setTransactionSuccessful.
      __db.beginTransaction()
      try {
        // Messages are written before their children. An empty list makes its adapter loop over
        // nothing, so no statement runs for it.
        __upsertionAdapterOfMessageEntity.upsert(messageEntities)
        __upsertionAdapterOfMessageTextsEntity.upsert(messageTextsEntities)
        __upsertionAdapterOfMessageActionEntity.upsert(messageActionEntities)
        __upsertionAdapterOfMessageDetailComponentEntity.upsert(messageDetailComponentEntities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the message with this id together with its texts, actions and detail components, or
   * null when no row matches. It runs once and then releases its statement, unlike
   * getMessageByIdFlow, which keeps it.
   */
  public override suspend fun getMessageById(id: String): MessageWithRelations? {
    val _sql: String = "SELECT * FROM messages WHERE id = ?"
    // acquire takes a pooled query object sized for one argument; it goes back to the pool in the
    // finally below, after the cursor closes.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, id)
    // The signal ties the cursor query to the calling coroutine, so cancelling the coroutine can
    // cancel a running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<MessageWithRelations?> {
      public override fun call(): MessageWithRelations? {
        // The parent query and the three child queries run in one transaction, so the children
        // read belong to the parent row as it stood at that moment.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            // Columns are found by name because the SQL is SELECT *; a column that is missing
            // makes getColumnIndexOrThrow throw and the read fails.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
            val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
            val _cursorIndexOfPushSentAt: Int = getColumnIndexOrThrow(_cursor, "push_sent_at")
            val _cursorIndexOfReadAt: Int = getColumnIndexOrThrow(_cursor, "read_at")
            val _cursorIndexOfInteractedAt: Int = getColumnIndexOrThrow(_cursor, "interacted_at")
            val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "exponea_image")
            val _cursorIndexOfSound: Int = getColumnIndexOrThrow(_cursor, "exponea_sound")
            val _cursorIndexOfUrlParams: Int = getColumnIndexOrThrow(_cursor, "exponea_url_params")
            val _cursorIndexOfAttributes: Int = getColumnIndexOrThrow(_cursor, "exponea_attributes")
            val _cursorIndexOfMessageHistoryId: Int = getColumnIndexOrThrow(_cursor,
                "exponea_message_history_id")
            val _cursorIndexOfType_1: Int = getColumnIndexOrThrow(_cursor, "tram_type")
            val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "tram_category")
            val _cursorIndexOfBadge: Int = getColumnIndexOrThrow(_cursor, "tram_badge")
            val _cursorIndexOfBookingId: Int = getColumnIndexOrThrow(_cursor, "tram_booking_id")
            val _cursorIndexOfRhinoId: Int = getColumnIndexOrThrow(_cursor, "tram_rhino_id")
            val _cursorIndexOfIsReadEventPending: Int = getColumnIndexOrThrow(_cursor,
                "tram_is_read_event_pending")
            val _cursorIndexOfIsClickEventPending: Int = getColumnIndexOrThrow(_cursor,
                "tram_is_click_event_pending")
            // One map per relation, keyed by message id, whose values are the lists the matching
            // child rows are added to.
            val _collectionMessagesTexts: ArrayMap<String, ArrayList<MessageTextsEntity>> =
                ArrayMap<String, ArrayList<MessageTextsEntity>>()
            val _collectionMessagesActions: ArrayMap<String, ArrayList<MessageActionEntity>> =
                ArrayMap<String, ArrayList<MessageActionEntity>>()
            val _collectionMessagesDetailComponents:
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>> =
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>>()
            // First pass: give every parent id an empty list in each map, so each id has a list
            // even without children. The getValue calls further down rely on this and would throw
            // NoSuchElementException for an id missing here.
            while (_cursor.moveToNext()) {
              val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesTexts.containsKey(_tmpKey)) {
                _collectionMessagesTexts.put(_tmpKey, ArrayList<MessageTextsEntity>())
              }
              val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesActions.containsKey(_tmpKey_1)) {
                _collectionMessagesActions.put(_tmpKey_1, ArrayList<MessageActionEntity>())
              }
              val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesDetailComponents.containsKey(_tmpKey_2)) {
                _collectionMessagesDetailComponents.put(_tmpKey_2,
                    ArrayList<MessageDetailComponentEntity>())
              }
            }
            // Rewinds to before the first row so that later row access starts from row 0 again.
            _cursor.moveToPosition(-1)
            // One IN query per child table fills the lists created above; each uses its own cursor
            // and leaves this cursor's position alone.
            __fetchRelationshipmessagesTextsAscomKiwiAndroidFeatureDatabaseMessagesMessageTextsEntity(_collectionMessagesTexts)
            __fetchRelationshipmessagesActionsAscomKiwiAndroidFeatureDatabaseMessagesMessageActionEntity(_collectionMessagesActions)
            __fetchRelationshipmessagesDetailComponentsAscomKiwiAndroidFeatureDatabaseMessagesMessageDetailComponentEntity(_collectionMessagesDetailComponents)
            val _result: MessageWithRelations?
            if (_cursor.moveToFirst()) {
              val _tmpId: String
              _tmpId = _cursor.getString(_cursorIndexOfId)
              val _tmpType: MessageEntity.Type
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfType)
              // Type text other than EXPONEA or TRAM throws IllegalArgumentException from
              // __Type_stringToEnum and aborts the whole read, transaction included.
              _tmpType = __Type_stringToEnum(_tmp)
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
              val _tmpUpdatedAt: Long
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
              val _tmpPushSentAt: Double?
              if (_cursor.isNull(_cursorIndexOfPushSentAt)) {
                _tmpPushSentAt = null
              } else {
                // Read with getDouble to match the bindDouble used when writing.
                _tmpPushSentAt = _cursor.getDouble(_cursorIndexOfPushSentAt)
              }
              val _tmpReadAt: Long?
              if (_cursor.isNull(_cursorIndexOfReadAt)) {
                _tmpReadAt = null
              } else {
                _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt)
              }
              val _tmpInteractedAt: Long?
              if (_cursor.isNull(_cursorIndexOfInteractedAt)) {
                _tmpInteractedAt = null
              } else {
                _tmpInteractedAt = _cursor.getLong(_cursorIndexOfInteractedAt)
              }
              // ExponeaData is null only when all five exponea_* columns are NULL. With even one
              // set, for example only exponea_sound, an ExponeaData is built whose other four
              // fields are null.
              val _tmpExponea: MessageEntity.ExponeaData?
              if (_cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfSound) &&
                  _cursor.isNull(_cursorIndexOfUrlParams) &&
                  _cursor.isNull(_cursorIndexOfAttributes) &&
                  _cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                _tmpExponea = null
              } else {
                val _tmpImage: String?
                if (_cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfImage)
                }
                val _tmpSound: String?
                if (_cursor.isNull(_cursorIndexOfSound)) {
                  _tmpSound = null
                } else {
                  _tmpSound = _cursor.getString(_cursorIndexOfSound)
                }
                val _tmpUrlParams: String?
                if (_cursor.isNull(_cursorIndexOfUrlParams)) {
                  _tmpUrlParams = null
                } else {
                  _tmpUrlParams = _cursor.getString(_cursorIndexOfUrlParams)
                }
                val _tmpAttributes: String?
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                  _tmpAttributes = null
                } else {
                  _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes)
                }
                val _tmpMessageHistoryId: String?
                if (_cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                  _tmpMessageHistoryId = null
                } else {
                  _tmpMessageHistoryId = _cursor.getString(_cursorIndexOfMessageHistoryId)
                }
                _tmpExponea = MessageEntity.ExponeaData(_tmpImage,_tmpSound,_tmpUrlParams,_tmpAttributes,_tmpMessageHistoryId)
              }
              // TramData is null only when all seven tram_* columns are NULL. Otherwise tram_type,
              // tram_category and tram_badge are read as non-null strings and category and badge
              // go through the string-to-enum mappers.
              val _tmpTram: MessageEntity.TramData?
              if (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCategory) &&
                  _cursor.isNull(_cursorIndexOfBadge) && _cursor.isNull(_cursorIndexOfBookingId) &&
                  _cursor.isNull(_cursorIndexOfRhinoId) &&
                  _cursor.isNull(_cursorIndexOfIsReadEventPending) &&
                  _cursor.isNull(_cursorIndexOfIsClickEventPending)) {
                _tmpTram = null
              } else {
                val _tmpType_1: String
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1)
                val _tmpCategory: MessageEntity.TramData.Category
                val _tmp_1: String
                _tmp_1 = _cursor.getString(_cursorIndexOfCategory)
                _tmpCategory = __Category_stringToEnum(_tmp_1)
                val _tmpBadge: MessageEntity.TramData.Badge
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfBadge)
                _tmpBadge = __Badge_stringToEnum(_tmp_2)
                val _tmpBookingId: Int?
                if (_cursor.isNull(_cursorIndexOfBookingId)) {
                  _tmpBookingId = null
                } else {
                  _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId)
                }
                val _tmpRhinoId: String?
                if (_cursor.isNull(_cursorIndexOfRhinoId)) {
                  _tmpRhinoId = null
                } else {
                  _tmpRhinoId = _cursor.getString(_cursorIndexOfRhinoId)
                }
                val _tmpIsReadEventPending: Boolean
                val _tmp_3: Int
                // A flag becomes true for any non-zero integer, so the stored 1 reads as true and
                // 0 as false.
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadEventPending)
                _tmpIsReadEventPending = _tmp_3 != 0
                val _tmpIsClickEventPending: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsClickEventPending)
                _tmpIsClickEventPending = _tmp_4 != 0
                _tmpTram = MessageEntity.TramData(_tmpType_1,_tmpCategory,_tmpBadge,_tmpBookingId,_tmpRhinoId,_tmpIsReadEventPending,_tmpIsClickEventPending)
              }
              // Builds the entity in constructor order: id, type, the four timestamps, then the
              // two embedded groups.
              val _tmpMessageEntity: MessageEntity =
                  MessageEntity(_tmpId,_tmpType,_tmpCreatedAt,_tmpUpdatedAt,_tmpPushSentAt,_tmpReadAt,_tmpInteractedAt,_tmpExponea,_tmpTram)
              val _tmpTextsCollection: List<MessageTextsEntity>
              val _tmpKey_3: String
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
              // getValue cannot miss because the first pass put every id into each map; the list
              // may still be empty when the message has no texts.
              _tmpTextsCollection = _collectionMessagesTexts.getValue(_tmpKey_3)
              val _tmpActionsCollection: List<MessageActionEntity>
              val _tmpKey_4: String
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
              _tmpActionsCollection = _collectionMessagesActions.getValue(_tmpKey_4)
              val _tmpDetailComponentsCollection: List<MessageDetailComponentEntity>
              val _tmpKey_5: String
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
              _tmpDetailComponentsCollection = _collectionMessagesDetailComponents.getValue(_tmpKey_5)
              // The three lists are the map's own ArrayList objects, passed on without copying.
              _result = MessageWithRelations(_tmpMessageEntity,_tmpTextsCollection,_tmpActionsCollection,_tmpDetailComponentsCollection)
            } else {
              _result = null
            }
            // Marks the read-only transaction successful before returning; the outer finally then
            // ends it.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            // Cursor and pooled statement are released on every exit path, including an exception
            // from an enum conversion.
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Same SQL and row mapping as getMessageById, but delivered as a Flow that re-runs the callable
   * whenever messages or one of the three child tables changes, emitting null while no row has
   * this id.
   */
  public override fun getMessageByIdFlow(id: String): Flow<MessageWithRelations?> {
    val _sql: String = "SELECT * FROM messages WHERE id = ?"
    // The id is bound once here; every later emission re-runs the query with this same bound
    // value.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, id)
    // Observing the child tables as well as messages means that changing only a text, action or
    // detail component also produces a new emission.
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf<String>("messages_texts", "messages_actions", "messages_detail_components",
            "messages"), object : Callable<MessageWithRelations?> {
      public override fun call(): MessageWithRelations? {
        // Each emission opens its own transaction, so every emitted value pairs a parent row with
        // children read at the same time.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
            val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
            val _cursorIndexOfPushSentAt: Int = getColumnIndexOrThrow(_cursor, "push_sent_at")
            val _cursorIndexOfReadAt: Int = getColumnIndexOrThrow(_cursor, "read_at")
            val _cursorIndexOfInteractedAt: Int = getColumnIndexOrThrow(_cursor, "interacted_at")
            val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "exponea_image")
            val _cursorIndexOfSound: Int = getColumnIndexOrThrow(_cursor, "exponea_sound")
            val _cursorIndexOfUrlParams: Int = getColumnIndexOrThrow(_cursor, "exponea_url_params")
            val _cursorIndexOfAttributes: Int = getColumnIndexOrThrow(_cursor, "exponea_attributes")
            val _cursorIndexOfMessageHistoryId: Int = getColumnIndexOrThrow(_cursor,
                "exponea_message_history_id")
            val _cursorIndexOfType_1: Int = getColumnIndexOrThrow(_cursor, "tram_type")
            val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "tram_category")
            val _cursorIndexOfBadge: Int = getColumnIndexOrThrow(_cursor, "tram_badge")
            val _cursorIndexOfBookingId: Int = getColumnIndexOrThrow(_cursor, "tram_booking_id")
            val _cursorIndexOfRhinoId: Int = getColumnIndexOrThrow(_cursor, "tram_rhino_id")
            val _cursorIndexOfIsReadEventPending: Int = getColumnIndexOrThrow(_cursor,
                "tram_is_read_event_pending")
            val _cursorIndexOfIsClickEventPending: Int = getColumnIndexOrThrow(_cursor,
                "tram_is_click_event_pending")
            val _collectionMessagesTexts: ArrayMap<String, ArrayList<MessageTextsEntity>> =
                ArrayMap<String, ArrayList<MessageTextsEntity>>()
            val _collectionMessagesActions: ArrayMap<String, ArrayList<MessageActionEntity>> =
                ArrayMap<String, ArrayList<MessageActionEntity>>()
            val _collectionMessagesDetailComponents:
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>> =
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>>()
            // First pass again; each row's id is read once per map, three times in all.
            while (_cursor.moveToNext()) {
              val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesTexts.containsKey(_tmpKey)) {
                _collectionMessagesTexts.put(_tmpKey, ArrayList<MessageTextsEntity>())
              }
              val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesActions.containsKey(_tmpKey_1)) {
                _collectionMessagesActions.put(_tmpKey_1, ArrayList<MessageActionEntity>())
              }
              val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesDetailComponents.containsKey(_tmpKey_2)) {
                _collectionMessagesDetailComponents.put(_tmpKey_2,
                    ArrayList<MessageDetailComponentEntity>())
              }
            }
            _cursor.moveToPosition(-1)
            __fetchRelationshipmessagesTextsAscomKiwiAndroidFeatureDatabaseMessagesMessageTextsEntity(_collectionMessagesTexts)
            __fetchRelationshipmessagesActionsAscomKiwiAndroidFeatureDatabaseMessagesMessageActionEntity(_collectionMessagesActions)
            __fetchRelationshipmessagesDetailComponentsAscomKiwiAndroidFeatureDatabaseMessagesMessageDetailComponentEntity(_collectionMessagesDetailComponents)
            val _result: MessageWithRelations?
            if (_cursor.moveToFirst()) {
              val _tmpId: String
              _tmpId = _cursor.getString(_cursorIndexOfId)
              val _tmpType: MessageEntity.Type
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfType)
              _tmpType = __Type_stringToEnum(_tmp)
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
              val _tmpUpdatedAt: Long
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
              val _tmpPushSentAt: Double?
              if (_cursor.isNull(_cursorIndexOfPushSentAt)) {
                _tmpPushSentAt = null
              } else {
                _tmpPushSentAt = _cursor.getDouble(_cursorIndexOfPushSentAt)
              }
              val _tmpReadAt: Long?
              if (_cursor.isNull(_cursorIndexOfReadAt)) {
                _tmpReadAt = null
              } else {
                _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt)
              }
              val _tmpInteractedAt: Long?
              if (_cursor.isNull(_cursorIndexOfInteractedAt)) {
                _tmpInteractedAt = null
              } else {
                _tmpInteractedAt = _cursor.getLong(_cursorIndexOfInteractedAt)
              }
              val _tmpExponea: MessageEntity.ExponeaData?
              if (_cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfSound) &&
                  _cursor.isNull(_cursorIndexOfUrlParams) &&
                  _cursor.isNull(_cursorIndexOfAttributes) &&
                  _cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                _tmpExponea = null
              } else {
                val _tmpImage: String?
                if (_cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfImage)
                }
                val _tmpSound: String?
                if (_cursor.isNull(_cursorIndexOfSound)) {
                  _tmpSound = null
                } else {
                  _tmpSound = _cursor.getString(_cursorIndexOfSound)
                }
                val _tmpUrlParams: String?
                if (_cursor.isNull(_cursorIndexOfUrlParams)) {
                  _tmpUrlParams = null
                } else {
                  _tmpUrlParams = _cursor.getString(_cursorIndexOfUrlParams)
                }
                val _tmpAttributes: String?
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                  _tmpAttributes = null
                } else {
                  _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes)
                }
                val _tmpMessageHistoryId: String?
                if (_cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                  _tmpMessageHistoryId = null
                } else {
                  _tmpMessageHistoryId = _cursor.getString(_cursorIndexOfMessageHistoryId)
                }
                _tmpExponea = MessageEntity.ExponeaData(_tmpImage,_tmpSound,_tmpUrlParams,_tmpAttributes,_tmpMessageHistoryId)
              }
              val _tmpTram: MessageEntity.TramData?
              if (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCategory) &&
                  _cursor.isNull(_cursorIndexOfBadge) && _cursor.isNull(_cursorIndexOfBookingId) &&
                  _cursor.isNull(_cursorIndexOfRhinoId) &&
                  _cursor.isNull(_cursorIndexOfIsReadEventPending) &&
                  _cursor.isNull(_cursorIndexOfIsClickEventPending)) {
                _tmpTram = null
              } else {
                val _tmpType_1: String
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1)
                val _tmpCategory: MessageEntity.TramData.Category
                val _tmp_1: String
                _tmp_1 = _cursor.getString(_cursorIndexOfCategory)
                _tmpCategory = __Category_stringToEnum(_tmp_1)
                val _tmpBadge: MessageEntity.TramData.Badge
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfBadge)
                _tmpBadge = __Badge_stringToEnum(_tmp_2)
                val _tmpBookingId: Int?
                if (_cursor.isNull(_cursorIndexOfBookingId)) {
                  _tmpBookingId = null
                } else {
                  _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId)
                }
                val _tmpRhinoId: String?
                if (_cursor.isNull(_cursorIndexOfRhinoId)) {
                  _tmpRhinoId = null
                } else {
                  _tmpRhinoId = _cursor.getString(_cursorIndexOfRhinoId)
                }
                val _tmpIsReadEventPending: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadEventPending)
                _tmpIsReadEventPending = _tmp_3 != 0
                val _tmpIsClickEventPending: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsClickEventPending)
                _tmpIsClickEventPending = _tmp_4 != 0
                _tmpTram = MessageEntity.TramData(_tmpType_1,_tmpCategory,_tmpBadge,_tmpBookingId,_tmpRhinoId,_tmpIsReadEventPending,_tmpIsClickEventPending)
              }
              val _tmpMessageEntity: MessageEntity =
                  MessageEntity(_tmpId,_tmpType,_tmpCreatedAt,_tmpUpdatedAt,_tmpPushSentAt,_tmpReadAt,_tmpInteractedAt,_tmpExponea,_tmpTram)
              val _tmpTextsCollection: List<MessageTextsEntity>
              val _tmpKey_3: String
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
              _tmpTextsCollection = _collectionMessagesTexts.getValue(_tmpKey_3)
              val _tmpActionsCollection: List<MessageActionEntity>
              val _tmpKey_4: String
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
              _tmpActionsCollection = _collectionMessagesActions.getValue(_tmpKey_4)
              val _tmpDetailComponentsCollection: List<MessageDetailComponentEntity>
              val _tmpKey_5: String
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
              _tmpDetailComponentsCollection = _collectionMessagesDetailComponents.getValue(_tmpKey_5)
              _result = MessageWithRelations(_tmpMessageEntity,_tmpTextsCollection,_tmpActionsCollection,_tmpDetailComponentsCollection)
            } else {
              _result = null
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // Only the cursor is closed here; the bound statement has to survive for the next
            // emission.
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Releases the pooled statement when the callable is finalized by the garbage collector,
      // because the flow may run call any number of times until then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of every EXPONEA message with its relations, newest created_at first, re-emitted when any
   * of the four observed tables changes.
   */
  public override fun getExponeaMessages(): Flow<List<MessageWithRelations>> {
    // Lists the columns explicitly in table order, which lets the indices below be fixed numbers
    // instead of name lookups.
    val _sql: String =
        "SELECT `messages`.`id` AS `id`, `messages`.`type` AS `type`, `messages`.`created_at` AS `created_at`, `messages`.`updated_at` AS `updated_at`, `messages`.`push_sent_at` AS `push_sent_at`, `messages`.`read_at` AS `read_at`, `messages`.`interacted_at` AS `interacted_at`, `messages`.`exponea_image` AS `exponea_image`, `messages`.`exponea_sound` AS `exponea_sound`, `messages`.`exponea_url_params` AS `exponea_url_params`, `messages`.`exponea_attributes` AS `exponea_attributes`, `messages`.`exponea_message_history_id` AS `exponea_message_history_id`, `messages`.`tram_type` AS `tram_type`, `messages`.`tram_category` AS `tram_category`, `messages`.`tram_badge` AS `tram_badge`, `messages`.`tram_booking_id` AS `tram_booking_id`, `messages`.`tram_rhino_id` AS `tram_rhino_id`, `messages`.`tram_is_read_event_pending` AS `tram_is_read_event_pending`, `messages`.`tram_is_click_event_pending` AS `tram_is_click_event_pending` FROM messages WHERE type = 'EXPONEA' ORDER BY created_at DESC"
    // Zero arguments: the type filter is a literal in the SQL text.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf<String>("messages_texts", "messages_actions", "messages_detail_components",
            "messages"), object : Callable<List<MessageWithRelations>> {
      public override fun call(): List<MessageWithRelations> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            // Positions follow the SELECT list: id is 0 and tram_is_click_event_pending is 18.
            // Reordering that list means renumbering all nineteen values.
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfType: Int = 1
            val _cursorIndexOfCreatedAt: Int = 2
            val _cursorIndexOfUpdatedAt: Int = 3
            val _cursorIndexOfPushSentAt: Int = 4
            val _cursorIndexOfReadAt: Int = 5
            val _cursorIndexOfInteractedAt: Int = 6
            val _cursorIndexOfImage: Int = 7
            val _cursorIndexOfSound: Int = 8
            val _cursorIndexOfUrlParams: Int = 9
            val _cursorIndexOfAttributes: Int = 10
            val _cursorIndexOfMessageHistoryId: Int = 11
            val _cursorIndexOfType_1: Int = 12
            val _cursorIndexOfCategory: Int = 13
            val _cursorIndexOfBadge: Int = 14
            val _cursorIndexOfBookingId: Int = 15
            val _cursorIndexOfRhinoId: Int = 16
            val _cursorIndexOfIsReadEventPending: Int = 17
            val _cursorIndexOfIsClickEventPending: Int = 18
            val _collectionMessagesTexts: ArrayMap<String, ArrayList<MessageTextsEntity>> =
                ArrayMap<String, ArrayList<MessageTextsEntity>>()
            val _collectionMessagesActions: ArrayMap<String, ArrayList<MessageActionEntity>> =
                ArrayMap<String, ArrayList<MessageActionEntity>>()
            val _collectionMessagesDetailComponents:
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>> =
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>>()
            // The first pass only collects ids; row order is irrelevant here because the maps are
            // keyed by id.
            while (_cursor.moveToNext()) {
              val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesTexts.containsKey(_tmpKey)) {
                _collectionMessagesTexts.put(_tmpKey, ArrayList<MessageTextsEntity>())
              }
              val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesActions.containsKey(_tmpKey_1)) {
                _collectionMessagesActions.put(_tmpKey_1, ArrayList<MessageActionEntity>())
              }
              val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesDetailComponents.containsKey(_tmpKey_2)) {
                _collectionMessagesDetailComponents.put(_tmpKey_2,
                    ArrayList<MessageDetailComponentEntity>())
              }
            }
            // Without this rewind the second loop below would start after the last row and return
            // an empty list.
            _cursor.moveToPosition(-1)
            __fetchRelationshipmessagesTextsAscomKiwiAndroidFeatureDatabaseMessagesMessageTextsEntity(_collectionMessagesTexts)
            __fetchRelationshipmessagesActionsAscomKiwiAndroidFeatureDatabaseMessagesMessageActionEntity(_collectionMessagesActions)
            __fetchRelationshipmessagesDetailComponentsAscomKiwiAndroidFeatureDatabaseMessagesMessageDetailComponentEntity(_collectionMessagesDetailComponents)
            // Sized to the row count, one result per row. The second loop keeps the cursor's ORDER
            // BY created_at DESC order.
            val _result: MutableList<MessageWithRelations> = ArrayList<MessageWithRelations>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: MessageWithRelations
              val _tmpId: String
              _tmpId = _cursor.getString(_cursorIndexOfId)
              val _tmpType: MessageEntity.Type
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfType)
              _tmpType = __Type_stringToEnum(_tmp)
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
              val _tmpUpdatedAt: Long
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
              val _tmpPushSentAt: Double?
              if (_cursor.isNull(_cursorIndexOfPushSentAt)) {
                _tmpPushSentAt = null
              } else {
                _tmpPushSentAt = _cursor.getDouble(_cursorIndexOfPushSentAt)
              }
              val _tmpReadAt: Long?
              if (_cursor.isNull(_cursorIndexOfReadAt)) {
                _tmpReadAt = null
              } else {
                _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt)
              }
              val _tmpInteractedAt: Long?
              if (_cursor.isNull(_cursorIndexOfInteractedAt)) {
                _tmpInteractedAt = null
              } else {
                _tmpInteractedAt = _cursor.getLong(_cursorIndexOfInteractedAt)
              }
              // Same all-NULL rule as the single-message read: five NULL exponea_* columns give a
              // null ExponeaData.
              val _tmpExponea: MessageEntity.ExponeaData?
              if (_cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfSound) &&
                  _cursor.isNull(_cursorIndexOfUrlParams) &&
                  _cursor.isNull(_cursorIndexOfAttributes) &&
                  _cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                _tmpExponea = null
              } else {
                val _tmpImage: String?
                if (_cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfImage)
                }
                val _tmpSound: String?
                if (_cursor.isNull(_cursorIndexOfSound)) {
                  _tmpSound = null
                } else {
                  _tmpSound = _cursor.getString(_cursorIndexOfSound)
                }
                val _tmpUrlParams: String?
                if (_cursor.isNull(_cursorIndexOfUrlParams)) {
                  _tmpUrlParams = null
                } else {
                  _tmpUrlParams = _cursor.getString(_cursorIndexOfUrlParams)
                }
                val _tmpAttributes: String?
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                  _tmpAttributes = null
                } else {
                  _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes)
                }
                val _tmpMessageHistoryId: String?
                if (_cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                  _tmpMessageHistoryId = null
                } else {
                  _tmpMessageHistoryId = _cursor.getString(_cursorIndexOfMessageHistoryId)
                }
                _tmpExponea = MessageEntity.ExponeaData(_tmpImage,_tmpSound,_tmpUrlParams,_tmpAttributes,_tmpMessageHistoryId)
              }
              // Same seven-column rule for TramData; for EXPONEA rows written without tram data
              // all seven columns are NULL and tram is null.
              val _tmpTram: MessageEntity.TramData?
              if (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCategory) &&
                  _cursor.isNull(_cursorIndexOfBadge) && _cursor.isNull(_cursorIndexOfBookingId) &&
                  _cursor.isNull(_cursorIndexOfRhinoId) &&
                  _cursor.isNull(_cursorIndexOfIsReadEventPending) &&
                  _cursor.isNull(_cursorIndexOfIsClickEventPending)) {
                _tmpTram = null
              } else {
                val _tmpType_1: String
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1)
                val _tmpCategory: MessageEntity.TramData.Category
                val _tmp_1: String
                _tmp_1 = _cursor.getString(_cursorIndexOfCategory)
                _tmpCategory = __Category_stringToEnum(_tmp_1)
                val _tmpBadge: MessageEntity.TramData.Badge
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfBadge)
                _tmpBadge = __Badge_stringToEnum(_tmp_2)
                val _tmpBookingId: Int?
                if (_cursor.isNull(_cursorIndexOfBookingId)) {
                  _tmpBookingId = null
                } else {
                  _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId)
                }
                val _tmpRhinoId: String?
                if (_cursor.isNull(_cursorIndexOfRhinoId)) {
                  _tmpRhinoId = null
                } else {
                  _tmpRhinoId = _cursor.getString(_cursorIndexOfRhinoId)
                }
                val _tmpIsReadEventPending: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadEventPending)
                _tmpIsReadEventPending = _tmp_3 != 0
                val _tmpIsClickEventPending: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsClickEventPending)
                _tmpIsClickEventPending = _tmp_4 != 0
                _tmpTram = MessageEntity.TramData(_tmpType_1,_tmpCategory,_tmpBadge,_tmpBookingId,_tmpRhinoId,_tmpIsReadEventPending,_tmpIsClickEventPending)
              }
              val _tmpMessageEntity: MessageEntity =
                  MessageEntity(_tmpId,_tmpType,_tmpCreatedAt,_tmpUpdatedAt,_tmpPushSentAt,_tmpReadAt,_tmpInteractedAt,_tmpExponea,_tmpTram)
              val _tmpTextsCollection: List<MessageTextsEntity>
              val _tmpKey_3: String
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
              // Children for this row come from the lists filled by the three fetch helpers.
              _tmpTextsCollection = _collectionMessagesTexts.getValue(_tmpKey_3)
              val _tmpActionsCollection: List<MessageActionEntity>
              val _tmpKey_4: String
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
              _tmpActionsCollection = _collectionMessagesActions.getValue(_tmpKey_4)
              val _tmpDetailComponentsCollection: List<MessageDetailComponentEntity>
              val _tmpKey_5: String
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
              _tmpDetailComponentsCollection = _collectionMessagesDetailComponents.getValue(_tmpKey_5)
              _item =
                  MessageWithRelations(_tmpMessageEntity,_tmpTextsCollection,_tmpActionsCollection,_tmpDetailComponentsCollection)
              _result.add(_item)
            }
            // With no EXPONEA rows the emission is an empty list, not null.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Same lifetime rule as the other flows: the statement belongs to the flow and is released
      // only on finalization.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the ids of all EXPONEA messages with no relations loaded, so it needs neither a
   * transaction nor the child fetches.
   */
  public override suspend fun getExponeaMessagesIds(): List<String> {
    val _sql: String = "SELECT id FROM messages WHERE type = 'EXPONEA'"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // inTransaction is false because a single SELECT needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            // Column 0 is the only selected column, id.
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released here because this query runs only once.
          _statement.release()
        }
      }
    })
  }

  /**
   * Flow of TRAM messages whose tram_category is in categories, newest first. The SQL is built
   * once per call with one placeholder per category; two categories give IN (?,?) bound at 1 and
   * 2.
   */
  public override fun getTramMessagesByCategories(categories: Set<MessageEntity.TramData.Category>):
      Flow<List<MessageWithRelations>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    // An empty set gives IN (), which SQLite evaluates as matching no row, so the flow then emits
    // empty lists.
    _stringBuilder.append("SELECT * FROM messages WHERE type = 'TRAM' AND tram_category IN (")
    val _inputSize: Int = categories.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY created_at DESC")
    val _sql: String = _stringBuilder.toString()
    // The query is acquired with exactly as many arguments as placeholders were appended.
    val _statement: RoomSQLiteQuery = acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Set iteration order decides which placeholder each category gets; it has no effect on the IN
    // test.
    for (_item: MessageEntity.TramData.Category in categories) {
      _statement.bindString(_argIndex, __Category_enumToString(_item))
      _argIndex++
    }
    // The categories are bound before the flow starts, so the emitted values always use the set as
    // it was when this method was called.
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf<String>("messages_texts", "messages_actions", "messages_detail_components",
            "messages"), object : Callable<List<MessageWithRelations>> {
      public override fun call(): List<MessageWithRelations> {
        __db.beginTransaction()
        try {
          // Same two-pass mapping as getMessageById, with the cursor read by column name because
          // the SQL is SELECT *.
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
            val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
            val _cursorIndexOfPushSentAt: Int = getColumnIndexOrThrow(_cursor, "push_sent_at")
            val _cursorIndexOfReadAt: Int = getColumnIndexOrThrow(_cursor, "read_at")
            val _cursorIndexOfInteractedAt: Int = getColumnIndexOrThrow(_cursor, "interacted_at")
            val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "exponea_image")
            val _cursorIndexOfSound: Int = getColumnIndexOrThrow(_cursor, "exponea_sound")
            val _cursorIndexOfUrlParams: Int = getColumnIndexOrThrow(_cursor, "exponea_url_params")
            val _cursorIndexOfAttributes: Int = getColumnIndexOrThrow(_cursor, "exponea_attributes")
            val _cursorIndexOfMessageHistoryId: Int = getColumnIndexOrThrow(_cursor,
                "exponea_message_history_id")
            val _cursorIndexOfType_1: Int = getColumnIndexOrThrow(_cursor, "tram_type")
            val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "tram_category")
            val _cursorIndexOfBadge: Int = getColumnIndexOrThrow(_cursor, "tram_badge")
            val _cursorIndexOfBookingId: Int = getColumnIndexOrThrow(_cursor, "tram_booking_id")
            val _cursorIndexOfRhinoId: Int = getColumnIndexOrThrow(_cursor, "tram_rhino_id")
            val _cursorIndexOfIsReadEventPending: Int = getColumnIndexOrThrow(_cursor,
                "tram_is_read_event_pending")
            val _cursorIndexOfIsClickEventPending: Int = getColumnIndexOrThrow(_cursor,
                "tram_is_click_event_pending")
            val _collectionMessagesTexts: ArrayMap<String, ArrayList<MessageTextsEntity>> =
                ArrayMap<String, ArrayList<MessageTextsEntity>>()
            val _collectionMessagesActions: ArrayMap<String, ArrayList<MessageActionEntity>> =
                ArrayMap<String, ArrayList<MessageActionEntity>>()
            val _collectionMessagesDetailComponents:
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>> =
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>>()
            // Collects each row's id for the three relation fetches.
            while (_cursor.moveToNext()) {
              val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesTexts.containsKey(_tmpKey)) {
                _collectionMessagesTexts.put(_tmpKey, ArrayList<MessageTextsEntity>())
              }
              val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesActions.containsKey(_tmpKey_1)) {
                _collectionMessagesActions.put(_tmpKey_1, ArrayList<MessageActionEntity>())
              }
              val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesDetailComponents.containsKey(_tmpKey_2)) {
                _collectionMessagesDetailComponents.put(_tmpKey_2,
                    ArrayList<MessageDetailComponentEntity>())
              }
            }
            // Rewind before the second pass that builds the list.
            _cursor.moveToPosition(-1)
            __fetchRelationshipmessagesTextsAscomKiwiAndroidFeatureDatabaseMessagesMessageTextsEntity(_collectionMessagesTexts)
            __fetchRelationshipmessagesActionsAscomKiwiAndroidFeatureDatabaseMessagesMessageActionEntity(_collectionMessagesActions)
            __fetchRelationshipmessagesDetailComponentsAscomKiwiAndroidFeatureDatabaseMessagesMessageDetailComponentEntity(_collectionMessagesDetailComponents)
            // One result per row, in the created_at DESC order of the SQL.
            val _result: MutableList<MessageWithRelations> = ArrayList<MessageWithRelations>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item_1: MessageWithRelations
              val _tmpId: String
              _tmpId = _cursor.getString(_cursorIndexOfId)
              val _tmpType: MessageEntity.Type
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
              _tmpType = __Type_stringToEnum(_tmp_1)
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
              val _tmpUpdatedAt: Long
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
              val _tmpPushSentAt: Double?
              if (_cursor.isNull(_cursorIndexOfPushSentAt)) {
                _tmpPushSentAt = null
              } else {
                _tmpPushSentAt = _cursor.getDouble(_cursorIndexOfPushSentAt)
              }
              val _tmpReadAt: Long?
              if (_cursor.isNull(_cursorIndexOfReadAt)) {
                _tmpReadAt = null
              } else {
                _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt)
              }
              val _tmpInteractedAt: Long?
              if (_cursor.isNull(_cursorIndexOfInteractedAt)) {
                _tmpInteractedAt = null
              } else {
                _tmpInteractedAt = _cursor.getLong(_cursorIndexOfInteractedAt)
              }
              val _tmpExponea: MessageEntity.ExponeaData?
              if (_cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfSound) &&
                  _cursor.isNull(_cursorIndexOfUrlParams) &&
                  _cursor.isNull(_cursorIndexOfAttributes) &&
                  _cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                _tmpExponea = null
              } else {
                val _tmpImage: String?
                if (_cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfImage)
                }
                val _tmpSound: String?
                if (_cursor.isNull(_cursorIndexOfSound)) {
                  _tmpSound = null
                } else {
                  _tmpSound = _cursor.getString(_cursorIndexOfSound)
                }
                val _tmpUrlParams: String?
                if (_cursor.isNull(_cursorIndexOfUrlParams)) {
                  _tmpUrlParams = null
                } else {
                  _tmpUrlParams = _cursor.getString(_cursorIndexOfUrlParams)
                }
                val _tmpAttributes: String?
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                  _tmpAttributes = null
                } else {
                  _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes)
                }
                val _tmpMessageHistoryId: String?
                if (_cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                  _tmpMessageHistoryId = null
                } else {
                  _tmpMessageHistoryId = _cursor.getString(_cursorIndexOfMessageHistoryId)
                }
                _tmpExponea = MessageEntity.ExponeaData(_tmpImage,_tmpSound,_tmpUrlParams,_tmpAttributes,_tmpMessageHistoryId)
              }
              val _tmpTram: MessageEntity.TramData?
              if (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCategory) &&
                  _cursor.isNull(_cursorIndexOfBadge) && _cursor.isNull(_cursorIndexOfBookingId) &&
                  _cursor.isNull(_cursorIndexOfRhinoId) &&
                  _cursor.isNull(_cursorIndexOfIsReadEventPending) &&
                  _cursor.isNull(_cursorIndexOfIsClickEventPending)) {
                _tmpTram = null
              } else {
                val _tmpType_1: String
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1)
                val _tmpCategory: MessageEntity.TramData.Category
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfCategory)
                _tmpCategory = __Category_stringToEnum(_tmp_2)
                val _tmpBadge: MessageEntity.TramData.Badge
                val _tmp_3: String
                _tmp_3 = _cursor.getString(_cursorIndexOfBadge)
                _tmpBadge = __Badge_stringToEnum(_tmp_3)
                val _tmpBookingId: Int?
                if (_cursor.isNull(_cursorIndexOfBookingId)) {
                  _tmpBookingId = null
                } else {
                  _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId)
                }
                val _tmpRhinoId: String?
                if (_cursor.isNull(_cursorIndexOfRhinoId)) {
                  _tmpRhinoId = null
                } else {
                  _tmpRhinoId = _cursor.getString(_cursorIndexOfRhinoId)
                }
                val _tmpIsReadEventPending: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsReadEventPending)
                _tmpIsReadEventPending = _tmp_4 != 0
                val _tmpIsClickEventPending: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsClickEventPending)
                _tmpIsClickEventPending = _tmp_5 != 0
                _tmpTram = MessageEntity.TramData(_tmpType_1,_tmpCategory,_tmpBadge,_tmpBookingId,_tmpRhinoId,_tmpIsReadEventPending,_tmpIsClickEventPending)
              }
              val _tmpMessageEntity: MessageEntity =
                  MessageEntity(_tmpId,_tmpType,_tmpCreatedAt,_tmpUpdatedAt,_tmpPushSentAt,_tmpReadAt,_tmpInteractedAt,_tmpExponea,_tmpTram)
              val _tmpTextsCollection: List<MessageTextsEntity>
              val _tmpKey_3: String
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
              // Lists come from the maps filled by the three fetch helpers; a message with no
              // texts gets an empty list.
              _tmpTextsCollection = _collectionMessagesTexts.getValue(_tmpKey_3)
              val _tmpActionsCollection: List<MessageActionEntity>
              val _tmpKey_4: String
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
              _tmpActionsCollection = _collectionMessagesActions.getValue(_tmpKey_4)
              val _tmpDetailComponentsCollection: List<MessageDetailComponentEntity>
              val _tmpKey_5: String
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
              _tmpDetailComponentsCollection = _collectionMessagesDetailComponents.getValue(_tmpKey_5)
              _item_1 =
                  MessageWithRelations(_tmpMessageEntity,_tmpTextsCollection,_tmpActionsCollection,_tmpDetailComponentsCollection)
              _result.add(_item_1)
            }
            // Commits the read transaction opened for this emission before returning the list.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Releases the pooled statement once the flow's callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot id lookup for TRAM messages in the given categories. The IN list has one placeholder
   * per category, and no relations are loaded.
   */
  public override suspend fun getTramMessagesIdsByCategories(categories: Set<MessageEntity.TramData.Category>): List<String> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT id FROM messages WHERE type = 'TRAM' AND tram_category IN (")
    val _inputSize: Int = categories.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Arguments are the categories only, starting at position 1.
    val _statement: RoomSQLiteQuery = acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: MessageEntity.TramData.Category in categories) {
      _statement.bindString(_argIndex, __Category_enumToString(_item))
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Runs outside a transaction and releases the statement in the finally after its single run.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // id is the only selected column, read at index 0 below.
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: String
            _item_1 = _cursor.getString(0)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Flow of the number of TRAM messages in the given categories whose read_at is NULL.
   */
  public override fun getUnreadTramMessagesCountByCategories(categories: Set<MessageEntity.TramData.Category>):
      Flow<Int> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT COUNT(*) FROM messages WHERE type = 'TRAM' AND tram_category IN (")
    val _inputSize: Int = categories.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The read_at filter follows the IN list and has no placeholder, so the bound arguments are
    // only the categories.
    _stringBuilder.append(") AND read_at IS NULL")
    val _sql: String = _stringBuilder.toString()
    val _statement: RoomSQLiteQuery = acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: MessageEntity.TramData.Category in categories) {
      _statement.bindString(_argIndex, __Category_enumToString(_item))
      _argIndex++
    }
    // Observes messages only, since the count depends on no child table; inTransaction is false
    // because one statement suffices.
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("messages"),
        object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT(*) returns one row even when nothing matches, giving 0; the else branch returns
          // 0 if the cursor has no row at all.
          if (_cursor.moveToFirst()) {
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(0)
            _result = _tmp_1
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Statement lifetime follows the flow, released on finalization.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot list of TRAM messages whose read-event flag is 1, each with its relations. A flag
   * written as true is stored as 1 and so matches.
   */
  public override suspend fun getMessagesWithPendingReadEvent(): List<MessageWithRelations> {
    val _sql: String =
        "SELECT `messages`.`id` AS `id`, `messages`.`type` AS `type`, `messages`.`created_at` AS `created_at`, `messages`.`updated_at` AS `updated_at`, `messages`.`push_sent_at` AS `push_sent_at`, `messages`.`read_at` AS `read_at`, `messages`.`interacted_at` AS `interacted_at`, `messages`.`exponea_image` AS `exponea_image`, `messages`.`exponea_sound` AS `exponea_sound`, `messages`.`exponea_url_params` AS `exponea_url_params`, `messages`.`exponea_attributes` AS `exponea_attributes`, `messages`.`exponea_message_history_id` AS `exponea_message_history_id`, `messages`.`tram_type` AS `tram_type`, `messages`.`tram_category` AS `tram_category`, `messages`.`tram_badge` AS `tram_badge`, `messages`.`tram_booking_id` AS `tram_booking_id`, `messages`.`tram_rhino_id` AS `tram_rhino_id`, `messages`.`tram_is_read_event_pending` AS `tram_is_read_event_pending`, `messages`.`tram_is_click_event_pending` AS `tram_is_click_event_pending` FROM messages WHERE type = 'TRAM' AND tram_is_read_event_pending = 1"
    // No arguments: both filters are literals in the SQL.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Runs on the transaction path and opens its own transaction below, so parents and children
    // are read together.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<List<MessageWithRelations>> {
      public override fun call(): List<MessageWithRelations> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            // Fixed indices follow the explicit SELECT list, as in getExponeaMessages.
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfType: Int = 1
            val _cursorIndexOfCreatedAt: Int = 2
            val _cursorIndexOfUpdatedAt: Int = 3
            val _cursorIndexOfPushSentAt: Int = 4
            val _cursorIndexOfReadAt: Int = 5
            val _cursorIndexOfInteractedAt: Int = 6
            val _cursorIndexOfImage: Int = 7
            val _cursorIndexOfSound: Int = 8
            val _cursorIndexOfUrlParams: Int = 9
            val _cursorIndexOfAttributes: Int = 10
            val _cursorIndexOfMessageHistoryId: Int = 11
            val _cursorIndexOfType_1: Int = 12
            val _cursorIndexOfCategory: Int = 13
            val _cursorIndexOfBadge: Int = 14
            val _cursorIndexOfBookingId: Int = 15
            val _cursorIndexOfRhinoId: Int = 16
            val _cursorIndexOfIsReadEventPending: Int = 17
            val _cursorIndexOfIsClickEventPending: Int = 18
            val _collectionMessagesTexts: ArrayMap<String, ArrayList<MessageTextsEntity>> =
                ArrayMap<String, ArrayList<MessageTextsEntity>>()
            val _collectionMessagesActions: ArrayMap<String, ArrayList<MessageActionEntity>> =
                ArrayMap<String, ArrayList<MessageActionEntity>>()
            val _collectionMessagesDetailComponents:
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>> =
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>>()
            // First pass collects ids for the relation fetches.
            while (_cursor.moveToNext()) {
              val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesTexts.containsKey(_tmpKey)) {
                _collectionMessagesTexts.put(_tmpKey, ArrayList<MessageTextsEntity>())
              }
              val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesActions.containsKey(_tmpKey_1)) {
                _collectionMessagesActions.put(_tmpKey_1, ArrayList<MessageActionEntity>())
              }
              val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesDetailComponents.containsKey(_tmpKey_2)) {
                _collectionMessagesDetailComponents.put(_tmpKey_2,
                    ArrayList<MessageDetailComponentEntity>())
              }
            }
            // Rewind so the result loop starts at the first row.
            _cursor.moveToPosition(-1)
            __fetchRelationshipmessagesTextsAscomKiwiAndroidFeatureDatabaseMessagesMessageTextsEntity(_collectionMessagesTexts)
            __fetchRelationshipmessagesActionsAscomKiwiAndroidFeatureDatabaseMessagesMessageActionEntity(_collectionMessagesActions)
            __fetchRelationshipmessagesDetailComponentsAscomKiwiAndroidFeatureDatabaseMessagesMessageDetailComponentEntity(_collectionMessagesDetailComponents)
            // The SQL has no ORDER BY, so the list follows whatever order SQLite returns the rows
            // in.
            val _result: MutableList<MessageWithRelations> = ArrayList<MessageWithRelations>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: MessageWithRelations
              val _tmpId: String
              _tmpId = _cursor.getString(_cursorIndexOfId)
              val _tmpType: MessageEntity.Type
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfType)
              _tmpType = __Type_stringToEnum(_tmp)
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
              val _tmpUpdatedAt: Long
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
              val _tmpPushSentAt: Double?
              if (_cursor.isNull(_cursorIndexOfPushSentAt)) {
                _tmpPushSentAt = null
              } else {
                _tmpPushSentAt = _cursor.getDouble(_cursorIndexOfPushSentAt)
              }
              val _tmpReadAt: Long?
              if (_cursor.isNull(_cursorIndexOfReadAt)) {
                _tmpReadAt = null
              } else {
                _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt)
              }
              val _tmpInteractedAt: Long?
              if (_cursor.isNull(_cursorIndexOfInteractedAt)) {
                _tmpInteractedAt = null
              } else {
                _tmpInteractedAt = _cursor.getLong(_cursorIndexOfInteractedAt)
              }
              val _tmpExponea: MessageEntity.ExponeaData?
              if (_cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfSound) &&
                  _cursor.isNull(_cursorIndexOfUrlParams) &&
                  _cursor.isNull(_cursorIndexOfAttributes) &&
                  _cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                _tmpExponea = null
              } else {
                val _tmpImage: String?
                if (_cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfImage)
                }
                val _tmpSound: String?
                if (_cursor.isNull(_cursorIndexOfSound)) {
                  _tmpSound = null
                } else {
                  _tmpSound = _cursor.getString(_cursorIndexOfSound)
                }
                val _tmpUrlParams: String?
                if (_cursor.isNull(_cursorIndexOfUrlParams)) {
                  _tmpUrlParams = null
                } else {
                  _tmpUrlParams = _cursor.getString(_cursorIndexOfUrlParams)
                }
                val _tmpAttributes: String?
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                  _tmpAttributes = null
                } else {
                  _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes)
                }
                val _tmpMessageHistoryId: String?
                if (_cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                  _tmpMessageHistoryId = null
                } else {
                  _tmpMessageHistoryId = _cursor.getString(_cursorIndexOfMessageHistoryId)
                }
                _tmpExponea = MessageEntity.ExponeaData(_tmpImage,_tmpSound,_tmpUrlParams,_tmpAttributes,_tmpMessageHistoryId)
              }
              // Every row here is TRAM with flag 1, so its tram_is_read_event_pending column is
              // non-NULL and tram is built.
              val _tmpTram: MessageEntity.TramData?
              if (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCategory) &&
                  _cursor.isNull(_cursorIndexOfBadge) && _cursor.isNull(_cursorIndexOfBookingId) &&
                  _cursor.isNull(_cursorIndexOfRhinoId) &&
                  _cursor.isNull(_cursorIndexOfIsReadEventPending) &&
                  _cursor.isNull(_cursorIndexOfIsClickEventPending)) {
                _tmpTram = null
              } else {
                val _tmpType_1: String
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1)
                val _tmpCategory: MessageEntity.TramData.Category
                val _tmp_1: String
                _tmp_1 = _cursor.getString(_cursorIndexOfCategory)
                _tmpCategory = __Category_stringToEnum(_tmp_1)
                val _tmpBadge: MessageEntity.TramData.Badge
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfBadge)
                _tmpBadge = __Badge_stringToEnum(_tmp_2)
                val _tmpBookingId: Int?
                if (_cursor.isNull(_cursorIndexOfBookingId)) {
                  _tmpBookingId = null
                } else {
                  _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId)
                }
                val _tmpRhinoId: String?
                if (_cursor.isNull(_cursorIndexOfRhinoId)) {
                  _tmpRhinoId = null
                } else {
                  _tmpRhinoId = _cursor.getString(_cursorIndexOfRhinoId)
                }
                val _tmpIsReadEventPending: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadEventPending)
                _tmpIsReadEventPending = _tmp_3 != 0
                val _tmpIsClickEventPending: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsClickEventPending)
                _tmpIsClickEventPending = _tmp_4 != 0
                _tmpTram = MessageEntity.TramData(_tmpType_1,_tmpCategory,_tmpBadge,_tmpBookingId,_tmpRhinoId,_tmpIsReadEventPending,_tmpIsClickEventPending)
              }
              val _tmpMessageEntity: MessageEntity =
                  MessageEntity(_tmpId,_tmpType,_tmpCreatedAt,_tmpUpdatedAt,_tmpPushSentAt,_tmpReadAt,_tmpInteractedAt,_tmpExponea,_tmpTram)
              val _tmpTextsCollection: List<MessageTextsEntity>
              val _tmpKey_3: String
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
              _tmpTextsCollection = _collectionMessagesTexts.getValue(_tmpKey_3)
              val _tmpActionsCollection: List<MessageActionEntity>
              val _tmpKey_4: String
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
              _tmpActionsCollection = _collectionMessagesActions.getValue(_tmpKey_4)
              val _tmpDetailComponentsCollection: List<MessageDetailComponentEntity>
              val _tmpKey_5: String
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
              _tmpDetailComponentsCollection = _collectionMessagesDetailComponents.getValue(_tmpKey_5)
              _item =
                  MessageWithRelations(_tmpMessageEntity,_tmpTextsCollection,_tmpActionsCollection,_tmpDetailComponentsCollection)
              _result.add(_item)
            }
            // Commits the read transaction before handing back the list.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            // Statement released after its single run, inside the cursor's finally.
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Same as getMessagesWithPendingReadEvent but filtered on tram_is_click_event_pending = 1.
   */
  public override suspend fun getMessagesWithPendingClickEvent(): List<MessageWithRelations> {
    val _sql: String =
        "SELECT `messages`.`id` AS `id`, `messages`.`type` AS `type`, `messages`.`created_at` AS `created_at`, `messages`.`updated_at` AS `updated_at`, `messages`.`push_sent_at` AS `push_sent_at`, `messages`.`read_at` AS `read_at`, `messages`.`interacted_at` AS `interacted_at`, `messages`.`exponea_image` AS `exponea_image`, `messages`.`exponea_sound` AS `exponea_sound`, `messages`.`exponea_url_params` AS `exponea_url_params`, `messages`.`exponea_attributes` AS `exponea_attributes`, `messages`.`exponea_message_history_id` AS `exponea_message_history_id`, `messages`.`tram_type` AS `tram_type`, `messages`.`tram_category` AS `tram_category`, `messages`.`tram_badge` AS `tram_badge`, `messages`.`tram_booking_id` AS `tram_booking_id`, `messages`.`tram_rhino_id` AS `tram_rhino_id`, `messages`.`tram_is_read_event_pending` AS `tram_is_read_event_pending`, `messages`.`tram_is_click_event_pending` AS `tram_is_click_event_pending` FROM messages WHERE type = 'TRAM' AND tram_is_click_event_pending = 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Transaction path and own transaction, as in the read-event query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<List<MessageWithRelations>> {
      public override fun call(): List<MessageWithRelations> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfType: Int = 1
            val _cursorIndexOfCreatedAt: Int = 2
            val _cursorIndexOfUpdatedAt: Int = 3
            val _cursorIndexOfPushSentAt: Int = 4
            val _cursorIndexOfReadAt: Int = 5
            val _cursorIndexOfInteractedAt: Int = 6
            val _cursorIndexOfImage: Int = 7
            val _cursorIndexOfSound: Int = 8
            val _cursorIndexOfUrlParams: Int = 9
            val _cursorIndexOfAttributes: Int = 10
            val _cursorIndexOfMessageHistoryId: Int = 11
            val _cursorIndexOfType_1: Int = 12
            val _cursorIndexOfCategory: Int = 13
            val _cursorIndexOfBadge: Int = 14
            val _cursorIndexOfBookingId: Int = 15
            val _cursorIndexOfRhinoId: Int = 16
            val _cursorIndexOfIsReadEventPending: Int = 17
            val _cursorIndexOfIsClickEventPending: Int = 18
            val _collectionMessagesTexts: ArrayMap<String, ArrayList<MessageTextsEntity>> =
                ArrayMap<String, ArrayList<MessageTextsEntity>>()
            val _collectionMessagesActions: ArrayMap<String, ArrayList<MessageActionEntity>> =
                ArrayMap<String, ArrayList<MessageActionEntity>>()
            val _collectionMessagesDetailComponents:
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>> =
                ArrayMap<String, ArrayList<MessageDetailComponentEntity>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesTexts.containsKey(_tmpKey)) {
                _collectionMessagesTexts.put(_tmpKey, ArrayList<MessageTextsEntity>())
              }
              val _tmpKey_1: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesActions.containsKey(_tmpKey_1)) {
                _collectionMessagesActions.put(_tmpKey_1, ArrayList<MessageActionEntity>())
              }
              val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
              if (!_collectionMessagesDetailComponents.containsKey(_tmpKey_2)) {
                _collectionMessagesDetailComponents.put(_tmpKey_2,
                    ArrayList<MessageDetailComponentEntity>())
              }
            }
            _cursor.moveToPosition(-1)
            __fetchRelationshipmessagesTextsAscomKiwiAndroidFeatureDatabaseMessagesMessageTextsEntity(_collectionMessagesTexts)
            __fetchRelationshipmessagesActionsAscomKiwiAndroidFeatureDatabaseMessagesMessageActionEntity(_collectionMessagesActions)
            __fetchRelationshipmessagesDetailComponentsAscomKiwiAndroidFeatureDatabaseMessagesMessageDetailComponentEntity(_collectionMessagesDetailComponents)
            // One result per row, in the order SQLite returns them.
            val _result: MutableList<MessageWithRelations> = ArrayList<MessageWithRelations>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: MessageWithRelations
              val _tmpId: String
              _tmpId = _cursor.getString(_cursorIndexOfId)
              val _tmpType: MessageEntity.Type
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfType)
              _tmpType = __Type_stringToEnum(_tmp)
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
              val _tmpUpdatedAt: Long
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
              val _tmpPushSentAt: Double?
              if (_cursor.isNull(_cursorIndexOfPushSentAt)) {
                _tmpPushSentAt = null
              } else {
                _tmpPushSentAt = _cursor.getDouble(_cursorIndexOfPushSentAt)
              }
              val _tmpReadAt: Long?
              if (_cursor.isNull(_cursorIndexOfReadAt)) {
                _tmpReadAt = null
              } else {
                _tmpReadAt = _cursor.getLong(_cursorIndexOfReadAt)
              }
              val _tmpInteractedAt: Long?
              if (_cursor.isNull(_cursorIndexOfInteractedAt)) {
                _tmpInteractedAt = null
              } else {
                _tmpInteractedAt = _cursor.getLong(_cursorIndexOfInteractedAt)
              }
              val _tmpExponea: MessageEntity.ExponeaData?
              if (_cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfSound) &&
                  _cursor.isNull(_cursorIndexOfUrlParams) &&
                  _cursor.isNull(_cursorIndexOfAttributes) &&
                  _cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                _tmpExponea = null
              } else {
                val _tmpImage: String?
                if (_cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfImage)
                }
                val _tmpSound: String?
                if (_cursor.isNull(_cursorIndexOfSound)) {
                  _tmpSound = null
                } else {
                  _tmpSound = _cursor.getString(_cursorIndexOfSound)
                }
                val _tmpUrlParams: String?
                if (_cursor.isNull(_cursorIndexOfUrlParams)) {
                  _tmpUrlParams = null
                } else {
                  _tmpUrlParams = _cursor.getString(_cursorIndexOfUrlParams)
                }
                val _tmpAttributes: String?
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                  _tmpAttributes = null
                } else {
                  _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes)
                }
                val _tmpMessageHistoryId: String?
                if (_cursor.isNull(_cursorIndexOfMessageHistoryId)) {
                  _tmpMessageHistoryId = null
                } else {
                  _tmpMessageHistoryId = _cursor.getString(_cursorIndexOfMessageHistoryId)
                }
                _tmpExponea = MessageEntity.ExponeaData(_tmpImage,_tmpSound,_tmpUrlParams,_tmpAttributes,_tmpMessageHistoryId)
              }
              val _tmpTram: MessageEntity.TramData?
              if (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCategory) &&
                  _cursor.isNull(_cursorIndexOfBadge) && _cursor.isNull(_cursorIndexOfBookingId) &&
                  _cursor.isNull(_cursorIndexOfRhinoId) &&
                  _cursor.isNull(_cursorIndexOfIsReadEventPending) &&
                  _cursor.isNull(_cursorIndexOfIsClickEventPending)) {
                _tmpTram = null
              } else {
                val _tmpType_1: String
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1)
                val _tmpCategory: MessageEntity.TramData.Category
                val _tmp_1: String
                _tmp_1 = _cursor.getString(_cursorIndexOfCategory)
                _tmpCategory = __Category_stringToEnum(_tmp_1)
                val _tmpBadge: MessageEntity.TramData.Badge
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfBadge)
                _tmpBadge = __Badge_stringToEnum(_tmp_2)
                val _tmpBookingId: Int?
                if (_cursor.isNull(_cursorIndexOfBookingId)) {
                  _tmpBookingId = null
                } else {
                  _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId)
                }
                val _tmpRhinoId: String?
                if (_cursor.isNull(_cursorIndexOfRhinoId)) {
                  _tmpRhinoId = null
                } else {
                  _tmpRhinoId = _cursor.getString(_cursorIndexOfRhinoId)
                }
                val _tmpIsReadEventPending: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadEventPending)
                _tmpIsReadEventPending = _tmp_3 != 0
                val _tmpIsClickEventPending: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsClickEventPending)
                _tmpIsClickEventPending = _tmp_4 != 0
                _tmpTram = MessageEntity.TramData(_tmpType_1,_tmpCategory,_tmpBadge,_tmpBookingId,_tmpRhinoId,_tmpIsReadEventPending,_tmpIsClickEventPending)
              }
              val _tmpMessageEntity: MessageEntity =
                  MessageEntity(_tmpId,_tmpType,_tmpCreatedAt,_tmpUpdatedAt,_tmpPushSentAt,_tmpReadAt,_tmpInteractedAt,_tmpExponea,_tmpTram)
              val _tmpTextsCollection: List<MessageTextsEntity>
              val _tmpKey_3: String
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
              _tmpTextsCollection = _collectionMessagesTexts.getValue(_tmpKey_3)
              val _tmpActionsCollection: List<MessageActionEntity>
              val _tmpKey_4: String
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
              _tmpActionsCollection = _collectionMessagesActions.getValue(_tmpKey_4)
              val _tmpDetailComponentsCollection: List<MessageDetailComponentEntity>
              val _tmpKey_5: String
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
              _tmpDetailComponentsCollection = _collectionMessagesDetailComponents.getValue(_tmpKey_5)
              _item =
                  MessageWithRelations(_tmpMessageEntity,_tmpTextsCollection,_tmpActionsCollection,_tmpDetailComponentsCollection)
              _result.add(_item)
            }
            // Commits the read transaction before returning.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Sets read_at on unread TRAM messages in the given categories. Placeholder 1 is readAt and the
   * categories follow: readAt 5000 with ACCOUNT_UPDATE and BOOKING_UPDATE builds IN (?,?) and
   * binds 5000 at 1 and the two names at 2 and 3.
   */
  public override suspend fun updateUnreadTramMessagesReadAtByCategories(categories: Set<MessageEntity.TramData.Category>,
      readAt: Long?): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The IN list depends on the argument count, so the statement is built per call.
      val _stringBuilder: StringBuilder = newStringBuilder()
      // Only rows whose read_at is still NULL change, so messages read earlier keep their first
      // timestamp.
      _stringBuilder.append("UPDATE messages SET read_at = ? WHERE type = 'TRAM' AND tram_category IN (")
      val _inputSize: Int = categories.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(") AND read_at IS NULL")
      val _sql: String = _stringBuilder.toString()
      // Compiled directly from __db, not taken from a shared statement.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      // A null readAt binds NULL, which rewrites rows that are already NULL and so changes
      // nothing.
      if (readAt == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, readAt)
      }
      // Categories start at 2 because position 1 belongs to read_at in the SET clause.
      var _argIndex: Int = 2
      for (_item: MessageEntity.TramData.Category in categories) {
        _stmt.bindString(_argIndex, __Category_enumToString(_item))
        _argIndex++
      }
      // The transaction covers only execution; building and binding happen before it opens.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Sets tram_is_read_event_pending to 1 or 0 for every id in ids. Ids that match no row are
   * ignored, and an empty list gives IN (), which updates nothing.
   */
  public override suspend fun updateMessagesIsReadEventPending(ids: List<String>,
      isPending: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("UPDATE messages SET tram_is_read_event_pending = ? WHERE id IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Compiled per call because the placeholder count equals ids.size.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      // Position 1 is the flag and the ids take positions 2 to ids.size + 1; three ids use 2, 3
      // and 4.
      val _tmp: Int = if (isPending) 1 else 0
      _stmt.bindLong(1, _tmp.toLong())
      var _argIndex: Int = 2
      for (_item: String in ids) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // The changed-row count is not returned, so callers cannot tell how many ids matched.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same as updateMessagesIsReadEventPending but for tram_is_click_event_pending.
   */
  public override suspend fun updateMessagesIsClickEventPending(ids: List<String>,
      isPending: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("UPDATE messages SET tram_is_click_event_pending = ? WHERE id IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      // Flag stored as 1 or 0, the form getMessagesWithPendingClickEvent tests for.
      val _tmp: Int = if (isPending) 1 else 0
      _stmt.bindLong(1, _tmp.toLong())
      // Ids follow the flag, starting at position 2.
      var _argIndex: Int = 2
      for (_item: String in ids) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Exhaustive when over MessageEntity.Type returning the constant name; a new constant fails
   * compilation here until a branch is added, and __Type_stringToEnum needs the matching text.
   */
  private fun __Type_enumToString(_value: MessageEntity.Type): String = when (_value) {
    MessageEntity.Type.EXPONEA -> "EXPONEA"
    MessageEntity.Type.TRAM -> "TRAM"
  }

  /**
   * Category names as stored in tram_category and bound into every category IN list.
   */
  private fun __Category_enumToString(_value: MessageEntity.TramData.Category): String = when (_value) {
    MessageEntity.TramData.Category.ACCOUNT_UPDATE -> "ACCOUNT_UPDATE"
    MessageEntity.TramData.Category.BOOKING_UPDATE -> "BOOKING_UPDATE"
    MessageEntity.TramData.Category.MARKETING_CAMPAIGN -> "MARKETING_CAMPAIGN"
  }

  /**
   * Badge names as stored in tram_badge. The branch order differs from __Badge_stringToEnum, but
   * each name maps to itself in both directions.
   */
  private fun __Badge_enumToString(_value: MessageEntity.TramData.Badge): String = when (_value) {
    MessageEntity.TramData.Badge.ACTION_REQUIRED -> "ACTION_REQUIRED"
    MessageEntity.TramData.Badge.INFO -> "INFO"
    MessageEntity.TramData.Badge.REQUESTED -> "REQUESTED"
    MessageEntity.TramData.Badge.RESOLVED -> "RESOLVED"
  }

  /**
   * Fills each list in _map with the messages_texts rows whose message_id is that list's key.
   * Returns at once for an empty map, and a map of more than 999 keys is split into batches.
   */
  private
      fun __fetchRelationshipmessagesTextsAscomKiwiAndroidFeatureDatabaseMessagesMessageTextsEntity(_map: ArrayMap<String, ArrayList<MessageTextsEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay below SQLite's bind-argument limit.
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the map into sub-maps of at most 999 keys and calls this
      // method for each; the sub-maps hold the same list objects, so rows land in the caller's
      // lists.
      recursiveFetchArrayMap(_map, true) {
        __fetchRelationshipmessagesTextsAscomKiwiAndroidFeatureDatabaseMessagesMessageTextsEntity(it)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // Selects the four columns in a fixed order, which the constant indices below depend on.
    _stringBuilder.append("SELECT `language`,`message_id`,`title`,`message` FROM `messages_texts` WHERE `message_id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One argument per key: three message ids give IN (?,?,?) with three bound strings.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // No transaction is opened here; the calling query already runs inside one.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // If the result lacks message_id the lists stay empty and the method returns; the finally
      // still closes the cursor.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices follow the column list of the SELECT above.
      val _cursorIndexOfLanguage: Int = 0
      val _cursorIndexOfMessageId: Int = 1
      val _cursorIndexOfTitle: Int = 2
      val _cursorIndexOfMessage: Int = 3
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // Child rows are attached by message_id; a key absent from the map is skipped.
        val _tmpRelation: ArrayList<MessageTextsEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: MessageTextsEntity
          val _tmpLanguage: String
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
          val _tmpMessageId: String
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
          val _tmpTitle: String
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          val _tmpMessage: String
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
          _item_1 =
              MessageTextsEntity(_tmpLanguage,_tmpMessageId,_tmpTitle,_tmpMessage)
          // Rows are appended in cursor order; no ORDER BY is applied, so texts keep whatever
          // order SQLite returns.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Same batching and attachment as the texts fetch, for messages_actions rows.
   */
  private
      fun __fetchRelationshipmessagesActionsAscomKiwiAndroidFeatureDatabaseMessagesMessageActionEntity(_map: ArrayMap<String, ArrayList<MessageActionEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Same 999-key batching as the texts fetch.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) {
        __fetchRelationshipmessagesActionsAscomKiwiAndroidFeatureDatabaseMessagesMessageActionEntity(it)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // Five columns in a fixed order, read below by constant index.
    _stringBuilder.append("SELECT `index`,`message_id`,`title`,`type`,`url` FROM `messages_actions` WHERE `message_id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Missing message_id column leaves the action lists empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfIndex: Int = 0
      val _cursorIndexOfMessageId: Int = 1
      val _cursorIndexOfTitle: Int = 2
      val _cursorIndexOfType: Int = 3
      val _cursorIndexOfUrl: Int = 4
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // Looks up the parent list; rows for ids outside the map are dropped.
        val _tmpRelation: ArrayList<MessageActionEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: MessageActionEntity
          val _tmpIndex: Int
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex)
          val _tmpMessageId: String
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
          val _tmpTitle: String
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          val _tmpType: MessageActionType
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfType)
          // Converts the stored type text with the same Converters instance used when writing.
          _tmpType = __converters.stringToMessageActionType(_tmp)
          val _tmpUrl: String
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          _item_1 =
              MessageActionEntity(_tmpIndex,_tmpMessageId,_tmpTitle,_tmpType,_tmpUrl)
          // Actions are appended in cursor order, not sorted by index.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Fills each list with messages_detail_components rows for its message id, rebuilding the
   * optional Title, Text, PromoCode and Button parts from their columns.
   */
  private
      fun __fetchRelationshipmessagesDetailComponentsAscomKiwiAndroidFeatureDatabaseMessagesMessageDetailComponentEntity(_map: ArrayMap<String, ArrayList<MessageDetailComponentEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Same 999-key batching as the other fetches.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) {
        __fetchRelationshipmessagesDetailComponentsAscomKiwiAndroidFeatureDatabaseMessagesMessageDetailComponentEntity(it)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // Ten columns in table order, read below by constant index 0 to 9.
    _stringBuilder.append("SELECT `index`,`language`,`message_id`,`title_title`,`text_markdown`,`promo_code_code`,`button_is_primary`,`button_action_title`,`button_action_type`,`button_action_url` FROM `messages_detail_components` WHERE `message_id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Missing message_id column leaves every component list empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfIndex: Int = 0
      val _cursorIndexOfLanguage: Int = 1
      val _cursorIndexOfMessageId: Int = 2
      val _cursorIndexOfTitleTitle: Int = 3
      val _cursorIndexOfTextMarkdown: Int = 4
      val _cursorIndexOfPromoCodeCode: Int = 5
      val _cursorIndexOfButtonIsPrimary: Int = 6
      val _cursorIndexOfButtonActionTitle: Int = 7
      val _cursorIndexOfButtonActionType: Int = 8
      val _cursorIndexOfButtonActionUrl: Int = 9
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // Rows for ids outside the map are skipped.
        val _tmpRelation: ArrayList<MessageDetailComponentEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: MessageDetailComponentEntity
          val _tmpIndex: Int
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex)
          val _tmpLanguage: String
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
          val _tmpMessageId: String
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
          // Title is rebuilt only when title_title is non-NULL; the same rule applies to Text and
          // PromoCode.
          val _tmpTitle: MessageDetailComponentEntity.Title?
          if (!_cursor.isNull(_cursorIndexOfTitleTitle)) {
            val _tmpTitle_1: String
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitleTitle)
            _tmpTitle = MessageDetailComponentEntity.Title(_tmpTitle_1)
          } else {
            _tmpTitle = null
          }
          val _tmpText: MessageDetailComponentEntity.Text?
          if (!_cursor.isNull(_cursorIndexOfTextMarkdown)) {
            val _tmpText_1: String
            _tmpText_1 = _cursor.getString(_cursorIndexOfTextMarkdown)
            _tmpText = MessageDetailComponentEntity.Text(_tmpText_1)
          } else {
            _tmpText = null
          }
          val _tmpPromoCode: MessageDetailComponentEntity.PromoCode?
          if (!_cursor.isNull(_cursorIndexOfPromoCodeCode)) {
            val _tmpCode: String
            _tmpCode = _cursor.getString(_cursorIndexOfPromoCodeCode)
            _tmpPromoCode = MessageDetailComponentEntity.PromoCode(_tmpCode)
          } else {
            _tmpPromoCode = null
          }
          // Button is null only when all four button_* columns are NULL; otherwise all four are
          // read and the flag counts as true for any non-zero value.
          val _tmpButton: MessageDetailComponentEntity.Button?
          if (_cursor.isNull(_cursorIndexOfButtonIsPrimary) &&
              _cursor.isNull(_cursorIndexOfButtonActionTitle) &&
              _cursor.isNull(_cursorIndexOfButtonActionType) &&
              _cursor.isNull(_cursorIndexOfButtonActionUrl)) {
            _tmpButton = null
          } else {
            val _tmpIsPrimary: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfButtonIsPrimary)
            _tmpIsPrimary = _tmp != 0
            val _tmpAction: MessageDetailComponentEntity.Button.Action
            val _tmpTitle_2: String
            _tmpTitle_2 = _cursor.getString(_cursorIndexOfButtonActionTitle)
            val _tmpType: MessageActionType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfButtonActionType)
            _tmpType = __converters.stringToMessageActionType(_tmp_1)
            val _tmpUrl: String
            _tmpUrl = _cursor.getString(_cursorIndexOfButtonActionUrl)
            _tmpAction =
                MessageDetailComponentEntity.Button.Action(_tmpTitle_2,_tmpType,_tmpUrl)
            // Button takes the Action first and the flag second, the reverse of the column order.
            _tmpButton = MessageDetailComponentEntity.Button(_tmpAction,_tmpIsPrimary)
          }
          _item_1 =
              MessageDetailComponentEntity(_tmpIndex,_tmpLanguage,_tmpMessageId,_tmpTitle,_tmpText,_tmpPromoCode,_tmpButton)
          // Components are appended in cursor order, not sorted by index.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Reverse of __Type_enumToString; text outside the two known names throws
   * IllegalArgumentException naming the value, which aborts the whole read that met it.
   */
  private fun __Type_stringToEnum(_value: String): MessageEntity.Type = when (_value) {
    "EXPONEA" -> MessageEntity.Type.EXPONEA
    "TRAM" -> MessageEntity.Type.TRAM
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reverse of __Category_enumToString; any other text throws IllegalArgumentException.
   */
  private fun __Category_stringToEnum(_value: String): MessageEntity.TramData.Category = when (_value) {
    "ACCOUNT_UPDATE" -> MessageEntity.TramData.Category.ACCOUNT_UPDATE
    "BOOKING_UPDATE" -> MessageEntity.TramData.Category.BOOKING_UPDATE
    "MARKETING_CAMPAIGN" -> MessageEntity.TramData.Category.MARKETING_CAMPAIGN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reverse of __Badge_enumToString; any other text throws IllegalArgumentException.
   */
  private fun __Badge_stringToEnum(_value: String): MessageEntity.TramData.Badge = when (_value) {
    "REQUESTED" -> MessageEntity.TramData.Badge.REQUESTED
    "ACTION_REQUIRED" -> MessageEntity.TramData.Badge.ACTION_REQUIRED
    "INFO" -> MessageEntity.TramData.Badge.INFO
    "RESOLVED" -> MessageEntity.TramData.Badge.RESOLVED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * getRequiredConverters returns an empty list, so the database supplies no converter instances
   * to this class; it builds its own Converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
