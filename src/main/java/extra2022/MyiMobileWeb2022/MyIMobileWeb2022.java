/*
 * Builds an i-mobile script tag of fixed 320 by 50 size from a comma-separated adid and hands it
 * to MyWebAd2022.
 */
package extra2022.MyiMobileWeb2022;

import extra2022.MyCommon.MyAdObj;
import extra2022.MyCommon.MyWebAd2022;

import java.util.HashMap;

/**
 * i-mobile web tag; adid is "publisher id,spot id".
 */
public class MyIMobileWeb2022 extends MyWebAd2022 {

    public MyAdObj initWithid_adid_isInter_data(int t_id, String t_adid, Boolean t_isInter, HashMap data) {
        // The one appended comma guarantees two parts. Example: "7" becomes "7,", which splits
        // into 7 and empty.
        String[] ids = (t_adid + ",").split(",", -1);
        return initWithid_adid_isInter_tag(t_id, t_adid, t_isInter, data, String.format(
              "<script>imobile_pid=\"%s\"; imobile_asid=\"%s\"; imobile_width=320; imobile_height=50;</script>"
                    + "<script src=\"https://spdeliver.i-mobile.co.jp/script/ads.js\"></script>", ids[0], ids[1]));
    }
}
