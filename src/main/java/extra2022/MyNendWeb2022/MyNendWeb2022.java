/*
 * Builds the nend script tag from a comma-separated adid, choosing type 2 for the rectangle and 1
 * for the banner, and hands it to MyWebAd2022.
 */
package extra2022.MyNendWeb2022;

import extra2022.MyCommon.MyAdObj;
import extra2022.MyCommon.MyWebAd2022;

import java.util.HashMap;

/**
 * nend web tag; adid is "media,site,spot", and t_isRect asks for the rectangle type instead of
 * the banner.
 */
public class MyNendWeb2022 extends MyWebAd2022 {

    public MyAdObj initWithid_adid_isInter_data(int t_id, String t_adid, Boolean t_isInter, HashMap data,
                                                boolean t_isRect) {
        // The two appended commas, with empty parts kept, guarantee at least three parts. Example:
        // "1,2" becomes "1,2,,", which splits into 1, 2, empty, empty, so ids[2] is empty instead
        // of out of range.
        String[] ids = (t_adid + ",,").split(",", -1);
        return initWithid_adid_isInter_tag(t_id, t_adid, t_isInter, data, String.format(
              "<script>var nend_params = {\"media\":\"%s\",\"site\":\"%s\",\"spot\":\"%s\",\"type\":%d,\"oriented\":1};</script>"
                    + "<script src=\"https://js1.nend.net/js/nendAdLoader.js\"></script>",
              ids[0], ids[1], ids[2], t_isRect ? 2 : 1));
    }
}
