/*
 * Void payload: only code and message matter, and getData is always null.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;

public class DefaultResponse extends AbsResponse<Void> {
}
