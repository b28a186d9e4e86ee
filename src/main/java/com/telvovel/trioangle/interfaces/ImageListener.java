/*
 * Single callback that receives a file name paired with an OkHttp RequestBody.
 */
package com.telvovel.trioangle.interfaces;

import okhttp3.RequestBody;

public interface ImageListener {
    void onImageCompress(String filename, RequestBody mFile);
}
