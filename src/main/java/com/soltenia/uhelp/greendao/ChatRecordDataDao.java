/*
 * greenDAO mapping between ChatRecordData and the CHAT_RECORD_DATA table: 21 columns, keyed by a
 * text ID that the entity carries itself. Each column's ordinal in Properties is the cursor offset
 * that readEntity reads and, plus one, the statement index that bindValues binds; createTable
 * lists the columns in the same order. Writes go through whichever bindValues overload matches the
 * statement type, reads go through readKey and readEntity, and key handling goes through getKey,
 * hasKey and updateKeyAfterInsert.
 */
package com.soltenia.uhelp.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltenia.uhelp.bean.ChatRecordData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_RECORD_DATA".
 */
public class ChatRecordDataDao extends AbstractDao<ChatRecordData, String> {

    public static final String TABLENAME = "CHAT_RECORD_DATA";

    /**
     * Properties of entity ChatRecordData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column. Ordinals 0 to 20 must stay in the same order as the
         * CREATE TABLE columns, the bind indexes minus one, and the readEntity offsets.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property SearchId = new Property(1, String.class, "searchId", false, "SEARCH_ID");
        /**
         * The third argument is the entity field name and the last is the column name, e.g.
         * create_time maps to CREATE_TIME. The boolean marks the primary key and is true only for
         * Id.
         */
        public final static Property CreateTime = new Property(2, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property DeleType = new Property(4, String.class, "dele_type", false, "DELE_TYPE");
        public final static Property Fromid = new Property(5, String.class, "fromid", false, "FROMID");
        public final static Property GroupHeadimg = new Property(6, String.class, "group_headimg", false, "GROUP_HEADIMG");
        public final static Property GroupName = new Property(7, String.class, "group_name", false, "GROUP_NAME");
        public final static Property IsPlay = new Property(8, String.class, "is_play", false, "IS_PLAY");
        /**
         * IS_RECEIVE and IS_TIME are the only int properties, and their columns are INTEGER NOT
         * NULL; every other column is nullable TEXT.
         */
        public final static Property IsReceive = new Property(9, int.class, "is_receive", false, "IS_RECEIVE");
        public final static Property IsTime = new Property(10, int.class, "is_time", false, "IS_TIME");
        public final static Property Isread = new Property(11, String.class, "isread", false, "ISREAD");
        public final static Property LType = new Property(12, String.class, "l_type", false, "L_TYPE");
        public final static Property Read = new Property(13, String.class, "read", false, "READ");
        public final static Property ReceiveYewuId = new Property(14, String.class, "receive_yewu_id", false, "RECEIVE_YEWU_ID");
        public final static Property Status = new Property(15, String.class, "status", false, "STATUS");
        public final static Property Time = new Property(16, String.class, "time", false, "TIME");
        public final static Property Toid = new Property(17, String.class, "toid", false, "TOID");
        public final static Property Type = new Property(18, String.class, "type", false, "TYPE");
        public final static Property UnreadCount = new Property(19, String.class, "unread_count", false, "UNREAD_COUNT");
        public final static Property Address = new Property(20, String.class, "address", false, "ADDRESS");
    }

    public ChatRecordDataDao(DaoConfig config) {
        super(config);
    }

    public ChatRecordDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because ID is TEXT PRIMARY KEY NOT NULL, a row whose id is null cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_RECORD_DATA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"SEARCH_ID\" TEXT ," + // 1: searchId
                "\"CREATE_TIME\" TEXT ," + // 2: create_time
                "\"DATA\" TEXT ," + // 3: data
                "\"DELE_TYPE\" TEXT ," + // 4: dele_type
                "\"FROMID\" TEXT ," + // 5: fromid
                "\"GROUP_HEADIMG\" TEXT ," + // 6: group_headimg
                "\"GROUP_NAME\" TEXT ," + // 7: group_name
                "\"IS_PLAY\" TEXT ," + // 8: is_play
                "\"IS_RECEIVE\" INTEGER NOT NULL ," + // 9: is_receive
                "\"IS_TIME\" INTEGER NOT NULL ," + // 10: is_time
                "\"ISREAD\" TEXT ," + // 11: isread
                "\"L_TYPE\" TEXT ," + // 12: l_type
                "\"READ\" TEXT ," + // 13: read
                "\"RECEIVE_YEWU_ID\" TEXT ," + // 14: receive_yewu_id
                "\"STATUS\" TEXT ," + // 15: status
                "\"TIME\" TEXT ," + // 16: time
                "\"TOID\" TEXT ," + // 17: toid
                "\"TYPE\" TEXT ," + // 18: type
                "\"UNREAD_COUNT\" TEXT ," + // 19: unread_count
                "\"ADDRESS\" TEXT);"); // 20: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_RECORD_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatRecordData entity) {
        // Bindings left from a previous entity are cleared first, so any string column skipped
        // below because it is null is written as SQL NULL rather than as a stale value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so each index is the property ordinal plus one: id,
            // ordinal 0, binds at 1 and address, ordinal 20, binds at 21. A null id leaves index 1
            // as NULL, which the key column rejects.
            stmt.bindString(1, id);
        }

        String searchId = entity.getSearchId();
        if (searchId != null) {
            stmt.bindString(2, searchId);
        }

        String createtime = entity.getCreate_time();
        if (createtime != null) {
            // The getter name keeps the field's underscore, getCreate_time, while the local
            // variable drops it; index 3 is ordinal 2.
            stmt.bindString(3, createtime);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }

        String deletype = entity.getDele_type();
        if (deletype != null) {
            stmt.bindString(5, deletype);
        }

        String fromid = entity.getFromid();
        if (fromid != null) {
            stmt.bindString(6, fromid);
        }

        String groupheadimg = entity.getGroup_headimg();
        if (groupheadimg != null) {
            stmt.bindString(7, groupheadimg);
        }

        String groupname = entity.getGroup_name();
        if (groupname != null) {
            stmt.bindString(8, groupname);
        }

        String isplay = entity.getIs_play();
        if (isplay != null) {
            stmt.bindString(9, isplay);
        }
        // The two int columns are always bound, even when 0, which matches their NOT NULL
        // definition.
        stmt.bindLong(10, entity.getIs_receive());
        stmt.bindLong(11, entity.getIs_time());

        String isread = entity.getIsread();
        if (isread != null) {
            stmt.bindString(12, isread);
        }

        String ltype = entity.getL_type();
        if (ltype != null) {
            stmt.bindString(13, ltype);
        }

        String read = entity.getRead();
        if (read != null) {
            stmt.bindString(14, read);
        }

        String receiveyewuid = entity.getReceive_yewu_id();
        if (receiveyewuid != null) {
            // receive_yewu_id is ordinal 14, so it binds at 15.
            stmt.bindString(15, receiveyewuid);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(17, time);
        }

        String toid = entity.getToid();
        if (toid != null) {
            stmt.bindString(18, toid);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(19, type);
        }

        String unreadcount = entity.getUnread_count();
        if (unreadcount != null) {
            stmt.bindString(20, unreadcount);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(21, address);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatRecordData entity) {
        // This is the same binding as the DatabaseStatement overload above, for a raw
        // SQLiteStatement; any column change must be made in both overloads.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String searchId = entity.getSearchId();
        if (searchId != null) {
            stmt.bindString(2, searchId);
        }

        String createtime = entity.getCreate_time();
        if (createtime != null) {
            stmt.bindString(3, createtime);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }

        String deletype = entity.getDele_type();
        if (deletype != null) {
            stmt.bindString(5, deletype);
        }

        String fromid = entity.getFromid();
        if (fromid != null) {
            stmt.bindString(6, fromid);
        }

        String groupheadimg = entity.getGroup_headimg();
        if (groupheadimg != null) {
            stmt.bindString(7, groupheadimg);
        }

        String groupname = entity.getGroup_name();
        if (groupname != null) {
            stmt.bindString(8, groupname);
        }

        String isplay = entity.getIs_play();
        if (isplay != null) {
            stmt.bindString(9, isplay);
        }
        // Indexes 10 and 11 again take the int fields unconditionally.
        stmt.bindLong(10, entity.getIs_receive());
        stmt.bindLong(11, entity.getIs_time());

        String isread = entity.getIsread();
        if (isread != null) {
            stmt.bindString(12, isread);
        }

        String ltype = entity.getL_type();
        if (ltype != null) {
            stmt.bindString(13, ltype);
        }

        String read = entity.getRead();
        if (read != null) {
            stmt.bindString(14, read);
        }

        String receiveyewuid = entity.getReceive_yewu_id();
        if (receiveyewuid != null) {
            stmt.bindString(15, receiveyewuid);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(17, time);
        }

        String toid = entity.getToid();
        if (toid != null) {
            stmt.bindString(18, toid);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(19, type);
        }

        String unreadcount = entity.getUnread_count();
        if (unreadcount != null) {
            stmt.bindString(20, unreadcount);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(21, address);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from column offset + 0, where offset is the position in the cursor row
        // at which this entity's columns begin.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ChatRecordData readEntity(Cursor cursor, int offset) {
        ChatRecordData entity = new ChatRecordData();
        // Builds an empty entity and fills it through the three-argument readEntity, so both read
        // paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatRecordData entity, int offset) {
        // Each TEXT column maps SQL NULL to null; the offsets run from 0 to 20 in Properties
        // order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSearchId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreate_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDele_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFromid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup_headimg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroup_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_play(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The int columns are read with getInt without a null check; the table declares them NOT
        // NULL.
        entity.setIs_receive(cursor.getInt(offset + 9));
        entity.setIs_time(cursor.getInt(offset + 10));
        entity.setIsread(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setL_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRead(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReceive_yewu_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setToid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUnread_count(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAddress(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    @Override
    protected final String updateKeyAfterInsert(ChatRecordData entity, long rowId) {
        // The SQLite rowId is ignored, because the key is the entity's own string id, which the
        // insert does not change.
        return entity.getId();
    }

    @Override
    public String getKey(ChatRecordData entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatRecordData entity) {
        // This is true only when the entity already has a non-null id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
