package app.data;

/**
 * Binds one entity into the INSERT that k() returns. statementType picks both the entity class and
 * the SQL, so d() and k() must switch on the same values.
 */
public final class EntityInsertAdapter extends L4.d_2 {
    // Selects the table whose rows this adapter inserts.
    public final int statementType;

    /**
     * The type is fixed for the adapter's life. Values 0 to 13 pick a table, and any other value
     * falls to search_history in both methods.
     */
    public EntityInsertAdapter(int type) {
        super();
        this.statementType = type;
    }

    @Override
    public final void d(x2.c_2 statement, Object entity) {
        // Each case binds fields at the 1-based position of their column in the matching k()
        // string. Adding or reordering a column means changing both places together. An entity of
        // the wrong class fails its cast with a ClassCastException.
        switch (this.statementType) {
            case 0: {
                CacheEntry t = (CacheEntry) entity;
                Integer num = t.id;
                if (num == null) {
                    statement.g(1);
                } else {
                    statement.c(1, num.intValue());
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
                // contentLength fills position 7, which is the totalSize column. Field and column
                // names differ here.
                statement.c(7, t.contentLength);
                statement.c(8, t.progress);
                String str4 = t.fileType;
                if (str4 == null) {
                    statement.g(9);
                } else {
                    statement.j(9, str4);
                }
                // stateType fills the state column.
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
            } break;
            case 1: {
                DramaState p0 = (DramaState) entity;
                // A null id goes straight through the g path, because this table's SQL has no
                // nullif on id.
                Long l = p0.id;
                if (l == null) {
                    statement.g(1);
                } else {
                    statement.c(1, l);
                }
                statement.c(2, p0.dramaId);
                statement.c(3, p0.playedTime);
                statement.c(4, p0.episode);
                statement.c(5, p0.updateTime);
            } break;
            case 2: {
                DramaPlaying p02 = (DramaPlaying) entity;
                Long l2 = p02.id;
                if (l2 == null) {
                    statement.g(1);
                } else {
                    statement.c(1, l2);
                }
                statement.c(2, p02.dramaId);
                statement.c(3, p02.playing);
                statement.c(4, p02.updatetime);
                statement.c(5, p02.type);
                String str8 = p02.category;
                if (str8 == null) {
                    statement.g(6);
                } else {
                    statement.j(6, str8);
                }
                statement.c(7, p02.collect);
                statement.c(8, p02.totalEp);
                String str9 = p02.title;
                if (str9 == null) {
                    statement.g(9);
                } else {
                    statement.j(9, str9);
                }
                String str10 = p02.cover;
                if (str10 == null) {
                    statement.g(10);
                } else {
                    statement.j(10, str10);
                }
                String str11 = p02.language;
                if (str11 == null) {
                    statement.g(11);
                } else {
                    statement.j(11, str11);
                }
                statement.c(12, p02.updated);
            } break;
            case 3: {
                DuringData p03 = (DuringData) entity;
                Long l3 = p03.id;
                if (l3 == null) {
                    statement.g(1);
                } else {
                    statement.c(1, l3);
                }
                String str12 = p03.filePath;
                if (str12 == null) {
                    statement.g(2);
                } else {
                    statement.j(2, str12);
                }
                statement.c(3, p03.duration);
            } break;
            case 4: {
                AggregationGarbage p04 = (AggregationGarbage) entity;
                Long l5 = p04.id;
                if (l5 == null) {
                    statement.g(1);
                } else {
                    statement.c(1, l5);
                }
                String str13 = p04.cacheType;
                if (str13 == null) {
                    statement.g(2);
                } else {
                    statement.j(2, str13);
                }
                String str14 = p04.cacheTypeName;
                if (str14 == null) {
                    statement.g(3);
                } else {
                    statement.j(3, str14);
                }
                String str15 = p04.path;
                if (str15 == null) {
                    statement.g(4);
                } else {
                    statement.j(4, str15);
                }
                String str16 = p04.pkgNameOrType;
                if (str16 == null) {
                    statement.g(5);
                } else {
                    statement.j(5, str16);
                }
                statement.c(6, p04.type);
            } break;
            case 5: {
                HeaderHistory p05 = (HeaderHistory) entity;
                Integer num2 = p05.id;
                if (num2 == null) {
                    statement.g(1);
                } else {
                    statement.c(1, num2.intValue());
                }
                String str17 = p05.url;
                if (str17 == null) {
                    statement.g(2);
                } else {
                    statement.j(2, str17);
                }
                String str18 = p05.headerJson;
                if (str18 == null) {
                    statement.g(3);
                } else {
                    statement.j(3, str18);
                }
            } break;
            case 6: {
                M3u8DownloadData p06 = (M3u8DownloadData) entity;
                // id is a primitive here. The nullif(?, 0) in k() turns an id of 0 into NULL at
                // the table, while 42 is stored as 42.
                statement.c(1, p06.id);
                String str19 = p06.url;
                if (str19 == null) {
                    statement.g(2);
                } else {
                    statement.j(2, str19);
                }
                String str20 = p06.name;
                if (str20 == null) {
                    statement.g(3);
                } else {
                    statement.j(3, str20);
                }
                String str21 = p06.redirectUrl;
                if (str21 == null) {
                    statement.g(4);
                } else {
                    statement.j(4, str21);
                }
                Long l6 = p06.totalSize;
                if (l6 == null) {
                    statement.g(5);
                } else {
                    statement.c(5, l6);
                }
                Long l7 = p06.downloadSize;
                if (l7 == null) {
                    statement.g(6);
                } else {
                    statement.c(6, l7);
                }
                Integer num3 = p06.tsSize;
                if (num3 == null) {
                    statement.g(7);
                } else {
                    statement.c(7, num3.intValue());
                }
                Integer num4 = p06.tsCompleteSize;
                if (num4 == null) {
                    statement.g(8);
                } else {
                    statement.c(8, num4.intValue());
                }
                Long l8 = p06.createTime;
                if (l8 == null) {
                    statement.g(9);
                } else {
                    statement.c(9, l8);
                }
                Long l9 = p06.duration;
                if (l9 == null) {
                    statement.g(10);
                } else {
                    statement.c(10, l9);
                }
                String str22 = p06.dir;
                if (str22 == null) {
                    statement.g(11);
                } else {
                    statement.j(11, str22);
                }
                String str23 = p06.thumb;
                if (str23 == null) {
                    statement.g(12);
                } else {
                    statement.j(12, str23);
                }
                String str24 = p06.codec;
                if (str24 == null) {
                    statement.g(13);
                } else {
                    statement.j(13, str24);
                }
            } break;
            case 7: {
                MultiLanguageConfig p07 = (MultiLanguageConfig) entity;
                // This is also wrapped in nullif, so 0 reaches the table as NULL. This table uses
                // OR ABORT, so a key clash fails instead of replacing.
                statement.c(1, p07.id);
                String str25 = p07.language;
                if (str25 == null) {
                    statement.g(2);
                } else {
                    statement.j(2, str25);
                }
                String str26 = p07.key;
                if (str26 == null) {
                    statement.g(3);
                } else {
                    statement.j(3, str26);
                }
                String str27 = p07.value;
                if (str27 == null) {
                    statement.g(4);
                } else {
                    statement.j(4, str27);
                }
            } break;
            case 8: {
                NaviData p08 = (NaviData) entity;
                statement.c(1, p08.id);
                String str28 = p08.uuid;
                if (str28 == null) {
                    statement.g(2);
                } else {
                    statement.j(2, str28);
                }
                // iconUrl binds to the icon_url column.
                String str29 = p08.iconUrl;
                if (str29 == null) {
                    statement.g(3);
                } else {
                    statement.j(3, str29);
                }
                String str30 = p08.name;
                if (str30 == null) {
                    statement.g(4);
                } else {
                    statement.j(4, str30);
                }
                String str31 = p08.url;
                if (str31 == null) {
                    statement.g(5);
                } else {
                    statement.j(5, str31);
                }
                String str32 = p08.desc;
                if (str32 == null) {
                    statement.g(6);
                } else {
                    statement.j(6, str32);
                }
                statement.c(7, p08.backgroundColorType);
                statement.c(8, p08.uin);
                statement.c(9, p08.uploadStatus);
                // newIndex binds to the new_index column.
                statement.c(10, p08.newIndex);
            } break;
            case 9: {
                NewsArticle p09 = (NewsArticle) entity;
                // news_id has no nullif wrapper, so an id of 0 is stored as 0.
                statement.c(1, p09.newsId());
                statement.c(2, p09.publishTime());
                if (p09.newsLink() == null) {
                    statement.g(3);
                } else {
                    statement.j(3, p09.newsLink());
                }
                if (p09.newsCaption() == null) {
                    statement.g(4);
                } else {
                    statement.j(4, p09.newsCaption());
                }
                if (p09.newsCover() == null) {
                    statement.g(5);
                } else {
                    statement.j(5, p09.newsCover());
                }
                if (p09.videoUrl() == null) {
                    statement.g(6);
                } else {
                    statement.j(6, p09.videoUrl());
                }
                if (p09.content() == null) {
                    statement.g(7);
                } else {
                    statement.j(7, p09.content());
                }
                statement.c(8, p09.mediaId());
                if (p09.mediaName() == null) {
                    statement.g(9);
                } else {
                    statement.j(9, p09.mediaName());
                }
                if (p09.mediaIcon() == null) {
                    statement.g(10);
                } else {
                    statement.j(10, p09.mediaIcon());
                }
                statement.c(11, p09.type());
                if (p09.voiceUrl() == null) {
                    statement.g(12);
                } else {
                    statement.j(12, p09.voiceUrl());
                }
                statement.c(13, p09.webView());
                if (p09.srcImageWh() == null) {
                    statement.g(14);
                } else {
                    statement.j(14, p09.srcImageWh());
                }
                // The boolean is stored as an integer: true becomes 1 and false becomes 0.
                statement.c(15, (long) (p09.read() ? 1 : 0));
                if (p09.date() == null) {
                    statement.g(16);
                } else {
                    statement.j(16, p09.date());
                }
                if (p09.dateIndex() == null) {
                    statement.g(17);
                } else {
                    statement.c(17, p09.dateIndex());
                }
                if (p09.duration() == null) {
                    statement.g(18);
                } else {
                    statement.c(18, p09.duration());
                }
                if (p09.likeCount() == null) {
                    statement.g(19);
                } else {
                    // likeCount is bound as an int, while dateIndex and duration are bound as they
                    // stand.
                    statement.c(19, p09.likeCount().intValue());
                }
            } break;
            case 10: {
                NewsRead p010 = (NewsRead) entity;
                // nullif in k() turns an id of 0 into NULL.
                statement.c(1, p010.id);
                statement.c(2, p010.newsId);
            } break;
            case 11: {
                PlayedData p011 = (PlayedData) entity;
                Long l10 = p011.id;
                if (l10 == null) {
                    statement.g(1);
                } else {
                    statement.c(1, l10);
                }
                String str33 = p011.filePath;
                if (str33 == null) {
                    statement.g(2);
                } else {
                    statement.j(2, str33);
                }
                Long l11 = p011.played;
                if (l11 == null) {
                    statement.g(3);
                } else {
                    statement.c(3, l11);
                }
                Long l12 = p011.lastPlay;
                if (l12 == null) {
                    statement.g(4);
                } else {
                    statement.c(4, l12);
                }
            } break;
            case 12: {
                QuickIcon p012 = (QuickIcon) entity;
                // nullif in k() turns an id of 0 into NULL. iconUrl below binds to icon_url.
                statement.c(1, p012.id);
                statement.c(2, p012.type);
                String str34 = p012.iconUrl;
                if (str34 == null) {
                    statement.g(3);
                } else {
                    statement.j(3, str34);
                }
                String str35 = p012.url;
                if (str35 == null) {
                    statement.g(4);
                } else {
                    statement.j(4, str35);
                }
                statement.c(5, p012.size);
            } break;
            case 13: {
                ReportData p013 = (ReportData) entity;
                // nullif in k() turns an id of 0 into NULL.
                statement.c(1, p013.id);
                String str36 = p013.event;
                if (str36 == null) {
                    statement.g(2);
                } else {
                    statement.j(2, str36);
                }
                statement.c(3, p013.status);
                statement.c(4, p013.createTime);
            } break;
            // Every statementType not listed above lands here, including negatives and values of
            // 14 and up.
            default: {
                SearchHistory p014 = (SearchHistory) entity;
                Integer num5 = p014.id;
                if (num5 == null) {
                    statement.g(1);
                } else {
                    statement.c(1, num5.intValue());
                }
                statement.c(2, p014.uin);
                String str37 = p014.data;
                if (str37 == null) {
                    statement.g(3);
                } else {
                    statement.j(3, str37);
                }
                statement.c(4, p014.createTime);
                statement.c(5, p014.uploaded);
            }
        }
    }

    @Override
    public final String k() {
        switch (this.statementType) {
            case 0: {
                // With OR REPLACE, a row that clashes on a unique key is deleted and the new row
                // is inserted in its place.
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
                // With OR ABORT, a clash on a unique key fails this insert and leaves the existing
                // row unchanged.
                return "INSERT OR ABORT INTO `MultiLanguageConfig` (`id`,`language`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)";
            }
            case 8: {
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
                return "INSERT OR REPLACE INTO `search_history` (`id`,`uin`,`data`,`createTime`,`uploaded`) VALUES (?,?,?,?,?)";
            }
        }
    }
}
