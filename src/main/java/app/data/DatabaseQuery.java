package app.data;

import java.util.ArrayList;

import database.DbCursor;
import database.SqlDatabase;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several fixed database statements, chosen by {@code kind}, bound to a single id value.
 * The default kind instead tests whether a bookmark belongs to that uin.
 */
public final class DatabaseQuery implements Function1<Object, Object> {
    /**
     * Selects the statement run by invoke. Values 0 to 13 pick a statement; every other value
     * picks the uin comparison.
     */
    public final int kind;

    /**
     * Bound as the single parameter of every statement. Kinds 1 and 2 use it as a dramaId, and
     * kinds 7 and 8 use it as a news_id.
     */
    public final long uin;

    /**
     * The id comes first and the kind second, so two long-compatible arguments are easy to swap by
     * mistake.
     */
    public DatabaseQuery(final long uin, final int kind) {
        this.kind = kind;
        this.uin = uin;
    }

    /**
     * Returns null for the plain deletes and the update, and a list for the multi-row reads.
     * One-row reads return a single object or null, kind 4 returns a boxed Integer, and the
     * default branch returns a Boolean.
     */
    @Override
    public final Object invoke(final Object obj) {
        // Every kind from 0 to 13 casts obj to SqlDatabase and binds uin as its only parameter.
        // Any other kind, negative ones included, falls to the default branch, which casts obj to
        // Bookmark. A kind paired with the wrong argument type fails with ClassCastException.
        switch (kind) {
            case 0: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long uin = this.uin;
                DbCursor cursor = database.query("delete from bookmark where uin=?");
                try {
                    // Placeholders are numbered from 1, so index 1 binds the single "?".
                    cursor.bindLong(1, uin);
                    // Stepping once executes the delete. Nothing is read back, so the number of
                    // removed rows is not reported.
                    cursor.step();
                    
                    return null;
                } finally {
                    // Closing in finally releases the cursor even when bind or step throws. Every
                    // branch repeats this so that no cursor outlives the call.
                    cursor.close();
                }
            }
            
            case 1: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long dramaId = this.uin;
                DbCursor cursor = database.query("select * from dramastate where dramaId = ?");
                try {
                    cursor.bindLong(1, dramaId);
                    // The positions handed to the getters are computed once per query, before any
                    // row is stepped, so the loop only reads values.
                    int _cursorIndexOfId = com.bumptech.glide.d_2.j(cursor, "id");
                    int _cursorIndexOfDramaId = com.bumptech.glide.d_2.j(cursor, "dramaId");
                    int _cursorIndexOfPlayedTime = com.bumptech.glide.d_2.j(cursor, "playedTime");
                    int _cursorIndexOfEpisode = com.bumptech.glide.d_2.j(cursor, "episode");
                    int _cursorIndexOfUpdateTime = com.bumptech.glide.d_2.j(cursor, "updateTime");
                    ArrayList _result = new ArrayList();
                    while (cursor.step()) {
                        DramaState _item = new DramaState();
                        Long _temp;
                        // id is read into a boxed Long so a NULL column stays null. The other
                        // columns of this row are read as primitives without a NULL check.
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _temp = null;
                        } else {
                            _temp = cursor.getLong(_cursorIndexOfId);
                        }
                        _item.id = _temp;
                        _item.dramaId = cursor.getLong(_cursorIndexOfDramaId);
                        // The narrowing cast keeps the low 32 bits, so a stored 4294967301 becomes
                        // 5. The same applies to every (int) cast in this method.
                        _item.playedTime = (int)cursor.getLong(_cursorIndexOfPlayedTime);
                        _item.episode = (int)cursor.getLong(_cursorIndexOfEpisode);
                        _item.updateTime = cursor.getLong(_cursorIndexOfUpdateTime);
                        _result.add(_item);
                    }
                    // An empty list, never null, when the drama has no state rows.
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            
            case 2: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long dramaId = this.uin;
                DbCursor cursor = database.query("select * from dramaplaying where dramaId = ?");
                try {
                    cursor.bindLong(1, dramaId);
                    int _cursorIndexOfId = com.bumptech.glide.d_2.j(cursor, "id");
                    int _cursorIndexOfDramaId = com.bumptech.glide.d_2.j(cursor, "dramaId");
                    int _cursorIndexOfPlaying = com.bumptech.glide.d_2.j(cursor, "playing");
                    int _cursorIndexOfUpdateTime = com.bumptech.glide.d_2.j(cursor, "updatetime");
                    int _cursorIndexOfType = com.bumptech.glide.d_2.j(cursor, "type");
                    int _cursorIndexOfCategory = com.bumptech.glide.d_2.j(cursor, "category");
                    int _cursorIndexOfCollect = com.bumptech.glide.d_2.j(cursor, "collect");
                    int _cursorIndexOfTotalEp = com.bumptech.glide.d_2.j(cursor, "totalEp");
                    int _cursorIndexOfTitle = com.bumptech.glide.d_2.j(cursor, "title");
                    int _cursorIndexOfCover = com.bumptech.glide.d_2.j(cursor, "cover");
                    int _cursorIndexOfLanguage = com.bumptech.glide.d_2.j(cursor, "language");
                    int _cursorIndexOfUpdated = com.bumptech.glide.d_2.j(cursor, "updated");
                    DramaPlaying _result;
                    // Only the first row is mapped. The query has no LIMIT, so further rows for
                    // the same dramaId are left unread. When no row matches, the result is null.
                    if (cursor.step()) {
                        _result = new DramaPlaying();
                        Long _temp;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _temp = null;
                        } else {
                            _temp = cursor.getLong(_cursorIndexOfId);
                        }
                        _result.id = _temp;
                        _result.dramaId = cursor.getLong(_cursorIndexOfDramaId);
                        _result.playing = (int)cursor.getLong(_cursorIndexOfPlaying);
                        _result.updateTime = cursor.getLong(_cursorIndexOfUpdateTime);
                        _result.type = (int)cursor.getLong(_cursorIndexOfType);
                        {
                            String _temp_1;
                            if (cursor.isNull(_cursorIndexOfCategory)) {
                                _temp_1 = null;
                            } else {
                                _temp_1 = cursor.getString(_cursorIndexOfCategory);
                            }
                            _result.category = _temp_1;
                        }
                        _result.collect = (int)cursor.getLong(_cursorIndexOfCollect);
                        _result.totalEp = (int)cursor.getLong(_cursorIndexOfTotalEp);
                        {
                            String _temp_2;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _temp_2 = null;
                            } else {
                                _temp_2 = cursor.getString(_cursorIndexOfTitle);
                            }
                            _result.title = _temp_2;
                        }
                        {
                            String _temp_3;
                            if (cursor.isNull(_cursorIndexOfCover)) {
                                _temp_3 = null;
                            } else {
                                _temp_3 = cursor.getString(_cursorIndexOfCover);
                            }
                            _result.cover = _temp_3;
                        }
                        {
                            String _temp_4;
                            if (cursor.isNull(_cursorIndexOfLanguage)) {
                                _temp_4 = null;
                            } else {
                                _temp_4 = cursor.getString(_cursorIndexOfLanguage);
                            }
                            _result.language = _temp_4;
                        }
                        _result.updated = (int)cursor.getLong(_cursorIndexOfUpdated);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            
            case 3: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long uin = this.uin;
                // At most 20 rows, lowest new_index first. Kind 6 runs the same mapping without
                // the limit.
                DbCursor cursor = database.query("select * from navidata where uin= (?) order by new_index asc limit 20");
                try {
                    cursor.bindLong(1, uin);
                    int _cursorIndexOfId = com.bumptech.glide.d_2.j(cursor, "id");
                    int _cursorIndexOfUuid = com.bumptech.glide.d_2.j(cursor, "uuid");
                    int _cursorIndexOfIconUrl = com.bumptech.glide.d_2.j(cursor, "icon_url");
                    int _cursorIndexOfName = com.bumptech.glide.d_2.j(cursor, "name");
                    int _cursorIndexOfUrl = com.bumptech.glide.d_2.j(cursor, "url");
                    int _cursorIndexOfDesc = com.bumptech.glide.d_2.j(cursor, "desc");
                    int _cursorIndexOfBackgroundColorType = com.bumptech.glide.d_2.j(cursor, "backgroundColorType");
                    int _cursorIndexOfUin = com.bumptech.glide.d_2.j(cursor, "uin");
                    int _cursorIndexOfUploadStatus = com.bumptech.glide.d_2.j(cursor, "uploadStatus");
                    int _cursorIndexOfNewIndex = com.bumptech.glide.d_2.j(cursor, "new_index");
                    ArrayList _result = new ArrayList();
                    while (cursor.step()) {
                        NaviItem _item = new NaviItem();
                        // id is read as a primitive int with no NULL check, unlike the nullable
                        // ids of dramastate and search_history rows.
                        _item.id = (int)cursor.getLong(_cursorIndexOfId);
                        {
                            String _temp;
                            if (cursor.isNull(_cursorIndexOfUuid)) {
                                _temp = null;
                            } else {
                                _temp = cursor.getString(_cursorIndexOfUuid);
                            }
                            _item.setUuid(_temp);
                        }
                        {
                            String _temp_1;
                            if (cursor.isNull(_cursorIndexOfIconUrl)) {
                                _temp_1 = null;
                            } else {
                                _temp_1 = cursor.getString(_cursorIndexOfIconUrl);
                            }
                            _item.setIconUrl(_temp_1);
                        }
                        {
                            String _temp_2;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _temp_2 = null;
                            } else {
                                _temp_2 = cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_temp_2);
                        }
                        {
                            String _temp_3;
                            if (cursor.isNull(_cursorIndexOfUrl)) {
                                _temp_3 = null;
                            } else {
                                _temp_3 = cursor.getString(_cursorIndexOfUrl);
                            }
                            _item.setUrl(_temp_3);
                        }
                        {
                            String _temp_4;
                            if (cursor.isNull(_cursorIndexOfDesc)) {
                                _temp_4 = null;
                            } else {
                                _temp_4 = cursor.getString(_cursorIndexOfDesc);
                            }
                            _item.setDesc(_temp_4);
                        }
                        _item.backgroundColorType = (int)cursor.getLong(_cursorIndexOfBackgroundColorType);
                        _item.uin = cursor.getLong(_cursorIndexOfUin);
                        _item.uploadStatus = (int)cursor.getLong(_cursorIndexOfUploadStatus);
                        _item.newIndex = (int)cursor.getLong(_cursorIndexOfNewIndex);
                        _result.add(_item);
                    }
                    // An empty list, never null, when the uin has no navidata rows.
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            
            case 4: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long uin = this.uin;
                DbCursor cursor = database.query("select max(new_index) from navidata where uin=(?)");
                try {
                    cursor.bindLong(1, uin);
                    int _result;
                    if (cursor.step()) {
                        // An aggregate without GROUP BY yields exactly one row even when no
                        // navidata row has this uin. For an empty set the value therefore comes
                        // from reading a NULL max here, not from the else branch.
                        _result = (int)cursor.getLong(0);
                    } else {
                        // Reached only if step reports no row at all.
                        _result = 0;
                    }
                    // The result is boxed to an Integer. A stored max beyond int range wraps, e.g.
                    // 2147483648 becomes -2147483648.
                    return ((Object)_result);
                } finally {
                    cursor.close();
                }
            }
            
            case 5: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long uin = this.uin;
                DbCursor cursor = database.query("delete from navidata where uin= (?)");
                try {
                    cursor.bindLong(1, uin);
                    cursor.step();
                    
                    return null;
                } finally {
                    cursor.close();
                }
            }
            
            case 6: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long uin = this.uin;
                // Same mapping as kind 3, but every row for the uin is returned, still ordered by
                // new_index.
                DbCursor cursor = database.query("select * from navidata where uin= (?) order by new_index asc");
                try {
                    cursor.bindLong(1, uin);
                    int _cursorIndexOfId = com.bumptech.glide.d_2.j(cursor, "id");
                    int _cursorIndexOfUuid = com.bumptech.glide.d_2.j(cursor, "uuid");
                    int _cursorIndexOfIconUrl = com.bumptech.glide.d_2.j(cursor, "icon_url");
                    int _cursorIndexOfName = com.bumptech.glide.d_2.j(cursor, "name");
                    int _cursorIndexOfUrl = com.bumptech.glide.d_2.j(cursor, "url");
                    int _cursorIndexOfDesc = com.bumptech.glide.d_2.j(cursor, "desc");
                    int _cursorIndexOfBackgroundColorType = com.bumptech.glide.d_2.j(cursor, "backgroundColorType");
                    int _cursorIndexOfUin = com.bumptech.glide.d_2.j(cursor, "uin");
                    int _cursorIndexOfUploadStatus = com.bumptech.glide.d_2.j(cursor, "uploadStatus");
                    int _cursorIndexOfNewIndex = com.bumptech.glide.d_2.j(cursor, "new_index");
                    ArrayList _result = new ArrayList();
                    while (cursor.step()) {
                        NaviItem _item = new NaviItem();
                        _item.id = (int)cursor.getLong(_cursorIndexOfId);
                        {
                            String _temp;
                            if (cursor.isNull(_cursorIndexOfUuid)) {
                                _temp = null;
                            } else {
                                _temp = cursor.getString(_cursorIndexOfUuid);
                            }
                            _item.setUuid(_temp);
                        }
                        {
                            String _temp_1;
                            if (cursor.isNull(_cursorIndexOfIconUrl)) {
                                _temp_1 = null;
                            } else {
                                _temp_1 = cursor.getString(_cursorIndexOfIconUrl);
                            }
                            _item.setIconUrl(_temp_1);
                        }
                        {
                            String _temp_2;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _temp_2 = null;
                            } else {
                                _temp_2 = cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_temp_2);
                        }
                        {
                            String _temp_3;
                            if (cursor.isNull(_cursorIndexOfUrl)) {
                                _temp_3 = null;
                            } else {
                                _temp_3 = cursor.getString(_cursorIndexOfUrl);
                            }
                            _item.setUrl(_temp_3);
                        }
                        {
                            String _temp_4;
                            if (cursor.isNull(_cursorIndexOfDesc)) {
                                _temp_4 = null;
                            } else {
                                _temp_4 = cursor.getString(_cursorIndexOfDesc);
                            }
                            _item.setDesc(_temp_4);
                        }
                        _item.backgroundColorType = (int)cursor.getLong(_cursorIndexOfBackgroundColorType);
                        _item.uin = cursor.getLong(_cursorIndexOfUin);
                        _item.uploadStatus = (int)cursor.getLong(_cursorIndexOfUploadStatus);
                        _item.newIndex = (int)cursor.getLong(_cursorIndexOfNewIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            
            case 7: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long newsId = this.uin;
                // The limit keeps at most one row. An absent news_id yields null rather than an
                // empty NewsDetail.
                DbCursor cursor = database.query("select * from news_detail where news_id =? limit 1");
                try {
                    cursor.bindLong(1, newsId);
                    int _cursorIndexOfNewsId = com.bumptech.glide.d_2.j(cursor, "news_id");
                    int _cursorIndexOfPublishTime = com.bumptech.glide.d_2.j(cursor, "publish_time");
                    int _cursorIndexOfNewsLink = com.bumptech.glide.d_2.j(cursor, "news_link");
                    int _cursorIndexOfNewsCaption = com.bumptech.glide.d_2.j(cursor, "news_caption");
                    int _cursorIndexOfNewsCover = com.bumptech.glide.d_2.j(cursor, "news_cover");
                    int _cursorIndexOfVideoUrl = com.bumptech.glide.d_2.j(cursor, "video_url");
                    int _cursorIndexOfContent = com.bumptech.glide.d_2.j(cursor, "content");
                    int _cursorIndexOfMediaId = com.bumptech.glide.d_2.j(cursor, "media_id");
                    int _cursorIndexOfMediaName = com.bumptech.glide.d_2.j(cursor, "media_name");
                    int _cursorIndexOfMediaIcon = com.bumptech.glide.d_2.j(cursor, "media_icon");
                    int _cursorIndexOfType = com.bumptech.glide.d_2.j(cursor, "type");
                    int _cursorIndexOfVoiceUrl = com.bumptech.glide.d_2.j(cursor, "voice_url");
                    int _cursorIndexOfWebView = com.bumptech.glide.d_2.j(cursor, "web_view");
                    int _cursorIndexOfSrcImageWh = com.bumptech.glide.d_2.j(cursor, "src_image_wh");
                    int _cursorIndexOfRead = com.bumptech.glide.d_2.j(cursor, "read");
                    int _cursorIndexOfDate = com.bumptech.glide.d_2.j(cursor, "date");
                    int _cursorIndexOfDateIndex = com.bumptech.glide.d_2.j(cursor, "date_index");
                    int _cursorIndexOfDuration = com.bumptech.glide.d_2.j(cursor, "duration");
                    int _cursorIndexOfLikeCount = com.bumptech.glide.d_2.j(cursor, "like_count");
                    NewsDetail _result;
                    if (cursor.step()) {
                        _result = new NewsDetail();
                        _result.setNewsId(cursor.getLong(_cursorIndexOfNewsId));
                        _result.setPublishTime(cursor.getLong(_cursorIndexOfPublishTime));
                        {
                            String _temp;
                            if (cursor.isNull(_cursorIndexOfNewsLink)) {
                                _temp = null;
                            } else {
                                _temp = cursor.getString(_cursorIndexOfNewsLink);
                            }
                            _result.setNewsLink(_temp);
                        }
                        {
                            String _temp_1;
                            if (cursor.isNull(_cursorIndexOfNewsCaption)) {
                                _temp_1 = null;
                            } else {
                                _temp_1 = cursor.getString(_cursorIndexOfNewsCaption);
                            }
                            _result.setNewsCaption(_temp_1);
                        }
                        {
                            String _temp_2;
                            if (cursor.isNull(_cursorIndexOfNewsCover)) {
                                _temp_2 = null;
                            } else {
                                _temp_2 = cursor.getString(_cursorIndexOfNewsCover);
                            }
                            _result.setNewsCover(_temp_2);
                        }
                        {
                            String _temp_3;
                            if (cursor.isNull(_cursorIndexOfVideoUrl)) {
                                _temp_3 = null;
                            } else {
                                _temp_3 = cursor.getString(_cursorIndexOfVideoUrl);
                            }
                            _result.setVideoUrl(_temp_3);
                        }
                        {
                            String _temp_4;
                            if (cursor.isNull(_cursorIndexOfContent)) {
                                _temp_4 = null;
                            } else {
                                _temp_4 = cursor.getString(_cursorIndexOfContent);
                            }
                            _result.setContent(_temp_4);
                        }
                        _result.setMediaId(cursor.getLong(_cursorIndexOfMediaId));
                        {
                            String _temp_5;
                            if (cursor.isNull(_cursorIndexOfMediaName)) {
                                _temp_5 = null;
                            } else {
                                _temp_5 = cursor.getString(_cursorIndexOfMediaName);
                            }
                            _result.setMediaName(_temp_5);
                        }
                        {
                            String _temp_6;
                            if (cursor.isNull(_cursorIndexOfMediaIcon)) {
                                _temp_6 = null;
                            } else {
                                _temp_6 = cursor.getString(_cursorIndexOfMediaIcon);
                            }
                            _result.setMediaIcon(_temp_6);
                        }
                        _result.setType((int)cursor.getLong(_cursorIndexOfType));
                        {
                            String _temp_7;
                            if (cursor.isNull(_cursorIndexOfVoiceUrl)) {
                                _temp_7 = null;
                            } else {
                                _temp_7 = cursor.getString(_cursorIndexOfVoiceUrl);
                            }
                            _result.setVoiceUrl(_temp_7);
                        }
                        _result.setWebView((int)cursor.getLong(_cursorIndexOfWebView));
                        {
                            String _temp_8;
                            if (cursor.isNull(_cursorIndexOfSrcImageWh)) {
                                _temp_8 = null;
                            } else {
                                _temp_8 = cursor.getString(_cursorIndexOfSrcImageWh);
                            }
                            _result.setSrcImageWh(_temp_8);
                        }
                        // read is stored as an integer and any nonzero value maps to true, e.g. 2
                        // gives true and 0 gives false.
                        _result.setRead((int)cursor.getLong(_cursorIndexOfRead) != 0);
                        {
                            String _temp_9;
                            if (cursor.isNull(_cursorIndexOfDate)) {
                                _temp_9 = null;
                            } else {
                                _temp_9 = cursor.getString(_cursorIndexOfDate);
                            }
                            _result.setDate(_temp_9);
                        }
                        {
                            // dateIndex, duration and likeCount keep NULL as null through boxed
                            // types. The numeric columns set earlier in this row are read as
                            // primitives.
                            Long _temp_10;
                            if (cursor.isNull(_cursorIndexOfDateIndex)) {
                                _temp_10 = null;
                            } else {
                                _temp_10 = cursor.getLong(_cursorIndexOfDateIndex);
                            }
                            _result.setDateIndex(_temp_10);
                        }
                        {
                            Long _temp_11;
                            if (cursor.isNull(_cursorIndexOfDuration)) {
                                _temp_11 = null;
                            } else {
                                _temp_11 = cursor.getLong(_cursorIndexOfDuration);
                            }
                            _result.setDuration(_temp_11);
                        }
                        {
                            Integer _temp_12;
                            if (cursor.isNull(_cursorIndexOfLikeCount)) {
                                _temp_12 = null;
                            } else {
                                _temp_12 = (int)cursor.getLong(_cursorIndexOfLikeCount);
                            }
                            _result.setLikeCount(_temp_12);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            
            case 8: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long newsId = this.uin;
                DbCursor cursor = database.query("select * from news_read where news_id =? limit 1");
                try {
                    cursor.bindLong(1, newsId);
                    int _cursorIndexOfId = com.bumptech.glide.d_2.j(cursor, "id");
                    int _cursorIndexOfNewsId = com.bumptech.glide.d_2.j(cursor, "news_id");
                    NewsRead _result;
                    // At most one row is read because of the limit; null when the news_id has no
                    // entry.
                    if (cursor.step()) {
                        _result = new NewsRead();
                        _result.id = cursor.getLong(_cursorIndexOfId);
                        _result.newsId = cursor.getLong(_cursorIndexOfNewsId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            
            case 9: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long uin = this.uin;
                // The 20 most recent entries by createTime, newest first.
                DbCursor cursor = database.query("select * from search_history where uin=? order by createTime desc limit 20");
                try {
                    cursor.bindLong(1, uin);
                    int _cursorIndexOfId = com.bumptech.glide.d_2.j(cursor, "id");
                    int _cursorIndexOfUin = com.bumptech.glide.d_2.j(cursor, "uin");
                    int _cursorIndexOfData = com.bumptech.glide.d_2.j(cursor, "data");
                    int _cursorIndexOfCreateTime = com.bumptech.glide.d_2.j(cursor, "createTime");
                    int _cursorIndexOfUploaded = com.bumptech.glide.d_2.j(cursor, "uploaded");
                    ArrayList _result = new ArrayList();
                    while (cursor.step()) {
                        // Arguments go by position: id, uin, data, createTime, uploaded. id and
                        // data may be null; the rest are read as primitives.
                        SearchHistory _item = new SearchHistory(
                            (cursor.isNull(_cursorIndexOfId)) ? null : (int)cursor.getLong(_cursorIndexOfId),
                            cursor.getLong(_cursorIndexOfUin),
                            (cursor.isNull(_cursorIndexOfData)) ? null : cursor.getString(_cursorIndexOfData),
                            cursor.getLong(_cursorIndexOfCreateTime),
                            (int)cursor.getLong(_cursorIndexOfUploaded)
                        );
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            
            case 10: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long uin = this.uin;
                // Same statement and mapping as kind 9, so both kinds return the same list.
                DbCursor cursor = database.query("select * from search_history where uin=? order by createTime desc limit 20");
                try {
                    cursor.bindLong(1, uin);
                    int _cursorIndexOfId = com.bumptech.glide.d_2.j(cursor, "id");
                    int _cursorIndexOfUin = com.bumptech.glide.d_2.j(cursor, "uin");
                    int _cursorIndexOfData = com.bumptech.glide.d_2.j(cursor, "data");
                    int _cursorIndexOfCreateTime = com.bumptech.glide.d_2.j(cursor, "createTime");
                    int _cursorIndexOfUploaded = com.bumptech.glide.d_2.j(cursor, "uploaded");
                    ArrayList _result = new ArrayList();
                    while (cursor.step()) {
                        SearchHistory _item = new SearchHistory(
                            (cursor.isNull(_cursorIndexOfId)) ? null : (int)cursor.getLong(_cursorIndexOfId),
                            cursor.getLong(_cursorIndexOfUin),
                            (cursor.isNull(_cursorIndexOfData)) ? null : cursor.getString(_cursorIndexOfData),
                            cursor.getLong(_cursorIndexOfCreateTime),
                            (int)cursor.getLong(_cursorIndexOfUploaded)
                        );
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            
            case 11: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long uin = this.uin;
                // Removes all history for the uin, whatever its uploaded value.
                DbCursor cursor = database.query("delete from search_history where uin=?");
                try {
                    cursor.bindLong(1, uin);
                    cursor.step();
                    
                    return null;
                } finally {
                    cursor.close();
                }
            }
            
            case 12: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long uin = this.uin;
                // Only rows currently holding uploaded = 1 are changed. Rows with any other value
                // keep it.
                DbCursor cursor = database.query("update search_history set uploaded = 0 where uin=? and uploaded = 1");
                try {
                    cursor.bindLong(1, uin);
                    // Stepping once runs the update. The number of changed rows is not returned.
                    cursor.step();
                    
                    return null;
                } finally {
                    cursor.close();
                }
            }
            
            case 13: {
                SqlDatabase database = (SqlDatabase) obj;
                
                long uin = this.uin;
                DbCursor cursor = database.query("delete from webhistory where uin= (?)");
                try {
                    cursor.bindLong(1, uin);
                    cursor.step();
                    
                    // Unlike the other deletes, this branch returns the value of c_2.p(database)
                    // instead of null. The return expression is evaluated before the finally block
                    // runs, so that call happens while the delete cursor is still open.
                    return com.bumptech.glide.c_2.p(database);
                } finally {
                    cursor.close();
                }
            }
            
            default: {
                // Boxed to a Boolean, which is true only when the bookmark's uin equals this
                // instance's uin.
                return ((Bookmark) obj).uin == this.uin;
            }
        }
    }
}
