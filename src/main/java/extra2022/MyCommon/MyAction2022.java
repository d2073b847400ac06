/*
 * Maps an ad network id from a configuration map to the ad object class that handles it, then
 * builds and initializes that object and returns it. The id, adid and interstitial flag are read
 * from mydata through ResourceIds keys and the MyApp2022 conversion helpers. The whole map is
 * handed to the object as its data. Ids listed without a handler, and ids not listed at all, both
 * return null; only the unlisted ones are logged.
 */
package extra2022.MyCommon;

import com.classic.combatribes.ResourceIds;
import com.classic.combatribes.AppGlobals;

import extra2022.MyAdfuri2022.MyAdfuri2022;
import extra2022.MyAdm2022.MyAdm2022;
import extra2022.MyApp.MyApp2022;
import extra2022.MyNendWeb2022.MyNendWeb2022;
import extra2022.MyZucks2022.MyZucks2022;
import extra2022.MyZucksWeb2022.MyZucksWeb2022;
import extra2022.MyiMobileWeb2022.MyIMobileWeb2022;

import java.util.HashMap;




class MyAction2022 {


    /**
     * Callers must handle a null result.
     */
    public static MyAdObj myAct_load(HashMap mydata)
    {
        MyAdObj obj = null;


        Boolean t_isInter = MyApp2022.objToBool(mydata.get(ResourceIds.keyIsInter));
        int t_id = MyApp2022.objToInt(mydata.get(ResourceIds.keyId));
        String t_adid = MyApp2022.objToStr(mydata.get(ResourceIds.keyAdid));

        switch (t_id) {
            // ids without an implementation load nothing
            case 2:
            case 3:
            case 5:
            case 6:
            case 11:
            case 12:
            case 14:
            case 15:
            case 18:
            case 20:
            case 21:
            case 22:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            break;

            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            // Six ids, 19 and 31 to 35, all go to MyAdfuri2022, and each passes its own id
            // through.
            case 19: {
                    obj = new MyAdfuri2022().initWithid_adid_isInter_data(t_id, t_adid, t_isInter, mydata);
            }
            break;

            case 16: {
                    obj = new MyAdm2022().initWithid_adid_isInter_data(t_id, t_adid, t_isInter, mydata);
            }
            break;


            case 24:
            {
                obj = new MyZucksWeb2022().initWithid_adid_isInter_data(t_id, t_adid, t_isInter, mydata);
            }
            break;

            case 10:
            {
                obj = new MyZucks2022().initWithid_adid_isInter_data(t_id, t_adid, t_isInter, mydata);
            }
            break;

            case 41:
            {
                obj = new MyIMobileWeb2022().initWithid_adid_isInter_data(t_id, t_adid, t_isInter, mydata);
            }
            break;

            case 42:
            case 43:
            {
                // Ids 42 and 43 share MyNendWeb2022; the extra argument is true only for 43.
                obj = new MyNendWeb2022().initWithid_adid_isInter_data(t_id, t_adid, t_isInter, mydata,(t_id == 43));
            }
            break;

            default: {
                AppGlobals.NSLog(" No define !!! ");
            }
        }
        return obj;
    }

}
