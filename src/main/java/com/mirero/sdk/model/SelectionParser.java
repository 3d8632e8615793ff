package com.mirero.sdk.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a provider selection into request parameters.
 */
class SelectionParser {

    /**
     * "A =? AND B=?" with args {"1", "2"} gives {A: "1", B: "2"}: each "?" takes the next
     * argument, in order, and any other value is kept as written. Names are trimmed. A null or
     * empty selection gives an empty map.
     */
    static Map parse(String selection, String[] selectionArgs) {
        Map result = new HashMap();
        if (TextUtils.isEmpty(selection)) {
            return result;
        }
        String[] conditions = selection.split("(?i)\\s+AND\\s+");
        int argIndex = 0;
        for (int i = 0; i < conditions.length; i++) {
            int equals = conditions[i].indexOf('=');
            if (equals < 0) {
                continue;
            }
            String name = conditions[i].substring(0, equals).trim();
            String value = conditions[i].substring(equals + 1).trim();
            if ("?".equals(value)) {
                value = selectionArgs != null && argIndex < selectionArgs.length
                        ? selectionArgs[argIndex] : null;
                argIndex++;
            }
            result.put(name, value);
        }
        return result;
    }
}
