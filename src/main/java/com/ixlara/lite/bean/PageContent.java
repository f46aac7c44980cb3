/*
 * Bundles a content type string, a chapter id and path, and up to four nested objects
 * (CMChapterEntity, CMPayEntity, CMLoginEntity, ErrorVo) so they can travel together through a
 * Parcel. The three strings are written first, followed by the nested objects through
 * writeParcelable, which records each object's class name so the Parcel constructor can rebuild
 * them in the same order with readParcelable. Unlike ContentEntity, GroupEntity and PageEntity, it
 * does not extend BaseVo.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.cm.CMLoginEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;

public class PageContent implements Parcelable {

    private String contentType;
    private String chapter_id;
    private String chapter_path;
    private CMChapterEntity chapterEntity;
    private CMPayEntity cmPayEntity;
    private CMLoginEntity cmLoginEntity;
    private ErrorVo errorVo;

    public PageContent() {
    }

    public CMChapterEntity getChapterEntity() {
        return chapterEntity;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_path() {
        return chapter_path;
    }

    public CMLoginEntity getCmLoginEntity() {
        return cmLoginEntity;
    }

    public CMPayEntity getCmPayEntity() {
        return cmPayEntity;
    }

    public String getContentType() {
        return contentType;
    }

    public ErrorVo getErrorVo() {
        return errorVo;
    }

    public void setChapterEntity(CMChapterEntity chapterEntity) {
        this.chapterEntity = chapterEntity;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_path(String chapter_path) {
        this.chapter_path = chapter_path;
    }

    public void setCmLoginEntity(CMLoginEntity cmLoginEntity) {
        this.cmLoginEntity = cmLoginEntity;
    }

    public void setCmPayEntity(CMPayEntity cmPayEntity) {
        this.cmPayEntity = cmPayEntity;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setErrorVo(ErrorVo errorVo) {
        this.errorVo = errorVo;
    }

    protected PageContent(Parcel in) {
        contentType = in.readString();
        chapter_id = in.readString();
        chapter_path = in.readString();
        // Each nested read uses the class loader of its declared type so that the class name
        // stored by writeParcelable can be resolved; a field written as null is read back as null,
        // so any of the four may be absent.
        chapterEntity = in.readParcelable(CMChapterEntity.class.getClassLoader());
        cmPayEntity = in.readParcelable(CMPayEntity.class.getClassLoader());
        cmLoginEntity = in.readParcelable(CMLoginEntity.class.getClassLoader());
        errorVo = in.readParcelable(ErrorVo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentType);
        dest.writeString(chapter_id);
        dest.writeString(chapter_path);
        // writeParcelable passes flags on to each nested object's own writeToParcel.
        dest.writeParcelable(chapterEntity, flags);
        dest.writeParcelable(cmPayEntity, flags);
        dest.writeParcelable(cmLoginEntity, flags);
        dest.writeParcelable(errorVo, flags);
    }

    public static final Creator<PageContent> CREATOR = new PageContentCreator();
}
