package browser.db.schema;

import L0.g_2;

import V4.e_2;
import V4.q_2;

import com.web.devbroodyy.max.browser.db.BrowserDB_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import u2.j;
import u2.l_2;
import u2.m_2;

import x2.a_2;

/**
 * 浏览器数据库的 Room Schema 委托：建表、删表及表结构校验。
 */
public final class BrowserDbSchemaDelegate extends g_2 {

    /**
     * The owning database object. In this class it is only used by the open callback below.
     */
    public final BrowserDB_Impl database;

    public BrowserDbSchemaDelegate(BrowserDB_Impl database) {
        // The first string must stay identical to the identity_hash literal written into
        // room_master_table at the end of table creation. Change both together or neither.
        super(3, "7cdeb88c433b110503ae9592a88ea3a1", "4c8d4fc1d33512ff70533b5990a839f4");
        this.database = database;
    }

    /**
     * Creates every table and unique index on a fresh database. Every statement uses IF NOT
     * EXISTS, so running it again over existing tables leaves them and their rows untouched. It
     * does not alter a table whose columns differ. The column lists here must match the expected
     * structures built in the last method, or that check reports a mismatch.
     */
    @Override
    public final void a(a_2 db) {
        // ── search_history ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`uin` INTEGER NOT NULL, `data` TEXT NOT NULL, `createTime` INTEGER NOT NULL, "
                        + "`uploaded` INTEGER NOT NULL)");
        // Unique over (data, uin), so the same search text is stored once per uin. Column order
        // matters: SQLite can use this index for lookups on data alone but not on uin alone. The
        // check below also expects data first.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_data_uin` "
                        + "ON `search_history` (`data`, `uin`)");

        // ── webhistory ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `webhistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`uin` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, "
                        + "`iconBgColor` INTEGER NOT NULL, `url` TEXT NOT NULL, "
                        + "`firstName` TEXT NOT NULL, `localIcon` TEXT NOT NULL, "
                        + "`backgroundNumber` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, "
                        + "`deleteStatus` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, "
                        + "`isHide` INTEGER NOT NULL)");
        // One row per (url, uin). Both columns are NOT NULL, so every row takes part in the
        // uniqueness rule and a repeated pair conflicts.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_webhistory_url_uin` "
                        + "ON `webhistory` (`url`, `uin`)");

        // ── quickicon ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `quickicon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`type` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, `url` TEXT NOT NULL, "
                        + "`size` INTEGER NOT NULL DEFAULT 0)");
        // One row per (url, type). size has DEFAULT 0, so inserts that omit it store 0.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_quickicon_url_type` "
                        + "ON `quickicon` (`url`, `type`)");

        // ── navidata ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `navidata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`uuid` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `name` TEXT NOT NULL, "
                        + "`url` TEXT NOT NULL, `desc` TEXT NOT NULL, "
                        + "`backgroundColorType` INTEGER NOT NULL, `uin` INTEGER NOT NULL, "
                        + "`uploadStatus` INTEGER NOT NULL, `new_index` INTEGER NOT NULL)");
        // One row per (url, uin), the same rule as webhistory.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_navidata_url_uin` "
                        + "ON `navidata` (`url`, `uin`)");

        // ── reportdata ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `reportdata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`event` TEXT, `status` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");

        // ── news_category ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `news_category` (`category_top_id` INTEGER NOT NULL, "
                        + "`category_id` INTEGER NOT NULL, `name` TEXT, "
                        + "`order_num` INTEGER NOT NULL, `select` INTEGER NOT NULL, "
                        + "PRIMARY KEY(`category_id`))");

        // ── news_detail ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `news_detail` (`news_id` INTEGER NOT NULL, "
                        + "`publish_time` INTEGER NOT NULL, `news_link` TEXT, "
                        + "`news_caption` TEXT, `news_cover` TEXT, `video_url` TEXT, `content` TEXT, "
                        + "`media_id` INTEGER NOT NULL DEFAULT 0, `media_name` TEXT, `media_icon` TEXT, "
                        + "`type` INTEGER NOT NULL, `voice_url` TEXT, `web_view` INTEGER NOT NULL DEFAULT 0, "
                        + "`src_image_wh` TEXT, `read` INTEGER NOT NULL, `date` TEXT, "
                        + "`date_index` INTEGER, `duration` INTEGER, "
                        + "`like_count` INTEGER, PRIMARY KEY(`news_id`))");

        // ── news_read ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `news_read` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`news_id` INTEGER NOT NULL)");
        // At most one row per news_id; inserting the same news_id again conflicts with this index.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_news_read_news_id` "
                        + "ON `news_read` (`news_id`)");

        // ── download_data ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `download_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`taskId` INTEGER NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, "
                        + "`filePath` TEXT NOT NULL, `downloadSize` INTEGER NOT NULL, "
                        + "`totalSize` INTEGER NOT NULL, `progress` INTEGER NOT NULL, "
                        + "`fileType` TEXT NOT NULL, `state` INTEGER NOT NULL, "
                        + "`speed` TEXT NOT NULL, `averageSpeed` TEXT NOT NULL, "
                        + "`createTime` INTEGER NOT NULL, `orgUrl` TEXT)");
        // Unique over (url, fileName), so one url may be stored several times under different file
        // names. Both columns are NOT NULL, so the rule applies to every row.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_download_data_url_fileName` "
                        + "ON `download_data` (`url`, `fileName`)");

        // ── m3u8_download_data ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `m3u8_download_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`url` TEXT, `name` TEXT, `redirectUrl` TEXT, `totalSize` INTEGER, "
                        + "`downloadSize` INTEGER, `tsSize` INTEGER, `tsCompleteSize` INTEGER, "
                        + "`createTime` INTEGER, `duration` INTEGER, `dir` TEXT, "
                        + "`thumb` TEXT, `codec` TEXT)");
        // url and name are both nullable. SQLite treats NULLs as distinct in a unique index, so
        // rows with a NULL url or a NULL name never conflict and may repeat.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_m3u8_download_data_url_name` "
                        + "ON `m3u8_download_data` (`url`, `name`)");

        // ── FileData ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `FileData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`mediaId` INTEGER, `displayName` TEXT NOT NULL, "
                        + "`dateModifiedInSeconds` INTEGER NOT NULL, `data` TEXT NOT NULL, "
                        + "`size` INTEGER NOT NULL, `ext` TEXT NOT NULL, `category` TEXT NOT NULL)");
        // mediaId is nullable, so any number of rows may lack a mediaId. Only rows that have a
        // value are held unique on it.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_FileData_mediaId` "
                        + "ON `FileData` (`mediaId`)");

        // ── AggregationGarbageModel ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `AggregationGarbageModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`cacheType` TEXT, `cacheTypeName` TEXT, `path` TEXT, "
                        + "`pkgNameOrType` TEXT, `type` INTEGER NOT NULL)");
        // path is nullable, so rows with a NULL path never collide, even when their type is equal.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_AggregationGarbageModel_path_type` "
                        + "ON `AggregationGarbageModel` (`path`, `type`)");

        // ── MultiLanguageConfig ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `MultiLanguageConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`language` TEXT, `key` TEXT, `value` TEXT)");

        // ── bookmark ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `bookmark` (`uin` INTEGER NOT NULL, `type` TEXT NOT NULL, "
                        + "`deleteStatus` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, "
                        + "`iconBgColor` INTEGER NOT NULL, `parentId` TEXT NOT NULL, "
                        + "`createTime` INTEGER NOT NULL, `uuid` TEXT NOT NULL, "
                        + "`isHide` INTEGER NOT NULL, `isAdd` INTEGER NOT NULL, "
                        + "`updateTime` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");

        // ── during_data ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `during_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`filePath` TEXT, `duration` INTEGER NOT NULL)");
        // filePath is nullable; only non-NULL paths are held unique.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_during_data_filePath` "
                        + "ON `during_data` (`filePath`)");

        // ── played_data ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `played_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`filePath` TEXT, `played` INTEGER, `lastPlay` INTEGER)");
        // played_data has its own unique index on filePath. It shares no key or constraint with
        // during_data, even though both tables are keyed by path.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_played_data_filePath` "
                        + "ON `played_data` (`filePath`)");

        // ── header_history ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `header_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`url` TEXT, `headerJson` TEXT)");
        // url is unique but nullable. A second row with the same url conflicts, while rows with a
        // NULL url can repeat.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_header_history_url` "
                        + "ON `header_history` (`url`)");

        // ── dramaplaying ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `dramaplaying` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`dramaId` INTEGER NOT NULL, `playing` INTEGER NOT NULL, "
                        + "`updatetime` INTEGER NOT NULL, `type` INTEGER NOT NULL, "
                        + "`category` TEXT, `collect` INTEGER NOT NULL, "
                        + "`totalEp` INTEGER NOT NULL, `title` TEXT, "
                        + "`cover` TEXT, `language` TEXT, `updated` INTEGER NOT NULL)");
        // One row per dramaId.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_dramaplaying_dramaId` "
                        + "ON `dramaplaying` (`dramaId`)");

        // ── dramastate ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS `dramastate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`dramaId` INTEGER NOT NULL, `playedTime` INTEGER NOT NULL, "
                        + "`episode` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // One row per (dramaId, episode), so a drama holds at most one row for each episode.
        e_2.i(db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_dramastate_dramaId_episode` "
                        + "ON `dramastate` (`dramaId`, `episode`)");

        // ── Room 主表 ──
        e_2.i(db,
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one row in room_master_table,
        // however often creation runs. The hash literal must equal the first string passed to the
        // super constructor. The drop method below never removes this table, so this statement
        // overwrites its single row.
        e_2.i(db,
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) "
                        + "VALUES(42, '7cdeb88c433b110503ae9592a88ea3a1')");
    }

    /**
     * Drops every entity table. No table declares a foreign key, so the drop order carries no
     * constraint. IF EXISTS lets this run on a database where some tables were never created, and
     * SQLite drops each table's indices with it.
     */
    @Override
    public final void b(a_2 db) {
        e_2.i(db, "DROP TABLE IF EXISTS `search_history`");
        e_2.i(db, "DROP TABLE IF EXISTS `webhistory`");
        e_2.i(db, "DROP TABLE IF EXISTS `quickicon`");
        e_2.i(db, "DROP TABLE IF EXISTS `navidata`");
        e_2.i(db, "DROP TABLE IF EXISTS `reportdata`");
        e_2.i(db, "DROP TABLE IF EXISTS `news_category`");
        e_2.i(db, "DROP TABLE IF EXISTS `news_detail`");
        e_2.i(db, "DROP TABLE IF EXISTS `news_read`");
        e_2.i(db, "DROP TABLE IF EXISTS `download_data`");
        e_2.i(db, "DROP TABLE IF EXISTS `m3u8_download_data`");
        e_2.i(db, "DROP TABLE IF EXISTS `FileData`");
        e_2.i(db, "DROP TABLE IF EXISTS `AggregationGarbageModel`");
        e_2.i(db, "DROP TABLE IF EXISTS `MultiLanguageConfig`");
        e_2.i(db, "DROP TABLE IF EXISTS `bookmark`");
        e_2.i(db, "DROP TABLE IF EXISTS `during_data`");
        e_2.i(db, "DROP TABLE IF EXISTS `played_data`");
        e_2.i(db, "DROP TABLE IF EXISTS `header_history`");
        e_2.i(db, "DROP TABLE IF EXISTS `dramaplaying`");
        e_2.i(db, "DROP TABLE IF EXISTS `dramastate`");
    }

    @Override
    public final void c(a_2 db) {
    }

    @Override
    public final void d(a_2 db) {
        database.o(db);
    }

    @Override
    public final void e(a_2 db) {
    }

    @Override
    public final void f(a_2 db) {
        Z0.g_2.i(db);
    }

    /**
     * Checks the live schema table by table against the expected columns and unique indices, in
     * the same order the tables are created. The first mismatch returns false with a message, so
     * later tables are not checked in that call. Each table created and dropped above has one
     * block here; adding a table means touching all three methods and the identity_hash string.
     */
    @Override
    public final q_2 g(a_2 db) {
        // 1. search_history
        {
            // Each column entry must stay in step with its CREATE TABLE text. The leading 1
            // appears only on the PRIMARY KEY column, the boolean is true exactly where the DDL
            // says NOT NULL, and the fourth value is the DDL DEFAULT text or null. The map is
            // sized to the column count.
            HashMap<String, j> columns = new HashMap<String, j>(5);
            // search_history declares its id without NOT NULL, so this entry carries false where
            // webhistory's id carries true. The same holds for every table whose id lacks NOT
            // NULL. In SQLite an INTEGER PRIMARY KEY is the rowid, so inserting NULL there still
            // assigns the next id rather than storing NULL.
            columns.put("id", new j(1, "id", "INTEGER", null, false, 1));
            columns.put("uin", new j(0, "uin", "INTEGER", null, true, 1));
            columns.put("data", new j(0, "data", "TEXT", null, true, 1));
            columns.put("createTime", new j(0, "createTime", "INTEGER", null, true, 1));
            columns.put("uploaded", new j(0, "uploaded", "INTEGER", null, true, 1));
            // Empty because no CREATE statement here declares a foreign key.
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            // The index name, column order and unique flag must match the CREATE UNIQUE INDEX
            // statement exactly.
            indices.add(new l_2("index_search_history_data_uin",
                    Arrays.asList("data", "uin"), Arrays.asList("ASC", "ASC"), true));
            m_2 expected = new m_2("search_history", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "search_history");
            // A mismatch ends the whole check. The message names the table and its model class and
            // prints both the expected and the found structure.
            if (!expected.equals(found)) {
                return new q_2(1,
                        "search_history(com.web.devbroodyy.max.browser.db.model.SearchHistory).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 2. webhistory
        {
            HashMap<String, j> columns = new HashMap<String, j>(13);
            columns.put("id", new j(1, "id", "INTEGER", null, true, 1));
            columns.put("uin", new j(0, "uin", "INTEGER", null, true, 1));
            columns.put("name", new j(0, "name", "TEXT", null, true, 1));
            columns.put("iconUrl", new j(0, "iconUrl", "TEXT", null, true, 1));
            columns.put("iconBgColor", new j(0, "iconBgColor", "INTEGER", null, true, 1));
            columns.put("url", new j(0, "url", "TEXT", null, true, 1));
            columns.put("firstName", new j(0, "firstName", "TEXT", null, true, 1));
            columns.put("localIcon", new j(0, "localIcon", "TEXT", null, true, 1));
            columns.put("backgroundNumber", new j(0, "backgroundNumber", "INTEGER", null, true, 1));
            columns.put("createTime", new j(0, "createTime", "INTEGER", null, true, 1));
            columns.put("deleteStatus", new j(0, "deleteStatus", "TEXT", null, true, 1));
            columns.put("updateTime", new j(0, "updateTime", "INTEGER", null, true, 1));
            columns.put("isHide", new j(0, "isHide", "INTEGER", null, true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_webhistory_url_uin",
                    Arrays.asList("url", "uin"), Arrays.asList("ASC", "ASC"), true));
            m_2 expected = new m_2("webhistory", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "webhistory");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "webhistory(com.web.devbroodyy.max.browser.db.model.WebHistory).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 3. quickicon
        {
            HashMap<String, j> columns = new HashMap<String, j>(5);
            columns.put("id", new j(1, "id", "INTEGER", null, true, 1));
            columns.put("type", new j(0, "type", "INTEGER", null, true, 1));
            columns.put("icon_url", new j(0, "icon_url", "TEXT", null, true, 1));
            columns.put("url", new j(0, "url", "TEXT", null, true, 1));
            // The default here is the string "0", matching DEFAULT 0 in the DDL. Removing the
            // DEFAULT on only one side would make the two stop matching.
            columns.put("size", new j(0, "size", "INTEGER", "0", true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_quickicon_url_type",
                    Arrays.asList("url", "type"), Arrays.asList("ASC", "ASC"), true));
            m_2 expected = new m_2("quickicon", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "quickicon");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "quickicon(com.web.devbroodyy.max.browser.db.model.QuickIcon).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 4. navidata
        {
            HashMap<String, j> columns = new HashMap<String, j>(10);
            columns.put("id", new j(1, "id", "INTEGER", null, true, 1));
            columns.put("uuid", new j(0, "uuid", "TEXT", null, true, 1));
            columns.put("icon_url", new j(0, "icon_url", "TEXT", null, true, 1));
            columns.put("name", new j(0, "name", "TEXT", null, true, 1));
            columns.put("url", new j(0, "url", "TEXT", null, true, 1));
            // desc is an SQL keyword. The DDL quotes it with backticks, and any hand-written query
            // naming this column must quote it too.
            columns.put("desc", new j(0, "desc", "TEXT", null, true, 1));
            columns.put("backgroundColorType", new j(0, "backgroundColorType", "INTEGER", null, true, 1));
            columns.put("uin", new j(0, "uin", "INTEGER", null, true, 1));
            columns.put("uploadStatus", new j(0, "uploadStatus", "INTEGER", null, true, 1));
            columns.put("new_index", new j(0, "new_index", "INTEGER", null, true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_navidata_url_uin",
                    Arrays.asList("url", "uin"), Arrays.asList("ASC", "ASC"), true));
            m_2 expected = new m_2("navidata", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "navidata");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "navidata(com.web.devbroodyy.max.browser.db.model.NavigationData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 5. reportdata
        {
            // No index, so duplicate events are allowed.
            HashMap<String, j> columns = new HashMap<String, j>(4);
            columns.put("id", new j(1, "id", "INTEGER", null, true, 1));
            columns.put("event", new j(0, "event", "TEXT", null, false, 1));
            columns.put("status", new j(0, "status", "INTEGER", null, true, 1));
            columns.put("createTime", new j(0, "createTime", "INTEGER", null, true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(0);
            m_2 expected = new m_2("reportdata", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "reportdata");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "reportdata(com.web.devbroodyy.max.browser.db.model.ReportData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 6. news_category
        {
            // news_category keys on category_id with no AUTOINCREMENT, so ids come from the
            // inserted data and a second row with the same category_id conflicts. select is an SQL
            // keyword; the DDL quotes it with backticks, and any hand-written query naming it must
            // quote it too.
            HashMap<String, j> columns = new HashMap<String, j>(5);
            columns.put("category_top_id", new j(0, "category_top_id", "INTEGER", null, true, 1));
            columns.put("category_id", new j(1, "category_id", "INTEGER", null, true, 1));
            columns.put("name", new j(0, "name", "TEXT", null, false, 1));
            columns.put("order_num", new j(0, "order_num", "INTEGER", null, true, 1));
            columns.put("select", new j(0, "select", "INTEGER", null, true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(0);
            m_2 expected = new m_2("news_category", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "news_category");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "news_category(com.web.devbroodyy.max.browser.db.model.NewsCategory).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 7. news_detail
        {
            // news_detail keys on news_id without AUTOINCREMENT, so ids come from the inserted
            // data. media_id and web_view carry DEFAULT 0, matching the "0" in their entries here.
            // date_index, duration and like_count are nullable INTEGERs, so readers must allow
            // NULL there.
            HashMap<String, j> columns = new HashMap<String, j>(19);
            columns.put("news_id", new j(1, "news_id", "INTEGER", null, true, 1));
            columns.put("publish_time", new j(0, "publish_time", "INTEGER", null, true, 1));
            columns.put("news_link", new j(0, "news_link", "TEXT", null, false, 1));
            columns.put("news_caption", new j(0, "news_caption", "TEXT", null, false, 1));
            columns.put("news_cover", new j(0, "news_cover", "TEXT", null, false, 1));
            columns.put("video_url", new j(0, "video_url", "TEXT", null, false, 1));
            columns.put("content", new j(0, "content", "TEXT", null, false, 1));
            columns.put("media_id", new j(0, "media_id", "INTEGER", "0", true, 1));
            columns.put("media_name", new j(0, "media_name", "TEXT", null, false, 1));
            columns.put("media_icon", new j(0, "media_icon", "TEXT", null, false, 1));
            columns.put("type", new j(0, "type", "INTEGER", null, true, 1));
            columns.put("voice_url", new j(0, "voice_url", "TEXT", null, false, 1));
            columns.put("web_view", new j(0, "web_view", "INTEGER", "0", true, 1));
            columns.put("src_image_wh", new j(0, "src_image_wh", "TEXT", null, false, 1));
            columns.put("read", new j(0, "read", "INTEGER", null, true, 1));
            columns.put("date", new j(0, "date", "TEXT", null, false, 1));
            columns.put("date_index", new j(0, "date_index", "INTEGER", null, false, 1));
            columns.put("duration", new j(0, "duration", "INTEGER", null, false, 1));
            columns.put("like_count", new j(0, "like_count", "INTEGER", null, false, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(0);
            m_2 expected = new m_2("news_detail", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "news_detail");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "news_detail(com.web.devbroodyy.max.browser.db.model.News).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 8. news_read
        {
            HashMap<String, j> columns = new HashMap<String, j>(2);
            columns.put("id", new j(1, "id", "INTEGER", null, true, 1));
            columns.put("news_id", new j(0, "news_id", "INTEGER", null, true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_news_read_news_id",
                    Arrays.asList("news_id"), Arrays.asList("ASC"), true));
            m_2 expected = new m_2("news_read", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "news_read");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "news_read(com.web.devbroodyy.max.browser.db.model.NewsRead).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 9. download_data
        {
            HashMap<String, j> columns = new HashMap<String, j>(14);
            columns.put("id", new j(1, "id", "INTEGER", null, false, 1));
            columns.put("taskId", new j(0, "taskId", "INTEGER", null, true, 1));
            columns.put("url", new j(0, "url", "TEXT", null, true, 1));
            columns.put("fileName", new j(0, "fileName", "TEXT", null, true, 1));
            columns.put("filePath", new j(0, "filePath", "TEXT", null, true, 1));
            columns.put("downloadSize", new j(0, "downloadSize", "INTEGER", null, true, 1));
            columns.put("totalSize", new j(0, "totalSize", "INTEGER", null, true, 1));
            columns.put("progress", new j(0, "progress", "INTEGER", null, true, 1));
            columns.put("fileType", new j(0, "fileType", "TEXT", null, true, 1));
            columns.put("state", new j(0, "state", "INTEGER", null, true, 1));
            columns.put("speed", new j(0, "speed", "TEXT", null, true, 1));
            columns.put("averageSpeed", new j(0, "averageSpeed", "TEXT", null, true, 1));
            columns.put("createTime", new j(0, "createTime", "INTEGER", null, true, 1));
            columns.put("orgUrl", new j(0, "orgUrl", "TEXT", null, false, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_download_data_url_fileName",
                    Arrays.asList("url", "fileName"), Arrays.asList("ASC", "ASC"), true));
            m_2 expected = new m_2("download_data", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "download_data");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "download_data(com.web.devbroodyy.max.browser.db.model.DownloadData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 10. m3u8_download_data
        {
            HashMap<String, j> columns = new HashMap<String, j>(13);
            columns.put("id", new j(1, "id", "INTEGER", null, true, 1));
            columns.put("url", new j(0, "url", "TEXT", null, false, 1));
            columns.put("name", new j(0, "name", "TEXT", null, false, 1));
            columns.put("redirectUrl", new j(0, "redirectUrl", "TEXT", null, false, 1));
            columns.put("totalSize", new j(0, "totalSize", "INTEGER", null, false, 1));
            columns.put("downloadSize", new j(0, "downloadSize", "INTEGER", null, false, 1));
            columns.put("tsSize", new j(0, "tsSize", "INTEGER", null, false, 1));
            columns.put("tsCompleteSize", new j(0, "tsCompleteSize", "INTEGER", null, false, 1));
            columns.put("createTime", new j(0, "createTime", "INTEGER", null, false, 1));
            columns.put("duration", new j(0, "duration", "INTEGER", null, false, 1));
            columns.put("dir", new j(0, "dir", "TEXT", null, false, 1));
            columns.put("thumb", new j(0, "thumb", "TEXT", null, false, 1));
            columns.put("codec", new j(0, "codec", "TEXT", null, false, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_m3u8_download_data_url_name",
                    Arrays.asList("url", "name"), Arrays.asList("ASC", "ASC"), true));
            m_2 expected = new m_2("m3u8_download_data", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "m3u8_download_data");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "m3u8_download_data(com.web.devbroodyy.max.browser.db.model.M3U8DownloadFile).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 11. FileData
        {
            HashMap<String, j> columns = new HashMap<String, j>(8);
            columns.put("id", new j(1, "id", "INTEGER", null, true, 1));
            columns.put("mediaId", new j(0, "mediaId", "INTEGER", null, false, 1));
            columns.put("displayName", new j(0, "displayName", "TEXT", null, true, 1));
            columns.put("dateModifiedInSeconds", new j(0, "dateModifiedInSeconds", "INTEGER", null, true, 1));
            columns.put("data", new j(0, "data", "TEXT", null, true, 1));
            columns.put("size", new j(0, "size", "INTEGER", null, true, 1));
            columns.put("ext", new j(0, "ext", "TEXT", null, true, 1));
            columns.put("category", new j(0, "category", "TEXT", null, true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_FileData_mediaId",
                    Arrays.asList("mediaId"), Arrays.asList("ASC"), true));
            m_2 expected = new m_2("FileData", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "FileData");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "FileData(com.web.devbroodyy.max.browser.db.model.FileData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 12. AggregationGarbageModel
        {
            HashMap<String, j> columns = new HashMap<String, j>(6);
            columns.put("id", new j(1, "id", "INTEGER", null, false, 1));
            columns.put("cacheType", new j(0, "cacheType", "TEXT", null, false, 1));
            columns.put("cacheTypeName", new j(0, "cacheTypeName", "TEXT", null, false, 1));
            columns.put("path", new j(0, "path", "TEXT", null, false, 1));
            columns.put("pkgNameOrType", new j(0, "pkgNameOrType", "TEXT", null, false, 1));
            columns.put("type", new j(0, "type", "INTEGER", null, true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_AggregationGarbageModel_path_type",
                    Arrays.asList("path", "type"), Arrays.asList("ASC", "ASC"), true));
            m_2 expected = new m_2("AggregationGarbageModel", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "AggregationGarbageModel");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "AggregationGarbageModel(com.web.devbroodyy.max.browser.db.model.AggregationGarbageModel).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 13. MultiLanguageConfig
        {
            // No index on language or key, so the same pair may be stored more than once.
            HashMap<String, j> columns = new HashMap<String, j>(4);
            columns.put("id", new j(1, "id", "INTEGER", null, true, 1));
            columns.put("language", new j(0, "language", "TEXT", null, false, 1));
            columns.put("key", new j(0, "key", "TEXT", null, false, 1));
            columns.put("value", new j(0, "value", "TEXT", null, false, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(0);
            m_2 expected = new m_2("MultiLanguageConfig", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "MultiLanguageConfig");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "MultiLanguageConfig(com.web.devbroodyy.max.browser.db.model.MultiLanguageConfig).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 14. bookmark
        {
            // bookmark has no id column. Its primary key is the TEXT uuid, which is why the
            // leading 1 sits on uuid here. A TEXT key gets no automatic values, so every insert
            // must supply a uuid, and a repeated uuid conflicts.
            HashMap<String, j> columns = new HashMap<String, j>(12);
            columns.put("uin", new j(0, "uin", "INTEGER", null, true, 1));
            columns.put("type", new j(0, "type", "TEXT", null, true, 1));
            columns.put("deleteStatus", new j(0, "deleteStatus", "TEXT", null, true, 1));
            columns.put("name", new j(0, "name", "TEXT", null, true, 1));
            columns.put("url", new j(0, "url", "TEXT", null, true, 1));
            columns.put("iconBgColor", new j(0, "iconBgColor", "INTEGER", null, true, 1));
            columns.put("parentId", new j(0, "parentId", "TEXT", null, true, 1));
            columns.put("createTime", new j(0, "createTime", "INTEGER", null, true, 1));
            columns.put("uuid", new j(1, "uuid", "TEXT", null, true, 1));
            columns.put("isHide", new j(0, "isHide", "INTEGER", null, true, 1));
            columns.put("isAdd", new j(0, "isAdd", "INTEGER", null, true, 1));
            columns.put("updateTime", new j(0, "updateTime", "INTEGER", null, true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(0);
            m_2 expected = new m_2("bookmark", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "bookmark");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "bookmark(com.web.devbroodyy.max.browser.db.model.Bookmark).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 15. during_data
        {
            HashMap<String, j> columns = new HashMap<String, j>(3);
            columns.put("id", new j(1, "id", "INTEGER", null, false, 1));
            columns.put("filePath", new j(0, "filePath", "TEXT", null, false, 1));
            columns.put("duration", new j(0, "duration", "INTEGER", null, true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_during_data_filePath",
                    Arrays.asList("filePath"), Arrays.asList("ASC"), true));
            m_2 expected = new m_2("during_data", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "during_data");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "during_data(com.web.devbroodyy.max.browser.db.model.DurationData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 16. played_data
        {
            HashMap<String, j> columns = new HashMap<String, j>(4);
            columns.put("id", new j(1, "id", "INTEGER", null, false, 1));
            columns.put("filePath", new j(0, "filePath", "TEXT", null, false, 1));
            columns.put("played", new j(0, "played", "INTEGER", null, false, 1));
            columns.put("lastPlay", new j(0, "lastPlay", "INTEGER", null, false, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_played_data_filePath",
                    Arrays.asList("filePath"), Arrays.asList("ASC"), true));
            m_2 expected = new m_2("played_data", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "played_data");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "played_data(com.web.devbroodyy.max.browser.db.model.PlayedData).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 17. header_history
        {
            HashMap<String, j> columns = new HashMap<String, j>(3);
            columns.put("id", new j(1, "id", "INTEGER", null, false, 1));
            columns.put("url", new j(0, "url", "TEXT", null, false, 1));
            columns.put("headerJson", new j(0, "headerJson", "TEXT", null, false, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_header_history_url",
                    Arrays.asList("url"), Arrays.asList("ASC"), true));
            m_2 expected = new m_2("header_history", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "header_history");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "header_history(com.web.devbroodyy.max.browser.db.model.HeaderHistoryBean).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 18. dramaplaying
        {
            HashMap<String, j> columns = new HashMap<String, j>(12);
            columns.put("id", new j(1, "id", "INTEGER", null, false, 1));
            columns.put("dramaId", new j(0, "dramaId", "INTEGER", null, true, 1));
            columns.put("playing", new j(0, "playing", "INTEGER", null, true, 1));
            columns.put("updatetime", new j(0, "updatetime", "INTEGER", null, true, 1));
            columns.put("type", new j(0, "type", "INTEGER", null, true, 1));
            columns.put("category", new j(0, "category", "TEXT", null, false, 1));
            columns.put("collect", new j(0, "collect", "INTEGER", null, true, 1));
            columns.put("totalEp", new j(0, "totalEp", "INTEGER", null, true, 1));
            columns.put("title", new j(0, "title", "TEXT", null, false, 1));
            columns.put("cover", new j(0, "cover", "TEXT", null, false, 1));
            columns.put("language", new j(0, "language", "TEXT", null, false, 1));
            columns.put("updated", new j(0, "updated", "INTEGER", null, true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_dramaplaying_dramaId",
                    Arrays.asList("dramaId"), Arrays.asList("ASC"), true));
            m_2 expected = new m_2("dramaplaying", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "dramaplaying");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "dramaplaying(com.web.devbroodyy.max.browser.db.model.DramaPlayingState).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // 19. dramastate
        {
            HashMap<String, j> columns = new HashMap<String, j>(5);
            columns.put("id", new j(1, "id", "INTEGER", null, false, 1));
            columns.put("dramaId", new j(0, "dramaId", "INTEGER", null, true, 1));
            columns.put("playedTime", new j(0, "playedTime", "INTEGER", null, true, 1));
            columns.put("episode", new j(0, "episode", "INTEGER", null, true, 1));
            columns.put("updateTime", new j(0, "updateTime", "INTEGER", null, true, 1));
            HashSet foreignKeys = new HashSet<>(0);
            HashSet<l_2> indices = new HashSet<>(1);
            indices.add(new l_2("index_dramastate_dramaId_episode",
                    Arrays.asList("dramaId", "episode"), Arrays.asList("ASC", "ASC"), true));
            m_2 expected = new m_2("dramastate", columns, foreignKeys, indices);
            m_2 found = m_2.a(db, "dramastate");
            if (!expected.equals(found)) {
                return new q_2(1,
                        "dramastate(com.web.devbroodyy.max.browser.db.model.DramaPlayState).\n"
                                + " Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }

        // Reached only when all nineteen tables matched; the message is null in this case.
        return new q_2(1, null, true);
    }
}
