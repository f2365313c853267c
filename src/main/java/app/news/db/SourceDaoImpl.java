/*
 * Maps Source objects onto source_table. An insertion adapter writes five columns, and reusable
 * statements delete one source by id, set its featured flag, rewrite its name, link and hasFeeds,
 * or clear the table. InsertSourceTask uses the public database and adapter to insert inside a
 * transaction, and all the statements share that database.
 */
package app.news.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.feed.model.Source;

public final class SourceDaoImpl extends SourceDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Source> insertionAdapterOfSource;
    public final SharedSQLiteStatement updateVisibilityStatement;
    public final SharedSQLiteStatement updateSourceStatement;
    public final SharedSQLiteStatement deleteSourceStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public SourceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfSource = new EntityInsertionAdapter<Source>(database) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE keeps an existing source row; changing its name, link or
                // hasFeeds needs updateSourceStatement instead.
                return "INSERT OR IGNORE INTO `source_table` (`local_source_id`,`name`,`link`,`hasFeeds`,`featured`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Source source) {
                // Positions follow the insert's column list: id, name and link are text that may
                // be NULL, and the two booleans at positions 4 and 5 are stored as 1 or 0.
                if (source.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, source.getId());
                }
                if (source.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, source.getName());
                }
                if (source.getLink() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, source.getLink());
                }
                statement.bindLong(4, source.getHasFeeds() ? 1 : 0);
                statement.bindLong(5, source.getFeatured() ? 1 : 0);
            }
        };
        this.deleteSourceStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single parameter is the local_source_id of the row to remove; an id that
                // matches no row deletes nothing.
                return "DELETE FROM source_table WHERE local_source_id=?";
            }
        };
        this.updateVisibilityStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Writes the featured column, with parameter 1 as the flag and parameter 2 as the
                // local_source_id.
                return "UPDATE source_table SET featured=? WHERE local_source_id=?";
            }
        };
        this.updateSourceStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameters run name, hasFeeds, link, then id, which differs from the insert's
                // column order, so bind position 2 takes hasFeeds and position 3 takes link.
                return "UPDATE source_table SET name=? ,hasFeeds=? ,link=? WHERE local_source_id=?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM source_table";
            }
        };
    }
}
