/*
 * Executes a prepared query on a HeadlineDaoImpl's database and maps every row of the result to an
 * Article, keeping cursor order, in an ArrayList. Column positions for all fifteen names are
 * fetched once up front. Each row then yields thirteen strings, a long timestamp field and a
 * three-state bookmark value, passed positionally to the Article constructor. No matching rows
 * means an empty list rather than null. The cursor is closed in finally whatever happens, while
 * the query object stays alive until this task is finalized.
 */
package app.news.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.feed.model.Article;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryHeadlinesTask implements Callable {
    public final HeadlineDaoImpl headlineDao;
    public final RoomSQLiteQuery query;
    
    public QueryHeadlinesTask(HeadlineDaoImpl headlineDao,RoomSQLiteQuery query) {
        this.headlineDao=headlineDao;
        this.query=query;
    }
    
    public Object call() {
        // The cursor is opened before the try block, so the finally block closes exactly this
        // cursor even if a later step throws.
        final Cursor _cursor = DBUtil.query(headlineDao.database, query, false, null);
        try {
            // Name lookups happen once per call and throw on any absent column. A query must
            // therefore select every one of these fifteen columns, or the call fails before the
            // loop.
            final int _cursorIndexOfHeadlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "headlineId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
            final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "localDate");
            final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
            // Capacity is set from getCount, so a result of 100 rows needs no resizing while the
            // list is filled.
            final List _result = new ArrayList<>(_cursor.getCount());
            // moveToNext moves from before the first row through each row in turn and returns
            // false at once when the result is empty.
            while (_cursor.moveToNext()) {
                final Article _item;
                final String _tmpHeadlineId;
                _tmpHeadlineId = _cursor.getString(_cursorIndexOfHeadlineId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final String _tmpSourceId;
                _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                final String _tmpSourceName;
                _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
                final String _tmpCountryId;
                _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                final String _tmpContentType;
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                final String _tmpLink;
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                final String _tmpAuthor;
                _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                final long _tmpLocalDate;
                // localDate is read into a primitive long.
                _tmpLocalDate = _cursor.getLong(_cursorIndexOfLocalDate);
                final Integer _tmpIsBookmarked;
                // SQL NULL is checked before reading the bookmark flag, so an absent value remains
                // null rather than becoming 0.
                if (_cursor.isNull(_cursorIndexOfIsBookmarked)) {
                    _tmpIsBookmarked = null;
                } else {
                    _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked);
                }
                final Boolean _tmp;
                // The three states map as follows: NULL gives a null Boolean, 0 gives false, and 1
                // or any other non-zero value gives true.
                if (_tmpIsBookmarked == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpIsBookmarked != 0;
                }
                // The argument order must match the Article constructor exactly. Because most
                // arguments are Strings, a swapped pair would still compile and would misplace the
                // data.
                _item = new Article(_tmpHeadlineId,_tmpTitle,_tmpContent,_tmpSourceId,_tmpSourceName,_tmpCountryId,_tmpCategoryId,_tmpCategoryName,_tmpContentType,_tmpLink,_tmpImage,_tmpAuthor,_tmpTag,_tmpLocalDate,_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
    
    /**
     * Release of the query back to Room waits until this task object is finalized.
     */
    public void finalize() {
        query.release();
    }
}
