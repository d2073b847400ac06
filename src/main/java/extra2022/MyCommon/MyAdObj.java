/*
 * Base ad object holding the fields shared by the ad network wrappers: the identity set by
 * initWithid_adid, the config map, status timestamps and an optional scheduled task. Its stop,
 * showOnViewController, tryToClose and adviewWillPerf methods do nothing here, so subclasses such
 * as MyAdm2022 can override them.
 */
package extra2022.MyCommon;

import android.os.Handler;

import com.classic.combatribes.ResourceIds;
import com.classic.combatribes.AppGlobals;

import java.util.Date;
import java.util.Map;

public class MyAdObj {
    public int type;
    public String adid;
    public boolean isInter;
    public int id;
    public Map data;
    public Object adCore;
    public Object adBody;
    public int currentStatus;
    public Date receiveTime;
    public Date displayTime;
    public Date loadtryTime;
    public int currentPos;
    public boolean isProcessing;

    public MyAdObj initWithid_adid(int t_id,String t_adid,boolean t_isInter,Map map){
        id = t_id;
        adid = t_adid;
        isInter = t_isInter;
        data = map;
        return this;
    }

    public Runnable myThread;
    public Handler myHandler;

    /**
     * Cancels the pending myThread callback when both myThread and myHandler are set, and writes
     * status 0 into the shared config map under ResourceIds.keyStatus. It then clears the adid and
     * the timestamps. Any exception is only logged.
     */
    public void release(){
        try {
            if(myThread != null && myHandler !=null){
                myHandler.removeCallbacks(myThread);
            }

            if(data !=null){
                data.put(ResourceIds.keyStatus,0);
            }

            adid = null;
            receiveTime = null;
            displayTime = null;
            loadtryTime = null;

        }catch (Exception e) {
            AppGlobals.NSLog("release error:" + e.getMessage());
        }finally {
            AppGlobals.NSLog(" adobj released! ");
        }
    }



    public void stop() {}

    public void showOnViewController() {}
    public void tryToClose() {}

    public void adviewWillPerf() {}
}
