/*
 * Static helpers for the app: placing a banner view into a frame of the current activity or into a
 * supported layout, copying bundled asset folders under baseDir, reading and writing one private
 * SharedPreferences file, and opening URLs or a store page with ACTION_VIEW intents. All state is
 * static. currentActivity and baseDir must be assigned before showBanner, copyAssetDir or
 * initAssets do any work, and bannerView keeps the last banner passed to showBanner.
 * AppGlobals.context is read while the class initializes, so it must be set before any member here
 * is first used.
 */
package com.classic.combatribes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class AppUtil {
   /**
    * Built from the package name plus ".sp", e.g. "com.classic.combatribes" gives
    * "com.classic.combatribes.sp"; every preference helper below reads and writes this one file.
    */
   public static final String prefsName = AppGlobals.context.getPackageName() + ".sp";

   static {
      // builds the prefs file path; the result itself is not used
      new StringBuilder().append(AppGlobals.context.getFilesDir()).append("/").append(prefsName);
   }

   /**
    * While this is null, showBanner only records the view and returns without attaching it.
    */
   public static Activity currentActivity = null;

   /**
    * Root folder for the copied assets and the created subfolders; copyAssetDir returns at once
    * while this is null.
    */
   public static String baseDir = null;


   /**
    * Detaches the banner, finds the frame named by ResourceIds.bannerFrameIdName, makes that frame
    * visible, adds the banner and tells AdController it is attached; if the frame is not found,
    * the banner is released instead. The attach steps sit in finally, so they still run if
    * detaching throws.
    */
   public static void showBanner(View bannerV) {
      bannerView = bannerV;
      if (currentActivity == null) return;

      FrameLayout frameLayout = null;
      try {
         // A view that still has a parent cannot be added to another ViewGroup (addView throws),
         // so it is detached first.
         removeFromParent(bannerView);
      } catch (Exception e) {
         AppGlobals.NSLog("displayBanOnFrame:" + e.getMessage());
      } finally {
         ((FrameLayout) currentActivity.findViewById(android.R.id.content)).getChildAt(0);
         try {
            // Resolved by name through AppGlobals.getResourceId with type "id"; if the lookup
            // throws, the error is logged and frameLayout stays null, which leads to the release
            // branch.
            frameLayout = currentActivity.findViewById(AppGlobals.getResourceId
                  (ResourceIds.bannerFrameIdName, "id"));
         } catch (Exception e){
            AppGlobals.NSLog("error_abroad:" + e.getMessage());
         }

         if (frameLayout != null) {
            if (frameLayout.getVisibility() != View.VISIBLE) {
               frameLayout.setVisibility(View.VISIBLE);
            }
            frameLayout.addView(bannerView);
            AdController.onBannerAttached();
         } else {
            AppGlobals.NSLog(" release ban as frame not found! ");
            AdController.releaseBanner();
         }
      }
   }

   public static View bannerView = null;


   /**
    * A view with no parent is left alone; any exception, a null view included, is logged rather
    * than thrown.
    */
   public static void removeFromParent(View view) {
      try {
         ViewGroup parent = (ViewGroup) view.getParent();
         if (parent != null) {
            parent.removeView(view);
         }
      } catch (Exception e) {
         AppGlobals.NSLog("releaseViewParent error:" + e.getMessage());
      }
   }

   /**
    * Moves child into _parent at 320x50 dp, at the bottom centre. Only ConstraintLayout and
    * RelativeLayout parents are handled; any other parent is logged and gives false. If child
    * already sits in _parent, it returns true without applying the new layout params.
    */
   public static boolean attachToLayout(View child, ViewGroup _parent, int wVal, int hVal) {
      boolean returnSuc = true;
      if (_parent instanceof ConstraintLayout || _parent instanceof RelativeLayout) {

         ViewGroup prevP = (ViewGroup) child.getParent();
         if (_parent instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(AppGlobals.dpToPx(320),
                  AppGlobals.dpToPx(50));
            params2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID; // 左端とParentのLeft合わせる
            params2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID; // 右端とParentのRightあわせる
            params2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID; // 下とParentのBottom合わせる
            params2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID; // 上とParentのTop合わせる
            // Pinning all four sides centres the view both ways; a vertical bias of 1.0 then
            // pushes it down to the bottom edge.
            params2.verticalBias = 1.0f;

            if (prevP == _parent) {
               return true;
            }
            try {
               if (prevP != null) {
                  // The child is removed from its old parent first, because addView throws for a
                  // view that still has one.
                  prevP.removeView(child);
               }
               // Index -1 appends the child as the last one, so it is drawn above earlier
               // siblings.
               _parent.addView(child, -1, params2);
               return true;
            } catch (Exception e) {
               AppGlobals.NSLog("errer_101:" + e.getLocalizedMessage());
            }
         } else if (_parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(AppGlobals.dpToPx(320),
                  AppGlobals.dpToPx(50));

            params2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // Gives the same bottom-centre placement as the ConstraintLayout branch, expressed as
            // RelativeLayout rules.
            params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            if (prevP == _parent) {
               return true;
            }
            try {
               if (prevP != null) {
                  prevP.removeView(child);
               }
               _parent.addView(child, params2);
               return true;
            } catch (Exception e) {
               AppGlobals.NSLog("errer_102:" + e.getLocalizedMessage());
            }

         }


      } else {
         AppGlobals.NSLog("display fail: No support Layout! -- view:" + child + " _viewGroup:" +
               _parent);
         returnSuc = false;
      }
      return returnSuc;
   }


   /**
    * Lists the asset folder parentDir and copies each entry to baseDir, baseDir/subDir or
    * baseDir/subDir/dir2, creating each folder with a single mkdir. With uniqueFileName set, every
    * entry is written under that one name. For example, initAssets' call for "028/00C" writes to
    * baseDir/Category.ini, and a later entry overwrites an earlier one. Existing files are
    * replaced, since FileOutputStream truncates them.
    */
   public static void copyAssetDir(String parentDir, String subDir, String dir2, String uniqueFileName) {
      if (null == baseDir) return;
      AssetManager assetMgr = AppGlobals.context.getAssets();
      String[] paths = null;
      try {
         paths = assetMgr.list(parentDir);
         if (paths.length > 0) AppGlobals.NSLog(" files:" + paths[0]);
      } catch (IOException e) {
         Log.e("ERROR", "Failed to get asset file list.", e);
      }
      for (String pathName : paths) {
         String fileName = parentDir + "/" + pathName;
         String fullDirPath = null;
         if (subDir == null) {
            fullDirPath = baseDir;
         } else {
            fullDirPath = baseDir + "/" + subDir;
         }
         File dir = new File(fullDirPath);
         boolean cpOk = false;
         // mkdir creates one level only, so the parent folder must already exist; if it fails,
         // cpOk is false and this entry is not copied.
         if (!dir.exists()) {
            cpOk = dir.mkdir();
            AppGlobals.NSLog("1111:" + fullDirPath);
         } else {
            cpOk = true;
         }
         // dir2 adds one more nested level, and the files go there instead; cpOk is replaced only
         // when that folder has to be created.
         if (dir2 != null) {
            fullDirPath = baseDir + "/" + subDir + "/" + dir2;
            File dir3 = new File(fullDirPath);

            if (!dir3.exists()) {
               cpOk = dir3.mkdir();
            }
         }

         if (cpOk) {
            InputStream in = null;
            OutputStream out = null;

            try {
               in = assetMgr.open(fileName);
               if (uniqueFileName == null) {
                  out = new FileOutputStream(fullDirPath + "/" + pathName);
               } else {
                  out = new FileOutputStream(fullDirPath + "/" + uniqueFileName);
               }
               copyStream(in, out);
               in.close();
               in = null;
               out.flush();
               out.close();
               out = null;
            } catch (IOException e) {
               Log.e("ERROR", "Failed to copy asset file: " + pathName, e);
            } finally {
               try {
                  in.close();
                  out.flush();
                  out.close();
               } catch (Exception exc) {
                  Log.e("ERROR", "error318:" + exc.getMessage());
               }
            }
         }
      }
   }


   /**
    * Copies in 1024-byte chunks until read returns -1; e.g. a 2500-byte stream is written as 1024,
    * 1024 and 452 bytes. Neither stream is closed here, because the caller owns both.
    */
   public static void copyStream(InputStream in, OutputStream out) throws IOException {
      byte[] buffer = new byte[1024];
      int read;
      while ((read = in.read(buffer)) != -1) {
         out.write(buffer, 0, read);
      }
   }

   /**
    * Returns "MYNOFOUND!" when the key is absent, so callers can compare against it to detect a
    * missing value.
    */
   public static String getStringPref(String prefKey) {
      return getPrefs().getString(prefKey, "MYNOFOUND!");
   }

   public static SharedPreferences getPrefs(){
      return AppGlobals.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
   }

   /**
    * Returns -99001 when the key is absent; a stored -99001 reads the same as a missing key.
    */
   public static int getIntPref(String prefKey){
      return getPrefs().getInt(prefKey, -99001);
   }


   public static void putIntPref(String prefKey, int val){
      SharedPreferences.Editor editor = getPrefs().edit();
      editor.putInt(prefKey, val);
      // apply() updates the in-memory value at once and writes to disk in the background, without
      // reporting a failure.
      editor.apply();
   }

   public static void putStringPref(String prefKey, String val){
      SharedPreferences.Editor editor = getPrefs().edit();
      editor.putString(prefKey, val);
      editor.apply();
   }

   /**
    * Creates one folder level under baseDir; returns true only if the folder was created just now,
    * and false if it already existed or mkdir failed.
    */
   private static boolean ensureDir(String dirName){
      boolean created;
      String fullDirPath = baseDir + "/" + dirName;
      File dir = new File(fullDirPath);
      if (!dir.exists()) created = dir.mkdir();
      else  created = false;

      return created;
   }

   /**
    * Needs baseDir to be set. Copies four asset folders (two into named subfolders, two as single
    * renamed files in baseDir), then creates four more folders under baseDir and ignores whether
    * each one was created.
    */
   public static void initAssets(){
      copyAssetDir("028/ctrlr", "ctrlr", null, null);
      copyAssetDir("028/keymaps", "keymaps", null, null);
      copyAssetDir("028/00C", null, null, "Category.ini");
      copyAssetDir("028/00H", null, null, "hiscore.dat");

      ensureDir("cfg");
      ensureDir("ini");
      ensureDir("nvram");
      ensureDir("samples");
   }

 // ------------以下共通関数---------
   public static boolean openUrl(String urlString) {
      boolean succeeded = true;
      // Any failure, such as no app able to handle the URI, makes the method return false instead
      // of throwing.
      try {

         Intent intent2 = new Intent();

         intent2.setAction(Intent.ACTION_VIEW);

         intent2.setData(Uri.parse(urlString));

         // NEW_TASK lets the intent be started from a context that is not an activity, such as the
         // application context.
         intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         AppGlobals.context.startActivity(intent2);

      } catch (Exception e) {
         succeeded = false;
         AppGlobals.NSLog(" openMyURL failure! ");
      }
      return succeeded;
   }

   /**
    * Tries the market: URI first; if starting it throws, it logs the error and retries with the
    * https store page. The retry has no catch, so a failure there reaches the caller.
    */
   public static void openStoreLink(String bundleID) {
      String url1 = String.format(Locale.JAPAN, "market://details?id=%s&reviewId=0", bundleID);
      String url2 = String.format(Locale.JAPAN,
            "https://play.google.com/store/apps/details?id=%s&reviewId=0", bundleID);
      try {

         Intent intent2 = new Intent();

         intent2.setAction(Intent.ACTION_VIEW);

         intent2.setData(Uri.parse(url1));

         intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         AppGlobals.context.startActivity(intent2);

      } catch (Exception e) {
         AppGlobals.NSLog("error418:" + e.getLocalizedMessage());
         Intent intent2 = new Intent();

         intent2.setAction(Intent.ACTION_VIEW);

         intent2.setData(Uri.parse(url2));

         intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         AppGlobals.context.startActivity(intent2);
      }
   }


}
