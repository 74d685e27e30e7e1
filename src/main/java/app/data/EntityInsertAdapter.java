/*
 * Builds the INSERT statement for one of fifteen tables and binds a single entity into it. The int
 * given to the constructor picks the table: 0 to 13 each name a table and entity class, and every
 * other value falls to search_history with FileDataEntity. All statements except
 * MultiLanguageConfig use INSERT OR REPLACE, so a row clashing on a key or unique constraint is
 * deleted and the new one is written in its place. Several tables wrap the id placeholder in
 * nullif(?, 0), so a primitive id of 0 arrives at the table as NULL. Boxed ids that are null also
 * bind as NULL.
 */
package app.data;

import androidx.sqlite.SQLiteStatement;

/**
 * Binds one entity into the INSERT that createQuery() returns. statementType picks both the entity class and
 * the SQL, so bind() and createQuery() must switch on the same values.
 */
public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {
    // Selects the table whose rows this adapter inserts.
    public final int statementType;

    /**
     * The type cannot change afterwards, so each adapter instance inserts into only one table.
     */
    public EntityInsertAdapter(int type) {
        super();
        this.statementType = type;
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        // Each case binds fields at the 1-based position of their column in the matching createQuery()
        // string. Adding or reordering a column means changing both places together. An entity of
        // the wrong class fails its cast with a ClassCastException.
        switch (this.statementType) {
            case 0: {
                // Fourteen fields fill fourteen placeholders. contentLength lands in the totalSize
                // column and stateType in the state column, following the order of the column list
                // in createQuery().
                DownloadData t = (DownloadData) entity;
                // A null id binds NULL. This table's SQL has no nullif, so an id of 0 is stored as
                // 0.
                Integer num = t.id;
                if (num == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, num.intValue());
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
                statement.bindLong(7, t.contentLength);
                statement.bindLong(8, t.progress);
                String str4 = t.fileType;
                if (str4 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, str4);
                }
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
            } break;
            case 1: {
                DramaState p0 = (DramaState) entity;
                // A null id goes straight through the bindNull path, because this table's SQL has no
                // nullif on id.
                Long l = p0.id;
                if (l == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l);
                }
                // The order is id, dramaId, playedTime, episode, updateTime, the same order the
                // dramastate column list uses. episode keeps the 1 that DramaState's constructor
                // sets unless the caller changes it.
                statement.bindLong(2, p0.dramaId);
                statement.bindLong(3, p0.playedTime);
                statement.bindLong(4, p0.episode);
                statement.bindLong(5, p0.updateTime);
            } break;
            case 2: {
                // Twelve values are bound here. SQLite matches column names without regard to
                // case, so updateTime fills the column written as updatetime.
                DramaPlaying p02 = (DramaPlaying) entity;
                Long l2 = p02.id;
                if (l2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l2);
                }
                statement.bindLong(2, p02.dramaId);
                // playing, updateTime, type, collect and totalEp are primitives and always bind as
                // numbers. updated goes last, at position 12.
                statement.bindLong(3, p02.playing);
                statement.bindLong(4, p02.updateTime);
                statement.bindLong(5, p02.type);
                String str8 = p02.category;
                if (str8 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, str8);
                }
                statement.bindLong(7, p02.collect);
                statement.bindLong(8, p02.totalEp);
                String str9 = p02.title;
                if (str9 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, str9);
                }
                String str10 = p02.cover;
                if (str10 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, str10);
                }
                String str11 = p02.language;
                if (str11 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, str11);
                }
                statement.bindLong(12, p02.updated);
            } break;
            case 3: {
                // Three columns: the boxed id, which may be NULL, the file path, and the primitive
                // duration.
                DuringData p03 = (DuringData) entity;
                Long l3 = p03.id;
                if (l3 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l3);
                }
                String str12 = p03.filePath;
                if (str12 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str12);
                }
                statement.bindLong(3, p03.duration);
            } break;
            case 4: {
                // Six columns for AggregationGarbageModel. Apart from the id, only type is
                // primitive, and each of the four strings maps null to NULL.
                AggregationGarbage p04 = (AggregationGarbage) entity;
                Long l5 = p04.id;
                if (l5 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l5);
                }
                String str13 = p04.cacheType;
                if (str13 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str13);
                }
                String str14 = p04.cacheTypeName;
                if (str14 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str14);
                }
                String str15 = p04.path;
                if (str15 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str15);
                }
                String str16 = p04.pkgNameOrType;
                if (str16 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, str16);
                }
                statement.bindLong(6, p04.type);
            } break;
            case 5: {
                // The Integer id is widened to long through intValue() before binding. With no
                // nullif, an id of 0 is stored as 0.
                HeaderHistory p05 = (HeaderHistory) entity;
                Integer num2 = p05.id;
                if (num2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, num2.intValue());
                }
                String str17 = p05.url;
                if (str17 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str17);
                }
                String str18 = p05.headerJson;
                if (str18 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str18);
                }
            } break;
            case 6: {
                M3u8DownloadData p06 = (M3u8DownloadData) entity;
                // id is a primitive here. The nullif(?, 0) in createQuery() turns an id of 0 into NULL at
                // the table, while 42 is stored as 42.
                statement.bindLong(1, p06.id);
                String str19 = p06.url;
                if (str19 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str19);
                }
                String str20 = p06.name;
                if (str20 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str20);
                }
                String str21 = p06.redirectUrl;
                if (str21 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str21);
                }
                // The sizes, segment counts, createTime and duration are all boxed, so any of them
                // can be stored as NULL.
                Long l6 = p06.totalSize;
                if (l6 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, l6);
                }
                Long l7 = p06.downloadSize;
                if (l7 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, l7);
                }
                Integer num3 = p06.tsSize;
                if (num3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, num3.intValue());
                }
                Integer num4 = p06.tsCompleteSize;
                if (num4 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, num4.intValue());
                }
                Long l8 = p06.createTime;
                if (l8 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, l8);
                }
                Long l9 = p06.duration;
                if (l9 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, l9);
                }
                String str22 = p06.dir;
                if (str22 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, str22);
                }
                String str23 = p06.thumb;
                if (str23 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, str23);
                }
                String str24 = p06.codec;
                if (str24 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, str24);
                }
            } break;
            case 7: {
                // Placeholders 2 to 4 take language, key and value. The primitive id goes through
                // nullif, so an id of 0 becomes NULL. Because this statement uses INSERT OR ABORT,
                // a key or unique clash makes the insert fail instead of replacing the row.
                MultiLanguageConfig p07 = (MultiLanguageConfig) entity;
                statement.bindLong(1, p07.id);
                String str25 = p07.language;
                if (str25 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str25);
                }
                String str26 = p07.key;
                if (str26 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str26);
                }
                String str27 = p07.value;
                if (str27 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str27);
                }
            } break;
            case 8: {
                NaviData p08 = (NaviData) entity;
                // The primitive id goes through nullif, so 0 becomes NULL. iconUrl fills icon_url
                // and newIndex fills new_index, matching the column list.
                statement.bindLong(1, p08.id);
                String str28 = p08.uuid;
                if (str28 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str28);
                }
                String str29 = p08.iconUrl;
                if (str29 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str29);
                }
                String str30 = p08.name;
                if (str30 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str30);
                }
                String str31 = p08.url;
                if (str31 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, str31);
                }
                String str32 = p08.desc;
                if (str32 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, str32);
                }
                // These four fields are primitives and always bind as numbers.
                statement.bindLong(7, p08.backgroundColorType);
                statement.bindLong(8, p08.uin);
                statement.bindLong(9, p08.uploadStatus);
                statement.bindLong(10, p08.newIndex);
            } break;
            case 9: {
                // This table is read through getters and has no id column. news_id comes first and
                // is not wrapped in nullif, so a news id of 0 is stored as 0.
                NewsDetail p09 = (NewsDetail) entity;
                statement.bindLong(1, p09.getNewsId());
                statement.bindLong(2, p09.getPublishTime());
                // Each nullable getter is called twice, once for the null test and once for the
                // value, so the two calls must return the same thing.
                if (p09.getNewsLink() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, p09.getNewsLink());
                }
                if (p09.getNewsCaption() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, p09.getNewsCaption());
                }
                if (p09.getNewsCover() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, p09.getNewsCover());
                }
                if (p09.getVideoUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, p09.getVideoUrl());
                }
                if (p09.getContent() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, p09.getContent());
                }
                statement.bindLong(8, p09.getMediaId());
                if (p09.getMediaName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, p09.getMediaName());
                }
                if (p09.getMediaIcon() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, p09.getMediaIcon());
                }
                statement.bindLong(11, p09.getType());
                if (p09.getVoiceUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, p09.getVoiceUrl());
                }
                statement.bindLong(13, p09.getWebView());
                if (p09.getSrcImageWh() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, p09.getSrcImageWh());
                }
                // The boolean read flag is stored as 1 for true and 0 for false.
                statement.bindLong(15, (long) (p09.getRead() ? 1 : 0));
                if (p09.getDate() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, p09.getDate());
                }
                // dateIndex and duration bind as longs when present. likeCount goes through
                // intValue() before it is widened.
                if (p09.getDateIndex() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, p09.getDateIndex());
                }
                if (p09.getDuration() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, p09.getDuration());
                }
                if (p09.getLikeCount() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, p09.getLikeCount().intValue());
                }
            } break;
            case 10: {
                NewsRead p010 = (NewsRead) entity;
                // nullif in createQuery() turns an id of 0 into NULL.
                statement.bindLong(1, p010.id);
                // Only two columns are stored, id and news_id, and both are primitives.
                statement.bindLong(2, p010.newsId);
            } break;
            case 11: {
                // id, played and lastPlay are boxed Longs, so any of them can be stored as NULL.
                PlayedData p011 = (PlayedData) entity;
                Long l10 = p011.id;
                if (l10 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l10);
                }
                String str33 = p011.filePath;
                if (str33 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str33);
                }
                Long l11 = p011.played;
                if (l11 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, l11);
                }
                Long l12 = p011.lastPlay;
                if (l12 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, l12);
                }
            } break;
            case 12: {
                QuickIcon p012 = (QuickIcon) entity;
                // nullif in createQuery() turns an id of 0 into NULL. iconUrl below binds to icon_url.
                statement.bindLong(1, p012.id);
                // type and size are primitives and always bind as numbers.
                statement.bindLong(2, p012.type);
                String str34 = p012.iconUrl;
                if (str34 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str34);
                }
                String str35 = p012.url;
                if (str35 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str35);
                }
                statement.bindLong(5, p012.size);
            } break;
            case 13: {
                ReportData p013 = (ReportData) entity;
                // nullif in createQuery() turns an id of 0 into NULL.
                statement.bindLong(1, p013.id);
                String str36 = p013.event;
                if (str36 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str36);
                }
                // status and createTime are primitives and always bind as numbers.
                statement.bindLong(3, p013.status);
                statement.bindLong(4, p013.createTime);
            } break;
            default: {
                // Every type outside 0 to 13 lands here and writes a FileDataEntity into
                // search_history. A null Integer id binds NULL, and with no nullif an id of 0 is
                // stored as 0.
                FileDataEntity p014 = (FileDataEntity) entity;
                Integer num5 = p014.id;
                if (num5 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, num5.intValue());
                }
                statement.bindLong(2, p014.uin);
                String str37 = p014.data;
                if (str37 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str37);
                }
                statement.bindLong(4, p014.createTime);
                statement.bindLong(5, p014.uploaded);
            }
        }
    }

    @Override
    protected final String createQuery() {
        switch (this.statementType) {
            case 0: {
                // The column order in this string fixes the bind positions used in case 0 of
                // bind().
                return "INSERT OR REPLACE INTO `download_data` (`id`,`taskId`,`url`,`fileName`,`filePath`,`downloadSize`,`totalSize`,`progress`,`fileType`,`state`,`speed`,`averageSpeed`,`createTime`,`orgUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 1: {
                return "INSERT OR REPLACE INTO `dramastate` (`id`,`dramaId`,`playedTime`,`episode`,`updateTime`) VALUES (?,?,?,?,?)";
            }
            case 2: {
                return "INSERT OR REPLACE INTO `dramaplaying` (`id`,`dramaId`,`playing`,`updatetime`,`type`,`category`,`collect`,`totalEp`,`title`,`cover`,`language`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 3: {
                return "INSERT OR REPLACE INTO `during_data` (`id`,`filePath`,`duration`) VALUES (?,?,?)";
            }
            case 4: {
                return "INSERT OR REPLACE INTO `AggregationGarbageModel` (`id`,`cacheType`,`cacheTypeName`,`path`,`pkgNameOrType`,`type`) VALUES (?,?,?,?,?,?)";
            }
            case 5: {
                return "INSERT OR REPLACE INTO `header_history` (`id`,`url`,`headerJson`) VALUES (?,?,?)";
            }
            case 6: {
                return "INSERT OR REPLACE INTO `m3u8_download_data` (`id`,`url`,`name`,`redirectUrl`,`totalSize`,`downloadSize`,`tsSize`,`tsCompleteSize`,`createTime`,`duration`,`dir`,`thumb`,`codec`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 7: {
                // OR ABORT makes a key or unique clash fail the statement, where the other tables
                // replace the existing row.
                return "INSERT OR ABORT INTO `MultiLanguageConfig` (`id`,`language`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 8: {
                // Only the id is wrapped in nullif. The other nine placeholders take the values
                // exactly as bound.
                return "INSERT OR REPLACE INTO `navidata` (`id`,`uuid`,`icon_url`,`name`,`url`,`desc`,`backgroundColorType`,`uin`,`uploadStatus`,`new_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
            case 9: {
                return "INSERT OR REPLACE INTO `news_detail` (`news_id`,`publish_time`,`news_link`,`news_caption`,`news_cover`,`video_url`,`content`,`media_id`,`media_name`,`media_icon`,`type`,`voice_url`,`web_view`,`src_image_wh`,`read`,`date`,`date_index`,`duration`,`like_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 10: {
                return "INSERT OR REPLACE INTO `news_read` (`id`,`news_id`) VALUES (nullif(?, 0),?)";
            }
            case 11: {
                return "INSERT OR REPLACE INTO `played_data` (`id`,`filePath`,`played`,`lastPlay`) VALUES (?,?,?,?)";
            }
            case 12: {
                return "INSERT OR REPLACE INTO `quickicon` (`id`,`type`,`icon_url`,`url`,`size`) VALUES (nullif(?, 0),?,?,?,?)";
            }
            case 13: {
                return "INSERT OR REPLACE INTO `reportdata` (`id`,`event`,`status`,`createTime`) VALUES (nullif(?, 0),?,?,?)";
            }
            default: {
                // This is the default for every type outside 0 to 13, and it pairs with the
                // FileDataEntity binding in bind().
                return "INSERT OR REPLACE INTO `search_history` (`id`,`uin`,`data`,`createTime`,`uploaded`) VALUES (?,?,?,?,?)";
            }
        }
    }
}
