/*
 * Wraps one private SharedPreferences file, MY_PREFS, with getters and setters for four app
 * entries (store link, name, icon), a cached JSON string, an interstitial counter and a
 * privacy-policy flag. The constructor opens the file and creates a single editor that every
 * setter reuses, so each set call stages one key and commits it before returning. String getters
 * return "0" for a key that was never written, so callers must read "0" as absent rather than as
 * real data. The boolean getter defaults to false instead.
 */
package com.quarizo.martsjoyusa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    /**
     * Used only in the constructor to open the preference file.
     */
    Context _context;
    // Shared Preferences reference
    SharedPreferences pref;
    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    /**
     * MODE_PRIVATE keeps the file readable and writable only by this app.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Shared pref file name
    public static final String PREF_NAME = "MY_PREFS";
    /**
     * These key strings are what is stored on the device, so renaming one leaves values saved
     * under the old key unreachable.
     */
    public static final String  FirstAppStoreLinks = "AppStoreLinks1";
    public static final String FirstAppName = "AppName1" ;
    public static final String FirstAppIcon = "AppIcon1";
    public static final String  SecondAppStoreLinks = "AppStoreLinks2";
    public static final String SecondAppName = "AppName2" ;
    public static final String SecondAppIcon = "AppIcon2";
    public static final String  ThirdAppStoreLinks = "AppStoreLinks3";
    public static final String ThirdAppName = "AppName3" ;
    public static final String ThirdAppIcon = "AppIcon3";
    public static final String FourthAppStoreLinks = "AppStoreLinks4";
    public static final String FourthAppName = "AppName4" ;
    public static final String FourthAppIcon = "AppIcon4";

    public static final String JsonData = "JsonData" ;

    public static final String PrivacyPolicyShown = "PrivacyPolicy" ;
    public static final String CounterInterstitialAdsCounter = "CounterInterstitialAds" ;

    @SuppressLint("CommitPrefEdits")
    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();}

     public String GetFirstAppStoreLinks() {
        // Returns the string "0", not null, when nothing has been saved under this key.
        return pref.getString(FirstAppStoreLinks,"0");
    }

    public void setFirstAppStoreLinks(String s) {
        editor.putString(FirstAppStoreLinks,s);
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    public String GetFirstAppName(){
        return pref.getString(FirstAppName,"0") ;
    }

    public  void setFirstAppname(String s){
        editor.putString(FirstAppName,s);
        editor.commit();
    }

    public String GetFirstAppIcon(){
        return pref.getString(FirstAppIcon,"0");
    }

    public  void setFirstAppIcon(String s){
        editor.putString(FirstAppIcon,s);
        editor.commit();
    }

     public String GetSecondAppStoreLinks() {
        return pref.getString(SecondAppStoreLinks,"0");
    }

    public void setSecondAppStoreLinks(String s) {
        editor.putString(SecondAppStoreLinks,s);
        editor.commit();
    }

    public String GetSecondAppName(){
        return pref.getString(SecondAppName,"0") ;
    }

    public  void setSecondAppname(String s){
        editor.putString(SecondAppName,s);
        editor.commit();
    }

    public String GetSecondAppIcon(){
        return pref.getString(SecondAppIcon,"0");
    }

    public  void setSecondAppIcon(String s){
        editor.putString(SecondAppIcon,s);
        editor.commit();
    }

    public String GetThirdAppStoreLinks() {
        return pref.getString(ThirdAppStoreLinks,"0");
    }

    public void setThirdAppStoreLinks(String s) {
        editor.putString(ThirdAppStoreLinks,s);
        editor.commit();
    }

    public String GetThirdAppName(){
        return pref.getString(ThirdAppName,"0") ;
    }

    public  void setThirdAppname(String s){
        editor.putString(ThirdAppName,s);
        editor.commit();
    }

    public String GetThirdAppIcon(){
        return pref.getString(ThirdAppIcon,"0");
    }

    public  void setThirdAppIcon(String s){
        editor.putString(ThirdAppIcon,s);
        editor.commit();
    }

    /**
     * The whole JSON payload lives under one key, so each call replaces the previous payload
     * entirely.
     */
    public void setData(String s){
        editor.putString(JsonData,s);
        editor.commit();
    }

    public String GetData(){
        return pref.getString(JsonData,"0");
    }

    public String GetFourthAppStoreLinks() {
        return pref.getString(FourthAppStoreLinks,"0");
    }

    public void setFourthAppStoreLinks(String s) {
        editor.putString(FourthAppStoreLinks,s);
        editor.commit();
    }

    public String GetFourthAppName(){
        return pref.getString(FourthAppName,"0") ;
    }

    public  void setFourthAppname(String s){
        editor.putString(FourthAppName,s);
        editor.commit();
    }

    public String GetFourthAppIcon(){
        return pref.getString(FourthAppIcon,"0");
    }

    public  void setFourthAppIcon(String s){
        editor.putString(FourthAppIcon,s);
        editor.commit();
    }

    /**
     * The counter is kept as a string, so a caller that parses it as an integer gets 0 before the
     * first write, since the default is "0".
     */
    public String GetSessionCounter(){
        return pref.getString(CounterInterstitialAdsCounter,"0");
    }

    public  void setSessionCounter(String s){
        editor.putString(CounterInterstitialAdsCounter,s);
       editor.commit();
    }

    /**
     * Removes every key in MY_PREFS, including the JSON data and the privacy-policy flag, not just
     * the counter. Afterwards every getter returns its default.
     */
    public void clearSession(){
        editor.clear();
        editor.commit();
    }

    /**
     * False until setPrivacyPolicyShown(true) is committed, and false again after clearSession.
     */
    public boolean PrivacyPolicyShown(){
        return pref.getBoolean(PrivacyPolicyShown,false);
    }

    public  void setPrivacyPolicyShown(boolean s){
        editor.putBoolean(PrivacyPolicyShown,s);
        editor.commit();
    }

}
