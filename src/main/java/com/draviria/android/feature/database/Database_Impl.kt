/*
 * Implements a Room database over six SQLite tables at schema version 26: `messages`, its three
 * child tables `messages_actions`, `messages_detail_components` and `messages_texts`, plus
 * `places` and `travelers`. createOpenHelper wraps a delegate that creates, drops and validates
 * that schema in a RoomOpenHelper, and hands it to the SQLite helper factory taken from the
 * configuration. On each open the delegate stores the connection, enables foreign keys and starts
 * the invalidation tracker, and only then runs user callbacks. clearAllTables empties every table
 * in one transaction, then checkpoints and vacuums the file. The three DAOs are built lazily and
 * share this instance, while auto migrations and per-DAO converter lists are handed to the base
 * class.
 */
package com.draviria.android.feature.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.draviria.android.feature.database.messages.MessagesDao
import com.draviria.android.feature.database.messages.MessagesDao_Impl
import com.draviria.android.feature.database.places.PlacesDao
import com.draviria.android.feature.database.places.PlacesDao_Impl
import com.draviria.android.feature.database.savedtravelers.SavedTravelersDao
import com.draviria.android.feature.database.savedtravelers.SavedTravelersDao_Impl

@Suppress("unchecked_cast", "RedundantVisibilityModifier")
public class Database_Impl public constructor() : Database() {
  /**
   * Built on the first messagesDao() call and reused after that; Kotlin's default lazy mode is
   * synchronized, so concurrent first calls still produce one instance.
   */
  private val lazyMessagesDao: Lazy<MessagesDao> = lazy {
    MessagesDao_Impl(this)
  }

  /**
   * Same lazy, single-instance rule as the messages DAO, backing placesDao().
   */
  private val lazyPlacesDao: Lazy<PlacesDao> = lazy {
    PlacesDao_Impl(this)
  }

  /**
   * Same lazy, single-instance rule, backing travelersDao().
   */
  private val lazySavedTravelersDao: Lazy<SavedTravelersDao> = lazy {
    SavedTravelersDao_Impl(this)
  }

  /**
   * Builds the SQLite open helper that Room uses for every connection. Table creation, destructive
   * drops, open hooks and schema validation all live in the delegate passed to RoomOpenHelper.
   * RoomOpenHelper decides which of these to call, based on whether the file is new, older than
   * version 26, or already at 26.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 26 passed to the delegate is the schema version this code expects. The two hash strings
    // after the delegate are checked against the hash that createAllTables stores in
    // room_master_table, to tell whether an opened file already has this exact schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(26) {
      // Every statement uses IF NOT EXISTS, so running it on a partly built file does not fail.
      // SQLite accepts a foreign key to a table that does not exist yet, so the child tables can
      // be created before `messages`.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // The composite key (index, message_id) gives each message an ordered list of actions.
        // CASCADE removes or rekeys a message's actions along with it. DEFERRABLE INITIALLY
        // DEFERRED postpones the parent check to commit, so an action row may be written before
        // its message inside the same transaction.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages_actions` (`index` INTEGER NOT NULL, `message_id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`index`, `message_id`), FOREIGN KEY(`message_id`) REFERENCES `messages`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // The primary key begins with `index`, so it cannot serve lookups or cascades by
        // message_id alone; this separate index covers them.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_actions_message_id` ON `messages_actions` (`message_id`)")
        // The key (index, language, message_id) allows one ordered component list per language per
        // message. All columns outside the key are nullable, so any row may leave any of them
        // empty.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages_detail_components` (`index` INTEGER NOT NULL, `language` TEXT NOT NULL, `message_id` TEXT NOT NULL, `title_title` TEXT, `text_markdown` TEXT, `promo_code_code` TEXT, `button_is_primary` INTEGER, `button_action_title` TEXT, `button_action_type` TEXT, `button_action_url` TEXT, PRIMARY KEY(`index`, `language`, `message_id`), FOREIGN KEY(`message_id`) REFERENCES `messages`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_detail_components_message_id` ON `messages_detail_components` (`message_id`)")
        // `messages` is the parent of the three child tables and declares no foreign key itself.
        // Only id is the key, and push_sent_at is stored as REAL while the other time columns are
        // INTEGER. The validation below expects exactly these types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `push_sent_at` REAL, `read_at` INTEGER, `interacted_at` INTEGER, `exponea_image` TEXT, `exponea_sound` TEXT, `exponea_url_params` TEXT, `exponea_attributes` TEXT, `exponea_message_history_id` TEXT, `tram_type` TEXT, `tram_category` TEXT, `tram_badge` TEXT, `tram_booking_id` INTEGER, `tram_rhino_id` TEXT, `tram_is_read_event_pending` INTEGER, `tram_is_click_event_pending` INTEGER, PRIMARY KEY(`id`))")
        // These five single-column indexes must stay in step with the five indices that
        // onValidateSchema expects for `messages`. Adding or removing one here without updating
        // the other fails validation on open.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_tram_is_read_event_pending` ON `messages` (`tram_is_read_event_pending`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_tram_is_click_event_pending` ON `messages` (`tram_is_click_event_pending`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_type` ON `messages` (`type`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_read_at` ON `messages` (`read_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_interacted_at` ON `messages` (`interacted_at`)")
        // The key (language, message_id) keeps at most one title and message text per language for
        // each message.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages_texts` (`language` TEXT NOT NULL, `message_id` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`language`, `message_id`), FOREIGN KEY(`message_id`) REFERENCES `messages`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_texts_message_id` ON `messages_texts` (`message_id`)")
        // places.parent_id refers back to places.id, forming a tree. With NO ACTION, deleting a
        // parent does not touch its children, and the check is deferred to commit. A row inserted
        // without created_at gets 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `places` (`type` TEXT NOT NULL, `id` TEXT NOT NULL, `legacy_id` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_id` TEXT, `created_at` INTEGER NOT NULL DEFAULT 0, `location_latitude` REAL, `location_longitude` REAL, `best_id` TEXT, `best_legacy_id` TEXT, `best_name` TEXT, `best_latitude` REAL, `best_longitude` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_id`) REFERENCES `places`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)")
        // Indexes on legacy_id and parent_id. The parent_id index covers lookups of a place's
        // children and foreign-key checks on its parent.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_places_legacy_id` ON `places` (`legacy_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_places_parent_id` ON `places` (`parent_id`)")
        // `travelers` has no foreign keys and no indexes. Unlike the other tables it uses
        // camelCase column names, and validation compares these names exactly. Nationality fields
        // are required, while document and phone fields may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `travelers` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `birthDate` TEXT, `gender` TEXT, `email` TEXT NOT NULL, `isOwner` INTEGER NOT NULL, `phoneNumber` TEXT, `phoneNumberFlag` TEXT, `nationality_name` TEXT NOT NULL, `nationality_code` TEXT NOT NULL, `nationality_slug` TEXT NOT NULL, `nationality_callingCode` TEXT NOT NULL, `document_documentNumber` TEXT, `document_expiration` TEXT, `document_hasNoExpiration` INTEGER, PRIMARY KEY(`id`))")
        // room_master_table holds one row with the fixed id 42. INSERT OR REPLACE overwrites that
        // row on re-creation instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cef12803eb094b49eeb73364cce7f3a4')")
      }

      // Called when Room discards the old schema instead of migrating it. Only the six entity
      // tables are dropped; room_master_table stays and is overwritten by the next
      // createAllTables. Callbacks are told afterwards, once the tables are gone.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `messages_actions`")
        db.execSQL("DROP TABLE IF EXISTS `messages_detail_components`")
        db.execSQL("DROP TABLE IF EXISTS `messages`")
        db.execSQL("DROP TABLE IF EXISTS `messages_texts`")
        db.execSQL("DROP TABLE IF EXISTS `places`")
        db.execSQL("DROP TABLE IF EXISTS `travelers`")
        // Copying mCallbacks into a local keeps the null check and the loop on the same list
        // reference.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs once after createAllTables on a newly created file; all it does is forward the event
      // to the registered callbacks.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, in a fixed order. It stores the connection so the base class can use
      // it, then enables foreign keys, then initialises the tracker, and only then calls user
      // callbacks. That way callbacks already see cascades enforced and change tracking active.
      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before any migration step, removing FTS sync triggers so they cannot interfere with
      // the table changes that follow.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares the expected definition of each table with the live schema read from the file,
      // one table at a time in a fixed order. The first mismatch returns a failed result naming
      // that table, and later tables are not checked. Room then refuses to open the database with
      // that message. In each Column, the boolean is NOT NULL and the number is the 1-based
      // position in the primary key, or 0 when the column is outside it.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The initial capacity equals the column count, five here, so filling the map does not
        // resize it.
        val _columnsMessagesActions: MutableMap<String, TableInfo.Column> = HashMap(5)
        _columnsMessagesActions.put("index", TableInfo.Column("index", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesActions.put("message_id", TableInfo.Column("message_id", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesActions.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesActions.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesActions.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // ForeignKey takes the referenced table, the ON DELETE and ON UPDATE actions, then the
        // local and the referenced columns. Here that is message_id pointing to messages.id, with
        // CASCADE for both actions.
        val _foreignKeysMessagesActions: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMessagesActions.add(TableInfo.ForeignKey("messages", "CASCADE", "CASCADE",
            listOf("message_id"), listOf("id")))
        val _indicesMessagesActions: MutableSet<TableInfo.Index> = HashSet(1)
        // Index takes a name, a unique flag (false) and the columns with their sort orders. It
        // must match the CREATE INDEX statement by name and column.
        _indicesMessagesActions.add(TableInfo.Index("index_messages_actions_message_id", false,
            listOf("message_id"), listOf("ASC")))
        val _infoMessagesActions: TableInfo = TableInfo("messages_actions", _columnsMessagesActions,
            _foreignKeysMessagesActions, _indicesMessagesActions)
        // Reads the table's current columns, foreign keys and indices from the open file, so the
        // comparison reflects what is actually on disk.
        val _existingMessagesActions: TableInfo = read(db, "messages_actions")
        if (!_infoMessagesActions.equals(_existingMessagesActions)) {
          // trimMargin strips each line up to its leading `|`. The message reads as the table name
          // with its entity class, then the expected definition, then the found one.
          return RoomOpenHelper.ValidationResult(false, """
              |messages_actions(com.draviria.android.feature.database.messages.MessageActionEntity).
              | Expected:
              |""".trimMargin() + _infoMessagesActions + """
              |
              | Found:
              |""".trimMargin() + _existingMessagesActions)
        }
        // The primary-key positions must follow the declared key order: index is 1, language is 2
        // and message_id is 3, matching PRIMARY KEY(index, language, message_id). Swapping two
        // numbers here would fail validation even with identical columns.
        val _columnsMessagesDetailComponents: MutableMap<String, TableInfo.Column> = HashMap(10)
        _columnsMessagesDetailComponents.put("index", TableInfo.Column("index", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesDetailComponents.put("language", TableInfo.Column("language", "TEXT", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesDetailComponents.put("message_id", TableInfo.Column("message_id", "TEXT",
            true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesDetailComponents.put("title_title", TableInfo.Column("title_title", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesDetailComponents.put("text_markdown", TableInfo.Column("text_markdown",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesDetailComponents.put("promo_code_code", TableInfo.Column("promo_code_code",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesDetailComponents.put("button_is_primary", TableInfo.Column("button_is_primary",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesDetailComponents.put("button_action_title",
            TableInfo.Column("button_action_title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesDetailComponents.put("button_action_type", TableInfo.Column("button_action_type",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesDetailComponents.put("button_action_url", TableInfo.Column("button_action_url",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessagesDetailComponents: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMessagesDetailComponents.add(TableInfo.ForeignKey("messages", "CASCADE",
            "CASCADE", listOf("message_id"), listOf("id")))
        val _indicesMessagesDetailComponents: MutableSet<TableInfo.Index> = HashSet(1)
        _indicesMessagesDetailComponents.add(TableInfo.Index("index_messages_detail_components_message_id",
            false, listOf("message_id"), listOf("ASC")))
        val _infoMessagesDetailComponents: TableInfo = TableInfo("messages_detail_components",
            _columnsMessagesDetailComponents, _foreignKeysMessagesDetailComponents,
            _indicesMessagesDetailComponents)
        val _existingMessagesDetailComponents: TableInfo = read(db, "messages_detail_components")
        if (!_infoMessagesDetailComponents.equals(_existingMessagesDetailComponents)) {
          return RoomOpenHelper.ValidationResult(false, """
              |messages_detail_components(com.draviria.android.feature.database.messages.MessageDetailComponentEntity).
              | Expected:
              |""".trimMargin() + _infoMessagesDetailComponents + """
              |
              | Found:
              |""".trimMargin() + _existingMessagesDetailComponents)
        }
        // Nineteen columns, of which only id is in the key (position 1). Four columns are NOT
        // NULL: id, type, created_at and updated_at.
        val _columnsMessages: MutableMap<String, TableInfo.Column> = HashMap(19)
        _columnsMessages.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The expected type is REAL, matching the create statement. Changing either one alone
        // makes every open of an existing file fail.
        _columnsMessages.put("push_sent_at", TableInfo.Column("push_sent_at", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("read_at", TableInfo.Column("read_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("interacted_at", TableInfo.Column("interacted_at", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("exponea_image", TableInfo.Column("exponea_image", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("exponea_sound", TableInfo.Column("exponea_sound", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("exponea_url_params", TableInfo.Column("exponea_url_params", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("exponea_attributes", TableInfo.Column("exponea_attributes", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("exponea_message_history_id",
            TableInfo.Column("exponea_message_history_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("tram_type", TableInfo.Column("tram_type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("tram_category", TableInfo.Column("tram_category", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("tram_badge", TableInfo.Column("tram_badge", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("tram_booking_id", TableInfo.Column("tram_booking_id", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("tram_rhino_id", TableInfo.Column("tram_rhino_id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("tram_is_read_event_pending", TableInfo.Column("tram_is_read_event_pending",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("tram_is_click_event_pending",
            TableInfo.Column("tram_is_click_event_pending", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The set is empty because `messages` is only referenced. The foreign keys pointing at it
        // are checked as part of each child table.
        val _foreignKeysMessages: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        // The five entries mirror the five CREATE INDEX statements on `messages`.
        val _indicesMessages: MutableSet<TableInfo.Index> = HashSet(5)
        _indicesMessages.add(TableInfo.Index("index_messages_tram_is_read_event_pending", false,
            listOf("tram_is_read_event_pending"), listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_tram_is_click_event_pending", false,
            listOf("tram_is_click_event_pending"), listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_type", false, listOf("type"),
            listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_read_at", false, listOf("read_at"),
            listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_interacted_at", false,
            listOf("interacted_at"), listOf("ASC")))
        val _infoMessages: TableInfo = TableInfo("messages", _columnsMessages, _foreignKeysMessages,
            _indicesMessages)
        val _existingMessages: TableInfo = read(db, "messages")
        if (!_infoMessages.equals(_existingMessages)) {
          return RoomOpenHelper.ValidationResult(false, """
              |messages(com.draviria.android.feature.database.messages.MessageEntity).
              | Expected:
              |""".trimMargin() + _infoMessages + """
              |
              | Found:
              |""".trimMargin() + _existingMessages)
        }
        // language is key position 1 and message_id position 2, in the order PRIMARY KEY(language,
        // message_id) lists them.
        val _columnsMessagesTexts: MutableMap<String, TableInfo.Column> = HashMap(4)
        _columnsMessagesTexts.put("language", TableInfo.Column("language", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesTexts.put("message_id", TableInfo.Column("message_id", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesTexts.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesTexts.put("message", TableInfo.Column("message", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessagesTexts: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysMessagesTexts.add(TableInfo.ForeignKey("messages", "CASCADE", "CASCADE",
            listOf("message_id"), listOf("id")))
        val _indicesMessagesTexts: MutableSet<TableInfo.Index> = HashSet(1)
        _indicesMessagesTexts.add(TableInfo.Index("index_messages_texts_message_id", false,
            listOf("message_id"), listOf("ASC")))
        val _infoMessagesTexts: TableInfo = TableInfo("messages_texts", _columnsMessagesTexts,
            _foreignKeysMessagesTexts, _indicesMessagesTexts)
        val _existingMessagesTexts: TableInfo = read(db, "messages_texts")
        if (!_infoMessagesTexts.equals(_existingMessagesTexts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |messages_texts(com.draviria.android.feature.database.messages.MessageTextsEntity).
              | Expected:
              |""".trimMargin() + _infoMessagesTexts + """
              |
              | Found:
              |""".trimMargin() + _existingMessagesTexts)
        }
        // Thirteen columns, with id as the sole key column even though type is declared first.
        val _columnsPlaces: MutableMap<String, TableInfo.Column> = HashMap(13)
        _columnsPlaces.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaces.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaces.put("legacy_id", TableInfo.Column("legacy_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaces.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaces.put("parent_id", TableInfo.Column("parent_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The default is given as the SQL text "0", matching DEFAULT 0 in the create statement. A
        // file whose column lacks this default does not match.
        _columnsPlaces.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaces.put("location_latitude", TableInfo.Column("location_latitude", "REAL", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaces.put("location_longitude", TableInfo.Column("location_longitude", "REAL", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaces.put("best_id", TableInfo.Column("best_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaces.put("best_legacy_id", TableInfo.Column("best_legacy_id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaces.put("best_name", TableInfo.Column("best_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaces.put("best_latitude", TableInfo.Column("best_latitude", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaces.put("best_longitude", TableInfo.Column("best_longitude", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaces: MutableSet<TableInfo.ForeignKey> = HashSet(1)
        // A self-reference from parent_id to places.id, with NO ACTION for both delete and update.
        _foreignKeysPlaces.add(TableInfo.ForeignKey("places", "NO ACTION", "NO ACTION",
            listOf("parent_id"), listOf("id")))
        val _indicesPlaces: MutableSet<TableInfo.Index> = HashSet(2)
        _indicesPlaces.add(TableInfo.Index("index_places_legacy_id", false, listOf("legacy_id"),
            listOf("ASC")))
        _indicesPlaces.add(TableInfo.Index("index_places_parent_id", false, listOf("parent_id"),
            listOf("ASC")))
        val _infoPlaces: TableInfo = TableInfo("places", _columnsPlaces, _foreignKeysPlaces,
            _indicesPlaces)
        val _existingPlaces: TableInfo = read(db, "places")
        if (!_infoPlaces.equals(_existingPlaces)) {
          return RoomOpenHelper.ValidationResult(false, """
              |places(com.draviria.android.feature.database.places.PlaceEntity).
              | Expected:
              |""".trimMargin() + _infoPlaces + """
              |
              | Found:
              |""".trimMargin() + _existingPlaces)
        }
        // Seventeen columns, with id as the only key column.
        val _columnsTravelers: MutableMap<String, TableInfo.Column> = HashMap(17)
        _columnsTravelers.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("birthDate", TableInfo.Column("birthDate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("email", TableInfo.Column("email", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("isOwner", TableInfo.Column("isOwner", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("phoneNumberFlag", TableInfo.Column("phoneNumberFlag", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("nationality_name", TableInfo.Column("nationality_name", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("nationality_code", TableInfo.Column("nationality_code", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("nationality_slug", TableInfo.Column("nationality_slug", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("nationality_callingCode",
            TableInfo.Column("nationality_callingCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("document_documentNumber",
            TableInfo.Column("document_documentNumber", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("document_expiration", TableInfo.Column("document_expiration", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelers.put("document_hasNoExpiration",
            TableInfo.Column("document_hasNoExpiration", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty, matching a create statement that declares no foreign keys and no
        // indexes for `travelers`.
        val _foreignKeysTravelers: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTravelers: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoTravelers: TableInfo = TableInfo("travelers", _columnsTravelers,
            _foreignKeysTravelers, _indicesTravelers)
        val _existingTravelers: TableInfo = read(db, "travelers")
        if (!_infoTravelers.equals(_existingTravelers)) {
          return RoomOpenHelper.ValidationResult(false, """
              |travelers(com.draviria.android.feature.database.savedtravelers.SavedTravelerEntity).
              | Expected:
              |""".trimMargin() + _infoTravelers + """
              |
              | Found:
              |""".trimMargin() + _existingTravelers)
        }
        // Reached only when all six tables matched their expected definitions.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "cef12803eb094b49eeb73364cce7f3a4", "81d144eafe7f7f82b428a276660f7ba6")
    // The database file name comes from the Room configuration; a null name gives an in-memory
    // database under SupportSQLiteOpenHelper. The RoomOpenHelper callback is attached so it runs
    // on create, upgrade and open.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory chosen in the Room configuration decides which SQLite implementation backs the
    // returned helper.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Registers all six tables so queries observing any of them are notified after writes. Both maps
   * stay empty because there are no FTS shadow tables or views to map.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "messages_actions",
        "messages_detail_components", "messages", "messages_texts", "places", "travelers")
  }

  /**
   * Deletes every row from all six tables as one unit: either all are emptied or, if a statement
   * throws, the transaction rolls back. The schema and room_master_table are left untouched.
   */
  public override fun clearAllTables() {
    // The base class throws when called on the main thread, because the deletes and the VACUUM
    // below can take noticeable time.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `messages_actions`")
      _db.execSQL("DELETE FROM `messages_detail_components`")
      _db.execSQL("DELETE FROM `messages`")
      _db.execSQL("DELETE FROM `messages_texts`")
      _db.execSQL("DELETE FROM `places`")
      _db.execSQL("DELETE FROM `travelers`")
      // Only marking success lets endTransaction commit; if any delete throws first,
      // endTransaction rolls everything back.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A FULL checkpoint copies pending write-ahead-log pages into the main file. Only its side
      // effect is wanted, so the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection. Otherwise it rebuilds the file and reclaims the pages freed
      // by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so the base class
   * can check them against the converters supplied on the builder. A new map is built on every
   * call.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    _typeConvertersMap[MessagesDao::class.java] = MessagesDao_Impl.getRequiredConverters()
    _typeConvertersMap[PlacesDao::class.java] = PlacesDao_Impl.getRequiredConverters()
    _typeConvertersMap[SavedTravelersDao::class.java] = SavedTravelersDao_Impl.getRequiredConverters()
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, since no auto migration listed below asks for a spec class.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Each entry upgrades exactly one version step. Room chains these with any migrations added on
   * the builder to move a file from its stored version up to 26. The steps from 14 to 16 and from
   * 22 to 23 are not in this list, and neither is anything below 13.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(Database_AutoMigration_13_14_Impl())
    _autoMigrations.add(Database_AutoMigration_16_17_Impl())
    _autoMigrations.add(Database_AutoMigration_17_18_Impl())
    _autoMigrations.add(Database_AutoMigration_18_19_Impl())
    _autoMigrations.add(Database_AutoMigration_19_20_Impl())
    _autoMigrations.add(Database_AutoMigration_20_21_Impl())
    _autoMigrations.add(Database_AutoMigration_21_22_Impl())
    _autoMigrations.add(Database_AutoMigration_23_24_Impl())
    _autoMigrations.add(Database_AutoMigration_24_25_Impl())
    _autoMigrations.add(Database_AutoMigration_25_26_Impl())
    return _autoMigrations
  }

  /**
   * Returns the lazily built instance, the same object on every call.
   */
  public override fun messagesDao(): MessagesDao = lazyMessagesDao.value

  public override fun placesDao(): PlacesDao = lazyPlacesDao.value

  public override fun travelersDao(): SavedTravelersDao = lazySavedTravelersDao.value
}
