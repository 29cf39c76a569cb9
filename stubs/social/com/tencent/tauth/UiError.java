// Stand-in for the QQ open SDK's UiError: a share that failed (the stand-in gives no details).
package com.tencent.tauth;

public class UiError {
}
