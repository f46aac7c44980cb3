package com.ixlara.lite.bean;

/**
 * 扫描到的本地书籍文件（txt、epub）
 */
public class AiLocalEntity {
    private int id;
    private String path;
    private long lastModified;
    private String name;
    private String extension;
    private String bookId;
    private long fileSize;
    /** 1：已在书架上 */
    private int isExit;
    /** 1：在导入列表中选中 */
    private int isCheck;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getIsExit() {
        return isExit;
    }

    public void setIsExit(int isExit) {
        this.isExit = isExit;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
