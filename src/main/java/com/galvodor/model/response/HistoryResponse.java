/*
 * The payload is a bare list of History entries, with no wrapper object.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.history.History;

import java.util.List;

public class HistoryResponse extends AbsResponse<List<History>> {
}
