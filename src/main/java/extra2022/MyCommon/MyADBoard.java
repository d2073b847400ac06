/*
 * Builds the ad board and attaches it to a screen. getboard inflates the layout_mysec resource
 * looked up by name, keeps its subboard view in a static field and returns its adboard view.
 * showboard takes MyCommon2022.myBoard and adds it to the activity's root layout, but only when
 * that root is a ConstraintLayout.
 */
package extra2022.MyCommon;

import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.classic.combatribes.AppGlobals;

import extra2022.MyApp.MyApp2022;

public class MyADBoard {
    public static LinearLayout boardLayout = null;
    public static LinearLayout subboard = null;
    public static ViewGroup getboard(){
        View view = LayoutInflater.from(MyApp2022.context).inflate(MyApp2022.getResourceId("layout_mysec", "layout"), null);
        ViewGroup adboard = view.findViewById(MyApp2022.getResourceId("adboard", "id"));

        MyApp2022.getResourceId("myadbtn", "id");
        MyApp2022.getResourceId("myachieve", "id");
        subboard = view.findViewById(MyApp2022.getResourceId("subboard", "id"));

        AppGlobals.NSLog( " Board 2022 作成！！⇒");
        return adboard;
    }

    public static void showboard(AppCompatActivity vc){
        // android.R.id.content is the frame that holds the activity's content view, and its first
        // child is the layout the activity set.
        FrameLayout fl = vc.findViewById(android.R.id.content);
        ViewGroup p = (ViewGroup)fl.getChildAt(0);
        if(!(p instanceof ConstraintLayout)) return;
        ConstraintLayout csl_layout = (ConstraintLayout)p;
        // The cast requires myBoard to be a LinearLayout; any other view type throws
        // ClassCastException.
        boardLayout = (LinearLayout)MyCommon2022.myBoard;

        MyCommon2022.addViewToConstraintLayout(csl_layout,boardLayout,0,0,0,0,0,0);

    }
}
