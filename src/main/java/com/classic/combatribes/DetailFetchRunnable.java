/*
 * Runs on the main thread and loads a javascript: URL into MenuState.webView that defines
 * getDataDetail and passes its result to window.runjs.dataDetail.
 */
package com.classic.combatribes;

final class DetailFetchRunnable implements Runnable {
    @Override
    public final void run() {

        // The script joins the innerHTML of the first result0, result1, … elements with "|+|",
        // stops at the first missing tag, and returns "0" when result0 is absent.
        String finalJS = "javascript: function getDataDetail(){   var res = '';   for(i=0;;i++){       if( document.getElementsByTagName('result'+i).length == 0 ){         if(i==0)  res = '0';         break;      }else{          if(res!='')  res += '|+|';          res += document.getElementsByTagName('result'+i)[0].innerHTML;     }        }   return res;          }    " + String.format("window.runjs.dataDetail(%s)", " getDataDetail() ");
        MenuState.webView.loadUrl(finalJS);

    }
}
