/*
 * Plain holder for one picked image path and a boolean flag, both set through setters.
 */
package com.telvovel.trioangle.model.documentupload;

/**
 * One locally picked document image; stored as JSON in DOCUMENT_UPLOAD_MULTIPATH.
 */
public class ListOfPathModel {
    private String filePath;
    /**
     * A primitive boolean, so it is false for a new object.
     */
    private boolean filePathDelete;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isFilePathDelete() {
        return filePathDelete;
    }

    public void setFilePathDelete(boolean filePathDelete) {
        this.filePathDelete = filePathDelete;
    }
}
