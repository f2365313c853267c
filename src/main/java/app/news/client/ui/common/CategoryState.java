/*
 * Carries a headlines screen's parameters between components as a Parcelable. writeToParcel writes
 * the ContentSource by enum name, then seven strings and the int extra. CREATOR reads them back in
 * the same order and rebuilds the enum with valueOf.
 */
package app.news.client.ui.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a headlines screen shows, handed to it under "ViewContextKey".
 */
public final class CategoryState implements Parcelable {
    public static final Parcelable.Creator<CategoryState> CREATOR = new Parcelable.Creator<CategoryState>() {
        @Override
        public CategoryState createFromParcel(Parcel parcel) {
            // The read order must match writeToParcel exactly: source name, title, countryId,
            // contextType, sourceName, sourcesId, categoryId, link, extra. Adding a field means
            // changing both sides. valueOf throws if the stored name is no longer a ContentSource
            // constant.
            return new CategoryState(ContentSource.valueOf(parcel.readString()), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public CategoryState[] newArray(int size) {
            return new CategoryState[size];
        }
    };

    public final ContentSource source;
    public final String title;
    public final String countryId;
    // The content type the headlines are fetched and read for.
    public final String contextType;
    public final String sourceName;
    public final String sourcesId;
    /**
     * HeadlineListFragment treats a non-null categoryId as a single category's list. writeString
     * and readString carry a null through unchanged.
     */
    public final String categoryId;
    public final String link;
    // Passed through as given.
    public final int extra;

    public CategoryState(ContentSource source, String title, String countryId, String contextType,
                         String sourceName, String sourcesId, String categoryId, String link, int extra) {
        this.source = source;
        this.title = title;
        this.countryId = countryId;
        this.contextType = contextType;
        this.sourceName = sourceName;
        this.sourcesId = sourcesId;
        this.categoryId = categoryId;
        this.link = link;
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writing the name rather than the ordinal keeps the parcel independent of constant order.
        // A null source makes name() throw.
        parcel.writeString(source.name());
        parcel.writeString(title);
        parcel.writeString(countryId);
        parcel.writeString(contextType);
        parcel.writeString(sourceName);
        parcel.writeString(sourcesId);
        parcel.writeString(categoryId);
        parcel.writeString(link);
        parcel.writeInt(extra);
    }
}
