/*
 * Holds what one share sends and carries it between components as a Parcelable. writeToParcel
 * writes the six fields in a fixed order, and the Parcel constructor reads them back in that same
 * order, which is how CREATOR rebuilds it. Title and content are set once; the link, picture and
 * basic-share flag are optional and set afterwards.
 */
package com.galvodor.share.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What to share: title, text, link and one picture, given as a URL, a local file path or a
 * drawable id. A basic share sends the picture itself rather than a link card.
 */
public class ShareEntity implements Parcelable {
    private String title;
    private String content;
    private String url;
    private String imageUrl;
    /**
     * Zero means no drawable, and loadImage then treats the entity as having no picture.
     */
    private int drawableId;
    private boolean basicShare;

    public ShareEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * The reads must match writeToParcel's order and types exactly. A field added to one must be
     * added to the other at the same place.
     */
    protected ShareEntity(Parcel in) {
        title = in.readString();
        content = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        drawableId = in.readInt();
        basicShare = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public boolean isBasicShare() {
        return basicShare;
    }

    public void setBasicShare(boolean basicShare) {
        this.basicShare = basicShare;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeInt(drawableId);
        // A boolean travels as one byte, 1 for true and 0 for false. The constructor takes any
        // non-zero byte as true.
        dest.writeByte((byte) (basicShare ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareEntity> CREATOR = new Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel in) {
            return new ShareEntity(in);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };
}
