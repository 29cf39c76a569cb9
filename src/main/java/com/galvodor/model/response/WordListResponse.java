/*
 * Binds AbsResponse to WordList so getData returns that type.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.WordList;

public class WordListResponse extends AbsResponse<WordList> {
}
