/*
 * Declares the Room database for the client. It lists the twelve entity classes that become tables
 * and sets the schema version that Room checks when opening the file. It also exposes twelve
 * abstract DAO getters, whose bodies Room generates. Column values that SQLite cannot hold
 * directly pass through the converters registered on the class. Callers build an MxDb instance
 * with a Room builder and reach the tables through these DAO getters.
 */
package com.dalmerio.mc.client.android.db.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dalmerio.mc.client.android.db.room.dao.AllocationDao
import com.dalmerio.mc.client.android.db.room.dao.AttachmentActionDao
import com.dalmerio.mc.client.android.db.room.dao.AttachmentDao
import com.dalmerio.mc.client.android.db.room.dao.AttributeDao
import com.dalmerio.mc.client.android.db.room.dao.CommentAttachmentActionDao
import com.dalmerio.mc.client.android.db.room.dao.OrderActionDao
import com.dalmerio.mc.client.android.db.room.dao.OrderDao
import com.dalmerio.mc.client.android.db.room.dao.OrderItemDao
import com.dalmerio.mc.client.android.db.room.dao.RouteDao
import com.dalmerio.mc.client.android.db.room.dao.RoutePointDao
import com.dalmerio.mc.client.android.db.room.dao.SignatureDao
import com.dalmerio.mc.client.android.db.room.dao.TelemetryDao
import com.dalmerio.mc.client.android.db.room.entities.AllocationEntity
import com.dalmerio.mc.client.android.db.room.entities.AttachmentActionEntity
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity
import com.dalmerio.mc.client.android.db.room.entities.CommentAttachmentActionEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderActionEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.db.room.entities.SignatureEntity
import com.dalmerio.mc.client.android.http.model.TelemetryRecord

private const val SCHEME_VERSION = 910_366
/**
 * Changing Database scheme requires to increase @Database.version attribute and
 * create migration class with changes.
 */
@Database(
    entities = [
        AttachmentActionEntity::class,
        AttachmentEntity::class,
        CommentAttachmentActionEntity::class,
        SignatureEntity::class,
        AttributeEntity::class,
        TelemetryRecord::class,
        OrderActionEntity::class,
        AllocationEntity::class,
        OrderEntity::class,
        OrderItemEntity::class,
        RouteEntity::class,
        RoutePointEntity::class
    ],
    version = SCHEME_VERSION,
    exportSchema = false
)
/**
 * Registers MxTypeConverters for all entities and DAOs of this database, so Date, enum, list and
 * map fields are stored through its functions.
 */
@TypeConverters(MxTypeConverters::class)
abstract class MxDb : RoomDatabase() {
    /**
     * Room's generated subclass implements these getters and returns DAOs bound to this database
     * instance.
     */
    abstract fun attachmentActionDao(): AttachmentActionDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun commentActionDao(): CommentAttachmentActionDao
    abstract fun signatureDao(): SignatureDao
    abstract fun routeDao(): RouteDao
    abstract fun routePointDao(): RoutePointDao
    abstract fun attributeDao(): AttributeDao
    /**
     * TelemetryRecord is an HTTP model class registered directly as an entity, so its fields also
     * define a table schema.
     */
    abstract fun telemetryDao(): TelemetryDao
    abstract fun orderActionDao(): OrderActionDao
    abstract fun allocationDao(): AllocationDao
    abstract fun orderDao(): OrderDao
    abstract fun orderItemDao(): OrderItemDao
}
