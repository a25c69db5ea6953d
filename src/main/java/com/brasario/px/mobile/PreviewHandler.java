/*
 * Lets the editor pass preview parameters to a handler that returns whether it accepted them.
 */
package com.brasario.px.mobile;

import org.json.JSONObject;

public interface PreviewHandler {
    boolean handlePreview(JSONObject params);
}
