/*
 * Builds one script tag, with adid as the f query parameter, and hands it to MyWebAd2022.
 */
package extra2022.MyZucksWeb2022;

import extra2022.MyCommon.MyAdObj;
import extra2022.MyCommon.MyWebAd2022;

import java.util.HashMap;

/**
 * Zucks web tag; adid is the frame id.
 */
public class MyZucksWeb2022 extends MyWebAd2022 {

    public MyAdObj initWithid_adid_isInter_data(int t_id, String t_adid, Boolean t_isInter, HashMap data) {
        return initWithid_adid_isInter_tag(t_id, t_adid, t_isInter, data,
              "<script src=\"https://j.zucks.net.zimg.jp/j?f=" + t_adid + "\"></script>");
    }
}
