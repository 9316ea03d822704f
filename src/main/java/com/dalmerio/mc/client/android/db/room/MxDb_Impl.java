/*
 * Defines the concrete Room database that creates, validates, drops and clears twelve SQLite
 * tables and hands out twelve lazily built DAO accessors. createOpenHelper wires a RoomOpenHelper
 * delegate into the configured SupportSQLiteOpenHelper factory, so creating, opening and migrating
 * the file all pass through the delegate's callbacks. onOpen turns on foreign keys for the
 * connection and starts the invalidation tracker. The tracker's table list, set in
 * createInvalidationTracker, must match the tables created here. The DAO getters share the
 * database object as their lock and pass it to each DAO they build.
 */
package com.dalmerio.mc.client.android.db.room;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalmerio.mc.client.android.db.room.dao.AllocationDao;
import com.dalmerio.mc.client.android.db.room.dao.AllocationDao_Impl;
import com.dalmerio.mc.client.android.db.room.dao.AttachmentActionDao;
import com.dalmerio.mc.client.android.db.room.dao.AttachmentActionDao_Impl;
import com.dalmerio.mc.client.android.db.room.dao.AttachmentDao;
import com.dalmerio.mc.client.android.db.room.dao.AttachmentDao_Impl;
import com.dalmerio.mc.client.android.db.room.dao.AttributeDao;
import com.dalmerio.mc.client.android.db.room.dao.AttributeDao_Impl;
import com.dalmerio.mc.client.android.db.room.dao.CommentAttachmentActionDao;
import com.dalmerio.mc.client.android.db.room.dao.CommentAttachmentActionDao_Impl;
import com.dalmerio.mc.client.android.db.room.dao.OrderActionDao;
import com.dalmerio.mc.client.android.db.room.dao.OrderActionDao_Impl;
import com.dalmerio.mc.client.android.db.room.dao.OrderDao;
import com.dalmerio.mc.client.android.db.room.dao.OrderDao_Impl;
import com.dalmerio.mc.client.android.db.room.dao.OrderItemDao;
import com.dalmerio.mc.client.android.db.room.dao.OrderItemDao_Impl;
import com.dalmerio.mc.client.android.db.room.dao.RouteDao;
import com.dalmerio.mc.client.android.db.room.dao.RouteDao_Impl;
import com.dalmerio.mc.client.android.db.room.dao.RoutePointDao;
import com.dalmerio.mc.client.android.db.room.dao.RoutePointDao_Impl;
import com.dalmerio.mc.client.android.db.room.dao.SignatureDao;
import com.dalmerio.mc.client.android.db.room.dao.SignatureDao_Impl;
import com.dalmerio.mc.client.android.db.room.dao.TelemetryDao;
import com.dalmerio.mc.client.android.db.room.dao.TelemetryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables
 * each name the same twelve tables. Adding, removing or renaming a table therefore means editing
 * all five places consistently.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MxDb_Impl extends MxDb {
  // Cached DAO, null until routeDao() first runs. It is volatile so a thread that reads a non-null
  // value outside the lock also sees the fully constructed object. The eleven fields below follow
  // the same rule, each through its own getter.
  private volatile RouteDao _routeDao;

  private volatile RoutePointDao _routePointDao;

  private volatile AllocationDao _allocationDao;

  private volatile OrderDao _orderDao;

  private volatile AttributeDao _attributeDao;

  private volatile OrderItemDao _orderItemDao;

  private volatile TelemetryDao _telemetryDao;

  private volatile OrderActionDao _orderActionDao;

  private volatile SignatureDao _signatureDao;

  private volatile AttachmentDao _attachmentDao;

  private volatile AttachmentActionDao _attachmentActionDao;

  // Backs commentActionDao(), whose name differs from this field's; that getter is the only code
  // that reads or writes it.
  private volatile CommentAttachmentActionDao _commentAttachmentActionDao;

  // RoomDatabase calls this while initialising to build the helper that owns the SQLite file. The
  // callback built here is the only path in this class by which tables are created, validated or
  // dropped.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the delegate is the schema version that RoomOpenHelper compares with
    // the file's stored version to choose between create, migrate and plain open. The two trailing
    // strings are the identity hash and the legacy hash, which are checked against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(910366) {
      // Runs on a fresh file, before onCreate. IF NOT EXISTS makes each statement a no-op when the
      // table is already present. Each referenced parent table is created before its child.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Root of the cascade chain. Deleting a RouteEntity row removes its RoutePointEntity rows,
        // then their AllocationEntity rows, then their OrderEntity rows, and finally those orders'
        // items, signature and attachments. This happens only while foreign_keys is on (see
        // onOpen). localShiftDate is TEXT here but INTEGER in AllocationEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RouteEntity` (`reference` TEXT NOT NULL, `localShiftDate` TEXT NOT NULL, `number` INTEGER, `drivingTime` INTEGER NOT NULL, `loadingStartTime` INTEGER NOT NULL, `loadingFinishTime` INTEGER NOT NULL, `loadingDuration` INTEGER, `unloadingStartTime` INTEGER NOT NULL, `unloadingFinishTime` INTEGER NOT NULL, `unloadingDuration` INTEGER, `load` REAL, `volume` REAL, `distance` REAL, `uiStatus` TEXT NOT NULL, PRIMARY KEY(`reference`))");
        // Once foreign keys are enforced, routeReference must name an existing
        // RouteEntity.reference on insert. ON UPDATE NO ACTION means changing a route's reference
        // while points still use it is rejected rather than propagated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoutePointEntity` (`reference` TEXT NOT NULL, `pointType` TEXT NOT NULL, `distanceTo` REAL, `drivingTimeTo` INTEGER, `planDepartureTime` INTEGER NOT NULL, `planArrivalTime` INTEGER NOT NULL, `routeReference` TEXT NOT NULL, `uiStatus` TEXT NOT NULL, `serverPosition` INTEGER NOT NULL, `address` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, PRIMARY KEY(`reference`), FOREIGN KEY(`routeReference`) REFERENCES `RouteEntity`(`reference`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by orderReference, so there is at most one allocation row per order reference.
        // serverPosition is NOT NULL with no default, so every insert must supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AllocationEntity` (`orderReference` TEXT NOT NULL, `localShiftDate` INTEGER, `jobStartTime` INTEGER, `jobFinishTime` INTEGER, `routePointReference` TEXT NOT NULL, `serverPosition` INTEGER NOT NULL, PRIMARY KEY(`orderReference`), FOREIGN KEY(`routePointReference`) REFERENCES `RoutePointEntity`(`reference`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // allocationReference points at AllocationEntity.orderReference, so an allocation row must
        // exist before the order row that names it can be inserted. timeWindows is a NOT NULL TEXT
        // column with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderEntity` (`reference` TEXT NOT NULL, `name` TEXT, `status` TEXT NOT NULL, `duration` INTEGER, `comment` TEXT, `instructions` TEXT, `clientName` TEXT, `contactPerson` TEXT, `contactPhone` TEXT, `contactEmail` TEXT, `location` TEXT, `priority` INTEGER, `orderKind` TEXT NOT NULL, `capacity1` REAL, `capacity2` REAL, `cost` REAL, `factCost` REAL, `timeWindows` TEXT NOT NULL, `allocationReference` TEXT NOT NULL, `uiStatus` TEXT NOT NULL, PRIMARY KEY(`reference`), FOREIGN KEY(`allocationReference`) REFERENCES `AllocationEntity`(`orderReference`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // There is no foreign key here, so deleting an order leaves its attribute rows until they
        // are deleted directly. AUTOINCREMENT makes SQLite assign ids above any used before and
        // never reuse deleted ones. The column named order is a SQL keyword and works only because
        // it is quoted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttributeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderReference` TEXT NOT NULL, `name` TEXT NOT NULL, `pdaVisible` INTEGER NOT NULL, `pdaEditable` INTEGER NOT NULL, `pdaRequired` INTEGER NOT NULL, `order` INTEGER NOT NULL, `dataType` TEXT NOT NULL, `value` TEXT, `en` TEXT, `ru` TEXT, `es` TEXT, `fr` TEXT)");
        // Uses the same AUTOINCREMENT id scheme, and rows cascade away with their OrderEntity.
        // isRejected is NOT NULL, while the other flags, isPicked and isShowed, accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isRejected` INTEGER NOT NULL, `orderReference` TEXT NOT NULL, `status` TEXT NOT NULL, `name` TEXT, `externalId` TEXT, `barcode` TEXT, `quantity` INTEGER, `actualQuantity` INTEGER, `costPerUnit` REAL, `totalCost` REAL, `description` TEXT, `failReason` TEXT, `comment` TEXT, `photo` TEXT, `isPicked` INTEGER, `isShowed` INTEGER, FOREIGN KEY(`orderReference`) REFERENCES `OrderEntity`(`reference`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by timestamp alone, so two records with the same timestamp value cannot both be
        // stored. The table has no foreign keys, and within this class only clearAllTables empties
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TelemetryRecord` (`timestamp` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `speed` REAL, `heading` REAL, `gpsAvailable` INTEGER, `gprsConnected` TEXT, `batteryLevel` REAL, PRIMARY KEY(`timestamp`))");
        // Keyed by uid with no link to OrderEntity, so action rows outlive the order they name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderActionEntity` (`uid` TEXT NOT NULL, `actionTime` INTEGER NOT NULL, `orderReference` TEXT NOT NULL, `action` TEXT NOT NULL, `driverReference` TEXT NOT NULL, `parameters` TEXT NOT NULL, `itemStates` TEXT NOT NULL, `factCost` REAL NOT NULL, PRIMARY KEY(`uid`))");
        // orderReference is both the primary key and the foreign key. That allows at most one
        // signature per order, and the signature is removed together with its order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SignatureEntity` (`signatureName` TEXT NOT NULL, `signatureTime` TEXT NOT NULL, `signatureBase64` TEXT NOT NULL, `orderReference` TEXT NOT NULL, PRIMARY KEY(`orderReference`), FOREIGN KEY(`orderReference`) REFERENCES `OrderEntity`(`reference`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The primary key is name alone, so attachment names must be unique across all orders, not
        // just within one order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`orderReference` TEXT NOT NULL, `name` TEXT NOT NULL, `visualName` TEXT, `isThumbUploaded` INTEGER, `comment` TEXT, `date` INTEGER, `thumbFileName` TEXT, PRIMARY KEY(`name`), FOREIGN KEY(`orderReference`) REFERENCES `OrderEntity`(`reference`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Has the same columns and key as AttachmentEntity but no foreign key, so rows here remain
        // when the order is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentActionEntity` (`orderReference` TEXT NOT NULL, `name` TEXT NOT NULL, `visualName` TEXT, `isThumbUploaded` INTEGER, `comment` TEXT, `date` INTEGER, `thumbFileName` TEXT, PRIMARY KEY(`name`))");
        // Keyed by name like the attachment tables. Here comment is NOT NULL, whereas it is
        // nullable in those tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentAttachmentActionEntity` (`orderReference` TEXT NOT NULL, `name` TEXT NOT NULL, `comment` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // Room's bookkeeping table. It is not listed in dropAllTables, clearAllTables or the
        // invalidation tracker, so it survives all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id. The hash written here is the
        // same string passed to RoomOpenHelper as the identity hash, which it compares with the
        // stored one when the file is next opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b711ff99b58c6ecc2a058bd24164920e')");
      }

      // RoomOpenHelper calls this when it falls back to a destructive migration; createAllTables
      // then rebuilds the schema. It drops the twelve app tables and afterwards notifies each
      // registered callback.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RouteEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RoutePointEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AllocationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AttributeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TelemetryRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderActionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SignatureEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AttachmentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AttachmentActionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CommentAttachmentActionEntity`");
        // mCallbacks is null when no RoomDatabase.Callback was supplied. The indexed loop reads
        // the size once before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a brand-new file, after createAllTables, so callbacks see the complete empty
      // schema. Foreign key enforcement and the tracker are set up later, in onOpen.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including after creation or migration. mDatabase is assigned first so
      // callbacks can reach the connection through the database object.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off for each new connection. Without this
        // statement, every ON DELETE CASCADE and every reference check in the schema is ignored.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the change-tracking state that the InvalidationTracker from
        // createInvalidationTracker needs before any observed query runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps and removes full-text sync triggers so migration statements do
      // not fire them. This schema declares no full-text tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because nothing needs rebuilding after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The number is only an initial map capacity. What matters is that the entries equal the
        // table's real columns exactly, so an extra or missing column fails validation.
        final HashMap<String, TableInfo.Column> _columnsRouteEntity = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are, in order: name, declared type, not-null flag, primary key
        // position, default value and origin. Position 1 marks the single key column, 0 a non-key
        // column, and the null default matches the DDL declaring none.
        _columnsRouteEntity.put("reference", new TableInfo.Column("reference", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("localShiftDate", new TableInfo.Column("localShiftDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flag is false because the DDL omits NOT NULL for number. Flipping it
        // without changing the table makes validation fail on every existing file.
        _columnsRouteEntity.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("drivingTime", new TableInfo.Column("drivingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("loadingStartTime", new TableInfo.Column("loadingStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("loadingFinishTime", new TableInfo.Column("loadingFinishTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("loadingDuration", new TableInfo.Column("loadingDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("unloadingStartTime", new TableInfo.Column("unloadingStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("unloadingFinishTime", new TableInfo.Column("unloadingFinishTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("unloadingDuration", new TableInfo.Column("unloadingDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("load", new TableInfo.Column("load", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("volume", new TableInfo.Column("volume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("uiStatus", new TableInfo.Column("uiStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets assert that the table has no foreign keys and no indices. Adding either in
        // createAllTables must be mirrored here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRouteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouteEntity = new TableInfo("RouteEntity", _columnsRouteEntity, _foreignKeysRouteEntity, _indicesRouteEntity);
        // Reads the live structure from the open file. A missing table produces no columns, which
        // never equals the expected TableInfo.
        final TableInfo _existingRouteEntity = TableInfo.read(_db, "RouteEntity");
        // Equality covers the table name, each column's type, nullability and key position, and
        // the foreign keys.
        if (! _infoRouteEntity.equals(_existingRouteEntity)) {
          // The message lists the table and entity class, then the expected and found descriptions
          // on separate lines.
          return new RoomOpenHelper.ValidationResult(false, "RouteEntity(com.dalmerio.mc.client.android.db.room.entities.RouteEntity).\n"
                  + " Expected:\n" + _infoRouteEntity + "\n"
                  + " Found:\n" + _existingRouteEntity);
        }
        // Same check for RoutePointEntity, which adds one foreign key to the comparison.
        final HashMap<String, TableInfo.Column> _columnsRoutePointEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsRoutePointEntity.put("reference", new TableInfo.Column("reference", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePointEntity.put("pointType", new TableInfo.Column("pointType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePointEntity.put("distanceTo", new TableInfo.Column("distanceTo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePointEntity.put("drivingTimeTo", new TableInfo.Column("drivingTimeTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePointEntity.put("planDepartureTime", new TableInfo.Column("planDepartureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePointEntity.put("planArrivalTime", new TableInfo.Column("planArrivalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePointEntity.put("routeReference", new TableInfo.Column("routeReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePointEntity.put("uiStatus", new TableInfo.Column("uiStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePointEntity.put("serverPosition", new TableInfo.Column("serverPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePointEntity.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePointEntity.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePointEntity.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutePointEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are, in order: parent table, on-delete action, on-update action,
        // child columns and parent columns. Swapping the two action strings would no longer match
        // ON DELETE CASCADE ON UPDATE NO ACTION in the DDL.
        _foreignKeysRoutePointEntity.add(new TableInfo.ForeignKey("RouteEntity", "CASCADE", "NO ACTION", Arrays.asList("routeReference"), Arrays.asList("reference")));
        final HashSet<TableInfo.Index> _indicesRoutePointEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoutePointEntity = new TableInfo("RoutePointEntity", _columnsRoutePointEntity, _foreignKeysRoutePointEntity, _indicesRoutePointEntity);
        final TableInfo _existingRoutePointEntity = TableInfo.read(_db, "RoutePointEntity");
        if (! _infoRoutePointEntity.equals(_existingRoutePointEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RoutePointEntity(com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity).\n"
                  + " Expected:\n" + _infoRoutePointEntity + "\n"
                  + " Found:\n" + _existingRoutePointEntity);
        }
        // localShiftDate is expected as INTEGER here, unlike the TEXT column of the same name in
        // RouteEntity. Each table is compared on its own, so that difference is never flagged.
        final HashMap<String, TableInfo.Column> _columnsAllocationEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAllocationEntity.put("orderReference", new TableInfo.Column("orderReference", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationEntity.put("localShiftDate", new TableInfo.Column("localShiftDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationEntity.put("jobStartTime", new TableInfo.Column("jobStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationEntity.put("jobFinishTime", new TableInfo.Column("jobFinishTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationEntity.put("routePointReference", new TableInfo.Column("routePointReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationEntity.put("serverPosition", new TableInfo.Column("serverPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllocationEntity = new HashSet<TableInfo.ForeignKey>(1);
        // The child column routePointReference maps to RoutePointEntity.reference.
        _foreignKeysAllocationEntity.add(new TableInfo.ForeignKey("RoutePointEntity", "CASCADE", "NO ACTION", Arrays.asList("routePointReference"), Arrays.asList("reference")));
        final HashSet<TableInfo.Index> _indicesAllocationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllocationEntity = new TableInfo("AllocationEntity", _columnsAllocationEntity, _foreignKeysAllocationEntity, _indicesAllocationEntity);
        final TableInfo _existingAllocationEntity = TableInfo.read(_db, "AllocationEntity");
        if (! _infoAllocationEntity.equals(_existingAllocationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AllocationEntity(com.dalmerio.mc.client.android.db.room.entities.AllocationEntity).\n"
                  + " Expected:\n" + _infoAllocationEntity + "\n"
                  + " Found:\n" + _existingAllocationEntity);
        }
        // Twenty expected columns, one for each column in the OrderEntity DDL.
        final HashMap<String, TableInfo.Column> _columnsOrderEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsOrderEntity.put("reference", new TableInfo.Column("reference", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("contactPhone", new TableInfo.Column("contactPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("contactEmail", new TableInfo.Column("contactEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Besides the key, the only NOT NULL columns in this table are orderKind, status,
        // timeWindows, allocationReference and uiStatus.
        _columnsOrderEntity.put("orderKind", new TableInfo.Column("orderKind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("capacity1", new TableInfo.Column("capacity1", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("capacity2", new TableInfo.Column("capacity2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("cost", new TableInfo.Column("cost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("factCost", new TableInfo.Column("factCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("timeWindows", new TableInfo.Column("timeWindows", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("allocationReference", new TableInfo.Column("allocationReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("uiStatus", new TableInfo.Column("uiStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderEntity = new HashSet<TableInfo.ForeignKey>(1);
        // The parent column is orderReference, AllocationEntity's primary key, not a column called
        // reference.
        _foreignKeysOrderEntity.add(new TableInfo.ForeignKey("AllocationEntity", "CASCADE", "NO ACTION", Arrays.asList("allocationReference"), Arrays.asList("orderReference")));
        final HashSet<TableInfo.Index> _indicesOrderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderEntity = new TableInfo("OrderEntity", _columnsOrderEntity, _foreignKeysOrderEntity, _indicesOrderEntity);
        final TableInfo _existingOrderEntity = TableInfo.read(_db, "OrderEntity");
        if (! _infoOrderEntity.equals(_existingOrderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderEntity(com.dalmerio.mc.client.android.db.room.entities.OrderEntity).\n"
                  + " Expected:\n" + _infoOrderEntity + "\n"
                  + " Found:\n" + _existingOrderEntity);
        }
        // The AUTOINCREMENT on id appears only in the DDL; these Column values have no field for
        // it.
        final HashMap<String, TableInfo.Column> _columnsAttributeEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsAttributeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeEntity.put("orderReference", new TableInfo.Column("orderReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeEntity.put("pdaVisible", new TableInfo.Column("pdaVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeEntity.put("pdaEditable", new TableInfo.Column("pdaEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeEntity.put("pdaRequired", new TableInfo.Column("pdaRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The stored column name is the bare word order; the backtick quoting in the DDL is not
        // part of it.
        _columnsAttributeEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeEntity.put("dataType", new TableInfo.Column("dataType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeEntity.put("en", new TableInfo.Column("en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeEntity.put("ru", new TableInfo.Column("ru", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeEntity.put("es", new TableInfo.Column("es", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeEntity.put("fr", new TableInfo.Column("fr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty set confirms that deleting an order does not cascade to attributes.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttributeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttributeEntity = new TableInfo("AttributeEntity", _columnsAttributeEntity, _foreignKeysAttributeEntity, _indicesAttributeEntity);
        final TableInfo _existingAttributeEntity = TableInfo.read(_db, "AttributeEntity");
        if (! _infoAttributeEntity.equals(_existingAttributeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AttributeEntity(com.dalmerio.mc.client.android.db.room.entities.AttributeEntity).\n"
                  + " Expected:\n" + _infoAttributeEntity + "\n"
                  + " Found:\n" + _existingAttributeEntity);
        }
        // Seventeen expected columns; only id, isRejected, orderReference and status are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOrderItemEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsOrderItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("isRejected", new TableInfo.Column("isRejected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("orderReference", new TableInfo.Column("orderReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("actualQuantity", new TableInfo.Column("actualQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("costPerUnit", new TableInfo.Column("costPerUnit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("totalCost", new TableInfo.Column("totalCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("failReason", new TableInfo.Column("failReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("isPicked", new TableInfo.Column("isPicked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItemEntity.put("isShowed", new TableInfo.Column("isShowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItemEntity = new HashSet<TableInfo.ForeignKey>(1);
        // The cascade runs from OrderEntity.reference through orderReference.
        _foreignKeysOrderItemEntity.add(new TableInfo.ForeignKey("OrderEntity", "CASCADE", "NO ACTION", Arrays.asList("orderReference"), Arrays.asList("reference")));
        final HashSet<TableInfo.Index> _indicesOrderItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderItemEntity = new TableInfo("OrderItemEntity", _columnsOrderItemEntity, _foreignKeysOrderItemEntity, _indicesOrderItemEntity);
        final TableInfo _existingOrderItemEntity = TableInfo.read(_db, "OrderItemEntity");
        if (! _infoOrderItemEntity.equals(_existingOrderItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderItemEntity(com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity).\n"
                  + " Expected:\n" + _infoOrderItemEntity + "\n"
                  + " Found:\n" + _existingOrderItemEntity);
        }
        // Only timestamp is NOT NULL; every sensor column accepts NULL.
        final HashMap<String, TableInfo.Column> _columnsTelemetryRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsTelemetryRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelemetryRecord.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelemetryRecord.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelemetryRecord.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelemetryRecord.put("heading", new TableInfo.Column("heading", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelemetryRecord.put("gpsAvailable", new TableInfo.Column("gpsAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelemetryRecord.put("gprsConnected", new TableInfo.Column("gprsConnected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelemetryRecord.put("batteryLevel", new TableInfo.Column("batteryLevel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTelemetryRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTelemetryRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTelemetryRecord = new TableInfo("TelemetryRecord", _columnsTelemetryRecord, _foreignKeysTelemetryRecord, _indicesTelemetryRecord);
        final TableInfo _existingTelemetryRecord = TableInfo.read(_db, "TelemetryRecord");
        if (! _infoTelemetryRecord.equals(_existingTelemetryRecord)) {
          // The entity class named in this message lives in an http.model package, unlike the
          // entities of the other tables.
          return new RoomOpenHelper.ValidationResult(false, "TelemetryRecord(com.dalmerio.mc.client.android.http.model.TelemetryRecord).\n"
                  + " Expected:\n" + _infoTelemetryRecord + "\n"
                  + " Found:\n" + _existingTelemetryRecord);
        }
        // Every one of the eight columns is expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOrderActionEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsOrderActionEntity.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderActionEntity.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderActionEntity.put("orderReference", new TableInfo.Column("orderReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderActionEntity.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderActionEntity.put("driverReference", new TableInfo.Column("driverReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderActionEntity.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderActionEntity.put("itemStates", new TableInfo.Column("itemStates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // factCost is a NOT NULL REAL here, while the OrderEntity column of the same name is
        // nullable.
        _columnsOrderActionEntity.put("factCost", new TableInfo.Column("factCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderActionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderActionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderActionEntity = new TableInfo("OrderActionEntity", _columnsOrderActionEntity, _foreignKeysOrderActionEntity, _indicesOrderActionEntity);
        final TableInfo _existingOrderActionEntity = TableInfo.read(_db, "OrderActionEntity");
        if (! _infoOrderActionEntity.equals(_existingOrderActionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderActionEntity(com.dalmerio.mc.client.android.db.room.entities.OrderActionEntity).\n"
                  + " Expected:\n" + _infoOrderActionEntity + "\n"
                  + " Found:\n" + _existingOrderActionEntity);
        }
        // Four expected columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSignatureEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsSignatureEntity.put("signatureName", new TableInfo.Column("signatureName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignatureEntity.put("signatureTime", new TableInfo.Column("signatureTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignatureEntity.put("signatureBase64", new TableInfo.Column("signatureBase64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // orderReference carries key position 1 even though it is listed last, because position
        // follows the primary key, not column order.
        _columnsSignatureEntity.put("orderReference", new TableInfo.Column("orderReference", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignatureEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSignatureEntity.add(new TableInfo.ForeignKey("OrderEntity", "CASCADE", "NO ACTION", Arrays.asList("orderReference"), Arrays.asList("reference")));
        final HashSet<TableInfo.Index> _indicesSignatureEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignatureEntity = new TableInfo("SignatureEntity", _columnsSignatureEntity, _foreignKeysSignatureEntity, _indicesSignatureEntity);
        final TableInfo _existingSignatureEntity = TableInfo.read(_db, "SignatureEntity");
        if (! _infoSignatureEntity.equals(_existingSignatureEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SignatureEntity(com.dalmerio.mc.client.android.db.room.entities.SignatureEntity).\n"
                  + " Expected:\n" + _infoSignatureEntity + "\n"
                  + " Found:\n" + _existingSignatureEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAttachmentEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsAttachmentEntity.put("orderReference", new TableInfo.Column("orderReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("visualName", new TableInfo.Column("visualName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("isThumbUploaded", new TableInfo.Column("isThumbUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("thumbFileName", new TableInfo.Column("thumbFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The single foreign key ties attachments to OrderEntity with cascading delete.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAttachmentEntity.add(new TableInfo.ForeignKey("OrderEntity", "CASCADE", "NO ACTION", Arrays.asList("orderReference"), Arrays.asList("reference")));
        final HashSet<TableInfo.Index> _indicesAttachmentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachmentEntity = new TableInfo("AttachmentEntity", _columnsAttachmentEntity, _foreignKeysAttachmentEntity, _indicesAttachmentEntity);
        final TableInfo _existingAttachmentEntity = TableInfo.read(_db, "AttachmentEntity");
        if (! _infoAttachmentEntity.equals(_existingAttachmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AttachmentEntity(com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity).\n"
                  + " Expected:\n" + _infoAttachmentEntity + "\n"
                  + " Found:\n" + _existingAttachmentEntity);
        }
        // Same columns as AttachmentEntity; the table differs only in the empty foreign key set
        // below.
        final HashMap<String, TableInfo.Column> _columnsAttachmentActionEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsAttachmentActionEntity.put("orderReference", new TableInfo.Column("orderReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentActionEntity.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentActionEntity.put("visualName", new TableInfo.Column("visualName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentActionEntity.put("isThumbUploaded", new TableInfo.Column("isThumbUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentActionEntity.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentActionEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentActionEntity.put("thumbFileName", new TableInfo.Column("thumbFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty, so a foreign key added to this table would fail validation until it is declared
        // here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentActionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachmentActionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachmentActionEntity = new TableInfo("AttachmentActionEntity", _columnsAttachmentActionEntity, _foreignKeysAttachmentActionEntity, _indicesAttachmentActionEntity);
        final TableInfo _existingAttachmentActionEntity = TableInfo.read(_db, "AttachmentActionEntity");
        if (! _infoAttachmentActionEntity.equals(_existingAttachmentActionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AttachmentActionEntity(com.dalmerio.mc.client.android.db.room.entities.AttachmentActionEntity).\n"
                  + " Expected:\n" + _infoAttachmentActionEntity + "\n"
                  + " Found:\n" + _existingAttachmentActionEntity);
        }
        // All three expected columns are NOT NULL, with name as the key.
        final HashMap<String, TableInfo.Column> _columnsCommentAttachmentActionEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCommentAttachmentActionEntity.put("orderReference", new TableInfo.Column("orderReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentAttachmentActionEntity.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentAttachmentActionEntity.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentAttachmentActionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentAttachmentActionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentAttachmentActionEntity = new TableInfo("CommentAttachmentActionEntity", _columnsCommentAttachmentActionEntity, _foreignKeysCommentAttachmentActionEntity, _indicesCommentAttachmentActionEntity);
        final TableInfo _existingCommentAttachmentActionEntity = TableInfo.read(_db, "CommentAttachmentActionEntity");
        if (! _infoCommentAttachmentActionEntity.equals(_existingCommentAttachmentActionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentAttachmentActionEntity(com.dalmerio.mc.client.android.db.room.entities.CommentAttachmentActionEntity).\n"
                  + " Expected:\n" + _infoCommentAttachmentActionEntity + "\n"
                  + " Found:\n" + _existingCommentAttachmentActionEntity);
        }
        // Reached only when all twelve tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b711ff99b58c6ecc2a058bd24164920e", "48eabfaad0b7cdf48859602fdcc076aa");
    // Builds the helper configuration from Room's configuration, using the same context and file
    // name. The RoomOpenHelper is installed as the callback so that its create, upgrade and open
    // handling drives the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from Room's configuration, so the SQLite implementation is chosen wherever
    // the database was built. This method supplies only the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers are notified of writes to the named tables. Each name must be spelled exactly as
  // created, or writes to that table will not invalidate observed queries.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no full-text shadow tables and no views sit over these tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RouteEntity","RoutePointEntity","AllocationEntity","OrderEntity","AttributeEntity","OrderItemEntity","TelemetryRecord","OrderActionEntity","SignatureEntity","AttachmentEntity","AttachmentActionEntity","CommentAttachmentActionEntity");
  }

  // Empties every app table but keeps the schema and the room_master_table row.
  // assertNotMainThread stops it from running on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop on, foreign key checks can be deferred inside the transaction. Older versions
    // turn enforcement off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // Must run before beginTransaction, because SQLite ignores changes to foreign_keys while a
        // transaction is open.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferred checks run only at commit, when every table is already empty, so the order of
        // the deletes cannot cause a violation. SQLite resets this setting when the transaction
        // ends.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Parents are deleted before children. With enforcement on, cascades empty most child tables
      // early, and the later DELETEs clear what remains, including tables with no foreign key.
      _db.execSQL("DELETE FROM `RouteEntity`");
      _db.execSQL("DELETE FROM `RoutePointEntity`");
      _db.execSQL("DELETE FROM `AllocationEntity`");
      _db.execSQL("DELETE FROM `OrderEntity`");
      _db.execSQL("DELETE FROM `AttributeEntity`");
      _db.execSQL("DELETE FROM `OrderItemEntity`");
      _db.execSQL("DELETE FROM `TelemetryRecord`");
      _db.execSQL("DELETE FROM `OrderActionEntity`");
      _db.execSQL("DELETE FROM `SignatureEntity`");
      _db.execSQL("DELETE FROM `AttachmentEntity`");
      _db.execSQL("DELETE FROM `AttachmentActionEntity`");
      _db.execSQL("DELETE FROM `CommentAttachmentActionEntity`");
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction always closes, even if a DELETE throws; the exception
      // still propagates after this cleanup.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Re-enables enforcement only on older versions; on newer ones it was never switched off.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint copies logged pages into the main file. The cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds an
      // outer one. Otherwise it rebuilds the file to release the pages the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The first call builds RouteDao_Impl and later calls return the cached instance. The fast path
  // is a lock-free volatile read; a second null check under the lock ensures concurrent first
  // callers still create only one instance.
  @Override
  public RouteDao routeDao() {
    if (_routeDao != null) {
      return _routeDao;
    } else {
      // Locks on the database object itself, the same monitor every DAO getter uses, so first
      // calls to different DAOs wait for one another briefly.
      synchronized(this) {
        if(_routeDao == null) {
          // The DAO receives this database and runs its queries through it.
          _routeDao = new RouteDao_Impl(this);
        }
        // Returned inside the lock. The value is never null, since construction either yields an
        // object or throws.
        return _routeDao;
      }
    }
  }

  // Builds RoutePointDao_Impl at most once; the unlocked check at the top serves every call after
  // the first.
  @Override
  public RoutePointDao routePointDao() {
    if (_routePointDao != null) {
      return _routePointDao;
    } else {
      synchronized(this) {
        if(_routePointDao == null) {
          _routePointDao = new RoutePointDao_Impl(this);
        }
        return _routePointDao;
      }
    }
  }

  // Once _allocationDao is set, the lock is never taken again for this getter.
  @Override
  public AllocationDao allocationDao() {
    if (_allocationDao != null) {
      return _allocationDao;
    } else {
      synchronized(this) {
        if(_allocationDao == null) {
          _allocationDao = new AllocationDao_Impl(this);
        }
        return _allocationDao;
      }
    }
  }

  // A caller racing another thread's first call may block briefly on the shared monitor, then
  // receives the instance that thread stored.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // Creates AttributeDao_Impl on first use and caches it in _attributeDao for the life of this
  // database object.
  @Override
  public AttributeDao attributeDao() {
    if (_attributeDao != null) {
      return _attributeDao;
    } else {
      synchronized(this) {
        if(_attributeDao == null) {
          _attributeDao = new AttributeDao_Impl(this);
        }
        return _attributeDao;
      }
    }
  }

  // Uses the same lazy creation; the null test inside the lock stops a second OrderItemDao_Impl
  // from being made.
  @Override
  public OrderItemDao orderItemDao() {
    if (_orderItemDao != null) {
      return _orderItemDao;
    } else {
      synchronized(this) {
        if(_orderItemDao == null) {
          _orderItemDao = new OrderItemDao_Impl(this);
        }
        return _orderItemDao;
      }
    }
  }

  // TelemetryDao_Impl is created with this database on first call and returned unchanged
  // afterwards.
  @Override
  public TelemetryDao telemetryDao() {
    if (_telemetryDao != null) {
      return _telemetryDao;
    } else {
      synchronized(this) {
        if(_telemetryDao == null) {
          _telemetryDao = new TelemetryDao_Impl(this);
        }
        return _telemetryDao;
      }
    }
  }

  // Returns the cached OrderActionDao, building it under the shared lock only when the field is
  // still null.
  @Override
  public OrderActionDao orderActionDao() {
    if (_orderActionDao != null) {
      return _orderActionDao;
    } else {
      synchronized(this) {
        if(_orderActionDao == null) {
          _orderActionDao = new OrderActionDao_Impl(this);
        }
        return _orderActionDao;
      }
    }
  }

  // Creates SignatureDao_Impl once; repeated calls return the same object.
  @Override
  public SignatureDao signatureDao() {
    if (_signatureDao != null) {
      return _signatureDao;
    } else {
      synchronized(this) {
        if(_signatureDao == null) {
          _signatureDao = new SignatureDao_Impl(this);
        }
        return _signatureDao;
      }
    }
  }

  // The first call constructs AttachmentDao_Impl under the database monitor, and later calls read
  // _attachmentDao directly.
  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  // Builds AttachmentActionDao_Impl once and keeps it in _attachmentActionDao.
  @Override
  public AttachmentActionDao attachmentActionDao() {
    if (_attachmentActionDao != null) {
      return _attachmentActionDao;
    } else {
      synchronized(this) {
        if(_attachmentActionDao == null) {
          _attachmentActionDao = new AttachmentActionDao_Impl(this);
        }
        return _attachmentActionDao;
      }
    }
  }

  // Backed by _commentAttachmentActionDao despite the shorter method name, and uses the same lazy,
  // lock-guarded creation as the other getters.
  @Override
  public CommentAttachmentActionDao commentActionDao() {
    if (_commentAttachmentActionDao != null) {
      return _commentAttachmentActionDao;
    } else {
      synchronized(this) {
        if(_commentAttachmentActionDao == null) {
          _commentAttachmentActionDao = new CommentAttachmentActionDao_Impl(this);
        }
        return _commentAttachmentActionDao;
      }
    }
  }
}
