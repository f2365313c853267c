/*
 * Parcelable headline record for passing between Android components: five strings, a dual-pane
 * flag and a mutable bookmark flag. writeToParcel writes the fields in a fixed order, and
 * HeadlineCreator reads them back in that same order. Each boolean travels as an int and is turned
 * back into a boolean with != 0.
 */
package app.feed.item;

import android.os.Parcel;
import android.os.Parcelable;

public final class Headline implements Parcelable {
    public static final Parcelable.Creator CREATOR = new HeadlineCreator();

    public final String headlineId;

    public final String headlineTitle;

    public final String headlineContent;

    public final String headlineLink;

    public final String headlineSourceName;

    public final boolean isDualPaneView;

    /**
     * The only non-final field. setHeadlineBookmarked changes it, and writeToParcel sends the
     * value it holds at that time.
     */
    public boolean isHeadlineBookmarked;

    public static final class HeadlineCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each read lands in the constructor
            // parameter that matches the write order. Reordering either side silently swaps
            // fields, because all five strings share one type.
            return new Headline(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new Headline[i];
        }
    }

    public Headline(String headlineId, String headlineTitle, String headlineContent, String headlineLink, String headlineSourceName, boolean isDualPaneView, boolean isHeadlineBookmarked) {
        this.headlineId = headlineId;
        this.headlineTitle = headlineTitle;
        this.headlineContent = headlineContent;
        this.headlineLink = headlineLink;
        this.headlineSourceName = headlineSourceName;
        this.isDualPaneView = isDualPaneView;
        this.isHeadlineBookmarked = isHeadlineBookmarked;
    }

    public final String getHeadlineContent() {
        return this.headlineContent;
    }

    public final String getHeadlineId() {
        return this.headlineId;
    }

    public final String getHeadlineLink() {
        return this.headlineLink;
    }

    public final String getHeadlineSourceName() {
        return this.headlineSourceName;
    }

    public final String getHeadlineTitle() {
        return this.headlineTitle;
    }

    public final boolean isDualPaneView() {
        return this.isDualPaneView;
    }

    public final boolean isHeadlineBookmarked() {
        return this.isHeadlineBookmarked;
    }

    public final void setHeadlineBookmarked(boolean isHeadlineBookmarked) {
        this.isHeadlineBookmarked = isHeadlineBookmarked;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.headlineId);
        parcel.writeString(this.headlineTitle);
        parcel.writeString(this.headlineContent);
        parcel.writeString(this.headlineLink);
        parcel.writeString(this.headlineSourceName);
        // Booleans go out as 1 or 0. The creator reads any nonzero int as true.
        parcel.writeInt(this.isDualPaneView ? 1 : 0);
        parcel.writeInt(this.isHeadlineBookmarked ? 1 : 0);
    }
}
