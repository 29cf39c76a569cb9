/*
 * Serializable value object that carries a furniture item to the AR detail screen as an intent
 * extra. fromFurniture copies the item's fields and its AR file list and marks the case of exactly
 * one file. Everything else is plain getters and setters.
 */
package com.galvodor.ui.ardetail;

import com.galvodor.model.bean.ArFileInfo;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.model.bean.cate.CateInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing it also writes category, arFile and arFiles, so their types must be serializable
 * too.
 */
public class ArDetailItem implements Serializable {
    private Integer id;
    private String title;
    private String size;
    private CateInfo category;
    private String cover;

    /**
     * fromFurniture sets this only when the source list has exactly one entry, leaving it null
     * otherwise.
     */
    private ArFileInfo arFile;
    private List<String> picUrls;
    private List<ArFileInfo> arFiles;
    /**
     * Defaults to false; fromFurniture sets it to true together with arFile.
     */
    private boolean singleArFile = false;

    /**
     * item must be non-null, since every field is read straight from it.
     */
    public static ArDetailItem fromFurniture(FurnitureInfo item) {
        ArDetailItem detailItem = new ArDetailItem();
        detailItem.setId(item.getContent_id());
        detailItem.setTitle(item.getTitle());
        detailItem.setSize(item.getSize());
        detailItem.setCover(item.getCover());
        detailItem.setCategory(item.getCate_list());
        detailItem.setPicUrls(item.getPic_arr());
        List<ArFileInfo> files = item.getAr_file_list_android();
        // Only a list of exactly one file is flagged; a null, empty or longer list leaves
        // singleArFile false and arFile null, e.g. two files give false with both kept in arFiles.
        if (files != null && files.size() == 1) {
            detailItem.setSingleArFile(true);
            detailItem.setArFile(files.get(0));
        }
        // A null list becomes a new empty list, so items built here never return null from
        // getArFiles; a non-null source list is stored by reference.
        detailItem.setArFiles(files == null ? new ArrayList<>() : files);
        return detailItem;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSize() {
        return size;
    }

    public boolean isSingleArFile() {
        return singleArFile;
    }

    public void setSingleArFile(boolean singleArFile) {
        this.singleArFile = singleArFile;
    }

    public ArFileInfo getArFile() {
        return arFile;
    }

    public void setArFile(ArFileInfo arFile) {
        this.arFile = arFile;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public CateInfo getCategory() {
        return category;
    }

    public void setCategory(CateInfo category) {
        this.category = category;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public List<ArFileInfo> getArFiles() {
        return arFiles;
    }

    public void setArFiles(List<ArFileInfo> arFiles) {
        this.arFiles = arFiles;
    }
}
