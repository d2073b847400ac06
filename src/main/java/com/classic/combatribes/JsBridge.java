/*
 * Receives calls from WebView JavaScript. getDataMode and getDataISOK only log. getDataBody logs a
 * status code and then runs DetailFetchRunnable on the main thread to read the result rows from
 * the page. dataDetail parses those rows into MenuState: it rebuilds detailRows as [mode,
 * nextFinished] pairs for unfinished rows, sets taskFlag from the first row along with the open
 * and done counts, and always ends by posting RefreshRunnable.
 */
package com.classic.combatribes;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

final class JsBridge{

    @JavascriptInterface
    public final void getDataMode(String whichData){
        AppGlobals.NSLog("getDataMode:" + whichData);
    }

    @JavascriptInterface
    public final void getDataISOK(String whichData){
        AppGlobals.NSLog("getDataISOK:" + whichData);
    }

    @JavascriptInterface
    public final void getDataBody(String whichData) {
        AppGlobals.NSLog("getDataBody:" + whichData);
        // Fields are split on "|", which is escaped because it is a regex metacharacter. The first
        // field is the status code; it is only logged, so every code, unknown ones included, still
        // triggers the fetch below.
        final String[] lines = whichData.split("\\|");
        String code = lines[0];
        final String KEY_OK = "1000";
        final String KEY_FAILURE = "9001";

        if (code.equals(KEY_OK)) {
            AppGlobals.NSLog("データ登録成功");
        } else if (code.equals(KEY_FAILURE)) {
            AppGlobals.NSLog("データ登録失敗");
        } else if(code.equals("" + MenuState.successNoRecordCode)){
            AppGlobals.NSLog("成功が、登録なし");
        }
        // JavaScript interface methods are called off the main thread, and a WebView must be used
        // from the main thread, so the fetch is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new DetailFetchRunnable());
    }

    @JavascriptInterface
    public static void dataDetail(String data) {
        AppGlobals.NSLog(" detail:" + data);
        // Once the list exists it is cleared and reused, so each call replaces the previous rows.
        if (MenuState.detailRows == null) {
            MenuState.detailRows = new ArrayList<>();
        } else {
            MenuState.detailRows.clear();
        }

        // Rows are joined with "|+|", and both | and + are escaped for the regex.
        final String[] rows = data.split("\\|\\+\\|");

        try {
            int finishedRows = 0;
            int continueRows = 0;

            String[] fields = null;
            String mode = null;

            // "0" is what the fetch script returns when the page has no result0 element; in that
            // case the open and done counts keep their previous values.
            if (data.equals("0")) {// 0:データ未登録 無記録
                AppGlobals.NSLog("まだ記録なし");
            } else {
                if (rows.length > 0) {
                    // The index is advanced inside the loop body, so the following row can be read
                    // ahead as nextFields.
                    for (int i = 0; i < rows.length; ) {
                        fields = rows[i].split("\\|");
                        String[] nextFields = null;
                        if (++i < rows.length) {
                            nextFields = rows[i].split("\\|");
                        }
                        // i was already advanced, so 1 means the first row
                        if (i == 1) {
                            // Only the first row sets taskFlag: e.g. "51" gives 1 and "50" gives
                            // 0.
                            if (AppGlobals.strToInt(fields[ MenuState.taskColumn]) > 50) {
                                MenuState.taskFlag = 1;
                                AppGlobals.NSLog("  isTask isTask isTask ");
                            } else {
                                MenuState.taskFlag = 0;
                                AppGlobals.NSLog("  NOT NOT NOT Task ");
                            }
                        }

                        // Finished rows add no item, and they count as done unless they are the
                        // first row. Example: finished flags 1, 0, 1 give doneRowCount 1,
                        // openRowCount 1 and one item.
                        if (AppGlobals.strToInt(fields[ MenuState.finishedColumn]) == 1) {
                            if (i != 1) ++finishedRows;
                            continue;
                        } else {
                            ++continueRows;
                        }

                        String cmd = fields[ MenuState.commandColumn];
                            switch (cmd) {
                               case "1":
                                  mode = "R1";
                                  break;
                               case "3":
                                  mode = "R2";
                                  break;
                               case "2":
                                  mode = "I";
                                  break;
                               default:
                                  mode = "?";
                                  break;
                            }

                            final String nextFinished;
                            // Records whether the following row is finished; the last row has no
                            // next row and gets "0".
                            if (nextFields != null && AppGlobals.strToInt(nextFields[ MenuState.finishedColumn]) == 1) {
                                nextFinished = "1";
                            } else {
                                nextFinished = "0";
                            }
                            ArrayList<String> item = new ArrayList<>();
                            item.add(0, mode);
                            item.add(1, nextFinished);
                            MenuState.detailRows.add(item);
                        }
                    }

                     // Written only after the whole loop succeeds; an exception, such as a row
                     // with too few fields, leaves the old counts in place.
                     MenuState.openRowCount = continueRows;
                     MenuState.doneRowCount = finishedRows;
                 }
            } catch (Exception e) {
                AppGlobals.NSLog("error_detail:" + e.getLocalizedMessage());
            }finally {
                // Posted in finally, so the menu refreshes even after a parse error, using the
                // rows added so far.
                new Handler(Looper.getMainLooper()).post(new RefreshRunnable());
            }
        AppGlobals.NSLog(" final data:" + MenuState.detailRows.toString());
        }


}
