package app.data;

/**
 * Serves both DELETE and UPDATE statements. statementType chooses the SQL in E() and the binding
 * in i(), and the two must agree.
 */
public final class EntityDeleteUpdateAdapter extends L2.H_2 {
    // Selects the table and statement (delete or update) this adapter serves.
    public final int statementType;

    public EntityDeleteUpdateAdapter(int type) {
        super();
        this.statementType = type;
    }

    @Override
    public final String E() {
        switch (this.statementType) {
            case 0: {
                return "DELETE FROM `download_data` WHERE `id` = ?";
            }
            case 1: {
                // With UPDATE OR ABORT, new values that clash with a unique key fail the statement
                // and leave the row unchanged.
                return "UPDATE OR ABORT `download_data` SET `id` = ?,`taskId` = ?,`url` = ?,`fileName` = ?,`filePath` = ?,`downloadSize` = ?,`totalSize` = ?,`progress` = ?,`fileType` = ?,`state` = ?,`speed` = ?,`averageSpeed` = ?,`createTime` = ?,`orgUrl` = ? WHERE `id` = ?";
            }
            case 2: {
                // FileData rows are deleted by AudioEntry.id, which is bound in case 2 of i().
                return "DELETE FROM `FileData` WHERE `id` = ?";
            }
            case 3: {
                return "DELETE FROM `m3u8_download_data` WHERE `id` = ?";
            }
            case 4: {
                return "UPDATE OR ABORT `m3u8_download_data` SET `id` = ?,`url` = ?,`name` = ?,`redirectUrl` = ?,`totalSize` = ?,`downloadSize` = ?,`tsSize` = ?,`tsCompleteSize` = ?,`createTime` = ?,`duration` = ?,`dir` = ?,`thumb` = ?,`codec` = ? WHERE `id` = ?";
            }
            // Any type outside 0 to 4 deletes from reportdata.
            default: {
                return "DELETE FROM `reportdata` WHERE `id` = ?";
            }
        }
    }

    @Override
    public final void i(x2.c_2 statement, Object entity) {
        // Positions match the ? order in E(). The delete cases bind only the id, at position 1.
        switch (this.statementType) {
            case 0: {
                // A null id binds through the g path here. WHERE `id` = NULL matches no row, so
                // nothing is deleted.
                Integer num = ((CacheEntry) entity).id;
                if (num == null) {
                    statement.g(1);
                } else {
                    statement.c(1, num.intValue());
                }
            } break;
            case 1: {
                CacheEntry t = (CacheEntry) entity;
                Integer num2 = t.id;
                if (num2 == null) {
                    statement.g(1);
                } else {
                    statement.c(1, num2.intValue());
                }
                statement.c(2, t.taskId);
                String str = t.url;
                if (str == null) {
                    statement.g(3);
                } else {
                    statement.j(3, str);
                }
                String str2 = t.fileName;
                if (str2 == null) {
                    statement.g(4);
                } else {
                    statement.j(4, str2);
                }
                String str3 = t.filePath;
                if (str3 == null) {
                    statement.g(5);
                } else {
                    statement.j(5, str3);
                }
                statement.c(6, t.downloadSize);
                statement.c(7, t.contentLength);
                statement.c(8, t.progress);
                String str4 = t.fileType;
                if (str4 == null) {
                    statement.g(9);
                } else {
                    statement.j(9, str4);
                }
                statement.c(10, t.stateType);
                String str5 = t.speed;
                if (str5 == null) {
                    statement.g(11);
                } else {
                    statement.j(11, str5);
                }
                String str6 = t.averageSpeed;
                if (str6 == null) {
                    statement.g(12);
                } else {
                    statement.j(12, str6);
                }
                statement.c(13, t.createTime);
                String str7 = t.orgUrl;
                if (str7 == null) {
                    statement.g(14);
                } else {
                    statement.j(14, str7);
                }
                // The id is bound again at 15 for the WHERE clause. Position 1 sets id to the same
                // value, so the row keeps its key. A null id here matches no row.
                Integer num3 = t.id;
                if (num3 == null) {
                    statement.g(15);
                } else {
                    statement.c(15, num3.intValue());
                }
            } break;
            case 2: {
                statement.c(1, ((AudioEntry) entity).id);
            } break;
            case 3: {
                statement.c(1, ((M3u8DownloadData) entity).id);
            } break;
            case 4: {
                M3u8DownloadData p0 = (M3u8DownloadData) entity;
                statement.c(1, p0.id);
                String str8 = p0.url;
                if (str8 == null) {
                    statement.g(2);
                } else {
                    statement.j(2, str8);
                }
                String str9 = p0.name;
                if (str9 == null) {
                    statement.g(3);
                } else {
                    statement.j(3, str9);
                }
                String str10 = p0.redirectUrl;
                if (str10 == null) {
                    statement.g(4);
                } else {
                    statement.j(4, str10);
                }
                Long l = p0.totalSize;
                if (l == null) {
                    statement.g(5);
                } else {
                    statement.c(5, l);
                }
                Long l2 = p0.downloadSize;
                if (l2 == null) {
                    statement.g(6);
                } else {
                    statement.c(6, l2);
                }
                Integer num4 = p0.tsSize;
                if (num4 == null) {
                    statement.g(7);
                } else {
                    statement.c(7, num4.intValue());
                }
                Integer num5 = p0.tsCompleteSize;
                if (num5 == null) {
                    statement.g(8);
                } else {
                    statement.c(8, num5.intValue());
                }
                Long l3 = p0.createTime;
                if (l3 == null) {
                    statement.g(9);
                } else {
                    statement.c(9, l3);
                }
                Long l4 = p0.duration;
                if (l4 == null) {
                    statement.g(10);
                } else {
                    statement.c(10, l4);
                }
                String str11 = p0.dir;
                if (str11 == null) {
                    statement.g(11);
                } else {
                    statement.j(11, str11);
                }
                String str12 = p0.thumb;
                if (str12 == null) {
                    statement.g(12);
                } else {
                    statement.j(12, str12);
                }
                String str13 = p0.codec;
                if (str13 == null) {
                    statement.g(13);
                } else {
                    statement.j(13, str13);
                }
                // Position 14 repeats id for the WHERE clause, so an update never moves a row to
                // another id.
                statement.c(14, p0.id);
            } break;
            default: {
                statement.c(1, ((ReportData) entity).id);
            }
        }
    }
}
