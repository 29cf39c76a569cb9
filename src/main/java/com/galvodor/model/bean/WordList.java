/*
 * Holds a list of plain strings; this is WordListResponse's payload.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.List;

public class WordList extends AbsModel {
    private List<String> word_list;

    public List<String> getWord_list() {
        return word_list;
    }
}
