/*
 * Gives Room one SQL string and one parameter binding for each of several delete and update
 * operations, picked by the int passed to the constructor. Types 0 and 1 delete or update
 * download_data, 2 deletes FileData, 3 and 4 delete or update m3u8_download_data, and every other
 * value deletes from reportdata. The same number must stand for the same entity class in both
 * switches, because bind() casts the entity to the class its case expects. Room prepares the
 * statement from createQuery() and then calls bind() once for each entity passed in.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Serves both DELETE and UPDATE statements. statementType chooses the SQL in createQuery() and the
 * binding in bind(), and the two must agree.
 */
public final class EntityDeleteUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    // Selects the table and statement (delete or update) this adapter serves.
    public final int statementType;

    /**
     * The type is fixed for the adapter's lifetime. A value outside 0 to 4 does not fail here,
     * because it falls to the reportdata default in both switches.
     */
    public EntityDeleteUpdateAdapter(int type) {
        super();
        this.statementType = type;
    }

    @Override
    protected final String createQuery() {
        switch (this.statementType) {
            case 0: {
                return "DELETE FROM `download_data` WHERE `id` = ?";
            }
            case 1: {
                // UPDATE OR ABORT makes a constraint clash stop the statement instead of replacing
                // a row. The id appears twice, as the value to set and in the WHERE clause, which
                // gives 15 placeholders for 14 columns.
                return "UPDATE OR ABORT `download_data` SET `id` = ?,`taskId` = ?,`url` = ?,`fileName` = ?,`filePath` = ?,`downloadSize` = ?,`totalSize` = ?,`progress` = ?,`fileType` = ?,`state` = ?,`speed` = ?,`averageSpeed` = ?,`createTime` = ?,`orgUrl` = ? WHERE `id` = ?";
            }
            case 2: {
                // FileData rows are deleted by AudioEntry.id, which is bound in case 2 of bind().
                return "DELETE FROM `FileData` WHERE `id` = ?";
            }
            case 3: {
                return "DELETE FROM `m3u8_download_data` WHERE `id` = ?";
            }
            case 4: {
                // Same pattern as case 1, with 13 SET columns and the id repeated as placeholder
                // 14.
                return "UPDATE OR ABORT `m3u8_download_data` SET `id` = ?,`url` = ?,`name` = ?,`redirectUrl` = ?,`totalSize` = ?,`downloadSize` = ?,`tsSize` = ?,`tsCompleteSize` = ?,`createTime` = ?,`duration` = ?,`dir` = ?,`thumb` = ?,`codec` = ? WHERE `id` = ?";
            }
            default: {
                // Every type other than 0 to 4 selects this statement, which pairs with the
                // ReportData cast in the default branch of bind().
                return "DELETE FROM `reportdata` WHERE `id` = ?";
            }
        }
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        // Positions match the ? order in createQuery(). The delete cases bind only the id, at position 1.
        switch (this.statementType) {
            case 0: {
                // A null id binds through the bindNull path here. WHERE `id` = NULL matches no row, so
                // nothing is deleted.
                Integer num = ((DownloadData) entity).id;
                if (num == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, num.intValue());
                }
            } break;
            case 1: {
                DownloadData t = (DownloadData) entity;
                // The id is bound twice, at 1 for the SET list and at 15 for the WHERE. With a
                // null id, the WHERE compares against NULL, matches no row, and the update changes
                // nothing.
                Integer num2 = t.id;
                if (num2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, num2.intValue());
                }
                statement.bindLong(2, t.taskId);
                String str = t.url;
                if (str == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str);
                }
                String str2 = t.fileName;
                if (str2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str2);
                }
                String str3 = t.filePath;
                if (str3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, str3);
                }
                statement.bindLong(6, t.downloadSize);
                // contentLength fills placeholder 7, which is the totalSize column in the SQL.
                statement.bindLong(7, t.contentLength);
                statement.bindLong(8, t.progress);
                String str4 = t.fileType;
                if (str4 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, str4);
                }
                // stateType fills placeholder 10, which is the state column.
                statement.bindLong(10, t.stateType);
                String str5 = t.speed;
                if (str5 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, str5);
                }
                String str6 = t.averageSpeed;
                if (str6 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, str6);
                }
                statement.bindLong(13, t.createTime);
                String str7 = t.orgUrl;
                if (str7 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, str7);
                }
                Integer num3 = t.id;
                if (num3 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, num3.intValue());
                }
            } break;
            case 2: {
                statement.bindLong(1, ((AudioEntry) entity).id);
            } break;
            case 3: {
                // The id is a primitive long, so it is always bound as a number. An id of 0
                // deletes only a row whose stored id is 0.
                statement.bindLong(1, ((M3u8DownloadData) entity).id);
            } break;
            case 4: {
                M3u8DownloadData p0 = (M3u8DownloadData) entity;
                // Position 1 rewrites the key with the same value, and position 14 at the end
                // selects the row to change.
                statement.bindLong(1, p0.id);
                String str8 = p0.url;
                if (str8 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str8);
                }
                String str9 = p0.name;
                if (str9 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str9);
                }
                String str10 = p0.redirectUrl;
                if (str10 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str10);
                }
                // The Long and Integer fields are boxed, so each one maps null to SQL NULL. The
                // Integers go through intValue() and are widened to long.
                Long l = p0.totalSize;
                if (l == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, l);
                }
                Long l2 = p0.downloadSize;
                if (l2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, l2);
                }
                Integer num4 = p0.tsSize;
                if (num4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, num4.intValue());
                }
                Integer num5 = p0.tsCompleteSize;
                if (num5 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, num5.intValue());
                }
                Long l3 = p0.createTime;
                if (l3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, l3);
                }
                Long l4 = p0.duration;
                if (l4 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, l4);
                }
                String str11 = p0.dir;
                if (str11 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, str11);
                }
                String str12 = p0.thumb;
                if (str12 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, str12);
                }
                String str13 = p0.codec;
                if (str13 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, str13);
                }
                statement.bindLong(14, p0.id);
            } break;
            default: {
                // Any type outside 0 to 4 expects a ReportData here. Another class fails this cast
                // with a ClassCastException.
                statement.bindLong(1, ((ReportData) entity).id);
            }
        }
    }
}
