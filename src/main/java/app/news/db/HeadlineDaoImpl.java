/*
 * Holds the SQL and parameter binding for headlines_table. An insertion adapter turns an Article
 * into a fifteen-column row, and four reusable statements set a bookmark flag or delete rows by
 * bookmark state, by age or all at once. The fields are public, so InsertHeadlinesTask and the
 * query tasks in this package reach the database and adapter directly. InsertHeadlinesTask wraps
 * the adapter's insert in a transaction on that same database.
 */
package app.news.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.feed.model.Article;

public final class HeadlineDaoImpl extends HeadlineDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Article> insertionAdapterOfArticle;
    public final SharedSQLiteStatement updateBookmarkStatement;
    public final SharedSQLiteStatement deleteWithoutBookmarksStatement;
    public final SharedSQLiteStatement deleteOlderThanStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public HeadlineDaoImpl(RoomDatabase database) {
        this.database = database;
        // Column order in createQuery fixes the bind positions below: position 1 is headlineId and
        // position 15 is isBookmarked, so adding or moving a column means renumbering every later
        // bind call.
        this.insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(database) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE skips a row that would break a uniqueness constraint, so
                // reinserting a stored headline leaves its old content and bookmark flag in place.
                return "INSERT OR IGNORE INTO `headlines_table` (`headlineId`,`title`,`content`,`sourceId`,`sourceName`,`countryId`,`categoryId`,`categoryName`,`contentType`,`link`,`image`,`author`,`tag`,`localDate`,`isBookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Article article) {
                // Each nullable text field is checked first, so an absent value is stored as SQL
                // NULL through bindNull instead of being passed to bindString.
                if (article.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, article.getId());
                }
                if (article.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, article.getTitle());
                }
                if (article.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, article.getContent());
                }
                if (article.getSourceId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, article.getSourceId());
                }
                if (article.getSourceName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, article.getSourceName());
                }
                if (article.getCountryId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, article.getCountryId());
                }
                if (article.getCategoryId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, article.getCategoryId());
                }
                if (article.getCategoryName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, article.getCategoryName());
                }
                if (article.getContentType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, article.getContentType());
                }
                if (article.getLink() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, article.getLink());
                }
                if (article.getImage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, article.getImage());
                }
                if (article.getAuthor() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, article.getAuthor());
                }
                if (article.getTag() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, article.getTag());
                }
                // localDate is a primitive long and is always bound; it is the value
                // deleteOlderThanStatement compares against.
                statement.bindLong(14, article.getLocalDate());
                // The bookmark flag has three states: true binds 1, false binds 0, and null binds
                // SQL NULL, which the query tasks read back as null.
                Integer bookmarked = article.isBookmarked() == null ? null : Integer.valueOf(article.isBookmarked().booleanValue() ? 1 : 0);
                if (bookmarked == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, bookmarked.longValue());
                }
            }
        };
        this.updateBookmarkStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new isBookmarked value and parameter 2 is the headlineId to
                // match.
                return "UPDATE headlines_table SET isBookmarked=? WHERE headlineId=?";
            }
        };
        this.deleteWithoutBookmarksStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes rows whose isBookmarked is 0. Rows holding 1 are kept, and so are rows
                // holding NULL, since NOT NULL is NULL in SQLite and fails the WHERE test.
                return "DELETE FROM headlines_table WHERE NOT isBookmarked";
            }
        };
        this.deleteOlderThanStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Strict comparison: with 1000 bound, a row dated 999 is deleted and one dated
                // exactly 1000 stays.
                return "DELETE FROM headlines_table WHERE localDate < ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears every headline, bookmarked or not.
                return "DELETE FROM headlines_table";
            }
        };
    }
}
