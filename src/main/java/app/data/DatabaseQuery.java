/*
 * Runs a single SQLite statement, picked by a stored selector and bound to one stored long value,
 * against the connection passed in, and for any selector outside the statement range compares that
 * value with a record's id. An instance is built once with its value and selector; invoke then
 * does all the work in a single call and never changes either field, so one instance can be
 * invoked repeatedly with the same outcome for the same data. Every statement branch follows the
 * same order: prepare, bind position 1, resolve column positions by name, step through rows, copy
 * columns onto objects, and close the statement in a finally block. Kinds 0, 5, 11 and 12 return
 * null, kinds 1, 3, 6, 9 and 10 return a list, kinds 2, 7 and 8 return one object or null, kinds 4
 * and 13 return a boxed number, and the fallback returns a Boolean.
 */
package app.data;

import java.util.ArrayList;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several fixed database statements, chosen by {@code kind}, bound to a single id value.
 * The default kind instead tests whether a history record has that value as its id.
 */
public final class DatabaseQuery implements Function1<Object, Object> {
    /**
     * Selects the statement run by invoke. Values 0 to 13 pick a statement; every other value
     * picks the id comparison.
     */
    public final int kind;

    /**
     * Bound as the single parameter of every statement. Kinds 1 and 2 use it as a dramaId, and
     * kinds 7 and 8 use it as a news_id; the default kind compares it with a record id.
     */
    public final long uin;

    /**
     * Takes the bound value first and the selector second, the reverse of the field order. Neither
     * argument is checked, so any int is accepted as kind and anything outside 0 to 13 silently
     * selects the id comparison in invoke.
     */
    public DatabaseQuery(final long uin, final int kind) {
        this.kind = kind;
        this.uin = uin;
    }

    /**
     * No branch catches anything, so exceptions from prepare, bind, step or the column lookups
     * reach the caller unchanged; the finally blocks only release the statement. A null argument
     * passes each cast and then fails with NullPointerException at the first call on it.
     */
    @Override
    public final Object invoke(final Object obj) {
        // Every kind from 0 to 13 casts obj to SQLiteConnection and binds uin as its only parameter.
        // Any other kind, negative ones included, falls to the default branch, which casts obj to
        // PageRecord. A kind paired with the wrong argument type fails with ClassCastException.
        switch (kind) {
            case 0: {
                SQLiteConnection database = (SQLiteConnection) obj;
                
                // The field is copied into a local named for its role in this statement; the same
                // copy step repeats in every branch under a name that matches the bound column.
                long uin = this.uin;
                // Prepare sits outside the try, so if it throws there is no statement yet and
                // nothing for the finally block to close.
                SQLiteStatement cursor = database.prepare("delete from bookmark where uin=?");
                try {
                    cursor.bindLong(1, uin);
                    // For a delete, one step executes the whole statement. Its boolean result is
                    // ignored, and a uin with no matching rows is not an error; it simply removes
                    // nothing.
                    cursor.step();
                    
                    return null;
                } finally {
                    // Closing in finally releases the prepared statement on the normal return and
                    // on any exception thrown after prepare, such as a failing step.
                    cursor.close();
                }
            }
            
            case 1: {
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long dramaId = this.uin;
                // Every row with this dramaId is returned; there is no ORDER BY, so the list order
                // is whatever SQLite produces and callers should not rely on it.
                SQLiteStatement cursor = database.prepare("select * from dramastate where dramaId = ?");
                try {
                    cursor.bindLong(1, dramaId);
                    // Column positions are resolved once by name before stepping, which keeps the
                    // mapping correct whatever order select * yields; a missing column throws at
                    // this point, before any row is read.
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dramaId");
                    int _cursorIndexOfPlayedTime = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "playedTime");
                    int _cursorIndexOfEpisode = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "episode");
                    int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    // The list is created before the loop and returned as is, so no matching rows
                    // gives an empty list, never null.
                    ArrayList _result = new ArrayList();
                    while (cursor.step()) {
                        DramaState _item = new DramaState();
                        Long _temp;
                        // The id column may be NULL, so it is read into a nullable Long instead of
                        // a primitive, keeping an absent id distinct from 0.
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _temp = null;
                        } else {
                            _temp = cursor.getLong(_cursorIndexOfId);
                        }
                        _item.id = _temp;
                        _item.dramaId = cursor.getLong(_cursorIndexOfDramaId);
                        // Narrowing a long to int keeps only the low 32 bits: a stored 4294967301
                        // becomes 5. The same rule applies to every (int) cast in this method.
                        _item.playedTime = (int)cursor.getLong(_cursorIndexOfPlayedTime);
                        _item.episode = (int)cursor.getLong(_cursorIndexOfEpisode);
                        _item.updateTime = cursor.getLong(_cursorIndexOfUpdateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            
            case 2: {
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long dramaId = this.uin;
                // Only one row is read even if several share the dramaId; which one comes first is
                // not fixed by the query, since it has no ORDER BY or LIMIT.
                SQLiteStatement cursor = database.prepare("select * from dramaplaying where dramaId = ?");
                try {
                    cursor.bindLong(1, dramaId);
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dramaId");
                    int _cursorIndexOfPlaying = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "playing");
                    // The value for the updateTime field is looked up under the column name
                    // updatetime, spelled in lower case here unlike the field.
                    int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "updatetime");
                    int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "type");
                    int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "category");
                    int _cursorIndexOfCollect = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "collect");
                    int _cursorIndexOfTotalEp = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "totalEp");
                    int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "title");
                    int _cursorIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cover");
                    int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "language");
                    int _cursorIndexOfUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "updated");
                    DramaPlaying _result;
                    // A single step instead of a loop: true fills one object from the first row,
                    // false leads to the null result below.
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
                            // Checking isNull before getText turns a SQL NULL into a Java null, so
                            // category, title, cover and language can each be absent independently
                            // of the other columns.
                            if (cursor.isNull(_cursorIndexOfCategory)) {
                                _temp_1 = null;
                            } else {
                                _temp_1 = cursor.getText(_cursorIndexOfCategory);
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
                                _temp_2 = cursor.getText(_cursorIndexOfTitle);
                            }
                            _result.title = _temp_2;
                        }
                        {
                            String _temp_3;
                            if (cursor.isNull(_cursorIndexOfCover)) {
                                _temp_3 = null;
                            } else {
                                _temp_3 = cursor.getText(_cursorIndexOfCover);
                            }
                            _result.cover = _temp_3;
                        }
                        {
                            String _temp_4;
                            if (cursor.isNull(_cursorIndexOfLanguage)) {
                                _temp_4 = null;
                            } else {
                                _temp_4 = cursor.getText(_cursorIndexOfLanguage);
                            }
                            _result.language = _temp_4;
                        }
                        _result.updated = (int)cursor.getLong(_cursorIndexOfUpdated);
                    } else {
                        // No matching dramaId yields null rather than an empty object, so callers
                        // must null-check before reading fields.
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            
            case 3: {
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long uin = this.uin;
                // Rows come back sorted by new_index ascending and capped at 20: with 25 rows for
                // this uin holding new_index 1 to 25, the result holds those with 1 to 20. Rows
                // with equal new_index have no fixed relative order.
                SQLiteStatement cursor = database.prepare("select * from navidata where uin= (?) order by new_index asc limit 20");
                try {
                    cursor.bindLong(1, uin);
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int _cursorIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "name");
                    int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "url");
                    int _cursorIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "desc");
                    int _cursorIndexOfBackgroundColorType = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "backgroundColorType");
                    int _cursorIndexOfUin = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uin");
                    int _cursorIndexOfUploadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uploadStatus");
                    int _cursorIndexOfNewIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "new_index");
                    ArrayList _result = new ArrayList();
                    while (cursor.step()) {
                        NaviData _item = new NaviData();
                        // Unlike kind 1, this id is read straight into an int with no null check,
                        // so a NULL id would surface as 0.
                        _item.id = (int)cursor.getLong(_cursorIndexOfId);
                        {
                            String _temp;
                            if (cursor.isNull(_cursorIndexOfUuid)) {
                                _temp = null;
                            } else {
                                _temp = cursor.getText(_cursorIndexOfUuid);
                            }
                            // Text columns go through setters while numeric columns are assigned
                            // directly to fields; the null check before each setter passes Java
                            // null for SQL NULL.
                            _item.setUuid(_temp);
                        }
                        {
                            String _temp_1;
                            if (cursor.isNull(_cursorIndexOfIconUrl)) {
                                _temp_1 = null;
                            } else {
                                _temp_1 = cursor.getText(_cursorIndexOfIconUrl);
                            }
                            _item.setIconUrl(_temp_1);
                        }
                        {
                            String _temp_2;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _temp_2 = null;
                            } else {
                                _temp_2 = cursor.getText(_cursorIndexOfName);
                            }
                            _item.setName(_temp_2);
                        }
                        {
                            String _temp_3;
                            if (cursor.isNull(_cursorIndexOfUrl)) {
                                _temp_3 = null;
                            } else {
                                _temp_3 = cursor.getText(_cursorIndexOfUrl);
                            }
                            _item.setUrl(_temp_3);
                        }
                        {
                            String _temp_4;
                            if (cursor.isNull(_cursorIndexOfDesc)) {
                                _temp_4 = null;
                            } else {
                                _temp_4 = cursor.getText(_cursorIndexOfDesc);
                            }
                            _item.setDesc(_temp_4);
                        }
                        _item.backgroundColorType = (int)cursor.getLong(_cursorIndexOfBackgroundColorType);
                        // uin is kept as a full long, while backgroundColorType, uploadStatus and
                        // newIndex are narrowed to int.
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
            
            case 4: {
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long uin = this.uin;
                // An aggregate with no GROUP BY yields exactly one row, so step is expected to
                // succeed even when this uin has no navidata rows.
                SQLiteStatement cursor = database.prepare("select max(new_index) from navidata where uin=(?)");
                try {
                    cursor.bindLong(1, uin);
                    int _result;
                    if (cursor.step()) {
                        // With no rows the max is NULL, and SQLite reads NULL as 0 when an integer
                        // is requested, so an empty set and a real maximum of 0 both give 0 here.
                        _result = (int)cursor.getLong(0);
                    } else {
                        // Reached only if step finds no row at all; the result is then 0, the same
                        // as the empty-set case above.
                        _result = 0;
                    }
                    // The primitive is boxed to an Integer so it fits the Object return type.
                    return ((Object)_result);
                } finally {
                    cursor.close();
                }
            }
            
            case 5: {
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long uin = this.uin;
                // Removes every navidata row for this uin, not only the 20 that kind 3 reads, so
                // rows beyond that limit are deleted too.
                SQLiteStatement cursor = database.prepare("delete from navidata where uin= (?)");
                try {
                    cursor.bindLong(1, uin);
                    cursor.step();
                    
                    return null;
                } finally {
                    cursor.close();
                }
            }
            
            case 6: {
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long uin = this.uin;
                // Same columns and mapping as kind 3, but with no LIMIT, so all rows for the uin
                // come back in new_index order.
                SQLiteStatement cursor = database.prepare("select * from navidata where uin= (?) order by new_index asc");
                try {
                    cursor.bindLong(1, uin);
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int _cursorIndexOfIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "icon_url");
                    int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "name");
                    int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "url");
                    int _cursorIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "desc");
                    int _cursorIndexOfBackgroundColorType = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "backgroundColorType");
                    int _cursorIndexOfUin = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uin");
                    int _cursorIndexOfUploadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uploadStatus");
                    int _cursorIndexOfNewIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "new_index");
                    ArrayList _result = new ArrayList();
                    while (cursor.step()) {
                        NaviData _item = new NaviData();
                        _item.id = (int)cursor.getLong(_cursorIndexOfId);
                        {
                            String _temp;
                            if (cursor.isNull(_cursorIndexOfUuid)) {
                                _temp = null;
                            } else {
                                _temp = cursor.getText(_cursorIndexOfUuid);
                            }
                            _item.setUuid(_temp);
                        }
                        {
                            String _temp_1;
                            if (cursor.isNull(_cursorIndexOfIconUrl)) {
                                _temp_1 = null;
                            } else {
                                _temp_1 = cursor.getText(_cursorIndexOfIconUrl);
                            }
                            _item.setIconUrl(_temp_1);
                        }
                        {
                            String _temp_2;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _temp_2 = null;
                            } else {
                                _temp_2 = cursor.getText(_cursorIndexOfName);
                            }
                            _item.setName(_temp_2);
                        }
                        {
                            String _temp_3;
                            if (cursor.isNull(_cursorIndexOfUrl)) {
                                _temp_3 = null;
                            } else {
                                _temp_3 = cursor.getText(_cursorIndexOfUrl);
                            }
                            _item.setUrl(_temp_3);
                        }
                        {
                            String _temp_4;
                            if (cursor.isNull(_cursorIndexOfDesc)) {
                                _temp_4 = null;
                            } else {
                                _temp_4 = cursor.getText(_cursorIndexOfDesc);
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
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long newsId = this.uin;
                // LIMIT 1 lets SQLite stop after the first match, and the single step below reads
                // only that row.
                SQLiteStatement cursor = database.prepare("select * from news_detail where news_id =? limit 1");
                try {
                    cursor.bindLong(1, newsId);
                    // Nineteen columns are resolved up front; every one must exist in news_detail
                    // or the branch throws before stepping.
                    int _cursorIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "news_id");
                    int _cursorIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "publish_time");
                    int _cursorIndexOfNewsLink = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "news_link");
                    int _cursorIndexOfNewsCaption = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "news_caption");
                    int _cursorIndexOfNewsCover = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "news_cover");
                    int _cursorIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "video_url");
                    int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "content");
                    int _cursorIndexOfMediaId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "media_id");
                    int _cursorIndexOfMediaName = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "media_name");
                    int _cursorIndexOfMediaIcon = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "media_icon");
                    int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "type");
                    int _cursorIndexOfVoiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "voice_url");
                    int _cursorIndexOfWebView = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "web_view");
                    int _cursorIndexOfSrcImageWh = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "src_image_wh");
                    int _cursorIndexOfRead = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "read");
                    int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "date");
                    int _cursorIndexOfDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "date_index");
                    int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "duration");
                    int _cursorIndexOfLikeCount = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "like_count");
                    NewsDetail _result;
                    if (cursor.step()) {
                        _result = new NewsDetail();
                        // newsId, publishTime and mediaId are read as plain longs with no null
                        // check, while the text columns and the last three numeric columns below
                        // are null-checked.
                        _result.setNewsId(cursor.getLong(_cursorIndexOfNewsId));
                        _result.setPublishTime(cursor.getLong(_cursorIndexOfPublishTime));
                        {
                            String _temp;
                            if (cursor.isNull(_cursorIndexOfNewsLink)) {
                                _temp = null;
                            } else {
                                _temp = cursor.getText(_cursorIndexOfNewsLink);
                            }
                            _result.setNewsLink(_temp);
                        }
                        {
                            String _temp_1;
                            if (cursor.isNull(_cursorIndexOfNewsCaption)) {
                                _temp_1 = null;
                            } else {
                                _temp_1 = cursor.getText(_cursorIndexOfNewsCaption);
                            }
                            _result.setNewsCaption(_temp_1);
                        }
                        {
                            String _temp_2;
                            if (cursor.isNull(_cursorIndexOfNewsCover)) {
                                _temp_2 = null;
                            } else {
                                _temp_2 = cursor.getText(_cursorIndexOfNewsCover);
                            }
                            _result.setNewsCover(_temp_2);
                        }
                        {
                            String _temp_3;
                            if (cursor.isNull(_cursorIndexOfVideoUrl)) {
                                _temp_3 = null;
                            } else {
                                _temp_3 = cursor.getText(_cursorIndexOfVideoUrl);
                            }
                            _result.setVideoUrl(_temp_3);
                        }
                        {
                            String _temp_4;
                            if (cursor.isNull(_cursorIndexOfContent)) {
                                _temp_4 = null;
                            } else {
                                _temp_4 = cursor.getText(_cursorIndexOfContent);
                            }
                            _result.setContent(_temp_4);
                        }
                        _result.setMediaId(cursor.getLong(_cursorIndexOfMediaId));
                        {
                            String _temp_5;
                            if (cursor.isNull(_cursorIndexOfMediaName)) {
                                _temp_5 = null;
                            } else {
                                _temp_5 = cursor.getText(_cursorIndexOfMediaName);
                            }
                            _result.setMediaName(_temp_5);
                        }
                        {
                            String _temp_6;
                            if (cursor.isNull(_cursorIndexOfMediaIcon)) {
                                _temp_6 = null;
                            } else {
                                _temp_6 = cursor.getText(_cursorIndexOfMediaIcon);
                            }
                            _result.setMediaIcon(_temp_6);
                        }
                        // type and webView are narrowed to int and passed without a null check, so
                        // NULL reaches the setter as 0.
                        _result.setType((int)cursor.getLong(_cursorIndexOfType));
                        {
                            String _temp_7;
                            if (cursor.isNull(_cursorIndexOfVoiceUrl)) {
                                _temp_7 = null;
                            } else {
                                _temp_7 = cursor.getText(_cursorIndexOfVoiceUrl);
                            }
                            _result.setVoiceUrl(_temp_7);
                        }
                        _result.setWebView((int)cursor.getLong(_cursorIndexOfWebView));
                        {
                            String _temp_8;
                            if (cursor.isNull(_cursorIndexOfSrcImageWh)) {
                                _temp_8 = null;
                            } else {
                                _temp_8 = cursor.getText(_cursorIndexOfSrcImageWh);
                            }
                            _result.setSrcImageWh(_temp_8);
                        }
                        // The flag is stored as an integer and becomes true for any nonzero value:
                        // 1 gives true, 0 gives false.
                        _result.setRead((int)cursor.getLong(_cursorIndexOfRead) != 0);
                        {
                            String _temp_9;
                            if (cursor.isNull(_cursorIndexOfDate)) {
                                _temp_9 = null;
                            } else {
                                _temp_9 = cursor.getText(_cursorIndexOfDate);
                            }
                            _result.setDate(_temp_9);
                        }
                        {
                            // dateIndex and duration are nullable Longs, so a NULL column reaches
                            // the setter as null instead of 0.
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
                            // likeCount is the only nullable column narrowed to int; the null
                            // check runs first, so NULL stays null rather than becoming 0.
                            Integer _temp_12;
                            if (cursor.isNull(_cursorIndexOfLikeCount)) {
                                _temp_12 = null;
                            } else {
                                _temp_12 = (int)cursor.getLong(_cursorIndexOfLikeCount);
                            }
                            _result.setLikeCount(_temp_12);
                        }
                    } else {
                        // No row for this news_id gives null, matching kinds 2 and 8.
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
            
            case 8: {
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long newsId = this.uin;
                // Reads at most one row; the returned object carries only the row id and news_id.
                SQLiteStatement cursor = database.prepare("select * from news_read where news_id =? limit 1");
                try {
                    cursor.bindLong(1, newsId);
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "news_id");
                    NewsRead _result;
                    if (cursor.step()) {
                        _result = new NewsRead();
                        // Both columns are read as plain longs without a null check.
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
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long uin = this.uin;
                // Newest first by createTime and capped at 20: with 30 entries for the uin, only
                // the 20 with the largest createTime values are returned.
                SQLiteStatement cursor = database.prepare("select * from search_history where uin=? order by createTime desc limit 20");
                try {
                    cursor.bindLong(1, uin);
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfUin = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uin");
                    int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "data");
                    int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uploaded");
                    ArrayList _result = new ArrayList();
                    while (cursor.step()) {
                        // Values are passed to the constructor positionally as id, uin, data,
                        // createTime, uploaded; reordering the arguments would shift values into
                        // the wrong properties. id and data may be null, the other three may not.
                        FileDataEntity _item = new FileDataEntity(
                            (cursor.isNull(_cursorIndexOfId)) ? null : (int)cursor.getLong(_cursorIndexOfId),
                            cursor.getLong(_cursorIndexOfUin),
                            (cursor.isNull(_cursorIndexOfData)) ? null : cursor.getText(_cursorIndexOfData),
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
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long uin = this.uin;
                // Same statement, column lookups and mapping as kind 9, so both kinds return
                // identical lists for the same uin.
                SQLiteStatement cursor = database.prepare("select * from search_history where uin=? order by createTime desc limit 20");
                try {
                    cursor.bindLong(1, uin);
                    int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfUin = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uin");
                    int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "data");
                    int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uploaded");
                    ArrayList _result = new ArrayList();
                    while (cursor.step()) {
                        FileDataEntity _item = new FileDataEntity(
                            (cursor.isNull(_cursorIndexOfId)) ? null : (int)cursor.getLong(_cursorIndexOfId),
                            cursor.getLong(_cursorIndexOfUin),
                            (cursor.isNull(_cursorIndexOfData)) ? null : cursor.getText(_cursorIndexOfData),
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
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long uin = this.uin;
                // Removes every search_history row for the uin, not only the 20 newest that kinds
                // 9 and 10 read.
                SQLiteStatement cursor = database.prepare("delete from search_history where uin=?");
                try {
                    cursor.bindLong(1, uin);
                    cursor.step();
                    
                    return null;
                } finally {
                    cursor.close();
                }
            }
            
            case 12: {
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long uin = this.uin;
                // Only rows with uploaded = 1 change: for one uin holding rows with uploaded 1, 0
                // and 2, only the first becomes 0 and the others keep their values. Rows of other
                // uins are untouched.
                SQLiteStatement cursor = database.prepare("update search_history set uploaded = 0 where uin=? and uploaded = 1");
                try {
                    cursor.bindLong(1, uin);
                    cursor.step();
                    
                    return null;
                } finally {
                    cursor.close();
                }
            }
            
            case 13: {
                SQLiteConnection database = (SQLiteConnection) obj;
                
                long uin = this.uin;
                // Deletes every webhistory row for the uin; deleting nothing is allowed and gives
                // a count of 0.
                SQLiteStatement cursor = database.prepare("delete from webhistory where uin= (?)");
                try {
                    cursor.bindLong(1, uin);
                    cursor.step();
                    
                    // Unlike the other deletes, this branch returns the number of rows changed
                    // instead of null. The return expression is evaluated before the finally block
                    // runs, so that call happens while the delete cursor is still open.
                    return SQLiteConnectionUtil.getTotalChangedRows(database);
                } finally {
                    cursor.close();
                }
            }
            
            // Reached for any kind outside 0 to 13, including negative ones; the argument must be
            // a PageRecord here, and a null argument fails with NullPointerException when its id
            // is read.
            default: {
                // Boxed to a Boolean, which is true only when the record's id equals this
                // instance's value.
                return ((PageRecord) obj).id == this.uin;
            }
        }
    }
}
