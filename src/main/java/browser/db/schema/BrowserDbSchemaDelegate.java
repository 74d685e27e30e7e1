/*
 * Creates, drops and checks the schema of a browser database with nineteen app tables for Room,
 * which decides when each callback runs. createAllTables builds every table, then its unique
 * index, then one row in room_master_table. dropAllTables removes the nineteen tables.
 * onValidateSchema rebuilds the expected shape of each table and compares it with what the
 * connection actually holds. The CREATE TABLE text, the validation entries and the identity hash
 * passed to the constructor describe the same schema, so a change to one of them has to be carried
 * into the others.
 */
package browser.db.schema;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.web.devbroodyy.max.browser.db.BrowserDB_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 浏览器数据库的 Room Schema 委托：建表、删表及表结构校验。
 */
public final class BrowserDbSchemaDelegate extends RoomOpenDelegate {

    /**
     * Database object this delegate reports back to. It is set once in the constructor and used
     * only in onOpen, where the open connection is handed to it.
     */
    public final BrowserDB_Impl database;

    /**
     * Takes the generated database object so that onOpen can call back into it. Nothing else is
     * stored, so the delegate holds no state of its own beyond this reference.
     */
    public BrowserDbSchemaDelegate(BrowserDB_Impl database) {
        // Passes schema version 3, the identity hash and the legacy identity hash to
        // RoomOpenDelegate. The first string is the same literal that createAllTables writes into
        // room_master_table. Room compares the stored hash with this one on open, so if the two
        // literals drifted apart, a freshly created database would be reported as having an
        // unexpected schema.
        super(3, "7cdeb88c433b110503ae9592a88ea3a1", "4caedc8c7463110cbacb05f50cfa0fcb");
        // Kept for the life of the delegate. onOpen dereferences it without a null check, so a
        // null argument would fail only when the database is first opened, not here.
        this.database = database;
    }

    /**
     * Builds the whole schema on an empty connection: each table first, then its unique index,
     * because an index can only be created on a table that already exists. Every statement uses IF
     * NOT EXISTS, so on a file that already holds some of these objects the existing ones are
     * skipped without their columns being compared. A table left over with an older shape
     * therefore survives this step unchanged, and only onValidateSchema reports it. The
     * master-table row is written last.
     */
    @Override
    public final void createAllTables(SQLiteConnection db) {
        // ── search_history ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`uin` INTEGER NOT NULL, `data` TEXT NOT NULL, `createTime` INTEGER NOT NULL, "
                        + "`uploaded` INTEGER NOT NULL)");
        // The unique pair (data, uin) lets the same data text appear once per uin. For example,
        // "news" with uin 5 and "news" with uin 6 can both be stored, while a second "news" row
        // for uin 5 conflicts. The id in this table lacks NOT NULL, which the validation entry
        // mirrors with false.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_data_uin` "
                        + "ON `search_history` (`data`, `uin`)");

        // ── webhistory ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `webhistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`uin` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, "
                        + "`iconBgColor` INTEGER NOT NULL, `url` TEXT NOT NULL, "
                        + "`firstName` TEXT NOT NULL, `localIcon` TEXT NOT NULL, "
                        + "`backgroundNumber` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, "
                        + "`deleteStatus` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, "
                        + "`isHide` INTEGER NOT NULL)");
        // A URL is stored at most once per uin in webhistory, because url and uin are both NOT
        // NULL and together form a unique key. How a repeated pair is resolved depends on the
        // conflict clause of the insert that writes it, not on this index.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_webhistory_url_uin` "
                        + "ON `webhistory` (`url`, `uin`)");

        // ── quickicon ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `quickicon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`type` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, `url` TEXT NOT NULL, "
                        + "`size` INTEGER NOT NULL DEFAULT 0)");
        // quickicon is unique on (url, type), so one URL can hold one row per type value. The
        // `size` column is NOT NULL but has DEFAULT 0, so an insert that leaves it out stores 0
        // instead of failing the NOT NULL check.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_quickicon_url_type` "
                        + "ON `quickicon` (`url`, `type`)");

        // ── navidata ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `navidata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`uuid` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `name` TEXT NOT NULL, "
                        + "`url` TEXT NOT NULL, `desc` TEXT NOT NULL, "
                        + "`backgroundColorType` INTEGER NOT NULL, `uin` INTEGER NOT NULL, "
                        + "`uploadStatus` INTEGER NOT NULL, `new_index` INTEGER NOT NULL)");
        // navidata keeps one row per (url, uin). Its `desc` column must stay backtick-quoted in
        // the DDL, because DESC is an SQL keyword and the unquoted name would make CREATE TABLE
        // fail. The same applies to `select` in news_category.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_navidata_url_uin` "
                        + "ON `navidata` (`url`, `uin`)");

        // ── reportdata ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `reportdata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`event` TEXT, `status` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");

        // ── news_category ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `news_category` (`category_top_id` INTEGER NOT NULL, "
                        + "`category_id` INTEGER NOT NULL, `name` TEXT, "
                        + "`order_num` INTEGER NOT NULL, `select` INTEGER NOT NULL, "
                        + "PRIMARY KEY(`category_id`))");

        // ── news_detail ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `news_detail` (`news_id` INTEGER NOT NULL, "
                        + "`publish_time` INTEGER NOT NULL, `news_link` TEXT, "
                        + "`news_caption` TEXT, `news_cover` TEXT, `video_url` TEXT, `content` TEXT, "
                        + "`media_id` INTEGER NOT NULL DEFAULT 0, `media_name` TEXT, `media_icon` TEXT, "
                        + "`type` INTEGER NOT NULL, `voice_url` TEXT, `web_view` INTEGER NOT NULL DEFAULT 0, "
                        + "`src_image_wh` TEXT, `read` INTEGER NOT NULL, `date` TEXT, "
                        + "`date_index` INTEGER, `duration` INTEGER, "
                        + "`like_count` INTEGER, PRIMARY KEY(`news_id`))");

        // ── news_read ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `news_read` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`news_id` INTEGER NOT NULL)");
        // news_read holds at most one row per news_id, so it acts as a set of ids. news_detail,
        // created just above, uses news_id itself as an INTEGER PRIMARY KEY without AUTOINCREMENT,
        // so its rows are keyed by the supplied id rather than by generated values.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_news_read_news_id` "
                        + "ON `news_read` (`news_id`)");

        // ── download_data ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `download_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`taskId` INTEGER NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, "
                        + "`filePath` TEXT NOT NULL, `downloadSize` INTEGER NOT NULL, "
                        + "`totalSize` INTEGER NOT NULL, `progress` INTEGER NOT NULL, "
                        + "`fileType` TEXT NOT NULL, `state` INTEGER NOT NULL, "
                        + "`speed` TEXT NOT NULL, `averageSpeed` TEXT NOT NULL, "
                        + "`createTime` INTEGER NOT NULL, `orgUrl` TEXT)");
        // download_data is unique on (url, fileName). Both columns are NOT NULL, so every row
        // takes part in the uniqueness check: the same URL saved under two file names is allowed,
        // but the same URL and file name twice is not.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_download_data_url_fileName` "
                        + "ON `download_data` (`url`, `fileName`)");

        // ── m3u8_download_data ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `m3u8_download_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`url` TEXT, `name` TEXT, `redirectUrl` TEXT, `totalSize` INTEGER, "
                        + "`downloadSize` INTEGER, `tsSize` INTEGER, `tsCompleteSize` INTEGER, "
                        + "`createTime` INTEGER, `duration` INTEGER, `dir` TEXT, "
                        + "`thumb` TEXT, `codec` TEXT)");
        // Here url and name are both nullable. SQLite treats NULLs in a unique index as distinct
        // from each other, so rows with a null url, or a null name, never conflict with one
        // another. Only pairs where both values are non-null are held unique.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_m3u8_download_data_url_name` "
                        + "ON `m3u8_download_data` (`url`, `name`)");

        // ── FileData ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `FileData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`mediaId` INTEGER, `displayName` TEXT NOT NULL, "
                        + "`dateModifiedInSeconds` INTEGER NOT NULL, `data` TEXT NOT NULL, "
                        + "`size` INTEGER NOT NULL, `ext` TEXT NOT NULL, `category` TEXT NOT NULL)");
        // The unique index on the nullable mediaId allows any number of FileData rows with no
        // mediaId, because each NULL counts as distinct. It allows at most one row for each
        // non-null mediaId value.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_FileData_mediaId` "
                        + "ON `FileData` (`mediaId`)");

        // ── AggregationGarbageModel ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `AggregationGarbageModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`cacheType` TEXT, `cacheTypeName` TEXT, `path` TEXT, "
                        + "`pkgNameOrType` TEXT, `type` INTEGER NOT NULL)");
        // path is nullable and type is NOT NULL. Two rows with the same type and a null path
        // therefore do not conflict, while the same non-null path with the same type does.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_AggregationGarbageModel_path_type` "
                        + "ON `AggregationGarbageModel` (`path`, `type`)");

        // ── MultiLanguageConfig ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `MultiLanguageConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`language` TEXT, `key` TEXT, `value` TEXT)");

        // ── bookmark ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `bookmark` (`uin` INTEGER NOT NULL, `type` TEXT NOT NULL, "
                        + "`deleteStatus` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, "
                        + "`iconBgColor` INTEGER NOT NULL, `parentId` TEXT NOT NULL, "
                        + "`createTime` INTEGER NOT NULL, `uuid` TEXT NOT NULL, "
                        + "`isHide` INTEGER NOT NULL, `isAdd` INTEGER NOT NULL, "
                        + "`updateTime` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");

        // ── during_data ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `during_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`filePath` TEXT, `duration` INTEGER NOT NULL)");
        // during_data keeps one duration per non-null filePath. Rows whose filePath is null are
        // exempt from the unique check, as with every nullable column in a unique index.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_during_data_filePath` "
                        + "ON `during_data` (`filePath`)");

        // ── played_data ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `played_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`filePath` TEXT, `played` INTEGER, `lastPlay` INTEGER)");
        // played_data follows the same rule as during_data: one row per non-null filePath, any
        // number of rows with a null filePath. The played and lastPlay columns are nullable.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_played_data_filePath` "
                        + "ON `played_data` (`filePath`)");

        // ── header_history ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `header_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`url` TEXT, `headerJson` TEXT)");
        // header_history is unique on its nullable url, so each non-null URL maps to a single
        // stored headerJson row.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_header_history_url` "
                        + "ON `header_history` (`url`)");

        // ── dramaplaying ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `dramaplaying` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`dramaId` INTEGER NOT NULL, `playing` INTEGER NOT NULL, "
                        + "`updatetime` INTEGER NOT NULL, `type` INTEGER NOT NULL, "
                        + "`category` TEXT, `collect` INTEGER NOT NULL, "
                        + "`totalEp` INTEGER NOT NULL, `title` TEXT, "
                        + "`cover` TEXT, `language` TEXT, `updated` INTEGER NOT NULL)");
        // dramaId is NOT NULL and unique, so dramaplaying holds exactly one row per drama id. An
        // insert for an id that is already present conflicts rather than adding a second row.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_dramaplaying_dramaId` "
                        + "ON `dramaplaying` (`dramaId`)");

        // ── dramastate ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS `dramastate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`dramaId` INTEGER NOT NULL, `playedTime` INTEGER NOT NULL, "
                        + "`episode` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // The composite key (dramaId, episode) keeps one state row per episode of a drama. For
        // example, (7, 1) and (7, 2) can coexist, but a second row for (7, 1) conflicts.
        SQLite.execSQL(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_dramastate_dramaId_episode` "
                        + "ON `dramastate` (`dramaId`, `episode`)");

        // ── Room 主表 ──
        SQLite.execSQL(db,
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
        // INSERT OR REPLACE against the fixed id keeps room_master_table at a single row. Running
        // createAllTables again therefore overwrites that row instead of adding another. The hash
        // literal has to equal the first string passed to super in the constructor.
        SQLite.execSQL(db,
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) "
                        + "VALUES(42, '7cdeb88c433b110503ae9592a88ea3a1')");
    }

    /**
     * Removes the nineteen app tables. Each table's indexes go with it, because SQLite drops an
     * index together with its table. IF EXISTS keeps the call from failing when a table is already
     * absent. room_master_table is not dropped, so a following createAllTables overwrites its row
     * through INSERT OR REPLACE. No table declares a foreign key, so the order of the drops is
     * free.
     */
    @Override
    public final void dropAllTables(SQLiteConnection db) {
        // The drops follow the same table order as createAllTables, which makes it easy to check
        // that the two lists cover the same nineteen names.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `search_history`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `webhistory`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `quickicon`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `navidata`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `reportdata`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `news_category`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `news_detail`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `news_read`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `download_data`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `m3u8_download_data`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `FileData`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `AggregationGarbageModel`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `MultiLanguageConfig`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `bookmark`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `during_data`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `played_data`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `header_history`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `dramaplaying`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `dramastate`");
    }

    /**
     * Runs after a new database has been created. It is empty, so no rows are seeded and every
     * table starts empty.
     */
    @Override
    public final void onCreate(SQLiteConnection db) {
    }

    /**
     * Room invokes this each time a connection to the database is opened.
     */
    @Override
    public final void onOpen(SQLiteConnection db) {
        // Hands the open connection to the database object, which is the only use of the stored
        // field.
        database.initInvalidationTracker(db);
    }

    /**
     * Runs after migrations. It is empty, so nothing is rebuilt or recreated once migrations
     * finish.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection db) {
    }

    /**
     * Runs before any migration step touches the file.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection db) {
        // Removes Room's FTS content-sync triggers before migrations run. None of the tables
        // created in this file is a virtual FTS table, so this call only affects such triggers if
        // they already exist in the database file.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * For each table in turn, builds the expected TableInfo from literal column and index entries
     * and reads the actual one from the connection with TableInfo.read. It then compares the two.
     * The first mismatch returns at once with a false result, so later tables are not checked and
     * only one difference is reported per open. A table that is missing reads back with no columns
     * and fails the comparison. Each block sits in its own braces so that the same local names can
     * be reused.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // 1. search_history
        {
            // Each column entry must stay in step with its CREATE TABLE text. The boolean is true
            // exactly where the DDL says NOT NULL, the 1 after it appears only on the PRIMARY KEY
            // column, and the next value is the DDL DEFAULT text or null. The map is sized to the
            // column count.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(5);
            // Here notNull is false because the search_history DDL declares id as INTEGER PRIMARY
            // KEY AUTOINCREMENT without NOT NULL. In webhistory the DDL adds NOT NULL and the
            // entry says true, so copying one block onto the other would fail validation.
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            columns.put("uin", new TableInfo.Column("uin", "INTEGER", true, 0, null, 1));
            columns.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
            columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
            columns.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1));
            // Left empty because the DDL declares no foreign keys. Any foreign key added later has
            // to appear both in the CREATE TABLE text and in this set.
            HashSet foreignKeys = new HashSet<>(0);
            // The expected index records its name, the unique flag, its columns in order and one
            // ASC per column. An index on (uin, data), or a descending one, would not match.
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_search_history_data_uin", true,
                    Arrays.asList("data", "uin"), Arrays.asList("ASC", "ASC")));
            TableInfo expected = new TableInfo("search_history", columns, foreignKeys, indices);
            // Reads the live table from the connection, so the comparison reflects what is
            // actually on disk, not what createAllTables would have produced.
            TableInfo found = TableInfo.read(db, "search_history");
            if (!expected.equals(found)) {
                // The message names the table and the entity class and prints both descriptions,
                // so the differing column or index can be found by comparing the Expected and
                // Found dumps.
                return new RoomOpenDelegate.ValidationResult(false,
                        "search_history(com.web.devbroodyy.max.browser.db.model.SearchHistory).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 2. webhistory
        {
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(13);
            // Here id is NOT NULL in the DDL, so the flag is true. Compare search_history, where
            // the same kind of key is nullable.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            columns.put("uin", new TableInfo.Column("uin", "INTEGER", true, 0, null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            columns.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
            columns.put("iconBgColor", new TableInfo.Column("iconBgColor", "INTEGER", true, 0, null, 1));
            columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            columns.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
            columns.put("localIcon", new TableInfo.Column("localIcon", "TEXT", true, 0, null, 1));
            columns.put("backgroundNumber", new TableInfo.Column("backgroundNumber", "INTEGER", true, 0, null, 1));
            columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
            columns.put("deleteStatus", new TableInfo.Column("deleteStatus", "TEXT", true, 0, null, 1));
            columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
            columns.put("isHide", new TableInfo.Column("isHide", "INTEGER", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_webhistory_url_uin", true,
                    Arrays.asList("url", "uin"), Arrays.asList("ASC", "ASC")));
            TableInfo expected = new TableInfo("webhistory", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "webhistory");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "webhistory(com.web.devbroodyy.max.browser.db.model.WebHistory).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 3. quickicon
        {
            // quickicon has five columns, and the map is sized to match.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(5);
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            columns.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, 1));
            columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            // "0" is the DDL default written as text, matching DEFAULT 0 in the CREATE TABLE.
            // Removing the DEFAULT from either the DDL or this entry would make the two differ.
            columns.put("size", new TableInfo.Column("size", "INTEGER", true, 0, "0", 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_quickicon_url_type", true,
                    Arrays.asList("url", "type"), Arrays.asList("ASC", "ASC")));
            TableInfo expected = new TableInfo("quickicon", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "quickicon");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "quickicon(com.web.devbroodyy.max.browser.db.model.QuickIcon).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 4. navidata
        {
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(10);
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            columns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
            columns.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            // The key is the bare name desc. The backticks belong only in the SQL text, not in the
            // column name that is read back and compared here.
            columns.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
            columns.put("backgroundColorType", new TableInfo.Column("backgroundColorType", "INTEGER", true, 0, null, 1));
            columns.put("uin", new TableInfo.Column("uin", "INTEGER", true, 0, null, 1));
            columns.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, 1));
            columns.put("new_index", new TableInfo.Column("new_index", "INTEGER", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_navidata_url_uin", true,
                    Arrays.asList("url", "uin"), Arrays.asList("ASC", "ASC")));
            TableInfo expected = new TableInfo("navidata", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "navidata");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "navidata(com.web.devbroodyy.max.browser.db.model.NavigationData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 5. reportdata
        {
            // reportdata has four columns.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(4);
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            // event is the only column in reportdata without NOT NULL, which is why it alone
            // carries false.
            columns.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
            columns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
            columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            // An empty index set means an extra index created on this table outside this code
            // would show up in the Found set and fail validation.
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("reportdata", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "reportdata");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "reportdata(com.web.devbroodyy.max.browser.db.model.ReportData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 6. news_category
        {
            // news_category has five columns.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(5);
            columns.put("category_top_id", new TableInfo.Column("category_top_id", "INTEGER", true, 0, null, 1));
            // The primary-key position 1 sits on category_id, the second column, because the DDL's
            // PRIMARY KEY clause names it. category_top_id, listed first, is an ordinary column
            // with position 0.
            columns.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            columns.put("order_num", new TableInfo.Column("order_num", "INTEGER", true, 0, null, 1));
            // The key is select without backticks. As with desc, the quoting is needed only in the
            // CREATE TABLE text.
            columns.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("news_category", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "news_category");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "news_category(com.web.devbroodyy.max.browser.db.model.NewsCategory).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 7. news_detail
        {
            // news_detail is the widest table here, with nineteen columns and no index.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(19);
            // news_id is the primary key without AUTOINCREMENT, so its values come from the
            // inserted rows. A repeated news_id conflicts with the existing row.
            columns.put("news_id", new TableInfo.Column("news_id", "INTEGER", true, 1, null, 1));
            columns.put("publish_time", new TableInfo.Column("publish_time", "INTEGER", true, 0, null, 1));
            columns.put("news_link", new TableInfo.Column("news_link", "TEXT", false, 0, null, 1));
            columns.put("news_caption", new TableInfo.Column("news_caption", "TEXT", false, 0, null, 1));
            columns.put("news_cover", new TableInfo.Column("news_cover", "TEXT", false, 0, null, 1));
            columns.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
            columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
            // media_id is NOT NULL with DEFAULT 0, so the entry carries true and the text "0".
            columns.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 0, "0", 1));
            columns.put("media_name", new TableInfo.Column("media_name", "TEXT", false, 0, null, 1));
            columns.put("media_icon", new TableInfo.Column("media_icon", "TEXT", false, 0, null, 1));
            columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            columns.put("voice_url", new TableInfo.Column("voice_url", "TEXT", false, 0, null, 1));
            // web_view follows the same pattern as media_id: NOT NULL, with a default of 0 in both
            // the DDL and this entry.
            columns.put("web_view", new TableInfo.Column("web_view", "INTEGER", true, 0, "0", 1));
            columns.put("src_image_wh", new TableInfo.Column("src_image_wh", "TEXT", false, 0, null, 1));
            // The read column is a required INTEGER. The key is the plain name read.
            columns.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
            columns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
            // date_index, duration and like_count are INTEGER columns without NOT NULL, so each
            // may hold NULL and carries false.
            columns.put("date_index", new TableInfo.Column("date_index", "INTEGER", false, 0, null, 1));
            columns.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
            columns.put("like_count", new TableInfo.Column("like_count", "INTEGER", false, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("news_detail", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "news_detail");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "news_detail(com.web.devbroodyy.max.browser.db.model.News).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 8. news_read
        {
            // news_read has two columns and one single-column index.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(2);
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            columns.put("news_id", new TableInfo.Column("news_id", "INTEGER", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            // news_read's index has a single column, hence one-element lists for both the column
            // names and the orders.
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_news_read_news_id", true,
                    Arrays.asList("news_id"), Arrays.asList("ASC")));
            TableInfo expected = new TableInfo("news_read", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "news_read");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "news_read(com.web.devbroodyy.max.browser.db.model.NewsRead).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 9. download_data
        {
            // download_data has fourteen columns.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(14);
            // The DDL gives download_data's id no NOT NULL, so the flag is false, as in
            // search_history.
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            columns.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, 1));
            columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            columns.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
            columns.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
            columns.put("downloadSize", new TableInfo.Column("downloadSize", "INTEGER", true, 0, null, 1));
            columns.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, 1));
            columns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
            columns.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, 1));
            columns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
            columns.put("speed", new TableInfo.Column("speed", "TEXT", true, 0, null, 1));
            columns.put("averageSpeed", new TableInfo.Column("averageSpeed", "TEXT", true, 0, null, 1));
            columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
            // orgUrl is the only nullable column in download_data and is not part of its unique
            // index.
            columns.put("orgUrl", new TableInfo.Column("orgUrl", "TEXT", false, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_download_data_url_fileName", true,
                    Arrays.asList("url", "fileName"), Arrays.asList("ASC", "ASC")));
            TableInfo expected = new TableInfo("download_data", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "download_data");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "download_data(com.web.devbroodyy.max.browser.db.model.DownloadData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 10. m3u8_download_data
        {
            // m3u8_download_data has thirteen columns.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(13);
            // Only id is NOT NULL in m3u8_download_data. Every other column, including the indexed
            // url and name, may be NULL.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            columns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            columns.put("redirectUrl", new TableInfo.Column("redirectUrl", "TEXT", false, 0, null, 1));
            columns.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", false, 0, null, 1));
            columns.put("downloadSize", new TableInfo.Column("downloadSize", "INTEGER", false, 0, null, 1));
            columns.put("tsSize", new TableInfo.Column("tsSize", "INTEGER", false, 0, null, 1));
            columns.put("tsCompleteSize", new TableInfo.Column("tsCompleteSize", "INTEGER", false, 0, null, 1));
            columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
            columns.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
            columns.put("dir", new TableInfo.Column("dir", "TEXT", false, 0, null, 1));
            columns.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
            columns.put("codec", new TableInfo.Column("codec", "TEXT", false, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_m3u8_download_data_url_name", true,
                    Arrays.asList("url", "name"), Arrays.asList("ASC", "ASC")));
            TableInfo expected = new TableInfo("m3u8_download_data", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "m3u8_download_data");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "m3u8_download_data(com.web.devbroodyy.max.browser.db.model.M3U8DownloadFile).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 11. FileData
        {
            // FileData has eight columns.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(8);
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            // mediaId is nullable yet uniquely indexed, which matches the DDL. Any number of rows
            // may have a null mediaId.
            columns.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", false, 0, null, 1));
            columns.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
            columns.put("dateModifiedInSeconds", new TableInfo.Column("dateModifiedInSeconds", "INTEGER", true, 0, null, 1));
            columns.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
            columns.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
            columns.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
            columns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_FileData_mediaId", true,
                    Arrays.asList("mediaId"), Arrays.asList("ASC")));
            TableInfo expected = new TableInfo("FileData", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "FileData");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "FileData(com.web.devbroodyy.max.browser.db.model.FileData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 12. AggregationGarbageModel
        {
            // AggregationGarbageModel has six columns.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(6);
            // As in download_data, this id has no NOT NULL in the DDL. type is the only required
            // column in the table.
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            columns.put("cacheType", new TableInfo.Column("cacheType", "TEXT", false, 0, null, 1));
            columns.put("cacheTypeName", new TableInfo.Column("cacheTypeName", "TEXT", false, 0, null, 1));
            columns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
            columns.put("pkgNameOrType", new TableInfo.Column("pkgNameOrType", "TEXT", false, 0, null, 1));
            columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_AggregationGarbageModel_path_type", true,
                    Arrays.asList("path", "type"), Arrays.asList("ASC", "ASC")));
            TableInfo expected = new TableInfo("AggregationGarbageModel", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "AggregationGarbageModel");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "AggregationGarbageModel(com.web.devbroodyy.max.browser.db.model.AggregationGarbageModel).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 13. MultiLanguageConfig
        {
            // MultiLanguageConfig has four columns and no index.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(4);
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            // language, key and value are all nullable, and no index covers them, so nothing
            // prevents two rows with the same language and key.
            columns.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
            columns.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
            columns.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("MultiLanguageConfig", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "MultiLanguageConfig");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "MultiLanguageConfig(com.web.devbroodyy.max.browser.db.model.MultiLanguageConfig).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 14. bookmark
        {
            // bookmark has no id column. Its primary key is the TEXT uuid, which is why the
            // primary-key 1 sits on uuid here. A TEXT key gets no automatic values, so every insert
            // must supply a uuid, and a repeated uuid conflicts.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(12);
            columns.put("uin", new TableInfo.Column("uin", "INTEGER", true, 0, null, 1));
            columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
            columns.put("deleteStatus", new TableInfo.Column("deleteStatus", "TEXT", true, 0, null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            columns.put("iconBgColor", new TableInfo.Column("iconBgColor", "INTEGER", true, 0, null, 1));
            columns.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
            columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
            // The flag is true and the position is 1 because the DDL declares uuid TEXT NOT NULL
            // and names it in PRIMARY KEY(`uuid`).
            columns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
            columns.put("isHide", new TableInfo.Column("isHide", "INTEGER", true, 0, null, 1));
            columns.put("isAdd", new TableInfo.Column("isAdd", "INTEGER", true, 0, null, 1));
            columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("bookmark", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "bookmark");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "bookmark(com.web.devbroodyy.max.browser.db.model.Bookmark).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 15. during_data
        {
            // during_data has three columns.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(3);
            // This id, the id columns of played_data, header_history, dramaplaying and dramastate,
            // and those of search_history, download_data and AggregationGarbageModel all omit NOT
            // NULL in the DDL, so each carries false.
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            columns.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
            columns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_during_data_filePath", true,
                    Arrays.asList("filePath"), Arrays.asList("ASC")));
            TableInfo expected = new TableInfo("during_data", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "during_data");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "during_data(com.web.devbroodyy.max.browser.db.model.DurationData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 16. played_data
        {
            // played_data has four columns.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(4);
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            columns.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
            // played and lastPlay are nullable INTEGER columns, matching the DDL, which gives them
            // no NOT NULL.
            columns.put("played", new TableInfo.Column("played", "INTEGER", false, 0, null, 1));
            columns.put("lastPlay", new TableInfo.Column("lastPlay", "INTEGER", false, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_played_data_filePath", true,
                    Arrays.asList("filePath"), Arrays.asList("ASC")));
            TableInfo expected = new TableInfo("played_data", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "played_data");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "played_data(com.web.devbroodyy.max.browser.db.model.PlayedData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 17. header_history
        {
            // header_history has three columns.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(3);
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            columns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
            // headerJson is stored as plain nullable TEXT. Its contents are not checked by the
            // schema.
            columns.put("headerJson", new TableInfo.Column("headerJson", "TEXT", false, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_header_history_url", true,
                    Arrays.asList("url"), Arrays.asList("ASC")));
            TableInfo expected = new TableInfo("header_history", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "header_history");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "header_history(com.web.devbroodyy.max.browser.db.model.HeaderHistoryBean).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 18. dramaplaying
        {
            // dramaplaying has twelve columns.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(12);
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            columns.put("dramaId", new TableInfo.Column("dramaId", "INTEGER", true, 0, null, 1));
            columns.put("playing", new TableInfo.Column("playing", "INTEGER", true, 0, null, 1));
            // The key is spelled updatetime, all lowercase, exactly as in the dramaplaying DDL.
            // dramastate spells it updateTime. The map keys are compared as case-sensitive
            // strings, so the spelling has to stay the same on both sides.
            columns.put("updatetime", new TableInfo.Column("updatetime", "INTEGER", true, 0, null, 1));
            columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
            columns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
            columns.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, 1));
            columns.put("totalEp", new TableInfo.Column("totalEp", "INTEGER", true, 0, null, 1));
            columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
            columns.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
            columns.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
            columns.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            // The expected index on dramaId mirrors the unique index that createAllTables builds
            // for dramaplaying.
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            indices.add(new TableInfo.Index("index_dramaplaying_dramaId", true,
                    Arrays.asList("dramaId"), Arrays.asList("ASC")));
            TableInfo expected = new TableInfo("dramaplaying", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "dramaplaying");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "dramaplaying(com.web.devbroodyy.max.browser.db.model.DramaPlayingState).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // 19. dramastate
        {
            // dramastate has five columns.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(5);
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            columns.put("dramaId", new TableInfo.Column("dramaId", "INTEGER", true, 0, null, 1));
            columns.put("playedTime", new TableInfo.Column("playedTime", "INTEGER", true, 0, null, 1));
            columns.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, 1));
            columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(1);
            // The column order dramaId then episode has to match the CREATE INDEX statement.
            // Reversing it here alone would fail validation even though the index would enforce
            // the same uniqueness.
            indices.add(new TableInfo.Index("index_dramastate_dramaId_episode", true,
                    Arrays.asList("dramaId", "episode"), Arrays.asList("ASC", "ASC")));
            TableInfo expected = new TableInfo("dramastate", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "dramastate");
            if (!expected.equals(found)) {
                return new RoomOpenDelegate.ValidationResult(false,
                        "dramastate(com.web.devbroodyy.max.browser.db.model.DramaPlayState).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found);
            }
        }

        // Reached only after all nineteen tables have matched their expected shape. A valid result
        // carries no message, hence the null.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
